/*
 * Adapts BTI combo betting to a ComboBetDialogFragment host. bindHost must run first: it stores
 * the host, sets the platform label and seeds the host's request with an empty bet-info request,
 * and every later call that reaches the host does nothing while it is unbound. onPlaceBetCompleted
 * rebuilds that request from the shared BTI combo pool and chooses how bet-info polling continues.
 * buildComboRequest and toPlaceBetRequest turn the UI model into place-bet requests.
 * toErrorMessage turns SDK failures into retries, a balance refresh, an odds re-fetch, a result
 * dialog or a text to show.
 */
package com.norvonor.sport.ui.pages.bet.platform.bti

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import android.view.View
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class BTIComboPlaceBet : PlaceBetUiHelper.Combo {

    private var dialogFragment: ComboBetDialogFragment? = null

    override fun bindHost(host: Any) {
        // The unchecked cast throws if the host is any other type.
        dialogFragment = host as ComboBetDialogFragment
        dialogFragment?.viewModel?.platform?.set("BTI体育")
        requestBetInfo()
    }

    override fun placeBet(uiModel: BetUiModel) {
        val fb = uiModel.platform.fb
        if (fb != null) {
            // Only a model with an fb platform entry replaces the host's request; otherwise
            // nothing changes.
            val nextBetInfoRequestParams = fb.getNextBetInfoRequestParams()
            dialogFragment?.request = nextBetInfoRequestParams
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onPlaceBetCompleted() {
        dialogFragment?.let {
            // This assumes the host's request is still a BetInfoRequest.Request, as requestBetInfo
            // sets it.
            val betInfoRequest = it.request as BetInfoRequest.Request

            // Both lists are emptied first, so after the loop they hold exactly the pool's current
            // contents rather than duplicates of an earlier merge.
            betInfoRequest.MatchInfoList.clear()
            betInfoRequest.Selections.clear()

            val comboPool = DataManager.getInstance(PlatformIdentifier.BTI).oddsStorage.comboPool
            // An explicit iterator lets emptied entries be removed from the shared pool while
            // looping. For example, entries with 2, 0 and 1 selections leave two entries in the
            // pool and 3 selections in the merged request.
            val iterator = comboPool.iterator()
            while (iterator.hasNext()){
                (iterator.next().value.second as BetInfoRequest.Request).run {
                    if(Selections.isEmpty()) {
                        iterator.remove()
                    }else {
                        betInfoRequest.MatchInfoList.addAll(this.MatchInfoList)
                        betInfoRequest.Selections.addAll(this.Selections)
                    }
                }
            }

            // The count shows merged match infos, not selections.
            it.binding.tvComboCount.text = betInfoRequest.MatchInfoList.size.toString()
            when {
                // Zero or one selection sets loading status 4 and starts polling; two or more only
                // ensures polling is running.
                betInfoRequest.Selections.size <= 1 -> {
                    it.updateLoadingStatus(4)
                    it.startBetInfoPolling()
                }

                else -> it.ensureBetInfoPolling()
            }
        }
    }

    override fun formatBetAmount(uiModel: BetUiModel): String {
        return  uiModel.platform.bti?.waitingBetId.orEmpty()
    }

    override val pageKey: String get() = BTIComboPlaceBet::class.java.simpleName

    override val handler: WeakHandler? get() = dialogFragment?.weakHandler

    override fun toErrorMessage(sdkException: SdkException): String {
        // An exception that handleApiError reports as handled shows no message.
        if(handleApiError(sdkException)){
            return ""
        }
        dialogFragment?.run {
            when {
                sdkException.isHttpBadGatewayError() -> {
                    // The retry count comes from countRetryTimes with 15, and the balance-URL flag
                    // is passed with a delayed balance refresh.
                    retryIfNeeded(
                        countRetryTimes(sdkException, 15),
                        isBalanceRequestUrl(sdkException.requestUrl),
                        delayAction = {
                            viewModel.fetchUserBalance()
                        }
                    )
                    return ""
                }

                sdkException.isHttpTimeOutError() -> {
                    // A timeout on the place-bets call is not retried, because the bet may already
                    // have gone through; the user is sent to check unsettled bets instead.
                    if(sdkException.requestUrl?.contains("v1/betting/placeBets") == true){
                        return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                    }
                    retryIfNeeded(
                        countRetryTimes(sdkException, 15),
                        isBalanceRequestUrl(sdkException.requestUrl),
                        delayAction = {
                            viewModel.fetchUserBalance()
                        }
                    )
                    return ""

                }

                sdkException.message().contains("赔率已变更") -> {
                    // After re-fetching bet info, this branch falls through and still returns the
                    // SDK message.
                    viewModel.fetchBetIfo(PlatformIdentifier.BTI, request)
                }

                sdkException.message().contains("余额不足") || sdkException.message().contains("金额不足") -> {

                    // A null betUiModel skips the dialog and falls through to return the SDK
                    // message.
                    betUiModel?.run{
                        userBalance = viewModel.userBalance.get().toString()
                        totalBetAmount = viewModel.totalBetAmount.get().toString()
                        viewModel.keyboardVisibilityObserver.set(View.GONE)

                        BetResultDialogFragment.newInstance(2, this)
                            .show(parentFragmentManager, BetResultDialogFragment::class.java.name)

                        dismiss()
                        return ""
                    }
                }
            }

            return sdkException.message()
        }
        // With no host bound, no message is returned.
        return ""
    }

    fun isBalanceRequestUrl(url: String?): Boolean {
        // Substring match on the balance endpoint; a null URL gives false.
        return url?.contains("sport/v1/getBalance?userName=") == true
    }

    fun requestBetInfo() {
        // The empty list seeds a request with no selections; the flag is the inverse of the EU
        // odds setting.
        dialogFragment?.request =
            BetInfoRequest.createBetInfoRequest(
                arrayListOf(),
                !DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.isEUOddsType
            )
    }

    override fun buildComboRequest(uiModel: BetUiModel, betSelectionList: List<*>) : IPlaceBetRequest {

        // Selections with a null or blank amount are dropped; the cast throws on any element that
        // is not a BetSelection.
        val validSelections = betSelectionList.map { it as IBet.BetSelection }.filter {
            !it.inputBetAmount.get().isNullOrBlank()
        }

        // 计算派彩金额
        validSelections.forEach{
            it.getWinAmount(PlatformIdentifier.BTI, it.inputBetAmount.get()!!.toDouble(), true)
        }

        // The request is built from the full list, including selections without an amount.
        return PlaceBetRequest.createPlaceBetRequest(
            uiModel,
            betSelectionList.map { it as IBet.BetSelection },
            !DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.isEUOddsType,
            DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.BTI)
        )
    }

    override fun calculatePayout(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuOddType: Boolean
    ) = betSelection.getWinAmount(PlatformIdentifier.BTI, betAmount.toDouble(), isEuOddType).toDouble()

    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest =
        PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)

    /**
     * Returns true exactly when the list is null or empty; wagerItemList is not read.
     */
    override fun isValidCombo(
        betSelectionList: List<IBet.BetSelection>?,
        wagerItemList: List<IBet>
    ) = betSelectionList.isNullOrEmpty()

    override fun clearSelections() {
        // Clearing here only sets loading status 3 on the host.
        dialogFragment?.updateLoadingStatus(3)
    }

}
