/*
 * Loads paged plan lists, fetches purchase info and records plan clicks through Rx repository
 * calls, then hands the outcomes to the screen through coroutine flows. Pages go out on listResult
 * once a collector exists, one-shot effects go through a buffered channel, and failed page loads
 * are signalled on pageFinished. Purchases announced on the shared bought-plan flow become refresh
 * effects.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredPlanResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListPlanClickThrottle
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RedListPlanListViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val redListSharedEvents: RedListSharedEvents,
) : AppViewModel() {

    /**
     * With no replay, a value emitted while nothing collects is dropped, so fetchRedListPlan waits
     * for a subscriber first.
     */
    private val _listResult = MutableSharedFlow<RedListPlanListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<RedListPlanListResult> = _listResult.asSharedFlow()

    internal val _pageFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val pageFinished: SharedFlow<Unit> = _pageFinished.asSharedFlow()

    /**
     * Queues effects until the screen collects them, and receiveAsFlow gives each effect to a
     * single collector.
     */
    private val effectsChannel = Channel<RedListPlanListEffect>(Channel.BUFFERED)
    val effects: Flow<RedListPlanListEffect> = effectsChannel.receiveAsFlow()

    private var pageIndex = 1

    init {
        // Runs for the ViewModel's lifetime and turns each announced purchase into a status
        // refresh for that plan id.
        viewModelScope.launch {
            redListSharedEvents.boughtPlanFlow.collect { success ->
                emitEffect(RedListPlanListEffect.RefreshPlanStatus(success.planId))
            }
        }
    }

    /**
     * Sends from a new coroutine, so callers, including Rx callbacks, never wait on a full buffer.
     */
    internal fun emitEffect(effect: RedListPlanListEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    fun countPlanClick(id: String?) {
        // Throttled per id: if tryAcquire refuses, no request is made; otherwise the cancelById
        // result and any error are ignored.
        if (!RedListPlanClickThrottle.tryAcquire(id)) return
        val flowable = redListRepository.cancelById(id)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onComplete() {}
            override fun onError(t: Throwable) {}
            override fun onNext(t: NullData) {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun fetchRedListPlan(leagueId: String?, matchId: String?, isRefresh: Boolean = false) {
        // When isRefresh is true the page advances, so from 1 a refresh requests page 2; when it
        // is false the page resets to 1.
        pageIndex =
            if (isRefresh) {
                1 + pageIndex
            } else {
                1
            }

        // Page size is fixed at 20.
        val flowable = redListRepository.getMatchPreferredPlans(
            pageIndex, 20, leagueId, matchId
        ).compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<RedListMatchPreferredPlanResponse>() {
            override fun onNext(response: RedListMatchPreferredPlanResponse) {

                val pageResult = RedListPlanListResult(
                    response.isFirstPage,
                    response.hasNextPage,
                    response.list,
                )
                viewModelScope.launch {
                    // Suspends until the screen collects listResult, so a page that arrives before
                    // collection starts is not lost.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }

            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // Undoes the advance so the next refresh retries that page: a failure on page 3
                // sets pageIndex back to 2.
                if (isRefresh && pageIndex > 1) {
                    pageIndex--
                }
                // Emitted only from here in this class, so the screen learns of failed loads this
                // way.
                viewModelScope.launch { _pageFinished.emit(Unit) }
            }
        }

        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun onUnlockPlan(planId: String?) {
        val flowable =
            redListRepository.getPlanBoughtInfo(planId)
                .compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<PlanBoughtInfoResponse>() {
            override fun onNext(response: PlanBoughtInfoResponse) {
                // The dialog effect carries the requested plan id together with the fetched info.
                emitEffect(RedListPlanListEffect.NavigateBuyPlanDialog(planId, response))
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                // A failure shows a fixed toast instead of emitting an effect.
                sendToast("获取购买信息失败")
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

}
