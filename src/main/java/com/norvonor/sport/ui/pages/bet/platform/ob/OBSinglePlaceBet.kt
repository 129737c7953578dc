/*
 * Runs the OB single-bet dialog: it binds to a SingleBetDialogFragment, keeps that dialog's
 * BetInfoRequest.Request, and fills the dialog's view model with odds, selection, league and match
 * text. bindHost must run first, because the other methods read the bound dialog and the kept
 * request and do nothing, or return "", while either is null. buildSingleRequest turns an amount
 * into either a multi-select-one correct-score bet or a plain single bet. toErrorMessage turns SDK
 * failures into the text to show, and may refresh the balance or bet info or swap in the result
 * dialog along the way.
 */
package com.norvonor.sport.ui.pages.bet.platform.ob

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
import com.norvonor.sport.ui.pages.detail.platform.ob.OBMultiSelectOneCorrectScore
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

class OBSinglePlaceBet : PlaceBetUiHelper.Single {
    private var dialogFragment: SingleBetDialogFragment? = null
    private var request: BetInfoRequest.Request? = null

    override val pageKey: String get() = this::class.java.simpleName

    /**
     * The host must be a SingleBetDialogFragment, or the cast throws. The order matters:
     * onPlaceBetCompleted reads the request that loadRequestFromHost has just stored.
     */
    override fun bindHost(host: Any) {
        dialogFragment = host as SingleBetDialogFragment
        dialogFragment!!.viewModel.platformIdentifierDesc.set("熊猫体育")
        loadRequestFromHost()
        onPlaceBetCompleted()
    }

    /**
     * Copies the dialog's request into the local field. A request of another type throws
     * IllegalArgumentException and a null one throws IllegalStateException, so binding fails at
     * once instead of leaving the request null.
     */
    fun loadRequestFromHost() {
        val fragment = dialogFragment
        val host = fragment?.request
        // Only OB requests are accepted; a missing host or request is an illegal state
        if (host is BetInfoRequest.Request) {
            request = host
        } else if (host != null) {
            throw IllegalArgumentException("OBSinglePlaceBet 平台与请求不匹配：expected=${ BetInfoRequest.Request::class.java.name}, actual=${host.javaClass.name}")
        } else {
            throw IllegalStateException("OBSinglePlaceBet: host.request 为空，无法初始化投注弹窗")
        }

    }

    /**
     * Joins the wager ids with "," and no spaces, so ids a, b, c give "a,b,c". formatBetAmount
     * uses ", " instead.
     */
    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        val names = StringBuilder()

        uiModel.betSelectionItems.forEachIndexed { index, item ->
            names.append(item.wagerId)

            if (index != uiModel.betSelectionItems.size - 1) {
                names.append(",")
            }
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(
            names.toString(),
            uiModel
        )
    }

    /**
     * Only swaps the dialog's request for the next bet-info params, and only when the OB platform
     * data is present. The local request field keeps its old value until loadRequestFromHost runs
     * again.
     */
    override fun placeBet(uiModel: BetUiModel) {
        uiModel.platform.ob?.let {
            dialogFragment?.request = it.getNextBetInfoRequestParams()
        }
    }

    /**
     * Reads only the first entry of orderMaxBetMoney, so an empty list throws
     * IndexOutOfBoundsException.
     */
    override fun onPlaceBetCompleted() {
        val dialog = dialogFragment ?: return
        val req = request ?: return
        val betSelection = req.betSelection.orderMaxBetMoney[0]
        val vm = dialog.viewModel
        val title = MarketType.OB.getMarketTypeForBetInfoApi(betSelection.matchType)
        // For multi-select-one correct score, the odd is combined from every entry's oddsFinally;
        // entries that don't parse as BigDecimal are skipped. If no combination comes back, the
        // first entry's odd with two digits is used.
        if (OBMultiSelectOneCorrectScore.isMultiSelectOneCorrectScore(req)) {
            vm.odd.set(OBMultiSelectOneCorrectScore.getMultiSelectOneCorrectOddCombination(req.betSelection.orderMaxBetMoney.mapNotNull { it.oddsFinally.toBigDecimalOrNull() }) ?: betSelection.oddsFinally.toStringWithTwoDigits())
            vm.betOn.set(OBMultiSelectOneCorrectScore.getMultiSelectOneCorrectDesc(req) ?: "")
        }else {
            vm.odd.set(betSelection.oddsFinally.toStringWithTwoDigits())
            vm.betOn.set(betSelection.betOn?.trim())
        }
        vm.leagueName.set(betSelection.tourname)
        // A champions-league title stands alone, and matchInfo shows the selection's betTypeName
        // instead of the teams. Otherwise title "T" and betTypeName "B" give "T B" and "Home vs
        // Away".
        if(title == getString(R.string.text_champions_league)){
            vm.betTypeName.set(title)
            vm.matchInfo.set(betSelection.betTypeName)
        }else{
            vm.betTypeName.set("$title ${betSelection.betTypeName}")
            vm.matchInfo.set("${betSelection.homeTeamName} vs ${betSelection.awayTeamName}")
        }
    }

    /**
     * The when branches are tried top to bottom and the first match wins. An empty return means no
     * text is shown.
     */
    override fun toErrorMessage(e: SdkException): String {
        if (handleApiError(e)) return ""
        val dialog = dialogFragment ?: return ""
        when {
            e.isHttpBadGatewayError() -> {
                val retryTimes: Int = countReachingTheMaximumLimitedToastTimes(e,15)
                retryIfNeeded(retryTimes, e.requestUrl.isBalanceUrl()) { refreshBalance(dialog) }
                return ""
            }
            e.isHttpTimeOutError() -> {
                // A timeout on the bet-placing call stops here with a check-your-unsettled-bets
                // message and a balance refresh. The retry counting below applies only to other
                // URLs.
                if (e.requestUrl?.contains("v1/betOrder/bet") == true) {
                    dialog.viewModel.fetchUserBalance()
                    return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                }
                val retryTimes: Int = countReachingTheMaximumLimitedToastTimes(e,15)
                retryIfNeeded(retryTimes, e.requestUrl.isBalanceUrl()) { refreshBalanceAfterTimeout(dialog) }
                return ""
            }
            e.message().contains("赔率已变更") -> {
                dialog.viewModel.fetchBetIfo(PlatformIdentifier.OB, dialog.request)
                return e.message()
            }
            // Code 401038 or a too-frequent-operation message is dropped with no text and no side
            // effect.
            e.code() == 401038 || e.message().contains("当前操作频繁") -> {

                return ""
            }
            e.message().contains("余额不足")|| e.message().contains("金额不足")  -> {
                // Without uiModel only the server message is returned. Otherwise the current
                // balance and total are copied in before the result dialog replaces this one.
                val uiModel = dialog.uiModel ?: return e.message()
                uiModel.userBalance = dialog.viewModel.userBalance.get().toString()
                uiModel.totalBetAmount = dialog.viewModel.totalBetAmount.get().toString()
                dialog.viewModel.keyboardVisibilityObserver.set(View.GONE)
                BetResultDialogFragment.newInstance(2, uiModel)
                    .show(dialog.parentFragmentManager, BetResultDialogFragment::class.java.name)
                dialog.dismiss()
                return ""
            }
            // Each in test checks whether the string literal contains e.code. A match reloads bet
            // info and returns the server message, like the odds-changed branch.
            e.code in "0402009" || e.code in "0402010"|| e.code in "0403002"|| e.code in "0401024"
                        || e.code in "0402027" || e.code in "0400467" || e.code in "0400469" || e.code in "0402008" || e.code in "0402012"
                        || e.code in "0402016" || e.code in "0402024"|| e.code in "0400451" || e.code in "0400467"|| e.code in "0403004"
                        || e.code in "0408010" -> {
                dialog.viewModel.fetchBetIfo(PlatformIdentifier.OB, dialog.request)
                return e.message()
            }
            // Both branches close the dialog and return fixed text instead of the server's
            // message.
            e.message().contains("非法参数")-> {
                dialog.dismiss()
                return "盘口已失效，请重新选择"
            }
            e.message().contains("单关非法投注") -> {
                dialog.dismiss()
                return "当前投注项不支持普通单关，请重新选择波胆选项后重试"
            }
            else -> return e.message()

        }
    }

    /**
     * No handler is provided, so this helper posts nothing through a WeakHandler.
     */
    override val handler: WeakHandler? get() = null

    override fun buildSingleRequest(
        betAmount: String,
        uiModel: BetUiModel,
    ): IPlaceBetRequest {
        // Copies the field into a local, so the whole method uses the same value.
        val request = request
        return if (OBMultiSelectOneCorrectScore.isMultiSelectOneCorrectScore(request)) {
            // Takes the next bet-info params from the OB platform data and falls back to the kept
            // request. If both are null, the !! throws.
            val selection = uiModel.platform.ob?.getNextBetInfoRequestParams() ?: request!!
            PlaceBetRequest.createMultiSelectOneBetFromPrecheck(
                precheck = selection,
                betAmount = betAmount,
                oddsType = selection.oddsType,
                automaticallyAcceptHigherOdds = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.OB),
                isHKOddsType = !DataManager.getInstance(PlatformIdentifier.OB).sportStorage.isEUOddsType,
            )
        } else {
            // Every wager item in uiModel.wagerItemList gets the same betAmount, each with its own
            // oddsType.
            val selectionItem = PlaceBetRequest.PlaceBet.BetSelectionItem(
                0,
                uiModel.wagerItemList.map {
                    PlaceBetRequest.createWagerItem(betAmount, it.oddsType, it)
                }, 1, 1
            )
            PlaceBetRequest.createSingleBet(
                selectionItem,
                automaticallyAcceptHigherOdds = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.OB),
                isHKOddsType = !DataManager.getInstance(PlatformIdentifier.OB).sportStorage.isEUOddsType,
            )
        }
    }

    override fun formatBetAmount(uiModel: BetUiModel): String = uiModel.betSelectionItems.joinToString(", ") { it.wagerId }

    /**
     * Null-safe: a null URL counts as not a balance URL.
     */
    private fun String?.isBalanceUrl(): Boolean = this?.contains("yewu12/user/amount?") == true

    /**
     * Makes the same fetchUserBalance call as refreshBalance.
     */
    private fun refreshBalanceAfterTimeout(dialog: SingleBetDialogFragment) {
        dialog.viewModel.fetchUserBalance()
    }

    private fun refreshBalance(dialog: SingleBetDialogFragment) {
        dialog.viewModel.fetchUserBalance()
    }
}
