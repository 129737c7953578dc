/*
 * Models one bet option shown in a list, with its odds, lock state and list position, plus the
 * provider data needed to place it. The lock state and the odds-change animation flag are
 * ObservableBoolean fields that bound views can read. Platform holds optional data for four
 * providers. Each nested class turns its own data, together with the BetItem and, for IM, the
 * event model, into a request object or a serialized payload string for that provider.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.ObservableBoolean
import com.drake.brv.item.ItemPosition
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.data.bet.BetPayloadSerializer
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import java.io.Serializable
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest as FbBetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest as ImBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as ObBetInfoRequest

/**
 * Only constructor properties take part in the generated equals, hashCode and copy, so
 * itemPosition and both ObservableBoolean fields are ignored when items are compared or copied.
 */
data class BetItem(

    //下注标识key
    var key: String,
    var betRequestPayload: String = "", // 各平台下注所需数据
    var platform: Platform,
    var eventId: String = "0",
    var betTypeId: Int, //单玩法ID
    var betTypeName: String, //单玩法名称
    var marketType: Int,//盘口类型
    var betOn: String,// 下注项,投注类型的英文标记名字
    var betTeam: String, //下注项,投注队伍的英文标记名字
    var oddId: String, // 投注项ID
    var subHandicap: Boolean, // 是否為副盤
    val canComboSelection: Boolean, // 是否可以组合投注
    var handicap: String? = "", //盘口
    var handicapOriginal: String? = "", //盘口原始值
    var odd: String?, //赔率
    var displayOdd: String?, //显示用的赔率
    var fromNetwork: Boolean,
    var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL,
) : Serializable, ItemPosition {

    // 在列表中的位置
    override var itemPosition: Int = 0

    // 赔率为空或不大于0时，算锁盘
    fun locked() = odd.isNullOrEmpty() || odd!!.toDouble() <= 0.0

    // 锁盘或oddId为空(true) / 否则(false)
    val showLockedView = ObservableBoolean(locked() || oddIdIsNull())

    // 未锁盘时返回赔率，锁盘时返回空字符串
    val oddCheckStatus: String
        get() {
            if (this.locked()) return ""
            return this.odd!!
        }

    // oddId是否为空
    fun oddIdIsNull(): Boolean {
        // Only a zero-length id counts as missing; whitespace does not. Together with locked(),
        // this sets the starting value of showLockedView, which is computed once at construction.
        return this.oddId.isEmpty()
    }

    // 赔率变动时是否显示动画
    val showLottieWhenOddChanged = ObservableBoolean(false)

    /**
     * Every provider slot defaults to null, and each nested builder reads only its own slot's
     * fields.
     */
    data class Platform(
        val im: IM? = null,
        val ob: OB? = null,
        val fb: FB? = null,
        val bti: BTI? = null
    ) : Serializable {

        // md, sid and ortid are typed Number and default to 0; they are passed unchanged into the
        // WssModel.
        data class IM(
            var eid: Int,
            var mlid: Long,
            var pid: Int,
            var btsid: Int,
            var spf: String = "",
            var md: Number = 0,
            var egid: Int,
            var refid: Long,
            var wsid: Long,
            var si: Int,
            var sid: Number = 0,
            var ortid: Number = 0
        ) : Serializable {
            /**
             * Reads the IM data from the betItem argument's platform rather than from this
             * instance. If that slot is null, eid falls back to the event id, spf to "0", and the
             * other ids to zero. bhk is optional and passed through as is.
             */
            fun createBetInfoRequestWssModel(
                uiModel: EventUiModel,
                betItem: BetItem,
                oddType: Int,
                bhk: String? = null,
            ): ImBetInfoRequest.WssModel {

                // 按玩法组合下注项显示文字
                val betTeamInfo =
                    when (betItem.betTypeId) {
                        // Example: betTeam "Home" with handicap "-0.5" yields "Home -0.5".
                        1 -> "${betItem.betTeam} ${betItem.handicap}"
                        // Type 2 and any unlisted type show betOn, while types 3 and 4 show only
                        // the team.
                        2 -> betItem.betOn
                        3, 4 -> betItem.betTeam
                        else -> betItem.betOn
                    }

                val sportId = uiModel.sportId
                // The event id is parsed only when the IM slot is null, so a non-integer eventId
                // throws at that point.
                val eid: Int = betItem.platform.im?.eid ?: uiModel.eventId.toInt()
                val pid = betItem.platform.im?.pid ?: 0
                val mlid = betItem.platform.im?.mlid ?: 0L
                val wsid = betItem.platform.im?.wsid ?: 0L
                val btsid = betItem.platform.im?.btsid ?: 0
                // A null odd becomes 0.0, but text that is not a number throws.
                val odd = betItem.odd?.toDouble() ?: 0.0
                // This fallback is "0", unlike the empty default of the spf field itself.
                val spf = betItem.platform.im?.spf ?: "0"
                val md = betItem.platform.im?.md ?: 0
                val sid = betItem.platform.im?.sid ?: 0
                val refid = betItem.platform.im?.refid ?: 0L
                val marketType = betItem.marketType
                val betTypeName = betItem.betTypeName
                val handicapOriginal = betItem.handicapOriginal
                val awayTeamName = uiModel.awayTeamName
                val homeTeamName = uiModel.homeTeamName
                val leagueName = uiModel.leagueName
                val ortid = betItem.platform.im?.ortid ?: 0
                val betTeam = betItem.betTeam
                val key = betItem.key
                val subHandicap = betItem.subHandicap
                val oddsStatus = betItem.oddsStatus
                val canComboSelection = betItem.canComboSelection

                // The arguments are positional, so their order must match the WssModel constructor
                // exactly; swapping two values of the same type would compile silently.
                return ImBetInfoRequest.WssModel(
                    sportId,
                    marketType,
                    eid,
                    betItem.betTypeId,
                    pid,
                    oddType,
                    mlid,
                    refid,
                    wsid,
                    btsid,
                    odd,
                    spf,
                    md,
                    ortid,
                    sid,
                    handicapOriginal,
                    betTypeName,
                    betTeamInfo,
                    betTeam,
                    leagueName,
                    homeTeamName,
                    awayTeamName,
                    bhk,
                    key,
                    subHandicap,
                    canComboSelection,
                    oddsStatus
                )
            }
        }

        data class OB(
            var betInfo: ObBetInfoRequest.Bet.Info,
            var orderMaxBetMoney: ObBetInfoRequest.BetSelection.OrderMaxBetMoney
        ) : Serializable {
            /**
             * BetPayloadSerializer turns the bet info and the max-bet data into one string.
             */
            fun toBetRequestPayload(): String {
                return BetPayloadSerializer.serializeOB(betInfo, orderMaxBetMoney)
            }
        }

        data class FB(
            val matchInfo: FbBetInfoRequest.Request.MatchInfo,
            val marketId: Int,
            val matchId: Int,
            val type: Int
        ) : Serializable {
            /**
             * Pairs the stored matchInfo with a market built from marketId, matchId and type.
             */
            fun createBetInfo(): FbBetInfoRequest.BetInfo {
                return FbBetInfoRequest.BetInfo(
                    matchInfo,
                    FbBetInfoRequest.Request.BetMatchMarket(
                        marketId, matchId, type
                    )
                )
            }

            /**
             * Serializes the same four values that createBetInfo uses, so both forms describe the
             * same selection.
             */
            fun toBetRequestPayload(): String {
                return BetPayloadSerializer.serializeFB(matchInfo, marketId, matchId, type)
            }
        }

        data class BTI(
            val leagueName: String,
            val homeTeamName: String,
            val awayTeamName: String,
            val homeTeamScore: String,
            val awayTeamScore: String,
            val marketTypeName: String,
            val betOnOriginal: String,
            val betTypeName: String
        ) : Serializable {
            /**
             * Combines this slot's display names and scores with the item's id, odds, event and
             * bet type. A null odd or displayOdd becomes "", and oddId appears in both the
             * Selection and the MatchInfo.
             */
            fun createBetInfo(betItem: BetItem): BetInfoRequest.BetInfo {
                val odd = betItem.odd ?: ""
                val displayOdd = betItem.displayOdd ?: ""
                // The integer marketType is mapped to its name through MarketType.BTI before it is
                // sent.
                return BetInfoRequest.BetInfo(
                    BetInfoRequest.Request.Selection(
                        betItem.oddId
                    ),
                    BetInfoRequest.Request.MatchInfo(
                        odd,
                        displayOdd,
                        betItem.oddId,
                        betItem.betTypeId,
                        betTypeName,
                        leagueName,
                        betItem.eventId,
                        homeTeamName,
                        awayTeamName,
                        betOnOriginal,
                        betItem.betTeam,
                        homeTeamScore,
                        awayTeamScore,
                        MarketType.BTI.getMarketTypeName(betItem.marketType)
                    )
                )
            }
        }
    }
}
