package com.sk.weichat.util

import com.bradetix.mtchat.R
import com.sk.weichat.net.time.TimeOffsetManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {

    /**
     * Now in milliseconds, on the server's clock (the local clock plus the offset that
     * TimeOffsetManager keeps).
     */
    @JvmStatic
    fun sk_time_current_time(): Long = System.currentTimeMillis() + TimeOffsetManager.currentOffsetMs()

    /** A new format each call: SimpleDateFormat is not thread-safe. */
    @JvmStatic
    fun getSafeDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    @JvmStatic
    fun getYMDHMDefaultFormat(): SimpleDateFormat = getSafeDateFormat("yyyy-MM-dd HH:mm")

    @JvmStatic
    fun f_long_2_str(timeMillis: Long): String = getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(timeMillis)

    /**
     * A chat list time: "HH:mm" today, "yesterday" (string) the day before, "MM-dd" this year,
     * else "yyyy-MM-dd". Times in seconds are taken as such.
     */
    @JvmStatic
    fun getFriendlyTimeDesc(time: Long): String {
        if (time <= 0) return ""
        val millis = if (time < 100000000000L) time * 1000 else time
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance().apply { timeInMillis = sk_time_current_time() }
        val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        return when {
            sameYear && dayDiff == 0 -> getSafeDateFormat("HH:mm").format(millis)
            sameYear && dayDiff == 1 -> AppUtils.getContext().getString(R.string.yesterday)
            sameYear -> getSafeDateFormat("MM-dd").format(millis)
            else -> getSafeDateFormat("yyyy-MM-dd").format(millis)
        }
    }
}
