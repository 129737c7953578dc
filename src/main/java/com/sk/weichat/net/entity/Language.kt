/*
 * One entry of the languages list in an IP lookup result.
 */
package com.sk.weichat.net.entity

data class Language(
    val code: String,
    val name: String,
    val native: String
)
