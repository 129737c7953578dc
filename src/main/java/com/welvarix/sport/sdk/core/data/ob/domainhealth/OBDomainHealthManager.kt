/*
 * Keeps a pool of candidate hosts for business requests and decides which host serves them. It
 * seeds the pool from a token and probes candidates to admit an active host. It then reacts to
 * request outcomes (success, hard transport failure, HTTP unavailable, soft score) by promoting
 * another host, writing a per-apiGroup route override, or demoting an emergency primary host.
 * Seeding has two steps: the synchronized seedCandidatesFromToken or setPrimaryDomain returns a
 * SeedSnapshot stamped with a generation, and the suspending admitSeededCandidates commits its
 * probe winner only if that generation and the candidate list are still current. In-memory state
 * lives in volatile fields and concurrent maps, and the store holds the persisted pool, hosts,
 * route overrides and tombstones.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.HostScore
import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.TransportFailureKind
import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.wilsonLowerBound
import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.wilsonUpperBound
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * OB 域名健康主入口 — 实现 [OBDomainRouting] 给业务请求用,
 * 同时提供 token seed / admission 探针 / 应急域名 / 候选池访问.
 *
 * **线程模型**: 可变状态走 `Volatile` + `ConcurrentHashMap`,
 * 候选池复水 / token seed / setPrimaryDomain 加 `synchronized` 串行化.
 *
 * **依赖注入点**:
 *  - [OBDomainHealthStore]:         持久化抽象
 *  - [OBProbeService]:             探针抽象
 *  - [baseUrlWriter]:              写当前生效 host
 *  - [baseUrlReader]:              读当前生效 host
 *  - [clock]:                      测试注入虚拟时间
 */
class OBDomainHealthManager(
    private val store: OBDomainHealthStore,
    internal val probeService: OBProbeService,
    /** 写当前 active host. */
    private val baseUrlWriter: (String) -> Unit,
    /** 读当前 active host (用于清理旧 active host 状态). */
    private val baseUrlReader: () -> String,
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val onRouteOverrideWritten: (OBDomainApiGroup) -> Unit = {},
    /** 主域主动降级通知, 用于启动应急主域 poller. */
    private val onPrimaryFiveXxDemoted: () -> Unit = {},
    /** 候选 host 过时时清空该 host 的本地全局状态. */
    private val onHostObsolete: (String) -> Unit = {},
    /** 本机网络可疑检测. */
    private val suspector: OBLocalNetworkSuspector = OBLocalNetworkSuspector(clock = clock),
    /** 慢债账本; null 时跳过慢债逻辑. */
    private val slowDebtLedger: OBDomainSlowDebtLedger? = null,
    /** 慢请求性能窗口; null 时跳过慢债切换评估. */
    private val perfWindows: OBDomainPerfWindows? = null,
    private val perfElector: OBDomainPerfElector = OBDomainPerfElector(),
    private val perfElectorParams: OBDomainPerfElector.Params = OBDomainPerfElector.Params(
        5,
        0.95,
        0.2,
        150L,
        OBDomainHealthConfig.perfSampleStaleness.inWholeMilliseconds
    ),
    /** HTTP 不可用状态桶: route / provider 应急判定与健康记录. */
    private val emergencyBucket: OBDomainEmergencyStatusBucket = OBDomainEmergencyStatusBucket(clock)
) : OBDomainRouting {

    // NONE means the primary is not demoted. FIVE_XX comes from a 5xx on the preferred primary, a
    // failed admission probe of the primary, or switching to a new primary. HTTP_UNAVAILABLE comes
    // from a provider-level promotion away from the primary. Any value other than NONE makes
    // isPrimaryDomainHealthy require a completed recovery observation.
    enum class PrimaryDemoteReason { NONE, FIVE_XX, HTTP_UNAVAILABLE }

    // generation is the value of seedGeneration when the snapshot was taken, and candidates is the
    // list written to candidatesState at that moment. isCurrentSeed needs both to still match
    // before admission may commit.
    data class SeedSnapshot(
        val generation: Long,
        val candidates: List<String>
    )

    // Data-class equality, so failures with the same apiKey, host and kind share one 500 ms dedupe
    // slot.
    data class DedupeKey(val apiKey: String, val host: String, val kind: TransportFailureKind)

    // The emergency primary set by setPrimaryDomain, or null. withPrimaryFirst puts it at the head
    // of the pool, and preferredHost returns it ahead of lastApiDomain while it is not tombstoned.
    @Volatile private var primaryDomainState: String? = null
    // Clock time until which the primary is excluded from admission, backup selection and health
    // checks; 0 means no cooldown. Demotions extend it with maxOf, so a later demotion never
    // shortens an existing cooldown.
    @Volatile private var primaryGlobalCooldownUntil: Long = 0L
    // 0 means no observation is running. It is set on the first business success after the
    // cooldown while the primary is demoted. isPrimaryDomainHealthy clears the demotion once
    // primaryRecoveryObservationTtl has passed since this time.
    @Volatile private var primaryRecoveryObservingSince: Long = 0L
    // Written by the demote paths and reset to NONE whenever the primary is confirmed, cleared or
    // wins admission.
    @Volatile private var primaryDemoteReason: PrimaryDemoteReason = PrimaryDemoteReason.NONE
    // In-memory active host. providerActiveHost falls back to the store and then to baseUrlReader
    // when this is null.
    @Volatile private var providerActiveHostState: String? = null
    // Normalized apiDomain from the latest token seed, or null when that value was missing or not
    // acceptable to candidateSet. It serves as the fallback preferred host and the fallback forced
    // target.
    @Volatile private var lastApiDomain: String? = null
    // Ordered pool used for routing, with the primary first when one is set. Replacing it also
    // makes in-flight SeedSnapshots stale through isCurrentSeed.
    @Volatile private var candidatesState: List<String> = emptyList()
    // Set before the store is read, so an empty persisted pool is read only once and not on every
    // candidates() call.
    @Volatile private var candidatesRehydrated = false
    // The raw list parsed from the token, without the primary. setPrimaryDomain rebuilds
    // candidatesState from it whenever the primary changes.
    @Volatile private var tokenCandidatesState: List<String> = emptyList()
    // Same one-shot flag for tokenCandidatesState; seedCandidatesFromToken sets it directly so an
    // older stored list cannot overwrite a fresh seed.
    @Volatile private var tokenCandidatesRehydrated = false
    /** 每 apiGroup 的 paid soft cooldown 截止时刻. */
    private val paidSoftCooldownUntil = java.util.concurrent.ConcurrentHashMap<OBDomainApiGroup, Long>()
    /** 每 seed/preferred switch 递增; 旧 seed 不得写入已切走的 host 候选. */
    @Volatile private var seedGeneration: Long = 0L

    // Per-host success and failure record, created lazily by scoreOf. It feeds the Wilson bounds
    // used to rank and gate hosts. A host with no entry ranks at lower bound 0.0 and upper bound
    // 1.0.
    private val hostScores = ConcurrentHashMap<String, HostScore>()
    // Timestamps of recent hard failures per host, capped at 8 entries and removed as a whole on
    // any success. While a deque exists and is non-empty, isHostFailureHealthy reports the host
    // unhealthy. Each deque is read and written only while holding its own lock.
    private val failureStreaks = ConcurrentHashMap<String, ArrayDeque<Long>>()
    // Last failure timestamp that was not merged, per key. Entries are dropped only when their
    // host becomes obsolete.
    private val lastFailureDedupeAt = ConcurrentHashMap<DedupeKey, Long>()
    // Time of the last emitted success event per host, used for the 30 s throttle in
    // maybeEmitSuccessOutcome.
    private val lastSuccessEmitAt = ConcurrentHashMap<String, Long>()

    // Parses and normalizes the token's domain strings and judges whether a single host is
    // acceptable.
    private val candidateSet = OBDomainCandidateSet()

    /**
     * 候选池仅在内存为空时从持久层复水; 已复水后标记, 避免空候选反复回读.
     */
    private fun rehydrateCandidatesFromStore() {
        synchronized(this) {
            // The flag is set before the store is read, so this body runs at most once even when
            // the store returns nothing.
            if (candidatesRehydrated) return
            candidatesRehydrated = true
            // The token baseline is loaded under the same reentrant monitor, so rebuilding the
            // pool from token candidates later does not see an unloaded baseline.
            rehydrateTokenCandidatesFromStore()
            // A pool already set in memory, for example by a seed, wins over the persisted one.
            if (candidatesState.isNotEmpty()) return
            val stored = store.readCandidates()
            if (stored.isNotEmpty()) candidatesState = stored
        }
    }

    // Mirrors rehydrateCandidatesFromStore for the token list; it runs at most once and never
    // replaces a non-empty in-memory list.
    private fun rehydrateTokenCandidatesFromStore() {
        synchronized(this) {
            if (tokenCandidatesRehydrated) return
            tokenCandidatesRehydrated = true
            if (tokenCandidatesState.isNotEmpty()) return
            val stored = store.readTokenCandidates()
            if (stored.isNotEmpty()) tokenCandidatesState = stored
        }
    }

    /**
     * 入口: token 注入候选池.
     *  1. 全量替换候选池, 清理不再保留的 host 状态
     *  2. 同步 lastApiDomain
     *  3. 清 route override / 慢债账本 / paid cooldown
     *  4. 触发一次 admission
     */
    suspend fun seedFromToken(apiDomain: String?, apiDomainList: String?) {
        // A null snapshot means the seeded pool was empty, so nothing is probed. The synchronized
        // seeding step finishes before this suspending probe step starts, so the monitor is not
        // held across probes.
        val seeded = seedCandidatesFromToken(apiDomain, apiDomainList) ?: return
        admitSeededCandidates(seeded)
    }

    @Synchronized
    fun seedCandidatesFromToken(apiDomain: String?, apiDomainList: String?): SeedSnapshot? {
        // Bumping the generation first makes every earlier snapshot stale, even one whose
        // candidate list happens to be equal to the new one.
        val generation = ++seedGeneration
        val seeded = candidateSet.parse(apiDomain, apiDomainList)
        // The raw token list is persisted and marked loaded before the pool is rebuilt, so a later
        // rehydrate cannot replace it with an older stored list.
        tokenCandidatesState = seeded
        store.writeTokenCandidates(seeded)
        tokenCandidatesRehydrated = true
        // Example: primary p and seeded [a, p, b] give [p, a, b]; the LinkedHashSet drops the
        // duplicate p.
        val ordered = withPrimaryFirst(seeded)
        // Must run while candidatesState still holds the old pool, because it finds hosts leaving
        // the pool by comparing the old in-memory and stored lists with the new one.
        clearObsoleteHostsForSeed(ordered)
        candidatesState = ordered
        store.writeCandidates(ordered)
        // Only an acceptable apiDomain is kept, and in normalized form; otherwise lastApiDomain
        // becomes null for this seed.
        val boundary = apiDomain?.takeIf { candidateSet.isAcceptable(it) }?.let { candidateSet.normalize(it) }
        lastApiDomain = boundary
        // While a primary is set, the persisted preferred host keeps the value setPrimaryDomain
        // wrote.
        if (primaryDomainState == null) {
            store.writePreferredHost(lastApiDomain)
        }
        // A new token resets all per-group routing state: route overrides, slow debt for every
        // group and host, and paid soft cooldowns.
        clearAllRouteOverridesForSeed()
        slowDebtLedger?.resetAll()
        if (paidSoftCooldownUntil.isNotEmpty()) {
            paidSoftCooldownUntil.clear()
            OBDomainPoolLog.w("PAID_SOFT_COOLDOWN_CLEAR", "新 token seed 清 paid cooldown")
            OBDomainViewerSink.emit("PAID_SOFT_COOLDOWN_CLEAR", mapOf("reason" to "token-seed"))
        }
        OBDomainPoolLog.w("SEED", "token 候选注入: count=${ordered.size} hosts=$ordered lastApiDomain=$lastApiDomain")
        OBDomainViewerSink.emit(
            "COLD_BOOTSTRAP_PLANNED",
            mapOf("hostsInOrderDisplayed" to ordered, "candidatesCount" to ordered.size)
        )
        // The pool and lastApiDomain are already updated and persisted at this point; only
        // admission is skipped. The list can be empty only when no primary is set and the token
        // produced no candidates.
        if (ordered.isEmpty()) {
            OBDomainPoolLog.w("SEED", "候选为空, 跳过 admission")
            return null
        }
        return SeedSnapshot(generation, ordered)
    }

    suspend fun admitSeededCandidates(snapshot: SeedSnapshot) {
        // Checked before probing and again after, because admit suspends and a newer seed or
        // primary switch may happen in between; a stale result is discarded without writing
        // anything.
        if (!isCurrentSeed(snapshot)) return
        // Puts the stored last-known-good and provider hosts ahead of the rest, so recently
        // working hosts are probed first.
        val ordered = orderCandidates(snapshot.candidates)
        val winner = admit(ordered)
        if (!isCurrentSeed(snapshot)) return
        // With no winner, the existing active host and baseUrl stay as they are.
        if (winner == null) {
            OBDomainPoolLog.w("SEED", "admission 全部探针失败, 无 active host: ordered=$ordered")
            OBDomainViewerSink.emit(
                "ADMISSION_REJECTED",
                mapOf("rejectionReason" to "all-probes-failed", "candidatesCount" to snapshot.candidates.size)
            )
            return
        }
        // Commit order: memory, persisted provider, last-known-good, then the live base URL.
        providerActiveHostState = winner
        store.writeProviderActiveHost(winner)
        store.writeLastKnownGoodHost(winner)
        baseUrlWriter(winner)
        // A probe win by the primary counts as full recovery, so demotion, cooldown and
        // observation are all cleared at once.
        if (winner == primaryDomainState) {
            primaryDemoteReason = PrimaryDemoteReason.NONE
            primaryGlobalCooldownUntil = 0L
            primaryRecoveryObservingSince = 0L
        }
        OBDomainPoolLog.w("SEED", "admission 完成, active host 已切换: active=$winner")
        OBDomainViewerSink.emit(
            "ADMISSION_COMMITTED",
            mapOf("host" to winner, "admittedHostsCount" to 1, "candidatesCount" to snapshot.candidates.size)
        )
    }

    private fun isCurrentSeed(seeded: SeedSnapshot): Boolean {
        // The list is compared by content, so an unchanged pool rebuilt as a new list instance
        // still counts as current.
        return seeded.generation == seedGeneration && candidatesState == seeded.candidates
    }

    private fun withPrimaryFirst(candidates: List<String>): List<String> {
        // With no primary, the list is returned unchanged.
        val primary = primaryDomainState ?: return candidates
        return LinkedHashSet<String>().apply {
            add(primary)
            addAll(candidates)
        }.toList()
    }

    // Only groups for which readRouteOverride returns a host at the current clock are cleared and
    // counted, and the log and event fire only when at least one group was cleared.
    private fun clearAllRouteOverridesForSeed() {
        var cleared = 0
        OBDomainApiGroup.values().forEach { group ->
            if (store.readRouteOverride(group, clock()) != null) {
                store.clearRouteOverride(group)
                cleared += 1
            }
        }
        if (cleared > 0) {
            OBDomainPoolLog.w("ROUTE_OVERRIDE_CLEARED", "新 token seed 清旧 route override: groups=$cleared")
            OBDomainViewerSink.emit(
                "ROUTE_OVERRIDE_CLEARED",
                mapOf("routeOverrideClearReason" to "token-seed", "clearedGroupsCount" to cleared)
            )
        }
    }

    private fun clearObsoleteHostsForSeed(retainedCandidates: List<String>) {
        // The retained set is the new pool plus the primary, so a primary that is absent from the
        // token list is never treated as obsolete.
        val retained = HashSet(retainedCandidates)
        primaryDomainState?.let { retained.add(it) }
        val activeProvider = providerActiveHostState
        val storedProvider = store.readProviderActiveHost()
        // Collects every host this manager has pointed at, from the old pool, the stored pool, the
        // memory and stored provider and the live base URL, then removes the retained ones.
        // Example: old pool [a, b], new pool [b, c], base URL a gives obsolete {a}.
        val obsolete = LinkedHashSet<String>().apply {
            addAll(candidatesState)
            addAll(store.readCandidates())
            activeProvider?.let { add(it) }
            storedProvider?.let { add(it) }
            baseUrlReader().takeIf { it.isNotEmpty() }?.let { add(it) }
            removeAll(retained)
        }
        // Nothing to do when no host is leaving and the provider, if any, stays in the retained
        // set.
        if (obsolete.isEmpty() && providerStillValid(activeProvider, storedProvider, retained)) return

        obsolete.forEach { clearObsoleteHostState(it) }
        // Uses the provider values captured before the loop above, which may already have nulled
        // them; writing null again has the same effect.
        if (!providerStillValid(activeProvider, storedProvider, retained)) {
            providerActiveHostState = null
            store.writeProviderActiveHost(null)
            OBDomainPoolLog.w(
                "SEED",
                "旧 active provider 不在新候选且非应急, 清空 provider: inMemory=$activeProvider store=$storedProvider"
            )
            OBDomainViewerSink.emit(
                "PROVIDER_ACTIVE_HOST_CLEARED",
                mapOf("reason" to "token-seed-obsolete", "obsoleteHosts" to obsolete.toList())
            )
        }
    }

    private fun providerStillValid(inMemory: String?, stored: String?, retained: Set<String>): Boolean {
        // Having no provider at all counts as valid. Otherwise the in-memory value takes
        // precedence over the stored one.
        val value = inMemory ?: stored ?: return true
        return value in retained
    }

    // Drops all per-host state for a host that left the pool: score, streak, success throttle,
    // dedupe keys, per-group perf windows and slow debt, route overrides that point at it, its
    // hard tombstone, and any last-known-good or provider pointer to it. onHostObsolete runs last.
    // With the tombstone gone, the host starts unquarantined if a later seed brings it back.
    private fun clearObsoleteHostState(host: String) {
        hostScores.remove(host)
        failureStreaks.remove(host)
        lastSuccessEmitAt.remove(host)
        // Removes the host's dedupe keys for every apiKey and every failure kind.
        lastFailureDedupeAt.keys.removeAll { it.host == host }
        perfWindows?.let { windows ->
            OBDomainApiGroup.values().forEach { group -> windows.reset(group, host) }
        }
        slowDebtLedger?.let { ledger ->
            OBDomainApiGroup.values().forEach { group -> ledger.reset(group, host) }
        }
        clearRouteOverridesTargeting(host)
        store.clearHardTombstone(host)
        if (store.readLastKnownGoodHost() == host) {
            store.writeLastKnownGoodHost(null)
        }
        if (providerActiveHostState == host) {
            providerActiveHostState = null
        }
        if (store.readProviderActiveHost() == host) {
            store.writeProviderActiveHost(null)
        }
        onHostObsolete(host)
        OBDomainPoolLog.w("SEED", "过时 host 状态清理: host=$host")
        OBDomainViewerSink.emit(
            "OBSOLETE_HOST_CLEARED",
            mapOf("host" to host, "reason" to "token-seed")
        )
    }

    fun candidates(): List<String> {
        // Loads from the store lazily, and only once, when memory is empty.
        if (candidatesState.isEmpty() && !candidatesRehydrated) rehydrateCandidatesFromStore()
        return candidatesState
    }

    /** 仅读内存中的应急主域. */
    internal fun currentPrimaryDomain(): String? = primaryDomainState

    // Test-only views of the primary state.
    internal fun primaryDemoteReasonForTest(): PrimaryDemoteReason = primaryDemoteReason

    internal fun primaryDomainStateForTest(): String? = currentPrimaryDomain()

    /**
     * 设置应急主域:
     *  - 空值 → 清除主域, 按 token 候选重建候选池并清理过时 host
     *  - 与当前 active host 相同且未隔离 → 直接确认, 候选池主域排首位
     *  - 其它 → 切换主域, 返回新的 [SeedSnapshot] 供调用方做 admission
     */
    @Synchronized
    fun setPrimaryDomain(host: String?): SeedSnapshot? {
        // Loaded first so every branch below sees the persisted token baseline after a restart.
        rehydrateTokenCandidatesFromStore()
        // Clear branch: demotion, cooldown and observation reset along with the primary itself.
        if (host.isNullOrEmpty()) {
            val oldPrimary = primaryDomainState
            primaryDomainState = null
            primaryDemoteReason = PrimaryDemoteReason.NONE
            primaryGlobalCooldownUntil = 0L
            primaryRecoveryObservingSince = 0L
            val baseline = tokenCandidatesState
            // Without a token baseline the primary is cleared but the pool and active host are
            // left untouched.
            if (baseline.isEmpty()) return null
            rehydrateCandidatesFromStore()
            val next = withPrimaryFirst(baseline)
            // Stale hosts are the current pool, the stored pool and the old primary, minus the
            // rebuilt pool; each one gets a full obsolete cleanup.
            val stale = LinkedHashSet<String>().apply {
                addAll(candidatesState)
                addAll(store.readCandidates())
                oldPrimary?.let { add(it) }
            }.filterNot { next.contains(it) }
            // No-op when there was no primary and the rebuilt pool equals the current one.
            if (oldPrimary == null && stale.isEmpty() && next == candidatesState) return null
            stale.forEach { clearObsoleteHostState(it) }
            candidatesState = next
            store.writeCandidates(next)
            store.writePreferredHost(lastApiDomain)
            // The active host is forced without a probe to the best alternative by Wilson lower
            // bound, excluding the old primary, with lastApiDomain as fallback. With no old
            // primary, the empty except value excludes nothing.
            val target = bestAlternativeHost(except = oldPrimary.orEmpty()) ?: lastApiDomain
            if (target != null) forceProviderActiveHost(target)
            return null
        }
        // Confirm branch: the requested host already serves traffic and is not tombstoned, so it
        // becomes primary with no demotion. No snapshot is returned because no admission is
        // needed. providerActiveHost may fall back to the current base URL here.
        if (host == providerActiveHost() && !isQuarantined(host)) {
            primaryDomainState = host
            primaryDemoteReason = PrimaryDemoteReason.NONE
            primaryGlobalCooldownUntil = 0L
            primaryRecoveryObservingSince = 0L
            // The raw token list is the baseline; without it, the current pool is used after
            // loading it from the store.
            val tokenCandidates = if (tokenCandidatesState.isNotEmpty()) {
                tokenCandidatesState
            } else {
                rehydrateCandidatesFromStore()
                candidatesState
            }
            val ordered = withPrimaryFirst(tokenCandidates)
            candidatesState = ordered
            store.writeCandidates(ordered)
            store.writePreferredHost(host)
            return null
        }
        // Switch branch: the new primary starts as FIVE_XX with no cooldown. Admission may probe
        // it at once, but isPrimaryDomainHealthy stays false until it wins admission or finishes a
        // recovery observation.
        val oldPrimary = primaryDomainState
        primaryDomainState = host
        // Setting the same primary again keeps its existing demotion and cooldown.
        if (host != oldPrimary) {
            primaryDemoteReason = PrimaryDemoteReason.FIVE_XX
            primaryGlobalCooldownUntil = 0L
            primaryRecoveryObservingSince = 0L
            // The old primary gets an obsolete cleanup only if the token list does not contain it.
            clearObsoleteOldPrimary(oldPrimary, host)
        }
        // The new generation invalidates any admission in flight; the caller is expected to pass
        // the returned snapshot to admitSeededCandidates.
        val generation = ++seedGeneration
        val tokenCandidates = if (tokenCandidatesState.isNotEmpty()) {
            tokenCandidatesState
        } else {
            rehydrateCandidatesFromStore()
            candidatesState
        }
        val ordered = withPrimaryFirst(tokenCandidates)
        candidatesState = ordered
        store.writeCandidates(ordered)
        store.writePreferredHost(host)
        return SeedSnapshot(generation, ordered)
    }

    // ────── OBDomainRouting 契约 ──────

    fun preferredHost(): String? {
        // 未隔离的应急主域 → lastApiDomain → 持久层首选 host.
        primaryDomainState?.let { p -> if (!isQuarantined(p)) return p }
        // Reached when there is no primary or the primary is tombstoned.
        lastApiDomain?.let { return it }
        return store.readPreferredHost()
    }

    /** 当前候选池 active host: 内存值 → 持久层 → 当前 baseUrl (空则 null). */
    fun providerActiveHost(): String? {
        // Memory first, then the store, then the live base URL.
        providerActiveHostState?.let { return it }
        store.readProviderActiveHost()?.let { return it }
        val base = baseUrlReader()
        // An empty base URL is reported as null.
        return base.ifEmpty { null }
    }

    // Public wrapper. A read may also clear an expired tombstone from the store.
    fun isHostQuarantined(host: String): Boolean = isQuarantined(host)

    override fun onSuccess(apiKey: String, host: String, latencyMs: Long) {
        // The apiGroup is derived from apiKey, and the success counts as health evidence for that
        // host and group in the emergency bucket.
        val group = OBDomainApiGroup.of(apiKey)
        emergencyBucket.recordHealthy(host, group)
        // 业务请求真实成功立刻清本机网络可疑判定.
        suspector.onHostSuccess(host)
        // Recording the latency-bearing success raises the host's Wilson bounds.
        val score = scoreOf(host)
        score.recordSuccess(latencyMs)
        // One success removes the whole hard-failure streak, so streak counts and
        // isHostFailureHealthy's streak check start over.
        failureStreaks.remove(host)
        // Runs before the route-override recovery below, and both act only when the host is the
        // preferred host.
        clearPaidSoftCooldownIfApplicable(group, host, "business-success")
        maybeEmitSuccessOutcome(apiKey, host, latencyMs)
        // 慢债已清零时撤销该组 route override.
        maybeRecoverPaidGroup(apiKey, host)
        // 应急域名业务成功 → 启动恢复观察.
        maybeStartPrimaryRecoveryObservation(host)
    }

    /**
     * 首选 host 成功且慢债为零 (或无慢债账本) 时清除该组 paid soft cooldown.
     */
    private fun clearPaidSoftCooldownIfApplicable(group: OBDomainApiGroup, host: String, reason: String) {
        // Only the preferred host's success clears a paid cooldown.
        if (host != preferredHost()) return
        val ledger = slowDebtLedger
        // Without a ledger the debt check is skipped; with one, any non-zero debt keeps the
        // cooldown in place.
        if (ledger != null && ledger.debt(group, host) != 0) return
        // A missing entry counts as 0, which means there is nothing to clear and no event is sent.
        val current = paidSoftCooldownUntil[group] ?: 0L
        if (current == 0L) return
        paidSoftCooldownUntil.remove(group)
        OBDomainPoolLog.w("PAID_SOFT_COOLDOWN_CLEAR", "paid cooldown 清除: group=${group.name} host=$host reason=$reason")
        OBDomainViewerSink.emit(
            "PAID_SOFT_COOLDOWN_CLEAR",
            mapOf("apiGroup" to group.name, "host" to host, "reason" to reason)
        )
    }

    override fun onHardSwitch(apiKey: String, host: String, latencyMs: Long, kind: TransportFailureKind) {
        // Every hard failure also lowers the host's score and its Wilson bounds.
        scoreOf(host).recordFailure(latencyMs)
        val now = clock()
        // One deque per host is created on first failure and shared by all later calls.
        val deque = failureStreaks.computeIfAbsent(host) { ArrayDeque() }
        // The deque keeps the newest 8 timestamps. span is newest minus oldest; for example
        // failures at 1000, 4000 and 9000 give streak 3 and span 8000. A single entry gives span
        // 0.
        val (streak, spanMs) = synchronized(deque) {
            deque.addLast(now)
            while (deque.size > 8) deque.removeFirst()
            val span = if (deque.size >= 2) deque.last() - deque.first() else 0L
            deque.size to span
        }
        // 业务请求传输失败只 promote 备选, 不写 tombstone.
        OBDomainPoolLog.w("HARDSWITCH",
            "业务请求传输级失败 (仅 promote 备选, 不写 tombstone): apiKey=$apiKey host=$host " +
                "kind=$kind latency=${latencyMs}ms streak=$streak span=${spanMs}ms")
        OBDomainViewerSink.emit(
            "OUTCOME_RECORDED",
            mapOf(
                "host" to host, "apiKey" to apiKey, "success" to false,
                "errorClass" to kind.toString(), "latencyMs" to latencyMs,
                "branch" to "transport", "source" to "BUSINESS_REQUEST",
                "streakCount" to streak, "streakSpanMs" to spanMs
            ) + scoreFields(apiKey, host)
        )
        // HTTP_5XX 时对应急域名做全局降级.
        if (kind == TransportFailureKind.HTTP_5XX) demotePrimaryForFiveXx(host)
        // Triggers a paid cooldown only after at least 3 streaked failures over the minimum span,
        // and only when the host is preferred.
        maybeTriggerPaidSoftCooldown(
            group = OBDomainApiGroup.of(apiKey),
            host = host,
            kind = kind,
            streakCount = streak,
            streakSpanMs = spanMs
        )
        // Runs on every hard failure, whichever host failed: the best non-quarantined other host
        // by Wilson lower bound becomes active without a probe.
        promoteNextAvailable(except = host)
    }

    override fun onHttpUnavailable(apiKey: String, host: String, status: Int, latencyMs: Long) {
        val group = OBDomainApiGroup.of(apiKey)
        // Every call is recorded first, whether or not a switch follows.
        emergencyBucket.recordUnavailable(host, group, status)
        OBDomainPoolLog.w("HTTP_UNAVAILABLE", "HTTP 不可用 outcome: apiKey=$apiKey host=$host status=$status latency=${latencyMs}ms")
        // 仅当 host 在该 apiGroup 桶达到应急阈值才继续决策.
        if (!emergencyBucket.routeEmergency(host, group)) return
        // Taken once so the event reports the counters that drove this decision.
        val snapshot = emergencyBucket.snapshot(host, group)
        // 同 apiGroup 全部 host 同类失败 → 视为 apiGlobal 问题, 不切单 host.
        if (emergencyBucket.isApiGroupUpstreamFailure(group)) {
            OBDomainPoolLog.w(
                "HTTP_UNAVAILABLE",
                "apiGroup 全部 host 同类失败, 标 apiGlobal 不切单 host: " +
                    "group=${group.name} host=$host status=$status"
            )
            emitHttpUnavailableDecision("SUPPRESSED_API_GLOBAL", group, host, snapshot, selectedBackup = null)
            return
        }
        // Needs recent healthy evidence in this group, which is stricter than the fast-retry
        // backup selection.
        val backup = selectFormalHttpUnavailableBackup(except = host, group = group)
        if (backup == null) {
            OBDomainPoolLog.w(
                "HTTP_UNAVAILABLE",
                "无健康备选证据, 仅记 degraded: group=${group.name} host=$host status=$status"
            )
            emitHttpUnavailableDecision("NO_VIABLE_CANDIDATE", group, host, snapshot, selectedBackup = null)
            return
        }
        // 决策优先级: provider 级优先于 route 级.
        if (emergencyBucket.providerEmergency(host)) {
            // THREE: provider 级失败 → 切全局 active host.
            promoteHttpUnavailableProvider(host, backup, status)
            emitHttpUnavailableDecision("THREE", group, host, snapshot, selectedBackup = backup)
        } else {
            // TWO: host 级失败 → 当前 group 的 routeOverride 改道.
            writeHttpUnavailableRouteOverride(group, host, backup, status)
            emitHttpUnavailableDecision("TWO", group, host, snapshot, selectedBackup = backup)
        }
    }

    // Ignores the call entirely: no score, streak, bucket or switch changes.
    override fun onNonRoutingFailure(apiKey: String, host: String, latencyMs: Long, classification: OBDomainFailureClassifier.Classification) {
        // 不影响健康评分, 不切换 host.
        return
    }

    /**
     * 软失败计分: host wilson 上界不高于 0.4 时为该 apiGroup 临时改道并启动 paid soft cooldown;
     * 其它可用候选全部确信坏时抑制改道.
     */
    override fun onSoftScore(apiKey: String, host: String, latencyMs: Long, kind: TransportFailureKind) {
        // The failure is scored before the bound is computed, so this call's failure already
        // lowers the upper bound. With few samples the Wilson upper bound stays high, so a reroute
        // takes repeated failures.
        val score = scoreOf(host)
        score.recordFailure(latencyMs)
        val upperBound = wilsonUpperBound(score.successCount().toLong(), score.sampleCount().toLong())
        if (upperBound > 0.4) {
            // 上界仍在阈值之上: softscore 暂不触发改道.
            return
        }
        // Reserves are the other candidates without a live tombstone.
        val reserves = candidates().filter { it != host && !isQuarantined(it) }
        // Hosts with no score count as upper bound 1.0, so one unscored reserve prevents the
        // circuit break. An empty reserve list is not a break; it falls through and
        // bestAlternativeHost returns null.
        val allReserveBad = reserves.isNotEmpty() && reserves.all { hostWilsonUpper(it) <= 0.4 }
        if (allReserveBad) {
            OBDomainPoolLog.w("SOFTSCORE", "系统性降级, 候选池全部确信坏, 抑制无效改道: from=$host group=${OBDomainApiGroup.of(apiKey).name}")
            OBDomainViewerSink.emit(
                "SOFTSCORE_CIRCUIT_BREAK",
                mapOf("host" to host, "apiGroup" to OBDomainApiGroup.of(apiKey).name, "branch" to "circuit-break") + scoreFields(apiKey, host)
            )
            return
        }
        // Best by Wilson lower bound; this silently returns when there is no alternative.
        val best = bestAlternativeHost(except = host) ?: return
        val group = OBDomainApiGroup.of(apiKey)
        val now = clock()
        val ttlMs = OBDomainHealthConfig.routeOverrideTtl.inWholeMilliseconds
        // The override expires at now plus routeOverrideTtl.
        store.writeRouteOverride(group, best, now + ttlMs)
        onRouteOverrideWritten(group)
        // Only takes effect when the failing host is the preferred host.
        applyPaidSoftCooldown(group, host, "softscore-reroute", mapOf("apiGroup" to group.name))
        OBDomainPoolLog.w("SOFTSCORE", "API group 失败置信上界低于阈值, 临时改道: " +
            "group=${group.name} from=$host to=$best wilsonUpper=$upperBound " +
            "samples=${score.sampleCount()} kind=$kind ttl=${OBDomainHealthConfig.routeOverrideTtl.inWholeMinutes}min")
        OBDomainViewerSink.emit(
            "SOFTSCORE_REROUTE",
            mapOf("apiGroup" to group.name, "host" to host, "newRouteOverrideHost" to best, "branch" to "softScore") + scoreFields(apiKey, host)
        )
    }

    /**
     * 该组性能窗口中 host 的样本数, 成功率与新鲜度均满足 [perfElectorParams] 时才视为可用.
     */
    private fun hasUsableGroupPerf(
        group: OBDomainApiGroup,
        host: String,
        windows: OBDomainPerfWindows,
        now: Long
    ): Boolean {
        // A host with no sample at all is unusable.
        val last = windows.lastSampleAt(group, host) ?: return false
        // Count, success rate and staleness thresholds all come from perfElectorParams.
        if (windows.sampleCount(group, host) < perfElectorParams.minSampleCount) return false
        if (windows.successRate(group, host) < perfElectorParams.minSuccessRate) return false
        return now - last <= perfElectorParams.stalenessMs
    }

    /**
     * 首选 host 业务成功且慢债为零时, 清除该组 route override 切回首选.
     */
    private fun maybeRecoverPaidGroup(apiKey: String, host: String) {
        // Only the preferred host's success can clear an override, and only when a ledger exists.
        if (host != preferredHost()) return
        val ledger = slowDebtLedger ?: return
        val group = OBDomainApiGroup.of(apiKey)
        // Clears the group's live override whatever host it points at, once the preferred host's
        // debt is zero.
        if (ledger.debt(group, host) == 0 && store.readRouteOverride(group, clock()) != null) {
            store.clearRouteOverride(group)
            OBDomainPoolLog.w("PAID_RECOVERY", "付费慢债清零, 切回付费: group=${group.name} host=$host")
            OBDomainViewerSink.emit(
                "ROUTE_OVERRIDE_CLEARED",
                mapOf("apiGroup" to group.name, "host" to host, "routeOverrideClearReason" to "paid-group-recovery")
            )
        }
    }

    // Backup for a one-off retry. It uses the same filters as the formal selection except the
    // recent-health evidence, and it switches nothing.
    fun fastRetryBackupHost(apiKey: String, currentHost: String): String? =
        selectHttpUnavailableBackup(except = currentHost, group = OBDomainApiGroup.of(apiKey))

    /** fast retry 备选仍返回应急状态码时同样记入 bucket. */
    fun onFastRetryFailure(apiKey: String, host: String, httpStatus: Int) {
        // Statuses outside EMERGENCY_HTTP_STATUS are not recorded.
        if (httpStatus !in OBDomainHealthConfig.EMERGENCY_HTTP_STATUS) return
        emergencyBucket.recordUnavailable(host, OBDomainApiGroup.of(apiKey), httpStatus)
        OBDomainPoolLog.w("HTTP_UNAVAILABLE",
            "fast retry 备选仍 HTTP 不可用, 记入 bucket: apiKey=$apiKey host=$host status=$httpStatus")
    }

    fun onFastRetrySuccess(apiKey: String, host: String) {
        // Health evidence of the same kind onSuccess records, which the formal backup selection
        // needs through recentlyHealthy.
        emergencyBucket.recordHealthy(host, OBDomainApiGroup.of(apiKey))
        OBDomainPoolLog.w("HTTP_UNAVAILABLE",
            "fast retry 备选成功, 记健康证据: apiKey=$apiKey host=$host")
    }

    private fun emitHttpUnavailableDecision(
        decision: String,
        group: OBDomainApiGroup,
        host: String,
        snapshot: OBDomainEmergencyStatusBucket.RouteEmergencySnapshot,
        selectedBackup: String?
    ) {
        // One event per decision. apiGlobalSuppressed is derived from the decision label.
        OBDomainViewerSink.emit(
            "HTTP_UNAVAILABLE_SWITCH",
            mapOf(
                "host" to host,
                "apiGroup" to group.name,
                "httpStatus" to snapshot.lastStatus,
                "statusFamily" to snapshot.statusFamily,
                "hits20s" to snapshot.hits20s,
                "hits60s" to snapshot.hits60s,
                "recentSampleCount" to snapshot.recentSampleCount,
                "recentHitRate" to snapshot.recentHitRate,
                "decision" to decision,
                "apiGlobalSuppressed" to (decision == "SUPPRESSED_API_GLOBAL"),
                "selectedBackup" to selectedBackup
            )
        )
    }

    /**
     * 候选池全部不可用时兜底: 清全局冷却并强切到应急域名 (无则 lastApiDomain).
     */
    fun forcePrimaryWhenAllDown() {
        // The cooldown is cleared even when no target exists. The demotion reason is kept, so
        // isPrimaryDomainHealthy still needs a recovery observation.
        primaryGlobalCooldownUntil = 0L
        // Target order is the primary, then lastApiDomain; with neither set nothing is switched.
        val target = primaryDomainState ?: lastApiDomain ?: return
        forceProviderActiveHost(target)
        OBDomainPoolLog.w("PRIMARY_ALL_DOWN", "全崩兜底强挂: host=$target")
    }

    /**
     * 强切全局 active host (写 provider/lastKnownGood/baseUrlWriter).
     */
    fun forceProviderActiveHost(host: String) {
        // Same writes as an admission commit but without a probe and without resetting primary
        // demotion.
        providerActiveHostState = host
        store.writeProviderActiveHost(host)
        store.writeLastKnownGoodHost(host)
        baseUrlWriter(host)
        OBDomainPoolLog.w("PRIMARY_POLL", "候选池全隔离, 应急强切: host=$host")
    }

    // ────── 探针路径初始 admission ──────

    /**
     * 对候选列表逐批探针, 出现成功即返用. 全部批次失败返 null.
     *  1. 首选 host 先单独探针
     *  2. 剔除已隔离 host 与冷却中的应急域名
     *  3. 每批 3 个并发探针; 批内有成功即停止
     */
    private suspend fun admit(ordered: List<String>): String? {
        // Each probe, whether the single preferred one or one in a batch, gets this timeout.
        val probeTimeoutMs = OBDomainHealthConfig.admissionProbeTimeout.inWholeMilliseconds
        admitPreferredFirst(ordered, probeTimeoutMs)?.let { return it }
        // A failed preferred probe leaves that host either tombstoned or cooling as primary, so
        // this filter keeps it out of the batches.
        val filtered = ordered.filter { !isQuarantined(it) && !isPrimaryCoolingHost(it) }
        if (filtered.isEmpty()) {
            OBDomainPoolLog.w("ADMIT", "所有候选均在隔离, admission 跳过: ordered=$ordered")
            OBDomainViewerSink.emit(
                "ADMISSION_REJECTED",
                mapOf("rejectionReason" to "all-quarantined", "candidatesCount" to ordered.size)
            )
            return null
        }
        // 每批 3 个并发探针
        filtered.chunked(3).forEachIndexed { batchIdx, batch ->
            val winner = admitBatch(batch, probeTimeoutMs)
            if (winner != null) {
                OBDomainPoolLog.w("ADMIT", "探针胜出: winner=$winner batch#${batchIdx + 1}=$batch")
                // Non-local return from admit out of the inline forEachIndexed.
                return winner
            }
            OBDomainPoolLog.w("ADMIT", "批次全部探针失败/超时: batch#${batchIdx + 1}=$batch timeout=${probeTimeoutMs}ms")
        }
        return null
    }

    private suspend fun admitPreferredFirst(ordered: List<String>, timeoutMs: Long): String? {
        // Skips the solo probe when there is no preferred host, it is outside the list, or it is
        // tombstoned.
        val preferred = preferredHost() ?: return null
        if (preferred !in ordered || isQuarantined(preferred)) return null
        if (isPrimaryCoolingHost(preferred)) return null
        // A timeout yields null and any other exception yields false; both count as failure.
        // CancellationException is rethrown so cancelling the caller still propagates.
        val ok = try {
            withTimeoutOrNull(timeoutMs) { probeService.probe(preferred) }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            false
        }
        if (ok == true) {
            OBDomainPoolLog.w("ADMIT", "首选域名探针通过, 直接定为 active: preferred=$preferred")
            return preferred
        }
        // Overrides that point at the failed preferred host are dropped on both failure paths
        // below.
        clearRouteOverridesTargeting(preferred)
        // 应急域名探针失败不写 hard tombstone; 进全局冷却并通知启动 poller.
        if (preferred == primaryDomainState) {
            primaryRecoveryObservingSince = 0L
            primaryDemoteReason = PrimaryDemoteReason.FIVE_XX
            // maxOf keeps any longer cooldown already set.
            primaryGlobalCooldownUntil = maxOf(
                primaryGlobalCooldownUntil,
                clock() + OBDomainHealthConfig.primaryFiveXxCooldown.inWholeMilliseconds
            )
            onPrimaryFiveXxDemoted()
            OBDomainPoolLog.w(
                "ADMIT",
                "应急域名探针失败, 永不 tombstone, 进 5min 冷却 + 启 poller: preferred=$preferred"
            )
            OBDomainViewerSink.emit(
                "PRIMARY_5XX_DEMOTE",
                mapOf("host" to preferred, "source" to "ADMISSION_PROBE")
            )
            return null
        }
        // 其它首选域名探针失败: 写 hard tombstone, TTL 到期自动恢复.
        val now = clock()
        // A non-primary preferred host is quarantined until now plus paidHardTombstoneTtl, after
        // which isQuarantined lifts it.
        store.writeHardTombstone(preferred, now + OBDomainHealthConfig.paidHardTombstoneTtl.inWholeMilliseconds)
        OBDomainPoolLog.w(
            "ADMIT",
            "付费首选域名探针失败, 暂入隔离待 TTL 到期恢复: preferred=$preferred " +
                "ttl=${OBDomainHealthConfig.paidHardTombstoneTtl.inWholeMinutes}min"
        )
        OBDomainViewerSink.emit(
            "OUTCOME_HARD_SWITCH",
            mapOf(
                "tombstonedHost" to preferred,
                "failureClass" to "admission-probe-failed",
                "source" to "ADMISSION_PROBE",
                "ttlMs" to OBDomainHealthConfig.paidHardTombstoneTtl.inWholeMilliseconds
            )
        )
        return null
    }

    private suspend fun admitBatch(batch: List<String>, timeoutMs: Long): String? = coroutineScope {
        val deferred = batch.map { host ->
            async {
                // Any exception or timeout counts as a failed probe.
                val result = runCatching { withTimeout(timeoutMs) { probeService.probe(host) } }
                    .getOrDefault(false)
                if (result) host else null
            }
        }
        var winner: String? = null
        try {
            // The loop body runs once: it awaits every probe in batch order and picks the first
            // success in list order, not the first to finish.
            while (deferred.isNotEmpty()) {
                val done = deferred.map { it.await() }
                winner = done.firstOrNull { it != null }
                break
            }
        } finally {
            // Cancels remaining probes if awaiting throws; after normal completion all are already
            // done.
            deferred.forEach { it.cancel() }
        }
        winner
    }

    // ────── 内部 ──────

    private fun isQuarantined(host: String): Boolean {
        // No stored expiry means the host is not quarantined.
        val expireAt = store.readHardTombstoneExpiresAt(host) ?: return false
        // TTL 到期时自动恢复域名, 同步清理持久层 tombstone.
        if (expireAt <= clock()) {
            store.clearHardTombstone(host)
            return false
        }
        return true
    }

    // Created on first use, so any host passed to a scoring method gains an entry.
    private fun scoreOf(host: String): HostScore = hostScores.getOrPut(host) { HostScore(20) }

    /** 撤销所有指向该 host 的 route override. */
    private fun clearRouteOverridesTargeting(host: String) {
        for (group in OBDomainApiGroup.values()) {
            // Clears only overrides whose live target at the current clock is this host.
            if (store.readRouteOverride(group, clock()) == host) {
                store.clearRouteOverride(group)
                OBDomainPoolLog.w("SWITCH", "host 隔离, 撤销指向它的改道: group=${group.name} host=$host")
                OBDomainViewerSink.emit(
                    "ROUTE_OVERRIDE_CLEARED",
                    mapOf("apiGroup" to group.name, "host" to host, "routeOverrideClearReason" to "host-tombstoned")
                )
            }
        }
    }

    /** 除 except 外未隔离候选中 host wilson 下界最高者. */
    private fun bestAlternativeHost(except: String): String? {
        // Unscored hosts rank at 0.0. maxByOrNull keeps the first maximum, so pool order breaks
        // ties.
        return candidates()
            .filter { it != except && !isQuarantined(it) }
            .maxByOrNull { hostWilsonLower(it) }
    }

    /** 写备选前的可用性闸门; HTTP 应急需要保守跳过冷却/emergency/低分 host. */
    private fun selectHttpUnavailableBackup(except: String, group: OBDomainApiGroup): String? {
        return candidates()
            .filter {
                // Excludes the failing host and any host that is tombstoned, is the cooling
                // primary, is itself in route emergency for this group, or fails
                // isHostFailureHealthy.
                it != except &&
                    !isQuarantined(it) &&
                    !isPrimaryCoolingHost(it) &&
                    !emergencyBucket.routeEmergency(it, group) &&
                    isHostFailureHealthy(it)
            }
            .maxByOrNull { hostWilsonLower(it) }
    }

    /** 同上, 另需该组近期健康证据. */
    private fun selectFormalHttpUnavailableBackup(except: String, group: OBDomainApiGroup): String? {
        return candidates()
            .filter {
                // The same gate plus recent healthy evidence for this group.
                it != except &&
                    !isQuarantined(it) &&
                    !isPrimaryCoolingHost(it) &&
                    !emergencyBucket.routeEmergency(it, group) &&
                    isHostFailureHealthy(it) &&
                    emergencyBucket.recentlyHealthy(it, group)
            }
            .maxByOrNull { hostWilsonLower(it) }
    }

    private fun writeHttpUnavailableRouteOverride(
        group: OBDomainApiGroup,
        fromHost: String,
        backup: String,
        status: Int
    ) {
        // The override expires at now plus routeOverrideTtl; onRouteOverrideWritten is told
        // afterwards.
        store.writeRouteOverride(
            group,
            backup,
            clock() + OBDomainHealthConfig.routeOverrideTtl.inWholeMilliseconds
        )
        onRouteOverrideWritten(group)
        OBDomainPoolLog.w("HTTP_UNAVAILABLE",
            "TWO 改路: group=${group.name} from=$fromHost to=$backup status=$status")
    }

    private fun promoteHttpUnavailableProvider(fromHost: String, backup: String, status: Int) {
        // Same active-host writes as an admission commit.
        providerActiveHostState = backup
        store.writeProviderActiveHost(backup)
        store.writeLastKnownGoodHost(backup)
        baseUrlWriter(backup)
        clearRouteOverridesTargeting(fromHost)
        // Demotes the primary only when it is the failing host; the cooldown is left as it is.
        if (fromHost == primaryDomainState) demotePrimaryForHttpUnavailable(fromHost)
        OBDomainPoolLog.w("HTTP_UNAVAILABLE",
            "THREE promote: from=$fromHost to=$backup status=$status")
    }

    private fun isRetryDedupe(apiKey: String, host: String, kind: TransportFailureKind): Boolean {
        val key = DedupeKey(apiKey, host, kind)
        val now = clock()
        val last = lastFailureDedupeAt[key]
        // Window of 500 ms from the last failure that was not merged. Example: failures at 1000,
        // 1400 and 1600 give record, merge, then record again at 1600, because a merged failure
        // does not move the reference time.
        if (last != null && now - last < 500L) {
            return true
        }
        lastFailureDedupeAt[key] = now
        return false
    }

    private fun promoteNextAvailable(except: String) {
        // Picks the best other host by Wilson lower bound; tombstoned hosts are excluded, but
        // cooling and streaked hosts are not.
        val best = bestAlternativeHost(except)
        if (best == null) {
            OBDomainPoolLog.w("SWITCH", "hard switch 失败, 无可用候选: except=$except candidates=${candidates()}")
            OBDomainViewerSink.emit(
                "HARD_SWITCH_FAILED",
                mapOf("host" to except, "rejectionReason" to "no-viable-candidate")
            )
            return
        }
        // Same four writes as the other switch paths, without a probe.
        providerActiveHostState = best
        store.writeProviderActiveHost(best)
        store.writeLastKnownGoodHost(best)
        baseUrlWriter(best)
        OBDomainPoolLog.w("SWITCH", "hard switch 完成: from=$except to=$best")
        OBDomainViewerSink.emit(
            "OUTCOME_HARD_SWITCH",
            mapOf(
                "host" to except, "promotedActiveHost" to best
            ) + scoreFields(null, except)
        )
    }

    /** 三项评分 (wilson 下界) 字段, 附在 viewer 事件上; 无 apiKey 时只给 host 全局分. */
    private fun scoreFields(apiKey: String?, host: String): Map<String, Double> {
        val out = mutableMapOf<String, Double>()
        // The host's overall score is always present; the per-group fields need an apiKey.
        out["hostGlobalScoreTotal"] = hostWilsonLower(host)
        if (apiKey == null) return out
        val group = OBDomainApiGroup.of(apiKey)
        // Per-group figures come from OBDomainHealth.perfWindows, not from the perfWindows
        // constructor parameter.
        val hostApi = OBDomainHealth.perfWindows
        out["hostApiScoreTotal"] = wilsonLowerBound(
            (hostApi.successCount(group, host)).toLong(), (hostApi.sampleCount(group, host)).toLong()
        )
        out["apiGlobalScoreTotal"] = wilsonLowerBound(
            hostApi.apiGroupSuccessCount(group).toLong(), hostApi.apiGroupSampleCount(group).toLong()
        )
        return out
    }

    private fun hostWilsonLower(host: String): Double {
        // An unscored host counts as lower bound 0.0, which is pessimistic for ranking.
        val s = hostScores[host] ?: return 0.0
        return wilsonLowerBound(s.successCount().toLong(), s.sampleCount().toLong())
    }

    private fun hostWilsonUpper(host: String): Double {
        // An unscored host counts as upper bound 1.0, so it never looks confidently bad.
        val s = hostScores[host] ?: return 1.0
        return wilsonUpperBound(s.successCount().toLong(), s.sampleCount().toLong())
    }

    // ────── 给外部用的查询 ──────

    /**
     * 记录业务失败; 返 true 表示调用方应跳过域名健康判定
     * (短时间窗内重复失败已合并, 或本机网络可疑).
     */
    fun recordBusinessFailureAndCheckSkip(apiKey: String, host: String, kind: TransportFailureKind): Boolean {
        // Merged failures return before reaching the suspector, so a burst of retries counts once
        // there.
        if (isRetryDedupe(apiKey, host, kind)) {
            OBDomainPoolLog.w("RETRY_DEDUPE", "短时间窗内重复失败合并: apiKey=$apiKey host=$host kind=$kind window=500ms")
            OBDomainViewerSink.emit(
                "RETRY_DEDUPE",
                mapOf("apiKey" to apiKey, "host" to host, "kind" to kind.toString())
            )
            return true
        }
        // The failure is recorded first, so this failure can itself tip the suspicion check.
        suspector.onHostFailure(host)
        if (suspector.isLocalNetworkSuspected()) {
            val failingHosts = suspector.activeFailingHostCount()
            OBDomainPoolLog.w("LOCAL_NETWORK_SUSPECTED", "本机网络可疑, 业务失败跳过域名健康判定: apiKey=$apiKey host=$host kind=$kind failingHosts=$failingHosts")
            OBDomainViewerSink.emit(
                "LOCAL_NETWORK_SUSPECTED",
                mapOf(
                    "apiKey" to apiKey,
                    "host" to host,
                    "kind" to kind.toString(),
                    "failingHostsCount" to suspector.activeFailingHostCount()
                )
            )
            return true
        }
        return false
    }

    /** 按 host 节流发送业务成功的 OUTCOME_RECORDED 事件. */
    private fun maybeEmitSuccessOutcome(apiKey: String, host: String, latencyMs: Long) {
        val now = clock()
        val last = lastSuccessEmitAt[host]
        // Example: successes at 0 s, 10 s and 31 s emit at 0 s and 31 s only, because the
        // reference time moves only when an event is sent.
        if (last != null && now - last < 30_000L) return  // 30s 节流
        lastSuccessEmitAt[host] = now
        OBDomainViewerSink.emit(
            "OUTCOME_RECORDED",
            mapOf("host" to host, "apiKey" to apiKey, "success" to true, "latencyMs" to latencyMs, "branch" to "transport") + scoreFields(apiKey, host)
        )
    }

    /**
     * 首选 host 慢债达阈值且该组性能样本可用时, 由 [perfElector] 选出备选并写 route override.
     */
    fun evaluateSlowDebtSwitch(group: OBDomainApiGroup, paidHost: String) {
        // Only the current preferred host can accumulate a switch-worthy debt, and both the ledger
        // and the perf windows must exist.
        if (paidHost != preferredHost()) return
        val ledger = slowDebtLedger ?: return
        val windows = perfWindows ?: return
        val debt = ledger.debt(group, paidHost)
        // Fewer than 3 units of debt never switch.
        if (debt < 3) return
        val now = clock()
        // The paid host itself needs usable perf data, so the elector compares like with like.
        if (!hasUsableGroupPerf(group, paidHost, windows, now)) return
        val candidates = candidates()
            .filterNot { it == paidHost || isQuarantined(it) }
            .filter { hasUsableGroupPerf(group, it, windows, now) }
        // A null result from the elector means no switch and no cooldown.
        val host = perfElector.evaluate(group, paidHost, candidates, windows, perfElectorParams, now) ?: return
        val ttlMs = OBDomainHealthConfig.routeOverrideTtl.inWholeMilliseconds
        store.writeRouteOverride(group, host, now + ttlMs)
        onRouteOverrideWritten(group)
        applyPaidSoftCooldown(group, paidHost, "slow-debt-switch", mapOf("debt" to debt, "newRouteOverrideHost" to host))
        OBDomainPoolLog.w("SLOW_DEBT_SWITCH", "慢债达阈值, 响应式切换: group=${group.name} from=$paidHost to=$host debt=$debt")
        OBDomainViewerSink.emit(
            "SLOW_DEBT_SWITCH",
            mapOf("apiGroup" to group.name, "host" to paidHost, "newRouteOverrideHost" to host, "debt" to debt, "ttlMs" to ttlMs)
        )
    }

    /** 应急域名降级且冷却已过时, 业务成功开始恢复观察. */
    private fun maybeStartPrimaryRecoveryObservation(host: String) {
        // Only a success on a demoted primary after its cooldown counts.
        if (host != primaryDomainState) return
        if (primaryDemoteReason == PrimaryDemoteReason.NONE) return
        val now = clock()
        if (now < primaryGlobalCooldownUntil) return
        // Only the first such success starts the clock; later successes do not restart it.
        if (primaryRecoveryObservingSince != 0L) return
        primaryRecoveryObservingSince = clock()
        OBDomainPoolLog.w("PRIMARY_RECOVERY", "应急域名业务成功, 启 10min 观察: host=$host")
    }

    fun isHostFailureHealthy(host: String): Boolean {
        // A live tombstone means unhealthy.
        if (isQuarantined(host)) return false
        val deque = failureStreaks[host]
        // Any recorded hard failure since the last success makes the host unhealthy.
        if (deque != null) {
            val hasContinuousFailures = synchronized(deque) {
                deque.isNotEmpty()
            }
            if (hasContinuousFailures) return false
        }
        val score = hostScores[host]
        // The raw success rate is compared, not a Wilson bound; an unscored host counts as 1.0 and
        // passes.
        return (score?.successRate() ?: 1.0) >= 0.4
    }

    private fun maybeTriggerPaidSoftCooldown(
        group: OBDomainApiGroup,
        host: String,
        kind: TransportFailureKind,
        streakCount: Int,
        streakSpanMs: Long
    ) {
        // Needs at least 3 failures in the last 8, spread over at least hardFailStreakMinSpan.
        if (streakCount < 3) return
        if (streakSpanMs < OBDomainHealthConfig.hardFailStreakMinSpan.inWholeMilliseconds) return
        applyPaidSoftCooldown(
            group = group,
            host = host,
            reason = "business-hardswitch",
            extraFields = mapOf("kind" to kind.toString(), "streakCount" to streakCount, "streakSpanMs" to streakSpanMs)
        )
    }

    private fun applyPaidSoftCooldown(group: OBDomainApiGroup, host: String, reason: String, extraFields: Map<String, Any?>) {
        // 仅对首选 host 生效; cooldown 期间 isPreferredHostHealthy 为 false.
        if (host != preferredHost()) return
        val ttlMs = OBDomainHealthConfig.paidSoftCooldownTtl.inWholeMilliseconds
        val now = clock()
        // merge keeps the later expiry, so overlapping triggers never shorten a cooldown.
        paidSoftCooldownUntil.merge(group, now + ttlMs) { a, b -> maxOf(a, b) }
        OBDomainPoolLog.w("PAID_SOFT_COOLDOWN", "paid degradation 进 soft cooldown 让 sticky 让位: " +
            "group=${group.name} host=$host reason=$reason ttl=${OBDomainHealthConfig.paidSoftCooldownTtl.inWholeMinutes}min")
        OBDomainViewerSink.emit(
            "PAID_SOFT_COOLDOWN",
            mapOf("apiGroup" to group.name, "host" to host, "reason" to reason, "ttlMs" to ttlMs) + extraFields
        )
    }

    /**
     * 排序优先级: lastKnownGoodHost > providerActiveHost > 其它候选 (保持原序).
     * 不在候选池内的 host 不参与排序.
     */
    private fun orderCandidates(candidates: List<String>): List<String> {
        // Stored hosts count only if they are in this list. Example: candidates [a, b, c],
        // last-known-good c and provider b give [c, b, a]; a host that is both appears once.
        val lastKnownGood = store.readLastKnownGoodHost()?.takeIf { it in candidates }
        val providerActive = store.readProviderActiveHost()?.takeIf { it in candidates }
        val priority = linkedSetOf<String>()
        lastKnownGood?.let { priority.add(it) }
        providerActive?.let { priority.add(it) }
        val rest = candidates.filter { it !in priority }
        return priority.toList() + rest
    }

    private fun clearObsoleteOldPrimary(oldPrimary: String?, newPrimary: String?) {
        // Nothing to do without an old primary or when it is unchanged.
        if (oldPrimary == null || oldPrimary == newPrimary) return
        // A host still in the token list stays in the pool, so its state is kept.
        if (oldPrimary in tokenCandidatesState) return
        clearObsoleteHostState(oldPrimary)
    }

    private fun demotePrimaryForFiveXx(failedHost: String) {
        // Acts only when the failed host is what preferredHost returns and a primary is set.
        if (failedHost != preferredHost() || primaryDomainState == null) return
        primaryDemoteReason = PrimaryDemoteReason.FIVE_XX
        primaryRecoveryObservingSince = 0L
        val until = clock() + OBDomainHealthConfig.primaryFiveXxCooldown.inWholeMilliseconds
        // maxOf keeps any longer cooldown.
        primaryGlobalCooldownUntil = maxOf(primaryGlobalCooldownUntil, until)
        OBDomainPoolLog.w("PRIMARY_5XX", "应急域名 5xx 全局降级: host=$failedHost until=$until")
        OBDomainViewerSink.emit(
            "PRIMARY_5XX_DEMOTE",
            mapOf("host" to failedHost, "untilMs" to until)
        )
        // The poller callback runs after the demotion state is set.
        onPrimaryFiveXxDemoted()
    }

    private fun demotePrimaryForHttpUnavailable(failedHost: String) {
        // Leaves the cooldown untouched, so the primary may stay eligible for probes and backups
        // while isPrimaryDomainHealthy reports it unhealthy.
        if (primaryDomainState == null) return
        primaryDemoteReason = PrimaryDemoteReason.HTTP_UNAVAILABLE
        primaryRecoveryObservingSince = 0L
        OBDomainPoolLog.w("HTTP_UNAVAILABLE", "应急域名 HTTP 不可用降级: host=$failedHost")
        onPrimaryFiveXxDemoted()
    }

    /** 应急域名且未过全局冷却 → true. */
    fun isPrimaryCoolingHost(host: String): Boolean =
        host == primaryDomainState && clock() < primaryGlobalCooldownUntil

    /** 全部候选不可用 (应急域名按 [isPrimaryDomainHealthy] 判定); 候选池为空时返 false. */
    fun isAllCandidatesDown(): Boolean {
        // An empty pool is never reported as all down.
        val all = candidates()
        if (all.isEmpty()) return false
        // The primary is judged by the stricter isPrimaryDomainHealthy check, and every other host
        // by isHostFailureHealthy.
        return all.all { host ->
            if (host == primaryDomainState) !isPrimaryDomainHealthy() else !isHostFailureHealthy(host)
        }
    }

    /**
     * 首选 host 对该 apiGroup 是否可用: 存在, 未隔离, 不是冷却中的应急域名, 且不在该组 paid soft cooldown 内.
     */
    fun isPreferredHostHealthy(group: OBDomainApiGroup): Boolean {
        // No preferred host means not healthy.
        val preferred = preferredHost() ?: return false
        if (isQuarantined(preferred)) return false
        // The same cooldown test as isPrimaryCoolingHost.
        if (preferred == primaryDomainState && clock() < primaryGlobalCooldownUntil) return false
        val now = clock()
        // A missing entry counts as 0, so there is no cooldown for that group.
        val cooldownUntil = paidSoftCooldownUntil[group] ?: 0L
        if (now < cooldownUntil) return false
        return true
    }

    /**
     * 应急域名当前是否可用:
     *   1. primaryDomainState 存在
     *   2. 没 hardTombstone
     *   3. 不在全局冷却期 (`primaryGlobalCooldownUntil`)
     *   4. 未降级, 或恢复观察已满观察期 (满期时同时清除降级状态)
     */
    fun isPrimaryDomainHealthy(): Boolean {
        // Besides answering, this can finish a recovery: a demoted primary observed since t0
        // returns true at t0 plus primaryRecoveryObservationTtl or later, and its demotion is
        // cleared.
        val primary = primaryDomainState ?: return false
        if (isQuarantined(primary)) return false
        val now = clock()
        if (now < primaryGlobalCooldownUntil) return false
        if (primaryDemoteReason == PrimaryDemoteReason.NONE) return true
        val observingSince = primaryRecoveryObservingSince
        // A demoted primary with no observation running stays unhealthy until
        // maybeStartPrimaryRecoveryObservation starts one.
        if (observingSince == 0L) return false
        val observationMs = clock() - observingSince
        if (observationMs >= OBDomainHealthConfig.primaryRecoveryObservationTtl.inWholeMilliseconds) {
            // Cleared here so later calls take the fast NONE path.
            primaryDemoteReason = PrimaryDemoteReason.NONE
            primaryRecoveryObservingSince = 0L
            return true
        }
        return false
    }
}
