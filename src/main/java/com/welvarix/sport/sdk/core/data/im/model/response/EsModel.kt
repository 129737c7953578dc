/*
 * Holds one event record with terse field names and builds display strings from it: the score to
 * show for each side, the running-ball clock and a localized period label. The score and time
 * methods read isLive, leagueName, sportId and rbt from BaseEventsAndMarketsModel as well as the
 * constructor fields. liveTime and timePart both read rbt as a period token, a space and then a
 * clock. Both catch exceptions and return an empty string instead of throwing.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SetsType
import java.io.Serializable
import timber.log.Timber

data class EsModel(
    val `as`: Int,
    val atid: Int,
    val atn: String,
    val breid: Int,
    val cid: Int,
    val cn: String,
    val edt: String,
    val arc: Int,
    val hrc: Int,
    val egid: Int,
    val gtid: Int,
    val hlsu: Boolean,
    val hs: Int,
    val htid: Int,
    val htn: String,
    val hv: Boolean,
    val il: Boolean,
    val io: Boolean,
    val iop: Boolean,
    val `is`: Boolean,
    val isFav: Boolean,
    val isll: Boolean,
    val isrbt: Boolean,
    val m: Int,
    val mdy: Int,
    val mlc: Int,
    val rbtSts: Int,
    val satn: String,
    val shtn: String,
    val ssnid: Int,
    val st: Int,
    val tz: String
) : BaseEventsAndMarketsModel(), Serializable {


    fun comboSelection(): Boolean {
        return iop
    }

    /**
     * Returns an empty string unless the event is live and the league name does not contain "ES
     * -". When SetsType.IM says the sport may need current scores, the per-point score helpers are
     * used; otherwise hs is printed for home and `as` for away.
     */
    fun getCurrentScores(isHomeTeam: Boolean):String {
        if(isLive && !leagueName.contains("ES -")){
            if(SetsType.IM.maybeNeedToShowCurrentScores(sportId)){
                return if(isHomeTeam){
                    homeCurrentPointScores()
                }else{
                    awayCurrentPointScores()
                }
            }else{
                return if(isHomeTeam){
                    "$hs"
                }else{
                    "${`as`}"
                }
            }
        }
        return ""
    }

    /**
     * A handicap counts as a sub handicap when hv is false.
     */
    fun isSubHandicap(): Boolean {
        return !hv
    }
    fun liveTime(): String {
        return try {
            // An rbt starting with HT, in any case, gives a halftime label: 中场休息 for sport 1 and
            // 半场 for other sports.
            if (rbt?.startsWith("HT", true) == true) {
                if (sportId == 1) "中场休息" else "半场"
            } else {
                // Otherwise the clock is the second space-separated token, so "1H 23:45" gives
                // "23:45". A value with no space splits into one token and gives an empty string.
                rbt?.split(" ")?.let { time ->
                    if(time.isNotEmpty() && time.size >= 2){
                        time[1]
                    }else""
                }?:""
            }

        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    // Localized period label for the running-ball time, depending on the sport
    fun timePart(): String {
        return try {
            // Null, empty and one-character values give an empty string. This leaves the
            // substring(1) calls below at least one character to return.
            if (rbt.isNullOrEmpty())return ""
            if (rbt.length < 2)return ""
            if (rbt?.startsWith("HT", true) == true) {
                if (sportId == 1) "中场休息" else "半场"
            } else {
                 when(sportId){
                    // For sport 1, 1H and 2H map to first-half and second-half labels, and other
                    // first tokens are returned unchanged; an rbt with no space gives an empty
                    // string.
                    1 -> {
                        rbt.split(" ").let {
                            if(it.size >= 2){
                                if (it[0].startsWith("1H", true)) "上半场"
                                else if (it[0].startsWith("2H", true)) "下半场"
                                else if (it[0].startsWith("HT", true)) "中场休息"
                                else it[0]
                            }else ""
                        }
                    }
                    2 -> {
                        rbt.split(" ").let {
                            if(it.size >= 2){
                                // Q1 to Q4 map to first through fourth quarter labels. HT maps to
                                // half, and any other token gives an empty string.
                                if (it[0].startsWith("Q1", true)) "第一节"
                                else if (it[0].startsWith("Q2", true)) "第二节"
                                else if (it[0].startsWith("Q3", true)) "第三节"
                                else if (it[0].startsWith("Q4", true)) "第四节"
                                else if (it[0].startsWith("HT", true)) "半场"
                                else ""
                            }else ""
                        }
                    }
                    // Drops the first character and wraps the rest as a set number, so "S2" gives
                    // 第2盘.
                    3 -> {
                        "第${rbt.substring(1)}盘"
                    }
                    7 -> {
                        // Shows nothing while rbt contains !LIVE; otherwise it builds a 局 label
                        // from the characters after the first.
                        if(rbt.contains("!LIVE", true)){
                            ""
                        }else{
                            "第${rbt.substring(1)}局"
                        }
                    }
                   // Sports 9 and 36 build the same 局 label without the !LIVE check.
                   9, 36 -> {
                       "第${rbt.substring(1)}局"
                   }
                    else -> ""
                }
            }

        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
            ""
        }
    }
}
