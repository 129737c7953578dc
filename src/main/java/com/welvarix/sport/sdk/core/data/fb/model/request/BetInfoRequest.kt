/*
 * Builds the serializable request body for bet info from a list of BetInfo pairs. The companion
 * factory splits each pair into two parallel lists: market identifiers and display-only match
 * details. It rejects more than MAX_SINGLE_PASS_COUNT entries. It sets the inherited languageType
 * after construction.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

import java.io.Serializable

class BetInfoRequest : Serializable {


    /**
     * Pairs one bet's display details with its market identifiers, and is the input unit for
     * createBetInfoRequest.
     */
    data class BetInfo(
        val matchInfo: Request.MatchInfo,
        val marketInfo: Request.BetMatchMarket,
    ) : Serializable

    data class Request(
        val betMatchMarketList: MutableList<BetMatchMarket>,
        var isSelectSeries: Boolean,
        var isHKOddsType: Boolean,
        @Transient
        val matchInfoList: MutableList<MatchInfo>,
        val currencyId: Int? = null,
    ) : FBHttpRequest(), Serializable, IBetInfoRequest {

        data class BetMatchMarket(
            var marketId: Int,
            val matchId: Int,
            val type: Int,
        ) : Serializable

        data class MatchInfo(
            val eventId: String,
            val betTypeName: String,
            val leagueName: String,
            val homeTeamName: String,
            val awayTeamName: String,
            val marketTypeName: String,
            val betTeamName: String,
            val betOn: String,
            val odd: String,
            val displayOdd: String,
            val sportName: String = "",
        ) : Serializable

    }


    companion object {
        const val MAX_SINGLE_PASS_COUNT = 10

        @JvmStatic
        @JvmOverloads
        fun createBetInfoRequest(
            isSelectSeries: Boolean,
            betInfoList: List<BetInfo>,
            isHKOddsType: Boolean,
            languageType: String = "CMN",
            currencyId: Int? = null,
        ): Request {
            // Ten entries pass and eleven throw IllegalArgumentException before any list is built.
            if (betInfoList.size > MAX_SINGLE_PASS_COUNT) {
                throw IllegalArgumentException("投注数量不能超过10注!")
            }
            val matchInfoList = mutableListOf<Request.MatchInfo>()
            val betList = mutableListOf<Request.BetMatchMarket>()
            // Order is kept, so index i in matchInfoList and betMatchMarketList describes the same
            // bet.
            betInfoList.forEach {
                matchInfoList.add(it.matchInfo)
                betList.add(it.marketInfo)
            }

            return Request(
                betList,
                isSelectSeries,
                isHKOddsType,
                matchInfoList,
                currencyId
            ).apply {
                // languageType belongs to FBHttpRequest and is not a Request constructor
                // parameter, so it is assigned here.
                this.languageType = languageType
            }
        }


    }

}
