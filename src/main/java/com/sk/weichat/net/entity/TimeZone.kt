/*
 * Read-only time zone details; the offset is kept as text, not a number.
 */
package com.sk.weichat.net.entity

data class TimeZone(
    val abbr: String,
    val current_time: String,
    val is_dst: Boolean,
    val name: String,
    val offset: String
)
