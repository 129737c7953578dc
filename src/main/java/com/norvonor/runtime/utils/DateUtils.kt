package com.norvonor.runtime.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of the device's time zone as the pages show them.
 */
object DateUtils {
    private const val PATTERN_YMD = "yyyy-MM-dd"
    private const val PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss"

    /**
     * 2024-05-01 for a time on that day.
     */
    @JvmStatic
    fun formatDate(millis: Long): String = format(millis, PATTERN_YMD)

    @JvmStatic
    fun getDateYMD(millis: Long): String = format(millis, PATTERN_YMD)

    /**
     * Now, as 2024-05-01 13:45:00.
     */
    @JvmStatic
    fun getCurrentTime(): String = format(System.currentTimeMillis(), PATTERN_YMD_HMS)

    /**
     * The time [time] written in [pattern] stands for, in milliseconds; throws when it does not
     * parse.
     */
    @JvmStatic
    fun string2Millis(time: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time)!!.time

    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
