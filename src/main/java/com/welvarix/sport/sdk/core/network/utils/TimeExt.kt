/*
 * Turns timestamps, second counts and date strings into display text and back, and measures day,
 * hour and minute gaps against the current clock. Most helpers build a new SimpleDateFormat or
 * Calendar on each call, using the device's default zone and locale. A few set the zone explicitly
 * to Asia/Shanghai, UTC or an Etc/GMT rule. Countdown text flows from secondsToTimeText through
 * adjustToFullMinutes into createTimeTextFromTimeValues, and the day pickers route through
 * getTodayByGMT0400, timeRule or timeRuleTZ. No state is kept between calls, and the interval
 * checks read timestampMillis as their default clock.
 */
package com.welvarix.sport.sdk.core.network.utils

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 常用时间格式化扩展
 * */
const val MSEC = 1
/**
 * Millisecond unit sizes: SEC is 1000, so MIN is 60000, HOUR 3600000 and DAY 86400000, all of
 * which fit in an Int.
 */
const val SEC = 1000
const val MIN = 60 * SEC
const val HOUR = 60 * MIN
const val DAY = 24 * HOUR
/**
 * Counts seconds rather than milliseconds, unlike the constants above.
 */
const val TOTAL_SECONDS_OF_ONE_DAY = 24 * 3600
// 24 * 60 * 60 = 86400

@JvmOverloads
fun String.convertShanghaiTime2Timestamp(pattern: String = "yyyy.MM.dd HH:mm"): Long {
    // ofPattern throws IllegalArgumentException on a bad pattern, and parse throws
    // DateTimeParseException when the text does not match or lacks hour and minute fields; neither
    // is caught here. The default pattern uses dots, while convertShanghaiTimeToTimestamp uses
    // dashes.
    val formatter = DateTimeFormatter.ofPattern(pattern)
    val dateTime = LocalDateTime.parse(this, formatter)
    // The wall-clock value is read as Shanghai time whatever the device zone is, so 08:00 in the
    // string becomes 00:00 UTC of the same day.
    val zonedDateTime = dateTime.atZone(ZoneId.of("Asia/Shanghai"))

    return zonedDateTime.toInstant().toEpochMilli()
}

/**
 * 将东八区时间字符串转换为毫秒时间戳
 * @param timeString 时间字符串
 * @param pattern 时间格式，默认为 "yyyy-MM-dd HH:mm"
 * @return 毫秒时间戳
 */
@JvmOverloads
fun convertShanghaiTimeToTimestamp(timeString: String, pattern: String = "yyyy-MM-dd HH:mm"): Long {
    // 创建日期格式化对象
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    
    // 设置时区为东八区
    dateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    
    // Every parse failure returns 0L, so a bad string and the epoch itself give the same result.
    // SimpleDateFormat is lenient by default, so an out-of-range field such as minute 75 rolls
    // over instead of failing.
    return try {
        // 解析字符串为Date对象
        val date = dateFormat.parse(timeString)
        
        // 转换为毫秒时间戳并返回
        date?.time ?: 0L
    } catch (e: Exception) {
        // 如果解析失败，返回0
        0L
    }
}

/**
 * 下个倒计时，秒数转换成时分，如1小时2分钟
 */
fun Long?.secondsToTimeText(adjustToFullMinutes: Boolean = false): String = this?.toInt().secondsToTimeText(adjustToFullMinutes)

/**
 * 下个倒计时，秒数转换成时分，如1小时2分钟
 */
fun Int?.secondsToTimeText(adjustToFullMinutes: Boolean = false): String {
    // Null counts as zero seconds and takes the under-60 branch. Because
    // createTimeTextFromTimeValues skips its seconds case for 0, the result is "0 分钟".
    val intValue = this ?: 0
    // Values below 60, including negatives, are passed as seconds only.
    return if (intValue < 60) {
        createTimeTextFromTimeValues(0, 0, intValue)
    } else {
        // With rounding on, 3661 seconds becomes 3720, which is 62 minutes and so 1 hour 2
        // minutes. Without rounding, integer division drops the leftover second, giving 1 hour 1
        // minute.
        val adjustedValue = if (adjustToFullMinutes) {
            intValue.adjustToFullMinutes()
        } else {
            intValue
        }
        val totalMinutes = adjustedValue / 60
        val hour = totalMinutes / 60
        val minutes = totalMinutes % 60
        // No seconds are passed, so once the value reaches 60 any remainder under a minute never
        // appears.
        createTimeTextFromTimeValues(hour, minutes)
    }
}

/**
 * Rounds up to the next multiple of 60: 125 has remainder 5 and becomes 180, while 120 stays as it
 * is. Kotlin's % keeps the sign, so -5 has remainder -5 and becomes 60.
 */
fun Int.adjustToFullMinutes(): Int {
    val reminderSeconds = this % 60
    return if (reminderSeconds != 0) {
        this + (60 - reminderSeconds)
    } else {
        this
    }
}

/**
 * 获取当前一次8点时间
 */
fun after8HourToday(): String {
    val calendar = Calendar.getInstance()
    // Sets today's date to 16:00:00 in the device zone. Milliseconds are kept from the current
    // time, and the result is formatted with the Etc/GMT-8 rule.
    calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 16, 0] = 0
    // With the default pattern, the instant is written as Etc/GMT-8 (UTC+8) wall-clock time
    // followed by a literal Z.
    return timeRuleTZ(calendar.time)
}

/**
 * 获取前面8点时间
 */
fun before8HourWhichDay(whichDay: Int = 1): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, whichDay)
    // The six-argument set leaves MILLISECOND untouched, so the current milliseconds survive.
    // whichDay was applied first, so 1 targets tomorrow and negative values go back.
    calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
    // Device-local midnight is printed in Etc/GMT-8 time, so the text reads 00:00:00 only when the
    // device zone is UTC+8.
    return timeRuleTZ(calendar.time)
}


/**
 * 根据传入的年月日计算年龄
 * @param year 年
 * @param month 月
 * @param day 日
 * @return 年龄
 */
fun calcAgeFromBirthday(year: Int, month: Int, day: Int): Int {
    // month is compared against a 1-based currentMonth, so callers must pass 1 to 12.
    val calendar = Calendar.getInstance()

    // 获取当前日期
    val currentYear = calendar.get(Calendar.YEAR)
    val currentMonth = calendar.get(Calendar.MONTH) + 1 // 月份从0开始
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

    // 计算年龄
    var age = currentYear - year

    // 如果出生年份和当前年份相同，直接返回0
    if (age == 0) {
        // Returns before the birthday comparison, so a birth year equal to the current year gives
        // 0, never -1.
        return 0
    }

    // 如果当前月份小于出生月份，或者当前月份相同但当前日期小于出生日期，则年龄减1
    if (currentMonth < month || (currentMonth == month && currentDay < day)) {
        // Example: year gap 30, birth month 6 day 15, today month 6 day 10; the birthday has not
        // come yet, so the result is 29.
        age--
    }

    return age
}

/**
 * 编译拼接yyyyMMddd
 */
fun composeDate(year: Int, month: Int, day: Int, separator: String = ""): String {
    // Month and day are padded by to2BitText, so 2000, 3, 7 becomes "20000307" with the empty
    // separator or "2000-03-07" with "-".
    val list = listOf(year.toString(), month.to2BitText(), day.to2BitText())
    return list.joinToString(separator)
}

/**
 * 时分的时间拼接
 */
fun createTimeTextFromTimeValues(hours: Int, minutes: Int, seconds: Int = 0): String {
    // Branches are tested in order, and the first match wins.
    return when {
        // Seconds are shown only when hours and minutes are both zero; secondsToTimeText makes
        // this call only for values under 60.
        hours == 0 && minutes == 0 && seconds != 0 -> {
            // 、 00时00分20秒
            "$seconds 秒"
        }

        // Any zero-hour call that missed the first case matches here, including 0, 0, 0, which
        // yields "0 分钟".
        hours == 0 || (hours == 0 && minutes == 0) -> {
            // 00时00分 或者 00时19分
            val i = minutes
            "$i 分钟"
        }

        // Whole hours: 2 hours 0 minutes gives "2 小时". With a nonzero hour, seconds are ignored in
        // this case and the next.
        minutes == 0 -> {
            // 01时
            "$hours 小时"
        }

        else -> {
            // 01时20分
            "$hours 小时$minutes 分钟"
        }
    }
}


/**
 * 计算距离比赛开始还有多少天
 */
fun Long.daysUntilMatch() =
    Instant.ofEpochSecond(this)
        .atZone(ZoneId.of("Asia/Shanghai"))
        .toLocalDate()
        .let { matchDate ->
            val today = LocalDate.now(ZoneId.of("Asia/Shanghai"))
            // The receiver is epoch seconds. Both values are Shanghai calendar dates, so time of
            // day is ignored: a match at 00:30 tomorrow counts as 1 even if it is under an hour
            // away. Past matches give negative counts.
            ChronoUnit.DAYS.between(today, matchDate)
        }

/**
 * 判断比赛是否已经开始
 */
fun hasMatchStarted(matchTimestamp: Long): Boolean =
    ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() >= matchTimestamp

/**
 * 比赛已开始多少分钟，未开始返回0
 */
fun minutesSinceMatchStart(matchTimestamp: Long): Long {
    // matchTimestamp is epoch milliseconds here, unlike daysUntilMatch, which takes seconds.
    // Passing through the Shanghai zone does not change the instant, so the left side equals the
    // current system milliseconds.
    val elapsed = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() - matchTimestamp
    // toMinutes truncates, so 119 seconds elapsed reports 1; zero or negative elapsed time reports
    // 0.
    return if (elapsed > 0L) TimeUnit.MILLISECONDS.toMinutes(elapsed) else 0L
}

/**
 * 距离比赛开始还有多少分钟
 */
fun minutesUntilMatchStart(matchTimestamp: Long): Long {
    val remaining = matchTimestamp - ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
    // The result is not clamped: after the start it is negative, and it truncates toward zero, so
    // 30 seconds past the start gives 0.
    return TimeUnit.MILLISECONDS.toMinutes(remaining)
}

/**
 * 获取几天前后的日期 [format]默认yyyy/MM/dd
 */
fun getDateBy(format: String = "yyyy/MM/dd", amount: Int = 0): String {
    // Uses the default locale and device zone. Calendar carries amount across month and year, so
    // -1 on the first of a month yields the previous month's last day.
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    //用java.util.Calendar实现
    calendar.add(Calendar.DAY_OF_MONTH, amount)
    val dateTime = calendar.time
    return sdf.format(dateTime)
}

/**
 * Current device-local time on a 24-hour clock.
 */
fun getHHmm(): String {
    val date = Date()
    val sdf = SimpleDateFormat("HH:mm")
    return sdf.format(date)
}

/**
 * Date and time are separated by two spaces, which matches leftTimeToStart's default pattern, so
 * this output can be passed there as now.
 */
fun getMMddHHmm(): String {
    val date = Date()
    val sdf = SimpleDateFormat("MM/dd  HH:mm")
    return sdf.format(date)
}

/**
 * 获取今天的日期 [pattern]默认yyyy/MM/dd
 */
fun getToday(pattern: String = "yyyy/MM/dd"): String =
    LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))


/**
 * GMT-0:00的早上12点转换到GMT-4:00的8点
 * @param hours 超前小时（正数代表加，负数代表减）
 * @param pattern 转换成什么格式 默认yyyy/MM/dd
 * @param oneYear 是否需要加上一等于一年后
 * @param plusMonth 需要加几个月
 */
fun getTodayByGMT0400(
    hours: Int = 12,
    pattern: String = "yyyy/MM/dd",
    oneYear: Boolean = false,
    plusMonth: Int = 0
): String {
    // Stays empty if anything below throws, so callers get "" on failure.
    var date = ""
    try {
        val now = Date()
        val sdf = SimpleDateFormat(pattern)
        val cal = Calendar.getInstance()
        cal.time = now
        // HOUR is the 12-hour field, but the lenient Calendar carries out-of-range values into the
        // day. With 12 the time moves back twelve hours, with 36 back a day and a half, and with
        // -12 forward twelve hours.
        cal[Calendar.HOUR] = cal[Calendar.HOUR] - hours
        if (oneYear)
            cal.add(Calendar.YEAR, 1)//加一等于一年后
        if (plusMonth > 0)
            // Only a positive plusMonth is applied. A month past 11 rolls into the next year, and
            // day-of-month overflow also carries, so adding one month to day 31 can land in the
            // month after.
            cal[Calendar.MONTH] = cal[Calendar.MONTH] + plusMonth
        date = sdf.format(cal.time)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}

/**
 * 获取明天的日期 [format]默认yyyy/MM/dd
 */
fun getTomorrow(format: String = "yyyy/MM/dd"): String {
    // Same result as getDateBy with amount 1.
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, +1)
    return sdf.format(calendar.time)
}

/**
 * 获取当天的凌晨0点
 */
fun getWeeOfToday(): Long {
    // Uses the device zone and today's date, so the result is local midnight in epoch
    // milliseconds.
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

/**
 * 获取昨天的日期 [format]默认yyyy/MM/dd
 */
fun getYesterday(format: String = "yyyy/MM/dd"): String {
    val sdf = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, -1) //当前日期减一天，即昨天同一时间的Date对象
    return sdf.format(calendar.time)
}


/**
 * 计算这个事件距离当前时间差几个小时
 */
fun Long.hoursDifference(cur: Long? = null) =
    ((cur ?: timestampMillis()) - this) / 1000 / 60 / 60

/**
 * 计算这个事件距离当前时间差几分钟
 */
fun Long.minutesDifference(cur: Long? = null) =
    ((cur ?: timestampMillis()) - this) / 1000 / 60

/**
 * 是否是同一天
 */
fun inSameDay(d1: String, d2: String): Boolean {
    // yyyyMMdd
    val format = SimpleDateFormat("yyyyMMdd")
    // parse throws ParseException on unreadable text, and !! throws if it returns null. Text left
    // over after a full yyyyMMdd match is ignored.
    val day1 = format.parse(d1)!!
    val day2 = format.parse(d2)!!
    // Re-formatting normalises both inputs, so strings that parse to the same day compare equal,
    // including a lenient day 32 that rolls into the next month.
    val str1 = format.format(day1)
    val str2 = format.format(day2)
    return str1 == str2
}
/**
 * 判断一个时间是否在某个时间之后
 */
fun isAfterStartDate(date: Date, startDate: Date): Boolean {
    // Both Calendars come from getInstance with the same defaults, so Calendar.equals here comes
    // down to equal millisecond times.
    val d1 = Calendar.getInstance()
    d1.time = date

    val d2 = Calendar.getInstance()
    d2.time = startDate

    // True when date equals or follows startDate.
    return d1 == d2 || d1.after(d2)
}

/**
 * 判断一个时间是否在某个时间之前
 */
fun isBeforeStartDate(date: Date, startDate: Date): Boolean {
    val d1 = Calendar.getInstance()
    d1.time = date

    val d2 = Calendar.getInstance()
    d2.time = startDate

    // True when date equals or precedes startDate.
    return d1 == d2 || d1.before(d2)
}

/**
 * 判断指定时间格式是否早于现在日期
 */
fun isPastDate(dateString: String, format: String = "yyyy-MM-dd"): Boolean {
    // Any pattern or parse failure returns false, so unreadable input counts as not past. Today
    // itself is not past either.
    return try {
        val formatter = DateTimeFormatter.ofPattern(format)
        // LocalDate.parse needs a full date from the pattern; a pattern with only month and day
        // fails and lands in the catch.
        val date = LocalDate.parse(dateString, formatter)

        // 判断传入的日期是否在今天之前
        date.isBefore(LocalDate.now())
    } catch (e: Exception) {
        false
    }
}

/**
 * 计算这个事件距离当前时间差是否 <= [seconds] 秒
 * @param cur 传入当前时间戳如果存在计算值更精度
 */
fun Long.isWithin(seconds: Long, cur: Long = timestampMillis()) =
    (cur - this) / 1000 <= seconds

/**
 * 计算这个事件距离当前时间差是否 <= 10秒
 */
fun Long.isWithin10s(cur: Long = timestampMillis()) =
    (cur - this) / 1000 <= 10

/**
 * 计算这个事件时间距离当前事件时间差几个小时 < [hours] 小时
 * @param cur 传入当前时间戳如果存在计算值更精度
 * @param hours 几个小时内，如1小时内，就传入 isWithinHours（1）
 */
fun Long.isWithinHours(cur: Long = timestampMillis(), hours: Int) =
    (cur - this) / 1000 / 60 / 60 < hours

/**
 * 计算这个事件距离当前时间差是否 < 1小时
 * @param cur 传入当前时间戳如果存在计算值更精度
 * 例： 这个事件是在17:10分，当前时间是17:20，在一个小时内，返回true，同理如果17:10p，则>1小时，返回false
 */
fun Long.isWithinOneHour(cur: Long = timestampMillis()) =
    (cur - this) / 1000 / 60 < 60

/**
 * 计算这个事件距离当前时间差是否 < 1分钟
 * @param cur 传入当前时间戳如果存在计算值更精度
 * 例： 这个事件是在17：10：10s，当前时间是17:10:50s，在一分钟内，返回true，同理如果17:12:12s，则>1分钟，返回false
 */
fun Long.isWithinOneMinute(cur: Long = timestampMillis()) =
    (cur - this) / 1000 < 60

/**
 * 判断一个时间是否在某个范围内
 */
fun isWithinRangeDate(date: Date, startDate: Date, endDate: Date): Boolean {
    // Both ends are inclusive.
    val d1 = Calendar.getInstance()
    d1.time = date
    
    val d2 = Calendar.getInstance()
    d2.time = startDate
    
    val d3 = Calendar.getInstance()
    d3.time = endDate
    
    // The first clause is a special case of the second, so the result is startDate <= date <=
    // endDate. When startDate is after endDate, every date returns false.
    return (d1 == d2 && d1 == d3) ||
           (d1.after(d2) || d1 == d2) &&
           (d1.before(d3) || d1 == d3)
}

/**
 * Parses both strings with one pattern and returns the whole minutes from now to edt along with a
 * label. The default pattern has no year, so both values fall in the same default year. A parse
 * failure yields (0, "即将开赛").
 */
fun leftTimeToStart(
    edt: String,
    now: String,
    pattern: String = "MM/dd  HH:mm"
): Pair<Long, String> {
    val sdf = SimpleDateFormat(pattern)
    var commingStart = ""
    var minus = 0L
    try {
        val start = sdf.parse(edt)
        val endat = sdf.parse(now)
        // Integer division truncates toward zero, so 90 seconds gives 1, and a start already
        // passed gives a negative count inside the same label text.
        minus = (start.time - endat.time) / 1000 / 60
        commingStart = "$minus 分钟后开赛"
    } catch (e: Exception) {
        e.printStackTrace()
        commingStart = "即将开赛"
    }
    return Pair(minus, commingStart)
}

/**
 * 给一个 millisecondsTs，将其转成 mm:ss 格式
 */
fun Long.millisecondsTommssText(): String =
    SimpleDateFormat("mm:ss").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }


/**
 * 给一个 millisecondsTs，将其转成 HH:mm:ss 格式
 */
fun Long.millisecondsToHHmmssText(): String =
    SimpleDateFormat("HH:mm:ss").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }


/**
 * 给一个 millisecondsTs，将其转成  MMdd中文
 */
fun Long.millisecondsToMMddCnText(): String =
    SimpleDateFormat("MM月dd日").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }

/**
 * 给一个 millisecondsTs，将其转成 MMdd HH:mm中文
 */
fun Long.millisecondsToMMddHHmmCnText(): String =
    SimpleDateFormat("MM月dd日 HH:mm").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }


/**
 * 给一个 millisecondsTs，将其转成 yyyyMMdd中文
 */
fun Long.millisecondsToYYYYMMddCnText(): String =
    SimpleDateFormat("yyyy年MM月dd日").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }

/**
 * 给一个 millisecondsTs，将其转成 yyyyMMddHHmm中文
 */
fun Long.millisecondsToYYYYMMddHHmmText(): String? {
    // The receiver is read directly as epoch milliseconds in the device zone, unlike the
    // SimpleDateFormat helpers above, which multiply it by 1000.
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    // Month, day, hour and minute are padded to two digits; a four-digit year passes through
    // unchanged.
    return c[Calendar.YEAR].to2BitText() + "年" + (c[Calendar.MONTH] + 1).to2BitText() + "月" + c[Calendar.DAY_OF_MONTH].to2BitText() + "日 " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText()
}

/**
 * 给一个 millisecondsTs，将其转成 yyyy.MM.dd HH:mm格式
 */
fun Long.millisecondsToYYYYMMddHHmmText2(): String? {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime

    // Same fields as millisecondsToYYYYMMddHHmmText, but separated by dots without Chinese units.
    val time =
        c[Calendar.YEAR].to2BitText() + "." + (c[Calendar.MONTH] + 1).to2BitText() + "." + c[Calendar.DAY_OF_MONTH].to2BitText() + " " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText()
    return time
}

/**
 * 给一个 millisecondsTs，将其转成 MM/dd HH:mm(不带空格）
 */
fun Long.millisecondsToMMddHHmmTextByCalendar(): String? {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    // One space separates the date and time.
    return (c[Calendar.MONTH] + 1).to2BitText() + "/" + c[Calendar.DAY_OF_MONTH].to2BitText() + " " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText()
}

/**
 * 给一个 millisecondsTs，将其转成 MM-dd HH:mm
 */
fun Long.millisecondsToMMddHHmmText(): String? {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    // Dash-separated, with two spaces before the time.
    return (c[Calendar.MONTH] + 1).to2BitText() + "-" + c[Calendar.DAY_OF_MONTH].to2BitText() + "  " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText()
}

/**
 * 给一个 millisecondsTs，将其转成 MM/dd HH:mm
 */
fun Long.millisecondsToMMddHHmmText2(): String? {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    // Slash-separated with two spaces, unlike the single space in
    // millisecondsToMMddHHmmTextByCalendar.
    return (c[Calendar.MONTH] + 1).to2BitText() + "/" + c[Calendar.DAY_OF_MONTH].to2BitText() + "  " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText()
}


/**
 * 给一个 millisecondsTs，将其转成 yyyy/MM/dd
 */
fun Long.millisecondsToYYYYMMddText(): String =
    SimpleDateFormat("yyyy/MM/dd").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }

/**
 * 给一个 millisecondsTs，将其转成 yyyy-MM-dd
 */
fun Long.millisecondsToYYYYmmddText(): String =
    SimpleDateFormat("yyyy-MM-dd").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }

/**
 * 给一个 millisecondsTs，将其转成 yyyy-MM-dd HH:mm:ss
 */
fun Long.millisecondsToYYYYMMddHHmmssText(): String {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    // Includes seconds; the date and time are joined by two spaces.
    return c[Calendar.YEAR].to2BitText() + "-" + (c[Calendar.MONTH] + 1).to2BitText() + "-" + c[Calendar.DAY_OF_MONTH].to2BitText() + "  " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText() + ":" + c[Calendar.SECOND].to2BitText()
}

/**
 * 给一个 millisecondsTs，将其转成 MM-dd HH:mm:ss
 */
fun Long.millisecondsToMMddHHmmssText(): String {
    val itemTime = this
    val c = Calendar.getInstance()
    c.timeInMillis = itemTime
    return (c[Calendar.MONTH] + 1).to2BitText() + "-" + c[Calendar.DAY_OF_MONTH].to2BitText() + "  " + c[Calendar.HOUR_OF_DAY].to2BitText() + ":" + c[Calendar.MINUTE].to2BitText() + ":" + c[Calendar.SECOND].to2BitText()
}


/**
 * 将秒数切换为小时:分钟
 * */
fun Long.secondsToHourAndMinutes(): String =
    SimpleDateFormat("HH:mm").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }

/**
 * 将秒数切换为分钟数（不足两位补0）
 * */
fun Long.secondsToMinutes(): String {
    // Truncates to whole minutes: 125 seconds gives "02" and 600 gives "10".
    val minutes = TimeUnit.SECONDS.toMinutes(this)
    return if (minutes in 0..9) "0$minutes" else minutes.toString()
}

/**
 * 将秒数切换为mm：ss
 * */
fun Long.secondsToMMss(): String {
    // Minutes are not capped at 59, so 3725 seconds gives "62:05".
    return Formatter().format("%02d:%02d", this / 60, this % 60).toString()
}


/**
 * 将秒数切换为月：日
 * */
fun Long.secondsToMonthAndDay(): String =
    SimpleDateFormat("MM-dd").let { sdf: SimpleDateFormat ->
        sdf.format(Date(this * 1000))
    }


/**
 * 东8时区转换成本地已用
 */
fun String?.plus8HourCn(pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): String {
    // 检查输入字符串是否为 null 或空
    if (this.isNullOrBlank()) {
        // Null, empty or whitespace-only input returns "" before any parsing.
        return ""
    }
    // The quoted Z is matched as literal text, and parsing uses the device zone. The parsed
    // instant then gains 8 hours before it is formatted in the device zone.
    val sdf = SimpleDateFormat(pattern)
    // A mismatched string makes parse throw ParseException, which is not caught here.
    val date = sdf.parse(this)
    val dateStr = SimpleDateFormat("MM月dd日 HH:mm").let { res ->
        val timeSpicy = date.time + (8 * 60 * 60 * 1000)

        // format takes the Long millisecond value directly, because DateFormat.format(Object)
        // accepts a Number.
        res.format(timeSpicy)
    }
    return dateStr
}

/**
 * 将时间类型的String转换成本地已用 东7时区转换成本地已用
 */
fun String.plus8Hour(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    // There is no null check and the pattern is fixed; text that does not match throws from parse.
    val date = sdf.parse(this)
    val dateStr = SimpleDateFormat("MM-dd HH:mm").let { res ->
        // UTC时区转换成本地要+8小时
        val timeSpicy = date.time + (8 * 60 * 60 * 1000)
        res.format(timeSpicy)
    }
    return dateStr
}

/**
 * 将时间类型的String转换成本地INS+12时
 */
fun String?.plus12HourCn(pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
    // 检查输入字符串是否为 null 或空
    if (this.isNullOrBlank()) {
        return ""
    }
    val sdf = SimpleDateFormat(pattern)
    val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").let { res ->
        val timeSpicy = sdf.parse(this).time + (12 * 60 * 60 * 1000)
        res.format(timeSpicy)
    }
    return dateStr
}

/**
 * 时间转换
 * @param time 待转换时间
 * @param inputPattern 默认待转换时间格式  yyyy-MM-dd'T'HH:mm:ss
 * @param outputPattern 默认转换时间格式 yyyy-MM-dd HH:mm
 */
fun timeFormatForIM(
    time: String,
    inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss",
    outputPattern: String = "yyyy-MM-dd HH:mm"
): String = try {
    // Any failure, including a mismatch or the !! on a null parse, returns the original string
    // unchanged.
    val sdf = SimpleDateFormat(inputPattern)
    val date = sdf.parse(time)!!
    val res: DateFormat = SimpleDateFormat(outputPattern)
    val calendar = Calendar.getInstance()
    calendar.time = date

    // Adding 12 to the 12-hour field carries into the day under the lenient Calendar, so 20:00
    // becomes 08:00 of the following day.
    calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 12)

    val timeSpicy = calendar.time
    val format = res.format(timeSpicy)
    format
} catch (e: Exception) {
    e.printStackTrace()
    time
}


/**
 * 获取当前时间戳
 */
fun timestampMillis() = System.currentTimeMillis()

/**
 * 时间规则化0x
 * @param date date
 * @param pattern 转换成什么格式 默认yyyy/MM/dd
 * @param timeZoneRule 时区规则，仅在传入 locale 时生效
 */
fun timeRule(
    date: Date = Date(),
    pattern: String = "yyyy/MM/dd",
    timeZoneRule: String = "Etc/GMT-8",
    locale: Locale? = null
): String {
    // Without a locale, timeZoneRule is ignored, and the device's default zone and locale apply.
    if (locale == null) {
        return SimpleDateFormat(pattern).format(date)
    } else {
        val sdf = SimpleDateFormat(pattern, locale)
        // Etc/GMT-8 uses the POSIX sign convention and means UTC+8. An unknown ID makes
        // getTimeZone fall back to GMT.
        sdf.timeZone = TimeZone.getTimeZone(timeZoneRule)
        return sdf.format(date)
    }
}

/**
 * Always applies timeZoneRule, unlike timeRule. The default pattern prints that zone's wall clock
 * followed by a literal Z.
 */
fun timeRuleTZ(
    date: Date = Date(),
    timeZoneRule: String = "Etc/GMT-8",
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
): String {
    val sdf = SimpleDateFormat(pattern)
    sdf.timeZone = TimeZone.getTimeZone(timeZoneRule)
    return sdf.format(date)
}

/**
 * 获取当前时间精确到秒
 */
fun secondsOfToday(): Int {
    val instance = Calendar.getInstance()
    // Seconds since local midnight from the device clock; 13:05:30 gives 47130.
    return instance.get(Calendar.HOUR_OF_DAY) * 60 * 60 + instance.get(Calendar.MINUTE) * 60 + instance.get(
        Calendar.SECOND
    )
}

/**
 * 转换成2位数（1-9会自动加前缀0）
 */
fun Int.to2BitText(): String {
    // 0 becomes "00" and 7 becomes "07"; 12 and a four-digit year are unchanged.
    return if (this < 10 && this > -10) {
        "0$this"
    } else {
        this.toString()
    }
}

/**
 * 将字符串转换为日期
 * @param format default yyyy/MM/dd
 */
fun String.toDate(format: String = "yyyy/MM/dd"): Date = SimpleDateFormat(format).parse(this)!!


/**
 * 获取UTC-0：00对应的时间的
 * @param timeRange 时间范围 -1 前一天，0今日天，1明天，2三天前，3七天前，4一个月前，5半年前，6一年前
 * @param pattern 下面开始时间、结束时间的转换格式，默认yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
 * @return Pair<String,String>
 * @throws IllegalArgumentException timeRange 无法匹配时
 */
fun utc(timeRange: Int, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Pair<String, String> {
    // Every boundary comes from the current UTC date, whatever the device zone is.
    val zoneOffset = ZoneOffset.UTC
    val localDate = LocalDateTime.now(zoneOffset).toLocalDate()
    val yesterday = localDate.minusDays(1)
    val tomorrow = localDate.plusDays(1)
    val `3-DayAgo` = localDate.minusDays(3)
    val `7-DayAgo` = localDate.minusDays(7)
    val `1-MonthAgo` = localDate.minusMonths(1)
    // `1-YearAgo` steps back six months and `2-YearAgo` one year; cases 5 and 6 use them.
    val `1-YearAgo` = localDate.minusMonths(6)
    val `2-YearAgo` = localDate.minusYears(1)
    val formatter = DateTimeFormatter.ofPattern(pattern)

    val todayStart = localDate.atStartOfDay(zoneOffset)
    // Marks the last nanosecond of the day, which the default .SSS pattern prints as 23:59:59.999.
    val todayEnd = todayStart.plusDays(1).minusNanos(1)

    //00:00
    return when (timeRange) {
        -1 -> {//昨天
            val yesterdayStart = yesterday.atStartOfDay(zoneOffset)
            val yesterdayEnd = yesterdayStart.plusDays(1).minusNanos(1)
            Pair(formatter.format(yesterdayStart), formatter.format(yesterdayEnd))
        }

        // Cases 0 and 2 to 6 return directly, while -1 and 1 yield the when value; both paths
        // produce the same pair.
        0 -> {//本天
            return Pair(formatter.format(todayStart), formatter.format(todayEnd))
        }

        1 -> {//明天
            val tomorrowStart = tomorrow.atStartOfDay(zoneOffset)
            val tomorrowEnd = tomorrowStart.plusDays(1).minusNanos(1)
            Pair(formatter.format(tomorrowStart), formatter.format(tomorrowEnd))
        }

        // Cases 2 to 6 run from the start of the earlier day through the end of today, so case 2
        // spans four calendar days.
        2 -> {//三天前
            val `3-DayAgoStart` = `3-DayAgo`.atStartOfDay(zoneOffset)
            return Pair(formatter.format(`3-DayAgoStart`), formatter.format(todayEnd))
        }

        3 -> {//七天前
            val `7-DayAgoStart` = `7-DayAgo`.atStartOfDay(zoneOffset)
            return Pair(formatter.format(`7-DayAgoStart`), formatter.format(todayEnd))
        }

        4 -> {//一个月前
            val `1-MonthAgoStart` = `1-MonthAgo`.atStartOfDay(zoneOffset)
            return Pair(formatter.format(`1-MonthAgoStart`), formatter.format(todayEnd))
        }

        5 -> {//半年前
            val `1-YearAgoStart` = `1-YearAgo`.atStartOfDay(zoneOffset)
            return Pair(formatter.format(`1-YearAgoStart`), formatter.format(todayEnd))
        }

        6 -> {//一年前
            val `2-YearAgoStart` = `2-YearAgo`.atStartOfDay(zoneOffset)
            return Pair(formatter.format(`2-YearAgoStart`), formatter.format(todayEnd))
        }

        else -> throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "utc",
                timeRange.toString()
            )
        )
    }
}


/**
 * [whichDay] 0前三天 1 今天 2 明天 3 后三天 4 后7天 5 后十天（以GMT-4:00的8点为准）
 * @param pattern 转换成什么格式 默认yyyy/MM/dd
 * @param hours 超前小时（正数代表加，负数代表减）
 * @param oneYear 是否需要加上一等于一年后
 * @param plusMonth 需要加几个月
 */
fun whichDayDate(
    whichDay: Int = 1,
    pattern: String = "yyyy/MM/dd",
    hours: Int = 0,
    oneYear: Boolean = false,
    plusMonth: Int = 0
): String {
    // getTodayByGMT0400 subtracts each preset from now: 36 goes back a day and a half, 12 back
    // half a day and -12 forward half a day. Presets 3 to 8 go forward 24 hours more at each step,
    // from 60 to 180. An unmatched whichDay uses hours, which defaults to the current time.
    return when (whichDay) {
        0 -> getTodayByGMT0400(36, pattern, oneYear, plusMonth)
        1 -> getTodayByGMT0400(12, pattern, oneYear, plusMonth)
        2 -> getTodayByGMT0400(-12, pattern, oneYear, plusMonth)
        3 -> getTodayByGMT0400(-60, pattern, oneYear, plusMonth)
        4 -> getTodayByGMT0400(-84, pattern, oneYear, plusMonth)
        5 -> getTodayByGMT0400(-108, pattern, oneYear, plusMonth)
        6 -> getTodayByGMT0400(-132, pattern, oneYear, plusMonth)
        7 -> getTodayByGMT0400(-156, pattern, oneYear, plusMonth)
        8 -> getTodayByGMT0400(-180, pattern, oneYear, plusMonth)
        else -> getTodayByGMT0400(hours, pattern, oneYear, plusMonth)
    }
}

/**
 * 这个不慎用
 * [whichDay] 0前三天 1 今天 2 明天 3 后三天 4 后7天 5 后十天
 * @param pattern 转换成什么格式 默认yyyy/MM/dd
 * @param locale  默认null
 * @param timeZoneRule 时区规则
 *  @param oneYear 时间需要加上一等于一年后 默认false
 */
fun whichDayDateForGMT8(
    whichDay: Int = 1,
    pattern: String = "yyyy/MM/dd",
    timeZoneRule: String = "Etc/GMT-8",
    locale: Locale? = null,
    oneYear: Boolean = false,
): String {
    val calendar = Calendar.getInstance()
    // whichDay is a plain day offset here, not whichDayDate's preset table: 1 is tomorrow and -1
    // is yesterday.
    calendar.add(Calendar.DAY_OF_MONTH, whichDay)
    if (oneYear) {
        calendar.add(Calendar.YEAR, 1)//加一等于一年后
    }
    // Sets device-local 00:00:00 but keeps the current milliseconds. timeRule applies timeZoneRule
    // only when a locale is given; otherwise it formats in the device zone.
    calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
    return timeRule(calendar.time, pattern, timeZoneRule, locale)
}
