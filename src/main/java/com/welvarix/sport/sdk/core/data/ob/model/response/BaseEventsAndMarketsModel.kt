/*
 * Holds one event's feed fields and mutable display fields, and derives scores from the score-code
 * list msc. Each score getter goes through getScoresBy, which picks a code by its prefix and
 * splits the rest into a home and an away part. currentPartScores returns the pair for one part,
 * and scoreBoard adds up every played part into an EventUiModel.Score.ScoreBoard. Which prefixes
 * are read depends on sportId together with mmp, or with mct and mft, so those fields must be set
 * before the derived values are read. The getters recompute on every access and cache nothing.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable
import timber.log.Timber

/**
 * Constructor values and the var properties below start at defaults such as -1, empty strings or
 * null, and all but hasItemSubList are open. msc defaults to an empty list but may be null, in
 * which case every score getter yields null or an empty result.
 */
open class BaseEventsAndMarketsModel(
    open val msc: List<String>? = emptyList(),
    open val ms: Int = -1,
    open val hps: List<OBMatch.Hp>? = null,
    open val mat: String? = null,
    open val mo: Int = -1,
    open val mct: Int? = null,
    open val mfo: String? = null,
    open val mft: Int? = null,
    open val mmp: String? = null,
) : Serializable {


    /**
     * Only the exact, case-sensitive value "home" counts, so a null mat makes both this and
     * isAwayServe false.
     */
    fun isHomeServe(): Boolean {
        return mat == "home"
    }

    fun isAwayServe(): Boolean {
        return mat == "away"
    }

    /**
     * The default mo of -1 reads as not over.
     */
    fun matchIsOver(): Boolean {
        return mo == 1
    }

    open var hasCornerHandicap: Boolean = false


    open var hasSubHandicap: Boolean = false

    open var marketType: Int = -1

    open var baseballState: EventUiModel.Score.ScoreBoard.BaseballState? = null

    open var bestOfXSets: String? = null

    open var isHKOddsType: Boolean = false

    open var homeTeamLogoUrl: List<String>? = null

    open var awayTeamLogoUrl: List<String>? = null

    open var leagueLogoUrl: List<String>? = null

    open var sortedId: String = "0"

    open var leagueName: String = ""

    open var leagueId: String = ""

    open var sportId: Int = -1

    open var eventGroupId: Int = 0

    open var eventId: String = ""

    open var euid: String = ""

    open var sportName: String = ""

    open var homeTeamName: String = ""

    open var awayTeamName: String = ""

    open var currentJiePanJuScoreParts: Pair<String, String>? = null

    open var eventDateTime: String = ""

    open var matchComingSoonMins: String = ""

    open var matchDuration: Int = -1

    open var isFavourite: Boolean = false

    open var homeTeamRedCards: String = ""

    open var awayTeamRedCards: String = ""

    open var homeTeamYellowCards: String = ""

    open var awayTeamYellowCards: String = ""
    open var isLive: Boolean = false
    open var isN: Boolean = false
    /**
     * Unlike its neighbours this property is not open, so subclasses cannot override it.
     */
    var hasItemSubList: Boolean = true
    open var cornerScores: List<String>? = null
    open var halfScores: List<String>? = null
    open var fromNetwork: Boolean = true
    open var moreBetTypeCount: String = "0"
    open var liveTime: String? = ""
    open var timePart: String = ""


    /**
     * Marked kotlin.jvm.Transient, so Java serialization skips this backing field, as it does for
     * videoStatus and eventStatus. A deserialized copy therefore carries null here, whatever the
     * sent object held.
     */
    @Transient
    open var animationStatus: EventUiModel.AnimationStatus? = null

    @Transient
    open var videoStatus: EventUiModel.VideoStatus? = null

    open var homeTeamScore: String = ""
    open var awayTeamScore: String = ""

    @Transient
    open var eventStatus: EventUiModel.Status? = null


    // Finds the score code holding the given prefix and returns its home and away parts.
    private fun getScoresBy(type:String): List<String>? {
        // Takes the first code that contains the prefix and drops that many leading characters, so
        // "S1|2:1" with prefix "S1|" gives ["2", "1"]. A result is either null or exactly two
        // strings, and any parts after the second are dropped.
        return msc?.firstOrNull { it.contains(type) }?.substring(type.length)?.split(":")?.run {
            // This return leaves getScoresBy itself, not just the run block, so a code like "S1|3"
            // with no colon yields null.
            if (size < 2) return null
            listOf(this[0], this[1])
        }
    }

    val currentPartScores: Pair<String, String>?
        get() {
            return try {
                // sportId picks the part-numbering scheme: 2 selects by mmp, 5 and all other
                // values select by mct.
                when(sportId){
                    2 -> {
                        // An mmp value not listed here gives a pair of empty strings, not null.
                        val scores = when (mmp) {
                            "13", "301" -> getScoresBy("S19|")
                            "14", "302", "31" -> getScoresBy("S20|")
                            "15", "303" -> getScoresBy("S21|")
                            "16", "304", "32", "100" -> getScoresBy("S22|")
                            "40", "110" -> overTimeScores
                            else -> listOf("","")
                        }
                        // getScoresBy returns null or exactly two items, so these get calls cannot
                        // go out of range, and a missing code becomes a pair of empty strings.
                        Pair(scores?.get(0).orEmpty(), scores?.get(1).orEmpty())
                    }
                    5 -> {
                        // mct values 1 to 5 each read one part code. Any other value, null
                        // included, falls back to the S7| code.
                        val scores = when (mct) {
                            1 -> getScoresBy("S23|")
                            2 -> getScoresBy("S39|")
                            3 -> getScoresBy("S55|")
                            4 -> getScoresBy("S71|")
                            5 -> getScoresBy("S87|")
                            else -> overTimeScores
                        }
                        Pair(scores?.get(0).orEmpty(), scores?.get(1).orEmpty())
                    }
                    else -> {
                        // Part n, for n from 1 to 40, reads code S(119+n)|, so mct 3 reads S122|.
                        // This is the same numbering that scoreBoard builds with "S${119 + i}|".
                        val scores =  when (mct) {
                            1 -> getScoresBy("S120|")
                            2 -> getScoresBy("S121|")
                            3 -> getScoresBy("S122|")
                            4 -> getScoresBy("S123|")
                            5 -> getScoresBy("S124|")
                            6 -> getScoresBy("S125|")
                            7 -> getScoresBy("S126|")
                            8 -> getScoresBy("S127|")
                            9 -> getScoresBy("S128|")
                            10 -> getScoresBy("S129|")
                            11 -> getScoresBy("S130|")
                            12 -> getScoresBy("S131|")
                            13 -> getScoresBy("S132|")
                            14 -> getScoresBy("S133|")
                            15 -> getScoresBy("S134|")
                            16 -> getScoresBy("S135|")
                            17 -> getScoresBy("S136|")
                            18 -> getScoresBy("S137|")
                            19 -> getScoresBy("S138|")
                            20 -> getScoresBy("S139|")
                            21 -> getScoresBy("S140|")
                            22 -> getScoresBy("S141|")
                            23 -> getScoresBy("S142|")
                            24 -> getScoresBy("S143|")
                            25 -> getScoresBy("S144|")
                            26 -> getScoresBy("S145|")
                            27 -> getScoresBy("S146|")
                            28 -> getScoresBy("S147|")
                            29 -> getScoresBy("S148|")
                            30 -> getScoresBy("S149|")
                            31 -> getScoresBy("S150|")
                            32 -> getScoresBy("S151|")
                            33 -> getScoresBy("S152|")
                            34 -> getScoresBy("S153|")
                            35 -> getScoresBy("S154|")
                            36 -> getScoresBy("S155|")
                            37 -> getScoresBy("S156|")
                            38 -> getScoresBy("S157|")
                            39 -> getScoresBy("S158|")
                            40 -> getScoresBy("S159|")
                            else->overTimeScores
                        }
                        Pair(scores?.get(0).orEmpty(), scores?.get(1).orEmpty())
                    }
                }
            } catch (e: Exception) {
                // This branch is the only path that returns null. Every other path yields a Pair,
                // possibly of empty strings.
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
                null
            }
        }

    val juScores: List<String>?
        get() {
            return try {
                when (sportId) {
                    // Only sportId 5 has this score. Every other sport gets null.
                    5 -> {
                        getScoresBy("S103|")
                    }
                    else -> null
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
                null
            }
        }

    /**
     * This is the same value as fullTimeScores, re-read from msc on each access.
     */
    val currentScores: List<String>?
        get() = fullTimeScores


    val fullTimeScores:  List<String>? get() = getScoresBy("S1|")
    val halfTimeScores:  List<String>? get() = getScoresBy("S2|")
    val redCards:  List<String>? get() = getScoresBy("S11|")
    val yellowCards:  List<String>? get() = getScoresBy("S12|")
    val overTimeScores:  List<String>? get() = getScoresBy("S7|")
    val cornerSores:  List<String>? get() = getScoresBy("S5|")

    val scoreBoard: EventUiModel.Score.ScoreBoard
        get() {

            // These five accumulators are shared with buildScores and filled in part order.
            val setList = mutableListOf<String>()
            var homeTeamPartScore = 0
            var awayTeamPartScore = 0

            val cvg1 = mutableListOf<Int>()
            val cvg2 = mutableListOf<Int>()

            fun buildScores(scores: List<String>?) {
                scores?.let {
                    // toInt throws on a non-numeric part. The outer catch then stops the loop but
                    // keeps the parts already added, so the board can hold fewer parts than were
                    // requested.
                    val t1 = it[0].toInt()
                    val t2 = it[1].toInt()
                    homeTeamPartScore += t1
                    awayTeamPartScore += t2
                    cvg1.add(t1)
                    cvg2.add(t2)
                    // setList keeps the raw strings, so "07:03" appears as "07-03" while the
                    // totals use 7 and 3.
                    setList.add("${it[0]}-${it[1]}")
                }
            }

            try {
                val basketBallPairs = listOf(
                    1 to "S23|",
                    2 to "S39|",
                    3 to "S55|",
                    4 to "S71|",
                    5 to "S87|"
                ).toMap()

                // For each mmp value the list holds every part prefix up to the current one, so
                // mmp "15" sums S19|, S20| and S21|. The last six keys each list all four
                // prefixes.
                val tennisPairs = listOf(
                    "13" to  listOf("S19|"),
                    "301" to  listOf("S19|"),

                    "14" to listOf("S19|","S20|"),
                    "302" to listOf("S19|","S20|"),
                    "31" to listOf("S19|","S20|"),

                    "15" to listOf("S19|","S20|","S21|"),
                    "303" to listOf("S19|","S20|","S21|"),

                    "16" to listOf("S19|","S20|","S21|","S22|"),
                    "304" to listOf("S19|","S20|","S21|","S22|"),
                    "32" to listOf("S19|","S20|","S21|","S22|"),
                    "100" to listOf("S19|","S20|","S21|","S22|"),
                    "40" to listOf("S19|","S20|","S21|","S22|"),
                    "110" to listOf("S19|","S20|","S21|","S22|"),
                   ).toMap()


                when (sportId) {
                    2 -> {
                        // An unknown or null mmp adds no parts, so the board totals stay at 0.
                        tennisPairs[mmp]?.forEach {
                            buildScores(getScoresBy(it))
                        }

                    }
                    5 -> {
                        // Only parts from 1 up to both mft and mct are read. A null mct becomes
                        // -1, so no part is read, and a null mft skips the loop. Part numbers
                        // above 5 have no map entry and are skipped.
                        mft?.let { periods ->
                            for (i in 1..periods) {
                                if (i <= (mct ?: -1)) {
                                    basketBallPairs[i]?.let { key ->
                                        buildScores(getScoresBy(key))
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // This uses the same bound as above, but the prefix is computed, so mft 4
                        // with mct 2 reads S120| and S121|.
                        mft?.let { periods ->
                            for (i in 1..periods) {
                                if (i <= (mct ?: -1)) {
                                    buildScores(getScoresBy("S${119 + i}|"))
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }

            // With parts "25:20" and "18:22" the totals are 43 and 42, giving "85", ["18-22"]
            // after the first part and "25-20" as the first. The list of later parts is null
            // unless at least two parts were read.
            return EventUiModel.Score.ScoreBoard("${homeTeamPartScore + awayTeamPartScore}",
                setList.takeIf { it.size > 1 }?.drop(1),
                setList.firstOrNull(),
                cvg1.takeIf { cvg1.isNotEmpty() },
                cvg2.takeIf { cvg2.isNotEmpty() },
                homeTeamPartScore, awayTeamPartScore)
        }


    /**
     * Each known ms code maps to a fixed display label, and an unknown code falls back to its
     * number as text, so 12 gives "12".
     */
    val status: String get() = when (ms) {
        0 -> "未开始"//未开始
        1 -> "滚球阶段"//滚球阶段
        2 -> "暂停"//暂停
        3 -> "结束"//结束
        4 -> "关闭"//关闭
        5 -> "取消"//取消
        6 -> "比赛放弃"//比赛放弃
        7 -> "延迟"//延迟
        8 -> "未知"//未知
        9 -> "延期"//延期
        10 -> "比赛中断"//比赛中断
        // Code 111 has its own longer label, which includes the code in brackets.
        111 -> "滚球阶段，数据商未推送赛事数据[111]"
        else -> ms.toString()
    }
}
