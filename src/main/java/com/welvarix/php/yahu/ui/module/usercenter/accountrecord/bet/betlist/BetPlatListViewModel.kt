/*
 * Loads paged bet details for one platform and time range and publishes the results through shared
 * flows. The screen must call bindQueryParams, and optionally setSportFilterType, before loadPage,
 * because loadPage does nothing while any query value is null or empty. Each response yields a
 * page result and a summary of order count and totals, plus a refresh-finished signal on page one.
 * Errors show a toast and then signal either the end of the refresh or a load-more failure.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordDataSource
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.formatTwoDecimals

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

@HiltViewModel
class BetPlatListViewModel @Inject constructor(
    private val mBetRecordDataSource: BetRecordDataSource
): AppViewModel() {

    private val _listResult = MutableSharedFlow<BetPlatListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<BetPlatListResult> = _listResult.asSharedFlow()
    /**
     * Replays the last load-more failure to a late collector, and loadPage clears that replay at
     * the start of every request so an old failure is not shown again.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()
    private val _platSummary = MutableSharedFlow<BetPlatSummary>(extraBufferCapacity = 1)
    val platSummary: SharedFlow<BetPlatSummary> = _platSummary.asSharedFlow()

    private var startTime: String? = null
    private var endTime: String? = null
    private var platCode: String? = null
    private var sportFilterType: String? = null

    /**
     * Falls back to a suspending emit when tryEmit cannot buffer the value, so the
     * refresh-finished signal is not dropped.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    fun bindQueryParams(startTime: String?, endTime: String?, platCode: String?) {
        this.startTime = startTime
        this.endTime = endTime
        this.platCode = platCode
    }

    fun loadPage(page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val start = startTime
        val end = endTime
        val code = platCode
        if (start.isNullOrEmpty() || end.isNullOrEmpty() || code.isNullOrEmpty()) return

        // A non-null sport filter selects the by-type query, and otherwise the plain query for the
        // platform code is used.
        val dataSource = sportFilterType?.let {
            mBetRecordDataSource.fetchBetDetailsByType(start, end, page, pageSize, code, it)
        } ?: mBetRecordDataSource.fetchBetDetails(start, end, page, pageSize, code)

        val subscriber = object: DisposableSubscriber<BetRecordListResponse>() {
            override fun onNext(t: BetRecordListResponse) {
                // Paging stops on an empty or null list: page 3 returning zero items gives
                // isFirstPage false and hasMoreData false.
                val pageResult = BetPlatListResult(
                    items = t.list,
                    isFirstPage = page == 1,
                    hasMoreData = !t.list.isNullOrEmpty()
                )
                viewModelScope.launch {
                    // listResult has no replay, so this waits until at least one collector is
                    // subscribed, keeping a page that arrives before the screen collects from
                    // being lost.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }
                // Totals are converted to Double and formatted by formatTwoDecimals, and this
                // tryEmit drops the summary if the buffer is full.
                _platSummary.tryEmit(BetPlatSummary(
                    betOrders = t.betOrders.toString(),
                    betSum = formatTwoDecimals(t.betSum.toDouble()),
                    profitSum = formatTwoDecimals(t.profitSum.toDouble())
                ))
                if (page == 1) finishRefresh()
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
                // A failure on page one only ends the refresh, while failures on later pages are
                // reported through loadMoreFailed.
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }
        }
        // The subscriber is registered with addDisposable before subscribing, so it is tracked
        // from the moment the request starts.
        addDisposable(subscriber)
        dataSource.compose(SchedulersTransformer()).subscribe(subscriber)
    }

    fun setSportFilterType(filterType: String?) {
        sportFilterType = filterType
    }
}
