/*
 * Loads pages of single plans from the red-list repository and exposes them to the screen through
 * flows, and also records plan clicks and fetches purchase info for locked plans. Each repository
 * call is composed with SchedulersTransformer and subscribed with a DisposableSubscriber that is
 * passed to addDisposable first. Page data goes to listResult. The end of a first-page refresh
 * goes to refreshFinished, and a failed later page goes to loadMoreFailed. One-off UI actions,
 * including those triggered by bought-plan events collected in init, travel through the effects
 * channel.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListCommonRequest
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListPlanClickThrottle
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SinglePlanListViewModel(
    private val redListRepository: RedListDataSource,
    private val redListSharedEvents: RedListSharedEvents
) : AppViewModel() {

    /**
     * Stays null until the first response arrives. Each response replaces it with only that page's
     * items, so appending pages is up to the collector.
     */
    private val _listResult = MutableStateFlow<SinglePlanListResult?>(null)
    val listResult: StateFlow<SinglePlanListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * There is no replay here. With no active collector, an emission is dropped rather than
     * buffered, so a screen that subscribes late never sees a refresh that already finished.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Unlike the shared flows, each effect goes to a single collector. Effects sent while nothing
     * collects wait in the buffer instead of being lost.
     */
    private val effectsChannel = Channel<SinglePlanListEffect>(capacity = Channel.BUFFERED)
    val effects: Flow<SinglePlanListEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            redListSharedEvents.boughtPlanFlow.collect { event ->
                // Ask the UI to refresh the row of the plan that was just bought.
                emitEffect(SinglePlanListEffect.RefreshPlanById(event.planId))
            }
        }
    }

    /**
     * Sending happens inside a launched coroutine, so Rx callbacks and the init collector can call
     * this without suspending.
     */
    internal fun emitEffect(effect: SinglePlanListEffect) {
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    /**
     * Goes ahead only when the throttle grants this id. The cancelById result is discarded because
     * every callback below is a no-op.
     */
    fun countPlanClick(id: String?) {
        if (!RedListPlanClickThrottle.tryAcquire(id)) return

        redListRepository.cancelById(id)
            .compose(SchedulersTransformer())
            .also { flow ->
                val subscriber = object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData) = Unit
                    override fun onError(t: Throwable) = Unit
                    override fun onComplete() = Unit
                }
                addDisposable(subscriber)
                flow.subscribe(subscriber)
            }
    }

    fun loadPage(
        userId: String?,
        filter: SingleFilterIndexModel,
        page: Int,
        pageSize: Int
    ) {
        // Clears any replayed failure before the new request, so a stale load-more error is not
        // delivered for this page.
        _loadMoreFailed.resetReplayCache()
        // Numeric paging values are sent as strings, so page 2 with pageSize 20 becomes pageNum
        // "2" and pageSize "20". orderType is always 1.
        val request = RedListCommonRequest(
            pageNum = page.toString(),
            pageSize = pageSize.toString(),
            userId = userId,
            type = filter.sportType.index.toString(),
            periodType = filter.periodType.index,
            orderType = 1
        )

        redListRepository.fetchMasterDetail(request)
            .compose(SchedulersTransformer())
            .also { flow ->
                val subscriber = object : DisposableSubscriber<MasterDetailResponse>() {
                    override fun onNext(t: MasterDetailResponse?) {
                        val pageInfo = t?.pageInfo
                        // A null body is published as an empty first page with no more data and a
                        // total of 0, and the refresh is then ended.
                        if (t == null) {
                            _listResult.value = SinglePlanListResult(emptyList(), true, false, 0)
                            finishRefresh()
                            return
                        }
                        // Without pageInfo the list is left unchanged, but refresh is still
                        // signalled so a pull-to-refresh indicator does not hang.
                        if (pageInfo == null) {
                            finishRefresh()
                            return
                        }
                        val list = pageInfo.list.orEmpty()
                        // A page counts as first if either the server reports pageNum 1 or page 1
                        // was requested. For example, requesting page 3 and getting pageNum 1 back
                        // is treated as a first page.
                        _listResult.value = SinglePlanListResult(
                            items = list,
                            isFirstPage = pageInfo.pageNum == 1 || page == 1,
                            hasMoreData = pageInfo.hasNextPage,
                            totalPlans = pageInfo.total
                        )

                        // Later pages do not signal refreshFinished.
                        if (pageInfo.pageNum == 1 || page == 1) finishRefresh()
                    }

                    // A failed first page only ends the refresh and leaves listResult as it was. A
                    // failed later page emits loadMoreFailed, which is replayed until the next
                    // loadPage call.
                    override fun onError(t: Throwable) {
                        if (page == 1) {
                            finishRefresh()
                            return
                        }
                        viewModelScope.launch {
                            _loadMoreFailed.emit(Unit)
                        }
                    }

                    override fun onComplete() = Unit
                }

                addDisposable(subscriber)
                flow.subscribe(subscriber)
            }
    }


    fun onUnlockPlan(planId: String?) {
        redListRepository.getPlanBoughtInfo(planId)
            .compose(SchedulersTransformer())
            .also { flow ->
                val subscriber = object : DisposableSubscriber<PlanBoughtInfoResponse>() {
                    // The purchase dialog opens only when the bought-info request succeeds.
                    // A failure shows a message instead.
                    override fun onNext(t: PlanBoughtInfoResponse) {
                        // The effect carries both the requested planId and the full response for
                        // the dialog.
                        emitEffect(SinglePlanListEffect.NavigateBuyPlanDialog(planId, t))
                    }

                    override fun onError(t: Throwable) = sendToast("获取购买信息失败")
                    override fun onComplete() = Unit
                }
                addDisposable(subscriber)
                flow.subscribe(subscriber)
            }
    }
}
