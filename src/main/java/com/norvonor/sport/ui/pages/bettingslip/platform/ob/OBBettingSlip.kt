/*
 * Adapts the betting-slip page to one platform's request and cash-out flow, using a
 * BettingSlipFragment host supplied through bindHost. Binding creates the unsettled, settled and
 * cash-out-update requests and shares them with the fragment's view model; paging and tab
 * selection then change the shared settled request. Cash-out responses enter through
 * onCashOutResponse and go to handlers that find the matching Record.Item in the unsettled list by
 * purchase ID and update its amount and CashOutState. A cash-out tap marks the item Pending, then
 * either submits at once or queues the ID for a price check that applyCashOutStatus resolves when
 * the status list arrives. toErrorMessage turns SdkException cases into list-state changes,
 * retries, item states and the text shown to the user.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.ob

import android.text.TextUtils
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmText2
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import timber.log.Timber

/**
 * Members that reach the fragment return early while no host is bound, but onRecordsLoaded reads
 * the lateinit settled request directly and so needs bindHost to have run first.
 */
class OBBettingSlip : BettingSlipUiHelper {
    /**
     * Set only by bindHost and null until then, which makes most handlers below do nothing.
     */
    var bettingSlipFragment: BettingSlipFragment? = null

    override val pageKey: String get() = OBBettingSlip::class.java.simpleName

    override fun bindHost(host: Any) {
        // The cast throws for any host that is not a BettingSlipFragment, and the field must be
        // assigned before initRequests because that method returns early while it is null.
        bettingSlipFragment = host as BettingSlipFragment
        initRequests()
    }

    /**
     * Assigned only in initRequests, so reading either request before bindHost throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unSettledRequest: BettingSlipRequest.UnSettled
    lateinit var settledRequest: BettingSlipRequest.Settled


    /**
     * 初始化请求对象
     */
    fun initRequests() {
        val fragment = bettingSlipFragment ?: return

        // 初始化未结算注单请求
        BettingSlipRequest.createUnSettledBettingSlipRequest().also {
            // The same object is stored here and in the view model, so later changes to page and
            // timeType through this class alter what the view model sends.
            fragment.viewModel.unSettledRequest = it
            unSettledRequest = it
        }

        // 初始化已结算注单请求
        BettingSlipRequest.createSettledBettingSlipRequest().also {
            fragment.viewModel.settledRequest = it
            settledRequest = it
        }

        // 初始化提前结算更新请求
        BettingSlipRequest.createCashOutUpdatesRequest().also { fragment.viewModel.updateCashOutListRequest = it }
    }

    /**
     * Only the settled request is paged here; unsettled loads are ignored. Example: page 3 with a
     * next page becomes 4, page 3 without one becomes 2, and page 1 without one stays 1.
     */
    override fun onRecordsLoaded(isSettled: Boolean, hasNextPage: Boolean) {
        if (isSettled) {
            // 根据是否有下一页来调整当前页码
            if (hasNextPage) {
                settledRequest.page += 1
            } else {
                if (settledRequest.page > 1) {
                    settledRequest.page -= 1
                }
            }
        }
    }

    /**
     * Positions 0, 1 and 2 set timeType 1, 2 and 3, and any other value, negatives included, sets
     * 4. Exactly one of the four tabs is marked selected, and load-more is enabled only for
     * position 2 and the fallback case.
     */
    override fun selectPosition(selectedPosition: Int) {
        try {
            // Returns before timeType changes when the settled page or its binding is missing, so
            // the request keeps its previous filter.
            val settledViewDataBinding = bettingSlipFragment?.settledFragment?.binding ?: return
            when(selectedPosition) {
                0 -> {
                    settledRequest.timeType = 1
                    settledViewDataBinding.profitText.isSelected = true
                    settledViewDataBinding.resultText.isSelected = false
                    settledViewDataBinding.tv7days.isSelected = false
                    settledViewDataBinding.tv30days.isSelected = false
                    settledViewDataBinding.page.setEnableLoadMore(false)
                }
                1 -> {
                    settledRequest.timeType = 2
                    settledViewDataBinding.profitText.isSelected = false
                    settledViewDataBinding.resultText.isSelected = true
                    settledViewDataBinding.tv7days.isSelected = false
                    settledViewDataBinding.tv30days.isSelected = false
                    settledViewDataBinding.page.setEnableLoadMore(false)
                }

                2 -> {
                    settledRequest.timeType = 3
                    settledViewDataBinding.profitText.isSelected = false
                    settledViewDataBinding.resultText.isSelected = false
                    settledViewDataBinding.tv7days.isSelected = true
                    settledViewDataBinding.tv30days.isSelected = false
                    settledViewDataBinding.page.setEnableLoadMore(true)
                }

                else -> {
                    settledRequest.timeType = 4
                    settledViewDataBinding.profitText.isSelected = false
                    settledViewDataBinding.resultText.isSelected = false
                    settledViewDataBinding.tv7days.isSelected = false
                    settledViewDataBinding.tv30days.isSelected = true
                    settledViewDataBinding.page.setEnableLoadMore(true)
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Matches each status entry to an unsettled item whose purchase ID equals orderNo; entries
     * with no match are skipped, and nothing happens when either the list models or the response
     * are null or empty.
     */
    fun handleCashOutStatusListResponse(response: CashOutResponse) {
        // 更新提前结算状态列表信息
        val fragment = bettingSlipFragment ?: return

        val unSettledFragment = fragment.unSettledFragment

        unSettledFragment?.let {
            val cashOutStatusListResponse = response.ob?.cashOutStatusListResponse
            val models = it.adapter.models
            if (!models.isNullOrEmpty() && cashOutStatusListResponse?.isNotEmpty() == true) {
                // Called once per non-empty response, before any item is matched.
                it.moveSuspendedToPolling()
                // map is used only for its side effects. Items whose ID is already in
                // cashOutAcceptedPurchaseIds are excluded, so accepted cash-outs are not moved
                // back by a later status list.
                cashOutStatusListResponse.map { cashOutStatusList ->
                    it.adapter.models?.asSequence()?.filterIsInstance<Record.Item>()?.filter { item ->
                        !it.viewModel.cashOutAcceptedPurchaseIds.contains(item.purchaseId)
                    }?.firstOrNull {
                        it.purchaseId == cashOutStatusList.orderNo // 匹配订单 ID
                    }?.apply {
                        // 处理等待价格检查的注单
                        applyCashOutStatus(cashOutStatusList, this)

                        val maxAmount = cashOutStatusList.preSettleMaxWin

                        // The item amount always becomes preSettleMaxWin afterwards, whether the
                        // check submitted or flagged a new offer.
                        cashOutAmount = maxAmount
                        updateCashOutAmount()
                    }
                }
            }
        }
    }

    /**
     * A null or empty update list ends confirmation polling; otherwise each update sets the state
     * of the item whose purchase ID equals orderNo.
     */
    fun handleCashOutUpdatesResponse(response: CashOutResponse) {
        val fragment = bettingSlipFragment ?: return
        val unSettledFragment = fragment.unSettledFragment

        unSettledFragment?.let {
            val cashOutUpdatesResponse = response.ob?.cashOutUpdatesResponse

            // Once no updates remain, items still marked Pending are treated as Accepted.
            if (cashOutUpdatesResponse.isNullOrEmpty()) {
                // 停止轮询并处理待提前结算的列表
                unSettledFragment.stopPolling("polling_fetch_cash_out_confirmation_api")

                // 如果所有都提前结算信息都被更新完毕了, 而待处理的提前结算清单中依然有还是正在处理中的状态, 则改为已接后的状态
                it.viewModel.cashOutPendingPurchaseIds.toList().forEach { purchaseId ->
                    it.adapter.models?.asSequence()?.filterIsInstance<Record.Item>()?.firstOrNull { item ->
                        item.purchaseId == purchaseId
                    }?.apply {
                        // The hard cast requires cashOutUIState to hold a CashOutState; any other
                        // value, null included, throws.
                        val publishValue = cashOutUIState.get() as CashOutState
                        logDebug("提前结算状态[${this.purchaseId}]: $publishValue")

                        // Only Pending items are promoted; items already Rejected, NewOffer or in
                        // any other state keep it.
                        if (publishValue == CashOutState.Pending) {
                            it.updateCashOutState(this.purchaseId, CashOutState.Accepted, this)
                        }
                    }
                }
            } else {
                // 处理提前结算的更新信息
                cashOutUpdatesResponse.map { cashOutDetail ->
                    it.adapter.models?.asSequence()?.filterIsInstance<Record.Item>()?.firstOrNull {
                        it.purchaseId == cashOutDetail.orderNo
                    }?.apply {
                        // Clears any earlier error text before the new status is applied.
                        this.cashOutErrorMessage.set("")

                        // Status 0 maps to Pending, 1 to Accepted and 2 to Rejected or NewOffer;
                        // any other value leaves the item with only its error text cleared.
                        when (cashOutDetail.preSettleOrderStatus) {
                            0 -> {
                                // 正在处理中的状态
                                it.updateCashOutState(this.purchaseId, CashOutState.Pending, this)
                            }
                            1 -> {
                                // 已接后的状态
                                it.updateCashOutState(this.purchaseId, CashOutState.Accepted, this)

                                if (!TextUtils.isEmpty(cashOutDetail.frontSettleAmount)) {
                                    this.cashOutAmount = cashOutDetail.frontSettleAmount.toDouble()
                                    this.updateCashOutAmount()
                                }
                            }
                            2 -> {
                                // 拒绝受理, 显示新的报价
                                if (!TextUtils.isEmpty(cashOutDetail.frontSettleAmount)) {
                                    val newCashOutAmount = cashOutDetail.frontSettleAmount.toDouble()

                                    // Exact double comparison. Example: stored 12.5 and offered
                                    // 12.5 gives Rejected; offered 13.0 updates the amount to 13.0
                                    // and gives NewOffer.
                                    if (this.cashOutAmount == newCashOutAmount) {
                                        it.updateCashOutState(this.purchaseId, CashOutState.Rejected, this)
                                    } else {
                                        this.cashOutAmount = newCashOutAmount
                                        this.updateCashOutAmount()
                                        it.updateCashOutState(this.purchaseId, CashOutState.NewOffer, this)
                                    }
                                } else {
                                    it.updateCashOutState(this.purchaseId, CashOutState.Rejected, this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the item Pending at once, then submits either directly or after a fresh price check.
     */
    override fun showRecordItem(item: Record.Item) {
        val fragment = bettingSlipFragment ?: return
        val viewModel = fragment.viewModel ?: return

        val unSettledFragment = fragment.unSettledFragment

        // 设置提前结算状态为待处理
        unSettledFragment?.updateCashOutState(item.purchaseId, CashOutState.Pending, item)

        // 2秒内已获取过提前结算状态列表时直接提交申请
        if(!viewModel.latestRequestCashOutStatusListApiTimeMillis.isWithin(2)) {
            // 先获取最新的交易价格, 再真正提交提前结算申请
            if(!viewModel.priceCheckingQueueBeforeSubmitCashOut.contains(item.purchaseId)) {
                // When the status list was not fetched within the isWithin(2) window, the ID is
                // queued once and a new status list is requested; handleCashOutStatusListResponse
                // then passes the item to applyCashOutStatus.
                viewModel.priceCheckingQueueBeforeSubmitCashOut.add(item.purchaseId)
            }
            viewModel.fetchCashOutStatusList(false)
        } else {
            // A recent status list means the stored cashOutAmount is treated as current, so the
            // request is built from the item without another check.
            val submitCashOutRequest = BettingSlipRequest.createSubmitCashOutRequest(item)
            viewModel.submitCashOut(submitCashOutRequest)
        }
    }

    /**
     * Intentionally empty; this helper keeps no state that needs resetting here.
     */
    override fun clear() {

    }

    /**
     * Resolves the submit result to a state for the item whose purchase ID equals wagerId; a
     * missing wagerId or unsettled page ends the method.
     */
    fun handleSubmitCashOutResponse(response: CashOutResponse) {
        val fragment = bettingSlipFragment ?: return

        response.ob?.let {
            it.submitCashOutResponse?.also { result ->
                val purchaseId = result.wagerId ?: return

                val unSettled = fragment.unSettledFragment ?: return
                val toast = result.toast
                // The state comes from the toast text alone. Example: a toast containing
                // "[0400524]" gives Pending, and an empty or null toast gives Rejected.
                val status = if(!TextUtils.isEmpty(toast)) {
                    when {
                        (toast?.contains("提交申请成功") == true) -> {
                            CashOutState.Accepted
                        }
                        (toast?.contains("[0400524]") == true) -> {
                            CashOutState.Pending
                        }
                        else -> {
                            CashOutState.Rejected
                        }
                    }
                } else {
                    CashOutState.Rejected
                }

                // Searches adapter.mutable, unlike the other handlers, which search
                // adapter.models.
                unSettled.adapter.mutable.asSequence().filterIsInstance<Record.Item>().firstOrNull {
                    it.purchaseId == purchaseId
                }?.apply {
                    // 更新提前结算状态
                    unSettled.updateCashOutState(this.purchaseId, status, this) {
                        // Confirmation polling is started only for Pending, from the callback
                        // passed to updateCashOutState.
                        if (status == CashOutState.Pending) {
                            // 开启轮询
                            unSettled.startConfirmationPolling()
                        }
                    }
                } ?: run {
                    // When no item matches, the wager ID is removed from every list the unsettled
                    // page keeps.
                    unSettled.removeFromAllLists(purchaseId)
                }
            }
        }
    }

    /**
     * Shows only the first detail entry; with no entries or no bound fragment no dialog is built.
     */
    fun showCashOutDetailDialog(response: CashOutResponse) {
        val detailResponse = response.ob?.cashOutDetailResponse?.firstOrNull() ?: return
        val myBettingSlipFragment = bettingSlipFragment ?: return

        val dialog = MaterialDialog(myBettingSlipFragment.requireContext())
        dialog.cornerRadius(literalDp = 10f)
        dialog.customView(
            viewRes = R.layout.item_latest_buy_back_detail,
            noVerticalPadding = true
        )
        val customView = dialog.getCustomView()
        // The confirm button only dismisses the dialog.
        customView.findViewById<RippleButton>(R.id.action_confirm).setOnClickListener {
            dialog.dismiss()
        }

        customView.findViewById<TextView>(R.id.tv_cash_out_stake).text = detailResponse.preBetAmount.toStringWithTwoDigits()
        customView.findViewById<TextView>(R.id.tv_cash_out_refund_amount).text = detailResponse.settleAmount.toStringWithTwoDigits()
        customView.findViewById<TextView>(R.id.tv_cash_out_profit).text = detailResponse.profit.toStringWithTwoDigits()
        customView.findViewById<TextView>(R.id.tv_cash_out_order_number).text = detailResponse.preOrderNo
        // createTime is parsed as milliseconds; a non-numeric value throws from toLong.
        customView.findViewById<TextView>(R.id.tv_cash_out_date).text = detailResponse.createTime.toLong().millisecondsToMMddHHmmText2()

        dialog.show()
    }

    /**
     * 处理响应结果
     */
    override fun onCashOutResponse(response: CashOutResponse) {
        // The four checks are independent, so a response carrying several parts runs each matching
        // handler in order: submit, status list, updates, detail. Each handler reads its part from
        // the whole response again.
        response.ob?.let { obCashOut ->
            // 处理提交提前结算响应
            obCashOut.submitCashOutResponse.ifNonNull {
                handleSubmitCashOutResponse(response)
            }

            // 处理提前结算状态列表响应
            obCashOut.cashOutStatusListResponse.ifNonNull {
                handleCashOutStatusListResponse(response)
            }

            // 处理提前结算更新响应
            obCashOut.cashOutUpdatesResponse.ifNonNull {
                handleCashOutUpdatesResponse(response)
            }

            // 处理提前结算详细信息响应
            obCashOut.cashOutDetailResponse.ifNonNull {
                // 隐藏加载对话框
                bettingSlipFragment?.hideLoadingDialog("cash_out_detail")

                // 显示提前结算详细信息对话框
                showCashOutDetailDialog(response)
            }
        }
    }

    /**
     * Acts only for IDs waiting in priceCheckingQueueBeforeSubmitCashOut and removes the ID first,
     * so each queued request is resolved once. Example: stored 20.0 and preSettleMaxWin 20.0
     * submits; 19.5 flags NewOffer, and the caller then stores 19.5 as the amount.
     */
    fun applyCashOutStatus(
        cashOutDetail: CashOutStatusListResponse,
        item: Record.Item,
    ) {
        val viewModel = bettingSlipFragment?.viewModel ?: return

        item.purchaseId.also { purchaseId ->
            if (viewModel.priceCheckingQueueBeforeSubmitCashOut.contains(purchaseId)) {
                // 将注单信息从【检查最新价格】的清单移除
                bettingSlipFragment?.viewModel?.priceCheckingQueueBeforeSubmitCashOut?.remove(purchaseId)

                // 判断返回的提前结算的数据和之前所存的提前结算金额是否一致
                if (cashOutDetail.preSettleMaxWin == item.cashOutAmount) {
                    // 若一致, 则直接发起提前结算请求
                    val submitCashOutRequest = BettingSlipRequest.createSubmitCashOutRequest(item)
                    bettingSlipFragment?.viewModel?.submitCashOut(submitCashOutRequest)
                } else {
                    // 若不一致, 则更新提前结算的状态成为【新报价】
                    bettingSlipFragment?.unSettledFragment?.updateCashOutState(purchaseId, CashOutState.NewOffer, item)
                }
            }
        }
    }

    /**
     * Null before bindHost, because it comes from the fragment.
     */
    override val handler: WeakHandler? get() = bettingSlipFragment?.weakHandler

    /**
     * Returns an empty string when handleApiError(e) holds, when a timeout or 502 has no request URL,
     * or when one of those retries is scheduled. Without a bound fragment the raw message is
     * returned.
     */
    override fun toErrorMessage(e: SdkException): String {
        if (handleApiError(e)) return ""

        // The raw message is what gets returned for the refresh-code, 400527 and non-400500
        // branches, and after the frequent-operation branch arranges a retry.
        var errorMessage: String = e.message()

        val fragment = bettingSlipFragment ?: return errorMessage

        // Any exception inside is logged, and the message as it stood at that point is returned.
        try {
            when {
                // Timeout handling: record the event with the URL, then retry or mark the empty
                // lists, and give a message only for cash-out submits.
                e.isHttpTimeOutError() -> {
                    // Without a request URL the method returns an empty message and changes no
                    // list state.
                    val url = e.requestUrl ?: return ""
                    errorMessage = ""
                    Umeng.recordEvent("code_1006_exception_time_out", "OB_Betting_Slip", url)
                    // 在请求超时后判断当前是否要强制刷新页面
                    val settledClean = fragment.settledFragment.isRecordListEmpty()
                    val unSettledClean = fragment.unSettledFragment.isRecordsEmpty()

                    // Retry inputs are the retry count for this error, whether either list is
                    // empty, and a 1500 ms delay. The first lambda reloads whichever list was
                    // empty; the second sets the unsettled page to state 1 only for cash-out order
                    // URLs. A true result returns an empty message.
                    if (retryIfNeeded(
                            countRetryTimes(e),
                            settledClean || unSettledClean,
                            1500L,
                            {
                                if (settledClean) {
                                    fragment.settledFragment.refresh()
                                }

                                if (unSettledClean) {
                                    fragment.unSettledFragment.fetchBettingSlip()
                                }
                            },
                            {
                                if (isPreSettleOrderUrl(url)) {
                                    fragment.unSettledFragment.onStateChanged(1)
                                }
                            }
                        )
                    ) {
                        return ""
                    }

                    // Reached when no retry was arranged, and only the lists that were empty get
                    // state 2.
                    if (settledClean) {
                        fragment.settledFragment.setLoadState(2)
                    }

                    if (unSettledClean) {
                        fragment.unSettledFragment.onStateChanged(2)
                    }

                    // Only a failed cash-out submit produces text; every other timed-out URL
                    // returns an empty message.
                    errorMessage = when {
                        isPreSettleOrderUrl(url) -> {
                            "服务器连接超时, 提前结算申请失败~"
                        }

                        else -> {
                            ""
                        }
                    }

                    // Hides the loading dialog under the same "cash_out_detail" key that
                    // onCashOutResponse uses on success, so a failed detail request does not leave
                    // it open.
                    if (isPreSettleDetailUrl(url)) {
                        fragment.settledFragment.hideLoadingDialog("cash_out_detail")
                    }
                }

                // Same flow as the timeout case, but the count comes from
                // countReachingTheMaximumLimitedToastTimes with 7 and the delay is 3000 ms.
                e.isHttpBadGatewayError() -> {
                    val url = e.requestUrl ?: return ""
                    errorMessage = ""
                    Umeng.recordEvent("code_502_exception_bad_gateway", "OB_Betting_Slip", url)

                    // 在网关故障后判断当前是否要强制刷新页面
                    val settledClean = fragment.settledFragment.isRecordListEmpty()
                    val unSettledClean = fragment.unSettledFragment.isRecordsEmpty()

                    if (retryIfNeeded(
                            countReachingTheMaximumLimitedToastTimes(e, 7),
                            settledClean || unSettledClean,
                            3000L,
                            {
                                if (settledClean) {
                                    fragment.settledFragment.refresh()
                                }

                                if (unSettledClean) {
                                    fragment.unSettledFragment.fetchBettingSlip()
                                }
                            },
                            {
                                if (isPreSettleOrderUrl(url)) {
                                    fragment.unSettledFragment.onStateChanged(1)
                                }
                            }
                        )
                    ) {
                        return ""
                    }

                    if (settledClean) {
                        fragment.settledFragment.setLoadState(2)
                    }

                    if (unSettledClean) {
                        fragment.unSettledFragment.onStateChanged(2)
                    }

                    errorMessage = when {
                        isPreSettleOrderUrl(url) -> {
                            "服务器网关故障, 提前结算申请失败~"
                        }

                        else -> {
                            ""
                        }
                    }

                    if (isPreSettleDetailUrl(url)) {
                        fragment.settledFragment.hideLoadingDialog("cash_out_detail")
                    }
                }

                (newOfferErrorCodes.contains(e.code)) -> {
                    // The text depends on which of the two codes matched, and the affected item is
                    // then marked NewOffer, possibly with an updated amount taken from the error
                    // data.
                    errorMessage = when {
                        ("0400537".contains(e.code)) -> {
                            "提前结算金额已变更"
                        }
                        ("0400531".contains(e.code)) -> {
                            "提前结算比分已变更"
                        }
                        else -> {
                            ""
                        }
                    }

                    updateCashOutStateFromError(e, CashOutState.NewOffer)
                }

                (refreshErrorCodes.contains(e.code)) -> {
                    // Only the unsettled page is refreshed; the message stays the raw one.
                    fragment.unSettledFragment?.binding?.page?.refresh()
                }

                (e.code() == 400527) -> {
                    updateCashOutStateFromError(e, CashOutState.Suspended)
                }

                (e.code() == 401038 || e.message().contains("当前操作频繁")) -> {
                    // Uses a 2000 ms delay and no second lambda; the fixed text is returned only
                    // when no retry was arranged.
                    val settledClean = fragment.settledFragment.isRecordListEmpty()
                    val unSettledClean = fragment.unSettledFragment.isRecordsEmpty()
                    if(!retryIfNeeded(
                            countRetryTimes(e),
                            settledClean || unSettledClean,
                            2000L,
                            {
                                // 由于当前操作频繁, 重做注单请求的连接调用
                                if (settledClean) {
                                    fragment.settledFragment.refresh()
                                }

                                if (unSettledClean) {
                                    fragment.unSettledFragment.fetchBettingSlip()
                                }
                            }
                        )
                    ) {
                        return "老板, 这会访问人数实在是太多了, 请过一会儿再试访问吧~"
                    }
                }

                (e.code() != 400500) -> {
                    // For every code except 400500: list-request failures set state 2 on the list
                    // named by the tag, and cash-out submit failures mark the item Rejected; the
                    // message stays raw.
                    e.requestUrl?.also { url ->
                        if (isGetOrderListUrl(url)) {
                            // 注单列表请求失败时更新列表状态
                            when (e.tag?.name) {
                                "unSettled" -> {
                                    fragment.unSettledFragment.onStateChanged(2)
                                }
                                "settled" -> {
                                    fragment.settledFragment.setLoadState(2)
                                }
                                else -> { }
                            }
                        } else if (isPreSettleOrderUrl(url)) {
                            // 更新提前结算状态为拒绝
                            updateCashOutStateFromError(e, CashOutState.Rejected)
                        }
                    }
                }

                else -> {
                    // For 400500 the same list and item updates apply, but the message is cleared,
                    // and only when a URL is present.
                    e.requestUrl?.also { url ->
                        errorMessage = ""
                        if (isGetOrderListUrl(url)) {
                            // 注单列表请求失败时更新列表状态
                            when (e.tag?.name) {
                                "unSettled" -> {
                                    fragment.unSettledFragment.onStateChanged(2)
                                }
                                "settled" -> {
                                    fragment.settledFragment.setLoadState(2)
                                }
                                else -> { }
                            }
                        } else if (isPreSettleOrderUrl(url)) {
                            // 更新提前结算状态为拒绝
                            updateCashOutStateFromError(e, CashOutState.Rejected)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            Timber.e("Failed to . ${exception.message}")
            exception.printStackTrace()
        }

        return errorMessage
    }

    /**
     * 更新提前结算发生错误时的状态
     */
    private fun updateCashOutStateFromError(e: SdkException, cashOutState: CashOutState) {
        // The wager ID comes from the error tag's name, or from the selected cash-out item when
        // there is no tag.
        val fragment = bettingSlipFragment ?: return
        val wagerId = e.tag?.name ?: fragment.unSettledFragment?.selectedCashOutItem?.wagerId
        fragment.unSettledFragment?.adapter?.models?.asSequence()?.filterIsInstance<Record.Item>()?.firstOrNull {
            it.purchaseId == wagerId
        }?.let { item ->
            var updateMessage = e.data as? String
            // 错误数据为新的提前结算金额时更新金额
            if (updateMessage != null) {
                // When the error data parses as a number it becomes the new amount and no message
                // is passed on. Example: "15.80" sets 15.8 with a null message; "text" keeps the
                // old amount and passes "text" to updateCashOutState.
                try {
                    item.cashOutAmount = updateMessage.toDouble()
                    item.updateCashOutAmount()
                    updateMessage = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            bettingSlipFragment?.unSettledFragment?.updateCashOutState(item.purchaseId, cashOutState, item, updateMessage)
        }
    }

    // 是否为提前结算申请的URL
    private fun isPreSettleOrderUrl(url: String?): Boolean {
        // Substring match on the URL; a null URL gives false, as in the two checks below.
        return url?.contains("betOrder/orderPreSettle") ?: false
    }

    // 提前结算详情
    fun isPreSettleDetailUrl(url: String?): Boolean {
        return url?.contains("betRecord/getPreSettleOrderDetail") ?: false
    }

    // 判断是否为获取注单列表的URL
    private fun isGetOrderListUrl(url: String?): Boolean {
        return url?.contains("betRecord/getOrderListPB") ?: false
    }

    /**
     * Compared by exact string equality through List.contains against e.code.
     */
    private val newOfferErrorCodes = listOf("0400531", "0400537")

    private val refreshErrorCodes = listOf("0400496", "0400529")

    /**
     * Builds a detail request for a single purchase ID; the response later reaches
     * showCashOutDetailDialog.
     */
    override fun createCashOutRequest(purchaseId: String): IBettingSlipRequest? {
        return BettingSlipRequest.createCashOutDetailRequest(purchaseId)
    }

    /**
     * Replaces the view model's status-list request with one built from these IDs, in the set's
     * iteration order; nothing happens while no fragment is bound.
     */
    override fun setCashOutPurchaseIds(cashOutPurchaseIds: Set<String>) {
        bettingSlipFragment?.viewModel?.apply {
            cashOutStatusListRequest = BettingSlipRequest.createCashOutStatusListRequest(cashOutPurchaseIds.toList())
        }
    }
}
