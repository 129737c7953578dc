/*
 * Formats dates in the device's default locale with a new SimpleDateFormat on each call, from a
 * Date, epoch milliseconds or the current time.
 */
package com.welvarix.php.yahu.ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

    /** The current time in [pattern]. */
    @JvmStatic
    fun getCurrentDate(pattern: String): String = formatDate(Date(), pattern)
}
