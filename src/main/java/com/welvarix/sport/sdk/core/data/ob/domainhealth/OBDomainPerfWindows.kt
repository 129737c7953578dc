/*
 * Keeps a rolling performance window for each group and host pair, storing every pair under one
 * composite string key in two concurrent maps: one for the HostScore and one for the last sample
 * time. Both record methods update both maps, so lastSampleAt reflects the newest success or
 * failure. Readers return neutral defaults for pairs never recorded, and the group totals scan
 * every key that carries the group prefix.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.HostScore
import java.util.concurrent.ConcurrentHashMap

/**
 * 按 `(OBDomainApiGroup, host)` 键隔离的性能样本窗口。
 *
 * 实现层直接通过复合键 `"${group}|${host}"` 强制隔离不同分组的样本，调用方无需考虑分组细节。
 *
 * 线程安全：内部 [ConcurrentHashMap]。
 */
class OBDomainPerfWindows(
    private val windowSize: Int,
) {

    /**
     * Entries are created lazily and are never removed here; reset only clears the score in place.
     */
    private val windows = ConcurrentHashMap<String, HostScore>()
    private val lastSampleAtMs = ConcurrentHashMap<String, Long>()

    /**
     * For example, a group named X and host a.com give the key "X|a.com".
     */
    private fun groupKey(group: OBDomainApiGroup, host: String): String =
        "${group.name}$SEPARATOR$host"

    /**
     * Kotlin's getOrPut on a ConcurrentHashMap may build a spare HostScore under contention, but
     * only one is kept and returned.
     */
    private fun scoreOf(key: String): HostScore =
        windows.getOrPut(key) { HostScore(windowSize) }

    fun recordTransportSuccess(group: OBDomainApiGroup, host: String, latencyMs: Long, nowMs: Long) {
        val key = groupKey(group, host)
        scoreOf(key).recordSuccess(latencyMs)
        lastSampleAtMs[key] = nowMs
    }

    fun recordTransportFailure(group: OBDomainApiGroup, host: String, latencyMs: Long, nowMs: Long) {
        val key = groupKey(group, host)
        scoreOf(key).recordFailure(latencyMs)
        lastSampleAtMs[key] = nowMs
    }

    fun sampleCount(group: OBDomainApiGroup, host: String): Int =
        windows[groupKey(group, host)]?.sampleCount() ?: 0

    fun successCount(group: OBDomainApiGroup, host: String): Int =
        windows[groupKey(group, host)]?.successCount() ?: 0

    /**
     * An unseen pair reports a perfect 1.0 rate, so the rate check alone never excludes it; the
     * sample-count check has to.
     */
    fun successRate(group: OBDomainApiGroup, host: String): Double =
        windows[groupKey(group, host)]?.successRate() ?: 1.0

    fun p50(group: OBDomainApiGroup, host: String): Long =
        windows[groupKey(group, host)]?.p50LatencyMs() ?: 0L

    fun p95(group: OBDomainApiGroup, host: String): Long =
        windows[groupKey(group, host)]?.p95LatencyMs() ?: 0L

    fun lastSampleAt(group: OBDomainApiGroup, host: String): Long? =
        lastSampleAtMs[groupKey(group, host)]

    /** 清空该 `(group, host)` 的样本窗口与最后采样时间。 */
    fun reset(group: OBDomainApiGroup, host: String) {
        val key = groupKey(group, host)
        windows[key]?.reset()
        lastSampleAtMs.remove(key)
    }

    /**
     * 同 group 下所有 host 的成功样本数**总和**。
     */
    fun apiGroupSuccessCount(group: OBDomainApiGroup): Int {
        // The separator is part of the prefix, so a group whose name merely begins another group's
        // name does not match that group's keys.
        val prefix = "${group.name}$SEPARATOR"
        var sum = 0
        for ((k, v) in windows) {
            if (k.startsWith(prefix)) {
                sum += v.successCount()
            }
        }
        return sum
    }

    /**
     * 同 group 下所有 host 的**全部样本数**总和，与 [apiGroupSuccessCount] 区分读。
     */
    fun apiGroupSampleCount(group: OBDomainApiGroup): Int {
        val prefix = "${group.name}$SEPARATOR"
        var sum = 0
        for ((k, v) in windows) {
            if (k.startsWith(prefix)) {
                sum += v.sampleCount()
            }
        }
        return sum
    }

    companion object {
        /** 复合键分隔符。 */
        private const val SEPARATOR: Char = '|'
    }
}
