/*
 * Fetches bailout records page by page and reports results through three shared flows. loadPage
 * maps each response to adapter nodes for listResult; page 1 then signals refreshFinished, while a
 * failed later page signals loadMoreFailed. Each Rx subscription is registered with addDisposable,
 * and emissions run in viewModelScope.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.deposit.BailoutRecordListResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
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
class SelfBailoutRecordViewModel @Inject constructor(
        private val xmRecordDataSource: SelfHelpBailoutDataSource
) : AppViewModel() {
    /**
     * No replay: a value emitted with no collector would be lost, hence the wait in onNext.
     */
    private val _listResult = MutableSharedFlow<SelfBailoutRecordListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<SelfBailoutRecordListResult> = _listResult.asSharedFlow()

    /**
     * Replays the last failure to a late collector; loadPage clears it so an old failure is not
     * replayed for a new request.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    fun loadPage(page: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val subscriber = object : DisposableSubscriber<BailoutRecordListResponse>() {
            override fun onNext(t: BailoutRecordListResponse) {
                val items = RecordsMapper.buildBailoutNodes(t.pageContents)
                // E.g. pageNumber 2 of totalPages 3 gives hasMoreData true; 3 of 3 gives false.
                val pageResult = SelfBailoutRecordListResult(
                    items = items,
                    isFirstPage = (page == 1),
                    hasMoreData = t.pageNumber < t.totalPages,
                )
                viewModelScope.launch {
                    // Suspends until a collector exists so the page is not dropped;
                    // refreshFinished is emitted separately and may arrive first.
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(pageResult)
                }
                if (page == 1) finishRefresh()
            }

            override fun onComplete() {}

            // Shows the error text, or an empty string if the throwable has none.
            override fun onError(t: Throwable) {
                sendToast(t.message.orEmpty())
                if (page == 1) {
                    finishRefresh()
                } else {
                    viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                }
            }
        }
        addDisposable(subscriber)

        xmRecordDataSource
                .getBailoutRecordList(page, pageSize, "", "")
                .compose(SchedulersTransformer())
                .subscribe(subscriber)
    }

    private fun finishRefresh() {
        viewModelScope.launch { _refreshFinished.emit(Unit) }
    }
}
