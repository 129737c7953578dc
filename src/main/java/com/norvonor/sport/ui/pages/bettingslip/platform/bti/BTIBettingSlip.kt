/*
 * Connects the betting-slip screen to the BTI provider. It keeps the settled and unsettled record
 * queries, hands them to the host fragment's view model, and turns cash-out responses and SDK
 * errors into state changes on the unsettled list. bindHost must run first, because it stores the
 * fragment and builds the requests. Most other methods do nothing when the fragment is null, and
 * the lateinit queries throw if read before initRequests has set them. A cash-out starts in
 * showRecordItem. Its responses come back through onCashOutResponse to four handlers, each of
 * which finds the list item by purchaseId and updates its state, amount or stored request.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.bti

import com.norvonor.runtime.Umeng
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.pages.bettingslip.UnSettledFragment
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import java.time.ZoneId
import timber.log.Timber

/**
 * Implements the provider-specific hooks of BettingSlipUiHelper for one host fragment at a time.
 */
class BTIBettingSlip : BettingSlipUiHelper {

    /**
     * Host set by bindHost and nulled by clear; every UI update and view-model call goes through
     * it.
     */
    private var fragment: BettingSlipFragment? = null
    /**
     * Holds the same object that initRequests assigns to the view model, so later changes to its
     * dates or skip here alter the query the view model sends.
     */
    private lateinit var settledRequest: BettingSlipRequest.BettingSlipQuery
    private lateinit var unSettledRequest: BettingSlipRequest.BettingSlipQuery

    /**
     * 投注记录
     */
    fun initRequests() {
        // Without a host nothing is created, and both lateinit queries stay unset.
        val binding = fragment ?: return

        unSettledRequest = BettingSlipRequest.createUnSettledBettingSlipRequest()
        // Shared by reference with the view model, like settledRequest below.
        binding.viewModel.unSettledRequest = unSettledRequest

        settledRequest = BettingSlipRequest.createSettledBettingSlipRequest(1)
        binding.viewModel.settledRequest = settledRequest

        // 提前结算
        setCashOutPurchaseIds(mutableSetOf())

        // 提前结算更新请求
        binding.viewModel.updateCashOutListRequest = BettingSlipRequest.createCashOutUpdatesRequest()
    }

    /**
     * Swaps in a freshly created status-list request on the view model each time it is called.
     */
    override fun setCashOutPurchaseIds(cashOutPurchaseIds: Set<String>) {
        // 提前结算状态列表请求
        fragment?.viewModel?.cashOutStatusListRequest =
            BettingSlipRequest.createCashOutStatusListRequest()
    }

    /**
     * Maps a period tab index to a label, highlights only that tab, enables load-more and writes
     * the period's bounds into the settled query; 0 is today, 1 yesterday, 2 the last week, and
     * any other value, negatives included, the last month.
     */
    override fun selectPosition(selectedPosition: Int) {
        try {
            fragment?.settledFragment?.binding?.apply {
                val name: String = when (selectedPosition) {
                    0 -> {
                        profitText.isSelected = true
                        resultText.isSelected = false
                        tv7days.isSelected = false
                        tv30days.isSelected = false
                        page.setEnableLoadMore(true)
                        "今天"
                    }
                    1 -> {
                        profitText.isSelected = false
                        resultText.isSelected = true
                        tv7days.isSelected = false
                        tv30days.isSelected = false
                        page.setEnableLoadMore(true)
                        "昨天"
                    }
                    2 -> {
                        profitText.isSelected = false
                        resultText.isSelected = false
                        tv7days.isSelected = true
                        tv30days.isSelected = false
                        page.setEnableLoadMore(true)
                        "一周内"
                    }
                    else -> {
                        profitText.isSelected = false
                        resultText.isSelected = false
                        tv7days.isSelected = false
                        tv30days.isSelected = true
                        page.setEnableLoadMore(true)
                        "一个月内"
                    }
                }

                val (fromDate, toDate) = if (name.isEmpty()) {
                    Pair(null, null)
                } else {
                    // Asks TimeZoneHelper for the start and end of the labelled period in UTC,
                    // formatted with the given pattern, and destructures the pair into the two
                    // bounds.
                    TimeZoneHelper.getTimePeriod(
                        name,
                        ZoneId.of("UTC"),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                }

                // Both bounds are written together, so the query always carries the range of a
                // single period.
                settledRequest.fromDate = fromDate
                settledRequest.toDate = toDate
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, including reading settledRequest before
            // initRequests ran, and the query keeps its previous dates.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Pages the settled query only; unsettled loads leave the request unchanged. Example with take
     * 20: skip 40 with hasNext moves to 60, skip 40 without it steps back to 20, and skip 10
     * without it goes to -10 and is clamped to 0.
     */
    override fun onRecordsLoaded(isSettled: Boolean, hasNext: Boolean) {
        if (isSettled) {
            if (hasNext) {
                settledRequest.skip = settledRequest.skip + settledRequest.take
            } else if (settledRequest.skip > 0) {
                settledRequest.skip = settledRequest.skip - settledRequest.take
                if (settledRequest.skip < 0) settledRequest.skip = 0
            }
        }
    }

    /**
     * 网络请求分发
     * @param cashOutResponse 响应入参
     */
    override fun onCashOutResponse(cashOutResponse: CashOutResponse) {
        // Responses without a BTI part are ignored. Each present sub-response is handled in the
        // order submit, status list, updates, new offer, and one response can trigger several
        // handlers.
        val btiResponse = cashOutResponse.bti ?: return

        // 提前结算
        btiResponse.submitCashOutResponse.ifNonNull { handleSubmitCashOutResponse(cashOutResponse) }

        // 提前结算状态
        btiResponse.cashOutStatusListResponse.ifNonNull { handleCashOutStatusListResponse(cashOutResponse) }

        // 提前结算更新
        btiResponse.cashOutUpdatesResponse.ifNonNull { handleCashOutUpdatesResponse(cashOutResponse) }

        // 提前结算获取新报价
        btiResponse.placeCashOutNewOfferResponse.ifNonNull { handleCashOutNewOfferResponse(cashOutResponse) }
    }

    /****************************** 公共方法 ********************************/

    override fun bindHost(host: Any) {
        // Throws ClassCastException if the host is not a BettingSlipFragment; initRequests must
        // follow so the queries exist.
        fragment = host as BettingSlipFragment

        initRequests()
    }

    override val pageKey: String get() {
        // Yields the class's simple name, "BTIBettingSlip".
        return BTIBettingSlip::class.java.simpleName
    }

    override val handler: WeakHandler? get() {
        // Null once clear has run or before bindHost.
        return fragment?.weakHandler
    }

    /**
     * Starts a cash-out for one record. It shows the item as Pending straight away, then either
     * asks for a new offer the item was waiting on or submits a plain cash-out.
     */
    override fun showRecordItem(m: Item) {
        val model = fragment?.viewModel ?: return

        val purchaseId = m.purchaseId

        // 切换为加载状态
        fragment?.unSettledFragment?.updateCashOutState(
            purchaseId,
            Item.CashOutState.Pending,
            m,
        )

        // 存在待处理的新报价时, 重新获取新报价
        if (model.cashOutNewOfferPurchaseIds.contains(purchaseId)
            && m.cashOutRequest.bti?.request?.NewOfferWaitingBetId != null
        ) {
            // The id is removed before fetching, so a later NewOffer status for this id can again
            // trigger fetchCashOutUpdates in fetchUpdatesIfNewOffer.
            model.cashOutNewOfferPurchaseIds.remove(purchaseId)
            model.fetchCashOutNewOffer(
                BettingSlipRequest.createPlaceNewOfferRequest(
                    m.cashOutRequest.bti?.request?.NewOfferWaitingBetId ?: "", purchaseId, true
                )
            )
        } else {
            // 创建提前结算请求
            model.submitCashOut(
                BettingSlipRequest.createSubmitCashOutRequest(m)
            )
        }
    }

    override fun clear() {
        // Only the host reference is dropped; the queries keep their values, and later calls that
        // go through fragment?. do nothing.
        fragment = null
    }

    override fun createCashOutRequest(purchaseId: String): IBettingSlipRequest? {
        // Always null for this provider; cash-out requests are built from the item in
        // showRecordItem instead.
        return null
    }

    /**
     * Each entry pairs a purchase id with its status. The matching unsettled item gets the new
     * amount, and a NewOffer status may trigger an updates fetch. Ids with no matching item are
     * skipped.
     */
    fun handleCashOutStatusListResponse(cashOutResponse: CashOutResponse) {

        val unSettledFragment: UnSettledFragment = fragment?.unSettledFragment ?: return

        val cashOutStatusListResponse = cashOutResponse.bti?.cashOutStatusListResponse

        // With an empty list no item can match, so the response is dropped.
        if (unSettledFragment.adapter?.models.isNullOrEmpty()) { return }

        if (cashOutStatusListResponse.isNullOrEmpty()) { return }

        cashOutStatusListResponse.forEach { (purchaseId, cashOutStatusListResponse) ->

            val item = unSettledFragment.adapter?.models
                ?.asSequence()
                ?.filterIsInstance<Item>()

                // 非预接单状态, 响应事件
                ?.filter {
                    // Items already in cashOutAcceptedPurchaseIds are skipped, so this response
                    // does not change their amount.
                    !unSettledFragment.viewModel.cashOutAcceptedPurchaseIds.contains(
                        it.purchaseId
                    )
                }
                ?.firstOrNull {
                    it.purchaseId == purchaseId
                } ?: return@forEach

            // The amount is assigned before updateCashOutAmount, which refreshes the item from it.
            item.cashOutAmount = cashOutStatusListResponse.Amount
            item.updateCashOutAmount()

            // 是否有新报价
            cashOutStatusListResponse.fetchUpdatesIfNewOffer(item.purchaseId)
        }
    }

    /**
     * 如果有新报价, 则获取更新状态
     * @param purchaseId 注单号
     */
    private fun CashOutStatusListResponse.fetchUpdatesIfNewOffer(
        purchaseId: String
    ) {

        // Fetches updates only for a "NewOffer" status whose id is not already waiting in
        // cashOutNewOfferPurchaseIds; fetchCashOutUpdates takes no id, so it requests updates for
        // the whole list.
        val model = fragment?.viewModel ?: return

        if (Status == "NewOffer") { // 新报价
            if (!model.cashOutNewOfferPurchaseIds.contains(purchaseId)) {
                model.fetchCashOutUpdates()
            }
        }
    }

    /**
     * Applies each update to its item: first the state, then, for Accepted or NewOffer, the
     * offered amount, and for NewOffer also the stored submit request.
     */
    fun handleCashOutUpdatesResponse(cashOutResponse: CashOutResponse) {

        val unSettledFragment = fragment?.unSettledFragment ?: return

        val cashOutUpdatesResponse = cashOutResponse.bti?.cashOutUpdatesResponse

        if (cashOutUpdatesResponse.isNullOrEmpty()) return

        cashOutUpdatesResponse.forEach { cashOutUpdatesResponse: CashOutUpdatesResponse ->

            val item = unSettledFragment.adapter?.models
                ?.asSequence()
                ?.filterIsInstance<Item>()
                ?.find {
                    it.purchaseId == cashOutUpdatesResponse.PurchaseId
                }

            if (item == null) { return@forEach }

            // Maps provider status strings to item states; "Declined" becomes Rejected.
            val state = when (cashOutUpdatesResponse.Status) {
                "Pending" -> {
                    Item.CashOutState.Pending
                }
                "NewOffer" -> Item.CashOutState.NewOffer
                "Accepted" -> Item.CashOutState.Accepted
                "Declined" -> Item.CashOutState.Rejected
                else -> null
            }

            // Any status outside the four known strings leaves the item untouched.
            if (state == null) { return@forEach }

            // The state is updated before the amount changes below.
            unSettledFragment.updateCashOutState(
                cashOutUpdatesResponse.PurchaseId,
                state,
                item,
            )

            // 是否有新报价
            when (state) {
                Item.CashOutState.Accepted -> {
                    // Without a NewOffer object, the accepted item keeps its previous amount.
                    cashOutUpdatesResponse.NewOffer?.run {
                        // 更新金额
                        item.cashOutAmount = Amount
                        item.updateCashOutAmount()
                    }
                }
                Item.CashOutState.NewOffer -> {
                    cashOutUpdatesResponse.NewOffer?.run {
                        // 更新金额
                        item.cashOutAmount = Amount

                        // 更新内容
                        item.updateCashOutAmount()
                    }

                    // 更新提前结算请求
                    item.cashOutRequest.bti?.request?.updateSubmitCashOutRequest(
                        cashOutUpdatesResponse
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Records the result of a submitted cash-out. "Accepted" marks the item Accepted and any other
     * status marks it Pending; the update then starts confirmation polling.
     */
    fun handleSubmitCashOutResponse(cashOutResponse: CashOutResponse) {

        val btiResponse = cashOutResponse.bti ?: return

        val unSettledFragment = fragment?.unSettledFragment

        // An empty purchase id stops here, while a null one goes on to the lookup.
        if (btiResponse.submitCashOutResponse?.purchaseId?.isEmpty() == true) { return }

        val purchaseId = btiResponse.submitCashOutResponse?.purchaseId
        val state = if (btiResponse.submitCashOutResponse?.CashOutStatus == "Accepted") {
            Item.CashOutState.Accepted
        } else {
            Item.CashOutState.Pending
        }

        // The state is worked out before the host check, but nothing is applied without an
        // unsettled list.
        if (unSettledFragment == null) { return }

        val item = unSettledFragment.adapter?.models
            ?.asSequence()
            ?.filterIsInstance<Item>()
            ?.find {
                it.purchaseId == purchaseId
            }

        // When the item has left the list but its id is still pending, the id is removed from all
        // lists so it does not stay pending.
        if (item == null) {
            // 未找到注单, 从待处理列表中移除
            if (unSettledFragment.viewModel.cashOutPendingPurchaseIds.contains(
                    purchaseId
                )
            ) {
                unSettledFragment.removeFromAllLists(
                    purchaseId!!
                )
            }

            return
        }

        // 刷新Item
        unSettledFragment.updateCashOutState(
            purchaseId!!, state, item
        ) {

            // 启动轮询
            unSettledFragment.startConfirmationPolling()
        }
    }

    /**
     * 处理新的报价
     * @param cashOutResponse
     */
    private fun handleCashOutNewOfferResponse(cashOutResponse: CashOutResponse) {

        // Handles the answer to a new-offer request. Success puts the item back to Pending with
        // polling, and failure rejects it and shows the provider's error message.
        val btiResponse = cashOutResponse.bti ?: return

        val placeCashOutNewOfferResponse = btiResponse.placeCashOutNewOfferResponse ?: return

        val unSettledFragment = fragment?.unSettledFragment ?: return

        val item = unSettledFragment.adapter?.models
            ?.asSequence()
            ?.filterIsInstance<Item>()
            ?.find {
                it.purchaseId == placeCashOutNewOfferResponse.purchaseId
            }

        if (item == null) { return }

        // Example: IsSuccess false gives Rejected plus ErrorMessage, and IsSuccess true gives
        // Pending with no message.
        val state = if (placeCashOutNewOfferResponse.IsSuccess) { // 提交成功
            Item.CashOutState.Pending
        } else {
            // NewOffer -> Reject
            Item.CashOutState.Rejected
        }

        // 恢复按钮并刷新提前结算值
        fragment?.unSettledFragment?.updateCashOutState(
            placeCashOutNewOfferResponse.purchaseId,
            state,
            item,
            if (placeCashOutNewOfferResponse.IsSuccess) null else placeCashOutNewOfferResponse.ErrorMessage
        ) {

            // 启动轮询
            fragment?.unSettledFragment?.startConfirmationPolling()
        }
    }

    /**
     * Marks the item named by an error's tag with the given state and passes the error's data as
     * the message when it is a String.
     */
    private fun SdkException.updateCashOutUiState(
        cashOutState: Item.CashOutState
    ) {
        // tag 为空时使用当前选中注单的 wagerId
        var purchaseId: Any? = tag?.name

        // The tag's name is compared with each item's purchaseId using equality.
        if (purchaseId == null) {
            // Without a tag, the selected cash-out item's wagerId is used as the key.
            purchaseId = fragment?.unSettledFragment?.selectedCashOutItem?.wagerId
        }

        val unSettledFragment = fragment?.unSettledFragment ?: return

        val item = unSettledFragment.adapter?.models
            ?.asSequence()
            ?.filterIsInstance<Item>()
            ?.find {
                it.purchaseId == purchaseId
            }

        // Nothing changes when no item matches the key.
        if (item == null) {
            return
        }

        // 恢复按钮并刷新提前结算值
        fragment!!.unSettledFragment.updateCashOutState(
            item.purchaseId,
            cashOutState,
            item,
            data as? String
        )
    }

    /**********************************************************
     *************************************************** 异常 **
     **********************************************************/

    /**
     * 是否为投注记录接口
     * @return Boolean
     */
    private fun String?.isBetsReportingUrl(): Boolean {
        // A null URL never matches either endpoint check.
        if (this == null) {
            return false
        }
        // Plain substring test, so any URL containing this path matches, query string included.
        return contains("v1/betsreporting/purchases")
    }

    /**
     * 是否为提前结算申请
     * @return Boolean
     */
    private fun String?.isCashOutPlaceUrl(): Boolean {
        if (this == null) {
            return false
        }
        return contains("cashout/place")
    }

    /**
     * Returns the text to show for an SDK error, where "" means show nothing. Timeout and
     * bad-gateway errors may retry and otherwise set error states; other errors update the
     * affected tab or cash-out item and keep the SDK message.
     */
    override fun toErrorMessage(e: SdkException): String {

        // 忽略错误显示
        if (handleApiError(e)) {
            return ""
        }

        var msg = e.message()

        // Without a host, only the raw message is returned, with no UI changes.
        val binding = fragment ?: return msg

        try {

            val isTimeout = e.isHttpTimeOutError()
            // Timeout wins: an error matching both checks is handled as a timeout.
            val isBadGateway = isTimeout.not() && e.isHttpBadGatewayError()

            // 非超时/网关异常直接返回
            if (isTimeout.not() && isBadGateway.not()) {

                // 响应异常
                e.requestUrl?.let {
                    if (it.isBetsReportingUrl()) { // 投注接口
                        // The tag name chooses which record tab gets the error state; other tag
                        // names change nothing.
                        when (e.tag?.name) {
                            "unSettled" -> {
                                binding.unSettledFragment.onStateChanged(2)
                            }
                            "settled" -> {
                                binding.settledFragment.setLoadState(2)
                            }
                        }
                    } else if (it.isCashOutPlaceUrl()) { // 提前结算申请
                        // A failed cash-out placement rejects the item it belongs to.
                        e.updateCashOutUiState(Item.CashOutState.Rejected)
                    }
                }

                return msg
            }

            // 超时或网关异常时不返回原始错误信息
            msg = ""

            // From here msg is "", so only the fixed cash-out messages below ever reach the user.
            if (isBadGateway) {

                // Without a URL nothing is logged or retried.
                val url = e.requestUrl ?: return ""

                // 记录 code_502 事件
                Umeng.recordEvent("code_502_exception_bad_gateway", "BTI_Betting_Slip", url)

                // Emptiness is read once, before retrying, and decides both whether a retry is
                // allowed and which lists get refreshed.
                val settledEmpty = binding.settledFragment.isRecordListEmpty()
                val unSettledEmpty = binding.unSettledFragment.isRecordsEmpty()

                // When retryIfNeeded returns true, nothing is shown. Its blocks reload only the
                // empty lists and, for a cash-out placement, change the unsettled tab's state.
                if (retryIfNeeded(

                        // 重试次数
                        countRetryTimes(e, 7),
                        settledEmpty || unSettledEmpty,
                        3000L,
                        {
                            // 刷新当前页面数据
                            if (settledEmpty) {
                                binding.settledFragment.refresh()
                            }
                            if (unSettledEmpty) {
                                binding.unSettledFragment.fetchBettingSlip()
                            }
                        },
                        {
                            // 切换为加载状态
                            if (url.isCashOutPlaceUrl()) {
                                binding.unSettledFragment.onStateChanged(1)
                            }
                        }
                    )
                ) {
                    return ""
                }

                //刷新
                if (settledEmpty) {
                    // Reached when no retry happens: each empty list gets the same error state
                    // used for non-network failures.
                    binding.settledFragment.setLoadState(2)
                }
                if (unSettledEmpty) {
                    binding.unSettledFragment.onStateChanged(2)
                }

                if (url.isCashOutPlaceUrl()) {
                    // Cash-out placements get a gateway-failure message; other URLs fall through
                    // and return "".
                    return "服务器网关故障, 提前结算申请失败~"
                }

            } else {

                // Mirrors the bad-gateway branch with a different event name and retry arguments.
                val url = e.requestUrl ?: return ""

                // 记录 code_1006 事件
                Umeng.recordEvent("code_1006_exception_time_out", "BTI_Betting_Slip", url)

                val settledEmpty = binding.settledFragment.isRecordListEmpty()
                val unSettledEmpty = binding.unSettledFragment.isRecordsEmpty()

                if (retryIfNeeded(

                        // 重试次数
                        countRetryTimes(e),
                        settledEmpty || unSettledEmpty,
                        1500L,
                        {
                            // 刷新当前页面数据
                            if (settledEmpty) {
                                binding.settledFragment.refresh()
                            }
                            if (unSettledEmpty) {
                                binding.unSettledFragment.fetchBettingSlip()
                            }
                        },
                        {
                            // 切换为加载状态
                            if (url.isCashOutPlaceUrl()) {
                                binding.unSettledFragment.onStateChanged(1)
                            }
                        }
                    )
                ) {
                    return ""
                }

                //刷新
                if (settledEmpty) {
                    binding.settledFragment.setLoadState(2)
                }
                if (unSettledEmpty) {
                    binding.unSettledFragment.onStateChanged(2)
                }

                // Cash-out placements get a timeout message; other URLs return "".
                if (url.isCashOutPlaceUrl()) {
                    return "服务器连接超时, 提前结算申请失败~"
                }
            }
        } catch (e: Exception) {
            // A failure while updating the UI is logged, and msg is returned as it stood at that
            // point.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

        // Holds "" after a timeout or gateway error, and the SDK message otherwise.
        return msg
    }
}
