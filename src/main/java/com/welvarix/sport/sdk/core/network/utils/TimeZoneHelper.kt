/*
 * Converts platform time strings and epoch milliseconds into Asia/Shanghai display text, and
 * builds date lists and start/end ranges anchored to the current Shanghai calendar day. Every
 * method first fixes an instant from Shanghai "now" or from the parsed input, then moves it to the
 * output zone with withZoneSameInstant before formatting. Range methods turn an exclusive end
 * date's Shanghai midnight into an inclusive end by subtracting one nanosecond. Range and
 * single-day methods return either formatted strings or epoch milliseconds as text when the
 * pattern is null. The object holds no state, so calls need no order.
 */
package com.welvarix.sport.sdk.core.network.utils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

object TimeZoneHelper {

    /**
     * 根据平台识别符将对应平台的时间转换为Asia/Shanghai时间
     *
     * @param time 待转换的时间字符串
     * @param platformIdentifier 平台识别符
     * @param outputPattern 输出格式
     * @return 转换后的上海时间字符串
     */
    fun convertDateToShanghaiTime(
        time: String,
        platformIdentifier: PlatformIdentifier,
        outputPattern: String = "MM/dd HH:mm"
    ): String {
        // Platform only picks the source zone and input shape. Any platform without its own branch
        // falls back to the "yyyy-MM-dd HH:mm:ss" Shanghai-local defaults.
        return when (platformIdentifier) {
            // Input carries its own offset through the X in the pattern, but LocalDateTime.parse
            // drops it, so the UTC zone given here decides the instant. For example, 16:30 parses
            // as UTC and comes out as 00:30 the next day in Shanghai.
            PlatformIdentifier.BTI -> {
                // BTI平台的通用方法
                convertDateToShanghaiTime(
                    time = time,  // 待转换时间
                    timeZone = ZoneId.of("UTC"), // 源时间为UTC
                    inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", // 源时间格式
                    outputPattern = outputPattern // 输出时转换至北京时间
                )
            }

            // A null inputPattern sends time down the epoch-millisecond path, where the zone
            // passed here is not read, since a millisecond value already names an instant. The
            // time string must parse with toLong, or a NumberFormatException is thrown.
            PlatformIdentifier.FB -> {
                // FB平台的通用方法
                convertDateToShanghaiTime(
                    time = time,
                    timeZone = ZoneId.of("Etc/GMT+4"), // 等同于UTC-4
                    inputPattern = null,
                    outputPattern = outputPattern // 输出时转换至北京时间
                )
            }

            else -> {
                // 其他平台的通用方法
                convertDateToShanghaiTime(time, outputPattern = outputPattern)
            }
        }
    }

    /**
     * 将提供的时区时间转换为Asia/Shanghai时区时间
     *
     * @param time 待转换的时间字符串
     * @param timeZone 源时区，默认为"Asia/Shanghai"
     * @param inputPattern 输入时间的格式，默认为"yyyy-MM-dd HH:mm:ss"
     * @param outputPattern 输出时间的格式，默认为"MM/dd HH:mm"
     * @return 转换后的上海时间字符串
     */
    fun convertDateToShanghaiTime(
        time: String,
        timeZone: ZoneId = ZoneId.of("Asia/Shanghai"),
        inputPattern: String? = "yyyy-MM-dd HH:mm:ss",
        outputPattern: String = "MM/dd HH:mm"
    ): String {
        // This branch returns before any pattern parsing. A non-numeric time therefore fails at
        // toLong instead of at the formatter.
        if (inputPattern == null) {
            // 如果输入格式pattern为null，则使用convertTimestampToShanghaiTime()转换毫秒级时间戳
            return convertTimestampToShanghaiTime(time.toLong(), outputPattern)
        }

        // 定义目标时区为Asia/Shanghai
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai")

        // 创建输入和输出格式化器
        val inputFormatter = DateTimeFormatter.ofPattern(inputPattern)
        // Both ofPattern calls and the parse below throw IllegalArgumentException or
        // DateTimeParseException on a bad pattern or input. Nothing here catches them.
        val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

        // 定义源时间并设置源时区
        val utcDateTime = LocalDateTime.parse(time, inputFormatter).atZone(timeZone)

        // 将时间转换至Asia/Shanghai时区
        val shanghaiDateTime = utcDateTime.withZoneSameInstant(shanghaiZoneId)

        // 格式化并输出转换后的时间
        return shanghaiDateTime.format(outputFormatter)
    }

    /**
     * 将时间戳转换为上海时区时间
     *
     * @param timestamp 待转换的毫秒级时间戳
     * @param outputPattern 输出时间的格式，默认为"MM/dd HH:mm"
     * @return 转换后的上海时间字符串
     */
    fun convertTimestampToShanghaiTime(
        timestamp: Long,
        outputPattern: String = "MM/dd HH:mm"
    ): String {
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai") // 上海时区
        val outputFormatter = DateTimeFormatter.ofPattern(outputPattern)

        // Epoch millis are zone-free, so only the output zone matters. For example, 0 formats as
        // "01/01 08:00" in Shanghai.
        val shanghaiDateTime = Instant.ofEpochMilli(timestamp).atZone(shanghaiZoneId)

        return shanghaiDateTime.format(outputFormatter)
    }

    /**
     * 获取从明天开始未来一周的每一天日期(MM/dd)列表
     *
     * @param targetZoneId 目标时区，默认为"Asia/Shanghai"
     * @param pattern 输出格式的模式，默认为"MM/dd"
     * @return 以指定格式表示的日期列表
     */
    fun getDateOfWeekList(
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"),
        pattern: String = "MM/dd"
    ): List<String> {
        // 获取上海时区的当前时间
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai") // 上海时区
        // The clock is read once, so all seven entries come from the same base moment.
        val currentDateTime = ZonedDateTime.now(shanghaiZoneId)

        // 定义输出格式
        val formatter = DateTimeFormatter.ofPattern(pattern).withZone(targetZoneId)

        // 列表来存储格式化后的日期
        val dates = mutableListOf<String>()

        // 获取未来一周的日期
        for (i in 1..7) { // 从明天开始一周
            // The day is added in Shanghai and then shifted. Near midnight the target-zone date
            // can lag. At 01:00 Shanghai with target UTC, the first entry is 17:00 of the
            // Shanghai-today date, so it shows today's UTC date rather than tomorrow's.
            val date =
                currentDateTime.plusDays(i.toLong()).withZoneSameInstant(targetZoneId)
            dates.add(date.format(formatter))
        }

        return dates
    }

    /**
     * 获取从明天开始未来一周的每一天星期列表
     *
     * @param targetZoneId 目标时区，默认为"Asia/Shanghai"
     * @return 星期的中文全称列表（如 "星期一", "星期二", ...）
     */
    fun getDayOfWeekList(
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai")
    ): List<String> {
        // 获取上海时区的当前时间
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai") // 上海时区
        val currentDateTime = ZonedDateTime.now(shanghaiZoneId)

        // 星期的本地化显示格式（例如 "星期一"）
        val dayOfWeekFormatter = TextStyle.FULL_STANDALONE // 完整星期名称的独立格式

        // 列表来存储星期
        val daysOfWeek = mutableListOf<String>()

        // 获取未来一周的星期
        for (i in 1..7) { // 从明天开始一周
            val date = currentDateTime.plusDays(i.toLong()).withZoneSameInstant(targetZoneId)
            // FULL_STANDALONE with Locale.CHINA yields names such as 星期一. The weekday is taken
            // after the zone shift, so it can differ from the Shanghai weekday by one, as in
            // getDateOfWeekList.
            val dayOfWeek = date.dayOfWeek.getDisplayName(dayOfWeekFormatter, Locale.CHINA)
            daysOfWeek.add(dayOfWeek)
        }

        return daysOfWeek
    }

    /**
     * 获取Asia/Shanghai时区当前时间基础上相距指定天数的日期并格式化后以字符串输出
     *
     * @param dayOffset 正整数为向后指定的天数，负整数为向前指定的天数，0为当前Asia/Shanghai时区的时间
     * @param targetZoneId 目标时区，默认为"Asia/Shanghai"
     * @param outputPattern 输出时间的格式，默认为"yyyy-MM-dd"，如null则输出时间戳
     * @return 转换后的表示指定天数日期的时间字符串
     */
    fun getSpecificDay(
        dayOffset: Long,
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"),
        outputPattern: String? = "yyyy-MM-dd"
    ): String {
        // 获取上海时区的当前日期
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai")
        // The offset is applied to Shanghai's calendar, so the target zone only affects how the
        // resulting instant is shown.
        val nowInShanghai = ZonedDateTime.now(shanghaiZoneId)

        // 基于上海时区的当前日期，计算目标日期
        val targetDate = nowInShanghai.plusDays(dayOffset)

        // 将目标日期的时间设置为00:00:00并转换为目标时区
        val startOfTargetDayInTargetZone = targetDate
            .toLocalDate()
            .atStartOfDay(shanghaiZoneId)
            .withZoneSameInstant(targetZoneId)

        // With target UTC and offset 0, Shanghai midnight is 16:00 of the previous UTC day. The
        // default pattern then prints the previous date.
        if (outputPattern != null) {
            // 将目标时区中的开始时间格式化为指定的字符串
            val formatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)
            // The zone on the formatter matches the value's own zone, so it does not shift the
            // output again.
            return startOfTargetDayInTargetZone.format(formatter)
        } else {
            // 输出毫秒级时间戳
            return startOfTargetDayInTargetZone.toInstant().toEpochMilli().toString()
        }
    }

    /**
     * 根据天数偏移计算并返回以字符串表示的日期对
     * 第一项为以Asia/Shanghai时区为基准当前日期向后或向前偏移dayOffset天的开始时间
     * 第二项为以Asia/Shanghai时区为基准当前日期向后或向前偏移endDayOffset天的结束时间（为0时取dayOffset当天的结束时间）
     *
     * @param dayOffset 日期偏移天数
     * @param endDayOffset 结束日期偏移天数（默认为0）
     * @return Pair<String, String> 开始和结束日期的字符串表示
     */
    fun getSpecificDayPeriod(
        dayOffset: Int,
        endDayOffset: Int = 0,
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"),
        outputPattern: String? = "yyyy-MM-dd HH:mm:ss"
    ): Pair<String, String> {
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai")

        // 获取当前本地日期
        val currentDate = ZonedDateTime.now(shanghaiZoneId)

        // Both dates come from one clock reading, so start and end cannot straddle a midnight
        // between calls.
        val startDate = currentDate.plusDays(dayOffset.toLong()).toLocalDate()
        // An endDayOffset of 0 means "same day as start", not "today". For example, dayOffset -1
        // with default end gives yesterday 00:00:00 to yesterday 23:59:59.
        val endDate = if (endDayOffset == 0)
            startDate
        else {
            // A nonzero endDayOffset is measured from today, not from startDate. For example, (-3,
            // -1) spans three days ending yesterday.
            currentDate.plusDays(endDayOffset.toLong()).toLocalDate()
        }

        // 格式化开始日期结束日期的时间部分
        // 格式化开始日期的00:00:00
        val startDateTime = startDate.atStartOfDay(shanghaiZoneId)
            .withZoneSameInstant(targetZoneId)
        // 格式化结束日期的23:59:59
        val endDateTime = endDate.atStartOfDay(shanghaiZoneId).plusDays(1)
            .withZoneSameInstant(targetZoneId)
            .minusNanos(1)

        if (outputPattern != null) {
            // 将开始和结束日期格式化为指定的字符串
            val formatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)

            // Nanoseconds are not in the default pattern, so the end prints as 23:59:59.
            return Pair(
                startDateTime.format(formatter),
                endDateTime.format(formatter)
            )
        } else {
            // 输出毫秒级时间戳
            return Pair(
                startDateTime.toInstant().toEpochMilli().toString(),
                endDateTime.toInstant().toEpochMilli().toString()
            )
        }
    }

    /**
     * 获取当前日期以指定模式表示的的特定时间段开始和结束日期组（Pair）
     *
     * @param type 预设时间
     * @param targetZoneId 目标时区，默认为"Asia/Shanghai"
     * @param outputPattern 输出时间的格式，默认为"yyyy-MM-dd HH:mm:ss"，如null则输出时间戳
     * @return Pair<String, String> 开始和结束日期的字符串格式表示
     */
    fun getTimePeriod(
        type: String,
        targetZoneId: ZoneId = ZoneId.of("Asia/Shanghai"),
        outputPattern: String? = "yyyy-MM-dd HH:mm:ss"
    ): Pair<String, String> {
        // Every case sets startLocalDate and an exclusive endLocalDate. The shared code after the
        // when statement turns that end into the last nanosecond of the previous day.
        val shanghaiZoneId = ZoneId.of("Asia/Shanghai")
        val nowLocalDate = ZonedDateTime.now(shanghaiZoneId).toLocalDate()
        val startLocalDate: LocalDate
        val endLocalDate: LocalDate

        // Matching is exact on the Chinese label. "一周" counts forward seven days starting today,
        // while "一周内" counts back to cover seven days ending today.
        when (type) {
            "今天" -> {
                startLocalDate = nowLocalDate
                endLocalDate =
                    startLocalDate.plusDays(1) // 从今天00:00:00到明天00:00:00，是一天
            }

            "一周" -> {
                startLocalDate = nowLocalDate
                endLocalDate = startLocalDate.plusDays(7) // 从今天到一周后
            }

            "一个月" -> {
                startLocalDate = nowLocalDate
                endLocalDate = startLocalDate.plusMonths(1) // 从今天到一个月后
            }

            "半年" -> {
                startLocalDate = nowLocalDate
                endLocalDate = startLocalDate.plusMonths(6) // 从今天到半年后
            }

            "一年" -> {
                startLocalDate = nowLocalDate
                endLocalDate = startLocalDate.plusYears(1) // 从今天到一年后
            }

            "三天" -> {
                startLocalDate = nowLocalDate
                endLocalDate = startLocalDate.plusDays(3) // 从今天到三天后
            }

            "明天" -> {
                startLocalDate = nowLocalDate.plusDays(1) // 从明天开始
                endLocalDate = startLocalDate.plusDays(1)
            }

            "昨天" -> {
                startLocalDate = nowLocalDate.minusDays(1) // 从昨天开始
                // The end is exclusive, so this covers only yesterday.
                endLocalDate = nowLocalDate
            }

            "一周内" -> {
                // Today minus 6 through today inclusive is seven calendar days.
                startLocalDate = nowLocalDate.minusDays(6)
                endLocalDate = nowLocalDate.plusDays(1)
            }

            "三天内" -> {
                startLocalDate = nowLocalDate.minusDays(2)
                endLocalDate = nowLocalDate.plusDays(1)
            }

            "一个月内" -> {
                // Adding a day back keeps a one-month span without repeating today's day-of-month.
                // Thirty-one-day spans can still vary with month length.
                startLocalDate = nowLocalDate.minusMonths(1).plusDays(1)
                endLocalDate = nowLocalDate.plusDays(1)
            }

            "半年内" -> {
                startLocalDate = nowLocalDate.minusMonths(6)
                endLocalDate = nowLocalDate.plusDays(1)
            }

            "一年内" -> {
                startLocalDate = nowLocalDate.minusYears(1)
                endLocalDate = nowLocalDate.plusDays(1)
            }

            "一年外" -> {
                // This is one year out through the day before two years out. Starts after today
                // are not excluded by other cases.
                startLocalDate = nowLocalDate.plusYears(1)
                endLocalDate = nowLocalDate.plusYears(2)
            }

            else -> {
                // The message is read from the app's string resources with the method name and the
                // unmatched type. App.context must therefore be usable when this is thrown.
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        "getTimePeriod",
                        type
                    )
                )
            }
        }

        val startDateTime =
            startLocalDate.atStartOfDay(shanghaiZoneId).withZoneSameInstant(targetZoneId)
        // For "今天" this gives today 23:59:59.999999999 Shanghai time. In milliseconds it truncates
        // to ...999, one millisecond before the next midnight.
        val endDateTime =
            endLocalDate.atStartOfDay(shanghaiZoneId).withZoneSameInstant(targetZoneId)
                .minusNanos(1) // 返回结束日期前一天的23:59:59

        // With a null pattern both values are epoch millis. These do not depend on targetZoneId,
        // since only the instant is kept.
        if (outputPattern != null) {
            // 将开始和结束日期格式化为指定的字符串
            val formatter = DateTimeFormatter.ofPattern(outputPattern).withZone(targetZoneId)

            return Pair(
                startDateTime.format(formatter),
                endDateTime.format(formatter)
            )
        } else {
            // 输出毫秒级时间戳
            return Pair(
                startDateTime.toInstant().toEpochMilli().toString(),
                endDateTime.toInstant().toEpochMilli().toString()
            )
        }
    }
}
