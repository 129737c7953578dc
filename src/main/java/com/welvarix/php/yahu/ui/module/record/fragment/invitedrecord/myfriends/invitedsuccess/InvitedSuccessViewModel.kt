/*
 * Loads paged friend-invited records from FriendGiftBonusDataSource and publishes each page as an
 * InvitedSuccessListUiState. loadInitData, loadMoreData and onSwipeRefresh all go through
 * loadData. Its subscriber reads the shared isLoadMore flag to choose between replacing and
 * appending, and advances currentPage only after a successful next-page response. Results leave
 * through separate flows: the list state, a replayed load-more failure, a refresh-finished signal
 * and the chosen filter type. filterListWithType does not load anything; it sorts a copy of rows
 * the caller already holds.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvitedSuccessViewModel @Inject constructor(
    private val friendGiftBonusDataSource: FriendGiftBonusDataSource,
) : AppViewModel() {

    private val pageSize = 20
    /**
     * Last page loaded successfully; it starts at 1 and only a load-more success advances it, so a
     * failed next page is requested again with the same number.
     */
    private var currentPage = 1
    /**
     * True while a next-page request is in flight; loadMoreData sets it and the subscriber clears
     * it on success or failure.
     */
    private var isLoadMore = false
    private var initialLoadStarted = false

    private val _listUiState = MutableStateFlow<InvitedSuccessListUiState?>(null)
    val listUiState: StateFlow<InvitedSuccessListUiState?> = _listUiState.asStateFlow()

    // The last failure is replayed to a collector that starts later; the next load clears it.
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private val _filterType = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val filterType: SharedFlow<Int> = _filterType.asSharedFlow()

    override fun onCleared() {
        super.onCleared()
    }

    private fun emitList(
        items: List<FriendInvitedRecordResponse.PageContentsBean>,
        hasMoreData: Boolean,
        isAppend: Boolean,
    ) {
        // showEmpty is true only for an empty first page; an empty appended page keeps the rows
        // already shown.
        _listUiState.value = InvitedSuccessListUiState(
            items = items,
            hasMoreData = hasMoreData,
            isAppend = isAppend,
            showEmpty = items.isEmpty() && !isAppend,
        )
    }

    private fun finishRefresh() {
        // If the single buffer slot is full, tryEmit returns false, so the signal is sent from a
        // coroutine that waits for room instead of being lost.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch { _refreshFinished.emit(Unit) }
        }
    }

    private fun formatDate(createdate: String?): Date? {
        if (createdate.isNullOrEmpty()) return null
        val formatter: SimpleDateFormat =
            DateFormat.getDateInstance(
                DateFormat.FULL,
                Locale.ENGLISH
            ) as SimpleDateFormat
        // Expects a month abbreviation, day, year, 12-hour time and AM/PM marker; text that does
        // not parse yields null.
        formatter.applyLocalizedPattern("MMM dd, yyyy hh:mm:ss a")
        return try {
            formatter.parse(createdate)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    private fun loadData(page: Int) {
        val flowable = friendGiftBonusDataSource
            .fetchFriendInvitedRecords(page, pageSize, true)
            .compose(SchedulersTransformer<FriendInvitedRecordResponse>())

        val subscriber = object : DisposableSubscriber<FriendInvitedRecordResponse>() {
            override fun onNext(response: FriendInvitedRecordResponse) {
                val items = response.pageContents ?: emptyList()
                // For example, pageNumber 2 of totalPages 3 gives hasMore true, and page 3 of 3
                // gives false.
                val hasMore = response.pageNumber < response.totalPages
                if (isLoadMore) {
                    // The request asked for currentPage + 1, so incrementing here records that
                    // page as loaded.
                    currentPage++
                    isLoadMore = false
                    emitList(items, hasMore, isAppend = true)
                } else {
                    emitList(items, hasMore, isAppend = false)
                }
                finishRefresh()
            }

            override fun onComplete() = Unit

            override fun onError(t: Throwable) {
                if (isLoadMore) {
                    isLoadMore = false
                    _loadMoreFailed.tryEmit(Unit)
                } else {
                    // Only initial or refresh failures show a toast; a null message falls back to
                    // an empty string.
                    sendToast(t.message ?: "")
                }
                finishRefresh()
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun ensureInitialLoad() {
        // Only the first call loads; later calls return even if that load failed, and reloads go
        // through loadInitData.
        if (initialLoadStarted) return
        initialLoadStarted = true
        loadInitData()
    }

    fun filterListWithType(
        type: Int,
        preData: List<FriendInvitedRecordResponse.PageContentsBean>?,
    ): List<FriendInvitedRecordResponse.PageContentsBean>? {
        var alldatas = preData
        // Null or empty input is returned as is; a type other than 1 or 2 returns an unsorted
        // copy.
        if (alldatas?.isNotEmpty() == true) {
            // 复制一份再排序，不改动传入的列表
            var myallDatas: MutableList<FriendInvitedRecordResponse.PageContentsBean> =
                alldatas.toMutableList();
            if (type == 1) {
                // 按投注额降序
                myallDatas.sortWith { d, n -> n.bettotal.toDouble().compareTo(d.bettotal.toDouble()) };
            }
            if (type == 2) {
                // 按时间排序，最新在前，无法解析的排在最后
                myallDatas.sortWith { d, n ->
                    val dDate = formatDate(d.createtime)
                    val nDate = formatDate(n.createtime)
                    when {
                        dDate == null && nDate == null -> {
                            0
                        }

                        dDate == null -> {
                            1
                        }

                        nDate == null -> {
                            -1
                        }

                        else -> {
                            // 比较 Date 对象
                            nDate.compareTo(dDate)
                        }
                    }

                };
            }
            alldatas = myallDatas;
        }
        return alldatas;
    }

    fun loadInitData() {
        currentPage = 1
        isLoadMore = false
        // Clears the failure replayed from the last load, so a collector that starts now does not
        // see an old error.
        _loadMoreFailed.resetReplayCache()
        loadData(1)
    }

    fun loadMoreData() {
        isLoadMore = true
        _loadMoreFailed.resetReplayCache()
        // A second call made before the response arrives sends another request for the same page.
        loadData(currentPage + 1)
    }

    fun onFriendRecordFilter(filterType: Int) {
        // Nothing is replayed, so a value emitted while no collector is active is dropped.
        _filterType.tryEmit(filterType)
    }

    fun onSwipeRefresh() {
        // While a next-page load is running, a refresh only emits refreshFinished, so the page
        // counter and append mode are not reset in the middle of that request.
        if (isLoadMore) {
            finishRefresh()
            return
        }
        loadInitData()
    }
}
