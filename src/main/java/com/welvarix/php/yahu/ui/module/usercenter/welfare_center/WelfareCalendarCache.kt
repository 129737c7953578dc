/*
 * Bundles a current date string with optional signed-day strings and CheckDay entries as one
 * value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay

data class WelfareCalendarCache(
    val curDate: String,
    val signDays: ArrayList<String>?,
    val calendarData: List<CheckDay>?
)
