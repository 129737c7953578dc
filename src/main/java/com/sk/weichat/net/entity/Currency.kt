package com.sk.weichat.net.entity

/**
 * All properties are non-null Strings, but Gson can still fill an absent key with null.
 */
data class Currency(
    val code: String,
    val name: String,
    val native: String,
    val plural: String,
    val symbol: String
)
