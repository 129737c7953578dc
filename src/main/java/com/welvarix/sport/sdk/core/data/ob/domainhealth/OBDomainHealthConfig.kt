/*
 * Holds the tuning values of the domain health scheduler: probe timeouts, tombstone and cooldown
 * lifetimes, poll intervals, slow-debt and performance-learning thresholds, admission limits and
 * emergency status codes. The init block checks that the Duration values are positive and
 * correctly ordered and that the status set is valid. A bad value throws IllegalArgumentException
 * on first non-const access to the object. Const vals are inlined by the compiler, so reading only
 * them never runs these checks.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * 域名健康调度器的运行参数，全部集中在此，需要任何值只需改这里。
 * 加载时由 init 中的 require 校验各参数内部自洽。
 */
object OBDomainHealthConfig {
    // ---- admission ----
    /** admission probe 超时（5 秒） */
    val admissionProbeTimeout: Duration = 5.seconds
    /** 连续硬失败判定的最小时间跨度（60 秒） */
    val hardFailStreakMinSpan: Duration = 60.seconds
    /** 连续硬失败窗口上限 */
    const val HARD_FAIL_STREAK_WINDOW_MAX: Int = 8

    // ---- 内部降权 ----
    val primaryRecoveryObservationTtl: Duration = 10.minutes
    val primaryFiveXxCooldown: Duration = 5.minutes
    /** API_GLOBAL 降级时的分数上限 */
    const val API_GLOBAL_DEGRADED_SCORE_CEILING: Double = 0.4

    // ---- 墓碑 ----
    val hardTombstoneTtl: Duration = 30.minutes
    const val REPROBE_FAILED_COUNT_TOMBSTONE: Int = 3
    /** 付费源 soft cooldown TTL（5 分钟，不超过 paidHardTombstoneTtl） */
    val paidSoftCooldownTtl: Duration = 5.minutes
    /** 付费源硬墓碑 TTL（10 分钟，不超过 hardTombstoneTtl） */
    val paidHardTombstoneTtl: Duration = 10.minutes

    /** 正常轮询间隔（1 分钟） */
    val pollerNormalInterval = 1.minutes

    /** 全灭时快速轮询间隔（5 秒） */
    val pollerAllDownInterval = 5.seconds

    const val HOST_SCORE_WINDOW_SIZE: Int = 20

    // ---- 慢债 ----
    val slowDebtRetention: Duration = 10.minutes
    const val SLOW_DEBT_SWITCH_THRESHOLD: Int = 3
    const val SLOW_DEBT_FAST_OFFSET_STREAK: Int = 2
    const val SLOW_DEBT_THRESHOLD_MS: Long = 2000

    // ---- 性能选源学习 ----
    const val PERF_LEARNING_ENABLED: Boolean = true
    const val PERF_WINDOW_SIZE: Int = 20
    /**
     * Five fits within the 20-sample window above; init does not check this relation.
     */
    const val PERF_MIN_SAMPLE_COUNT: Int = 5
    const val PERF_MIN_SUCCESS_RATE: Double = 0.95
    /** 相对改进门槛 */
    const val PERF_IMPROVEMENT_RATIO: Double = 0.2
    /** 绝对改进门槛(ms) */
    const val PERF_IMPROVEMENT_ABS_MS: Long = 150
    const val PERF_CONSECUTIVE_WINS: Int = 3
    val perfSampleStaleness: Duration = 10.minutes

    // ---- admission 限流/去重 ----
    const val ADMISSION_CONCURRENCY: Int = 3
    const val SUCCESS_EMIT_MIN_INTERVAL_MS: Long = 30_000
    /**
     * These are plain millisecond Longs, unlike the Duration values, and init does not check them.
     */
    const val RETRY_DEDUPE_WINDOW_MS: Long = 500

    // ---- 路由覆盖 ----
    val routeOverrideTtl: Duration = 30.minutes

    /** 应急 HTTP 状态码（非空且均 > 0） */
    val EMERGENCY_HTTP_STATUS = setOf(404)

    // require 验证器：常量表内部自洽 + EMERGENCY_HTTP_STATUS 成员合法
    init {
        require(hardFailStreakMinSpan.isPositive())
        require(routeOverrideTtl.isPositive())
        require(admissionProbeTimeout.isPositive())
        require(hardTombstoneTtl.isPositive())
        require(paidHardTombstoneTtl.isPositive())
        // Together with the check below, keeps paid soft cooldown ≤ paid hard tombstone ≤ hard
        // tombstone; currently 5 ≤ 10 ≤ 30 minutes.
        require(paidHardTombstoneTtl <= hardTombstoneTtl)
        require(paidSoftCooldownTtl.isPositive())
        require(paidSoftCooldownTtl <= paidHardTombstoneTtl)
        require(slowDebtRetention.isPositive())
        require(perfSampleStaleness.isPositive())
        require(primaryFiveXxCooldown.isPositive())
        require(primaryRecoveryObservationTtl.isPositive())
        // Rejects an empty set and any code of zero or below; the current {404} passes.
        require(EMERGENCY_HTTP_STATUS.isNotEmpty() && EMERGENCY_HTTP_STATUS.all { it > 0 })
        // require 验证器：poll 区间合法（正 + all-down < 常规）
        require(pollerNormalInterval.isPositive())
        require(pollerAllDownInterval.isPositive())
        // Strictly shorter is required: 5 seconds against 1 minute passes, but equal values would
        // fail.
        require(pollerAllDownInterval < pollerNormalInterval)
    }
}
