package com.sk.weichat.net.entity

/**
 * All properties are non-null Strings, but Gson can still fill an absent key with null.
 */
data class Company(
    val domain: String,
    val name: String,
    val network: String,
    val type: String
)
