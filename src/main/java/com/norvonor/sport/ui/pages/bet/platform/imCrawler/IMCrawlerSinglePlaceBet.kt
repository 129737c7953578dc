/*
 * Connects the single-bet dialog to the IM platform. bindHost captures the
 * SingleBetDialogFragment, stores its BetInfoRequest in betInfoRequest and fills the view model's
 * odds, league, bet and match labels from the first wss entry. placeBet swaps in the next bet-info
 * request, buildSingleRequest and toPlaceBetRequest build the outgoing requests, and
 * toErrorMessage maps SdkException messages to dialog actions such as polling or showing the
 * result dialog.
 */
package com.norvonor.sport.ui.pages.bet.platform.imCrawler

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class IMCrawlerSinglePlaceBet : PlaceBetUiHelper.Single {
    var singleDialog: SingleBetDialogFragment? = null
    /**
     * Snapshot of the dialog's request. onPlaceBetCompleted reads only this field, so it does
     * nothing while the field is null.
     */
    var betInfoRequest: BetInfoRequest? = null

    override val pageKey: String
        get() = IMCrawlerSinglePlaceBet::class.java.simpleName

    override fun bindHost(host: Any) {
        // Unchecked cast: any other host type throws ClassCastException.
        this.singleDialog = host as SingleBetDialogFragment
        singleDialog?.viewModel?.platformIdentifierDesc?.set("IM体育")
        // Order matters: the request must be loaded first, or onPlaceBetCompleted finds
        // betInfoRequest null and leaves the labels unset.
        loadBetInfoRequest()
        onPlaceBetCompleted()
    }


    override fun onPlaceBetCompleted() {
        singleDialog?.let { dialog ->
            betInfoRequest?.run {
                // Only the first wss entry is shown. An empty list throws NoSuchElementException,
                // and any other element type throws ClassCastException.
                val request = wss.first() as BetInfoRequest.WssModel
                dialog.viewModel.run {
                    odd.set(request.o.toStringWithTwoDigits())
                    leagueName.set(request.leagueName())
                    betOn.set(request.betOn().trim())
                    // The label is the IM market type name for request.m, then a space, then the
                    // bet type name.
                    betTypeName.set(
                        "${MarketType.IM.getMarketTypeName(request.m)} ${request.betTypeName()}"
                    )
                    matchInfo.set("${request.homeTeamName()} vs ${request.awayTeamName()}")
                }
            }
        }
    }

    override fun formatBetAmount(output: BetUiModel): String {
        return ""
    }

    override fun placeBet(output: BetUiModel) {
        output.platform.im?.apply {
            // There is no canGetBetInfoApiAgain check here: the request is replaced whenever IM
            // info is present.
            val request = getNextBetInfoRequestParams()
            singleDialog?.request = request
        }
    }

    override fun buildSingleRequest(betAmount: String, output: BetUiModel): IPlaceBetRequest {
        // Only the first wager item is used, so an empty wagerItemList throws. bhk?.get(0) is null
        // when bhk is null but throws on an empty list.
        val bet = output.wagerItemList.first()
        val betInfo = output.platform.im
        val wagerSelectionInfo = PlaceBetRequest.createWagerSelectionInfo(bet, betInfo?.bhk?.get(0))
        return PlaceBetRequest.createSinglePlaceBet(betAmount, wagerSelectionInfo, false, output)
    }

    override fun toPlaceBetRequest(output: BetUiModel): IPlaceBetRequest {
        return  PlaceBetRequest.createConfirmationPendingWagerStatus(output)
    }

    override val handler: WeakHandler? get() {
        return null
    }


    fun loadBetInfoRequest() {
        // The cast is non-nullable, so a null dialog or request throws rather than storing null.
        // The value is read once and is not refreshed when placeBet later replaces the dialog's
        // request.
        betInfoRequest = singleDialog?.request as BetInfoRequest
    }


    override fun toErrorMessage(exception: SdkException): String {
        if (handleApiError(exception)) return ""

        // After handleApiError, a missing dialog yields an empty string. Otherwise the first
        // matching branch wins, and an empty result means the dialog has already reacted.
        return singleDialog?.let {
            when {
                exception.isHttpTimeOutError() ||
                        exception.isHttpBadGatewayError() -> {

                    ""
                }

                exception.message().contains("[600]") ||
                        exception.message().contains("Delta过期") -> {
                    // Restarts the dialog's polling and suppresses the message.
                    it.startPolling()
                    ""
                }

                exception.message().contains("账户余额不足[1103]") -> {
                    // Without uiModel the raw message is shown; otherwise balance and total are
                    // copied into it before the result dialog replaces this one.
                    val bindingModel = it.uiModel ?: return exception.message()
                    bindingModel.userBalance = it.viewModel.userBalance.get().toString()
                    bindingModel.totalBetAmount = it.viewModel.totalBetAmount.get().toString()

                    it.viewModel.keyboardVisibilityObserver.set(View.GONE)

                    BetResultDialogFragment
                        .newInstance(2, bindingModel)
                        .show(
                            it.parentFragmentManager,
                            BetResultDialogFragment::class.java.name
                        )
                    it.dismiss()
                    ""
                }

                exception.message().contains("赔率已更改") -> {
                    val request = it.request
                    // Refetches bet info with the dialog's current request, yet still returns the
                    // message for display.
                    it.viewModel.fetchBetIfo(PlatformIdentifier.IM, request)
                    exception.message()
                }

                else -> {
                    exception.message()
                }
            }
        } ?: ""


    }

}
