/*
 * Loads the user's appeal records one page at a time and turns them into display rows.
 * loadAppealList subscribes to the data source's query for a page, and transform maps each
 * response to models with localized type and status text and colors. The models are published on
 * listResult along with first-page and has-more flags. Every exit from the subscriber calls
 * finishRefresh, so refreshFinished marks the end of a load: a null item, an error toast and
 * completion all do. Both flows suspend until a collector exists before they emit.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListResponse
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AppealListViewModel @Inject constructor(
    private val appealDataSource: AppealDataSource,
) : AppViewModel() {

    /**
     * The one-slot buffer lets emit proceed while a collector is still handling the previous
     * value.
     */
    private val _listResult = MutableSharedFlow<AppealListResult>(extraBufferCapacity = 1)
    val listResult: SharedFlow<AppealListResult> = _listResult.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * onNext and onComplete both call this, so one successful load signals twice. The signal waits
     * for a collector and then uses a suspending emit, so it is not lost.
     */
    private fun finishRefresh() {
        viewModelScope.launch {
            // Each call launches its own coroutine, which stays suspended until something collects
            // refreshFinished or the view model scope is cancelled.
            _refreshFinished.subscriptionCount.first { it > 0 }
            _refreshFinished.emit(Unit)
        }
    }

    /** 申诉类型 1:重置手机号 2:重置GOOGLE验证 3:重置邮箱 4:重置资金密码 5/6:解绑数字钱包 */
    private fun getAppealTypeTxt(appealType: String): String {
        // Codes outside 1 to 6 fall back to the reset-phone text, and 5 and 6 share the
        // unbind-wallet string.
        return when (appealType) {
            "1" -> UiUtils.getStringFromApp(R.string.appeal_reset_phone_number)
            "2" -> UiUtils.getStringFromApp(R.string.appeal_reset_google_authenticator)
            "3" -> UiUtils.getStringFromApp(R.string.appeal_reset_email)
            "4" -> UiUtils.getStringFromApp(R.string.appeal_reset_withdrawal_pwd)
            "5"  -> UiUtils.getStringFromApp(R.string.appeal_unbind_digital_wallet)
            "6" -> UiUtils.getStringFromApp(R.string.appeal_unbind_digital_wallet)
            else -> UiUtils.getStringFromApp(R.string.appeal_reset_phone_number)
        }
    }

    /** 申诉状态 0待定(审核中), 1审核通过, 2审核不通过 */
    private fun getStatusTxt(status: String): String {
        // An unrecognized status gives empty text rather than a label.
        return when (status) {
            "0" -> UiUtils.getStringFromApp(R.string.unreviewed)
            "1" -> UiUtils.getStringFromApp(R.string.passed)
            "2" -> UiUtils.getStringFromApp(R.string.did_not_pass)
            else -> ""
        }
    }

    /** 申诉状态 0待定(审核中), 1审核通过, 2审核不通过 */
    private fun getStatusTxtColor(status: String): Int {
        // Unknown statuses reuse the pending (0) color.
        return when (status) {
            "0" -> UiUtils.getColorById(R.color.color_e1e9ff)
            "1" -> UiUtils.getColorById(R.color.c_429f61)
            "2" -> UiUtils.getColorById(R.color.color_ee504c)
            else -> UiUtils.getColorById(R.color.color_e1e9ff)
        }
    }

    /**
     * Keeps the response order and builds one model per row. isLast is true only for the final row
     * of this page, so with three rows only index 2 gets it.
     */
    private fun transform(appealList: List<AppealListResponse.PageContent>): List<AppealProgressQueryModel> {
        val newList = mutableListOf<AppealProgressQueryModel>()
        for ((index, data) in appealList.withIndex()) {
            val id = data.id
            // Rows must carry appealType and status, because the !! here and below throws if
            // either is null.
            val type = getAppealTypeTxt(data.appealType!!)
            val statusCode = data.status!!
            // The status must parse as an integer or toInt throws, while the raw string still
            // picks the text and color.
            val status = statusCode.toInt()
            val statusTxt = getStatusTxt(statusCode)
            val statusTxtColor = getStatusTxtColor(statusCode)
            val date = data.createTimeStr
            val isLast = index == appealList.size - 1
            newList.add(
                AppealProgressQueryModel(
                    id,
                    type,
                    status,
                    statusTxt,
                    statusTxtColor,
                    date,
                    isLast
                )
            )
        }
        return newList
    }

    /**
     * page counts from 1, and only page 1 sets isFirstPage.
     */
    fun loadAppealList(page: Int) {
        val observable = appealDataSource.queryAppealRecords(page)
            .compose(SchedulersTransformer())

        val callback = object : DisposableSubscriber<AppealListResponse>() {
            override fun onStart() {
                // Requests an unbounded amount up front, so backpressure never holds the source
                // back.
                request(Long.MAX_VALUE)
            }

            override fun onNext(t: AppealListResponse?) {
                // A null response publishes no rows but still ends the refresh.
                if (t == null) {
                    finishRefresh()
                    return
                }
                val firstPage = page == 1
                // For pageNumber 2 of totalPages 3 this is true, and at 3 of 3 it is false.
                val hasMore = t.pageNumber < t.totalPages
                val dataList = transform(t.pageContents)
                // Waits for a listResult collector first, since emitting with none would drop the
                // page.
                viewModelScope.launch {
                    _listResult.subscriptionCount.first { it > 0 }
                    _listResult.emit(AppealListResult(firstPage, hasMore, dataList))
                }
                finishRefresh()
            }

            override fun onError(e: Throwable) {
                // Toasts the throwable's message, or an empty string when it has none.
                sendToast((e as? ResponseThrowable)?.message ?: e.message ?: "")
                finishRefresh()
            }

            override fun onComplete() {
                finishRefresh()
            }
        }

        addDisposable(callback)
        observable.subscribe(callback)
    }
}
