/*
 * Decides whether a deposit order may be cancelled and how many milliseconds remain before
 * cancelling is allowed. computeCancelRemainingMillis first tries an absolute expire time. It then
 * tries a cancel time that may be a date-time or a duration. Last, it falls back to a 120-second
 * window from creation for qualifying orders. Every date-time uses the yyyy-MM-dd HH:mm:ss pattern
 * in the Asia/Shanghai zone, and results from absolute times are clamped to zero, so a past time
 * means cancelling is already allowed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 取消订单倒计时与「取消按钮可见性」判定。
 */
object DepositCancelCountdownHelper {

    val SUB_TYPES: Set<String> = setOf("55", "63")

    val RECHARGE_METHODS: Set<String> =
        setOf(
            "新快捷支付",
            "新支付宝支付",
            "新支付宝扫码",
            "新支付宝扫码或转账",
        )

    /** 买币类型在无显式「可取消时间」时是否采用约定的 120s 窗口（与是否套 [remainingFromCreateTime] 一致） */
    private fun hasDefaultCancelWindow(subType: String?, rechargeMethod: String?): Boolean {
        // Unlike isCancelSupported, this matches rechargeMethod by substring, not exact
        // membership.
        if (subType == "63") return true
        return rechargeMethod?.contains("支付宝") == true
    }

    private val DATE_TIME_FORMATTER =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * 解析接口返回的日期时间为毫秒时间戳（上海时区）。
     */
    fun parseDateTimeToMillis(raw: String): Long? {
        // A quick check so that plain numbers and unit durations return null here instead of
        // reaching the parser.
        if (!raw.contains('-') || !raw.contains(':')) return null
        return try {
            val ldt = LocalDateTime.parse(raw, DATE_TIME_FORMATTER)
            ldt.atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
        } catch (_: Exception) {
            null
        }
    }

    /** 解析「秒」或带单位的时长字符串 */
    fun parseDurationSeconds(raw: String): Long? {
        val s = raw.trim().lowercase(Locale.ROOT)
        // A bare number counts as seconds, so "90" gives 90.
        s.toLongOrNull()?.let { return it }
        // Otherwise the input must be digits plus an optional unit. "2 min" gives 120, and "1H"
        // gives 3600 after lowercasing. Fractions or unknown units give null.
        val m = Regex("^(\\d+)\\s*([a-z]*)$").matchEntire(s) ?: return null
        val n = m.groupValues[1].toLongOrNull() ?: return null
        return when (m.groupValues[2]) {
            "s", "sec", "secs", "second", "seconds", "" -> n
            "m", "min", "mins", "minute", "minutes" -> n * 60
            "h", "hr", "hour", "hours" -> n * 3600
            else -> null
        }
    }

    /** 从创建时间起 [delaySeconds] 秒的剩余毫秒；创建时间缺失或无法解析时返回完整时长。 */
    fun remainingFromCreateTime(delaySeconds: Long, createTime: String?): Long {
        // Without a parseable creation time, the full window is returned, so the countdown covers
        // the whole delay.
        if (createTime.isNullOrBlank()) return delaySeconds * 1000
        return try {
            val ldt = LocalDateTime.parse(createTime.trim(), DATE_TIME_FORMATTER)
            val created = ldt.atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli()
            val end = created + delaySeconds * 1000
            (end - System.currentTimeMillis()).coerceAtLeast(0L)
        } catch (_: Exception) {
            delaySeconds * 1000
        }
    }

    /**
     * Either match is enough; null values match neither set.
     */
    fun isCancelSupported(subType: String?, rechargeMethod: String?): Boolean {
        if (subType in SUB_TYPES) return true
        return rechargeMethod in RECHARGE_METHODS
    }

    /**
     * 优先 [canceExpireTime]（绝对时间），其次 [canceTime]（可为时长秒、带单位时长或绝对时间）。
     *
     * 若以上均无有效可解析时间：subType 为 63 或买币类型含「支付宝」时按创建时间起 **120 秒**（见 [remainingFromCreateTime]）；
     * 否则 null。
     */
    fun computeCancelRemainingMillis(
        canceTime: String?,
        createTime: String?,
        subType: String?,
        rechargeMethod: String?,
        canceExpireTime: String? = null,
    ): Long? {
        // A parseable expire time decides the result outright. An unparseable one falls through to
        // canceTime instead of returning null.
        canceExpireTime?.trim()?.takeIf { it.isNotEmpty() }?.let { expireStr ->
            parseDateTimeToMillis(expireStr)?.let { abs ->
                return (abs - System.currentTimeMillis()).coerceAtLeast(0L)
            }
        }
        val defaultWindow = hasDefaultCancelWindow(subType, rechargeMethod)
        val ct = canceTime?.trim().orEmpty()
        if (ct.isEmpty()) {
            return if (defaultWindow) remainingFromCreateTime(120, createTime) else null
        }
        parseDateTimeToMillis(ct)?.let { abs ->
            return (abs - System.currentTimeMillis()).coerceAtLeast(0L)
        }
        // Zero or negative durations are skipped and drop to the default-window fallback; "5m"
        // gives 300000.
        parseDurationSeconds(ct)?.let { sec ->
            if (sec > 0L) return sec * 1000
        }
        return if (defaultWindow) remainingFromCreateTime(120, createTime) else null
    }
}
