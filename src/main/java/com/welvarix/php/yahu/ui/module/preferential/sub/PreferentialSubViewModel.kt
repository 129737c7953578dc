/*
 * Loads pages of preferential items for one type and publishes them to a screen, and decides how
 * the deposit flow opens. loadPage subscribes to the repository's Rx flowables: results go to
 * listResult, the end of a first-page load goes to refreshFinished, and failures on later pages go
 * to loadMoreFailed. For page 1, a cached list is shown first and then replaced by the network
 * result. Login and logout events set a flag that the screen reads and clears through
 * consumeRefreshOnVisible. openDeposit turns the pay-URL response into an effect sent through a
 * buffered channel.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PreferentialSubViewModel @Inject constructor(
    private val preferentialRepository: PreferentialRepository,
    private val onlinePayUrlRepository: OnlinePayUrlDataSource,
    private val authSharedEvents: AuthSharedEvents,
) : AppViewModel() {

    /**
     * Null until the cache or the network delivers a page. Each publish replaces the last value,
     * so collectors use isFirstPage to choose between replacing and appending.
     */
    private val _listResult = MutableStateFlow<PreferentialSubListResult?>(null)
    val listResult: StateFlow<PreferentialSubListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * With no replay, only collectors that are active at emit time get this signal. The buffer
     * lets emit return without waiting for them.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Unlike the shared flows, each effect is received once, by one collector. The buffer holds
     * effects sent while nobody is collecting.
     */
    private val _effects = Channel<PreferentialSubEffect>(Channel.BUFFERED)
    val effects: Flow<PreferentialSubEffect> = _effects.receiveAsFlow()

    // Set when the login state changes, so the list is reloaded once it becomes visible again.
    private var pendingRefreshOnVisible = false

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, so auth events are seen even while
            // the list is off screen.
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess || event is AuthSharedEvents.Event.Logout) {
                    pendingRefreshOnVisible = true
                }
            }
        }
    }

    /**
     * Launching a coroutine lets the plain Rx callbacks send effects without suspending.
     */
    private fun emitEffect(effect: PreferentialSubEffect) {
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    /**
     * Clearing on read means one auth event yields true once, and later calls return false until
     * another event arrives.
     */
    fun consumeRefreshOnVisible(): Boolean {
        if (!pendingRefreshOnVisible) return false
        pendingRefreshOnVisible = false
        return true
    }

    fun loadPage(type: String, pageIndex: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        if (type.isEmpty()) {
            GLogger.logErrorTag(TAG, "loadPage skipped: empty type")
            // Page 1 still signals the end of the refresh, so a refresh indicator stops even
            // though no request is made.
            if (pageIndex == 1) finishRefresh()
            return
        }

        if (pageIndex == 1) {
            // Show cached data first while the first page is fetched.
            val localFlowable = preferentialRepository.getLocalTypeInitData(type)
                .compose(SchedulersTransformer())
            val localSubscriber = object : DisposableSubscriber<List<PreferentialResponse>>() {
                override fun onNext(response: List<PreferentialResponse>) {
                    // An empty cache leaves the current state untouched instead of flashing an
                    // empty list before the network answers.
                    if (response.isEmpty()) return
                    _listResult.value = PreferentialSubListResult(
                        items = response,
                        isFirstPage = true,
                        hasMoreData = false,
                        resetNextPage = true,
                    )
                }

                override fun onError(t: Throwable) {
                    GLogger.logErrorTag(TAG, "local cache error: ${t.message}")
                }

                override fun onComplete() {}
            }
            addDisposable(localSubscriber)
            localFlowable.subscribe(localSubscriber)
        }

        val flowable = preferentialRepository.fetchTypeInitData(type, pageIndex, pageSize)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<PreferentialResponse>>() {
            override fun onStart() {
                super.onStart()
                if (pageIndex == 1) setLoading(true)
            }

            override fun onNext(response: List<PreferentialResponse>) {
                if (pageIndex == 1) setLoading(false)
                val isRefresh = pageIndex == 1
                // A full page implies more may follow. With pageSize 20, 20 items give true and 13
                // give false. If the final page holds exactly 20, the next request returns fewer
                // items and ends paging.
                val hasMore = response.size >= pageSize
                GLogger.logDebugTag(
                    TAG,
                    "type=$type page=$pageIndex size=${response.size} hasMore=$hasMore",
                )
                _listResult.value = PreferentialSubListResult(
                    items = response,
                    isFirstPage = isRefresh,
                    hasMoreData = hasMore,
                )
                // Emitted after listResult is set, so the screen already has the data when it
                // stops refreshing.
                if (isRefresh) finishRefresh()
            }

            override fun onError(t: Throwable) {
                GLogger.logErrorTag(TAG, "loadPage error: ${t.message}")
                // A first-page failure stops loading and refresh but keeps whatever the cache
                // published in listResult.
                if (pageIndex == 1) {
                    setLoading(false)
                    finishRefresh()
                } else {
                    // Later-page failures use the replayed flow, so a footer that starts
                    // collecting late can still show a retry state.
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun openDeposit() {
        val flowable = onlinePayUrlRepository.fetchOnlinePayUrl(TAG)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<OnlinePayUrlOldResponse>() {
            override fun onNext(response: OnlinePayUrlOldResponse) {
                // The value "app" means the deposit opens in the app's own screen, and the URL
                // list is ignored.
                if (response.depositOpenType == "app") {
                    emitEffect(PreferentialSubEffect.NavigateDeposit)
                    return
                }
                // A null or empty URL list gives an empty url, and that is still sent together
                // with openType.
                val url = response.onlinePayUrlListV2
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.openUrl
                    .orEmpty()
                emitEffect(
                    PreferentialSubEffect.OpenDepositUrl(
                        openType = response.openType,
                        url = url,
                    ),
                )
            }

            override fun onError(t: Throwable) {
                // A throwable with no message produces an empty toast text.
                sendToast(t.message ?: "")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    private companion object {
        const val TAG = "PreferentialSubViewModel"
    }
}
