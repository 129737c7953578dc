/*
 * Holds a match response as a Serializable data class on top of OBCommonMatch, with helpers that
 * turn its raw string and integer codes into typed state such as counts, flags, category checks,
 * sport id and countdown text. The nested Hp, Hl and Ol classes nest in that order: an Hp carries
 * Hl entries, and each Hl carries Ol selections whose odds arrive as scaled Long values.
 * Hp.getMainBetItemList takes the first Hl and calls createOBBetInfoRequest once per Ol, so each
 * resulting BetItem holds a platform payload built from the same selection.
 * buildOBPlatformForChampionsLeague builds a similar payload from the match's own fields and fixes
 * the match type to 3.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.SportTimePartUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import kotlin.math.roundToInt

data class OBMatch(
    val cmec: String?,
    val frman: List<String>? = emptyList(),
    val frmhn: List<String>? = emptyList(),
    val lurl: String?,
    val maid: String?,
    val malu: List<String>? = emptyList(),
    val malut: String?,
    val man: String?,
    val mcg: Int,// 1: live, 2: coming soon, 3: today, 4: early
    val mdsc: Any?,
    val mess: Int,
    val mf: Boolean,
    val tf: Boolean,
    val med: String?,
    val seoy: String?,
    val onTn: String?,
    val mhid: String?,
    val mhlu: List<String>? = emptyList(),
    val mhlut: String?,
    val mhn: String?,
    val mbhn: String?,
    val mbkkn: String?,
    val mbcn: String?,
    val mbolp: String?,
    val mbtlp: String?,
    val mbthlp: String?,
    val mle: Int,
    val mlet: String?,
    val mng: Int,
    val mst: String?,
    val mvs: Int,
    val operationHotSort: Int,
    val operationHotSortTop: Int,
    val operationSort: Int,
    val operationTournamentSort: Int,
    val seid: String?,
    val th: Int,
    val tnjc: String?,
    val cos15Minutes: Boolean,
    val cosBall: Boolean,
    val cosCorner: Boolean,
    val cosOutright: Boolean,
    val cosOvertime: Boolean,
    val cosPenalty: Boolean,
    val cosPromotion: Boolean,
    val cosPunish: Boolean,
    val hpsCorner: List<Any>?,
    val hpsOvertime: List<Any>?,
    val hpsPenalty: List<Any>?,
    val hpsPromotion: List<Any>?,
    val hpsPunish: List<Any>?,
    val betAmount: String?,
    val highLight: Int?,
    val hpsAdd: List<Any>?,
    val manualWeight: Int?,
    val mbmty: Int?,
    val mcid: String?,
    val mearlys: Int?,
    val mgif: String?,
    val mprmc: String?,
    val mrmc: String?,
    val mstst: String?,
    val mststi: String?,
    val mststr: String?,
    val mststs: Int?,
    val operationNotopSort: Int?,
    val plnum: String?,
    val regionIdSort: Int?,
) : OBCommonMatch(), Serializable {

    fun outsCountState(): Int {
        // A missing or non-numeric mbcn yields 0, and out-of-range values are clamped, so "5"
        // becomes 3 and "-1" becomes 0.
        return mbcn?.toIntOrNull()?.coerceIn(0, 3) ?: 0
    }

    fun basesState(): List<Boolean> {
        // Each flag is true only when its field is exactly "1"; null, "0" or any other text gives
        // false, and the list order is mbolp, mbtlp, mbthlp.
        return listOf(mbolp == "1", mbtlp == "1", mbthlp == "1")
    }

    fun ballsCountState(): List<Int> {
        // Balls are clamped to 0..4 and strikes to 0..3, with unparseable values falling back to
        // 0; for example mbkkn "7" and mbhn null give [4, 0].
        val balls = mbkkn?.toIntOrNull()?.coerceIn(0, 4) ?: 0
        val strikes = mbhn?.toIntOrNull()?.coerceIn(0, 3) ?: 0
        return listOf(balls, strikes)
    }

    fun early(): Boolean {
        return this.mcg == 4
    }

    fun live(): Boolean {
        return this.mcg == 1
    }

    fun comingSoon(): Boolean {
        return this.mcg == 2
    }

    fun today(): Boolean {
        return this.mcg == 3
    }

    fun timeOut(): Boolean {
        // True only when mess is exactly 0; any other value means not timed out.
        return this.mess == 0
    }

    data class Hp(
        val hl: List<Hl>? = emptyList(),
        val ol: List<Ol>? = emptyList(),
        val hmm: Int,
        val hpid: String,
        val hpn: String,
        val hpnb: String,
        val hpon: Int,
        val hpt: Int,
        val hids: Int,              // 1: can be combined into a parlay
        val hshow: String,
        val hsw: String,
        val mid: String?,
        val hton: Int?,
        val hid: String?,
        val hps: String?,
        val hpono: Int?,
        val hs: Int?,               // 0: open, 1: suspended
        val hmt: Int?,
        val hn: Int?,
        val hmed: String?,
        val hmgt: String?,
        val topKey: String?,
        val chpid: String?,
        val hlid: String?,
        val title: List<Any>? = emptyList(),
    ) : Serializable {
        fun suspended(): Boolean {
            // A null hs counts as not suspended here, while locked() below treats the same null as
            // locked.
            return hs != null && hs == 1
        }

        fun locked(): Boolean {
            // Locked whenever there are no Ol entries or hs is anything but 0, so a null hs or a
            // suspended hs of 1 both lock the entry.
            return this.ol.isNullOrEmpty() || hs != 0
        }

        fun canComboSelection(): Boolean {
            return hids == 1
        }

        fun getMainBetItemList(
            target: OBCommonMatch, isHKOddsType: Boolean, userId: String?,
        ): List<BetItem> {
            val list = mutableListOf<BetItem>()
            // Only the first Hl is used, and the lambda name hp refers to that Hl, so hp.hv, hp.hn
            // and hp.locked() come from the Hl rather than from this Hp.
            hl?.firstOrNull()?.let { hp ->
                hp.ol?.forEach { ol ->
                    val espTeamName = if (!ol.ots.isNullOrEmpty()) {
                        // Any non-empty ots other than "T1" resolves to the away team name.
                        if (ol.ots == "T1") target.homeTeamName else target.awayTeamName
                    } else {
                        ol.on
                    }
                    // odds are transmitted scaled by 100000
                    val odds = BigDecimalUtils.div(ol.ov.toDouble(), 100000.0)
                    // With ov 185000 the decimal odds are 1.85; when isHKOddsType is set, 1 is
                    // subtracted, giving "0.85" after two-digit formatting.
                    val betOdd = odds
                        .let { if (isHKOddsType) it - 1 else it }
                        .let { it.toStringWithTwoDigits() }
                    val betOn = ol.getBetOn(hpn)
                    // Remaps the match's market type for the BetItem: 1 becomes 2, 3 or 4 become
                    // 1, 900 becomes 4, 100 becomes 3, and anything else passes through unchanged,
                    // the same table createOBBetInfoRequest applies.
                    val marketType = when (target.marketType) {
                        1 -> {
                            2
                        }

                        3, 4 -> {
                            1
                        }

                        900 -> {
                            4
                        }

                        100 -> {
                            3
                        }

                        else -> {
                            target.marketType
                        }
                    }
                    val betItemId =
                        "${mid ?: target.eventId}_${hpid}_${hpn}_${ol.ot}_${hp.hn?.toInt()}"
                    // hpid.toInt() throws if hpid is not numeric, and odd and displayOdd stay null
                    // when the Hl is locked or the unscaled odds are zero or negative.
                    BetItem(
                        key = betItemId,
                        platform = createOBBetInfoRequest(
                            target,
                            ol,
                            hp,
                            target.marketType,
                            target.homeTeamName,
                            target.awayTeamName,
                            userId
                        ),
                        eventId = mid ?: target.eventId,
                        betTypeId = hpid.toInt(),
                        betTypeName = hpn,
                        marketType = marketType,
                        betOn = betOn,
                        betTeam = espTeamName,
                        oddId = ol.oid,
                        subHandicap = false,
                        canComboSelection = canComboSelection(),
                        handicap = hp.hv,
                        handicapOriginal = hp.hv,
                        odd = if (hp.locked() || odds <= 0.0) null else betOdd,
                        displayOdd = if (hp.locked() || odds <= 0.0) null else betOdd,
                        fromNetwork = target.fromNetwork,
                        oddsStatus = OddsChangeStatus.NORMAL,
                    ).let {
                        // The payload is set after construction because it is derived from the
                        // platform object just passed to the constructor.
                        it.betRequestPayload = it.platform.ob?.toBetRequestPayload().orEmpty()
                        list.add(it)
                    }
                }
            }
            return list
        }

        fun createOBBetInfoRequest(
            target: OBCommonMatch,
            ol: Ol,
            hl: Hl,
            marketType: Int,
            homeTeamName: String,
            awayTeamName: String,
            userId: String?
        ): BetItem.Platform {
            // Unlike the displayed odds, this value never subtracts 1 for HK format, so the order
            // request always carries decimal odds.
            val betSelectionOdd =
                BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits()
            // Uses the team-name form of the bet label, not the short labels from getBetOn.
            val betOn = ol.getBetOnForBetInfo(target, hpn)
            val placeOddsFormat = when (marketType) {
                1 -> 2
                100 -> 3
                900 -> 4
                3, 4 -> 1
                else -> marketType
            }
            val espTeamName = if (!ol.ots.isNullOrEmpty()) {
                if (ol.ots == "T1") homeTeamName else awayTeamName
            } else ol.on
            val curScore = target.currentScores
            val obBetInfoRequest = BetInfoRequest.Bet.Info(
                sportId = target.csid,
                matchInfoId = target.mid.orEmpty(),
                marketId = hl.hid,
                oddsId = ol.oid,
                chpid = chpid,
                hasHandicapValue = true,
                oddsType = ol.ot,
                playId = hpid,
                placeNum = hn?.toDouble()?.roundToInt(),
                matchType = placeOddsFormat,
                supportHKhandicap = hsw.startsWith("1"),
                canComboSelection = canComboSelection()
            )
            val obOrderMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                ol.cds,
                hl.hid,
                target.mid.orEmpty(),
                target.mmp.orEmpty(),
                placeOddsFormat,
                betSelectionOdd,
                Math.round(betSelectionOdd.toDouble() * 100000.0),
                ol.oid,
                betOn,
                this.hpid,
                hpn,
                homeTeamName,
                awayTeamName,
                espTeamName,
                ol.on,
                true,
                curScore?.get(0).orEmpty(),
                curScore?.get(1).orEmpty(),
                null,
                ol.ot,
                null,
                "1",
                target.csid,
                target.tid,
                target.tlev ?: 0,
                target.tn,
                userId,
            )
            return BetItem.Platform(
                ob = BetItem.Platform.OB(
                    betInfo = obBetInfoRequest,
                    orderMaxBetMoney = obOrderMaxBetMoney
                )

            )
        }
    }


    data class Ol(
        val oddSort: Int,
        val cds: String,
        val obv: Long,
        val ov: Long,
        val oid: String,
        val on: String,
        val os: Int,
        val ot: String,
        val otd: Any,
        val ots: String?,
        val ott: String?,
        val otv: String?,
        val onb: String?,
        val onbl: String?,
    ) : Serializable {

        /**
         * Only os 1 allows betting; os 2 is locked, os 3 is suspended, and any other code
         * satisfies none of the three checks.
         */
        fun canPlaceBet(): Boolean {
            return os == 1
        }

        fun suspended(): Boolean {
            return os == 3
        }

        fun locked(): Boolean {
            return os == 2
        }

        fun getOdd(isHKOddsType: Boolean): String {
            // Same conversion as the main list: ov is divided by 100000, 1 is subtracted for HK
            // format, and the result is formatted to two digits.
            return BigDecimalUtils.div(ov.toDouble(), 100000.0)
                .let { if (isHKOddsType) it - 1 else it }
                .let { it.toStringWithTwoDigits() }
        }

        fun getBetOn(hpn: String): String {
            // For hpn starting with any of the first four listed prefixes, the label is a side
            // marker chosen by ots followed by on; for the fifth prefix, an empty ots gives the
            // draw label and otherwise the side chosen by ots; all other markets use on unchanged.
            return when {
                hpn.startsWith("让分") || hpn.startsWith("让球") || hpn.startsWith("让盘") || hpn.startsWith(
                    "让局"
                ) -> {
                    (if (this.ots == "T1") "主 " else "客 ") + this.on
                }

                hpn.startsWith("独赢") -> {
                    if (ots.isNullOrEmpty()) "和局" else if (ots == "T1") "主胜" else "客胜"
                }

                else -> {
                    this.on
                }
            }
        }

        fun getBetOnForBetInfo(
            target: OBCommonMatch,
            hpn: String,
        ): String {
            // Follows the same prefix rules as getBetOn but puts the real home or away team name
            // in place of the short side labels, separated from on by a space.
            return when {
                hpn.startsWith("让分") || hpn.startsWith("让球") || hpn.startsWith("让盘") || hpn.startsWith(
                    "让局"
                ) -> {
                    (if (this.ots == "T1") target.homeTeamName else target.awayTeamName) + " " + this.on
                }

                hpn.startsWith("独赢") -> {
                    if (ots.isNullOrEmpty()) "和局" else if (ots == "T1") target.homeTeamName else target.awayTeamName
                }

                else -> {
                    this.on
                }
            }
        }
    }


    data class Hl(
        val hid: String,
        val hmt: Number,
        val hon: String?,
        val hn: Number?,
        val hs: Number,
        val hv: String?,
        val ol: List<Ol>? = emptyList(),
    ) : Serializable {
        fun suspended(): Boolean {
            // hs is rounded before the comparison, so 1.4 counts as suspended and 1.6 does not.
            return hs.toDouble().roundToInt() == 1
        }

        fun locked(): Boolean {
            // Any positive hs locks the line, not only 1, and an empty or null Ol list also locks
            // it.
            return this.ol.isNullOrEmpty() || hs.toDouble() > 0.0
        }
    }

    // hp.hid must be non-null, since the non-null assertion throws otherwise; the odds string
    // passed in is used both as is and rescaled by 100000.
    fun buildOBPlatformForChampionsLeague(
        hp: Hp,
        ol: Ol,
        betOdd: String,
        userId: String?
    ): BetItem.Platform.OB {
        return BetItem.Platform.OB(
            betInfo = BetInfoRequest.Bet.Info(
                sportId = sportId.toString(),
                matchInfoId = eventId,
                marketId = hp.hid!!,
                oddsId = ol.oid,
                chpid = hp.chpid,
                oddsType = ol.ot,
                playId = hp.hpid,
                placeNum = hp.hn,
                matchType = 3,
                supportHKhandicap = hp.hsw.startsWith("1"),
                canComboSelection = false
            ),
            orderMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                ol.cds,
                hp.hid,
                mid.orEmpty(),
                "0",
                3,
                betOdd,
                Math.round(betOdd.toDouble() * 100000),
                ol.oid,
                ol.otv?.takeUnless { it.isBlank() } ?: ol.on,
                hp.hpid,
                hp.hps ?: hp.hpn.trim(),
                homeTeamName,
                awayTeamName,
                ol.on,
                ol.on,
                false,
                homeTeamScore,
                awayTeamScore,
                seoy,
                ol.ot,
                "",
                "1",
                sportId.toString(),
                tid,
                tlev ?: 0,
                onTn ?: tn,
                userId,
            ),
        )
    }

    fun sportId(): Int {
        // An empty csid gives 0, but any other non-numeric csid makes toInt throw
        // NumberFormatException.
        if (csid.isEmpty()) return 0
        return csid.toInt()
    }

    fun timePart(): String {
        // Delegates to SportTimePartUtils with the numeric sport id and the mmp code.
        return SportTimePartUtils.obTimePart(sportId(), mmp)
    }

    fun defaultCountdownShowing(): String {
        // Only sport id 2 can show "00:00", and only when mmp is not one of the listed codes; a
        // null mmp also falls into else and gives "00:00".
        if (sportId() == 2) {
            val mmpVal = mmp
            return when (mmpVal) {
                "0",
                "1",
                "2",
                "31",
                "32",
                "40",
                "61",
                "80",
                "90",
                "100",
                "110",
                "301",
                "302",
                "303",
                "304", "999"
                    -> ""

                else -> "00:00"
            }

        } else {
            return ""
        }
    }

    fun stoppageTimeMinutes(): Int {
        // Minutes are read only when mststs is 1; negative values are raised to 0 and unparseable
        // or missing mststi gives 0.
        if (this.mststs == 1) {
            return mststi?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        } else {
            return 0
        }
    }
}
