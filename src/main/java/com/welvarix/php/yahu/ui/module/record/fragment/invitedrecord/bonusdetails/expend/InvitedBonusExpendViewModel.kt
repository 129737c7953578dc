/*
 * Loads friend bonus expend records page by page and publishes them as list state plus two
 * one-shot signals. loadInitData and loadMoreData set the isLoadMore mode and clear the load-more
 * failure replay. Then loadData subscribes to the RxJava request, and its callbacks read
 * isLoadMore to decide whether to append and whether to advance currentPage. Every response or
 * error ends with a refresh-finished signal. ensureInitialLoad starts the first load at most once,
 * and later reloads come from swipe refresh.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusExpendRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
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
class InvitedBonusExpendViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource
) : AppViewModel() {

    /**
     * Null until the first page arrives, so collectors can tell "not loaded" from an empty list.
     * Errors never change it.
     */
    private val _listUiState = MutableStateFlow<InvitedBonusExpendListUiState?>(null)
    val listUiState: StateFlow<InvitedBonusExpendListUiState?> = _listUiState.asStateFlow()

    /**
     * With a one-slot buffer, tryEmit does not suspend. When the slot is full, the event is
     * dropped. The last failure is replayed to a collector that starts later, until the next
     * load clears it.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    /**
     * Without replay, a signal sent while nobody collects is lost.
     */
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private val pageSize = 20
    /**
     * Last page that loaded successfully. It advances only when a load-more response arrives.
     */
    private var currentPage = 1
    /**
     * True from loadMoreData until its response or error, and onSwipeRefresh reads it to avoid a
     * reload during paging.
     */
    private var isLoadMore = false
    private var initialLoadStarted = false

    private fun emitList(
        items: List<FriendBonusExpendRecordResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean
    ) {
        // showEmpty is true only for an empty first page. For example, an empty load-more page
        // gives showEmpty false.
        _listUiState.value = InvitedBonusExpendListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend
        )
    }

    private fun finishRefresh() {
        // If tryEmit finds the buffer full, the emit suspends in viewModelScope until there is
        // room, so the signal is not dropped.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    private fun loadData(index: Int) {
        val flowable: Flowable<FriendBonusExpendRecordResponse> =
            friendGiftBonusDataSource.fetchFriendBonusExpendRecords(index, pageSize)
                .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<FriendBonusExpendRecordResponse>() {
            override fun onNext(response: FriendBonusExpendRecordResponse) {
                val items = response.pageContents ?: emptyList()
                // For example, pageNumber 2 of totalPages 3 gives true, and page 3 of 3 gives
                // false.
                val hasMoreData = response.pageNumber < response.totalPages
                if (isLoadMore) {
                    // The page advances only after success, so a failed load-more retries the same
                    // page number.
                    currentPage++
                    isLoadMore = false
                    emitList(items, hasMoreData, true)
                } else {
                    emitList(items, hasMoreData, false)
                }
                finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(throwable: Throwable) {
                sendToast(throwable.message.orEmpty())
                // Only a load-more failure raises loadMoreFailed. A first-page failure shows just
                // the toast and the refresh end.
                if (isLoadMore) {
                    isLoadMore = false
                    _loadMoreFailed.tryEmit(Unit)
                }
                finishRefresh()
            }
        }
        // Registered before subscribing, so the ViewModel's disposables track the request while it
        // runs.
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun ensureInitialLoad() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData()
    }

    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        // Clears an old failure so a collector that starts later does not replay it for this new
        // load.
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage)
    }

    fun loadMoreData() {
        isLoadMore = true
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage + 1)
    }

    fun onSwipeRefresh() {
        // While a page is being appended, a swipe only ends the refresh indicator and starts no
        // reload.
        if (isLoadMore) {
            finishRefresh()
        } else {
            loadInitData()
        }
    }
}
