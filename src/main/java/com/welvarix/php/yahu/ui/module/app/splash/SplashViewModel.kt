/*
 * Decides when the splash screen may leave and where it goes. Navigation waits for two independent
 * conditions: the UI reporting that the minimum display time has passed, and a resolved API base
 * URL. In test and preline environments the URL is applied at once. Otherwise an Ali DNS lookup
 * feeds checkApi, and two main-thread Handler timers fall back to the online API if probing is
 * slow. completeDomainCheck is the single gate that marks the URL as settled, cancels the timers
 * and retries navigation. The chosen destination is sent exactly once through a buffered channel.
 */
package com.welvarix.php.yahu.ui.module.app.splash

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.app.Config
import com.welvarix.php.yahu.data.source.entity.network.AliDns
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.utils.net.ApiConstant
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 启动页viewModel
 */

@HiltViewModel
class SplashViewModel @Inject constructor(private val appRepository: AppRepository) : AppViewModel() {

    /**
     * The 2500 ms deadline caps the whole lookup. The 1200 ms probe timeout is re-armed on every
     * checkApi call, so a slow probe normally trips it first.
     */
    companion object {
        /** 域名探测最长耗时（到时保底放行） */
        private const val DOMAIN_DEADLINE_MS = 2_500L
        /** 单次 DNS / CheckApi 链路软超时 */
        private const val API_PROBE_TIMEOUT_MS = 1_200L
    }

    private val gestureLockDataSource = GestureLockLocalDataSource()
    /**
     * Set only in navigateToNextPage; once true, both timer fallbacks return without touching the
     * base URL.
     */
    private var isJumpNextPage = false
    private var minSplashElapsed = false
    private var domainCheckComplete = false
    private var domainDeadlineScheduled = false

    /**
     * Runnables posted here run on the main thread; cancelDomainTimers removes them, including
     * from onCleared, so they cannot fire after the ViewModel is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val domainDeadlineRunnable = Runnable { onDomainDeadline() }
    private val apiProbeTimeoutRunnable = Runnable { onApiProbeTimeout() }

    private val _finishState = MutableStateFlow(SplashFinishState())
    val finishState: StateFlow<SplashFinishState> = _finishState.asStateFlow()

    /**
     * Buffered so a destination sent before the UI starts collecting is held, not dropped;
     * receiveAsFlow hands each element to only one collector.
     */
    private val _navigation = Channel<SplashNavigation>(Channel.BUFFERED)
    val navigation: Flow<SplashNavigation> = _navigation.receiveAsFlow()

    /**
     * Sets only navigationStarted; bothFinished turns true after completeDomainCheck has also set
     * domainCheckFinished.
     */
    fun onNavigationDispatched() {
        _finishState.update { it.copy(navigationStarted = true) }
    }

    override fun onCleared() {
        cancelDomainTimers()
        super.onCleared()
    }

    /**
     * 首页「引导图」停留时长达标，与接口无关
     */
    fun onMinSplashTimeElapsed() {
        // Repeated calls are ignored, so navigation is attempted from here at most once.
        if (minSplashElapsed) return
        minSplashElapsed = true
        tryNavigateToNextPage()
    }

    /**
     * 判断引导页是否已经显示过
     */
    fun isGuidePageShown() = appRepository.isGuideShown()

    /**
     * 从未记录或距上次记录超过 24 小时时显示活动页
     */
    fun isShowActivityView(): Boolean {
        // A stored value of 0 or less counts as never recorded and shows the activity view.
        val lastTime = KeyValueUtils.getKeyValue().getLong("launch_with_activity_image_last_time")
        GLogger.logDebug("isShowActivityView-->$lastTime")
        if (lastTime > 0) {
            val diff = System.currentTimeMillis() - lastTime
            // Integer division truncates, so a gap of 24 h 59 min gives hour 24, which is not
            // above 24. The view returns only after 25 full hours.
            val hour = diff / 1000 / 60 / 60
            return hour > 24
        }
        return true
    }

    /**
     * 从阿里 DNS 探测可用域名并落地 Base URL（生产环境）。
     *
     * 时序：
     * 1. [scheduleDomainDeadline] 2.5s 后若未完成则放行默认 Base URL
     * 2. [prefetchFtpConfig] 并行预取 FTP 配置
     * 3. Ali DNS → [checkApi]（带 1.2s 软超时）→ 成功则 [initRequestManagerWithLog]
     *
     * 测试 / Preline 环境跳过探测，直接初始化备用 Base URL。
     */
    fun loadHostUrl() {
        // These environment branches arm no timers and finish the domain check synchronously.
        if (ApiConstant.isTestEnv) {
            // 测试环境使用默认域名
            initRequestManagerWithLog(
                api = ApiUtils.getBackupApiUrl(),
                momentApi = ApiUtils.getMirrorApi(),
                source = "test_env"
            )
            completeDomainCheck()
            return
        }

        if (ApiConstant.isPrelineEnv) {
            initRequestManagerWithLog(
                api = ApiUtils.getFallbackApi(),
                momentApi = ApiUtils.getBackupApi(),
                source = "preline_env"
            )
            completeDomainCheck()
            return
        }

        // 安全超时，域名没有取到时通过兜底域名进入系统
        scheduleDomainDeadline()
        // 获取静态域名
        prefetchFtpConfig()
        // 获取动态域名
        getAliDomain()
    }

    /**
     * 请求阿里DNS服务并顺序校验域名是否可用，有一个即可
     */
    private fun getAliDomain() {
        // DNS answers are normalised into a domain list and probed; every outcome ends in a
        // checkApi call, so the probe timeout is always armed.
        val disposable = object : DisposableSubscriber<AliDns>() {
            override fun onNext(aliDns: AliDns) {
                val domains = mutableListOf<String>()
                aliDns.answer?.let { answers ->
                    if (answers.isNotEmpty()) {
                        GLogger.logJson("getAliDomain", Gson().toJson(aliDns))
                        // Double-quote characters are stripped from each answer's data before it
                        // is saved and probed.
                        answers.forEach { answer ->
                            domains.add(answer.data.replace("\"", ""))
                        }
                        GLogger.logJson("getAliDomain", Gson().toJson(domains))
                        ApiUtils.saveAliDnsDomains(domains)
                        checkApi(domains, "ali_dns")
                        // Skips the local-list fallback below once real answers were probed.
                        return
                    }
                }

                // DNS 无结果时使用本地兜底域名列表
                checkApi(ApiUtils.getAliDnsDomainList(), "ali_dns_empty_fallback_local")
            }

            // A failed lookup still probes the local domain list instead of waiting for the 2.5 s
            // deadline.
            override fun onError(throwable: Throwable) {
                checkApi(ApiUtils.getAliDnsDomainList(), "ali_dns_error_fallback_local")
            }

            override fun onComplete() {
            }
        }
        addDisposable(disposable)
        // defer builds the repository query only at subscription time.
        Flowable.defer { appRepository.queryAliDnsDomain() }
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }

    private fun checkApi(
        apiList: List<String>,
        source: String
    ) {
        // Armed before subscribing; a second checkApi call replaces the pending timeout instead of
        // adding one.
        scheduleApiProbeTimeout()
        val disposable = object : DisposableSubscriber<String>() {
            override fun onNext(str: String) {
                GLogger.logDebugTag("remoteApiDomain", str)
                // A domain that arrives after a fallback already completed the check still
                // replaces the base URL. It does not complete the check or navigate again.
                if (domainCheckComplete) {
                    initRequestManagerWithLog(
                        api = str,
                        momentApi = ApiUtils.getRemoteMomentMainApiUrl(),
                        source = "splash_ali_checkApi_late_apply"
                    )
                    return
                }
                initRequestManagerWithLog(
                    api = str,
                    momentApi = ApiUtils.getRemoteMomentMainApiUrl(),
                    source = "splash_ali_checkApi_success"
                )
                completeDomainCheck()
            }

            // An error after completion is ignored, so an already applied fallback or verified URL
            // stays.
            override fun onError(t: Throwable) {
                if (domainCheckComplete) return
                initRequestManagerWithLog(
                    api = ApiUtils.getOnlineApi(),
                    momentApi = ApiUtils.getRemoteMomentMainApiUrl(),
                    source = "splash_ali_checkApi_error_fallback"
                )
                // Only this failure path shows a toast; the timer fallbacks complete silently.
                completeDomainCheck(R.string.goto_network_check_fetch_config)
            }

            override fun onComplete() {
            }
        }
        addDisposable(disposable)
        appRepository.checkApiDomains(apiList)
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }

    /**
     * 预取 FTP 配置（不阻塞跳转），结果不做处理。
     */
    private fun prefetchFtpConfig() {
        val disposable = object : DisposableSubscriber<Config>() {
            override fun onNext(config: Config) {
                // 结果不在此处使用，Base URL 由 Ali DNS 路线决定
            }

            override fun onError(t: Throwable?) {
                // FTP 路线失败不影响后续阿里域名路线
            }

            override fun onComplete() {}
        }
        addDisposable(disposable)
        // Runs alongside the DNS route. Its result and errors are discarded and never complete the
        // domain check.
        appRepository.findFtpConfig(ApiUtils.getLastSavedLocalFtpList())
            .compose(SchedulersTransformer())
            .subscribe(disposable)
    }

    private fun initRequestManagerWithLog(
        api: String,
        momentApi: String,
        source: String
    ) {
        // Each path that applies base URLs passes through here, so the last call wins.
        RepositoryManager.getInstance().initRetrofits(api, momentApi)
    }

    private fun scheduleDomainDeadline() {
        // Idempotent: the deadline is posted at most once per ViewModel.
        if (domainCheckComplete || domainDeadlineScheduled) return
        if (ApiConstant.isTestEnv || ApiConstant.isPrelineEnv) return
        domainDeadlineScheduled = true
        mainHandler.postDelayed(domainDeadlineRunnable, DOMAIN_DEADLINE_MS)
    }

    private fun scheduleApiProbeTimeout() {
        if (domainCheckComplete || ApiConstant.isTestEnv || ApiConstant.isPrelineEnv) return
        // Removing first keeps exactly one pending probe timeout.
        mainHandler.removeCallbacks(apiProbeTimeoutRunnable)
        mainHandler.postDelayed(apiProbeTimeoutRunnable, API_PROBE_TIMEOUT_MS)
    }

    private fun onApiProbeTimeout() {
        // Skipped when a probe already finished or navigation has started.
        if (domainCheckComplete || isJumpNextPage) return
        initRequestManagerWithLog(
            api = ApiUtils.getOnlineApi(),
            momentApi = ApiUtils.getRemoteMomentMainApiUrl(),
            source = "splash_api_probe_timeout_fallback"
        )
        completeDomainCheck()
    }

    /**
     * Overall safety net: even if checkApi never delivers, the online API is applied after 2.5 s.
     */
    private fun onDomainDeadline() {
        if (domainCheckComplete || isJumpNextPage) return
        initRequestManagerWithLog(
            api = ApiUtils.getOnlineApi(),
            momentApi = ApiUtils.getRemoteMomentMainApiUrl(),
            source = "splash_domain_deadline_fallback"
        )
        completeDomainCheck()
    }

    /**
     * A msgRes of 0 means no toast. The early return makes success, error and both timers race
     * safely, so only the first one completes.
     */
    private fun completeDomainCheck(@StringRes msgRes: Int = 0) {
        if (domainCheckComplete) return
        domainCheckComplete = true
        // Cancelled before navigating so a pending fallback cannot overwrite the URL just chosen.
        cancelDomainTimers()
        if (msgRes != 0) {
            sendToast(msgRes)
        }
        _finishState.update { it.copy(domainCheckFinished = true) }
        tryNavigateToNextPage()
    }

    private fun cancelDomainTimers() {
        mainHandler.removeCallbacks(domainDeadlineRunnable)
        mainHandler.removeCallbacks(apiProbeTimeoutRunnable)
    }

    private fun tryNavigateToNextPage() {
        // Called from both the minimum-time and the domain-check paths, so whichever finishes
        // second triggers navigation.
        if (isJumpNextPage || !minSplashElapsed || !domainCheckComplete) return
        navigateToNextPage()
    }

    /**
     * 根据引导页和登录状态导航
     * 引导页 - 手势解锁- 首页
     */
    private fun navigateToNextPage() {
        if (isJumpNextPage) return
        // Set before launching the coroutine, so a second call cannot queue another destination.
        isJumpNextPage = true
        cancelDomainTimers()

        viewModelScope.launch {
            // Priority: the guide until it has been shown, then unlock when a stored token exists
            // and the gesture lock is locked, otherwise main. No schemeUrl is attached.
            val destination = if (!appRepository.isGuideShown()) {
                SplashNavigation.Guide()
            } else if (
                !RepositoryManager.getInstance().getStoredToken().isNullOrEmpty() &&
                gestureLockDataSource.isGestureLockLocked()
            ) {
                SplashNavigation.Unlock()
            } else {
                SplashNavigation.Main()
            }
            _navigation.send(destination)
        }
    }
}
