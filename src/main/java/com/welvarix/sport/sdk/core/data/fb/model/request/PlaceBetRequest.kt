/*
 * Builds bet placement request objects for the fb platform from a BetUiModel. The companion
 * factories read request data already held on betUiModel.platform.fb and write each stake, win
 * amount and odds change flag into those items in place. They then wrap the items in a Single,
 * Combo or ConfirmationPendingWagerStatus and set languageType on the result. Fields marked
 * @Transient are skipped by Java serialization, so they carry local display or control data only.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStakeAmount
import java.io.Serializable
import kotlin.math.min

class PlaceBetRequest {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSingleBet(
            betUiModel: BetUiModel,
            automaticallyAcceptHigherOdds: Int,
            confirmationWagerStatus: Boolean = false,
            languageType: String = "CMN",
            deviceId: String? = null,
            currencyId: Int? = null,
        ): Single {
            val placeBetSingleRequest =
                betUiModel.platform.fb?.placeBetSingleRequest
            val maxSinglePassCount =
                betUiModel.platform.fb?.maxSinglePassCount
            if (maxSinglePassCount == null || maxSinglePassCount <= 0) {
                throw IllegalArgumentException("无效的批量单关上限(mon)")
            }

            // At most 10 single bets per request, further limited by the platform
            val singleMax = min(10, maxSinglePassCount)
            // A missing request or list counts as 0 items, so it fails the range check below
            // instead of building an empty bet.
            val singleCount = placeBetSingleRequest?.singleBetList?.size ?: 0
            if (singleCount !in 1..singleMax) {
                throw IllegalArgumentException("投注数量不能超过${singleMax}注!")
            }

            val betSelectionItems = betUiModel.betSelectionItems
            // Request items and UI selections are paired by position, so both lists must be in the
            // same order; an item without a matching selection gets a stake of 0.0.
            placeBetSingleRequest?.singleBetList?.forEachIndexed { index, singleBetItem ->
                val selection = betSelectionItems.getOrNull(index)
                val inputBetAmount = selection?.inputBetAmount?.get()
                // Text the user typed takes priority; only null or empty input falls back to the
                // stored betAmount.
                val betAmount = if (inputBetAmount.isNullOrEmpty()) {
                    selection?.betAmount ?: 0.0
                } else {
                    inputBetAmount.toStakeAmount()
                }
                singleBetItem.unitStake = betAmount
                singleBetItem.winAmount = selection?.winAmount.toString()
                singleBetItem.oddsChange = automaticallyAcceptHigherOdds
            }

            // This is the same list that was just changed in place, not a copy.
            val singleBet = Single(
                placeBetSingleRequest?.singleBetList,
                confirmationWagerStatus,
                deviceId,
                currencyId,
                maxSinglePassCount = maxSinglePassCount
            )
            singleBet.languageType = languageType
            return singleBet
        }

        /**
         * Unlike createSingleBet, this does no count or limit check. A missing fb combo request
         * gives a Combo with null lists.
         */
        @JvmStatic
        @JvmOverloads
        fun createComboBet(
            betUiModel: BetUiModel,
            betSelectionList: List<IBet.BetSelection>,
            automaticallyAcceptHigherOdds: Int,
            confirmationWagerStatus: Boolean = false,
            languageType: String = "CMN",
            currencyId: Int? = null,
        ): Combo {

            val placeBetComboRequestRaw =
                betUiModel.platform.fb?.placeBetComboRequest
            // Each item takes the first selection with an equal comboSelection. Items with no
            // match keep whatever stake they already held, so they are sent only if that stake is
            // positive.
            placeBetComboRequestRaw?.betMultipleData?.forEach { betItem ->
                val betSelectionItem = betSelectionList.firstOrNull { it.comboSelection == betItem.comboSelection }
                if (betSelectionItem != null) {
                    val inputBetAmount = betSelectionItem.inputBetAmount.get()
                    betItem.unitStake =
                        if (inputBetAmount.isNullOrEmpty()) betSelectionItem.betAmount
                        else inputBetAmount.toStakeAmount()
                    betItem.winAmount = betSelectionItem.winAmount.toString()
                    betItem.oddsChange = automaticallyAcceptHigherOdds
                }
            }

            // Only selections with a positive stake are submitted
            val betMultipleData =
                placeBetComboRequestRaw?.betMultipleData?.filter { it.unitStake.toDouble() > 0.0 }
            // Option list is passed through unfiltered, even when every combination was dropped
            // for a zero stake.
            val betOptionList =
                placeBetComboRequestRaw?.betOptionList
            val placeBetComboRequest = Combo(
                betMultipleData = betMultipleData,
                betOptionList = betOptionList,
                confirmationWagerStatus = confirmationWagerStatus,
                currencyId = currencyId,
            )
            placeBetComboRequest.languageType = languageType
            return placeBetComboRequest
        }

        @JvmStatic
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel,languageType: String = "CMN") : ConfirmationPendingWagerStatus{
            val confirmationPendingWagerStatus =
                betUiModel.platform.fb?.confirmationPendingWagerStatusRequest ?: emptyList()
            val confirmationPendingWagerStatusRequest=
            ConfirmationPendingWagerStatus(
                confirmationPendingWagerStatus,
                betUiModel,
            )
            confirmationPendingWagerStatusRequest.languageType = languageType
            return confirmationPendingWagerStatusRequest
        }
    }

    /**
     * confirmationWagerStatus and maxSinglePassCount are transient, so they stay on the local
     * object and are left out of the serialized request.
     */
    data class Single(
        var singleBetList: List<BetSelectionItem>?,
        @Transient
        var confirmationWagerStatus: Boolean = false,
        var deviceId: String? = null,
        var currencyId: Int? = null,
        @Transient
        var maxSinglePassCount: Int? = null,
    ) : FBHttpRequest(), Serializable, IPlaceBetRequest {
        /**
         * winAmount is transient and holds the display value copied from the selection; unitStake
         * is a Number because it is set from either a Double or toStakeAmount().
         */
        @Suppress("SpellCheckingInspection")
        data class BetSelectionItem(
            var unitStake: Number = 0.0,
            var oddsChange: Int = 1,
            var betOptionList: List<WagerItem>,
            @Transient
            var winAmount: String = "",//最高可赢
            var relatedId: String? = null,
            var thirdRemark: String? = null
        ) : Serializable
    }


    /**
     * isSelectSeries defaults to true, and createComboBet never sets relatedId, so it stays null
     * there.
     */
    data class Combo(
        var isSelectSeries: Boolean = true,
        var betMultipleData: List<BetSelectionItem>?,
        var betOptionList: List<WagerItem>?,
        @Transient
        var confirmationWagerStatus: Boolean = false,
        var currencyId: Int? = null,
        var relatedId: String? = null
    ) : FBHttpRequest(), Serializable, IPlaceBetRequest {
        /**
         * comboSelection is the key createComboBet uses to find stakes; it is transient along with
         * winAmount and noOfCombination.
         */
        data class BetSelectionItem
            (var oddsChange: Int = 1,
             var seriesValue: Int,
             var unitStake: Number = 0.0,
             @Transient
             var winAmount: String = "",//最高可赢
             @Transient
             var comboSelection: String,
             @Transient
             var noOfCombination: Int,
             var thirdRemark: String? = null
        ) : Serializable
    }

    /**
     * betUiModel is transient, so only orderIds are part of the serialized form.
     */
    data class ConfirmationPendingWagerStatus(
        var orderIds: List<String>,
        @Transient
        var betUiModel: BetUiModel,
    ) : FBHttpRequest(), Serializable, IPlaceBetRequest

    /**
     * matchInfo is transient, so only the market, option type, odds and odds format fields are
     * serialized per selection.
     */
    data class WagerItem(
        var marketId: Int,
        var optionType: Int,
        var odds: Number,
        var oddsFormat: Int,
        @Transient
        var matchInfo: MatchInfo,
    ) : Serializable {
        /**
         * Every field has a default, so an instance can be built with no arguments and filled in
         * later.
         */
        data class MatchInfo(
            var isLive: Boolean = false,
            var betTypeId: Int = 0,
            var betTypeName: String = "",
            var oddsType: String = "",
            var leagueName: String = "",
            var eventId: String = "",
            var homeTeamName: String = "",
            var awayTeamName: String = "",
            var betOn: String = "",
            var betTeam: String = "",
            var handicap: String? = null,
            var homeTeamScore: String = "",
            var awayTeamScore: String = "",
            var marketTypeName: String = "",
            var canComboSelection: Boolean = false,
            var sportName: String = ""
        ) : Serializable
    }
}
