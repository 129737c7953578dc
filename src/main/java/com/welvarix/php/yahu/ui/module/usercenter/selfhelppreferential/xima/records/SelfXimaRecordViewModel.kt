/*
 * Fetches pages of rebate records and publishes the outcome to the screen on shared flows.
 * loadPage maps each response into nodes. Page 1 counts as a refresh and ends with a
 * refresh-finished signal. A failure on a later page emits a load-more failure instead.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.deposit.XimaRecordListResponse
import com.welvarix.php.yahu.data.source.interfaces.XimaRecordDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.record.mapper.RecordsMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SelfXimaRecordViewModel @Inject constructor(
    private val xmRecordDataSource: XimaRecordDataSource
) : AppViewModel() {

    /**
     * There is no replay, so each page result waits for a collector before it is emitted; the
     * one-slot buffer lets emit return without waiting on a slow collector.
     */
    private val _listResult = MutableSharedFlow<SelfXimaRecordListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<SelfXimaRecordListResult> = _listResult.asSharedFlow()

    /**
     * Unlike the other flows, this one replays its last value, so a collector that subscribes late
     * still sees the failure until the next loadPage clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    fun loadPage(page: Int, pageSize: Int) {
        // Clears a replayed failure from an earlier page so it is not delivered again for this
        // request.
        _loadMoreFailed.resetReplayCache()
        val flowable = xmRecordDataSource.getXimaRecords(page, pageSize)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<XimaRecordListResponse>() {
            override fun onNext(result: XimaRecordListResponse) {
                // hasMoreData compares the response's page counters: page 2 of 3 gives true, and
                // page 3 of 3 gives false.
                val listResult = SelfXimaRecordListResult(
                    items = RecordsMapper.buildXimaNodes(result.pageContents),
                    isFirstPage = page == 1,
                    hasMoreData = result.pageNumber < result.totalPages
                )
                viewModelScope.launch {
                    // Suspends until at least one collector is subscribed, so a page that arrives
                    // before the screen starts collecting is held back, not lost.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(listResult)
                }
                if (page == 1) finishRefresh()
            }

            override fun onError(t: Throwable) {
                // A null error message is sent as an empty toast text.
                sendToast(t.message ?: "")
                // A failed page 1 still ends the refresh, while a failed later page signals
                // load-more failure so the list can offer a retry.
                if (page == 1) finishRefresh() else viewModelScope.launch { _loadMoreFailed.emit(Unit) }
            }

            override fun onComplete() {}
        }
        // The subscriber is registered with addDisposable before it is subscribed, so the request
        // is tracked from the start.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * Called only for page 1, after both success and failure, so the refresh indicator always has
     * an end signal.
     */
    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }
}
