/*
 * Fetches one plan's full details by planId, normalizes team names, and publishes the model with a
 * rising renderToken in uiState. bindPlanId must be called first to set the id, and refresh
 * repeats the fetch for that id. Each fetch disposes the previous one, and every ending path fires
 * refreshFinished: success, error, completion, or an invalid id.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.normalizeTeamNames
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyPushOrderDetailViewModel @Inject constructor(
    private val redListRepository: RedListDataSource
) : AppViewModel() {

    /** 每次重新拉详情成功后递增 */
    private val renderTokenGen = AtomicLong(0L)

    /**
     * Keeps the in-flight fetch so that the next load can cancel it.
     */
    private var detailDisposable: Disposable? = null

    private var planId: Int = 0

    private val _uiState = MutableStateFlow<MyPushOrderDetailUiState?>(null)
    /**
     * The token keeps each successful fetch distinct even when models are equal, because StateFlow
     * drops equal values. Two identical responses get tokens 1 and 2, so both are emitted.
     */
    val uiState: StateFlow<MyPushOrderDetailUiState?> = _uiState.asStateFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private fun finishRefresh() {
        // tryEmit fails only when a slow collector has filled the one-slot buffer. In that case a
        // suspending emit is launched instead.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    private fun loadDetail() {
        // For planId 0 or -3, only the refresh signal fires, and uiState keeps its previous value.
        if (planId <= 0) {
            finishRefresh()
            return
        }
        // Disposing here stops an older, slower response from overwriting the result of a newer
        // request.
        detailDisposable?.dispose()
        val flowable = redListRepository.getPlanDetail(planId)
            .compose(SchedulersTransformer<RedListPlanCommonModel>())
        val subscriber = object : DisposableSubscriber<RedListPlanCommonModel>() {
            override fun onNext(model: RedListPlanCommonModel) {
                // 队名在 ViewModel 阶段归一化
                val normalized = normalizeTeamNames(model)
                _uiState.value = MyPushOrderDetailUiState(
                    model = normalized,
                    renderToken = renderTokenGen.incrementAndGet(),
                )
                finishRefresh()
            }

            // An error leaves the last successful uiState displayed.
            override fun onError(t: Throwable) {
                finishRefresh()
            }

            override fun onComplete() {
                // A flowable that emits and then completes signals from both onNext and here, so
                // collectors may receive two signals per load.
                finishRefresh()
            }
        }
        detailDisposable = subscriber
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 绑定 planId 并拉取完整 plan 详情，结束时通过 [refreshFinished] 通知。
     */
    fun bindPlanId(id: Int) {
        planId = id
        loadDetail()
    }

    fun refresh() {
        loadDetail()
    }
}
