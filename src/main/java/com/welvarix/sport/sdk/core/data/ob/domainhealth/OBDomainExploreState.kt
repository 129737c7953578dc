package com.welvarix.sport.sdk.core.data.ob.domainhealth

import java.util.concurrent.ConcurrentHashMap

/**
 * Per-attempt explore-domain state.
 *
 * Holds the learning trigger sample, open leases, transport-failure cooldowns,
 * borrow counts and the rate-limit-excluded sets.
 *
 * All containers are backed by [ConcurrentHashMap].
 */
class OBDomainExploreState(
    /** Window for `lastMainRouteSample` to be considered "fresh" for the learning trigger. */
    private val freshWindowMs: Long = FRESH_WINDOW_MS_DEFAULT,
    /** Slow-threshold check (latency > [learningPendingMs]) used together with freshness. */
    private val learningPendingMs: Long = LEARNING_PENDING_MS_DEFAULT,
    /** Per-host transport-failure cooldown duration. */
    private val transportFailCooldownMs: Long = TRANSPORT_FAIL_COOLDOWN_MS_DEFAULT,
    /** Per-(host, apiKey) borrow limit. */
    private val borrowLimitPerHostPerApiKey: Int = BORROW_LIMIT_PER_HOST_PER_APIKEY,
    /** Wall-clock source. */
    private val clock: () -> Long = { System.currentTimeMillis() },
) {

    data class LastMainRouteSample(val host: String, val recordedAt: Long, val latencyMs: Long)

    /**
     * Represents an open explore-domain lease (not a mutex: callers are neither excluded nor queued).
     *
     * `acquiredAt` is an epoch-millisecond timestamp taken from the same clock used for lease expiry.
     */
    data class OpenLease(val borrowedHost: String, val apiKey: String, val acquiredAt: Long)

    data class BorrowKey(val host: String, val apiKey: String)

    private val lastMainRouteSample = ConcurrentHashMap<String, LastMainRouteSample>()
    private val openLeases = ConcurrentHashMap<String, OpenLease>()
    private val transportFailureCooldown = ConcurrentHashMap<String, Long>() // host -> cool until ms
    private val borrowCount = ConcurrentHashMap<BorrowKey, Int>()
    private val rateLimitExcluded = ConcurrentHashMap<String, MutableSet<String>>() // apiKey -> host set

    /** Fingerprints whose borrow attempt has already been counted. */
    private val recordedAttemptFingerprints: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // -------------------------------------------------------------------------
    // Learning whitelist
    // -------------------------------------------------------------------------

    /**
     * 检查是否应进入学习模式。
     */
    fun shouldEnterLearning(
        apiKey: String,
        isPolling: Boolean,
        forceProviderActive: Boolean,
    ): Boolean {
        /**
         * The cheap flag and whitelist checks run first, so stale-sample cleanup happens only for
         * polling, whitelisted keys.
         */
        if (forceProviderActive) return false
        if (!isPolling) return false
        if (!OBDomainLearningWhitelist.contains(apiKey)) return false
        val last = lastMainRouteSample[apiKey] ?: return false
        /**
         * Boundaries are inclusive for freshness and strict for latency. Recorded at 10_000 and
         * checked at 40_000 gives an age of 30_000, which is still fresh. A latency of exactly
         * 2_000 does not trigger learning.
         */
        return if (clock() - last.recordedAt <= freshWindowMs) {
            last.latencyMs > learningPendingMs
        } else {
            // 超过 freshWindow：清除该 apiKey 的遗留状态。
            lastMainRouteSample.remove(apiKey, last)
            resetBorrowCountFor(apiKey)
            false
        }
    }

    /** 记录 apiKey 主路由的最新采样。 */
    fun observeMainRoute(apiKey: String, host: String, latencyMs: Long) {
        lastMainRouteSample[apiKey] = LastMainRouteSample(host, clock(), latencyMs)
    }

    // -------------------------------------------------------------------------
    // Lease management
    // -------------------------------------------------------------------------

    /**
     * 返回 fingerprint 已有的 lease；若没有则新建一个（并发时以先写入者为准）。
     */
    fun acquireLease(fingerprint: String, apiKey: String, host: String): OpenLease {
        cleanupExpiredLeasesIfNeeded()
        // An existing lease is returned as is, even when host or apiKey differ from this call.
        openLeases[fingerprint]?.let { return it }
        val lease = OpenLease(host, apiKey, clock())
        // If another thread stored a lease first, putIfAbsent returns it, so every caller for a
        // fingerprint gets the same lease.
        return openLeases.putIfAbsent(fingerprint, lease) ?: lease
    }

    /** Peek (read-only). */
    fun peekLease(fingerprint: String): OpenLease? = openLeases[fingerprint]

    fun peekLastMainRouteSample(apiKey: String): LastMainRouteSample? = lastMainRouteSample[apiKey]

    fun releaseLease(fingerprint: String) {
        openLeases.remove(fingerprint)
        recordedAttemptFingerprints.remove(fingerprint)
    }

    /**
     * 按 fingerprint 去重：同一 fingerprint 只计入一次 borrowCount。
     */
    fun recordBorrowAttempt(fingerprint: String, host: String, apiKey: String) {
        // Set.add returns false for a fingerprint already counted. Releasing or expiring the lease
        // forgets it, so a later attempt counts again.
        if (!recordedAttemptFingerprints.add(fingerprint)) return
        val key = BorrowKey(host, apiKey)
        borrowCount.merge(key, 1) { old, _ -> old + 1 }
    }

    // -------------------------------------------------------------------------
    // Borrow limit and rate-limit exclusion
    // -------------------------------------------------------------------------

    fun borrowCountFor(host: String, apiKey: String): Int =
        borrowCount[BorrowKey(host, apiKey)] ?: 0

    // With the default limit of 5, five recorded attempts reach the limit.
    fun hasReachedBorrowLimit(host: String, apiKey: String): Boolean =
        borrowCountFor(host, apiKey) >= borrowLimitPerHostPerApiKey

    /** 清除该 apiKey 的借用计数和限流排除集。 */
    fun resetBorrowCountFor(apiKey: String) {
        borrowCount.keys.removeAll { it.apiKey == apiKey }
        rateLimitExcluded.remove(apiKey)
    }

    fun isRateLimitExcluded(host: String, apiKey: String): Boolean =
        rateLimitExcluded[apiKey]?.contains(host) == true

    fun excludeForRateLimit(host: String, apiKey: String) {
        rateLimitExcluded.computeIfAbsent(apiKey) { ConcurrentHashMap.newKeySet() }.add(host)
    }

    // -------------------------------------------------------------------------
    // Transport cooldown
    // -------------------------------------------------------------------------

    fun isCooled(host: String): Boolean {
        val cooledUntil = transportFailureCooldown[host] ?: return false
        // Expired entries are not removed here. They stay until resetHost clears them.
        return cooledUntil > clock()
    }

    fun coolHostTransportFailure(host: String) {
        // Overwrites any earlier deadline, so each failure restarts the full cooldown.
        transportFailureCooldown[host] = clock() + transportFailCooldownMs
    }

    // -------------------------------------------------------------------------
    // Reset
    // -------------------------------------------------------------------------

    /** Reset all per-host state. */
    fun resetHost(host: String) {
        openLeases.entries.removeIf {
            if (it.value.borrowedHost == host) {
                // The fingerprint is dropped with its lease, so a new borrow for it is counted
                // again.
                recordedAttemptFingerprints.remove(it.key)
                true
            } else {
                false
            }
        }
        transportFailureCooldown.remove(host)
        borrowCount.keys.removeAll { it.host == host }
        // Empty host sets stay in the map.
        rateLimitExcluded.values.forEach { it.remove(host) }
        lastMainRouteSample.entries.removeIf { it.value.host == host }
    }

    /** Time of the last expired-lease sweep. */
    @Volatile
    private var lastLeaseCleanupAt = 0L

    /**
     * Removes leases older than [LEASE_EXPIRY_MS_DEFAULT], at most once per [LEASE_CLEANUP_INTERVAL_MS].
     */
    private fun cleanupExpiredLeasesIfNeeded() {
        val now = clock()
        // lastLeaseCleanupAt starts at 0, so the first call always sweeps. The check and the set
        // are not atomic, so concurrent callers may both sweep.
        if (now - lastLeaseCleanupAt < LEASE_CLEANUP_INTERVAL_MS) return
        lastLeaseCleanupAt = now
        val expiryMs = LEASE_EXPIRY_MS_DEFAULT
        // Expiry is strict. A lease acquired at 0 survives a sweep at 600_000 and is removed at
        // the next sweep, about 660_000. Sweeps run only from acquireLease.
        val expiredFingerprints = openLeases.entries.filter { (_, lease) ->
            now - lease.acquiredAt > expiryMs
        }.map { it.key }
        expiredFingerprints.forEach {
            openLeases.remove(it)
            recordedAttemptFingerprints.remove(it)
        }
    }

    companion object {
        const val FRESH_WINDOW_MS_DEFAULT: Long = 30_000L
        const val LEARNING_PENDING_MS_DEFAULT: Long = 2_000L
        const val TRANSPORT_FAIL_COOLDOWN_MS_DEFAULT: Long = 120_000L
        const val BORROW_LIMIT_PER_HOST_PER_APIKEY: Int = 5
        const val LEASE_CLEANUP_INTERVAL_MS: Long = 60_000L
        const val LEASE_EXPIRY_MS_DEFAULT: Long = 600_000L
    }
}
