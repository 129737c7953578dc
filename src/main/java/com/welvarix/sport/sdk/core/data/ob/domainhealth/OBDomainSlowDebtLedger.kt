/*
 * Tracks, per API group and host, the times of slow samples still owed and the current run of fast
 * samples. Every public method is synchronized on the ledger, so the map and its deques change
 * under one lock. expire runs only inside those methods.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * 慢债账本：按 (API 组, host) 记录轮询严格成功样本的慢债。
 * 耗时 ≥ [OBDomainHealthConfig.SLOW_DEBT_THRESHOLD_MS] 的样本记一笔债；连续
 * [OBDomainHealthConfig.SLOW_DEBT_FAST_OFFSET_STREAK] 个快样本抵掉最早的一笔；
 * 超过 [OBDomainHealthConfig.slowDebtRetention] 的债自动过期。
 */
class OBDomainSlowDebtLedger(
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    private class Entry {
        val slowSampleTimes = ArrayDeque<Long>()
        var fastStreak = 0
    }

    // Keyed by the pair, so one host carries separate debt in each group.
    private val entries = HashMap<Pair<OBDomainApiGroup, String>, Entry>()

    @Synchronized
    fun recordSample(group: OBDomainApiGroup, host: String, elapsedMs: Long) {
        val now = clock()
        val entry = entries.getOrPut(group to host) { Entry() }
        expire(entry, now)
        if (elapsedMs >= OBDomainHealthConfig.SLOW_DEBT_THRESHOLD_MS) {
            entry.slowSampleTimes.addLast(now)
            // A slow sample breaks the run, so only consecutive fast samples offset debt.
            entry.fastStreak = 0
        } else {
            entry.fastStreak++
            if (entry.fastStreak >= OBDomainHealthConfig.SLOW_DEBT_FAST_OFFSET_STREAK) {
                entry.fastStreak = 0
                // With no debt left, the run still restarts and nothing is banked.
                entry.slowSampleTimes.removeFirstOrNull()
            }
        }
    }

    /** 当前未过期的慢债笔数。 */
    @Synchronized
    fun debt(group: OBDomainApiGroup, host: String): Int {
        val entry = entries[group to host] ?: return 0
        expire(entry, clock())
        return entry.slowSampleTimes.size
    }

    @Synchronized
    fun reset(group: OBDomainApiGroup, host: String) {
        entries.remove(group to host)
    }

    @Synchronized
    fun resetAll() {
        entries.clear()
    }

    private fun expire(entry: Entry, now: Long) {
        val retentionMs = OBDomainHealthConfig.slowDebtRetention.inWholeMilliseconds
        // The comparison is strict, so a sample exactly one retention period old still counts.
        while (entry.slowSampleTimes.isNotEmpty() && now - entry.slowSampleTimes.first() > retentionMs) {
            entry.slowSampleTimes.removeFirst()
        }
    }
}
