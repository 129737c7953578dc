/*
 * Loads the bonus expense records (type "2") page by page from BonusInfoDataSource and publishes
 * each page as a BonusExpendListUiState through listUiState. ensureInitialLoad or loadInitData
 * starts at page 1, and loadMoreData asks for currentPage + 1. Every subscriber callback reads
 * isLoadMore to decide three things: whether to drive the loading state, whether to replace or
 * append, and where to report a failure. A failed load-more goes to loadMoreFailed and leaves the
 * list state untouched.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend

import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource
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

/**
 * 红利消费记录 ViewModel。
 *
 * 通过 [BonusInfoDataSource.fetchBonusInfoRecords] 拉取 type="2" 的消费流水，
 * 列表数据以 [BonusExpendListUiState] 格式推送。
 */
@HiltViewModel
class BonusExpendViewModel @Inject constructor(
    private val bonusInfoDataSource: BonusInfoDataSource,
) : AppViewModel() {

    /**
     * Set by loadMoreData and cleared in onNext or onError. The callbacks read it when they run,
     * not when the request was made.
     */
    private var isLoadMore = false   // 是否作为追加加载 / 是否是加载更多
    private val pageSize = 20        // 每页数量
    /**
     * Last page shown. For example, loadMoreData with currentPage 1 requests page 2, and only a
     * successful onNext moves currentPage to 2.
     */
    private var currentPage = 1      // 当前页

    /**
     * Stays null until the first response or error, so a collector can tell "not loaded yet" apart
     * from an empty list.
     */
    private val _listUiState = MutableStateFlow<BonusExpendListUiState?>(null)
    val listUiState: StateFlow<BonusExpendListUiState?> = _listUiState.asStateFlow()

    /** 加载更多失败事件 */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private fun emitList(
        items: List<BonusInfoRecordsResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean,
    ) {
        // showEmpty is true only for a replacing emission with no items. An empty appended page
        // keeps it false.
        _listUiState.value = BonusExpendListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend,
        )
    }

    private fun loadData(index: Int) {
        val flowable = bonusInfoDataSource.fetchBonusInfoRecords(index, pageSize, TYPE_EXPEND)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BonusInfoRecordsResponse>() {
            override fun onStart() {
                super.onStart()
                // setLoading is used only for first-page loads; load-more never touches it.
                if (!isLoadMore) {
                    setLoading(true)
                }
            }

            override fun onNext(response: BonusInfoRecordsResponse) {
                if (!isLoadMore) {
                    setLoading(false)
                }
                val resultList = response.pageContents ?: emptyList()
                // For example, pageNumber 2 of totalPages 3 gives true, and 3 of 3 gives false.
                val hasMoreData = response.pageNumber < response.totalPages
                if (isLoadMore) {
                    // The page advances here rather than in loadMoreData, so a failed load-more
                    // retries the same page next time.
                    currentPage++
                    isLoadMore = false
                    emitList(resultList, hasMoreData, isAppend = true)
                } else {
                    emitList(resultList, hasMoreData, isAppend = false)
                }
            }

            override fun onError(t: Throwable) {
                if (!isLoadMore) {
                    setLoading(false)
                    // A failed first load replaces the list with an empty one, which sets
                    // showEmpty.
                    emitList(emptyList(), hasMoreData = false, isAppend = false)
                }
                if (isLoadMore) {
                    isLoadMore = false
                    // tryEmit never suspends here. The event is replayed to a collector that starts
                    // later, until the next load clears it.
                    _loadMoreFailed.tryEmit(Unit)
                }
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /** 仅在首次调用时触发 [loadInitData]。 */
    private var initialLoadStarted = false

    /**
     * Repeat calls do nothing; loadInitData can still be called directly to reload from page 1.
     */
    fun ensureInitialLoad() {
        if (initialLoadStarted) {
            return
        }
        initialLoadStarted = true
        loadInitData()
    }

    /**
     * 首次加载消费列表数据：从第 1 页开始拉取。
     */
    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        // Drops a failure left over from an earlier load-more, so a new collector does not replay
        // it.
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage)
    }

    /**
     * 加载下一页消费列表数据，hasMoreData 由服务端分页信息判断。
     */
    fun loadMoreData() {
        isLoadMore = true
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage + 1)
    }

    companion object {
        /** type="2" 为消费记录 */
        private const val TYPE_EXPEND = "2"
    }
}
