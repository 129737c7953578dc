/*
 * Holds one event as a serializable data class and turns its live-state text into display strings
 * for score and period. getCurrentPartScores chooses between
 * homeCurrentPointScores/awayCurrentPointScores and the hs/as totals. liveTime and timePart both
 * split rbt on a space: the second token is read as a clock and the first as a period code, mapped
 * per sportId. Both catch any exception, log it through Timber and return an empty string.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SetsType
import timber.log.Timber
import java.io.Serializable

/**
 * `is` and `as` are backtick-escaped because they are Kotlin keywords; hs and `as` feed the
 * fallback score path.
 */
data class SelsModel(
    val on: Int,
    val shtn: String?,
    val st: Int,
    val egid: Int,
    val gtid: Int,
    val rbtSts: Int,
    val hv: Boolean,
    val `is`: Boolean,
    val il: Boolean,
    val iop: Boolean,
    val isFav: Boolean,
    val htid: Int,
    val htn: String,
    val atid: Int,
    val atn: String,
    val isrbt: Boolean,
    val isll: Boolean,
    val edt: String,
    val mlc: Int,
    val hs: Int,
    val `as`: Int,
    val hlsu: Boolean,
    val mdy: Int,
    val ssnid: Int,
    val esid: Int,
    val pid: Int,
    val pn: String?,
    val pon: Int,
    val cid: Int,
    val cn: String,
    val cpmon: Int,
    val crbon: Int,
    val scn: String,
    val m: Int,
    val io: Boolean,
    val arc: Int,
    val hrc: Int,
) : BaseEventsAndMarketsModel(), Serializable {

    // 是否为串关玩法
    fun comboSelection() = iop

    fun getCurrentPartScores(isHomeTeam: Boolean): String {
        // When isLive is false, both sides get an empty string rather than "0".
        if (!isLive) {
            return ""
        } else {
            // Leagues whose name contains "ES -" also show no score. This check runs before the
            // sport test, so it wins even for sports that would show part scores.
            if (leagueName.contains("ES -")) {
                return ""
            }
            // If SetsType.IM says the sport may need current scores, the per-part helpers replace
            // the match totals.
            if (SetsType.IM.maybeNeedToShowCurrentScores(sportId)) {
                return if (isHomeTeam == true) {
                    homeCurrentPointScores()
                } else {
                    awayCurrentPointScores()
                }
            }
            // Otherwise the totals are printed as plain integers, e.g. hs=2 gives "2".
            return if (isHomeTeam == true) {
                hs.toString()
            } else {
                `as`.toString()
            }
        }
    }


    fun liveTime(): String {
        try {
            // A period starting with HT, in any case, means halftime and has no clock.
            if (rbt?.startsWith("HT", true) == true) {
                return ""
            }
            val tempRbt = rbt?.split(" ")
            // Needs at least two tokens. "2H 45:12" gives "45:12", while "2H 45" has no colon and
            // becomes "45:00". A single token gives "".
            return if (tempRbt?.isNotEmpty() == true && tempRbt.size >= 2) {
                val tempStr = tempRbt.get(1).split(":")
                if (tempStr.isNotEmpty() && tempStr.size > 1) {
                    tempRbt.get(1)
                } else {
                    tempRbt.get(1) + ":00"
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
            return ""
        }
    }

    fun timePart(): String {
        try {
            // Null, empty or one-character values carry no period.
            if (rbt.isNullOrEmpty() || rbt?.length!! < 2) {
                return ""
            }
            if (rbt?.startsWith("HT", true) == true) {
                // The halftime label depends on sport: sportId 1 gets 中场休息, others get 半场.
                if (sportId == 1) {
                    return "中场休息"
                } else {
                    return "半场"
                }
            }
            when (sportId) {
                1 -> {
                    // For sportId 1, 1H and 2H map to half labels and any other first token is
                    // returned raw, but only when a second token exists.
                    val tempRbt = rbt?.split(" ")
                    if (null != tempRbt && tempRbt.size >= 2) {
                        val tempStr = tempRbt[0]
                        if (tempStr.startsWith("1H", true)) {
                            return "上半场"
                        } else if (tempStr.startsWith("2H", true)) {
                            return "下半场"
                        } else if (tempStr.startsWith("HT", true)) {
                            return "中场休息"
                        } else {
                            return tempStr
                        }

                    }
                    return ""
                }
                2 -> {
                    val tempRbt = rbt?.split(" ")
                    // For sportId 2, Q1 to Q4, HT and OT map to labels; unknown codes give "".
                    if (null != tempRbt && tempRbt.size >= 2) {
                        val tempStr = tempRbt[0]
                        if (tempStr.startsWith("Q1", true)) {
                            return "第一节"
                        } else if (tempStr.startsWith("Q2", true)) {
                            return "第二节"
                        } else if (tempStr.startsWith("Q3", true)) {
                            return "第三节"
                        } else if (tempStr.startsWith("Q4", true)) {
                            return "第四节"
                        } else if (tempStr.startsWith("HT", true)) {
                            return "半场"
                        } else if (tempStr.startsWith("OT", true)) {
                            return "加时赛"
                        }
                    }
                    return ""
                }
                3 -> {
                    if (null != rbt) {
                        // Drops the first character and wraps the rest as a set number, e.g. "S2"
                        // gives 第2盘.
                        return "第" + rbt!!.substring(1) + "盘"
                    } else {
                        return ""
                    }

                }
                7 -> {
                    // For sportId 7, a value ending in !LIVE (any case) has no label; otherwise it
                    // becomes a game number, like sports 9 and 36.
                    if (rbt!!.endsWith("!LIVE", true)) {
                        return ""
                    }

                    if (null != rbt) {
                        return "第" + rbt!!.substring(1) + "局"
                    } else {
                        return ""
                    }

                }
                9, 36 -> {
                    if (null != rbt) {
                        return "第" + rbt!!.substring(1) + "局"
                    } else {
                        return ""
                    }

                }
                51 -> {
                    // sportId 51 shows a label only when m is 3: 开市 for a value ending in !LIVE,
                    // 休市 otherwise.
                    if (m != 3) {
                        return ""
                    }
                    if (rbt!!.endsWith("!LIVE", true)) {
                        return "开市"
                    } else {
                        return "休市"
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception, like any sportId not listed, ends at the empty-string return below.
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
        }


        return ""
    }
}
