/*
 * Adapts BTI single betting to a SingleBetDialogFragment host. bindHost stores the host, sets the
 * platform label, caches the host's request as a BetInfoRequest.Request and then calls
 * onPlaceBetCompleted, which fills the view model's odds, league, pick, bet type and match fields
 * from that request's first match info; the caching must happen first, or betInfoRequest stays
 * null and nothing is shown. buildSingleRequest turns an entered amount into a place-bet request.
 * toErrorMessage maps SDK failures much as the combo helper does, but treats timeouts and bad
 * gateways in one branch.
 */
package com.norvonor.sport.ui.pages.bet.platform.bti

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class BTISinglePlaceBet : PlaceBetUiHelper.Single {

    private var dialogFragment: SingleBetDialogFragment? = null

    private var betInfoRequest: BetInfoRequest.Request? = null

    override fun bindHost(host: Any) {
        dialogFragment = host as SingleBetDialogFragment
        dialogFragment?.viewModel?.platformIdentifierDesc?.set("BTI体育")
        loadBetInfoRequest()
        onPlaceBetCompleted()
    }

    override fun placeBet(uiModel: BetUiModel) {
    }

    fun loadBetInfoRequest(){
        // The cast is to a non-null type, so a missing or differently typed request throws here.
        betInfoRequest = dialogFragment?.request as BetInfoRequest.Request
    }

    override fun onPlaceBetCompleted() {
        // Only the first match info is read; an empty list throws.
        betInfoRequest?.let { betInfo ->
            val info = betInfo.MatchInfoList[0] as BetInfoRequest.Request.MatchInfo
            dialogFragment?.run {
                viewModel.run {
                    // Odds are shown with two decimal places.
                    odd.set(info.displayOdd.toStringWithTwoDigits())
                    leagueName.set(info.leagueName)
                    betOn.set(info.betOn.trim())
                    //冠军特殊处理
                    if (info.marketTypeName == getString(R.string.text_champions_league)) {
                        // For a champions-league market the market type name becomes the bet type
                        // and the bet type name fills the match slot.
                        betTypeName.set(info.marketTypeName)
                        matchInfo.set(info.betTypeName.trim())
                    } else {
                        betTypeName.set(info.betTypeName.trim())
                        // Other markets show the match as home and away names, e.g. "A vs B".
                        matchInfo.set("${info.homeTeamName} vs ${info.awayTeamName}")
                    }
                }
            }
        }
    }

    override val pageKey: String get() = BTISinglePlaceBet::class.java.simpleName

    /**
     * Unlike the combo helper, no handler is exposed.
     */
    override val handler: WeakHandler? get() = null

    override fun formatBetAmount(uiModel: BetUiModel): String {
        return uiModel.platform.bti?.waitingBetId.orEmpty()
    }

    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        uiModel.betSelectionItems.forEachIndexed { index, betSelection ->
            betSelection.wagerId
            uiModel.betSelectionItems.size
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun buildSingleRequest(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest {
        // 计算派彩金额
        uiModel.betSelectionItems.firstOrNull()?.getWinAmount(PlatformIdentifier.BTI, betAmount.toDouble(), true)

        // Only the first selection's win amount is computed, but the request carries every
        // selection; with no selections betAmount is never parsed.
        return PlaceBetRequest.createPlaceBetRequest(
            uiModel,
            uiModel.betSelectionItems,
            !DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.isEUOddsType,
            DataManager.getInstance(PlatformIdentifier.BTI).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.BTI)
        )
    }

    override fun toErrorMessage(sdkException: SdkException): String {
        if(handleApiError(sdkException)){
            return ""
        }
        dialogFragment?.run {
            when {
                // Timeouts and bad gateways are both retried with a balance refresh and show no
                // message, except a timeout on the place-bets call, where the bet may have gone
                // through.
                sdkException.isHttpTimeOutError() || sdkException.isHttpBadGatewayError() -> {

                    // The retry is scheduled even for a place-bets timeout, before its message is
                    // returned.
                    retryIfNeeded(
                        countRetryTimes(sdkException, 15),
                        isBalanceRequestUrl(sdkException.requestUrl),
                        delayAction = {
                            viewModel.fetchUserBalance()
                        }
                    )
                    if (sdkException.isHttpTimeOutError() && sdkException.requestUrl?.contains("v1/betting/placeBets") == true) {
                        return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                    }
                    return ""

                }

                sdkException.message().contains("赔率已变更") -> {
                    // After re-fetching bet info, this branch falls through and still returns the
                    // SDK message.
                    viewModel.fetchBetIfo(PlatformIdentifier.BTI, request)
                }

                sdkException.message().contains("余额不足") || sdkException.message().contains("金额不足") -> {

                    // An empty message is returned only when uiModel is set; otherwise the SDK
                    // message is returned.
                    uiModel?.run {
                        userBalance = viewModel.userBalance.get().toString()
                        totalBetAmount = viewModel.totalBetAmount.get().toString()
                        viewModel.keyboardVisibilityObserver.set(View.GONE)

                        // The result dialog is shown from the parent fragment manager before this
                        // dialog dismisses itself.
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

    private fun isBalanceRequestUrl(url: String?): Boolean {
        // Substring match on the balance endpoint; a null URL gives false.
        return url?.contains("sport/v1/getBalance?userName=") == true
    }

}
