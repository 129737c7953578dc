/*
 * Loads the red list home page: the master list for football or basketball, the banners and the
 * ranking are each fetched through the repository on RxJava subscriptions and published as
 * StateFlows that stay null until a first result arrives. Each of these loads reports its end
 * through finishRefresh, and one-off UI actions go through a buffered channel exposed as effects.
 * A login event from AuthSharedEvents only marks the page stale, and the reload happens later when
 * onVisibleAgain is called. The sport choice is remembered, so a later loadHome call without an
 * argument reuses it.
 */
package com.welvarix.php.yahu.ui.module.redlist

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListBannerModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListHomeRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfoResponse
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedListMainPageViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val authSharedEvents: AuthSharedEvents
) : AppViewModel() {
    /**
     * A login event sets this and onVisibleAgain clears it, reloading only when it was set; as a
     * public var, other code can also set it to force the next reload.
     */
    var isNeedRefresh = false

    /**
     * Null means no master list has arrived yet; an error leaves whatever value was already there.
     */
    private val _masters = MutableStateFlow<List<RedListMasterInfo>?>(null)
    val masters: StateFlow<List<RedListMasterInfo>?> = _masters.asStateFlow()

    private val _banners = MutableStateFlow<List<RedListBannerModel>?>(null)
    val banners: StateFlow<List<RedListBannerModel>?> = _banners.asStateFlow()

    private val _ranking = MutableStateFlow<RedListHomeRankingResponse?>(null)
    val ranking: StateFlow<RedListHomeRankingResponse?> = _ranking.asStateFlow()

    /**
     * Carries no data, only the moment a load step ends; with no replay, a signal emitted while
     * nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * Buffered so effects sent before the page starts collecting are kept, and receiveAsFlow hands
     * each effect to only one collector, once.
     */
    private val effectsChannel = Channel<RedListMainPageEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()
    /**
     * Football by default; loadHome falls back to this when called without an argument.
     */
    private var isFootballMaster: Boolean = true

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope; only LoginSuccess matters, and it flags a
            // reload instead of loading at once.
            authSharedEvents.events.collect { event ->
                if (event is AuthSharedEvents.Event.LoginSuccess) {
                    isNeedRefresh = true
                }
            }
        }
    }

    /**
     * Sending inside a coroutine keeps the Rx callbacks from waiting when the channel buffer is
     * full.
     */
    private fun emitEffect(effect: RedListMainPageEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    /**
     * Called from onNext, onComplete and onError of all three home loads, so one loadHome emits
     * several signals, one per callback; a collector learns that some load step ended, not that
     * all did.
     */
    private fun finishRefresh() {
        // tryEmit fails only when the one-slot buffer is full behind a slow collector; the emit
        // then suspends in a coroutine instead of being dropped.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    private fun loadBanner() {
        redListRepository.getBanners()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<List<RedListBannerModel>>() {
                override fun onNext(t: List<RedListBannerModel>) {
                    _banners.value = t
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable) {
                    val code = (t as? ResponseThrowable)?.code
                    if (code == "40001") {
                    }
                    finishRefresh()
                }
            }).apply { addDisposable(this) }
    }

    /**
     * The three loads run independently and may finish in any order, each updating only its own
     * flow.
     */
    fun loadHome(isFootballMaster: Boolean = this.isFootballMaster) {
        this.isFootballMaster = isFootballMaster
        requestExpertInformation(isFootballMaster)
        loadBanner()
        loadRanking()
    }

    private fun loadRanking() {
        redListRepository.getHomeRanking()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<RedListHomeRankingResponse>() {
                override fun onNext(t: RedListHomeRankingResponse) {
                    _ranking.value = t
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable) {
                    finishRefresh()
                }
            }).apply { addDisposable(this) }
    }

    /**
     * Unlike the home loads this never calls finishRefresh: a result becomes a PushOrderPermission
     * effect and an error becomes HidePublishLoading, so a waiting loading view can close.
     */
    fun getPushOrderPermissionInfo() {
        redListRepository.getPushOrderPermission()
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<PushOrderPermissionResponse>() {
                override fun onNext(t: PushOrderPermissionResponse) {
                    emitEffect(RedListMainPageEffect.PushOrderPermission(t))
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {
                    emitEffect(RedListMainPageEffect.HidePublishLoading)
                }
            }).apply { addDisposable(this) }
    }

    /**
     * The flag is cleared before loading, so another call while the load is running does not start
     * a second reload.
     */
    fun onVisibleAgain(isFootballMaster: Boolean) {
        if (isNeedRefresh) {
            isNeedRefresh = false
            loadHome(isFootballMaster)
        }
    }

    /**
     * Reloads the home data and also tells the plan list, through an effect, to reload itself.
     */
    fun refresh(isFootballMaster: Boolean) {
        loadHome(isFootballMaster)
        emitEffect(RedListMainPageEffect.NotifyPlanListRefresh)
    }

    /**
     * The flag only chooses which of two kind-name strings goes to searchMasterInfo, along with
     * the fixed arguments 24 and 1.
     */
    fun requestExpertInformation(isFootballMaster: Boolean) {
        this.isFootballMaster = isFootballMaster
        val kindName = if (isFootballMaster) "足球大师" else "篮球大师"
        redListRepository
            .searchMasterInfo(kindName, 24, 1)
            .compose(SchedulersTransformer())
            .subscribeWith(object : DisposableSubscriber<RedListMasterInfoResponse>() {
                override fun onNext(t: RedListMasterInfoResponse) {
                    _masters.value = t.list
                    finishRefresh()
                }

                override fun onComplete() {
                    finishRefresh()
                }

                override fun onError(t: Throwable) {
                    finishRefresh()
                }
            }).apply { addDisposable(this) }
    }
}
