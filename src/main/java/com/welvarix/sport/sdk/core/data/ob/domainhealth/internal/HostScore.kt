/*
 * Keeps a bounded sliding window of one host's recent outcomes and latencies, and derives a
 * success rate and latency percentiles from it. Each record call appends to two parallel deques
 * under one lock, evicting the oldest pair once windowSize is reached, so both deques always hold
 * the same number of entries. The percentile queries sort a fresh copy of the latencies on every
 * call.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth.internal

import kotlin.collections.ArrayDeque

/**
 * 单主机滑动窗口成功率与延迟。**线程安全**。
 */
internal class HostScore(
    private val windowSize: Int,
) {
    private val lock = Any()
    private val outcomes = ArrayDeque<Boolean>(windowSize)
    private val latencies = ArrayDeque<Long>(windowSize)

    init {
        require(windowSize > 0) { "windowSize must be > 0" }
    }

    /**
     * 记录一次结果；窗口已满时先移除最旧样本。
     */
    private fun append(
        success: Boolean,
        latencyMs: Long,
    ) {
        synchronized(lock) {
            // Both deques are trimmed together, so the outcome and latency at any index come from
            // the same call.
            if (outcomes.size >= windowSize) {
                outcomes.removeFirst()
                latencies.removeFirst()
            }
            outcomes.addLast(success)
            latencies.addLast(latencyMs)
        }
    }

    fun recordSuccess(latencyMs: Long) = append(true, latencyMs)

    fun recordFailure(latencyMs: Long) = append(false, latencyMs)

    /** 当前窗口样本数。 */
    fun sampleCount(): Int = synchronized(lock) { outcomes.size }

    /** 窗口内成功条数。 */
    fun successCount(): Int = synchronized(lock) { outcomes.count { it } }

    /** 窗口内成功率；无样本时返回 `1.0`（偏乐观，直至有失败入窗）。 */
    fun successRate(): Double =
        synchronized(lock) {
            if (outcomes.isEmpty()) 1.0 else outcomes.count { it }.toDouble() / outcomes.size
        }

    /** 窗口内延迟 P50（与成功/失败无关）；无样本返回 `0`。 */
    fun p50LatencyMs(): Long =
        synchronized(lock) {
            if (latencies.isEmpty()) return 0L
            val sorted = latencies.sorted()
            // With an even count this picks the upper middle: 4 samples give index 2, the third
            // smallest.
            sorted[sorted.size / 2]
        }

    /** 窗口内延迟 P95；无样本返回 `0`。 */
    fun p95LatencyMs(): Long =
        synchronized(lock) {
            if (latencies.isEmpty()) return 0L
            val sorted = latencies.sorted()
            // This is the nearest-rank index ceil(0.95·n)−1 in integer math: n=10 gives
            // (950+99)/100−1 = 9, and n=1 gives 0.
            val p =
                (((sorted.size * 95 + 99) / 100) - 1)
                    .coerceIn(0, sorted.lastIndex)
            sorted[p]
        }

    /** 清空滑动窗口。 */
    fun reset() {
        synchronized(lock) {
            outcomes.clear()
            latencies.clear()
        }
    }
}
