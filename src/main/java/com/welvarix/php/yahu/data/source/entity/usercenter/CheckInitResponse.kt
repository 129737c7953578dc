/*
 * Holds two nullable CheckDay lists, receiveDaysList and seriesConfList, plus judge text and
 * checkInDays.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class CheckInitResponse(
    val code: String,
    val judge: String,
    val message: String,
    val receiveDaysList: List<CheckDay>?,
    val seriesConfList: List<CheckDay>?,
    val checkInDays: Int
)
