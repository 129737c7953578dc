/*
 * Immutable three-field event; @JvmField exposes each property as a plain Java field.
 */
package com.sk.weichat.ui.message

class EventMoreSelected(
    @JvmField val toUserId: String,
    @JvmField val isSingleOrMerge: Boolean,
    @JvmField val isGroupMsg: Boolean,
)
