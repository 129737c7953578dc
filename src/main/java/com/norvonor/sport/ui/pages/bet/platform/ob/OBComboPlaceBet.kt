/*
 * Backs the combo bet dialog for the OB platform. bindHost stores the dialog and clears its
 * bet-info request, and most later steps read or replace that request through the stored dialog.
 * buildComboRequest turns filled stake fields into a combo bet request. toErrorMessage maps SDK
 * errors to text, retries, refreshes or closes the dialog. onPlaceBetCompleted rebuilds the
 * request from the shared combo pool and picks the polling mode.
 */
package com.norvonor.sport.ui.pages.bet.platform.ob

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBComboPlaceBet : PlaceBetUiHelper.Combo {

    /**
     * Every dialog-touching method goes through this reference, so each of them does nothing until
     * bindHost has run.
     */
    @JvmField
    var comboDialog: ComboBetDialogFragment? = null

    override fun bindHost(host: Any) {
        // The host is cast without a check, so any host other than a ComboBetDialogFragment throws
        // here.
        val fragment = host as ComboBetDialogFragment
        this.comboDialog = fragment
        fragment.viewModel.platform.set("熊猫体育")
        // Runs after comboDialog is assigned, because reset writes the empty request through that
        // field.
        reset()
    }

    override val handler: WeakHandler? get() = null

    override val pageKey: String get() = OBComboPlaceBet::class.java.simpleName

    override fun isValidCombo(
        betSelectionList: List<IBet.BetSelection>?,
        wagerItemList: List<IBet>
    ): Boolean {
        // Returns true when there are no selections or when there are fewer wager items than
        // selections. For example, 2 wagers and 3 selections give true, and 3 wagers and 3
        // selections give false.
        return betSelectionList.isNullOrEmpty() || wagerItemList.size < betSelectionList.size
    }

    override fun buildComboRequest(
        uiModel: BetUiModel,
        betSelectionList: List<*>
    ): IPlaceBetRequest {
        val betSelection = ArrayList<PlaceBetRequest.PlaceBet.BetSelectionItem>()

        val comboSelectionList: List<IBet.BetSelection> = betSelectionList.map {
            it as IBet.BetSelection
        }
        // Only selections whose stake field holds non-blank text become bet items; empty stakes
        // are skipped.
        val filterFiledList = comboSelectionList.filter {
            it.inputBetAmount.get().isNullOrBlank().not()
        }

        // Each kept selection gets one wager item per wager in uiModel, all carrying that
        // selection's stake. For example, 3 wagers and 2 filled selections give 2
        // BetSelectionItems of 3 wager items each.
        filterFiledList.forEach { combo ->
            val wagerItem = uiModel.wagerItemList.map {
                PlaceBetRequest.createWagerItem(
                    betAmount = combo.inputBetAmount.get().toString(),
                    oddsType = it.oddsType,
                    iBet = it
                )
            }
            val item = PlaceBetRequest.PlaceBet.BetSelectionItem(
                0,
                wagerItem,
                combo.noOfCombination,
                combo.comboSelectionId.toInt()
            )
            betSelection.add(item)
        }

        return PlaceBetRequest.createComboBet(
            betSelectionItems = betSelection,
            automaticallyAcceptHigherOdds = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.getAutomaticallyAcceptOddsChanged(
                PlatformIdentifier.OB
            ),
            isHKOddsType = DataManager.getInstance(PlatformIdentifier.OB).sportStorage.isEUOddsType.not()
        )
    }

    override fun toErrorMessage(e: SdkException): String {
        // Errors that handleApiError reports as handled produce no message.
        if (handleApiError(e)) return ""
        // With no bound dialog the whole block is skipped and orEmpty yields an empty string.
        return comboDialog?.let { fragment ->
            if (e.isHttpBadGatewayError()) {
                // Each `return ""` in this block returns from toErrorMessage itself, since let is
                // inline.
                val times = countRetryTimes(e, 15)
                retryIfNeeded(times, isBalanceUrl(e.requestUrl)) { refreshBalance(fragment) }
                return ""
            }
            if (e.isHttpTimeOutError()) {
                // A timeout on the bet-order URL is not retried; it returns a fixed message
                // instead.
                if (e.requestUrl?.contains("/v1/betOrder/bet") == true) {
                    return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
                }
                val times = countRetryTimes(e, 15)
                retryIfNeeded(times, isBalanceUrl(e.requestUrl)) { refreshBalanceOnTimeout(fragment) }
                return ""
            }
            when {
                e.message().contains("赔率已变更") -> {
                    // Reloads bet info with the dialog's current request so the dialog can pick up
                    // new odds, while the server message is still shown.
                    fragment.viewModel.fetchBetIfo(PlatformIdentifier.OB, fragment.request)
                    e.message()
                }
                // This code or the matched message text is silenced and yields an empty string.
                e.code() == 401038 || e.message()
                    .contains("当前操作频繁") -> {
                    ""
                }
                // Insufficient balance: show the result dialog instead of an error message
                e.message().contains("余额不足") || e.message().contains("金额不足") -> {
                    val model = fragment.betUiModel
                    // Without a bet model there is nothing to show in the result dialog, so the
                    // raw message is returned.
                    if (model != null) {
                        model.userBalance = fragment.viewModel.userBalance.get().toString()
                        model.totalBetAmount = fragment.viewModel.totalBetAmount.get().toString()
                        fragment.viewModel.keyboardVisibilityObserver.set(8)
                        BetResultDialogFragment.newInstance(2, model)
                            .show(fragment.parentFragmentManager, BetResultDialogFragment::class.java.name)
                        // The combo dialog closes after the result dialog is shown over it.
                        fragment.dismiss()
                        ""
                    } else {
                        e.message()
                    }
                }
                "0402009".contains(
                    e.code
                ) || "0402010".contains(e.code) || "0403002".contains(e.code) || "0401024".contains(
                    e.code
                ) || "0402027".contains(e.code) || "0400467".contains(e.code) || "0400469".contains(
                    e.code
                ) || "0402008".contains(e.code) || "0402012".contains(e.code) || "0402016".contains(
                    e.code
                ) || "0402024".contains(e.code)
                -> {
                    fragment.viewModel.fetchBetIfo(PlatformIdentifier.OB, fragment.request)
                    e.message()
                }
                "0400451".contains(e.code) || "0400467".contains(e.code) || "0403004".contains(e.code) || "0408010".contains(
                    e.code
                ) -> {
                    fragment.viewModel.fetchBetIfo(PlatformIdentifier.OB, fragment.request)
                    e.message()
                }
                // The dialog closes and a fixed message replaces the server's text.
                e.message().contains("非法参数") -> {
                    fragment.dismiss()
                    "盘口已失效，请重新选择"
                }
                else -> {
                    e.message()
                }
            }
        }.orEmpty()
    }

    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest {
        // Wager ids are joined with a bare comma, so ids 11 and 12 become "11,12".
        val ids = uiModel.betSelectionItems.map { it.wagerId }.joinToString(",")
        return PlaceBetRequest.createConfirmationPendingWagerStatus(ids, uiModel)
    }

    override fun formatBetAmount(uiModel: BetUiModel): String {
        // Returns the joined wager ids with ", " between them, not any stake amount.
        return uiModel.betSelectionItems.map { bet -> bet.wagerId }.joinToString(", ")
    }

    fun reset() {
        comboDialog?.request =
            BetInfoRequest.createBetInfoRequest(
                BetInfoRequest.Bet(arrayListOf()),
                BetInfoRequest.BetSelection(arrayListOf()),
                ""
            )
    }

    override fun clearSelections() {
        comboDialog?.updateLoadingStatus(3)
    }

    override fun calculatePayout(
        betSelection: IBet.BetSelection,
        betAmount: String,
        isEuOddType: Boolean
    ): Double {
        return betSelection.getWinAmount(
            PlatformIdentifier.OB,
            betAmount.toDouble(),
            isEuOddType
        ).toDouble()
    }

    override fun placeBet(uiModel: BetUiModel) {
        // With no OB model on the platform the request is left unchanged.
        uiModel.platform.ob?.let { model ->
            comboDialog?.request = model.getNextBetInfoRequestParams()
        }
    }

    private fun refreshBalance(fragment: ComboBetDialogFragment) {
        fragment.viewModel.fetchUserBalance()
    }

    private fun refreshBalanceOnTimeout(fragment: ComboBetDialogFragment) {
        fragment.viewModel.fetchUserBalance()
    }

    private fun isBalanceUrl(url: String?): Boolean {
        // Matches the balance endpoint by substring, so any URL containing that path counts; a
        // null URL gives false.
        return url?.contains("yewu12/user/amount?") == true
    }

    override fun onPlaceBetCompleted() {
        val comboRequest = comboDialog?.request

        // Only a BetInfoRequest.Request is rebuilt; any other request type leaves the dialog
        // untouched.
        if (comboRequest is BetInfoRequest.Request) {
            // 清除旧的投注数据
            comboRequest.bet.idList = emptyList()
            comboRequest.betSelection.orderMaxBetMoney = emptyList()

            val iterator = DataManager.getInstance(PlatformIdentifier.OB)
                .oddsStorage.comboPool.entries.iterator()

            // Removal goes through the iterator, which avoids a concurrent-modification error
            // while walking the pool.
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Every pool value's second element is assumed to be a BetInfoRequest.Request; any
                // other type throws.
                val poolRequest = entry.value.second as BetInfoRequest.Request

                if (poolRequest.bet.idList.isEmpty()) {
                    iterator.remove()
                } else {
                    // Entries are appended in pool order, and oddsType ends up as the last
                    // non-empty entry's value. With A=[1,2], B=[], C=[3], B is removed and the ids
                    // become [1,2,3].
                    comboRequest.bet.idList += poolRequest.bet.idList
                    comboRequest.betSelection.orderMaxBetMoney +=
                        poolRequest.betSelection.orderMaxBetMoney
                    comboRequest.oddsType = poolRequest.oddsType
                }
            }

            comboDialog?.binding?.tvComboCount?.text = comboRequest.bet.idList.size.toString()

            // Zero or one id switches status and starts polling afresh; two or more only ensure
            // polling is already running.
            if (comboRequest.bet.idList.size <= 1) {
                comboDialog?.updateLoadingStatus(4)
                comboDialog?.startBetInfoPolling()
            } else {
                comboDialog?.ensureBetInfoPolling()
            }
        }
    }
}
