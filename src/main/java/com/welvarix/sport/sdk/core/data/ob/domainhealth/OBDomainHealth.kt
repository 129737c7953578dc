/*
 * This singleton lazily wires up the OB domain health components: a probe HTTP client, a
 * persistent store, a health manager, a primary-domain poller, a request-time resolver, per-group
 * performance windows and a background admission scope. The components refer to one another
 * through lambdas, so a cross reference such as the probe service asking the manager for
 * candidates is resolved only when that lambda runs, not when the component is built. Business
 * request outcomes reach perfSink and are recorded in perfWindows, which both the resolver and the
 * manager's perf elector read. Seeding and primary-domain changes write candidates on the caller's
 * thread, then launch admission in the supervisor scope.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.data.ob.model.response.DcDomainItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * OB 域名健康评估 Singleton：懒装配探针、健康管理器、主域轮询线程、请求时解析器与性能窗口。
 */
object OBDomainHealth {

    /**
     * The 3s call timeout caps the whole probe, while connect and read are each capped separately
     * at 2s, so one slow phase cannot use up the full budget.
     */
    private const val PROBE_CALL_TIMEOUT_SECONDS = 3L
    private const val PROBE_CONNECT_READ_TIMEOUT_SECONDS = 2L

    /**
     * 由外部注入的 DcDomain OB 分支拉取函数；未注入或返回空时主域轮询线程拿到空列表。
     */
    @Volatile
    var dcDomainObSupplier: (suspend () -> List<DcDomainItem>)? = null

    /**
     * OB 探针 OkHttpClient：
     * - connect/read 超时 2s，整体 call 超时 3s；
     * - 关闭 `followRedirects` / `followSslRedirects`：探针只关心首跳可达性。
     */
    private val probeClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(PROBE_CONNECT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(PROBE_CONNECT_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(PROBE_CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }

    val store: OBDomainHealthStore by lazy {
        OBDomainHealthStore(App.storageManager.stableStorage())
    }

    /**
     * 探针服务：hostsProvider 取当前候选 URL 中能解析出的 host（去重）。
     */
    val probeService: OBProbeService by lazy {
        // Candidates that do not parse as HTTP URLs are dropped, and toSet merges URLs that differ
        // only in path, so each host is probed once.
        OkHttpProbeService(
            clientProvider = { probeClient },
            candidateHosts = { manager.candidates().mapNotNull { it.toHttpUrlOrNull()?.host }.toSet() }
        )
    }

    /**
     * Building the manager evaluates store, probeService, slowDebtLedger, perfWindows and
     * perfElectorParams right away, while its callbacks reach the poller, explore state and base
     * URL only when the manager invokes them.
     */
    val manager: OBDomainHealthManager by lazy {
        OBDomainHealthManager(
            store = store,
            probeService = probeService,
            baseUrlWriter = { newUrl -> App.setBaseUrl(BaseUrlType.OB, newUrl) },
            baseUrlReader = { App.getBaseUrl(BaseUrlType.OB) },
            // 把命中该组 api key 的让步计数清零
            onRouteOverrideWritten = { group -> resetExploreStateForGroup(group) },
            onPrimaryFiveXxDemoted = { primaryDomainPoller.start() },
            // host 过时时重置该 host 的探索状态
            onHostObsolete = { host -> exploreState.resetHost(host) },
            slowDebtLedger = slowDebtLedger,
            perfWindows = perfWindows,
            perfElector = OBDomainPerfElector(),
            perfElectorParams = perfElectorParams,
        )
    }

    /**
     * 主域健康轮询线程；前台判定取进程生命周期是否至少处于 STARTED。
     */
    private val primaryDomainPoller: OBPrimaryDomainPoller by lazy {
        OBPrimaryDomainPoller(
            getDcDomain = { dcDomainObSupplier?.invoke() ?: emptyList() },
            currentPrimaryDomain = { manager.currentPrimaryDomain() },
            isAllDown = { manager.isAllCandidatesDown() },
            setPrimaryDomain = { domain -> manager.setPrimaryDomain(domain) },
            forceProviderActiveHost = { domain -> manager.forceProviderActiveHost(domain) },
            onAllDown = { manager.forcePrimaryWhenAllDown() },
            isPrimaryDomainHealthy = { manager.isPrimaryDomainHealthy() },
            isForeground = { ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) },
        )
    }

    val exploreOutcomeIngest: OBDomainExploreOutcomeIngest by lazy {
        OBDomainExploreOutcomeIngest(exploreState)
    }

    /** per API 的「让步」状态。 */
    val exploreState: OBDomainExploreState by lazy { OBDomainExploreState() }

    /** 慢成功域的债务账本。 */
    val slowDebtLedger: OBDomainSlowDebtLedger by lazy {
        OBDomainSlowDebtLedger()
    }

    /**
     * 请求时解析器：组合 provider 活跃 host、当前 BaseUrl、候选列表、隔离判定、首选 host、
     * 按组 p95 与主域冷却判定来选择请求 host。
     */
    val resolver: OBDomainResolver by lazy {
        OBDomainResolver(
            providerActiveHostSupplier = { manager.providerActiveHost() },
            fallbackHostSupplier = { App.getBaseUrl(BaseUrlType.OB) },
            store = store,
            exploreState = exploreState,
            candidatesSupplier = { manager.candidates() },
            isHostQuarantined = { manager.isHostQuarantined(it) },
            preferredHostSupplier = { manager.preferredHost() },
            perfP95Supplier = { group, host -> perfWindows.p95(group, host) },
            isPrimaryCoolingHost = { host -> manager.isPrimaryCoolingHost(host) },
        )
    }

    /** 业务请求成败 → (group, host) 环形窗口，容量 20。 */
    val perfWindows: OBDomainPerfWindows by lazy { OBDomainPerfWindows(20) }

    private val perfElectorParams: OBDomainPerfElector.Params by lazy {
        OBDomainPerfElector.Params(
            minSampleCount = 5,
            minSuccessRate = 0.95,
            improvementRatio = 0.20,
            improvementAbsMs = 150L,
            stalenessMs = OBDomainHealthConfig.perfSampleStaleness.inWholeMilliseconds,
        )
    }

    /**
     * 业务请求终帧 → 按成败写入 [perfWindows]。
     */
    val perfSink: OBDomainPerfSink by lazy {
        // The last callback argument is ignored, and the success flag picks which window method
        // records latencyMs and totalMs.
        OBDomainPerfSink { group, host, success, latencyMs, totalMs, _ ->
            if (success) perfWindows.recordTransportSuccess(group, host, latencyMs, totalMs)
            else perfWindows.recordTransportFailure(group, host, latencyMs, totalMs)
        }
    }

    /**
     * 进程级长命的候选准入协程作用域：`SupervisorJob` 使子任务互不取消，
     * 未捕获异常只记日志。
     */
    private val admissionScope: CoroutineScope by lazy {
        // The handler only logs the exception class and message, and SupervisorJob keeps one
        // failed admission from cancelling sibling admissions or the scope itself.
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                OBDomainPoolLog.w("ADMISSION_SCOPE",
                    "admission scope 未捕获异常: ${exception.javaClass.simpleName}=${exception.message}")
            }
        }
        CoroutineScope(SupervisorJob() + Dispatchers.Default + handler)
    }

    /** 把命中该组 api keys 的「让步」计数清零。 */
    private fun resetExploreStateForGroup(group: OBDomainApiGroup) {
        // Every API key in the group has its borrow count reset, and a group with no keys leaves
        // exploreState unchanged.
        for (k in OBDomainApiGroup.apiKeysOf(group)) exploreState.resetBorrowCountFor(k)
    }

    /** 仅在主域尚未建立（null）时启动主域轮询线程。 */
    fun ensurePollerStartedIfPrimaryAbsent() {
        // Once a primary domain exists this call does nothing, so beyond this method the poller is
        // started only by the manager's 5xx demotion callback.
        if (manager.currentPrimaryDomain() == null) primaryDomainPoller.start()
    }

    /** 用登录凭证中的 apiDomain 与列表刷新候选。 */
    suspend fun seedFromToken(apiDomain: String?, apiDomainList: String?) {
        manager.seedFromToken(apiDomain, apiDomainList)
    }

    /**
     * 同步写入候选快照，准入过程交给 [admissionScope] 异步执行。
     */
    fun seedFromTokenBlocking(apiDomain: String?, apiDomainList: String?) {
        // A null snapshot means there is nothing to admit and no coroutine is launched. Otherwise
        // the candidates are written before this method returns, while admission finishes later on
        // Dispatchers.Default.
        val snapshot = manager.seedCandidatesFromToken(apiDomain, apiDomainList) ?: return
        admissionScope.launch { manager.admitSeededCandidates(snapshot) }
    }

    /**
     * 设置主域；返回的候选快照交给 [admissionScope] 异步准入，调用方取消不影响准入。
     */
    fun setPrimaryDomain(host: String?) {
        // The host, possibly null, is passed straight to the manager. Admission runs in
        // admissionScope rather than the caller's scope, so cancelling the caller does not stop
        // it.
        val snapshot = manager.setPrimaryDomain(host) ?: return
        admissionScope.launch { manager.admitSeededCandidates(snapshot) }
    }

}
