package com.welvarix.sport.sdk.core.data.fb.model.response

import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits

import java.io.Serializable

class EventsAndMarketsResponse(
    private val size: Int
) : Serializable {
    class Record(
        private var isHKOddsType: Boolean,
        private val id: Int,
        private val ss: Int?,
        private val nm: String,
        private val tps: List<Any>
    ) : Serializable {
        data class Mg(
            val mty: Int,
            val pe: Int,
            val mks: List<MK>?,
            val tps: List<String>?,
            val nm: String
        ) : Serializable {
            var betTypeName: String = ""

            fun getTitleId(selection: MK.Op, titleList: List<Market.Title>, source: EventUiModel): String {
                val selectionId = when (mty) {
                    // For these market types the selection name holds two values joined by "-"
                    1099, 1100, 1188 -> {
                        // A null name or one without "-" falls through to "Tie".
                        selection.na?.split("-")?.let {
                            when {
                                it.size >= 2 -> when {
                                    // The two parts are compared as strings, so the order is
                                    // lexicographic, not numeric; "2-1" gives Home and "1-2" gives
                                    // Away.
                                    it[0] > it[1] -> "Home"
                                    it[0] < it[1] -> "Away"
                                    else -> "Tie"
                                }
                                else -> "Tie"
                            }
                        } ?: "Tie"
                    }
                    else -> when (selection.na) {
                        // Team names are checked before the literals, and the home team before the
                        // away team, so the first match wins.
                        source.homeTeamName, "大" -> "Home"
                        source.awayTeamName, "小" -> "Away"
                        "和", "和局", "平局" -> "Tie"
                        "无" -> {
                            // This clears the name of the "Tie" entry inside the caller's list, so
                            // the change outlives this call.
                            titleList.find { it.id == "Tie" }?.also {
                                it.name = ""
                            }
                            "Tie"
                        }
                        else -> ""
                    }
                }
                // Any name not matched above yields an empty id.
                return selectionId
            }

            /**
             * Uses the same fields as the generated equals, so equal instances hash alike.
             * betTypeName is declared in the body, so it is left out of both.
             */
            override fun hashCode(): Int {
                var result = mty.hashCode()
                result = 31 * result + pe.hashCode()
                result = 31 * result + (mks?.hashCode() ?: 0)
                result = 31 * result + (tps?.hashCode() ?: 0)
                result = 31 * result + nm.hashCode()
                return result
            }

            data class MK(
                val op: List<Op>?,
                val id: Int,
                val ss: Int,
                val au: Int,
                val mbl: Int,
                val li: String?,
            ) : Serializable {

                /**
                 * Only 1, 0 and -1 are mapped; any other value makes all three checks false.
                 */
                fun marketActive() = ss == 1
                fun marketSuspended() = ss == 0
                fun marketClosed() = ss == -1
                fun canComboSelection() = au == 1

                fun createFBPlatformForChampionsLeague(
                    source: EventUiModel,
                    mg: Mg
                ): BetItem.Platform.FB {
                    // Only the first option is priced; any others are ignored.
                    val firstOption = op?.firstOrNull()
                    val tempOptionName =
                        firstOption?.let { it.nm }
                            ?: ""

                    // With no option or no odds both values are null, and both price strings
                    // become empty.
                    val (europeOdds, hkOdds) = firstOption?.let { it.od?.let { od ->
                        val valueD = od.toDouble()
                        when (source.isHKOddsType) {
                            // HK odds are the decimal odds minus the stake, e.g. 1.85 gives 0.85.
                            true -> Pair(valueD, valueD - 1)
                            false -> Pair(valueD, valueD)
                        }
                    } } ?: Pair(null, null)

                    return BetItem.Platform.FB(
                        BetInfoRequest.Request.MatchInfo(
                            eventId = source.eventId,
                            marketId = mg.nm,
                            leagueName = source.leagueName,
                            homeTeamName = source.homeTeamName,
                            guestTeamName = source.awayTeamName,
                            sportMarketTypeId = MarketType.FB.getMarketTypeName(source.marketType),
                            marketName = tempOptionName,
                            marketTitle = tempOptionName,
                            eruopSp = europeOdds?.let { (europeOdds.toStringWithTwoDigits()) } ?: "",
                            hkSp = hkOdds?.let {hkOdds.toStringWithTwoDigits()} ?: ""
                        ),
                        id,
                        source.eventId.toInt(),
                        firstOption?.let {
                            it.ty ?: 0
                        } ?: 0
                    )
                }
            }

            override fun toString(): String =
                "Mg(mty=$mty, pe=$pe, mks=$mks, tps=$tps, nm=$nm)"


        }

    }
}
