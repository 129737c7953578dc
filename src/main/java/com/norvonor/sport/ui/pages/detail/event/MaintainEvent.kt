/*
 * Serializable payload holding a maintenance flag and its message.
 */
package com.norvonor.sport.ui.pages.detail.event

import java.io.Serializable

data class MaintainEvent(var isMaintain: Boolean = false, var message: String) : Serializable
