package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.TransportFailureKind

/**
 * OB outcome 接线点：用 [classifier] 把传输异常、HTTP 状态码、HTTP body 与 OB code 分类，
 * 再转发给 [routing] 对应分支。
 *
 * `record()` 返回分类结果；被 [shouldSkipBusinessFailure] 屏蔽或内部抛错时返回 null。
 * 严格成功（HTTP 2xx 且 obCode == "0000000"）与 HardSwitch / SoftScore 失败会回投 perf sink；
 * 其余分类不喂 perf。
 *
 * 异常隔离：任何异常都被吞掉，不阻断调用方。
 */
class OBDomainOutcomeRecorder(
    private val routing: OBDomainRouting,
    private val classifier: OBDomainFailureClassifier,
    // 纳秒时钟 — 与 startedAtNanos 来源同源；注入便于测试。
    private val nanoClock: () -> Long = { System.nanoTime() },
    /** 路由评估器样本回投 sink。null = 不接线。 */
    private val perfSink: OBDomainPerfSink? = null,
    /** epoch 毫秒时钟；测试注入。 */
    private val epochClock: () -> Long = { System.currentTimeMillis() },
    /** 轮询慢样本 ledger；null = 不接线。 */
    private val slowDebtLedger: OBDomainSlowDebtLedger? = null,
    /**
     * 轮询慢样本回调：仅当 isPollingTick=true 且 strictSuccess 且 elapsedMs ≥ 2000 时触发。
     */
    private val onSlowDebtSample: (OBDomainApiGroup, String) -> Unit = { _, _ -> },
    /**
     * 业务失败屏蔽谓词：对 HardSwitch / SoftScore 的 kind 命中时 [record] 直接返回 null，
     * 不喂 perf、不调用 routing 任何分支。默认 `{ _, _, _ -> false }`。
     */
    private val shouldSkipBusinessFailure: (apiKey: String, host: String, kind: TransportFailureKind) -> Boolean =
        { _, _, _ -> false },

    ) {

    /**
     * 一次成功/失败 → 分类 → 转发。
     *
     * @param apiKey 接口目录的 key
     * @param host 当次真正尝试的 OB 域名
     */
    fun record(
        apiKey: String,
        host: String,
        startedAtNanos: Long,
        throwable: Throwable?,
        httpStatus: Int?,
        responseBody: String?,
        obCode: String?,
        isPollingTick: Boolean = false,
        /** 本次请求 URL 指纹（轮询慢样本水位线 key）；isPollingTick=true 且成功时提交。 */
        pollingFingerprint: String? = null,
    ): OBDomainFailureClassifier.Classification? {
        // runCatching also swallows exceptions from routing, the sinks and the callback; samples
        // fed before such a throw stay recorded while the result becomes null.
        return runCatching {
            // Integer division truncates: 2_999_999 ns elapsed gives 2 ms.
            val elapsedMs = (nanoClock() - startedAtNanos) / NANOS_PER_MS
            val clsUnsuppressed = classifier.classify(throwable, httpStatus, responseBody, obCode)
            // Only HardSwitch and SoftScore carry a kind, so only they can be suppressed, and this
            // is checked before any sample is fed.
            val kindUnsuppressed = when (clsUnsuppressed) {
                is OBDomainFailureClassifier.Classification.HardSwitch -> clsUnsuppressed.kind
                is OBDomainFailureClassifier.Classification.SoftScore -> clsUnsuppressed.kind
                else -> null
            }
            // 谓词命中 → 直接返回 null，不喂 perf、不触发 routing 任何分支。
            if (kindUnsuppressed != null && shouldSkipBusinessFailure(apiKey, host, kindUnsuppressed)) {
                return@runCatching null
            }
            // strictSuccess：HTTP 2xx 且 body.code == "0000000" 才算真业务成功。
            val strictSuccess = throwable == null && httpStatus != null && httpStatus in 200..299 && obCode == "0000000"
            // Strict successes are fed before routing runs, the reverse order of the failure path
            // below.
            if (strictSuccess) {
                feedPerf(apiKey, host, elapsedMs, clsUnsuppressed, isPollingTick, strictSuccess)
                feedPollingSlow(host, elapsedMs, isPollingTick, strictSuccess, pollingFingerprint)
                feedSlowDebt(apiKey, host, elapsedMs, isPollingTick, strictSuccess)
            }
            val cls = clsUnsuppressed
            when (cls) {
                // Ignore：不触发 routing，原样返回分类结果。
                OBDomainFailureClassifier.Classification.Ignore -> return@runCatching cls
                OBDomainFailureClassifier.Classification.Success -> routing.onSuccess(apiKey, host, elapsedMs)
                is OBDomainFailureClassifier.Classification.HardSwitch ->
                    routing.onHardSwitch(apiKey, host, elapsedMs, cls.kind)
                is OBDomainFailureClassifier.Classification.SoftScore ->
                    routing.onSoftScore(apiKey, host, elapsedMs, cls.kind)
                is OBDomainFailureClassifier.Classification.HttpUnavailable ->
                    routing.onHttpUnavailable(apiKey, host, cls.status, elapsedMs)
                OBDomainFailureClassifier.Classification.Maintenance,
                OBDomainFailureClassifier.Classification.TokenExpired,
                OBDomainFailureClassifier.Classification.Forbidden,
                OBDomainFailureClassifier.Classification.RateLimited,
                OBDomainFailureClassifier.Classification.BusinessOther,
                -> routing.onNonRoutingFailure(apiKey, host, elapsedMs, cls)
            }
            // 失败样本在 routing 回写之后再喂 perf。
            if (!strictSuccess) {
                feedPerf(apiKey, host, elapsedMs, cls, isPollingTick, strictSuccess)
                // With strictSuccess false both polling feeds return at once, so only feedPerf can
                // act here.
                feedPollingSlow(host, elapsedMs, isPollingTick, strictSuccess, pollingFingerprint)
                feedSlowDebt(apiKey, host, elapsedMs, isPollingTick, strictSuccess)
            }
            cls
        }.getOrNull()
    }

    /**
     * 样本 → perf sink（sink 可选）。
     * - strictSuccess → onPerfSample(ok=true)
     * - HardSwitch / SoftScore → onPerfSample(ok=false)
     * - 其余分类 → 不喂 perf
     */
    private fun feedPerf(
        apiKey: String,
        host: String,
        elapsedMs: Long,
        classification: OBDomainFailureClassifier.Classification,
        isPollingTick: Boolean,
        strictSuccess: Boolean,
    ) {
        val sink = perfSink ?: return
        val group = OBDomainApiGroup.of(apiKey)
        when {
            // epochClock is read at feed time, not at request start.
            strictSuccess -> sink.onPerfSample(group, host, true, elapsedMs, epochClock(), isPollingTick)
            classification is OBDomainFailureClassifier.Classification.HardSwitch ||
                classification is OBDomainFailureClassifier.Classification.SoftScore -> {
                sink.onPerfSample(group, host, false, elapsedMs, epochClock(), isPollingTick)
            }
            else -> Unit
        }
    }

    /**
     * 轮询慢样本水位线：仅 isPollingTick=true 且 strictSuccess 时提交；空指纹跳过。
     */
    private fun feedPollingSlow(
        host: String,
        elapsedMs: Long,
        isPollingTick: Boolean,
        strictSuccess: Boolean,
        pollingFingerprint: String?,
    ) {
        if (!isPollingTick || !strictSuccess) return
        if (pollingFingerprint.isNullOrEmpty()) return
        OBPollingSlowWatermark.record(pollingFingerprint, host, elapsedMs)
    }

    /**
     * 轮询慢样本：仅 isPollingTick=true 且 strictSuccess 时评估；
     * 样本写入 ledger，`elapsedMs ≥ 2000` 视为慢样本并触发 [onSlowDebtSample]。
     */
    private fun feedSlowDebt(
        apiKey: String,
        host: String,
        elapsedMs: Long,
        isPollingTick: Boolean,
        strictSuccess: Boolean,
    ) {
        if (!isPollingTick || !strictSuccess) return
        val group = OBDomainApiGroup.of(apiKey)
        // The ledger gets every polling strict success, fast or slow, but the callback fires only
        // from 2000 ms inclusive: 1999 ms feeds only the ledger, 2000 ms also calls
        // onSlowDebtSample.
        slowDebtLedger?.recordSample(group, host, elapsedMs)
        val isSlow = elapsedMs >= 2000L
        if (isSlow) {
            onSlowDebtSample(group, host)
        }
    }

    companion object {
        private const val NANOS_PER_MS = 1_000_000L
    }
}
