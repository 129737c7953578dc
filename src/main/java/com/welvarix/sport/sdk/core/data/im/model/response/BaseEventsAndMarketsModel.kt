/*
 * Serializable base model for one event: raw feed fields (eid, rbpid, mls, rss, ei) plus mutable
 * display fields that callers fill in. Bet items flow from getPopularBetType to
 * createBetTypeMapOrEmpty, which filters the mls rows. createBetItems then builds a BetItemKey and
 * picks home, away and draw items, and those items read the ws selections by index. Score helpers
 * branch on sportId and rbpid and read period rows from rss and live points from ei. Set sportId,
 * rbpid, the team names and homeTeamScore/awayTeamScore before calling the builders or score
 * methods, since their output reads these fields.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItemKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import timber.log.Timber

/**
 * Every property is open so subclasses can override it; the constructor values come from the feed,
 * while the vars below are assigned afterwards.
 */
open class BaseEventsAndMarketsModel(
    open val eid: Int = -1, //事件ID

    open val rbpid: String? = null, //当前时段id
    open val egtid: Int = -1,
    open val mls: MutableList<MlsModel>? = mutableListOf(), //盘口 矩阵
    open val rss: List<RssModel>? = emptyList(),
    open val ei: EiModel? = null,
    open val rbt: String? = null
) : Serializable {

    @Transient
    open var eventStatus: EventUiModel.Status? = null

    @Transient
    open var videoStatus: EventUiModel.VideoStatus? = null

    @Transient
    open var animationStatus: EventUiModel.AnimationStatus? = null

    /**
     * These display vars start at 0, false, -1, "" or "0" and stay so until a caller assigns them.
     */
    open var awayTeamLogoId = 0
    open var awayTeamRedCards = 0
    open var awayTeamYellowCards = 0
    open var canComboSelection: Boolean? = null
    open var cornerScore: Pair<String, String>? = null
    open var currentJiePanJuScoreParts: Pair<String, String>? = null
    open var eventGroupId = 0
    open var halfScores: List<String>? = null
    open var hasSubHandicap = false
    open var homeTeamLogoId = 0
    open var homeTeamRedCards = 0
    open var homeTeamYellowCards = 0
    open var isFavourite = false
    open var isLive = false
    open var isN = false
    open var marketType: Int = -1
    /**
     * sportId picks the branch in every score method; the default -1 matches no case, so
     * getCurrentJiePanJuScoreParts1 and getHalfScoresBySportId return null for it.
     */
    open var sportId: Int = -1

    open var sortedId = "0"
    open var leagueName = ""
    open var leagueId = ""
    open var sportName = ""
    open var homeTeamName = ""
    open var awayTeamName = ""
    open var eventDateTime = ""
    open var matchDuration = -1
    /**
     * Copied onto every BetItem built here.
     */
    open var fromNetwork = true
    open var moreBetTypeCount = "0"
    open var liveTime: String? = ""
    open var timePart = ""

    /**
     * getTotalPartScores parses these with toInt, so they must be blank or integer text.
     */
    open var homeTeamScore = ""
    open var awayTeamScore = ""

    /**
     * Builds the away selection from ws index 1, so ws needs at least two entries. The key joins
     * the event id (subEventId when non-zero, else model.eid), btn, si and hdp; for example
     * subEventId 0, eid 123, btn "X", si 2, hdp -0.5 gives "123_X_2_-0.5".
     */
    private fun createAwayBetItem(
        mls: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        model: SelsModel,
        hasHandicap: Boolean = false
    ): BetItem {
        val awayBet = mls.ws?.get(1)
        var selectionName = BetType.IM.getBetTypeSelection(
            awayBet?.si ?: 0,
            betTypeName,
            homeTeamName,
            awayTeamName,
            mls.pi,
            egtid,
            awayBet?.s
        )
        // Handicap labels: bet type 2 becomes "小 " plus the handicap, type 1 appends the handicap
        // to the selection name, and any other type uses the handicap alone; an empty handicap
        // keeps the plain name.
        if (hasHandicap) {
            val awayHandicap = mls.getAwayHandicap()
            if (!awayHandicap.isNullOrEmpty()) {
                selectionName = when (betTypeId) {
                    2 -> "小 $awayHandicap"
                    1 -> "$selectionName $awayHandicap"
                    else -> awayHandicap
                }
            }
        }
        // oddId is force-unwrapped, so a null away odd id throws. A locked market shows odds "0",
        // and a zero hdp is written "0" rather than "0.0".
        return BetItem(
            key = "${
                if (mls.subEventId == 0) model.eid else mls.subEventId
            }_${mls.btn}_${awayBet?.si}_${awayBet?.hdp}",
            platform = BetItem.Platform(
                BetItem.Platform.IM(
                    if (mls.subEventId == 0) eid else mls.subEventId,
                    mls.mi,
                    mls.pi,
                    awayBet?.si ?: 0,
                    awayBet?.s ?: "",
                    model.mdy,
                    egtid,
                    awayBet?.wsi ?: 0L,
                    awayBet?.wsi ?: 0L,
                    awayBet?.si ?: 0,
                    model.ssnid,
                    0
                )
            ),
            eventId = if (mls.subEventId == 0) model.eid.toString() else mls.subEventId.toString(),
            betTypeId = betTypeId,
            betTypeName = betTypeName,
            marketType = model.m,
            betOn = selectionName,
            betTeam = model.atn,
            oddId = mls.getAwayOddId()!!,
            subHandicap = mls.subEventId != 0,
            canComboSelection = model.iop,
            handicap = if (hasHandicap) mls.getAwayHandicap() else "",
            handicapOriginal = if (hasHandicap && awayBet != null) (if (awayBet.hdp == 0.0) "0" else awayBet.hdp.toString()) else "",
            odd = if (mls.locked()) "0" else mls.getAwayOdd(),
            displayOdd = if (mls.locked()) "0" else mls.getAwayOdd(),
            fromNetwork = fromNetwork
        )
    }

    /**
     * Returns a map with one entry, or an empty map. Types 1 and 2 get handicap labels, 4 and 5
     * get plain home/away items, and 3 adds a draw. Any other bet type id matches no branch,
     * returns empty, and the caller skips it.
     */
    private fun createBetItems(
        mls: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        model: SelsModel
    ): HashMap<BetItemKey, List<BetItem>> {
        // The key's first argument is always empty; it is identified by bti, btn, mi, ml and pi.
        val betItemKey = BetItemKey(
            "",
            BetItemKey.Platform(
                BetItemKey.Platform.IM(
                    mls.bti,
                    mls.btn,
                    mls.mi,
                    mls.ml,
                    mls.pi
                )
            )
        )
        val betItemsMap = hashMapOf<BetItemKey, List<BetItem>>()
        when (betTypeId) {
            1, 2 -> {
                val betItems = listOf(
                    createHomeBetItem(mls, betTypeId, betTypeName, model, true),
                    createAwayBetItem(mls, betTypeId, betTypeName, model, true)
                )
                betItemsMap[betItemKey] = betItems
            }

            4, 5 -> {
                val betItems = listOf(
                    createHomeBetItem(mls, betTypeId, betTypeName, model),
                    createAwayBetItem(mls, betTypeId, betTypeName, model)
                )
                betItemsMap[betItemKey] = betItems
            }

            3 -> {
                val homeBet = createHomeBetItem(mls, betTypeId, betTypeName, model)
                val awayBet = createAwayBetItem(mls, betTypeId, betTypeName, model)
                // The draw selection is ws index 2, so type-3 rows need three entries.
                val standOff = mls.ws?.get(2)
                // The draw key and eventId use this model's eid, whereas the home and away keys
                // use model.eid. betOn and betTeam are both the fixed "和局", and no handicap fields
                // are set.
                val drawBet = BetItem(
                    key = "${
                        if (mls.subEventId == 0) eid else mls.subEventId
                    }_${mls.btn}_${standOff?.si}_${standOff?.hdp}",
                    platform = BetItem.Platform(
                        BetItem.Platform.IM(
                            if (mls.subEventId == 0) eid else mls.subEventId,
                            mls.mi,
                            mls.pi,
                            standOff?.si ?: 0,
                            standOff?.s ?: "",
                            model.mdy,
                            egtid,
                            standOff?.wsi ?: 0L,
                            standOff?.wsi ?: 0L,
                            standOff?.si ?: 0,
                            model.ssnid,
                            0
                        )
                    ),
                    eventId = if (mls.subEventId == 0) eid.toString() else mls.subEventId.toString(),
                    betTypeId = betTypeId,
                    betTypeName = betTypeName,
                    marketType = model.m,
                    betOn = "和局",
                    betTeam = "和局",
                    oddId = mls.getNOddId()!!,
                    subHandicap = mls.subEventId != 0,
                    canComboSelection = model.iop,
                    odd = if (mls.locked()) "0" else mls.getNOdd(),
                    displayOdd = if (mls.locked()) "0" else mls.getNOdd(),
                    fromNetwork = fromNetwork
                )
                betItemsMap[betItemKey] = listOf(homeBet, awayBet, drawBet)
            }
        }
        return betItemsMap
    }

    /**
     * Keeps only rows whose bti equals betTypeId and whose ml is 1, writes into the map passed in,
     * and returns that same instance. Full-time rows are keyed by propertyId + btn (prefix "P",
     * btn "B" gives "PB"); others are keyed by btn alone. A repeated key overwrites the value but
     * keeps its first insertion position.
     */
    private fun createBetTypeMapOrEmpty(
        betTypeList: List<MlsModel>,
        betTypeId: Int,
        model: SelsModel,
        propertyId: String,
        betTypeLocalConfigMap: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>
    ): LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>> {

        val betTypeList = betTypeList.filter {
            it.bti == betTypeId && it.ml == 1
        }
        betTypeList.forEach {
            val betItems = createBetItems(
                mls = it, betTypeId = it.bti, betTypeName = it.btn, model = model,
            )
            if (betItems.isNotEmpty()) {
                if (it.isFullTime) {
                    betTypeLocalConfigMap[propertyId + it.btn] = betItems
                } else {
                    betTypeLocalConfigMap[it.btn] = betItems
                }

            }
        }
        return betTypeLocalConfigMap
    }

    /**
     * Mirror of createAwayBetItem using ws index 0, the "大 " prefix for type 2, and the home team
     * name model.htn as betTeam.
     */
    private fun createHomeBetItem(
        mls: MlsModel,
        betTypeId: Int,
        betTypeName: String,
        model: SelsModel,
        hasHandicap: Boolean = false
    ): BetItem {
        val homeBet = mls.ws?.get(0)

        var selectionName = BetType.IM.getBetTypeSelection(
            homeBet?.si ?: 0,
            betTypeName,
            homeTeamName,
            awayTeamName,
            mls.pi,
            egtid,
            homeBet?.s
        )
        if (hasHandicap) {
            val homeHandicap = mls.getHomeHandicap()
            if (!homeHandicap.isNullOrEmpty()) {
                selectionName = when (betTypeId) {
                    2 -> "大 $homeHandicap"
                    1 -> "$selectionName $homeHandicap"
                    else -> homeHandicap
                }
            }
        }
        return BetItem(
            key = "${
                if (mls.subEventId == 0) model.eid else mls.subEventId
            }_${mls.btn}_${homeBet?.si}_${homeBet?.hdp}",
            platform = BetItem.Platform(
                BetItem.Platform.IM(
                    if (mls.subEventId == 0) eid else mls.subEventId,
                    mls.mi,
                    mls.pi,
                    homeBet?.si ?: 0,
                    homeBet?.s ?: "",
                    model.mdy,
                    egtid,
                    homeBet?.wsi ?: 0L,
                    homeBet?.wsi ?: 0L,
                    homeBet?.si ?: 0,
                    model.ssnid,
                    0
                )
            ),
            eventId = if (mls.subEventId == 0) model.eid.toString() else mls.subEventId.toString(),
            betTypeId = betTypeId,
            betTypeName = betTypeName,
            marketType = model.m,
            betOn = selectionName,
            betTeam = model.htn,
            oddId = mls.getHomeOddId()!!,
            subHandicap = mls.subEventId != 0,
            canComboSelection = model.iop,
            handicap = if (hasHandicap) mls.getHomeHandicap() else "",
            handicapOriginal = if (hasHandicap && homeBet != null) (if (homeBet.hdp == 0.0) "0" else homeBet.hdp.toString()) else "",
            odd = if (mls.locked()) "0" else mls.getHomeOdd(),
            displayOdd = if (mls.locked()) "0" else mls.getHomeOdd(),
            fromNetwork = fromNetwork
        )
    }

    private fun getCurrentPart(): String {
        return rbpid ?: ""
    }


    /**
     * 按运动类型取当前节、盘或局的主客队比分，不支持的运动返回 null
     */
    fun getCurrentJiePanJuScoreParts1(): Pair<String, String>? {
        try {
            return when (sportId) {
                // Sport 2 maps rbpid Q1–Q4 to rss egti 4–7 and OT to egti 24. An unknown or null
                // rbpid still yields ("0", "0"), not null.
                2 -> {
                    val part = rbpid
                    val currentPeriodScore = when (part) {
                        "Q1" -> rss?.firstOrNull { it.egti == 4 }
                        "Q2" -> rss?.firstOrNull { it.egti == 5 }
                        "Q3" -> rss?.firstOrNull { it.egti == 6 }
                        "Q4" -> rss?.firstOrNull { it.egti == 7 }
                        "OT" -> rss?.firstOrNull { it.egti == 24 }
                        else -> null
                    }
                    Pair(
                        (currentPeriodScore?.hs ?: 0).toString(),
                        (currentPeriodScore?.`as` ?: 0).toString()
                    )
                }

                3 -> {
                    // Sport 3 takes the last rss row whose egti is not 8; with none it gives ("0",
                    // "0").
                    val lastPeriodScore = rss?.lastOrNull { it.egti != 8 }
                    Pair(
                        (lastPeriodScore?.hs ?: 0).toString(),
                        (lastPeriodScore?.`as` ?: 0).toString()
                    )
                }

                // These sports show live point scores, which prefer ei text over the last rss row.
                7, 19, 34, 36, 40 -> {
                    Pair(homeCurrentPointScores(), awayCurrentPointScores())
                }

                else -> null
            }

        } catch (e: Exception) {
            // Any exception is logged and falls through to the null return below.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or "" ei.ap falls back to the last rss
     * away score, then to "0".
     */
    fun awayCurrentPointScores(): String {
        return if (TextUtils.isEmpty(ei?.ap)) {
            rss?.lastOrNull()?.`as`?.toString() ?: "0"
        } else {
            ei?.ap ?: "0"
        }
    }

    /**
     * For sport 2, sums the egti 4 and 5 rows once rbpid is past Q1/Q2. A null rbpid also passes
     * this check. For example rows 25-20 and 30-22 give ["55", "42"]. Sport 3 reads ei.hp/ei.ap.
     * Any other sport leaves the list empty, which returns null.
     */
    fun getHalfScoresBySportId(): List<String>? {
        val result = mutableListOf<String>()
        when (sportId) {
            2 -> {
                if (rbpid != "Q1" && rbpid != "Q2") {
                    var halfHomeScore = 0
                    var halfAwayScore = 0
                    rss?.asSequence()?.filter {
                        it.egti == 4 || it.egti == 5
                    }
                        ?.forEach {
                            halfHomeScore += it.hs
                            halfAwayScore += it.`as`
                        }
                    result.add(halfHomeScore.toString())
                    result.add(halfAwayScore.toString())
                }
            }

            3 -> {
                result.add(ei?.hp ?: "0")
                result.add(ei?.ap ?: "0")
            }
        }
        return result.ifEmpty { null }
    }

    /**
     * When mls is null the map comes back unchanged; otherwise createBetTypeMapOrEmpty fills it in
     * place.
     */
    fun getPopularBetType(
        betType: Int,
        map: LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>>,
        model: SelsModel,
        prefix: String = ""
    ): LinkedHashMap<String, HashMap<BetItemKey, List<BetItem>>> {
        mls?.let {
            return createBetTypeMapOrEmpty(
                betTypeList = it,
                betTypeId = betType,
                model = model,
                propertyId = prefix,
                betTypeLocalConfigMap = map
            )
        }
        return map
    }

    /**
     * Builds per-period score lists from rss. period is the 1-based index compared with rbpid
     * minus its first character, so rbpid "Q3" matches index 2.
     */
    fun getScoreBoard(): EventUiModel.Score.ScoreBoard {
        val scoreSections = mutableListOf<String>()
        val homeScores = mutableListOf<Int>()
        val awayScores = mutableListOf<Int>()
        var homeTotalScore = 0
        var awayTotalScore = 0
        try {
            rss?.forEachIndexed { index, rssItem ->
                val period = index + 1
                // Sports 3 and 36 skip the first rss row, but later rows keep index + 1 as their
                // period.
                if (index == 0 && (sportId == 3 || sportId == 36)) return@forEachIndexed
                when (sportId) {
                    1 -> {
                        // Sport 1 counts every row, and only while rbpid is exactly "1H".
                        if (rbpid.isNullOrBlank()) return@forEachIndexed
                        if (rbpid == "1H") {
                            homeTotalScore += rssItem.hs
                            awayTotalScore += rssItem.`as`
                            homeScores.add(rssItem.hs)
                            awayScores.add(rssItem.`as`)
                            scoreSections.add(rssItem.hs.toString())
                            scoreSections.add(rssItem.`as`.toString())
                        }
                    }

                    else -> {
                        // A row with no positive score is listed only if it is the current period,
                        // so unplayed later periods stay out. rbpid is non-blank here, so
                        // substring(1) cannot fail.
                        if (rssItem.hs <= 0 && rssItem.`as` <= 0) {
                            if (rbpid.isNullOrBlank()) return@forEachIndexed
                            if (period.toString() == rbpid?.substring(1)) {
                                homeScores.add(0)
                                awayScores.add(0)
                                // egti 24 and 27 rows are labelled with the "加(…)" wrapper.
                                if (rssItem.egti == 24 || rssItem.egti == 27) {
                                    scoreSections.add("加(0-0)")
                                } else {
                                    scoreSections.add("0-0")
                                }
                            }
                        } else {
                            homeTotalScore += rssItem.hs
                            awayTotalScore += rssItem.`as`
                            homeScores.add(rssItem.hs)
                            awayScores.add(rssItem.`as`)
                            if (rssItem.egti == 24 || rssItem.egti == 27) {
                                scoreSections.add("加(${rssItem.hs}-${rssItem.`as`})")

                            } else {
                                scoreSections.add("${rssItem.hs}-${rssItem.`as`}")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        // The first value is the combined total. The section list is passed only with two or more
        // entries, the last section separately. For example rss [(10,8),(0,0)] with rbpid "Q2"
        // gives sections ["10-8","0-0"], total "18".
        return EventUiModel.Score.ScoreBoard(
            (homeTotalScore + awayTotalScore).toString(),
            if (scoreSections.isNotEmpty() && scoreSections.size != 1) scoreSections else null,
            scoreSections.lastOrNull(),
            homeScores.ifEmpty { null },
            awayScores.ifEmpty { null },
            homeTotalScore,
            awayTotalScore
        )
    }

    /**
     * Sports other than 3 and 36 sum the display scores: "2" and "1" give "(3)", and either blank
     * gives "". Sports 3 and 36 sum the first rss row instead, and give plain "0" when rss is null
     * or empty.
     */
    fun getTotalPartScores(): String {
        if (sportId != 3 && sportId != 36) {
            if (homeTeamScore.isBlank() || awayTeamScore.isBlank()) return ""
            val score = homeTeamScore.toInt() + awayTeamScore.toInt()
            return "($score)"
        }
        return rss?.firstOrNull()?.let { "(${it.hs + it.`as`})" } ?: "0"
    }

    fun getTotalSets(): Int {
        // -1 when ei or bon is null.
        return ei?.bon ?: -1
    }


    /**
     * A null ei or hcnr counts as false.
     */
    open fun hasCornerHandicap(): Boolean = ei?.hcnr == true


    /**
     * Same fallback as awayCurrentPointScores: non-empty ei.hp, then the last rss home score, then
     * "0".
     */
    fun homeCurrentPointScores(): String {
        return if (TextUtils.isEmpty(ei?.hp)) {
            rss?.lastOrNull()?.hs?.toString() ?: "0"
        } else {
            ei?.hp ?: "0"
        }
    }


    /**
     * The server is read from the first character of srv: "A" is away and "H" is home. A null srv
     * makes both methods return false.
     */
    open fun isAwayServe(): Boolean {
        return ei?.srv?.startsWith("A") == true
    }


    open fun isHomeServe(): Boolean {
        return ei?.srv?.startsWith("H") == true
    }
}
