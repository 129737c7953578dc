/*
 * Turns an AppealProgressQueryModel into the rows of an appeal progress list and hands them to the
 * screen through two SharedFlows. loadDetailList builds the rows synchronously, launches a
 * coroutine that emits them only once listResult has a subscriber, and then signals
 * refreshFinished without waiting for that emission. Neither flow replays, so a value emitted with
 * no collector is lost. This is why the list emission waits and the refresh signal does not.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail

import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressDetailModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AppealDetailViewModel @Inject constructor() : AppViewModel() {

    /**
     * With no replay and one extra slot, a collector that subscribes late never sees earlier
     * lists, and one emission can be buffered for a slow collector without suspending.
     */
    private val _listResult = MutableSharedFlow<AppealDetailListResult>(
        extraBufferCapacity = 1
    )
    val listResult: SharedFlow<AppealDetailListResult> = _listResult.asSharedFlow()

    private val _refreshFinished = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val refreshFinished: SharedFlow<Unit> = _refreshFinished.asSharedFlow()

    /**
     * 构建申诉详情列表
     */
    private fun buildDetailList(queryModel: AppealProgressQueryModel): List<AppealProgressDetailModel> {
        // Rows are added in this order: the rows for the status, then the detail01 row for every
        // status. For example, status 1 yields detail03, detail02, detail01, which is three rows.
        val detailList = ArrayList<AppealProgressDetailModel>()

        // A status other than 0, 1 or 2 matches no branch and leaves only the final detail01 row.
        // In each matched branch, the first row added is the only one whose sixth argument is
        // true.
        when (queryModel.status) {
            0 -> {
                detailList.add(
                    AppealProgressDetailModel(
                        queryModel.createDate,
                        UiUtils.getStringFromApp(R.string.appeal_progress_detail02),
                        false,
                        "",
                        UiUtils.getStringFromApp(R.string.appeal_progress_detail02),
                        true,
                        false
                    )
                )
            }

            1 -> {
                detailList.add(
                    AppealProgressDetailModel(
                        queryModel.createDate,
                        UiUtils.getStringFromApp(R.string.appeal_progress_detail03),
                        false,
                        "",
                        "",
                        true,
                        false
                    )
                )
                detailList.add(
                    AppealProgressDetailModel(
                        queryModel.createDate,
                        UiUtils.getStringFromApp(R.string.appeal_progress_detail02),
                        false,
                        "",
                        "",
                        false,
                        false
                    )
                )
            }

            2 -> {
                val title = UiUtils.getStringFromApp(R.string.appeal_progress_detail04)
                // split cuts the detail04 text at the contact_customer_service text. For a title
                // made of X, then that text, then Y, part[0] is X and part[1] is Y, and both are
                // passed with the third argument set to true.
                val part =
                    title.split(UiUtils.getStringFromApp(R.string.contact_customer_service))
                        .toTypedArray()
                detailList.add(
                    AppealProgressDetailModel(
                        queryModel.createDate,
                        title,
                        true,
                        part[0],
                        part[1],
                        true,
                        false
                    )
                )
                detailList.add(
                    AppealProgressDetailModel(
                        queryModel.createDate,
                        UiUtils.getStringFromApp(R.string.appeal_progress_detail02),
                        false,
                        "",
                        "",
                        false,
                        false
                    )
                )
            }
        }

        // Always added last, and it is the only row whose final argument is true.
        detailList.add(
            AppealProgressDetailModel(
                queryModel.createDate,
                UiUtils.getStringFromApp(R.string.appeal_progress_detail01),
                false,
                "",
                "",
                false,
                true
            )
        )

        return detailList
    }

    /** 缓冲已满时改为在协程中挂起发送 */
    private fun finishRefresh() {
        // With no subscriber, tryEmit succeeds and the signal is simply dropped. It fails only
        // when a slow subscriber has left the one buffer slot full, and then the suspending emit
        // waits for space.
        if (!_refreshFinished.tryEmit(Unit)) {
            viewModelScope.launch {
                _refreshFinished.emit(Unit)
            }
        }
    }

    fun loadDetailList(queryModel: AppealProgressQueryModel) {
        val list = buildDetailList(queryModel)
        // The list waits for a collector, so it is kept if the screen is not started yet.
        val pageResult = AppealDetailListResult(list)
        viewModelScope.launch {
            // Each call launches its own wait, so several loads made before any collector appears
            // will all emit once one subscribes.
            _listResult.subscriptionCount.first { it > 0 }
            _listResult.emit(pageResult)
        }
        // Called right after launching, not inside the coroutine, so the refresh ends even while
        // the list is still waiting for a collector.
        finishRefresh()
    }
}
