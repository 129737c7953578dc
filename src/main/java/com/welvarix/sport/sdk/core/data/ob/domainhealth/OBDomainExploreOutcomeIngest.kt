/*
 * Decides, for each finished request, whether its result reaches the caller as is or is replaced
 * by a synthetic success, and passes the outcome to the shared explore state. A classifier result
 * is first turned into an OutcomeKind by fromClassification, and ingest is then called with it.
 * Only polling requests that carry a fingerprint are examined. If a lease is held under that
 * fingerprint, the outcome takes the borrowed path; otherwise it takes the main-route path. Both
 * paths let failures through on the first polling tick and may swallow later rate-limit or
 * transport failures.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * Outcome 接入器: 将采样的 outcome 提交到借流/主路由学习账本 ([OBDomainExploreState]).
 */
class OBDomainExploreOutcomeIngest(
    private val exploreState: OBDomainExploreState,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    enum class OutcomeKind {
        Success, RateLimited, TransportFailure, AuthMaintOrGlobal, Ignore
    }

    // Propagate and SwallowAsSyntheticSuccess are the only two results ingest can return.
    sealed class IngestAction {
        /** 结果原样透传给调用方 */
        object Propagate : IngestAction()

        /** 失败已吞为合成成功 */
        object SwallowAsSyntheticSuccess : IngestAction()
    }

    companion object {
        /** 分类映射; HttpUnavailable 不映射 (返回 null). */
        fun fromClassification(c: OBDomainFailureClassifier.Classification): OutcomeKind? = when (c) {
            // The when is an expression with no else branch, so every Classification case must be
            // listed; HardSwitch and SoftScore are matched by type, so any instance of either
            // becomes TransportFailure.
            OBDomainFailureClassifier.Classification.Success -> OutcomeKind.Success
            OBDomainFailureClassifier.Classification.RateLimited -> OutcomeKind.RateLimited
            is OBDomainFailureClassifier.Classification.HardSwitch,
            is OBDomainFailureClassifier.Classification.SoftScore -> OutcomeKind.TransportFailure
            is OBDomainFailureClassifier.Classification.HttpUnavailable -> null
            OBDomainFailureClassifier.Classification.Maintenance,
            OBDomainFailureClassifier.Classification.TokenExpired,
            OBDomainFailureClassifier.Classification.Forbidden,
            OBDomainFailureClassifier.Classification.BusinessOther -> OutcomeKind.AuthMaintOrGlobal
            OBDomainFailureClassifier.Classification.Ignore -> OutcomeKind.Ignore
        }
    }

    /**
     * 处理一次请求的结束事件, 返回调用方接下来的动作 (透传 vs 合成).
     *
     * @param apiKey     业务 API Key
     * @param host       实际命中 host
     * @param latencyMs  实测延迟
     * @param kind       分类 (Success/RateLimited/Transport/AuthMaint/Ignore)
     * @param fingerprint 本次请求的指纹 (租约 ticket); 为 null 时直接透传
     * @param isPolling  true 表示来自轮询; 非轮询永远透传
     */
    fun ingest(
        apiKey: String,
        host: String,
        latencyMs: Long,
        kind: OutcomeKind,
        fingerprint: String?,
        isPolling: Boolean,
    ): IngestAction {
        // Non-polling calls and calls without a fingerprint touch no state at all.
        if (!isPolling || fingerprint == null) return IngestAction.Propagate
        if (kind == OutcomeKind.Ignore) {
            // Ignore releases the lease before any lookup, so an ignored outcome records no sample
            // on either path.
            exploreState.releaseLease(fingerprint)
            return IngestAction.Propagate
        }

        val lease = exploreState.peekLease(fingerprint)
        // This is computed once before branching, so the borrowed path also judges the first tick
        // by the time of the main route's last sample.
        val isFirstTick = isFirstPollingTick(apiKey)

        return if (lease == null) {
            ingestMainRouteOutcome(apiKey, host, latencyMs, kind, isFirstTick)
        } else {
            ingestBorrowedOutcome(apiKey, host, latencyMs, kind, fingerprint, isFirstTick)
        }
    }

    private fun isFirstPollingTick(apiKey: String): Boolean {
        // Example: a sample recorded 40000 ms ago gives 40000 > 30000, so it is a first tick; a
        // sample exactly 30000 ms ago is not, and having no sample at all also counts as first.
        val last = exploreState.peekLastMainRouteSample(apiKey)
        // 距上次主路由样本超过 30 秒视为首拍
        return last == null || (clock() - last.recordedAt) > 30000L
    }

    private fun ingestBorrowedOutcome(
        apiKey: String,
        host: String,
        latencyMs: Long,
        kind: OutcomeKind,
        fingerprint: String,
        isFirstTick: Boolean,
    ): IngestAction {
        when (kind) {
            OutcomeKind.Success -> {
                exploreState.recordBorrowAttempt(fingerprint, host, apiKey)
                exploreState.releaseLease(fingerprint)
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流样本: apiKey=$apiKey host=$host 成功 latency=${latencyMs}ms"
                )
                return IngestAction.Propagate
            }
            // Unlike Success and TransportFailure, a rate-limited borrow records no borrow
            // attempt; it only excludes the host for this key and frees the lease.
            OutcomeKind.RateLimited -> {
                exploreState.excludeForRateLimit(host, apiKey)
                exploreState.releaseLease(fingerprint)
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流样本: apiKey=$apiKey host=$host 429 当轮排除 已吞=${!isFirstTick}"
                )
                if (isFirstTick) return IngestAction.Propagate
            }
            OutcomeKind.TransportFailure -> {
                exploreState.coolHostTransportFailure(host)
                exploreState.recordBorrowAttempt(fingerprint, host, apiKey)
                exploreState.releaseLease(fingerprint)
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流样本: apiKey=$apiKey host=$host transport 失败 已 cooldown 已吞=${!isFirstTick}"
                )
                if (isFirstTick) return IngestAction.Propagate
            }
            OutcomeKind.AuthMaintOrGlobal -> {
                exploreState.releaseLease(fingerprint)
                OBDomainPoolLog.w(
                    "LEARNING",
                    "借流样本: apiKey=$apiKey host=$host auth/maintenance 透传, 释放 lease"
                )
                return IngestAction.Propagate
            }
            OutcomeKind.Ignore -> {
                exploreState.releaseLease(fingerprint)
                return IngestAction.Propagate
            }
        }
        // This is only reached by RateLimited or TransportFailure outside the first tick, since
        // every other branch returns early.
        return IngestAction.SwallowAsSyntheticSuccess
    }

    private fun ingestMainRouteOutcome(
        apiKey: String,
        host: String,
        latencyMs: Long,
        kind: OutcomeKind,
        isFirstTick: Boolean,
    ): IngestAction {
        if (kind == OutcomeKind.Success) {
            exploreState.observeMainRoute(apiKey, host, latencyMs)
            // Example: a latency of 2500 ms gets the slow note, while exactly 2000 ms does not.
            val slowToken = if (latencyMs > 2000L) " (慢, 下拍满足条件可借流)" else ""
            OBDomainPoolLog.d(
                "LEARNING",
                "主路由样本: apiKey=$apiKey host=$host latency=${latencyMs}ms$slowToken"
            )
            return IngestAction.Propagate
        }
        // Auth, maintenance and business failures on the main route always propagate, whatever the
        // tick.
        if (kind == OutcomeKind.AuthMaintOrGlobal) return IngestAction.Propagate
        // On the main route, RateLimited and TransportFailure are shown on the first tick and
        // swallowed afterwards, and neither writes any state.
        val action = if (isFirstTick) IngestAction.Propagate else IngestAction.SwallowAsSyntheticSuccess
        OBDomainPoolLog.w(
            "LEARNING",
            "主路由 polling 拍失败: apiKey=$apiKey host=$host kind=$kind " +
                if (isFirstTick) "首拍透传 UI" else "非首拍已吞为合成成功"
        )
        return action
    }
}
