/*
 * Loads bet records for a chosen date range and publishes the results through shared flows for the
 * screen to collect. The screen picks a range with setDateType and then calls loadPage. When
 * needed, loadPage turns the type into start and end date strings kept in a two-slot SparseArray,
 * requests the list from BetRecordDataSource and subscribes on the schedulers that
 * SchedulersTransformer applies. A response emits the record list and a summary, then signals that
 * the refresh finished. A failure shows a toast and signals either refresh finished or load-more
 * failed, depending on the page number.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet

import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.welvarix.php.yahu.data.source.local.QueryDateTimeType
import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordDataSource
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.getStringRes
import com.welvarix.php.yahu.utils.formatTwoDecimals
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BetRecordsViewModel @Inject constructor(
    private val mBetRecordDataSource: BetRecordDataSource,
) : AppViewModel() {

    /**
     * 格式化日期
     */
    private val mSimpleDateFormat: SimpleDateFormat by lazy {
        // Built once, on first use, from the date pattern in the string resource; every range
        // string uses this same format.
        TimeUtils.getSafeDateFormat(R.string.date_format1.getStringRes())
    }

    /**
     * 今日时间
     */
    private val mTodayFormatTime: String
        get() = mSimpleDateFormat.format(TimeUtils.getNowDate())

    /**
     * 存储时间的数组
     */
    private val mTimeSparseArray = SparseArray<String>(2)
    /**
     * Key 0 holds the start date and key 1 the end date; this returns the live array, so later
     * rebuilds show through it.
     */
    val currentQueryTimeRange: SparseArray<String>
        get() = mTimeSparseArray

    /**
     * Starts as today; a new type takes effect only at the next loadPage, which rebuilds the range
     * because the type no longer matches the last one computed.
     */
    private var dateType: QueryDateTimeType = QueryDateTimeType.TYPE_TODAY

    fun setDateType(type: QueryDateTimeType) {
        dateType = type
    }

    /**
     * 最后一次时间类型
     */
    private var mLastQueryDateTimeType: QueryDateTimeType? = null
    /**
     * Null until the first range is built.
     */
    val lastDateTimeType: QueryDateTimeType?
        get() = mLastQueryDateTimeType

    /**
     * One extra buffer slot lets tryEmit hand a value to a slow collector without suspending. The
     * last value is replayed, so a collector that starts later still receives it.
     */
    private val _listResult = MutableSharedFlow<BetRecordsListResult>(replay = 1, extraBufferCapacity = 1)
    val listResult: SharedFlow<BetRecordsListResult> = _listResult.asSharedFlow()

    /**
     * Without replay, an event emitted while nothing collects it is dropped, not kept for a later
     * collector.
     */
    private val _loadMoreFailed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val loadMoreFailed: SharedFlow<Unit> = _loadMoreFailed.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    private val _betSummary = MutableSharedFlow<BetRecordsSummary>(replay = 1, extraBufferCapacity = 1)
    val betSummary: SharedFlow<BetRecordsSummary> = _betSummary.asSharedFlow()

    /**
     * tryEmit returns false only when the buffer is full behind a slow collector; the suspending
     * emit then waits for space, so the signal is not lost.
     */
    private fun finishRefresh() {
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    /**
     * 开始时间和结束时间
     */
    private fun formatStartAndEndTime(dateType: QueryDateTimeType) {
        when (dateType) {
            QueryDateTimeType.TYPE_TODAY -> {
                // append on an existing key replaces its value, so the array stays at exactly two
                // entries however often it is rebuilt.
                mTimeSparseArray.append(0, mTodayFormatTime)
                mTimeSparseArray.append(1, mTodayFormatTime)
            }
            QueryDateTimeType.TYPE_YESTERDAY -> {
                // A span of -1 in units of 86400000 ms moves one day back from now before
                // formatting.
                val dateByNow = mSimpleDateFormat.format(TimeUtils.getDateByNow(-1L, 86400000))
                GLogger.logDebugTag("AccountListPresenterImpl", "dateByNow: $dateByNow")
                mTimeSparseArray.append(0, dateByNow)
                mTimeSparseArray.append(1, dateByNow)
            }
            QueryDateTimeType.TYPE_IN_SEVEN -> {
                // Starts seven days back and ends today, so the range touches eight calendar dates
                // if both ends count.
                val dateByNow = mSimpleDateFormat.format(TimeUtils.getDateByNow(-7L, 86400000))
                GLogger.logDebugTag("AccountListPresenterImpl", "dateByNow: $dateByNow")
                mTimeSparseArray.append(0, dateByNow)
                mTimeSparseArray.append(1, mTodayFormatTime)
            }
            QueryDateTimeType.TYPE_IN_THIRTY -> {
                val dateByNow = mSimpleDateFormat.format(TimeUtils.getDateByNow(-30L, 86400000))
                GLogger.logDebugTag("AccountListPresenterImpl", "dateByNow: $dateByNow")
                mTimeSparseArray.append(0, dateByNow)
                mTimeSparseArray.append(1, mTodayFormatTime)
            }
        }
        // Records which type the array now holds, for the check in loadPage.
        mLastQueryDateTimeType = dateType
    }

    /**
     * 按当前日期类型加载注单记录
     */
    fun loadPage(mCurrentPageNumber: Int, pageSize: Int) {
        // The range is rebuilt for the first page, or when the date type differs from the last
        // one computed. The first call always builds it, because the last type starts as null.
        if(mLastQueryDateTimeType!=dateType || mCurrentPageNumber == 1){
            formatStartAndEndTime(dateType)
        }
        // For pages after the first with an unchanged type, the range built earlier is reused, so
        // a day change while paging does not shift the query.
        val betList = mBetRecordDataSource.fetchBetList(mTimeSparseArray[0], mTimeSparseArray[1])
        val flowable = betList.compose(SchedulersTransformer())
        val betListResponseDataSubscriber: DisposableSubscriber<BetRecordListResponse> =
            object : DisposableSubscriber<BetRecordListResponse>() {
                override fun onNext(betListResponseData: BetRecordListResponse) {
                    _listResult.tryEmit(
                        BetRecordsListResult(
                            betListResponseData.list,
                            true,
                            false,
                        )
                    )
                    _betSummary.tryEmit(
                        BetRecordsSummary(
                            betListResponseData.betOrders,
                            formatTwoDecimals(betListResponseData.betSum.toDouble()),
                            formatTwoDecimals(betListResponseData.profitSum.toDouble()),
                        )
                    )
                    finishRefresh()
                }

                override fun onError(t: Throwable) {
                    sendToast(t.message ?: "")
                    // A first-page failure ends the refresh; later pages report a load-more
                    // failure instead.
                    if (mCurrentPageNumber == 1) {
                        finishRefresh()
                    } else {
                        viewModelScope.launch { _loadMoreFailed.emit(Unit) }
                    }
                }

                override fun onComplete() {}
            }.also {
                // Registered before subscribing, so the subscription is tracked by the view
                // model's disposables from the start.
                addDisposable(it)
            }

        flowable.subscribe(betListResponseDataSubscriber)
    }
}
