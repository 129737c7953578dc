/*
 * Records the time of each host's latest failure and suspects a local network fault once enough
 * distinct hosts have failed within a sliding window. A success removes that host's entry, while
 * stale entries are skipped by the threshold check but stay in the map.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import java.util.concurrent.ConcurrentHashMap

class OBLocalNetworkSuspector(
    private val windowMs: Long = LOCAL_NETWORK_WINDOW_MS_DEFAULT,
    private val minDistinctHosts: Int = LOCAL_NETWORK_MIN_DISTINCT_HOSTS_DEFAULT,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    private val lastFailureAt = ConcurrentHashMap<String, Long>()

    fun onHostFailure(host: String) {
        lastFailureAt[host] = clock()
    }

    fun onHostSuccess(host: String) {
        lastFailureAt.remove(host)
    }

    fun activeFailingHostCount(): Int {
        val threshold = clock() - windowMs
        return lastFailureAt.values.count { it >= threshold }
    }

    fun isLocalNetworkSuspected(): Boolean {
        val threshold = clock() - windowMs
        var distinctHostCount = 0
        for ((_, lastFailedAt) in lastFailureAt) {
            if (lastFailedAt >= threshold) distinctHostCount += 1
            // The loop stops as soon as the minimum is reached. With the defaults, two hosts
            // failing within the last 30 s give true.
            if (distinctHostCount >= minDistinctHosts) return true
        }
        return false
    }

    internal fun clearAll() {
        lastFailureAt.clear()
    }

    companion object {
        const val LOCAL_NETWORK_WINDOW_MS_DEFAULT = 30_000L
        const val LOCAL_NETWORK_MIN_DISTINCT_HOSTS_DEFAULT = 2
    }
}
