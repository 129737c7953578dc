/*
 * Connects the combo-bet dialog to the IM platform. bindHost captures a ComboBetDialogFragment and
 * gives it an empty BetInfoRequest, placeBet swaps in the next bet-info request, and
 * onPlaceBetCompleted rebuilds that request's wss list from the shared combo pool and decides how
 * polling resumes. buildComboRequest and calculatePayout turn entered amounts into a request and a
 * payout, and toErrorMessage maps SdkException messages to dialog actions. bindHost must run
 * first, because every dialog step goes through comboDialog.
 */
package com.norvonor.sport.ui.pages.bet.platform.imCrawler

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast

class IMCrawlerComboPlaceBet : PlaceBetUiHelper.Combo {
    /**
     * Set only by bindHost; while it is null, methods that touch the dialog skip that work.
     */
    var comboDialog: ComboBetDialogFragment? = null

    override val pageKey: String
        get() = IMCrawlerComboPlaceBet::class.java.simpleName


    override fun bindHost(host: Any) {
        // Unchecked cast: any other host type throws ClassCastException.
        this.comboDialog = host as ComboBetDialogFragment
        comboDialog?.viewModel?.platform?.set("IM体育")
        resetBetInfoRequest()
    }


    override fun calculatePayout(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuro: Boolean
    ) =
        betSelection.getWinAmount(PlatformIdentifier.IM, betAmount.toDouble(), isEuro).toDouble()


    override fun onPlaceBetCompleted() {
        comboDialog?.apply {
            val request = request as BetInfoRequest
            val wss = request.wss
            // wss is rebuilt from scratch so it mirrors the pool. The pool's own iterator lets
            // empty entries be removed during the loop without a ConcurrentModificationException.
            wss.clear()
            DataManager
                .getInstance(PlatformIdentifier.IM)
                .oddsStorage
                .comboPool.entries.iterator().apply {
                    while (hasNext()) {
                        val selection = next()
                        val requests = selection.value.second as BetInfoRequest
                        if (requests.wss.isEmpty()) {
                            remove()
                            continue
                        }
                        // Only the first wss of each entry is taken. Example: three pool entries
                        // with one empty gives one removal and two items, so the count shows 2.
                        wss.add(requests.wss.first())
                    }

                }

            binding.tvComboCount.text = wss.size.toString()
            // With two or more selections polling is only ensured; with zero or one the loading
            // status is set and polling is restarted.
            if (wss.size > 1) {
                ensureBetInfoPolling()
                return
            }

            updateLoadingStatus(4)
            startBetInfoPolling()
        }
    }

    override fun placeBet(output: BetUiModel) {
        output.platform.im?.apply {
            // When no further bet-info call is allowed, the platform message is shown and the
            // dialog keeps its current request.
            if (!canGetBetInfoApiAgain) {
                toast(output.message)
                return
            }

            val request = getNextBetInfoRequestParams()
            comboDialog?.request = request
        }
    }

    override fun buildComboRequest(output: BetUiModel, betSelectionList: List<*>): IPlaceBetRequest {
        val betInfo = output.platform.im
        // Selections with null or blank amounts are dropped; the rest become comboSelectionId as
        // Int to amount text. Example: id 3 with "10" and id 5 with "" give {3="10"}. On duplicate
        // ids the later pair wins in the map, and a non-numeric id makes toInt throw.
        val betSelections = betSelectionList
            .map { it as IBet.BetSelection }
            .filter {
                !it.inputBetAmount
                    .get()
                    .isNullOrBlank()
            }
            .map {
                it.comboSelectionId.toInt() to it.inputBetAmount.get().toString()
            }
        val wagerItemList = output.wagerItemList
        // bhk?.get(0) is null when bhk is null but throws on an empty list. The odds flag is true
        // only when the stored IM odds type is "2".
        return PlaceBetRequest.createComboPlaceBet(
            betSelections.toMap(HashMap()),
            wagerItemList,
            betInfo?.bhk?.get(0),
            betInfo?.sdt,
            betInfo?.bist,
            betInfo?.bisthc,
            DataManager.getInstance(PlatformIdentifier.IM).sportStorage
                .getOddsType(PlatformIdentifier.IM) == "2",
            false
        )
    }


    override fun clearSelections() {

    }



    override fun toErrorMessage(exception: SdkException): String {
        // An error already handled by handleApiError yields no message, and so does a missing
        // dialog.
        if (handleApiError(exception)) return ""

        return comboDialog?.let {
            // Branches are tested in order and the first match wins. An empty result means the
            // dialog has already reacted.
            when {
                exception.isHttpTimeOutError() ||
                        exception.isHttpBadGatewayError() -> {

                    ""
                }

                exception.message().contains("[600]") ||
                        exception.message().contains("Delta过期") -> {
                    it.startBetInfoPolling()
                    ""
                }

                exception.message().contains("账户余额不足[1103]") -> {
                    // Without betUiModel the raw message is returned. Otherwise balance and total
                    // are copied into it, the keyboard is hidden, the result dialog is shown and
                    // this dialog is dismissed.
                    val bindingModel = it.betUiModel ?: return exception.message()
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
                    // Bet info is refetched with the current request, and the message is still
                    // returned so it gets displayed.
                    it.viewModel.fetchBetIfo(PlatformIdentifier.IM, request)
                    exception.message()
                }

                else -> {
                    exception.message()
                }
            }
        } ?: ""

    }


    override fun formatBetAmount(output: BetUiModel): String {
        return ""
    }

    // Returns true when the selections cannot form a combo bet
    override fun isValidCombo(
        betSelectionList: List<IBet.BetSelection>?,
        wagerItemList: List<IBet>
    ): Boolean {
        // Example: three selections against two wager items returns true, as does a null or empty
        // list.
        return betSelectionList.isNullOrEmpty() || wagerItemList.size < betSelectionList.size
    }

    override val handler: WeakHandler? get() {
        return null
    }

    override fun toPlaceBetRequest(output: BetUiModel): IPlaceBetRequest {
        return  PlaceBetRequest.createConfirmationPendingWagerStatus(output)
    }


    fun resetBetInfoRequest() {
        // Creates a fresh mutable list on each reset, so no two requests share wss.
        comboDialog?.request = BetInfoRequest(mutableListOf(), 2)
    }
}
