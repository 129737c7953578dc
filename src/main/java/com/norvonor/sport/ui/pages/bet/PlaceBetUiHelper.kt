/*
 * Declares the contract a bet page uses to turn a BetUiModel into an IPlaceBetRequest, submit it,
 * format its amount and react when placing finishes. The nested Single and Combo interfaces extend
 * this one, so an implementer of either also owes the four base methods, while Combo adds the
 * combo request, validity, payout and clearing steps.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.ui.pages.UiHelper
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet.BetSelection
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel

interface PlaceBetUiHelper : UiHelper.BaseUiHelper {

    /**
     * 单注
     */
    interface Single : PlaceBetUiHelper {
        /**
         * 构建单注信息
         */
        fun buildSingleRequest(amount: String, betUiModel: BetUiModel): IPlaceBetRequest
    }

    /**
     * 串关
     */
    interface Combo : PlaceBetUiHelper {

        /**
         * 构建串关信息
         */
        fun buildComboRequest(betUiModel: BetUiModel, list: List<*>): IPlaceBetRequest

        /**
         * 可否进行串关
         */
        fun isValidCombo(betSelectionList: List<BetSelection>?, wagerItemList: List<IBet>): Boolean

        /**
         * 华人赔率/欧洲赔率 公式计算
         */
        fun calculatePayout(betSelection: BetSelection, betAmount: String, isEuOddType: Boolean): Double

        /**
         * 清空投注列表和数据
         */
        fun clearSelections()
    }

    /**
     * Builds the request that placeBet submits; Single and Combo add their own request builders
     * alongside it.
     */
    fun toPlaceBetRequest(betUiModel: BetUiModel): IPlaceBetRequest

    fun placeBet(betUiModel: BetUiModel)

    fun formatBetAmount(betUiModel: BetUiModel): String

    fun onPlaceBetCompleted()
}
