/*
 * Pages friend bonus income records from the data source, 20 at a time, and keeps every received
 * page in memory so that a bonus type switch can re-filter without a new request. Each response is
 * filtered by the selected type and published as a list UI state; isAppend tells the view whether
 * to add to its rows or replace them. Refresh completion and load-more failure are signalled on
 * separate shared flows. The isLoadMore flag carries the caller's intent from loadMoreData into
 * the subscriber callbacks.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.mapper.FriendBonusIncomeMappter
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** 好友管理 · 红利收益明细。 */
@HiltViewModel
class InvitedBonusIncomeViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
) : AppViewModel() {

    private val pageSize = 20

    /**
     * Unfiltered rows from every page received since the last swipe refresh; null before the first
     * response.
     */
    private var wholeList: MutableList<FriendBonusIncomeRecordResponse.PageContentsBean>? = null
    private var currentPage = 1
    private var isLoadMore = false
    /**
     * 1 shows all rows, 2 the rows the mapper keeps as with reward, and any other value the rows
     * without reward.
     */
    private var curSelectType = 1
    private var initialLoadStarted = false

    private val _listUiState = MutableStateFlow<InvitedBonusIncomeListUiState?>(null)
    val listUiState: StateFlow<InvitedBonusIncomeListUiState?> = _listUiState.asStateFlow()

    // The last failure is replayed to a collector that starts later; the next load clears it.
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * Only the first call starts a load; later calls return at once.
     */
    fun ensureInitialLoad() {
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData()
    }

    fun getDataFromType(type: Int): List<FriendBonusIncomeRecordResponse.PageContentsBean>? {
        return when (type) {
            1 -> wholeList
            2 -> FriendBonusIncomeMappter.filterWithReward(wholeList)
            else -> FriendBonusIncomeMappter.filterWithoutReward(wholeList)
        }
    }

    private fun emitList(
        items: List<FriendBonusIncomeRecordResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean,
    ) {
        _listUiState.value = InvitedBonusIncomeListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend,
        )
    }

    private fun finishRefresh() {
        // tryEmit fails only when the single extra buffer slot is full; a coroutine then suspends
        // until the signal can be delivered, so it is not lost.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    /**
     * Reuses the last published hasMoreData, which is false before any state exists.
     */
    private fun hasMoreFromCache(): Boolean = _listUiState.value?.hasMoreData ?: false

    private fun loadData(index: Int) {
        val flowable: Flowable<FriendBonusIncomeRecordResponse> =
            friendGiftBonusDataSource.fetchFriendBonusIncomeRecords(index, pageSize)
                .compose(SchedulersTransformer())
        val subscriber = object :
            DisposableSubscriber<com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse>() {
            override fun onNext(t: com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse?) {
                val pageNumber = t!!.pageNumber
                val totalPage_ = t.totalPages
                // For example, page 2 of 3 gives true and page 3 of 3 gives false.
                val responsePage = if (pageNumber < totalPage_) true else false

                val list = t.pageContents ?: listOf()
                if (wholeList == null) {
                    wholeList = list.toMutableList()
                } else {
                    wholeList?.addAll(list)
                }
                // Only the new page is filtered, because an appended state carries just the added
                // rows.
                val responseList = when (curSelectType) {
                    1 -> list
                    2 -> FriendBonusIncomeMappter.filterWithReward(list)
                    else -> FriendBonusIncomeMappter.filterWithoutReward(list)
                } ?: listOf()

                if (isLoadMore) {
                    // The page counter moves forward only after a load-more succeeds, so a failed
                    // load-more asks for the same page again.
                    currentPage++
                    isLoadMore = false
                    emitList(responseList, responsePage, isAppend = true)
                } else {
                    emitList(responseList, responsePage, isAppend = false)
                }
                finishRefresh()
            }

            override fun onComplete() {}

            override fun onError(t: Throwable?) {
                sendToast(t?.message ?: "")
                if (isLoadMore) {
                    isLoadMore = false
                    // With replay 1, a collector that starts after this failure still receives it.
                    _loadMoreFailed.tryEmit(Unit)
                }
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage)
    }

    fun loadMoreData() {
        isLoadMore = true
        _loadMoreFailed.resetReplayCache()
        loadData(currentPage + 1)
    }

    fun onSwipeRefresh() {
        // A refresh during a pending load-more only ends the refresh indicator, leaving the page
        // counter and the cached rows for that response.
        if (isLoadMore) {
            finishRefresh()
            return
        }
        // Clearing the cache here keeps the refreshed first page from being appended after the old
        // rows.
        wholeList = null
        loadInitData()
    }

    fun onBonusTypeSwitch(bonusType: Int) {
        curSelectType = bonusType
        val displayList = getDataFromType(bonusType)
        // No request is made, so hasMoreData is copied from the current state and not recomputed.
        emitList(displayList ?: listOf(), hasMoreFromCache(), isAppend = false)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
