/*
 * Groups a year, month, day, total and a nullable list of CheckDay entries.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class CheckCalendarResponse(
    val code: String,
    val year: String,
    val month: String,
    val day: Int,
    val total: Int,
    val receiveDaysList: List<CheckDay>?
)
