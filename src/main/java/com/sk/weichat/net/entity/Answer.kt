/*
 * One DNS answer record: owner name, numeric type, TTL and data.
 */
package com.sk.weichat.net.entity

data class Answer(
    val TTL: Int,
    val data: String,
    val name: String,
    val type: Int
)
