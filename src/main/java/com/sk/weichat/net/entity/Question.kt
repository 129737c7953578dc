/*
 * Immutable value pairing a name with an Int type number.
 */
package com.sk.weichat.net.entity

data class Question(
    val name: String,
    val type: Int,
)
