/*
 * Picks the host for one request. The provider-active host (the supplier's value, or the fallback
 * when that is null or empty) is snapped onto the candidate list and returned at once for forced
 * requests. Otherwise, a stored route override becomes the effective host if it is still a
 * candidate and not quarantined. Only polling requests that carry a fingerprint may reuse an
 * existing lease or acquire a new borrowed host through exploreState; every other request gets the
 * effective host.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * 域名路由器（含成熟度感知版本）。
 *
 * 解析优先级：
 * 1. [forceProviderActive] = true → **绕过 `routeOverride` 与借流**，直接落到（经候选校验的）[providerActiveHostSupplier]。
 * 2. `(apiKey, now)` 命中 [OBDomainHealthStore.readRouteOverride] 且在候选内、未被隔离 → 用之。
 * 3. 借流 lease 复用：同 [fingerprint] 已有 lease → 短路复用。
 * 4. 借流抢占判定 `shouldEnterLearning(apiKey, hasBlackHole, isPromotionDue)`：满足则按
 *    [OBDomainBorrowCandidateOrder] 排序后选第一个可用备选落 lease 返回。
 *    **仅在轮询 apiKey 上触发**。
 * 5. 默认返回 routeOverride 或 providerActive。
 *
 * 本路由器只读 store，不写健康状态。
 */
class OBDomainResolver(
    private val providerActiveHostSupplier: () -> String?,
    private val fallbackHostSupplier: () -> String,
    private val store: OBDomainHealthStore,
    private val exploreState: OBDomainExploreState = OBDomainExploreState(),
    private val candidatesSupplier: () -> List<String> = { emptyList() },
    private val isHostQuarantined: (String) -> Boolean = { false },
    private val preferredHostSupplier: () -> String? = { null },
    /** 该域名当前 P95（借流候选排序用）。 */
    private val perfP95Supplier: (group: OBDomainApiGroup, host: String) -> Long = { _, _ -> 0L },
    /**
     * 当前**已被熔断标记**的主域名 host——借流抢占会跳过这些域名。
     */
    private val isPrimaryCoolingHost: (host: String) -> Boolean = { false },
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // Returns null only for an empty list; otherwise it keeps the host if it is listed and
    // substitutes the first candidate if not, so host c with candidates [a, b] yields a.
    private fun validHostOrNull(host: String, candidates: List<String>): String? {
        if (candidates.isEmpty()) return null
        return if (host in candidates) {
            host
        } else {
            candidates.first()
        }
    }

    fun resolve(
        apiKey: String,
        forceProviderActive: Boolean,
        isPolling: Boolean = false,
        fingerprint: String? = null,
    ): String {
        val providerActive = providerActiveHostSupplier()
            ?.takeIf { it.isNotEmpty() }
            ?: fallbackHostSupplier()
        val group = OBDomainApiGroup.of(apiKey)
        val preferred = preferredHostSupplier()?.takeIf { it.isNotEmpty() }
        val candidates = candidatesSupplier()
        // With no candidates, the unchecked provider-active host is used as it is.
        val providerActiveForApi = validHostOrNull(providerActive, candidates) ?: providerActive
        if (forceProviderActive) return providerActiveForApi
        val now = clock()
        var effective = store.readRouteOverride(group, now)
            ?.takeIf { it in candidates }
            ?.takeUnless { isHostQuarantined(it) }
            ?: providerActiveForApi

        // An existing lease for this fingerprint wins over the effective host and skips the
        // learning check, so repeated polls keep the same borrowed host for as long as the lease
        // exists.
        if (isPolling && fingerprint != null) {
            exploreState.peekLease(fingerprint)?.let {
                OBDomainPoolLog.d(
                    "LEARNING",
                    "借流 lease 复用: apiKey=$apiKey host=${it.borrowedHost} fp=$fingerprint",
                )
                return it.borrowedHost
            }
        }
        // shouldEnterLearning is asked with forceProviderActive false, because forced requests
        // have already returned above.
        if (
            isPolling &&
            fingerprint != null &&
            exploreState.shouldEnterLearning(apiKey, isPolling = true, forceProviderActive = false)
        ) {
            // Candidates are ordered with the preferred host passed as paidHost and with p95
            // lookups, where a p95 of 0 counts as having no score. The first host that differs
            // from both the effective and the provider-active host and passes the cooling,
            // rate-limit, borrow-limit, quarantine and primary-cooling checks is borrowed.
            val borrow = OBDomainBorrowCandidateOrder.order(
                candidates = candidates,
                paidHost = preferred,
                p95Of = { perfP95Supplier(group, it) },
                hasScore = { perfP95Supplier(group, it) > 0L },
                isCooled = { exploreState.isCooled(it) },
            ).firstOrNull { host ->
                host != effective &&
                    host != providerActiveForApi &&
                    !exploreState.isCooled(host) &&
                    !exploreState.isRateLimitExcluded(host, apiKey) &&
                    !exploreState.hasReachedBorrowLimit(host, apiKey) &&
                    // 排除被隔离的域名。
                    !isHostQuarantined(host) &&
                    // 排除**当前已被熔断标记**的主域名。
                    !isPrimaryCoolingHost(host)
            }
            // Both outcomes are logged at warn level; when no host can be borrowed, the method
            // falls through to effective.
            if (borrow != null) {
                val lease = exploreState.acquireLease(fingerprint, apiKey, borrow)
                // 命中借流：记录该 apiKey 所走的借流域名。
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流抢占: apiKey=$apiKey 借流域名=${lease.borrowedHost} " +
                        "fp=$fingerprint activeForApiKey=$effective",
                )
                return lease.borrowedHost
            } else {
                // 满足进入学习条件但无可用备选，落回 effective。
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流跳过: shouldEnterLearning 满足但无可用备选 apiKey=$apiKey " +
                        "activeForApiKey=$effective candidatesCount=${candidates.size}",
                )
            }
        }
        return effective
    }
}
