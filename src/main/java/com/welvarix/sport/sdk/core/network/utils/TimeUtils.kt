package com.welvarix.sport.sdk.core.network.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** "yyyy-MM-dd HH:mm", the form timeFormatForIM writes. */
    @JvmStatic
    fun getYMDHMDefaultFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** Null when the text does not parse. */
    @JvmStatic
    fun string2Date(time: String?, format: DateFormat): Date? = try {
        time?.let { format.parse(it) }
    } catch (e: ParseException) {
        null
    }
}
