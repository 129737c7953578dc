/*
 * Implements the FB platform's betting-slip helper for a host BettingSlipFragment, covering the
 * settled and unsettled bet lists and the cash-out flow. bindHost stores the fragment and builds
 * the list requests, and the view model holds those same request objects, so changes to page and
 * time range here reach the view model. toErrorMessage turns an SdkException into list load
 * states, retries or cash-out item states, and returns the text to show, which may be empty. A
 * cash-out starts in showRecordItem, which either submits at once or queues the purchase ID behind
 * a status-list fetch. onCashOutResponse then passes the submit, status-list and update responses
 * to handlers that change amounts, the suspended and polling ID sets, and each item's
 * CashOutState.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.fb

import com.norvonor.runtime.Umeng
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.pages.bettingslip.UnSettledFragment
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.CashOutStatusListResponse.Pr
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.CashOutResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel.Record.Item.CashOutState
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.isWithin
import java.time.ZoneId
import timber.log.Timber

class FBBettingSlip : BettingSlipUiHelper {

    /**
     * Null until bindHost and again after clear; most methods return without doing anything while
     * it is null.
     */
    private var fragment: BettingSlipFragment? = null
    /**
     * Assigned only by initRequests when a fragment is bound, so reading this or settledRequest
     * before bindHost throws UninitializedPropertyAccessException.
     */
    private lateinit var unSettledRequest: BettingSlipRequest.BettingSlipListRequest
    private lateinit var settledRequest: BettingSlipRequest.BettingSlipListRequest

    /**
     * Despite the name, these codes make toErrorMessage remove the tagged record from the
     * unsettled lists; nothing is retried.
     */
    private val retryErrorCodes = listOf(12001, 12002, 12008, 12017)
    /**
     * These codes mark the matching cash-out item Rejected.
     */
    private val rejectedCashOutCodes = listOf(12009, 12010, 12012, 12013, 12014, 12015, 12016)
    /**
     * These codes refresh the cash-out status list and then mark the item NewOffer; they are
     * checked before the other two code lists.
     */
    private val newOfferCodes = listOf(12007, 12018)

    /**
     * Only the settled page counter moves; unsettled loads are ignored. With hasMore the page
     * advances; otherwise it steps back one page but never below 1, so current 3 without more
     * records becomes 2, and current 1 stays 1.
     */
    override fun onRecordsLoaded(isSettled: Boolean, hasMore: Boolean) {
        if (isSettled && hasMore) {
            settledRequest.current += 1
        } else if (isSettled && settledRequest.current > 1) {
            settledRequest.current -= 1
        }
    }

    /**
     * Returns "" when handleApiError consumes the error. Without a bound fragment it returns the
     * raw message. Otherwise the branches below update the UI and may replace the message, and the
     * first matching branch wins.
     */
    override fun toErrorMessage(e: SdkException): String {
        if (handleApiError(e)) return ""
        var msg: String = e.message()

        val fragment = fragment ?: return msg

        try {
            // A timeout is logged as an analytics event with the request URL, then retried with a
            // 1500 ms delay; any list that is empty at the time of the error is refreshed.
            if (e.isHttpTimeOutError()) {
                // Timeouts only report a message for cash-out requests
                msg = ""
                try {
                    val url = e.requestUrl ?: return ""
                    Umeng.recordEvent(
                        "code_1006_exception_time_out",
                        "FB_Betting_Slip",
                        url
                    )
                    val settledEmpty = fragment.settledFragment.isRecordListEmpty()
                    val unSettledEmpty = fragment.unSettledFragment.isRecordsEmpty()
                    // This call uses the default offset, while the bad-gateway branch passes 7.
                    val retryTimes = countRetryTimes(e)
                    // The block runs only when retryIfNeeded returns false. Empty lists then get
                    // state 2, and only a cash-out request gets a message for the user; every
                    // other timeout returns "".
                    if (!retryIfNeeded(
                            retryTimes = retryTimes,
                            isFinalUiState = settledEmpty || unSettledEmpty,
                            delayMillis = 1500L,
                            refreshFragments = {
                                if (settledEmpty) fragment.settledFragment.refresh()
                                if (unSettledEmpty) fragment.unSettledFragment.fetchBettingSlip()
                            },
                            otherRetries = {
                                if (isCashOutUrl(url)) fragment.unSettledFragment.onStateChanged(1)
                            }
                        )
                    ) {
                        if (settledEmpty) fragment.settledFragment.setLoadState(2)
                        if (unSettledEmpty) fragment.unSettledFragment.onStateChanged(2)
                        if (isCashOutUrl(url)) {
                            msg = "服务器连接超时, 提前结算申请失败~"
                        }
                    }
                } catch (e2: Exception) {
                    // An exception inside this branch is logged, and msg stays "".
                    Timber.e("Failed to . ${e2.message}")
                    e2.printStackTrace()
                }
            } else if (e.isHttpBadGatewayError()) {
                // Bad gateway errors only report a message for cash-out requests
                msg = ""
                try {
                    val url = e.requestUrl ?: return ""
                    Umeng.recordEvent(
                        "code_502_exception_bad_gateway",
                        "FB_Betting_Slip",
                        url
                    )
                    val settledEmpty = fragment.settledFragment.isRecordListEmpty()
                    val unSettledEmpty = fragment.unSettledFragment.isRecordsEmpty()
                    // Same flow as the timeout branch, but with offset 7, a 3000 ms delay and its
                    // own event name and message.
                    val retryTimes = countRetryTimes(e, 7)
                    if (!retryIfNeeded(
                            retryTimes = retryTimes,
                            isFinalUiState = settledEmpty || unSettledEmpty,
                            delayMillis = 3000L,
                            refreshFragments = {
                                if (settledEmpty) fragment.settledFragment.refresh()
                                if (unSettledEmpty) fragment.unSettledFragment.fetchBettingSlip()
                            },
                            otherRetries = {
                                if (isCashOutUrl(url)) fragment.unSettledFragment.onStateChanged(1)
                            }
                        )
                    ) {
                        if (settledEmpty) fragment.settledFragment.setLoadState(2)
                        if (unSettledEmpty) fragment.unSettledFragment.onStateChanged(2)
                        if (isCashOutUrl(url)) {
                            msg = "服务器网关故障, 提前结算申请失败~"
                        }
                    }
                } catch (e2: Exception) {
                    Timber.e("Failed to . ${e2.message}")
                    e2.printStackTrace()
                }
            } else if (newOfferCodes.contains(e.code())) {
                // The status list is fetched before the item is marked, so the new offer amount
                // can follow.
                fragment.viewModel.fetchCashOutStatusList(false)
                updateCashOutUiState(e, BettingSlipUiModel.Record.Item.CashOutState.NewOffer)

            } else if (rejectedCashOutCodes.contains(e.code())) {
                updateCashOutUiState(e, BettingSlipUiModel.Record.Item.CashOutState.Rejected)

            } else if (retryErrorCodes.contains(e.code())) {
                // The exception tag name is used as the purchase ID, and "" is used when there is
                // no tag.
                fragment.unSettledFragment.removeFromAllLists(e.tag?.name ?: "", e.message)

            } else {
                // Fallback for other errors: a bet-list failure sets state 2 on the list named by
                // the tag, a cash-out failure marks the item Rejected, and any other URL only
                // returns the message.
                val url = e.requestUrl
                if (url != null) {
                    if (isBetListUrl(url)) {
                        when (e.tag?.name) {
                            "unSettled" -> fragment.unSettledFragment.onStateChanged(2)
                            "settled" -> fragment.settledFragment.setLoadState(2)
                        }
                    } else if (isCashOutUrl(url)) {
                        updateCashOutUiState(e, BettingSlipUiModel.Record.Item.CashOutState.Rejected)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return msg
    }

    /**
     * 是否为提前结算提单接口
     */
    private fun isCashOutUrl(url: String?) = url?.contains("v1/order/cashOut/bet") ?: false

    /**
     * 是否为注单列表接口
     */
    private fun isBetListUrl(url: String?) = url?.contains("v1/order/bet/list") ?: false

    /**
     * 设置提前结算订单ID
     */
    override fun setCashOutPurchaseIds(cashOutPurchaseIds: Set<String>) {
        // Replaces the view model's status-list request with one built from these IDs; does
        // nothing when no fragment is bound.
        fragment?.viewModel?.cashOutStatusListRequest =
            BettingSlipRequest.createCashOutStatusListRequest(cashOutPurchaseIds.toList())
    }

    /**
     * The purchase ID comes from the exception tag name, or, without a tag, from the selected
     * cash-out item's wagerId. Only the first Item in the adapter with that purchaseId is updated.
     */
    private fun updateCashOutUiState(
        e: SdkException,
        cashOutState: BettingSlipUiModel.Record.Item.CashOutState
    ) {
        val purchaseId = e.tag?.name ?: fragment?.unSettledFragment?.selectedCashOutItem?.wagerId
        fragment?.unSettledFragment?.adapter?.models
            ?.asSequence()
            ?.filterIsInstance<BettingSlipUiModel.Record.Item>()
            ?.find { it.purchaseId == purchaseId }
            ?.apply {
                // The error data carries the new cash-out amount; it is shown as the message only if it is not a number
                val errorMsg = (e.data as? String)?.let { data ->
                    try {
                        cashOutAmount = data.toDouble()
                        updateCashOutAmount()
                        null
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        data
                    }
                }
                fragment?.unSettledFragment?.updateCashOutState(this.purchaseId, cashOutState, this, errorMsg)
            }
    }

    override fun release() {
        super.release()
    }

    /**
     * Always resolves to "FBBettingSlip".
     */
    override val pageKey: String get() = FBBettingSlip::class.java.simpleName

    override fun bindHost(host: Any) {
        // The cast throws ClassCastException for any other host type. initRequests must run right
        // after it so the lateinit requests exist.
        fragment = host as BettingSlipFragment
        initRequests()
    }

    override fun clear() {
        // Only the fragment reference is dropped; the request fields keep their last values.
        fragment = null
    }

    /**
     * Becomes null once clear has run.
     */
    override val handler: WeakHandler? get() = fragment?.weakHandler

    fun initRequests() {
        fragment?.let {
            // The same instance goes to the view model, so later changes made through
            // unSettledRequest and settledRequest are what the view model sends.
            unSettledRequest = BettingSlipRequest.createUnSettledBettingSlipRequest().also { request ->
                it.viewModel.unSettledRequest = request
            }
            settledRequest = BettingSlipRequest.createSettledBettingSlipRequest(1, timeType = "今天", orderBy = 2).also { request ->
                it.viewModel.settledRequest = request
            }
            // Starts with an empty status-list request, so no IDs are polled until
            // setCashOutPurchaseIds is called again.
            setCashOutPurchaseIds(mutableSetOf())
        }
    }

    /**
     * Positions 0, 1 and 2 each pick their own period. Any other value, including negatives, picks
     * the last one. The chosen period sets the settled request's time range and the selected tab.
     */
    override fun selectPosition(selectedPosition: Int) {
        try {
            val binding = fragment?.settledFragment?.binding ?: return

            when (selectedPosition) {
                0 -> {
                    // Etc/GMT+4 is a fixed zone at UTC−4, because the Etc sign is inverted. An
                    // empty timestamp becomes null. A non-numeric one throws inside the try, so
                    // the remaining fields and tab flags keep their old values.
                    val (beginTimestamp, endTimestamp) = TimeZoneHelper.getTimePeriod("今天", ZoneId.of("Etc/GMT+4"), null)
                    settledRequest.startTime = beginTimestamp.isEmpty().let {
                        if (it) null
                        else beginTimestamp.toLong()
                    }
                    settledRequest.endTime = endTimestamp.isEmpty().let {
                        if (it) null
                        else endTimestamp.toLong()
                    }

                    // Exactly one of the four tab views is selected in each branch.
                    binding.profitText.isSelected = true
                    binding.resultText.isSelected = false
                    binding.tv7days.isSelected = false
                    binding.tv30days.isSelected = false

                    binding.page.setEnableLoadMore(true)
                }
                1 -> {
                    val (beginTimestamp, endTimestamp) = TimeZoneHelper.getTimePeriod("昨天", ZoneId.of("Etc/GMT+4"), null)
                    settledRequest.startTime = beginTimestamp.isEmpty().let {
                        if (it) null
                        else beginTimestamp.toLong()
                    }
                    settledRequest.endTime = endTimestamp.isEmpty().let {
                        if (it) null
                        else endTimestamp.toLong()
                    }

                    binding.profitText.isSelected = false
                    binding.resultText.isSelected = true
                    binding.tv7days.isSelected = false
                    binding.tv30days.isSelected = false

                    binding.page.setEnableLoadMore(true)
                }
                2 -> {
                    val (beginTimestamp, endTimestamp) = TimeZoneHelper.getTimePeriod("一周内", ZoneId.of("Etc/GMT+4"), null)
                    settledRequest.startTime = beginTimestamp.isEmpty().let {
                        if (it) null
                        else beginTimestamp.toLong()
                    }
                    settledRequest.endTime = endTimestamp.isEmpty().let {
                        if (it) null
                        else endTimestamp.toLong()
                    }

                    binding.profitText.isSelected = false
                    binding.resultText.isSelected = false
                    binding.tv7days.isSelected = true
                    binding.tv30days.isSelected = false

                    binding.page.setEnableLoadMore(true)
                }
                else -> {
                    val (beginTimestamp, endTimestamp) = TimeZoneHelper.getTimePeriod("一个月内", ZoneId.of("Etc/GMT+4"), null)
                    settledRequest.startTime = beginTimestamp.isEmpty().let {
                        if (it) null
                        else beginTimestamp.toLong()
                    }
                    settledRequest.endTime = endTimestamp.isEmpty().let {
                        if (it) null
                        else endTimestamp.toLong()
                    }

                    binding.profitText.isSelected = false
                    binding.resultText.isSelected = false
                    binding.tv7days.isSelected = false
                    binding.tv30days.isSelected = true

                    binding.page.setEnableLoadMore(true)
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Only items that carry an FB request are handled. The item shows Pending before anything is
     * sent.
     */
    override fun showRecordItem(item: Item) {
        item.cashOutRequest.fb?.request?.let { request ->
            val viewModel = fragment?.viewModel ?: return

            fragment?.unSettledFragment?.updateCashOutState(item.purchaseId, CashOutState.Pending, item)
            // Without a recent status list the price is checked first and the cash-out is submitted afterwards
            if (viewModel.latestRequestCashOutStatusListApiTimeMillis.isWithin(2L).not()) {
                // The check keeps each purchase ID in the queue at most once.
                if (!viewModel.priceCheckingQueueBeforeSubmitCashOut.contains(item.purchaseId)) {
                    viewModel.priceCheckingQueueBeforeSubmitCashOut.add(item.purchaseId)
                }
                viewModel.fetchCashOutStatusList(false)
                return
            }

            viewModel.submitCashOut(request)
        }
    }

    /**
     * This and the next three overrides only delegate to the interface defaults.
     */
    override fun countReachingTheMaximumLimitedToastTimes(
        e: SdkException,
        offset: Int
    ) = super.countReachingTheMaximumLimitedToastTimes(e, offset)

    override fun countRetryTimes(e: SdkException, offset: Int) = super.countRetryTimes(e, offset)

    override fun retryIfNeeded(
        retryTimes: Int,
        isFinalUiState: Boolean,
        delayMillis: Long,
        refreshFragments: (() -> Unit)?,
        otherRetries: (() -> Unit)?
    ) = super.retryIfNeeded(retryTimes, isFinalUiState, delayMillis, refreshFragments, otherRetries)

    override fun handleApiError(e: SdkException) = super.handleApiError(e)

    override fun onCashOutResponse(cashOutResponse: CashOutResponse) {
        // Each non-null part is handled in turn, so a single response can run all three handlers
        // in this order.
        cashOutResponse.fb?.run {
            submitCashOutResponse.ifNonNull { handleSubmitCashOutResponse(cashOutResponse) }
            cashOutStatusListResponse.ifNonNull { applyCashOutStatusList(cashOutResponse) }
            cashOutUpdatesResponse.ifNonNull { handleCashOutUpdates(cashOutResponse) }
        }
    }

    /**
     * The FB flow builds its requests elsewhere, so this always returns null.
     */
    override fun createCashOutRequest(purchaseId: String): IBettingSlipRequest? = null


//================================== 处理提前结算业务逻辑地方 ==============================================


    private fun refreshUnSettled(fbBettingSlip: FBBettingSlip) {
        // Used as the Pending callback after a submit, to start polling for confirmation.
        fbBettingSlip.fragment?.let { it.unSettledFragment?.startConfirmationPolling() }
    }

    /**
     * True while the item's purchase ID is not yet in the view model's accepted set.
     */
    private fun UnSettledFragment.isNotCashOutAccepted(it: Item) = viewModel.cashOutAcceptedPurchaseIds.contains(it.purchaseId).not()

    /**
     * Returns early when either the adapter models or the status list is null or empty. Each
     * status entry updates the first not-yet-accepted item whose purchaseId equals its oid.
     */
    fun applyCashOutStatusList(cashOutResponse: CashOutResponse) {
        fragment?.let { fragment ->
            val unSettledFragment = fragment.unSettledFragment ?: return
            val cashOutStatusList = cashOutResponse.fb?.cashOutStatusListResponse?.pr
            val models = unSettledFragment.adapter.models
            if (models.isNullOrEmpty() || cashOutStatusList.isNullOrEmpty()) return
            for (cashOutStatusResponse in cashOutStatusList) {
                unSettledFragment.adapter.models
                    ?.asSequence()
                    ?.filterIsInstance<Item>()
                    ?.filter { unSettledFragment.isNotCashOutAccepted(it) } // 是否结算完成
                    ?.find { it.purchaseId == cashOutStatusResponse.oid }
                    ?.run {
                        // 更新提前结算可兑现金额 cashOutAmount
                        val cashOutAmount = cashOutStatusResponse.amt // 提前结算倍率
                        val totalStakes = this.totalStakes.toDouble() // 提单金额
                        // amt is a multiplier on the stake, and a missing amt gives 0.0; for
                        // example, amt 0.85 with total stakes 200 gives a cash-out amount of
                        // 170.0.
                        this.cashOutAmount = (cashOutAmount ?: 0.0) * totalStakes
                        updateCashOutAmount() // 显示可结算的金额

                        // 停止或启动可结算状态轮询
                        handleCanSellStatus(cashOutStatusResponse, this)

                        // 切能结算状态,且存在队列中提交才需要发送提交提交提前结算请求

                        submitPendingCashOut(cashOutStatusResponse, this)
                    }
            }
        }
    }

    /**
     * 根据可结算状态更新暂停列表与轮询列表
     */
    fun handleCanSellStatus(cashOutStatusResponse: Pr, item: Item) {
        // A sellable ID that was suspended moves to the polling set, while a sellable ID that was
        // never suspended is left alone. An unsellable ID is added to the suspended set and shown
        // as Suspended only the first time, so repeated unsellable entries change nothing more.
        val viewModel = fragment?.viewModel
        if (viewModel == null) return
        val purchaseId = cashOutStatusResponse.oid
        val canSell = cashOutStatusResponse.canSell()
        if (canSell) {
            if (viewModel.cashOutSuspendedPurchaseIds.contains(purchaseId)) {
                // 从暂停列表移除，并加入轮询列表
                viewModel.cashOutSuspendedPurchaseIds.remove(purchaseId)
                viewModel.cashOutPollingStatusListPurchaseIds.add(purchaseId)
            }
        } else {
            if (viewModel.cashOutSuspendedPurchaseIds.contains(purchaseId).not()) {
                // 加入暂停列表
                viewModel.cashOutSuspendedPurchaseIds.add(purchaseId)

                // 切换未结算界面投注项为暂停状态
                fragment?.unSettledFragment?.updateCashOutState(
                    purchaseId,
                    BettingSlipUiModel.Record.Item.CashOutState.Suspended,
                    item
                )
            }
        }
    }

    /**
     * Submits only when the ID is queued and the status says it can sell. The ID is removed before
     * submitting, so each queuing leads to at most one submission. An unsellable status keeps the
     * ID queued for a later list.
     */
    fun submitPendingCashOut(cashOutStatusResponse: Pr, item: Item) {
        val purchaseId = item.purchaseId
        // 检查是否在待提交队列
        val viewModel = fragment?.viewModel ?: return
        if (viewModel.priceCheckingQueueBeforeSubmitCashOut.contains(purchaseId) && cashOutStatusResponse.canSell()) {
            viewModel.priceCheckingQueueBeforeSubmitCashOut.remove(purchaseId)
            val request = BettingSlipRequest.createSubmitCashOutRequest(item)
            viewModel.submitCashOut(request)
        }
    }

    /**
     * 业务端处理: 处理提前结算实时更新
     */
    fun handleCashOutUpdates(cashOutResponse: CashOutResponse) {
        // A null or empty update list stops confirmation polling and marks every pending purchase
        // ID's item Accepted.
        fragment?.let { fragment ->
            val unSettledFragment = fragment.unSettledFragment
            val cashOutUpdatesResponse = cashOutResponse.fb?.cashOutUpdatesResponse
            if (cashOutUpdatesResponse.isNullOrEmpty()) {
                unSettledFragment.stopPolling("polling_fetch_cash_out_confirmation_api")
                // 结算已经完成，重置本次结算所有投注项为成功状态
                for (purchaseId in unSettledFragment.viewModel.cashOutPendingPurchaseIds.toList()) {
                    unSettledFragment.adapter.mutable
                        .asSequence()
                        .filterIsInstance<Item>()
                        .find { it.purchaseId == purchaseId }
                        ?.also { unSettledFragment.updateCashOutState(purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Accepted, it) }
                }
                return
            }

            // Updates whose ID has no matching item are skipped. Matched items have their error
            // message cleared before the status is applied.
            for (cashOutUpdate in cashOutUpdatesResponse) {
                val item = unSettledFragment.adapter.mutable
                    .asSequence()
                    .filterIsInstance<Item>()
                    .find { it.purchaseId == cashOutUpdate.id }

                if (item != null) {
                    item.cashOutErrorMessage.set("")
                } else {
                    continue
                }
                // Status 0 or 1 shows Pending, 4 or 5 shows Accepted with the settled amount, and
                // 2 or 3 shows Rejected with the cancel reason. Any other status only clears the
                // message.
                when (cashOutUpdate.orderStatus) {
                    0, 1 -> {
                        // 更新UI-提交中
                        unSettledFragment.updateCashOutState(item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Pending, item)
                    }

                    4, 5 -> {
                        // 更新UI - 结算成功
                        unSettledFragment.updateCashOutState(item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Accepted, item)
                        // 更新结算成功额度
                        item.cashOutAmount = cashOutUpdate.cashOutStake.toDouble()
                        item.updateCashOutAmount() // 显示可结算的金额
                    }

                    2, 3 -> {
                        // 更新UI - 结算失败
                        unSettledFragment.updateCashOutState(cashOutUpdate.id, BettingSlipUiModel.Record.Item.CashOutState.Rejected, item, "结算失败，" + cashOutUpdate.getCancelReason())
                    }
                }
            }
        }
    }

    /**
     * 业务端处理: 处理提前结算提交结果
     */
    fun handleSubmitCashOutResponse(cashOutResponse: CashOutResponse) {
        // Returns early when the FB part, the unsettled fragment or the response purchase ID is
        // missing.
        val data = cashOutResponse.fb ?: return
        val fragment = fragment?.unSettledFragment ?: return
        val cashOutPurchaseId = data.submitCashOutResponse?.purchaseId ?: return
        val item = fragment.adapter.models
            ?.asSequence()
            ?.filterIsInstance<Item>()
            ?.find { it.purchaseId == cashOutPurchaseId }
            .apply {
                if (this == null) {
                    // 如果请求的提单和本地不一致, 则调用提单删除
                    fragment.removeFromAllLists(cashOutPurchaseId)
                }
            }
        if (item == null) return

        // st 1 shows Pending and starts confirmation polling through the callback. st 0 shows
        // Accepted. Any other value, or null, leaves the item as it is.
        when (data.submitCashOutResponse?.st) {
            1 -> {
                // 更新UI-提交中
                fragment.updateCashOutState(item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Pending, item, ifPendingCallback = { refreshUnSettled(this) })
            }

            0 -> {
                // 更新UI - 结算状态成功
                fragment.updateCashOutState(item.purchaseId, BettingSlipUiModel.Record.Item.CashOutState.Accepted, item)
            }
        }
    }
}
