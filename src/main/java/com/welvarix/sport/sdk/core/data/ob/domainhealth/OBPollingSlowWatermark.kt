/*
 * Keeps process-wide slow-sample counters for polling requests, with one Counters bucket per
 * fingerprint and host pair, created lazily on the first slow record. record puts each sample into
 * exactly one tier by testing thresholds from highest down, then logs it; only the severe tier is
 * also sent to the viewer sink. snapshot reads the three counters without creating a bucket.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 按 (fingerprint, host) 统计轮询请求慢样本的水位。
 *
 * - 1000ms <= latency < 2000ms：slow 计数 + WARN 日志
 * - 2000ms <= latency < 5000ms：learningPending 计数 + WARN 日志
 * - latency >= 5000ms：severeSlow 计数 + WARN 日志 + viewer 上报
 */
internal object OBPollingSlowWatermark {
    /**
     * The three counters are independent atomics, so concurrent record calls on the same bucket do
     * not lose increments.
     */
    class Counters {
        val slow: AtomicLong = AtomicLong(0L)
        val learningPending: AtomicLong = AtomicLong(0L)
        val severeSlow: AtomicLong = AtomicLong(0L)
    }

    private val buckets = ConcurrentHashMap<String, Counters>()

    const val THRESHOLD_SLOW_MS: Long = 1_000L
    const val THRESHOLD_LEARNING_PENDING_MS: Long = 2_000L
    const val THRESHOLD_SEVERE_SLOW_MS: Long = 5_000L

    /**
     * 记录一次轮询请求的耗时，按阈值分档计数。
     */
    fun record(fingerprint: String, host: String, latencyMs: Long) {
        // Branch order matters: testing the severe threshold first keeps each sample in a single
        // tier, so 5200 ms counts only as severeSlow. Anything under 1000 ms, including negative
        // values, creates no bucket and logs nothing.
        when {
            latencyMs >= THRESHOLD_SEVERE_SLOW_MS -> {
                val c = bucket(fingerprint, host).severeSlow.incrementAndGet()
                OBDomainPoolLog.w(
                    "POLLING_SLOW",
                    "severe slow: fp=$fingerprint host=$host latency=${latencyMs}ms (>= ${THRESHOLD_SEVERE_SLOW_MS}ms) bucketCount=$c",
                )
                OBDomainViewerSink.emit(
                    "POLLING_SLOW",
                    mapOf(
                        "host" to host,
                        "latencyMs" to latencyMs,
                        "branch" to "severe",
                    ),
                )
            }
            latencyMs >= THRESHOLD_LEARNING_PENDING_MS -> {
                val c = bucket(fingerprint, host).learningPending.incrementAndGet()
                OBDomainPoolLog.w(
                    "POLLING_SLOW",
                    "learning pending: fp=$fingerprint host=$host latency=${latencyMs}ms (>= ${THRESHOLD_LEARNING_PENDING_MS}ms) bucketCount=$c",
                )
            }
            latencyMs >= THRESHOLD_SLOW_MS -> {
                val c = bucket(fingerprint, host).slow.incrementAndGet()
                OBDomainPoolLog.w(
                    "POLLING_SLOW",
                    "slow sample: fp=$fingerprint host=$host latency=${latencyMs}ms (>= ${THRESHOLD_SLOW_MS}ms) bucketCount=$c",
                )
            }
        }
    }

    /**
     * 返回 `(fingerprint, host)` 的 (slow, learningPending, severeSlow) 三档计数；无记录时全为 0。
     */
    fun snapshot(fingerprint: String, host: String): Triple<Long, Long, Long> {
        // A missing bucket means no slow sample was ever recorded for this pair.
        val b = buckets[key(fingerprint, host)] ?: return Triple(0L, 0L, 0L)
        return Triple(b.slow.get(), b.learningPending.get(), b.severeSlow.get())
    }

    /**
     * getOrPut on a ConcurrentHashMap may build a spare Counters under a race, but only one
     * instance ends up stored and returned.
     */
    private fun bucket(fingerprint: String, host: String): Counters =
        buckets.getOrPut(key(fingerprint, host)) { Counters() }

    private fun key(fingerprint: String, host: String): String = "$fingerprint||$host"

    internal fun clearAll() {
        buckets.clear()
    }
}
