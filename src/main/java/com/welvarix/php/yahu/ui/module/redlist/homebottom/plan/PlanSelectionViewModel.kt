/*
 * Loads pages of preferred plans for the two current match filters and publishes each page as a
 * PlanSelectionListResult in a state flow. Separate shared flows report when a first-page load
 * ends and when a later page fails. One-shot effects, such as opening the buy dialog or refreshing
 * a bought plan, go through a buffered channel, so each one waits until it is collected and
 * reaches a single collector. A login event only sets a flag, which the screen reads and clears
 * through consumeRefreshOnVisible. Changing either filter restarts from page 1, which first
 * disposes the earlier page requests held in pageRequests.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.ProgrammePreferredResponse
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListPlanClickThrottle
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.module.redlist.model.RedListTransferMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlanSelectionViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val authSharedEvents: AuthSharedEvents,
    private val redListSharedEvents: RedListSharedEvents
) : AppViewModel() {

    /**
     * Stays null until the first page arrives, and each response replaces it. Because StateFlow
     * skips values equal to the current one, an identical consecutive result is not delivered
     * again.
     */
    private val _listResult = MutableStateFlow<PlanSelectionListResult?>(null)
    val listResult = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    /**
     * There is no replay, so a finish signal emitted while nothing collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * Launched in a coroutine because emit suspends and this is called from Rx callbacks.
     */
    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    private val effectsChannel = Channel<PlanSelectionEffect>(Channel.BUFFERED)
    val effects = effectsChannel.receiveAsFlow()
    private fun emitEffect(effect: PlanSelectionEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * Set by LoginSuccess, and read and reset only by consumeRefreshOnVisible.
     */
    private var pendingRefreshOnVisible = false

    /**
     * These defaults are used until either change handler replaces them, and both values are sent
     * with every page request.
     */
    private var matchType: String = "2"
    private var matchTypeOne: String = "0"

    /**
     * Tracks only page-load subscriptions, so a page-1 load can dispose older page loads. Click
     * counting and unlock requests are not tracked here.
     */
    private val pageRequests = CompositeDisposable()

    companion object {
        private const val PAGE_SIZE = 20
    }

    init {
        viewModelScope.launch {
            // collect suspends for the life of the scope, so each stream needs its own launch.
            authSharedEvents.events.collect { e ->
                when (e) {
                    is AuthSharedEvents.Event.LoginSuccess -> {
                        pendingRefreshOnVisible = true
                    }
                    else -> {}
                }
            }
        }
        viewModelScope.launch {
            redListSharedEvents.boughtPlanFlow.collect { success ->
                emitEffect(PlanSelectionEffect.RefreshPlanStatus(success.planId))
            }
        }
    }

    /**
     * Returns true once after a login and then false until the next LoginSuccess.
     */
    fun consumeRefreshOnVisible(): Boolean {
        val should = pendingRefreshOnVisible
        pendingRefreshOnVisible = false
        return should
    }

    // region ============ HTTP ============

    fun countPlanClick(id: String?) {
        // The throttle decides per id, and a rejected click sends no request.
        if (!RedListPlanClickThrottle.tryAcquire(id)) return
        val flowable = redListRepository.cancelById(id)
            .compose(SchedulersTransformer())
        // Every callback is empty, so the outcome and any error are ignored.
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(t: NullData) {}

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun loadPage(page: Int, pageSize: Int, resetNextPage: Boolean = false) {
        _loadMoreFailed.resetReplayCache()
        val flowable = redListRepository.getProgrammePreferred(matchType, matchTypeOne, page, pageSize)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<ProgrammePreferredResponse>() {
            override fun onNext(response: ProgrammePreferredResponse) {
                // With page 1 and a null isFirstPage, isFirstPage is still true. A null
                // hasNextPage gives hasMoreData false.
                _listResult.value = PlanSelectionListResult(
                    items = response.list,
                    isFirstPage = response.isFirstPage == true || page == 1,
                    hasMoreData = response.hasNextPage == true,
                    resetNextPage = resetNextPage,
                )
                // Only first-page loads end the refresh, and later pages never signal it.
                if (response.isFirstPage == true || page == 1) finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // A failed page 1 ends the refresh and leaves the list unchanged. A failed later
                // page emits loadMoreFailed, which is replayed to a collector that arrives late.
                if (page == 1) finishRefresh() else viewModelScope.launch { _loadMoreFailed.emit(Unit) }
            }
        }
        // Clearing disposes the earlier page subscriptions, so a slow response for the old filter
        // cannot overwrite the new first page. Later pages are not cleared and can run side by
        // side.
        if (page == 1) {
            pageRequests.clear()
        }
        pageRequests.add(subscriber)
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun onMatchTypeChanged(type: String?) {
        // A null type falls back to "2", and the reload asks the screen to reset paging.
        matchType = type ?: "2"
        loadPage(1, PAGE_SIZE, resetNextPage = true)
    }

    fun onMatchTypeOneChanged(type: String?) {
        // A null type is passed to the mapper as an empty string.
        matchTypeOne = RedListTransferMapper.mapMatchType(type ?: "")
        loadPage(1, PAGE_SIZE, resetNextPage = true)
    }

    fun onUnlockPlan(planId: String?) {
        // Success emits NavigateBuyPlanDialog carrying the same planId. Failure shows a toast and
        // emits no effect.
        val flowable = redListRepository.getPlanBoughtInfo(planId)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<PlanBoughtInfoResponse>() {
            override fun onNext(data: PlanBoughtInfoResponse) {
                emitEffect(PlanSelectionEffect.NavigateBuyPlanDialog(planId, data))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                sendToast("获取购买信息失败")
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    // endregion
}
