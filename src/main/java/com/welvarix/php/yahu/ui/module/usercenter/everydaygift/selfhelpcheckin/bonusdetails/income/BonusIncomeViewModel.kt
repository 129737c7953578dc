/*
 * Loads the bonus income records (type "1") page by page, keeps every received page unfiltered in
 * wholeList, and publishes a filtered view as BonusIncomeListUiState. currentType picks the
 * filter. onNext filters only the newly arrived page, while applyFilter re-filters all of
 * wholeList and replaces the list. loadInitData clears wholeList and starts at page 1.
 * loadMoreData asks for currentPage + 1, and currentPage advances only when that page arrives.
 * isLoadMore, read by every subscriber callback, decides between driving the loading state,
 * replacing or appending, and emitting loadMoreFailed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income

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
 * 红利收入明细 ViewModel。
 *
 * 通过 [BonusInfoDataSource.fetchBonusInfoRecords] 拉取 type="1" 的收入流水，
 * 并在 ViewModel 内部按类型过滤，
 * 列表数据以 [BonusIncomeListUiState] 格式推送。
 */
@HiltViewModel
class BonusIncomeViewModel @Inject constructor(
    private val bonusInfoDataSource: BonusInfoDataSource,
) : AppViewModel() {

    /**
     * Set only by applyFilter and kept across reloads, so pages fetched later are filtered with
     * the last chosen type.
     */
    private var currentType = 0      // 当前过滤类型（0=全部）
    private var isLoadMore = false   // 是否作为加载更多
    /**
     * Null from loadInitData until the first page arrives. Each successful page is then added in
     * arrival order.
     */
    private var wholeList: MutableList<BonusInfoRecordsResponse.PageContentsBean>? = null  // 全部数据，用于过滤
    private val pageSize = 20        // 每页数量
    private var currentPage = 1      // 当前页

    private val _listUiState = MutableStateFlow<BonusIncomeListUiState?>(null)
    val listUiState: StateFlow<BonusIncomeListUiState?> = _listUiState.asStateFlow()

    /** 加载更多失败事件 */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private fun emitList(
        items: List<BonusInfoRecordsResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean,
    ) {
        // showEmpty depends only on whether items is empty, for both replacing and appended
        // emissions.
        _listUiState.value = BonusIncomeListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty(),
        )
    }

    /**
     * 按 [type] 对 [preList] 做过滤：
     *  - 0：原样返回 [preList]
     *  - 6：排除 giftType 为 420/499/101 的记录
     *  - 其它：仅保留 giftType 等于 [type] 的记录
     */
    private fun transformDataWithType(
        preList: List<BonusInfoRecordsResponse.PageContentsBean>,
        type: Int,
    ): List<BonusInfoRecordsResponse.PageContentsBean> {
        // Type 0 returns the same list instance without copying it.
        if (type == 0) {
            return preList
        }
        val filteredList = mutableListOf<BonusInfoRecordsResponse.PageContentsBean>()
        for (item in preList) {
            val giftType = item.giftType
            // Type 6 is an exclusion filter: for example, giftTypes [101, 5, 420] leave [5]. Any
            // other type keeps only exact matches, so type 5 also leaves [5].
            if (type == 6) {
                if (giftType != 420 && giftType != 499 && giftType != 101) {
                    filteredList.add(item)
                }
            } else if (type == giftType) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    private fun filterListWithType(type: Int): List<BonusInfoRecordsResponse.PageContentsBean> {
        // A null or empty wholeList, such as before the first page arrives, yields an empty list.
        wholeList?.let { list ->
            return if (list.isEmpty()) {
                emptyList()
            } else if (type == 0) {
                list
            } else {
                transformDataWithType(list, type)
            }
        }
        return emptyList()
    }

    private fun loadData(index: Int) {
        val flowable = bonusInfoDataSource.fetchBonusInfoRecords(index, pageSize, TYPE_INCOME)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<BonusInfoRecordsResponse>() {
            override fun onStart() {
                super.onStart()
                if (!isLoadMore) {
                    setLoading(true)
                }
            }

            override fun onNext(response: BonusInfoRecordsResponse) {
                if (!isLoadMore) {
                    setLoading(false)
                }
                val resultList = response.pageContents ?: emptyList()
                val hasMoreData = response.pageNumber < response.totalPages
                // The first page after loadInitData creates the cache; later pages are added to
                // it.
                if (wholeList == null) {
                    wholeList = resultList.toMutableList()
                } else {
                    wholeList?.addAll(resultList)
                }
                // Only this page is filtered and emitted, not the whole cache.
                val filteredList = transformDataWithType(resultList, currentType)
                if (isLoadMore) {
                    // currentPage moves only on success, so a failed load-more requests the same
                    // page again.
                    currentPage++
                    isLoadMore = false
                    emitList(filteredList, hasMoreData, isAppend = true)
                } else {
                    emitList(filteredList, hasMoreData, isAppend = false)
                }
            }

            override fun onError(t: Throwable) {
                if (!isLoadMore) {
                    setLoading(false)
                }
                if (isLoadMore) {
                    isLoadMore = false
                    _loadMoreFailed.tryEmit(Unit)
                } else {
                    // A failed first load empties the list, and emitList then sets showEmpty.
                    emitList(emptyList(), hasMoreData = false, isAppend = false)
                }
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /**
     * 切换过滤类型：过滤缓存 [wholeList] 并推送列表。
     * @param type 过滤类型，0 表示「全部」
     */
    fun applyFilter(type: Int) {
        currentType = type
        val filteredList = filterListWithType(type)
        // Keeps the paging flag from the last emission, or false before any emission, because
        // filtering does not change whether the server has more pages.
        val hasMoreData = _listUiState.value?.hasMoreData ?: false
        emitList(filteredList, hasMoreData, isAppend = false)
    }

    /** 仅在首次调用时触发 [loadInitData]。 */
    private var initialLoadStarted = false

    fun ensureInitialLoad() {
        if (initialLoadStarted) {
            return
        }
        initialLoadStarted = true
        loadInitData()
    }

    /**
     * 首次加载收入列表数据：清空 wholeList，从第 1 页开始拉取。
     */
    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        // Cleared before the request so that onNext starts a fresh cache instead of adding page 1
        // to old records.
        wholeList = null
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage)
    }

    /**
     * 加载下一页收入列表数据。
     */
    fun loadMoreData() {
        isLoadMore = true
        // Drops a stale failure so that a late collector does not replay it for this new attempt.
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage + 1)
    }

    companion object {
        /** type="1" 为收入记录 */
        private const val TYPE_INCOME = "1"
    }
}
