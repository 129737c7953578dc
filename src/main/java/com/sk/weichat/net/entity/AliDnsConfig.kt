/*
 * Holds a DNS JSON response: status flags, the question, and answer records.
 */
package com.sk.weichat.net.entity

data class AliDnsConfig(
    val AD: Boolean,
    val Answer: List<Answer>,
    val CD: Boolean,
    val Question: Question,
    val RA: Boolean,
    val RD: Boolean,
    val Status: Int,
    val TC: Boolean
)
