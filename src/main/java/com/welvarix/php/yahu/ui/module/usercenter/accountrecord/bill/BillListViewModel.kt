package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

import androidx.lifecycle.viewModelScope

import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderListResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.mapper.AccountListMapper
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Bill list state holder.
 *
 * Loads bill pages, holds the current query and emits one-off effects.
 */
@HiltViewModel
class BillListViewModel @Inject constructor(
    private val accountDataSource: AccountRepository
) : AppViewModel() {

    // Loaded items are emitted directly for the adapter.
    private val _listResult = MutableSharedFlow<BillListResult>(extraBufferCapacity = 1)
    /**
     * Collectors that subscribe late miss earlier results, since there is no replay. With one
     * extra buffer slot, the tryEmit calls below succeed while no more than one value is pending.
     */
    val listResult = _listResult.asSharedFlow()

    // Emitted when loading a further page fails.
    private val _loadMoreFailed = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)
    val loadMoreFailed = _loadMoreFailed.asSharedFlow()

    // Emitted when a first-page load ends, successfully or not.
    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished = _refreshFinished.asSharedFlow()

    /**
     * Each effect reaches only one collector. Effects sent before anyone collects wait in the
     * buffer. A send suspends once that buffer is full.
     */
    private val effectsChannel = Channel<BillListEffect>(Channel.BUFFERED)
    val effects: Flow<BillListEffect> = effectsChannel.receiveAsFlow()

    /**
     * All-zero, empty-string query used until updateQuery is called.
     */
    private var query = BillListQuery(0, 0, "", "", "", "")

    private fun emitEffect(effect: BillListEffect) {
        viewModelScope.launch {
            effectsChannel.send(effect)
        }
    }

    private fun finishRefresh() {
        // tryEmit returns false when the single buffer slot is still held for a slow collector.
        // The suspending emit then waits for space, so the signal is not lost.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * Load bill pages and convert the backend response into adapter items.
     *
     * Whether more pages remain is derived from pageNumber and totalPages.
     */
    fun loadPage(pageIndex: Int, pageSize: Int) {
        _loadMoreFailed.resetReplayCache()
        val flowable = accountDataSource.getBillList(
            pageIndex, pageSize,
            query.billType, query.statusType, query.startDate, query.endDate
        ).compose(SchedulersTransformer())

        val subscriber = object : DisposableSubscriber<OrderListResponse>() {
            override fun onNext(response: OrderListResponse) {
                // Page indexes start at 1; only index 1 counts as a refresh.
                val isFirstPage = pageIndex == 1
                val items = AccountListMapper.buildBillItems(
                    isFirstPage,
                    query.typeTitle,
                    query.statusTitle,
                    response
                )

                // A first page that maps to at most one item is shown as empty, and the adapter
                // receives no items at all. On later pages, short lists pass through unchanged.
                val isEmpty = items.size <= 1 && isFirstPage
                val adapterItems = if (isEmpty) emptyList() else items

                // For example, page 2 of 3 gives true and page 3 of 3 gives false. A totalPages of
                // 0 also gives false.
                val hasMoreData = response.pageNumber < response.totalPages
                val result = BillListResult(
                    adapterItems,
                    isFirstPage,
                    hasMoreData,
                    isEmpty
                )
                viewModelScope.launch {
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(result)
                }
                if (isFirstPage) {
                    finishRefresh()
                }
            }

            // If the stream completes without a value, neither refreshFinished nor loadMoreFailed
            // is emitted.
            override fun onComplete() {}
            override fun onError(t: Throwable) {
                if (pageIndex == 1) {
                    // A failed first page still ends the refresh.
                    finishRefresh()
                } else {
                    // A failed further page is reported through loadMoreFailed.
                    viewModelScope.launch {
                        // This suspends until buffer space frees up instead of dropping the
                        // failure.
                        _loadMoreFailed.emit(Unit)
                    }
                }
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    /** Emit the expected date-picker state for start-date or end-date selection. */
    fun onDateChange(isStartDate: Boolean) {
        emitEffect(BillListEffect.RefreshTimerPicker(isStartDate))
    }

    /** Emit an effect to show the filter picker. */
    fun onStickyHeaderClick() {
        emitEffect(BillListEffect.ShowPicker)
    }

    /**
     * Handle filter submission:
     * - if the start and end dates fail the range check, emit `ShowTimerTipsDialog`;
     * - otherwise emit `RefreshLoadData`.
     */
    fun onTimerPickSubmitClick() {
        // A true result shows the tips dialog instead of reloading. The reload itself is done by
        // whoever collects RefreshLoadData.
        val isMoreThanEndDate =
            UiUtils.isMoreThanOneMonthApart(query.startDate, query.endDate)
        if (isMoreThanEndDate) {
            emitEffect(BillListEffect.ShowTimerTipsDialog)
        } else {
            emitEffect(BillListEffect.RefreshLoadData)
        }
    }

    fun updateQuery(query: BillListQuery) {
        this.query = query
    }
}
