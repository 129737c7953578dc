/*
 * Loads paged invited-friend records from the data source and exposes them as a nullable list
 * state plus two one-shot signals. loadInitData and loadMoreData set the shared isLoadMore flag
 * and the target page, then loadData subscribes. The subscriber reads that flag to decide whether
 * to append and advance currentPage. Each response or error ends by signalling that refresh has
 * finished, so the flag assumes only one request is in flight.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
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
class InvitedNoActiveViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
) : AppViewModel() {

    private val pageSize = 20
    /**
     * Advances only after a load-more succeeds, so a failed load-more asks for the same page
     * again; from page 1, loadMoreData requests page 2 and success sets this to 2.
     */
    private var currentPage = 1
    /**
     * Set before the request and cleared in onNext or onError, so the callbacks know which kind of
     * load they answer.
     */
    private var isLoadMore = false
    private var initialLoadStarted = false

    /**
     * Stays null until the first response, which lets collectors tell "not loaded yet" from an
     * empty list.
     */
    private val _listUiState = MutableStateFlow<InvitedNoActiveListUiState?>(null)
    val listUiState: StateFlow<InvitedNoActiveListUiState?> = _listUiState.asStateFlow()

    // The last failure is replayed to a collector that starts later; the next load clears it.
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Without replay, a signal sent while nobody collects is dropped.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private fun emitList(
        items: List<FriendInvitedRecordResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean,
    ) {
        // The empty state is shown only for a first-page result with no items, so an empty
        // appended page leaves the existing list in place.
        _listUiState.value = InvitedNoActiveListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend,
        )
    }

    private fun finishRefresh() {
        // tryEmit fails only when the one-slot buffer is still full; the suspending emit then
        // waits in viewModelScope.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    private fun loadData(page: Int) {
        val observable = friendGiftBonusDataSource.fetchFriendInvitedRecords(page, pageSize, false)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<FriendInvitedRecordResponse>() {
            override fun onNext(response: FriendInvitedRecordResponse) {
                val items = response.pageContents ?: emptyList()
                // For example, pageNumber 3 of totalPages 3 gives false, ending paging.
                val hasMoreData = response.pageNumber < response.totalPages
                if (isLoadMore) {
                    currentPage++
                    isLoadMore = false
                    emitList(items, hasMoreData, isAppend = true)
                } else {
                    emitList(items, hasMoreData, isAppend = false)
                }
                finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {
                if (isLoadMore) {
                    isLoadMore = false
                    _loadMoreFailed.tryEmit(Unit)
                } else {
                    sendToast(t.message.orEmpty())
                }
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        observable.subscribe(subscriber)
    }

    /**
     * 首次进入页面时触发首屏加载。
     * 仅在尚未开始加载时才会真正请求，避免重复请求。
     */
    fun ensureInitialLoad() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData()
    }

    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        _loadMoreFailed.resetReplayCache()
        loadData(1)
    }

    fun loadMoreData() {
        isLoadMore = true
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage + 1)
    }

    fun onSwipeRefresh() {
        // A refresh now would share isLoadMore and currentPage with the pending load-more, so only
        // the refresh indicator is finished.
        if (isLoadMore) {
            finishRefresh()
            return
        }
        loadInitData()
    }
}
