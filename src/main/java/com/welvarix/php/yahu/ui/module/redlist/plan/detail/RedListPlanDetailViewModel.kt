/*
 * Loads one plan's detail for the screen and runs its follow and unlock actions. bindPlanId stores
 * the id and starts loadDetail, whose Rx subscriber writes each received model into uiState and
 * signals refreshFinished once per load. refresh and the shared bought-plan broadcast rerun that
 * load, the broadcast marking the plan purchased. Follow and unlock results become one-shot
 * effects on a buffered channel; their failures only show a toast.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.atomic.AtomicLong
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
class RedListPlanDetailViewModel @Inject constructor(
    private val redListRepository: RedListDataSource,
    private val redListSharedEvents: RedListSharedEvents
) : AppViewModel() {

    /**
     * Set only by bindPlanId; while it is null or empty, every load skips the request and just
     * signals refreshFinished.
     */
    private var planId: String? = null
    /**
     * Tracks only the latest detail subscriber so the next load can cancel it.
     */
    private var detailDisposable: Disposable? = null
    /**
     * incrementAndGet makes the first token 1, and every later onNext of any load gets a larger
     * one.
     */
    private val renderTokenGen = AtomicLong(0L)

    private val _uiState = MutableStateFlow<RedListPlanDetailUiState?>(null)
    val uiState: StateFlow<RedListPlanDetailUiState?> = _uiState.asStateFlow()

    /**
     * 每次 [loadDetail] 结束（成功/完成/失败）后发射一次。
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * No replay, so a collector that starts after a load ends never sees that signal.
     */
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * 购买成功在 [RedListSharedEvents] 广播后，重新拉取完整详情并标记为已购。
     */
    init {
        viewModelScope.launch {
            redListSharedEvents.boughtPlanFlow.collect {
                // Runs for the ViewModel's lifetime; a broadcast arriving before bindPlanId finds
                // no id, so it only signals refreshFinished.
                loadDetail(markPlanAsPurchased = true)
            }
        }
    }

    /**
     * 副作用通道，Rx 回调中经 [emitEffect] 写入。
     */
    private val effectsChannel = Channel<RedListPlanDetailEffect>(Channel.BUFFERED)

    /**
     * Each effect goes to one collector only; effects sent while nobody collects wait in the
     * channel buffer.
     */
    val effects: Flow<RedListPlanDetailEffect> = effectsChannel.receiveAsFlow()

    private fun emitEffect(effect: RedListPlanDetailEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        // tryEmit returns false when a slow collector still holds the buffered value; the launched
        // emit then suspends until it is taken.
        if (!_refreshFinished.tryEmit(Unit)) {
            // 缓冲满时：异步补发
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    /**
     * 订阅 Repository；重复调用前会 dispose 上一次订阅。
     * 若 [planId] 为空则直接 [finishRefresh]。
     */
    internal fun loadDetail(markPlanAsPurchased: Boolean = false) {
        val id = planId
        if (id.isNullOrEmpty()) {
            finishRefresh()
            return
        }
        // Disposing first stops an earlier request from overwriting state: after refresh then a
        // bought broadcast, only the second load reaches uiState.
        detailDisposable?.dispose()
        val f = redListRepository.getPlanById(id).compose(SchedulersTransformer())
        val d = object : DisposableSubscriber<RedListPlanCommonModel>() {
            // Per-load flag: the first onNext signals, later items only replace uiState, and
            // completion or error signals only if no item arrived.
            private var refreshSignalled = false
            override fun onNext(model: RedListPlanCommonModel) {
                _uiState.value = RedListPlanDetailUiState(
                    model = model,
                    markPlanAsPurchased = markPlanAsPurchased,
                    renderToken = renderTokenGen.incrementAndGet()
                )
                if (!refreshSignalled) {
                    refreshSignalled = true
                    finishRefresh()
                }
            }

            override fun onComplete() {
                // onNext already signals when an item arrives, so one load emits refreshFinished
                // only once.
                if (!refreshSignalled) finishRefresh()
            }
            override fun onError(t: Throwable) {
                if (!refreshSignalled) finishRefresh()
            }
        }
        // Stored and registered before subscribing so the next load and the ViewModel's
        // disposables can cancel it.
        detailDisposable = d
        addDisposable(d)
        f.subscribe(d)
    }

    /**
     * 设置计划 id 并拉取详情。
     */
    fun bindPlanId(id: String?) {
        planId = id
        loadDetail(false)
    }

    /**
     * 关注/取关跟单人。
     */
    fun handleFollowOrUnfollowMaster(
        isFollow: Boolean,
        beUserId: String?,
        userId: String?,
        pushOrderId: String?
    ) {
        val observable = redListRepository.setFollowState(
            isFollow,
            beUserId,
            userId,
            pushOrderId
        ).compose(SchedulersTransformer())
        val d = object : DisposableSubscriber<Any>() {
            override fun onNext(t: Any?) {
                // The message follows the requested action, not the response, which is ignored.
                val msg = if (isFollow) "关注成功" else "取消关注成功"
                sendToast(msg)
                emitEffect(
                    RedListPlanDetailEffect.FollowStatusChanged(
                        isFollowSuccess = isFollow
                    )
                )
            }
            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast(if (isFollow) "关注失败" else "取消关注失败")
            }
        }
        addDisposable(d)
        observable.subscribe(d)
    }

    /**
     * 查询计划已购信息，成功后发出打开购买弹窗的 Effect。
     */
    fun onUnlockPlan(planId: String?) {
        // This planId parameter shadows the bound field; the request and the effect both use the
        // value passed in.
        val observable = redListRepository.getPlanBoughtInfo(planId).compose(SchedulersTransformer())
        val d = object : DisposableSubscriber<PlanBoughtInfoResponse>() {
            override fun onNext(response: PlanBoughtInfoResponse) {
                emitEffect(
                    RedListPlanDetailEffect.NavigateBuyPlanDialog(
                        planId = planId,
                        info = response
                    )
                )
            }
            override fun onComplete() {}
            override fun onError(t: Throwable) {
                sendToast("获取购买信息失败")
            }
        }
        addDisposable(d)
        observable.subscribe(d)
    }

    fun refresh() {
        // Passes false, so a refresh after a purchase replaces the state with markPlanAsPurchased
        // false.
        loadDetail(false)
    }
}
