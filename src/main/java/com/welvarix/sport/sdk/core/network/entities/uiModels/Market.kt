/*
 * Models one betting market for a sports list UI. A Market holds its handicap rows, each Handicap
 * holds Odd selections and Title column headers, and all three carry item position and stable-id
 * fields for the brv RecyclerView adapter. Title's companion builds column headers from the
 * event's team names. It maps a name, a BTi type string or an FB selection code to an id, a label
 * and a sort rank of 1, 2 or 3. Each Odd carries a Platform holder whose im, ob, fb or bti part
 * turns the odd into that provider's bet-info request or payload string. Odd and Title base
 * equality on a few key fields only.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import androidx.databinding.ObservableBoolean
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import com.drake.brv.item.ItemStableId
import com.welvarix.sport.sdk.core.common.MarketType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.data.bet.BetPayloadSerializer
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import java.io.Serializable
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest as FbBetInfoRequest
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest as ImBetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest as ObBetInfoRequest

/**
 * One expandable market header whose content is handicapList; itemSublist starts null and is left
 * for the adapter to fill.
 */
data class Market(
    var betTypeName: String,
    var betTypeId: Int,
    val groupId: String,
    var sortId: Int,
    val handicapList: List<Handicap>,
    val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
    var topKeyId: Int = -1,
    override var isLiveGroup: Boolean,
) : Serializable, ItemExpand, ItemPosition, ItemStableId {
    override var itemPosition: Int = 0
    override var itemGroupPosition: Int = 0
    override var itemSublist: List<Any?>? = null
    /**
     * Groups start expanded, so arrowRotation returns 0 until the adapter collapses them.
     */
    override var itemExpand: Boolean = true

    /**
     * Built once from the constructor values, so later changes to betTypeId or betTypeName do not
     * update it; betTypeId 5 with name "X" gives "5 X".
     */
    override var key = betTypeId.toString() + " " + betTypeName

    /**
     * Any sortId of zero or below maps to 0, so such markets share one stable id; sortId 12 gives
     * 12L.
     */
    override fun getItemId(): Long = if (sortId <= 0) 0L else sortId.toLong()

    fun arrowRotation(): Float = if (itemExpand) {
        0.0f
    } else {
        180.0f
    }

    /**
     * A topKeyId of -1 means no top position was assigned, so the market falls back to its sortId;
     * topKeyId 2 with sortId 9 sorts as 2.
     */
    fun sortedByTopView(): Int = if (topKeyId != -1) topKeyId else sortId

    /**
     * One row of selections within a market, headed by titleList and filled from oddList.
     */
    data class Handicap(
        val id: String,
        var recyclerViewItemId: Long,
        val level: String,
        val status: String, //'0' 运行, 其他锁盘
        val oddList: List<Odd>?,
        val titleList: List<Title>?,
        var showTeamLogo: Boolean = false,
        val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
        override var itemPosition: Int = 0,
    ) : Serializable, ItemPosition, ItemStableId {
        var itemPositionStable: Int = 0
        var oddListNesting: Map<Int, List<Odd>>? = null

        override fun getItemId(): Long = recyclerViewItemId

        /**
         * Returns the span the odd at itemPosition takes. Only the last odd can widen, to fill the
         * leftover cells of its row.
         */
        fun getSpanSizeLookup(itemPosition: Int): Int {
            val lastItem = (oddList?.size ?: 0) - 1 == itemPosition
            val oddSize = oddList?.size ?: 0
            return when (recyclerViewLayoutStyle) {
                // With three per row, the last odd spans 3 when it sits alone and 2 when it
                // follows one other. For 7 odds, 7 % 3 = 1, so index 6 spans 3. For 5 odds, 5 % 3
                // = 2, so index 4 spans 2 after index 3 spans 1.
                RecyclerViewLayoutStyle.THREE_COLUMNS_UD, RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> {
                    if (lastItem){
                        when (oddSize % 3) {
                            1 -> {3}
                            2 -> 2

                            else -> 1
                        }
                    }else{
                        1
                    }
                }

                // These styles give every odd a span of 1, and the last one never widens.
                RecyclerViewLayoutStyle.FOUR_COLUMNS_UD,
                RecyclerViewLayoutStyle.SINGLE_COLUMN -> 1

                else -> {
                    // Other styles widen the last odd to 2 when the count is odd: 5 odds make
                    // index 4 span 2, while 4 odds keep every span at 1. A null oddList counts as
                    // size 0, so only position -1 would be treated as last.
                    if (lastItem) {
                        if (oddSize % 2 == 0) 1 else 2
                    } else {
                        1
                    }
                }
            }
        }

        /**
         * Locked when status is anything but "0", or when there are no odds; a null oddList counts
         * as empty.
         */
        fun locked(): Boolean = status != "0" || oddList.isNullOrEmpty()
    }

    /**
     * A column header for a handicap row; id holds a side key such as "Home", "Away" or "Tie", and
     * sort ranks the home side 1, the middle 2 and the away side 3.
     */
    data class Title(
        val id: String,
        var name: String,
        val showTeamLogo: Boolean = false,
        var homeTeamLogoUrl: String? = null,
        var awayTeamLogoUrl: String? = null,
        var sort: Int,
    ) : Serializable {
        companion object {
            // Derives the winning side from a score text such as "2-1"
            private fun parseNaToWinner(
                na: String?,
                homeTeamName: String,
                awayTeamName: String,
            ): Pair<String, String> {
                // Blank or null text yields an empty pair, which the caller stores as id and name.
                if (na.isNullOrBlank()) return Pair("", "")
                // Text starting with either prefix is treated as a tie before any score parsing.
                if (na.startsWith("和局") || na.startsWith("其他")) {
                    return Pair("Tie", "和局")
                }
                // Exactly one dash is required. "2-1" gives Home and " 1 - 1 " trims to a Tie.
                // "3-1-0" or a negative score such as "-1-2" splits into three parts and gives an
                // empty pair.
                val parts = na.split("-")
                if (parts.size != 2) return Pair("", "")


                val homeScore = parts[0].trim().toIntOrNull()
                val awayScore = parts[1].trim().toIntOrNull()

                // Non-numeric sides such as "a-1" also give an empty pair.
                if (homeScore == null || awayScore == null) return Pair("", "")


                return when {
                    homeScore > awayScore -> Pair("Home", homeTeamName)
                    homeScore < awayScore -> Pair("Away", awayTeamName)
                    else -> Pair("Tie", "和局")
                }
            }

            /**
             * Matching the home team name or "大" gives Home with sort 1, and matching the away
             * team name or "小" gives Away with sort 3. Anything else gets Tie with sort 2.
             * showTeamLogo is true only when the name equals one of the team names.
             */
            fun createTile(
                name: String,
                source: EventUiModel,
            ): Title {

                return Title(
                    when (name) {
                        // The branches are checked in order, so a name equal to both team names
                        // resolves to Home.
                        source.homeTeamName, "大" -> "Home"
                        source.awayTeamName, "小" -> "Away"
                        else -> "Tie"
                    },
                    name,
                    source.homeTeamName == name || source.awayTeamName == name,
                    source.homeTeamLogo,
                    source.awayTeamLogo,
                    when (name) {
                        source.homeTeamName, "大" -> 1
                        source.awayTeamName, "小" -> 3
                        else -> 2
                    }
                )
            }

            /**
             * Maps a BTi side string to a display title. Unknown types get an empty title, which
             * falls to sort 2 with no team logo. For "Over", the title "大" yields sort 1.
             */
            fun createTileByBTi(
                type: String,
                source: EventUiModel,
            ): Title {
                val title = when (type) {
                    "Home" -> source.homeTeamName
                    "Away" -> source.awayTeamName
                    "Tie" -> "和局"
                    "Exactly" -> "正好"

                    "Over" -> "大"
                    "Under" -> "小"
                    else -> ""
                }
                return Title(
                    type,
                    title,
                    source.homeTeamName == title || source.awayTeamName == title,
                    source.homeTeamLogo,
                    source.awayTeamLogo,
                    when (title) {
                        source.homeTeamName, "大" -> 1
                        source.awayTeamName, "小" -> 3
                        else -> 2
                    }
                )
            }

            /**
             * Maps an FB selection type code to an id and label, then derives logo and sort from
             * the label as createTile does. It also ranks labels that start with "大 " or "小 "
             * followed by a line.
             */
            fun createTileByFB(
                type: Int,
                source: EventUiModel,
                handicap: EventsAndMarketsResponse.Record.Mg.MK,
                selection: EventsAndMarketsResponse.Record.Mg.MK.Op
            ): Title {
                // The branches are tested top to bottom, so the first range that contains a code
                // decides its side.
                val (rightType, rightNameTag) = when {
                    type == 1 || type == 110 || type == 120 || type == 121 || type in 130..132 || type in 140..143 ||
                            type in 150..154 || type in 160..165 || type in 170..176 || type in 180..187 ||
                            type in 190..198 || type in 350..355 || type == 362 || type == 604 || type in 607..609 ||
                            type == 616 || type in 624..625 || type in 627..630 || type == 633 || type in 637..644 ||
                            type == 71 || type == 73 || type == 75 || type == 23 || type == 24 || type == 17 ||
                            type == 18 || type in 63..65 -> {
                        Pair("Home", source.homeTeamName)
                    }

                    type == 2 || type in 101..109 || type in 112..119 || type in 123..129 || type in 134..139 ||
                            type in 145..149 || type in 156..159 || type in 167..169 || type == 178 || type == 179 ||
                            type == 189 || type in 356..361 || type == 363 || type in 601..603 || type == 606 ||
                            type in 611..613 || type == 615 || type in 617..623 || type == 614 || type == 626 ||
                            type == 632 || type == 635 || type == 636 || type == 72 || type == 74 || type == 76 ||
                            type == 25 || type == 26 || type == 19 || type == 20 || type in 66..68 -> {
                        Pair("Away", source.awayTeamName)
                    }

                    type == 3 || type == 100 || type == 111 || type == 122 || type == 133 || type == 144 ||
                            type == 155 || type == 166 || type == 177 || type == 188 || type == 199 ||
                            type == 277 || type == 364 || type == 600 || type == 605 || type == 610 ||
                            type == 631 || type == 634 || type == 645 || type == 69 || type == 70 || type == 222 ||
                            type == 244 || type == 27 || type == 28 || type == 21 || type == 22 -> {
                        Pair("Tie", "和局")
                    }

                    // Codes 77 and 79 append handicap.li to the label. If li were 2.5, type 77
                    // would give ("Over", "大 2.5"), which sorts as 1 through the prefix check.
                    // Code 4 keeps the plain label.
                    type == 4 || type in 77..80 -> {
                        val name = when (type) {
                            77, 79 -> "大 " + handicap.li
                            78, 80 -> "小 " + handicap.li

                            else -> "大"
                        }
                        // Only 78 and 80 become Under here; 4, 77 and 79 are Over.
                        Pair(if (type == 78 || type == 80) "Under" else "Over", name)
                    }

                    // These codes take the header from the selection's score text, as parsed by
                    // parseNaToWinner.
                    type == 8 || type == 388 -> {
                        parseNaToWinner(selection.na, source.homeTeamName, source.awayTeamName)
                    }

                    // Codes not matched by any branch fall through to an empty id and label, which
                    // sorts as 2.
                    type == 5 -> Pair("Under", "小")
                    type == 15 -> Pair("Exactly", "精确")
                    type == 16 -> Pair("None", "无")
                    type == 55 -> Pair("None", "平局")
                    type == 87 -> Pair("None", "无进球")
                    else -> Pair("", "")
                }

                return Title(
                    rightType,
                    rightNameTag,
                    source.homeTeamName == rightNameTag || source.awayTeamName == rightNameTag,
                    source.homeTeamLogo,
                    source.awayTeamLogo,
                    when {
                        rightNameTag == source.homeTeamName || rightNameTag == "大" ||
                                rightNameTag.startsWith("大 ") -> 1

                        rightNameTag == source.awayTeamName || rightNameTag == "小" ||
                                rightNameTag.startsWith("小 ") -> 3

                        else -> 2
                    }
                )
            }

        }

        /**
         * Equality ignores the logo, url and sort fields, so two titles with the same id and name
         * are equal even if their sort differs. hashCode uses the same two fields to stay
         * consistent in sets and maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as Title
            if (id != other.id) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }
    }

    /**
     * One selectable price. Provider-specific placement data lives in platform, and the observable
     * flags below drive the locked and animated views.
     */
    data class Odd(
        var platform: Platform,
        var betRequestPayload: String = "",
        var recyclerViewItemId: Long,
        var key: String,
        var handicapId: String,
        var level: String,
        var titleId: String?,
        var betTypeName: String,
        var betTypeId: Int,
        var betOn: String,
        private val betOnFilterTeamName: String = "",
        var betTeam: String,
        var homeTeamScore: String?,
        var awayTeamScore: String?,
        var homeTeamName: String,
        var awayTeamName: String,
        var handicap: String?,
        var handicapValue: String?,
        var oddId: String,
        var odd: String,
        var displayOdd: String, //展示赔率
        var leagueId: String,
        var eventId: String,
        var canComboSelection: Boolean,
        var oddsStatus: OddsChangeStatus = OddsChangeStatus.NORMAL,
        val recyclerViewLayoutStyle: RecyclerViewLayoutStyle,
        var fromNetwork: Boolean,
        override var itemPosition: Int = -1,
    ) : Serializable, ItemPosition, ItemStableId {

        override fun getItemId(): Long = recyclerViewItemId

        var placeHolder = false
        var itemPositionStable: Int = 0

        /**
         * Evaluated once when the Odd is built, from the constructor values of odd and oddId.
         * Changing odd later does not refresh it unless the flag is set again.
         */
        val showLockedView = ObservableBoolean(locked() || oddIdIsNull())
        val showLottieWhenOddChanged = ObservableBoolean(false)

        /**
         * Exposes the private filter name with surrounding whitespace removed.
         */
        fun getBetOnFilterTeamName(): String = betOnFilterTeamName.trim()

        /**
         * Holds the provider-specific part of an odd. Every slot defaults to null, and each helper
         * reads the slot for its own provider.
         */
        data class Platform(
            val im: IM? = null,
            val ob: OB? = null,
            val fb: FB? = null,
            val bti: BTI? = null,
        ) : Serializable {
            data class IM(
                var eid: Int,
                var marketLevel: Int,
                var mlid: Long,
                var pid: Int,
                var btsid: Int,
                var egtid: Int,
                var egid: Int,
                var spf: String?,
                var md: Number,
                var ortid: Number = 0,
                var refid: Number,
                var wsid: Long,
                var sid: Number,
                var isFullTime: Boolean = false,
                var isSubHandicap: Boolean,
                var isEuOddType: Boolean,

                ) : Serializable {
                fun createBetInfoRequestWssModel(
                    uiModel: EventUiModel,
                    odd: Odd,
                    oddType: Int,
                    bhk: String = "",
                ): ImBetInfoRequest.WssModel {
                    val imPlatformSnapShot = odd.platform.im!!

                    // Bet type 1 joins team and bet-on text with a space, and type 2 uses betOn.
                    // Types 3 and 4 use betTeam, and all other types use betOn.
                    val betOnSummary = when (odd.betTypeId) {
                        1 -> "${odd.betTeam} ${odd.betOn}"
                        2, 3, 4 -> if (odd.betTypeId == 2 || odd.betTypeId == 1) odd.betOn else odd.betTeam
                        else -> odd.betOn
                    }
                    return ImBetInfoRequest.WssModel(
                        spid = uiModel.sportId,
                        m = uiModel.marketType,
                        eid = imPlatformSnapShot.eid,
                        btid = odd.betTypeId,
                        pid = imPlatformSnapShot.pid,
                        otid = oddType,
                        mlid = imPlatformSnapShot.mlid,
                        refid = imPlatformSnapShot.refid,
                        wsid = imPlatformSnapShot.wsid,
                        btsid = imPlatformSnapShot.btsid,
                        o = odd.odd.toDouble(),
                        spf = imPlatformSnapShot.spf,
                        md = imPlatformSnapShot.md,
                        ortid = imPlatformSnapShot.ortid,
                        sid = imPlatformSnapShot.sid,
                        h = odd.handicap,
                        betTypeName = odd.betTypeName,
                        betOn = betOnSummary,
                        betTeam = odd.betTeam,
                        leagueName = uiModel.leagueName,
                        homeTeamName = uiModel.homeTeamName,
                        awayTeamName = uiModel.awayTeamName,
                        bhk = bhk,
                        key = odd.key,
                        subHandicap = imPlatformSnapShot.isSubHandicap,
                        canComboSelection = odd.canComboSelection,
                        oddsStatus = odd.oddsStatus,
                    )
                }
            }

            data class OB(
                var betInfo: ObBetInfoRequest.Bet.Info,
                var orderMaxBetMoney: ObBetInfoRequest.BetSelection.OrderMaxBetMoney,
                var vr: VR? = null,
            ) : Serializable {
                /**
                 * Serialization of both request parts is handed to BetPayloadSerializer.
                 */
                fun toBetRequestPayload(): String = BetPayloadSerializer.serializeOB(betInfo, orderMaxBetMoney)

                data class VR(
                    var teamId: String? = null,
                ) : Serializable
            }

            data class FB(
                val matchInfo: FbBetInfoRequest.Request.MatchInfo,
                val marketId: Int,
                val matchId: Int,
                val type: Int,
            ) : Serializable {
                /**
                 * Pairs the stored matchInfo with a market selector built from marketId, matchId
                 * and type.
                 */
                fun createBetInfo() = FbBetInfoRequest.BetInfo(
                    this.matchInfo,
                    FbBetInfoRequest.Request.BetMatchMarket(
                        marketId,
                        matchId,
                        type
                    )
                )

                fun toBetRequestPayload(): String =
                    BetPayloadSerializer.serializeFB(matchInfo, marketId, matchId, type)
            }

            data class BTI(
                val marketType: Int,
                val leagueName: String,
            ) : Serializable {
                /**
                 * Reads the bti part from the passed odd, not from the receiver. A missing part
                 * gives an empty league name and market type 0, and missing scores are sent as
                 * "0".
                 */
                fun createBetInfo(odd: Odd): BetInfoRequest.BetInfo {
                    val bti = odd.platform.bti
                    return BetInfoRequest.BetInfo(
                        BetInfoRequest.Request.Selection(odd.oddId),
                        BetInfoRequest.Request.MatchInfo(
                            odd.odd,
                            odd.displayOdd,
                            odd.oddId,
                            odd.betTypeId,
                            odd.betTypeName,
                            bti?.leagueName ?: "",
                            odd.eventId,
                            odd.homeTeamName,
                            odd.awayTeamName,
                            odd.betOn,
                            odd.betTeam,
                            odd.homeTeamScore ?: "0",
                            odd.awayTeamScore ?: "0",
                            MarketType.BTI.getMarketTypeName(bti?.marketType ?: 0),
                        )
                    )
                }
            }
        }

        /**
         * Only key, leagueId and eventId decide equality, so an odd whose price or status changed
         * still equals its older copy. hashCode mixes the same three fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as Odd
            if (this.key != other.key || this.leagueId != other.leagueId || this.eventId != other.eventId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + leagueId.hashCode()
            result = 31 * result + eventId.hashCode()
            return result
        }

        fun locked(): Boolean = odd.isEmpty() || odd.toDouble() <= 0.0

        fun oddIdIsNull(): Boolean = oddId.isEmpty()

        /**
         * Gives an empty string for a locked odd and the raw odd text otherwise: "1.95" stays
         * "1.95", while "0" becomes "".
         */
        val oddCheckStatus get() = if (locked()) "" else this.odd
    }
}
