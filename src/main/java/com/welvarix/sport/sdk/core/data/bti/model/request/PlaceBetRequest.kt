/*
 * Builds the request bodies for three bti betting calls: placing a bet, checking a pending wager,
 * and accepting or declining a changed offer. Each factory reads state that an earlier call left
 * on uiModel.platform.bti. createPlaceBetRequest needs its stored placeBetRequest, and the other
 * two read waitingBetId. createPlaceBetRequest changes the stored Bets in place, then sends only
 * the bets with a positive stake. Fields marked @Transient carry UI context alongside the request
 * and are left out of Java serialization.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import android.text.TextUtils
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.toStakeAmount
import java.io.Serializable

class PlaceBetRequest {

    /**
     * 默认投注请求数据类
     * [selections]   投过选项
     * [bets]         下注
     * [oddsStyle]    赔率类型
     * [autoAcceptMode] 自动接受模式
     * @param locale          语言
     * [confirmationWagerStatus] 下注确认状态
     */
    data class PlaceBet(
        var Selections: List<PlaceBetResponse.Selection>,
        var Bets: List<PlaceBetResponse.Bet>,
        var OddsStyle: String,
        var AutoAcceptMode: String,
        var Locale: String = "zh",
        @Transient
        var confirmationWagerStatus: Boolean = false, //确认下注
        @Transient
        var betUiModel: BetUiModel? = null,

        ) : Serializable, IPlaceBetRequest

    /**
     * 检查是否有待处理的赌注投注状态请求数据类
     * [ids] 注单ID
     */
    data class ConfirmationPendingWagerStatus(
        val Ids: String,
        @Transient
        val uiModel: BetUiModel,
    ) : Serializable, IPlaceBetRequest

    /**
     * 更新购买请求数据类
     * @param purchasesAccepted 接受报价（单据ID）
     * @param purchasesDeclined 拒绝报价（单据ID）
     */
    data class UpdatePurchases(
        val PurchasesAccepted: List<String>,
        val PurchasesDeclined: List<String>,
        @Transient
        val uiModel: BetUiModel,
    ) : Serializable, IPlaceBetRequest

    companion object {

        /**
         * 默认投注请求数据类
         * 将下注金额填入有选择的性选项中,无选项注单ID 为空的字段设为0
         */
        @JvmStatic
        @JvmOverloads
        fun createPlaceBetRequest(
            uiModel: BetUiModel,
            betSelectionList: List<IBet.BetSelection>,
            isHKOddsType: Boolean = false,
            automaticallyAcceptHigherOdds: Int = 1,
            confirmationWagerStatus: Boolean = false,
        ): PlaceBet {
            // Throws if no pre-bet response has been stored, so the pre-bet request must complete
            // before this is called.
            val placeBetResponse = uiModel.platform.bti?.placeBetRequest
                ?: throw IllegalStateException("请先请求预投注接口.")
            // Each stored bet is changed in place, so the cached response itself is altered. A
            // second call formats odds that were already formatted.
            placeBetResponse.Bets.forEach { bet: PlaceBetResponse.Bet ->
                //找到下注类型对应的选项注单,如果是单注直接取第一个
                val betSelection = if (bet.Type.equals("Single", true)) {
                    // A single bet takes the first selection in the list. An empty list gives
                    // null, which leads to a stake of 0.0 and a PotentialReturns of 0.0.
                    betSelectionList.firstOrNull()
                } else {
                    // A combo bet matches the selection whose comboSelectionId equals the bet
                    // Type. If none matches, the stake is 0.0.
                    betSelectionList.firstOrNull { it.comboSelectionId == bet.Type }
                }

                //重新计算下注的赔率 并更新
                val oddsStr: String = bet.DisplayOdds.toDouble().formatToTwoDecimalNoRounding()
                val trueOddsStr: String = bet.TrueOdds.formatToTwoDecimalNoRounding()
                bet.DisplayOdds = oddsStr
                // The stake below uses the typed input when it is non-empty and converted through
                // toStakeAmount. Otherwise it falls back to betAmount.
                bet.TrueOdds = trueOddsStr.toDouble()

                //有选择设置输入金额(无输入时取下注金额),否则设0
                bet.Stake = betSelection?.let { selection ->
                    selection.inputBetAmount.get()?.takeIf { it.isNotEmpty() }
                        ?.toStakeAmount() ?: selection.betAmount
                } ?: 0.0

                //更新可赢金额
                bet.PotentialReturns = betSelection?.winAmount ?: 0.0
            }

            return PlaceBet(
                Selections = placeBetResponse.Selections,
                Bets = placeBetResponse.Bets.asSequence().filter {
                    // Bets left with a zero stake by the step above are dropped, but Selections is
                    // sent unfiltered.
                    it.Stake > 0
                }.toList(),
                OddsStyle = if (isHKOddsType) "hk" else "decimal",
                AutoAcceptMode = when (automaticallyAcceptHigherOdds) {
                    // The default of 1 maps to AcceptHigher and 2 maps to AcceptAny. Any other
                    // value, for example 0, maps to None.
                    1 -> "AcceptHigher"
                    2 -> "AcceptAny"
                    else -> "None"
                },
                confirmationWagerStatus = confirmationWagerStatus,
                betUiModel = uiModel
            )
        }

        /**
         * 检查定单
         */
        @JvmStatic
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel): ConfirmationPendingWagerStatus {
            // A missing bti or waitingBetId yields an empty Ids string here rather than an
            // exception, unlike createUpdatePurchasesStatus.
            return ConfirmationPendingWagerStatus(
                Ids = betUiModel.platform.bti?.waitingBetId ?: "",
                uiModel = betUiModel
            )

        }

        /**
         * 更新购买
         * @param isAcceptedNewOffer true 接受新报价 false 拒绝新报价
         */
        @JvmStatic
        fun createUpdatePurchasesStatus(
            isAcceptedNewOffer: Boolean,
            betUiModel: BetUiModel,
        ): UpdatePurchases {
            val bti = betUiModel.platform.bti
            val waitingBetId: String? = bti?.waitingBetId
            when {
                // TextUtils.isEmpty is true for both null and an empty string, so either one
                // throws. This is why the !! calls below never see null.
                TextUtils.isEmpty(waitingBetId) ->
                    throw IllegalStateException("请求参数错误, WaitingBetId 不能为空!")
            }
            // The single waiting id goes into exactly one of the two lists, and the other list is
            // sent empty.
            return if (isAcceptedNewOffer) UpdatePurchases(
                PurchasesAccepted = listOf(waitingBetId!!),
                PurchasesDeclined = emptyList(),
                uiModel = betUiModel
            )
            else UpdatePurchases(
                PurchasesAccepted = emptyList(),
                PurchasesDeclined = listOf(waitingBetId!!),
                uiModel = betUiModel
            )
        }
    }
}
