/*
 * Loads instant-dynamic entries from the data source in pages of 20, counting from page 1, and
 * exposes each loaded page as list UI state. Callers start with ensureInitialLoad, then call
 * loadMoreData and onSwipeRefresh, and every path ends in loadData, which subscribes to the data
 * source's Flowable. The currentPage and isLoadMore fields are shared between the public methods
 * and the subscriber callbacks. Each entry becomes a title-and-date parent row with one content
 * child, and every success or failure sends a refresh-finished signal.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.homepage.InstantDynamicResponse
import com.welvarix.php.yahu.data.source.interfaces.InstantDynamicDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter.InstantDynamicLv0Model
import com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter.InstantDynamicLv1Model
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

/**
 * 最新动态列表 ViewModel，按从 1 开始的页码分页加载。
 */
@HiltViewModel
class InstantDynamicViewModel @Inject constructor(
    private val dataSource: InstantDynamicDataSource
) : AppViewModel() {

    // ── 1-indexed API Pagination ─────────────────────────────────────────────────
    private val pageSize = 20
    /**
     * This is the last page loaded successfully. A failed load-more leaves it unchanged, so the
     * next load-more asks for the same page again.
     */
    private var currentPage = 1

    // ── 加载状态 ─────────────────────────────────────────────────────────────────
    // initialLoadStarted 标记首次加载已启动（防重复）
    // isLoadMore 标记当前正在上拉加载更多
    private var initialLoadStarted = false
    /**
     * onNext and onError read this flag when the response arrives to choose between append and
     * replace.
     */
    private var isLoadMore = false

    // ── State ───────────────────────────────────────────────────────────────────
    private val _listUiState = MutableStateFlow<InstantDynamicListUiState?>(null)
    /**
     * This stays null until the first response. Each value holds only the newest page, and
     * isAppend tells the collector whether to add it to the list or replace the list with it.
     */
    val listUiState: StateFlow<InstantDynamicListUiState?> = _listUiState.asStateFlow()

    // ── Effect ─────────────────────────────────────────────────────────────────
    private val _loadMoreFailed = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    /**
     * The one-slot buffer lets onError emit with tryEmit, which never suspends. The result of
     * tryEmit is ignored here.
     */
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val refreshFinished = _refreshFinished.asSharedFlow()

    // ── Public API ───────────────────────────────────────────────────────────────

    /** 首次加载触发：只执行一次 */
    fun ensureInitialLoad() {
        // The flag is set before the request starts, so a second call made while the first request
        // is still running does nothing.
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData()
    }

    /** 重置页码并重新请求首页 */
    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        loadData(index = 1)
    }

    /**
     * 加载下一页（index=currentPage+1）。
     */
    fun loadMoreData() {
        // For example, after page 2 loads, currentPage is 2 and this asks for page 3. currentPage
        // stays at 2 until onNext runs.
        isLoadMore = true
        loadData(index = currentPage + 1)
    }

    /**
     * 下拉刷新：上拉加载进行中时只结束刷新态，否则重新加载首页。
     */
    fun onSwipeRefresh() {
        // While a load-more is pending, no page-1 request is made. Only the refresh-finished
        // signal is sent.
        if (isLoadMore) {
            finishRefresh()
            return
        }
        loadInitData()
    }

    // ── Private ──────────────────────────────────────────────────────────────────

    /**
     * 请求第 index 页数据。
     * 成功时发射列表状态；失败时上拉加载发送 loadMoreFailed，否则提示错误信息。
     * 两种情况最后都结束刷新态。
     */
    private fun loadData(index: Int) {
        val flowable = dataSource.fetchInstantDynamics(index, pageSize)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<InstantDynamicResponse>() {
            override fun onNext(response: InstantDynamicResponse) {
                val items = response.pageContents ?: emptyList()
                // For example, pageNumber 2 of totalPages 3 gives true, and 3 of 3 gives false.
                val hasMore = response.pageNumber < response.totalPages
                val lv0List = transform(items)
                if (isLoadMore) {
                    currentPage++            // 仅在加载成功后才累进页码
                    isLoadMore = false
                    emitList(lv0List, hasMoreData = hasMore, isAppend = true)
                } else {
                    emitList(lv0List, hasMoreData = hasMore, isAppend = false)
                }
                finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                if (isLoadMore) {
                    isLoadMore = false
                    _loadMoreFailed.tryEmit(Unit)
                } else {
                    // A throwable with no message produces an empty toast text.
                    sendToast(t.message ?: "")
                }
                // 即使失败也结束刷新态
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /** 通过 SharedFlow 发送刷新完成信号，缓冲已满时挂起发送 */
    private fun finishRefresh() {
        // tryEmit returns false when the single buffer slot is still held for a slow collector.
        // The fallback suspends in viewModelScope until there is room, so the signal is kept
        // rather than dropped.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    /** DTO → entity 模型转换（Lv0=标题+日期, Lv1=内容） */
    private fun transform(
        pageContents: List<InstantDynamicResponse.InstantDynamicBean>
    ): List<InstantDynamicLv0Model> {
        return pageContents.map { bean ->
            val date = bean.createtime?.split(" ")?.getOrNull(0) ?: ""
            val lv0 = InstantDynamicLv0Model(bean.title, date)
            lv0.addSubItem(InstantDynamicLv1Model(bean.content))
            lv0
        }
    }

    /** 发射列表状态 */
    private fun emitList(
        items: List<InstantDynamicLv0Model>,
        hasMoreData: Boolean,
        isAppend: Boolean
    ) {
        // Each call replaces the whole state. An empty first page sets showEmpty to true, while an
        // empty appended page leaves it false.
        _listUiState.value = InstantDynamicListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend  // 非追加且列表为空时展示空态
        )
    }
}
