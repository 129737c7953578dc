/*
 * Keeps an in-memory history of request outcomes for each (host, apiGroup) pair and derives
 * emergency verdicts from it. recordHealthy and recordUnavailable add timestamped samples to a
 * capped deque for the route. Each query copies that deque under its lock and checks time-window
 * and sample-count rules against the injected clock. Route checks read one key, providerEmergency
 * combines all apiGroups of one host, and isApiGroupUpstreamFailure compares all hosts of one
 * apiGroup; queries on unseen keys see an empty history.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.ArrayDeque

/**
 * 域名级 / provider 级 emergency bucket。
 *
 * 按 (host × apiGroup) 记录 request 结果样本，并汇总同 host 跨 apiGroup、同 apiGroup 跨 host 的证据。
 * 本类只做内存内的聚合读写。
 *
 * ## 线程模型
 *
 * bucket 维度使用 ConcurrentHashMap + 局部 `synchronized`；单 bucket 操作使用 ArrayDeque。
 *
 * ## 测试入口
 *
 * 通过构造器注入 `clock: () -> Long` 控制时间轴，默认走系统时钟。
 * 测试可以推进时间验证窗口过期语义，无需依赖真实睡眠。
 */
class OBDomainEmergencyStatusBucket(
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // Windows are inclusive: a sample exactly SHORT_WINDOW_MS old still counts, because every
    // check uses now - at <= window.
    private companion object {
        const val ROUTE_SAMPLE_CAPACITY = 64
        const val SHORT_WINDOW_MS = 20_000L
        const val LONG_WINDOW_MS = 60_000L
        const val PROVIDER_GROUP_WINDOW_MS = 30_000L
        const val RECENT_RATE_SAMPLE_SIZE = 10
        const val TWELVE_SAMPLE_SIZE = 12
        const val SHORT_WINDOW_MIN_HITS = 2
        const val LONG_WINDOW_MIN_HITS = 3
        const val RATE_MIN_SAMPLES = 5
        const val RATE_HIT_THRESHOLD = 0.4
        const val FIVE_OF_TEN_MIN_HITS = 5
        const val THREE_OF_TWELVE_MIN_HITS = 3
        const val PROVIDER_MIN_GROUPS = 2
        const val PROVIDER_CROSS_GROUP_MIN_HITS = 4
        const val UPSTREAM_MIN_HOSTS = 2
    }

    // status is 0 for healthy samples, so only unavailable samples carry a real code.
    data class Sample(
        val at: Long,
        val unavailable: Boolean,
        val status: Int,
    )

    data class RouteKey(
        val host: String,
        val apiGroup: OBDomainApiGroup,
    )

    data class RouteEmergencySnapshot(
        val lastStatus: Int,
        val statusFamily: String,
        val hits20s: Int,
        val hits60s: Int,
        val recentSampleCount: Int,
        val recentHitRate: Double,
    )

    // One deque per route holds at most the ROUTE_SAMPLE_CAPACITY newest samples, and each deque
    // is also its own lock.
    private val routeSamples = ConcurrentHashMap<RouteKey, ArrayDeque<Sample>>()

    fun recordHealthy(host: String, apiGroup: OBDomainApiGroup) {
        append(RouteKey(host, apiGroup), Sample(at = clock(), unavailable = false, status = 0))
    }

    fun recordUnavailable(host: String, apiGroup: OBDomainApiGroup, status: Int) {
        append(RouteKey(host, apiGroup), Sample(at = clock(), unavailable = true, status = status))
    }

    /**
     * 该 host 在 [apiGroup] 上是否已进入 emergency 状态。
     *
     * 命中任一条件即返回 true（OR 语义）：
     * - 20s 内 ≥ 2 次 unavailable；
     * - 60s 内 ≥ 3 次 unavailable；
     * - 取 10 条样本，命中率 ≥ 40%（≥ 5 条样本）；
     * - 取 10 条样本，其中 unavailable ≥ 5 条；
     * - 取 12 条样本，其中 unavailable ≥ 3 条。
     */
    fun routeEmergency(host: String, apiGroup: OBDomainApiGroup): Boolean {
        val samples = samplesOf(RouteKey(host, apiGroup))
        if (samples.isEmpty()) return false
        val now = clock()
        val hitsIn20s = samples.count { it.unavailable && now - it.at <= SHORT_WINDOW_MS }
        if (hitsIn20s >= SHORT_WINDOW_MIN_HITS) return true
        val hitsIn60s = samples.count { it.unavailable && now - it.at <= LONG_WINDOW_MS }
        if (hitsIn60s >= LONG_WINDOW_MIN_HITS) return true
        // Example: 10 samples with 4 unavailable, all older than 60s, fail both time checks but
        // give 4/10 = 0.4, so this returns true.
        val recent = samples.takeLast(RECENT_RATE_SAMPLE_SIZE)
        val recentUnavailable = recent.count { it.unavailable }
        if (recent.size >= RATE_MIN_SAMPLES && recentUnavailable.toDouble() / recent.size >= RATE_HIT_THRESHOLD) return true
        if (recentUnavailable >= FIVE_OF_TEN_MIN_HITS) return true
        // Example: 12 samples with unavailable ones at positions 1, 2 and 12 give only 1 of the
        // last ten but 3 of twelve, so this returns true.
        val twelve = samples.takeLast(TWELVE_SAMPLE_SIZE).count { it.unavailable }
        return twelve >= THREE_OF_TWELVE_MIN_HITS
    }

    fun recentlyHealthy(host: String, apiGroup: OBDomainApiGroup): Boolean {
        val now = clock()
        return samplesOf(RouteKey(host, apiGroup)).any { !it.unavailable && now - it.at <= LONG_WINDOW_MS }
    }

    fun snapshot(host: String, apiGroup: OBDomainApiGroup): RouteEmergencySnapshot {
        val samples = samplesOf(RouteKey(host, apiGroup))
        val now = clock()
        // Takes the newest unavailable sample, not the newest sample overall; if there is none,
        // status 0 maps to "unknown".
        val last = samples.lastOrNull { it.unavailable }
        val hits20s = samples.count { it.unavailable && now - it.at <= SHORT_WINDOW_MS }
        val hits60s = samples.count { it.unavailable && now - it.at <= LONG_WINDOW_MS }
        val recent = samples.takeLast(RECENT_RATE_SAMPLE_SIZE)
        val recentUnavailable = recent.count { it.unavailable }
        // Guards against dividing by zero when the route has no samples.
        val rate = if (recent.isEmpty()) 0.0 else recentUnavailable.toDouble() / recent.size
        return RouteEmergencySnapshot(
            lastStatus = last?.status ?: 0,
            statusFamily = statusFamilyOf(last?.status ?: 0),
            hits20s = hits20s,
            hits60s = hits60s,
            recentSampleCount = recent.size,
            recentHitRate = rate,
        )
    }

    /**
     * 判定该 host 是否已达到 provider-wide emergency。
     *
     * 触发条件任一：
     * 1. provider-wide 60s 内 ≥ [PROVIDER_CROSS_GROUP_MIN_HITS] 次 unavailable（跨 apiGroup 累计）；
     * 2. ≥ [PROVIDER_MIN_GROUPS] 个 apiGroup 各自 routeEmergency=true 且 30s 内都有 unavailable。
     */
    fun providerEmergency(host: String): Boolean {
        val now = clock()
        val keys = routeSamples.keys.filter { it.host == host }
        val groups = keys.map { it.apiGroup }.distinct()
        // Adds unavailable samples across groups. For example, 2 in one group plus 2 in another
        // reach 4 even when neither group alone is in emergency.
        val totalUnavailable60s = groups.sumOf { group ->
            samplesOf(RouteKey(host, group)).count { it.unavailable && now - it.at <= LONG_WINDOW_MS }
        }
        if (totalUnavailable60s >= PROVIDER_CROSS_GROUP_MIN_HITS) return true
        val criticalGroupCount = groups.count { group ->
            val emerged = routeEmergency(host, group)
            val withUnavailableIn30s = samplesOf(RouteKey(host, group)).any {
                it.unavailable && now - it.at <= PROVIDER_GROUP_WINDOW_MS
            }
            emerged && withUnavailableIn30s
        }
        return criticalGroupCount >= PROVIDER_MIN_GROUPS
    }

    /**
     * 判定 [apiGroup] 是否处于"上游联动故障"状态：≥ 2 个不同 host 在同一 apiGroup 上
     * 60s 内有样本，且这些样本全部 unavailable。
     */
    fun isApiGroupUpstreamFailure(apiGroup: OBDomainApiGroup): Boolean {
        val now = clock()
        val candidateHosts = routeSamples.keys
            .filter { it.apiGroup == apiGroup }
            .map { it.host }
            .distinct()
        // Hosts with no sample in the last 60s drop out, so they neither count toward
        // UPSTREAM_MIN_HOSTS nor block the all-unavailable result.
        val windows = candidateHosts.map { host ->
            samplesOf(RouteKey(host, apiGroup)).filter { now - it.at <= LONG_WINDOW_MS }
        }.filter { it.isNotEmpty() }
        if (windows.size < UPSTREAM_MIN_HOSTS) return false
        return windows.all { window -> window.all { it.unavailable } }
    }

    private fun append(key: RouteKey, sample: Sample) {
        // computeIfAbsent keeps one shared deque per key even when two threads write first at the
        // same time; trimming from the front keeps the newest samples.
        val deque = routeSamples.computeIfAbsent(key) { ArrayDeque() }
        synchronized(deque) {
            deque.addLast(sample)
            while (deque.size > ROUTE_SAMPLE_CAPACITY) deque.removeFirst()
        }
    }

    private fun samplesOf(key: RouteKey): List<Sample> {
        val deque = routeSamples[key] ?: return emptyList()
        // Returns a copy taken under the lock, so callers can iterate without holding it while
        // other threads append.
        return synchronized(deque) { deque.toList() }
    }

    // For example, 503 becomes "5xx"; zero or a negative value becomes "unknown".
    private fun statusFamilyOf(status: Int): String =
        if (status <= 0) "unknown" else "${status / 100}xx"
}
