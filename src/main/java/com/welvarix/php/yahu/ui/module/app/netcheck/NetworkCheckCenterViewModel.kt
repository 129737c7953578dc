/*
 * Runs the network check screen: it probes candidate API domains, publishes the reachable ones and
 * their measured costs, and fetches a VPN server list. Each probe is an Rx stream whose
 * DisposableSubscriber is registered with addDisposable before subscribing. Results land in the
 * uiState StateFlow or the domainUpdate SharedFlow. Both init and a connected status go through
 * checkNetworkStatus, which calls onNetworkAvailableFromUi. That runs the domain chain alongside
 * the VPN fetch: default DNS list, then FTP config, then the default list again.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welvarix.php.yahu.data.source.entity.app.DomainCheckCosts
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils
import com.welvarix.php.yahu.data.source.utils.net.error.CheckTag
import com.welvarix.php.yahu.data.source.utils.net.error.DomainCheckRxException
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.bean.VpnServer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NetworkCheckCenterViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val networkStatusSharedEvents: NetworkStatusSharedEvents,
) : AppViewModel() {

    private val _uiState = MutableStateFlow(NetworkCheckUiState())
    val uiState: StateFlow<NetworkCheckUiState> = _uiState.asStateFlow()

    /**
     * Carries per-line results from checkDomains. Up to 16 undelivered values are buffered for
     * slow collectors, and tryEmit drops a value that finds the buffer full or no collector.
     */
    private val _domainUpdate = MutableSharedFlow<DomainCheckCosts>(extraBufferCapacity = 16)
    val domainUpdate: SharedFlow<DomainCheckCosts> = _domainUpdate.asSharedFlow()

    /**
     * true asks the UI to listen for connectivity changes after a failed availability check; false
     * follows once a connected status arrives.
     */
    private val _registerNetworkReceiver = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val registerNetworkReceiver: SharedFlow<Boolean> = _registerNetworkReceiver.asSharedFlow()


    /**
     * The first check runs even when offline, because checkNetworkStatus proceeds either way;
     * statuses without isNetConnected are ignored.
     */
    init {
        checkNetworkStatus()
        viewModelScope.launch {
            networkStatusSharedEvents.statusFlow.collect { status ->
                if (status.isNetConnected) {
                    GLogger.logDebugTag("NetworkCheckCenterViewModel","收到连接恢复广播~ ")
                   checkNetworkStatus()
                    _registerNetworkReceiver.tryEmit(false)
                }

            }
        }
    }

    /**
     * Measures each line separately and emits every result as it arrives, so the UI can refresh
     * one entry at a time. A failed line just yields no update, and an empty list subscribes to
     * nothing.
     */
    private fun checkDomains(lines: List<DomainCheckCosts>) {
        for (item in lines) {
            val observable =
                appRepository.measureApiCosts(item).compose(SchedulersTransformer())
            val disposable = object : DisposableSubscriber<DomainCheckCosts>() {
                override fun onNext(t: DomainCheckCosts) {
                    _domainUpdate.tryEmit(t)
                }

                override fun onError(t: Throwable?) {

                }

                override fun onComplete() {

                }

            }
            addDisposable(disposable)
            observable.subscribe(disposable)
        }
    }


    /**
     * Fallback stage reached when the default DNS probe is empty or fails. It keeps only connected
     * lines ordered by ascending cost, so costs 3000 and 800 become 800 then 3000. An empty
     * result, no connected line or any error falls through to checkLocalApis.
     */
    private fun checkFtpApis() {
        val observable = appRepository.selectFtpConfig(ApiUtils.getLastSavedLocalFtpList())
            .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<List<DomainCheckCosts>>() {
                override fun onNext(lines: List<DomainCheckCosts>) {
                    if (lines.isEmpty()) {//说明FTP模式也暂无法获取远程配置
                        checkLocalApis()
                    } else {
                        val connectedOnly = lines.filter { it.isConnected }.sortedBy { it.costs }
                        GLogger.logDebugTag("afterCheckApis", GsonUtils.toJson(connectedOnly))
                        if (connectedOnly.isNotEmpty()) {
                            onDomainCheckFinished(
                                connectedOnly,
                            )
                        } else {
                            checkLocalApis()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    if (t is DomainCheckRxException && t.tag == CheckTag.FTP) {
                        sendToast("暂无法获取远程配置，请切换网络重试")
                    }
                    checkLocalApis()
                }

                override fun onComplete() {

                }
            }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * Last stage: publishes the connected lines sorted by cost, then measures every line,
     * unfiltered. Publishing an empty list still matters, since onDomainCheckFinished is what
     * clears isDomainChecking; the error path publishes an empty list for the same reason.
     */
    private fun checkLocalApis() {
        val observable =
            appRepository.measureApiDomains(ApiUtils.getDefaultDnsList())
                .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<List<DomainCheckCosts>>() {
            override fun onNext(t: List<DomainCheckCosts>) {
                val connectedOnly = t.filter { it.isConnected }.sortedBy { it.costs }
                GLogger.logDebugTag("remoteDomains", GsonUtils.toJson(connectedOnly))
                onDomainCheckFinished(connectedOnly)
                if (t.isNotEmpty()) {
                    checkDomains(t)
                }
            }

            override fun onError(t: Throwable?) {
                onDomainCheckFinished(emptyList())
            }

            override fun onComplete() {

            }

        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * When the network is unreachable, the UI is told to register its receiver, but the domain and
     * VPN checks still run in both cases.
     */
    internal fun checkNetworkStatus() {
        NetworkUtils.isAvailableAsync {
            GLogger.logDebugTag("NetworkCheckCenterViewModel","check network status is $it")
            if (!it) _registerNetworkReceiver.tryEmit(true)
            onNetworkAvailableFromUi()
        }
    }

    /**
     * Clears isDomainChecking and shows the list only when it has entries, replacing any previous
     * lines.
     */
    private fun onDomainCheckFinished(lines: List<DomainCheckCosts>) {
        _uiState.update {
            it.copy(
                isDomainChecking = false,
                showDomainList = lines.isNotEmpty(),
                domainLines = lines,
            )
        }
    }

    /**
     * Sets the checking flag and hides the list first, so the UI shows progress. A non-empty
     * result is published unfiltered and unsorted and then measured line by line; an empty result
     * or an error moves on to checkFtpApis.
     */
    fun checkMainDomainInCurrent() {
        _uiState.update {
            it.copy(isDomainChecking = true, showDomainList = false)
        }
        val observable =
            appRepository.measureApiDomains(ApiUtils.getDefaultDnsList())
                .compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<List<DomainCheckCosts>>() {
            override fun onNext(lines: List<DomainCheckCosts>) {
                GLogger.logDebugTag("handleLocalApis", "checked local apis $lines")
                if (lines.isNotEmpty()) {
                    onDomainCheckFinished(lines)
                    checkDomains(lines)
                } else {
                    checkFtpApis()
                }
            }

            override fun onError(t: Throwable?) {
                checkFtpApis()
            }

            override fun onComplete() {

            }
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    /**
     * Replaces vpnServers with the fetched list. An empty result and an error both leave it empty
     * and show the same toast.
     */
    fun getVpnServerFromDoh() {
        val observable = appRepository.fetchVpnServers().compose(SchedulersTransformer())
        val disposable = object : DisposableSubscriber<List<VpnServer>>() {
            override fun onNext(server: List<VpnServer>) {
                GLogger.logDebugTag("fetchVpnFromDoh", "viewModel onNext size=${server.size}")
                _uiState.update {
                    it.copy(vpnServers = server)
                }
                if (server.isEmpty()) {
                    sendToast("暂无法获取 VPN 线路，请切换网络后重试")
                }
            }

            override fun onError(t: Throwable?) {
                GLogger.logErrorTag("fetchVpnFromDoh", "viewModel onError: ${t?.message}")
                _uiState.update { it.copy(vpnServers = emptyList()) }
                sendToast("暂无法获取 VPN 线路，请切换网络后重试")
            }

            override fun onComplete() {

            }
        }
        addDisposable(disposable)
        observable.subscribe(disposable)
    }

    fun onNetworkAvailableFromUi() {
        checkMainDomainInCurrent()
        getVpnServerFromDoh()
    }
}
