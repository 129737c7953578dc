/*
 * Ranks candidate hosts for borrowing. Each host gets a tier, and hosts within the same tier are
 * sorted by ascending p95.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

object OBDomainBorrowCandidateOrder {

    private const val TIER_PAID = 0
    private const val TIER_SCORED = 1
    private const val TIER_UNSCORED = 2
    private const val TIER_COOLED = 3

    /**
     * Cooling is checked first, so a paid host that is also cooled lands in tier 3, not tier 0.
     */
    internal fun tier(
        host: String,
        paidHost: String?,
        hasScore: (String) -> Boolean,
        isCooled: (String) -> Boolean,
    ): Int = when {
        isCooled(host) -> TIER_COOLED
        host == paidHost -> TIER_PAID
        hasScore(host) -> TIER_SCORED
        else -> TIER_UNSCORED
    }

    /**
     * sortedWith is stable, so hosts with equal tier and p95 keep their input order. The lambdas
     * may be called several times for each host.
     */
    fun order(
        candidates: List<String>,
        paidHost: String?,
        p95Of: (String) -> Long,
        hasScore: (String) -> Boolean,
        isCooled: (String) -> Boolean,
    ): List<String> = candidates.sortedWith(
        compareBy<String> { tier(it, paidHost, hasScore, isCooled) }
            .thenBy { p95Of(it) },
    )
}
