/*
 * Loads one page of push-order records through the repository and posts each response to a
 * StateFlow as a MyPushOrderRecordListResult. A first page, whether flagged by the server or
 * requested as page 1, also fires refreshFinished. If page 1 fails, an empty result is posted and
 * refresh is finished; if a later page fails, loadMoreFailed is emitted and the list is left as it
 * was. Each loadPage call clears the stale failure replay before subscribing.
 */
package com.welvarix.php.yahu.ui.module.redlist.record

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRecordResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyPushOrderRecordViewModel @Inject constructor(
    private val redListRepository: RedListDataSource
) : AppViewModel() {

    /** 列表最近一次请求结果（由 UI 消费） */
    private val _listResult = MutableStateFlow<MyPushOrderRecordListResult?>(null)
    /**
     * Holds only the latest page, so collectors choose append or replace from isFirstPage.
     * StateFlow skips a value equal to the current one, so a repeated identical page is not
     * re-delivered.
     */
    val listResult: StateFlow<MyPushOrderRecordListResult?> = _listResult.asStateFlow()

    /**
     * The one-slot buffer keeps emit from suspending on a slow collector. The last event is
     * replayed so a collector that starts later still receives it; a new request clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * There is no replay, so a refresh signal emitted while nothing is collecting is dropped.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }

    fun loadPage(page: Int, pageSize: Int) {
        // This clears the replayed failure of an earlier page so that a new collector does not see
        // it for this request.
        _loadMoreFailed.resetReplayCache()
        val flowable = redListRepository.getPushOrderRecords(page, pageSize)
            .compose(SchedulersTransformer<RedListPushOrderRecordResponse>())
        val subscriber = object :
            DisposableSubscriber<RedListPushOrderRecordResponse>() {
            override fun onNext(response: RedListPushOrderRecordResponse) {
                // A null list becomes empty. With page=1 and a server isFirstPage of false,
                // isFirstPage is still true.
                _listResult.value = MyPushOrderRecordListResult(
                    items = response.list ?: emptyList(),
                    isFirstPage = response.isFirstPage || page == 1,
                    hasMoreData = response.hasNextPage,
                )
                if (response.isFirstPage || page == 1) finishRefresh()
            }

            override fun onError(t: Throwable) {
                // A failed first page yields an empty, final list, which lets the UI show its
                // empty state.
                if (page == 1) {
                    _listResult.value = MyPushOrderRecordListResult(
                        items = emptyList(),
                        isFirstPage = true,
                        hasMoreData = false,
                    )
                    finishRefresh()
                } else {
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }

            override fun onComplete() {}
        }
        // Earlier requests are not cancelled. Overlapping loadPage calls all run, and the response
        // that arrives last sets listResult.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
