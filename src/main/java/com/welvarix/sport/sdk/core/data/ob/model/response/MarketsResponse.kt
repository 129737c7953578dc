/*
 * Holds one sports event as delivered in a response, and turns its raw short-named fields into
 * values ready for display and for bet requests. Accessor methods parse strings into numbers,
 * times and logo URLs, with fallbacks for empty or null fields. Score and baseball-state helpers
 * read the msc score entries and the count fields, clamping or defaulting bad values instead of
 * failing. buildOBPlatform combines this event with a chosen market, hl and ol into the platform
 * object used when placing a bet.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.SportTimePartUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import timber.log.Timber
import java.io.Serializable

/**
 * Only the constructor fields take part in the data class equals, hashCode, copy and toString; the
 * two vars in the body are left out and start as null until set afterwards.
 */
data class MarketsResponse(
    val cds: String?,
    val cmec: String?,
    val csid: String,
    val csna: String,
    val tid: String,
    val tn: String,
    val tlev: Int,
    val mhid: String,
    val mhn: String,
    val maid: String,
    val man: String,
    val lurl: String?,
    val frman: List<String>?,
    val frmhn: List<String>?,
    val malu: List<String>?,
    val malut: String?,
    val mcg: Int,
    val mdsc: Any?,
    val mess: Int?,
    val mf: Boolean,
    val mgt: String,
    val mhlu: List<String>?,
    val mhlut: String?,
    val mhs: Int,
    val mid: String,
    val mle: Int?,
    val mlet: String?,
    val mms: Int,
    val mng: Int?,
    val mp: Int?,
    val mst: String?,
    val mvs: Int,
    val seid: String?,
    val srid: String?,
    val tnjc: String?,
    val mbhn: String?,
    val mbkkn: String?,
    val mbcn: String?,
    val mbolp: String?,
    val mbtlp: String?,
    val mbthlp: String?,
    val lvs: Int?,
    val mbmty: Int?,
    val mearlys: Int?,
    val mprmc: String?,
    val mrmc: String?,
    val mstst: String?,
    val mststi: String?,
    val mststr: String?,
    val mststs: Int?,
) : BaseEventsAndMarketsModel(), Serializable {
    var allMarkets: List<MarketsByCategoryIdResponse>? = null
    //按盘口分类
    var categoryList: List<CategoryListResponse>? = null

    /**
     * Finds the first msc entry containing tag and drops the tag's length from its front before
     * splitting on ":". For example, "S19|3:1" with tag "S19|" gives ["3", "1"]. Anything after a
     * second ":" is ignored, and fewer than two parts gives null.
     */
    private fun getScoresBy(tag: String): List<String>? {
        val scoresListTemp =msc?.firstOrNull { it.contains(tag) }
        scoresListTemp?.let {
            val str = it.substring(tag.length)
            val tempList = str.split(":")
            return if (tempList.size<2)null else listOf(tempList[0], tempList[1])
        }
        return null
    }
    /**
     * Same parsing as getScoresBy, but returns ["0", "0"] when msc is null or empty, when no entry
     * matches, or when the entry has fewer than two parts.
     */
    private fun getScoresNonnullBy(tag: String): List<String> {
        val list =  listOf("0","0")
        val scoresListTemp =msc

        if (scoresListTemp.isNullOrEmpty()){
            return list
        }
        scoresListTemp.firstOrNull { it.contains(tag) }?.let {
            val str = it.substring(tag.length)
            val tempList = str.split(":")
            return if (tempList.size<2)list else listOf(tempList[0], tempList[1])
        }
        return list
    }


    fun eventId(): String {
        return mid
    }

    fun sportId(): Int {
        // An empty csid maps to 0, but any other non-numeric csid makes toInt throw.
        return if (csid.isEmpty()) 0 else csid.toInt()
    }

    fun sportName(): String {
        return csna
    }

    fun leagueId(): String {
        return tid
    }

    fun leagueName(): String {
        return tn
    }

    //是否是电竞赛事
    fun isEsSport(): Boolean {
        return leagueName().startsWith("电竞")
    }

    fun leagueLogo(): String {
        return lurl ?: ""
    }

    fun homeTeamId(): String {
        return mhid
    }

    fun homeTeamName(): String {
        return mhn
    }

    fun homeTeamLogo(): String {
        // Prefers the first mhlu entry, then mhlut, then an empty string.
        return if (mhlu.isNullOrEmpty())
            mhlut ?: ""
        else
            mhlu[0]
    }

    fun awayTeamId(): String {
        return maid
    }

    fun awayTeamName(): String {
        return man
    }

    fun awayTeamLogo(): String {
        // Same fallback order as the home logo: first malu entry, then malut, then "".
        return if (malu.isNullOrEmpty())
            malut ?: ""
        else
            malu[0]
    }

    fun eventDateTime(): String {
        // mgt is read as epoch milliseconds, and a non-numeric mgt throws.
        return mgt.toLong().millisecondsToMMddHHmmTextByCalendar().orEmpty()
    }

    fun liveTime(): String {
        // mst is read as seconds; a null, zero or negative value yields an empty string instead of
        // "00:00".
        val startTime = mst?.toLong() ?:0L
        return if (startTime > 0) startTime.secondsToMMss() else ""
    }

    fun marketType(): Int {
        return mcg
    }

    fun timeOut(): Boolean {
        // A null mess counts as not timed out.
        return mess == 0
    }

    fun canPlaceBet(): Boolean {
        return mhs == 0
    }

    fun timePart(): String {
        // Passes sportId(), mmp, mct, mft and mcg unchanged to SportTimePartUtils, which builds
        // the text.
        return SportTimePartUtils.obTimePart(sportId(), mmp, mct, mft, mcg)
    }

    fun getCurrentJiePanJuScoreParts2():Pair<String,String>?
    {
        try {
            // Chooses which score tag to read: for sport 2 the choice depends on mmp, while sport
            // 5 and all other sports use mct. Unmatched cases use overTimeScores, except sport 2,
            // which gives null for any other mmp.
            val scores = when (sportId) {
                2->{
                    when (mmp) {
                        "13" -> getScoresBy("S19|")
                        "14"->getScoresBy("S20|")
                        "15"-> getScoresBy("S21|")
                        "16"-> getScoresBy("S22|")
                        "40"-> overTimeScores
                        else->null
                    }
                }
                5->{
                    when (mct) {
                        1 -> getScoresBy("S23|")
                        2 -> getScoresBy("S39|")
                        3 -> getScoresBy("S55|")
                        4 -> getScoresBy("S71|")
                        5->getScoresBy("S87|")
                        else->overTimeScores
                    }
                }
                else -> {
                    when (mct) {
                        1 -> getScoresBy("S120|")
                        2 -> getScoresBy("S121|")
                        3 -> getScoresBy("S122|")
                        4 -> getScoresBy("S123|")
                        5->getScoresBy("S124|")
                        6 -> getScoresBy("S125|")
                        7 -> getScoresBy("S126|")
                        8 -> getScoresBy("S127|")
                        9 -> getScoresBy("S128|")
                        10->getScoresBy("S129|")
                        11 -> getScoresBy("S130|")
                        12 -> getScoresBy("S131|")
                        13 -> getScoresBy("S132|")
                        14 -> getScoresBy("S133|")
                        15->getScoresBy("S134|")
                        16 -> getScoresBy("S135|")
                        17 -> getScoresBy("S136|")
                        18 -> getScoresBy("S137|")
                        19->getScoresBy("S138|")
                        20->getScoresBy("S139|")
                        21->getScoresBy("S140|")
                        22->getScoresBy("S141|")
                        23->getScoresBy("S142|")
                        24->getScoresBy("S143|")
                        25->getScoresBy("S144|")
                        26 -> getScoresBy("S145|")
                        27 -> getScoresBy("S146|")
                        28 -> getScoresBy("S147|")
                        29 -> getScoresBy("S148|")
                        30->getScoresBy("S149|")
                        31 -> getScoresBy("S150|")
                        32 -> getScoresBy("S151|")
                        33 -> getScoresBy("S152|")
                        34->getScoresBy("S153|")
                        35->getScoresBy("S154|")
                        36->getScoresBy("S155|")
                        37->getScoresBy("S156|")
                        38->getScoresBy("S157|")
                        39 -> getScoresBy("S158|")
                        40 -> getScoresBy("S159|")
                        else->overTimeScores
                    }
                }
            }
            // A list with fewer than two items throws here, and the catch below turns that into
            // null.
            val homeScore = scores?.get(0) ?: ""
            val awayScore = scores?.get(1) ?: ""
            // Both parts must be non-blank, so a half-filled score is reported as no score at all.
            return if (homeScore.isNotBlank() && awayScore.isNotBlank()) Pair(homeScore, awayScore) else null
        } catch (e: Exception) {
            Timber.e("Failed to . "+e.message)
            e.printStackTrace()
            return null
        }
    }

    fun defaultCountdownShowing(): String {
        val sportCode = csid.toInt()
        // Unlike sportId(), this calls toInt directly, so an empty csid throws here.
        when (sportCode) {
            2 -> {
                val marketPlayType = mmp
                // For sport 2, the listed mmp values show no countdown and every other value,
                // including null, shows "00:00". All other sports show nothing.
                return when (marketPlayType) {
                    "0", "1", "2", "31", "32", "40",
                    "61", "80", "90", "100", "110",
                    "301", "302", "303", "304", "999" -> ""

                    else -> "00:00"
                }
            }

            else -> {
                return ""
            }
        }
    }

    fun ballsCountState(): List<Int> {
        // Balls are clamped to 0..4 and strikes to 0..3. For example, "7" becomes 4, and a null or
        // non-numeric value becomes 0.
        val ballsCount = mbkkn?.toIntOrNull()?.coerceIn(0, 4) ?: 0
        val strikesCount = mbhn?.toIntOrNull()?.coerceIn(0, 3) ?: 0
        val states = listOf(ballsCount, strikesCount)
        return states
    }

    fun outsCountState(): Int {
        return mbcn?.toIntOrNull()?.coerceIn(0, 3) ?: 0
    }

    //true：有
    fun basesState(): List<Boolean> {
        // Each base is occupied only when its field is exactly "1"; the order is mbolp, mbtlp,
        // mbthlp.
        val bases = listOf(
            "1" == mbolp,
            "1" == mbtlp,
            "1" == mbthlp,
        )
        return bases
    }

    fun stoppageTimeMinutes(): Int {
        // The minutes count only when mststs is 1. A negative mststi is raised to 0, and a missing
        // or non-numeric one gives 0.
        if (mststs == 1) {
            return mststi?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        } else
            return 0
    }


    /**
     * Maps marketType to the code the bet-info request expects: 3 or 4 become 1, 1 becomes 2, 100
     * becomes 3, 900 becomes 4, and any other value passes through unchanged.
     */
    fun getMarketTypeForBetInfoRequest(): Int {
        if (marketType == 3 || marketType == 4) {
            return 1
        }
        if(marketType== 1){
            return  2
        }
        if(marketType==100)
            return 3
        if(marketType==900)
           return 4
        return marketType
    }


    fun buildOBPlatform(
        market: MarketsByCategoryIdResponse,
        hl: MarketsByCategoryIdResponse.Hl,
        ol: MarketsByCategoryIdResponse.Ol,
        matchType: Int,
        betOn: String,
        betTeam: String,
        hasHandicapValue: Boolean,
        userId: String?
    ):Market.Odd.Platform.OB{
        // The event supplies the ids, team names, scores and league details; market, hl and ol
        // supply the chosen play and option; the caller supplies matchType, betOn, betTeam and
        // userId.
        return Market.Odd.Platform.OB(
            betInfo =  BetInfoRequest.Bet.Info(
                csid.ifEmpty { "0" },
                mid,
                hl.hid,
                ol.oid,
                market.chpid,
                hasHandicapValue,
                ol.ot,
                market.hpid,
                hl.hn?.toInt(),
                matchType,
                market.hsw.startsWith("1"),
                market.canComboSelection()
            ),
            orderMaxBetMoney = BetInfoRequest.BetSelection.OrderMaxBetMoney(
                dataSource = ol.cds,
                marketId =hl.hid,
                matchId= mid,
                matchProcessId = mmp ?: "",
                matchType = matchType,
                oddsFinally =BigDecimalUtils.div(ol.ov.toDouble(), 100000.0).toStringWithTwoDigits(),
                oddsValue =ol.ov,
                playOptionId = ol.oid,
                betOn = betOn,
                playId = market.hpid,
                betTypeName = market.betTypeName,
                homeTeamName = homeTeamName(),
                awayTeamName =awayTeamName(),
                betTeam = betTeam,
                handicap = ol.on,
                homeTeamScore =homeTeamScore,
                awayTeamScore =awayTeamScore,
                playOptions =ol.ot,
                scoreBenchmark = null,
                seriesType ="1",
                sportId = sportId.toString(),
                tournamentId = tid,
                tournamentLevel = tlev,
                tourname =tn,
                userId = userId
            ),
            vr= Market.Odd.Platform.OB.VR(
                teamId =  ol.teamId
            ),
        )
    }


}
