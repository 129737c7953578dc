package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * 学习模式 slave 切换判定。
 *
 * 纯函数（不持有任何状态）：使用者提供窗口评分、当前激活域名、候选列表、判定阈值与时钟，
 * 即可得到"是否切换以及切换到哪台"。
 *
 * 成熟度下限：
 * - **数据驱动**：≥ `minSampleCount` 真实样本 + ≥ `minSuccessRate` + `lastSampleAt` 不陈旧，才能"发言"。
 */
class OBDomainPerfElector {

    data class Params(
        /** 候选参与最小样本数。 */
        val minSampleCount: Int,
        /** 候选参与最小成功率。 */
        val minSuccessRate: Double,
        /** 边际改善比例：候选 P95 ≤ slave P95 × (1 − ratio) 时允许切换（如 0.15 表示至少改善 15%）。 */
        val improvementRatio: Double,
        /** 边际改善绝对值（ms）：候选 P95 ≤ slave P95 − absMs 时允许切换（两条件任一）。 */
        val improvementAbsMs: Long,
        /** 样本陈旧阈值（ms）：`lastSampleAt < now − staleness` 视为旧样本，不纳入判定。 */
        val stalenessMs: Long,
    )

    /**
     * 评估是否应触发 slave 切换。
     *
     * @return 建议切换到的 slave host；当前 slave 样本不可用 / 当前 slave 已是最佳 / 候选样本不足 / 全部候选陈旧时为 null。
     */
    fun evaluate(
        group: OBDomainApiGroup,
        currentHost: String,
        eligibleCandidates: List<String>,
        windows: OBDomainPerfWindows,
        params: Params,
        nowMs: Long,
    ): String? {
        /**
         * A host takes part only with at least minSampleCount samples, a success rate of at least
         * minSuccessRate, and a last sample no older than stalenessMs. A host with no lastSampleAt
         * is never usable.
         */
        fun usableP95(host: String): Long? {
            if (windows.sampleCount(group, host) < params.minSampleCount) return null
            if (windows.successRate(group, host) < params.minSuccessRate) return null
            val last = windows.lastSampleAt(group, host) ?: return null
            if (nowMs - last > params.stalenessMs) return null
            return windows.p95(group, host)
        }

        /**
         * Without a usable P95 for the current host there is nothing to compare against, so no
         * switch is suggested.
         */
        val current = usableP95(currentHost) ?: return null

        var bestHost: String? = null
        /**
         * The MAX_VALUE start lets the first usable candidate win. The strict < keeps the earlier
         * candidate on equal P95.
         */
        var bestP95 = Long.MAX_VALUE
        for (candidate in eligibleCandidates) {
            if (candidate == currentHost) continue
            val p = usableP95(candidate) ?: continue
            if (p < bestP95) {
                bestP95 = p
                bestHost = candidate
            }
        }

        val candidate = bestHost ?: return null
        /**
         * Example: current 400 ms, ratio 0.15 needs ≤ 340 ms; absMs 50 needs ≤ 350 ms. A candidate
         * at 345 ms passes on the absolute rule alone.
         */
        val ratioOk = bestP95.toDouble() <= current.toDouble() * (1.0 - params.improvementRatio)
        val absOk = (current - bestP95) >= params.improvementAbsMs
        return if (ratioOk || absOk) candidate else null
    }
}
