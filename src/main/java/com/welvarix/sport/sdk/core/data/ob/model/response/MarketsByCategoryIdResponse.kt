/*
 * Models one market of a sports betting response, with its handicap lines (Hl), their outcomes
 * (Ol), play groups, teams and titles, all Serializable. Display text comes from the raw fields.
 * betTypeName adds the score parsed from hps to the name, and getOdd turns the stored ov into a
 * string only when neither the line nor the outcome is locked. The outcome helpers pick a team or
 * label by falling back across several optional fields. sortTitleList orders titles by the given
 * home and away names.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.utils.BigDecimalUtils
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import timber.log.Timber
import java.io.Serializable

data class MarketsByCategoryIdResponse(
    val hl: List<Hl>?,
    val hlid: String,
    val hids: Int?,
    val hmm: Int,
    val hpid: String,
    val hpn: String,
    val hpon: Int,
    val hps: String?,
    val hpt: Int?,
    val hshow: String?,
    val hsw: String,
    val hton: String,
    val mid: String,
    val title: List<Any>?,
    val jno: Any?,
    val topKey: String?,
    val chpid: String?,
    val hotName: String?,
    val plays: List<Play>?,
    val team: List<Team>?
) : Serializable {
    // hps looks like "<prefix>|<a>:<b>"; returns [a, b] or null
    private fun splitPlayScores(): List<String>? {
        // If the part after "|" has no ":", the index error is caught and null is returned. Pieces
        // after a second colon are dropped, so "p|1:2:3" gives ["1","2"].
        return try {
            if (!hps.isNullOrEmpty() && hps.contains("|")) {
                val split = hps.split("|")
                if (split.size == 2) {
                    val split1 = split[1].split(":")
                    listOf(split1[0], split1[1])
                } else null
            } else null
        } catch (e: Exception) {
            Timber.e("Failed to . " + e.message)
            e.printStackTrace()
            null
        }
    }

    /**
     * A null or any other hids value gives false.
     */
    fun canComboSelection() = (hids == 1)

    val betTypeName: String
        get() {
            val hpsSores = splitPlayScores()
            val playName = hpn.trim()
            // For hpn " Score " and hps "p|2:1" this gives "Score(2-1)". Without a parsed pair,
            // only the trimmed hpn is returned.
            return if (!hpsSores.isNullOrEmpty() && hpsSores.size == 2) {
                val teamA = hpsSores[0]
                val teamB = hpsSores[1]
                "$playName($teamA-$teamB)"
            } else playName
        }

    fun getOdd(hl: Hl, odd: Ol, isHKOddsType: Boolean): String {
        try {
            // The result is empty when the line or the outcome is locked, or when the call throws.
            return if (!hl.locked() && !odd.locked()) odd.getOdd(isHKOddsType) else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    data class Hl(
        val ad1: String?,
        val ad2: String?,
        val hid: String,
        val hmt: Int,
        val hn: Number?,
        val hon: String?,
        val hs: Int,
        val hv: String?,
        val ol: List<Ol>? = emptyList(),
    ) : Serializable {
        val handicap: String
            get() = hv ?: ""

        val handicapStatus: String
            get() = when (hs) {
                // Statuses 1 and 11 both map to "1". Every status other than 1, 11 and 2 maps to
                // "0".
                1, 11 -> "1"
                2 -> "2"
                else -> "0"
            }

        val handicapValue: String
            get() {
                return try {
                    hv?.let {
                        when {
                            it.isBlank() -> ""
                            // Only one leading minus is removed, so "-0.5" becomes "0.5", while
                            // handicap keeps the sign.
                            it.startsWith("-") -> it.substring(1)
                            else -> it
                        }
                    } ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        fun locked(): Boolean {
            // Any nonzero status counts as locked, including 2 and 11, not only the suspended
            // status 1.
            return (ol.isNullOrEmpty() || hs != 0)
        }

        fun suspended(): Boolean {
            return hs == 1
        }
    }

    data class Ol(
        val cds: String,
        val obv: Long,
        val oid: String,
        val on: String,
        val os: Int,
        val ot: String,
        val otd: Int,
        val ots: String?,
        val ott: String,
        val otv: String?,
        val ov: Long,
        val teamId: String? = null,
        val otn: String? = null,
    ) : Serializable {
        fun getBetOn(betTeam: String): String {
            // Each pair of spaces becomes one space in a single pass, so four spaces leave two. A
            // blank or null otv falls back to betTeam.
            return otv?.takeIf { it.isNotBlank() }?.replace("  ", " ") ?: betTeam
        }

        fun getBetOnFilterTeamName(betType: MarketsByCategoryIdResponse, betOn: String): String {
            // For "102" ott is used. For "1100423" otv comes first, then on, then betOn. Otherwise
            // on comes first, then otv, then betOn.
            return when (betType.hpid) {
                "102" -> ott
                "1100423" -> otv ?: on.let { oName ->
                    oName.ifEmpty { betOn }
                }
                else -> on.let { oName ->
                    oName.ifEmpty { otv ?: betOn }
                }
            }
        }

        fun getBetTeam(
            homeTeamName: String,
            awayTeamName: String,
            title: List<Title>?,
        ): String = if (!ots.isNullOrBlank()) {
            // Any non-blank ots other than "T1" resolves to the away team.
            when (ots) {
                "T1" -> homeTeamName
                else -> awayTeamName
            }
        } else if (ott.isBlank()) {
            // Takes the first title whose otd matches. With no match or no titles, the result is
            // empty.
            title?.firstOrNull { it.otd == otd }?.osn ?: ""
        } else {
            ott.replace(" ", "")
        }

        // ov holds the odds scaled by 100000
        fun getOdd(isHKOddsType: Boolean): String {
            // For example, ov 185000 gives 1.85, or 0.85 in HK mode. A non-positive result gives
            // "".
            val odd = BigDecimalUtils.div(ov.toDouble(), 100000.00)
            return if (odd <= 0) "" else (if (isHKOddsType) (odd - 1) else odd).toStringWithTwoDigits()
        }

        /**
         * Only status 2 locks an outcome.
         */
        fun locked(): Boolean = os == 2
    }

    data class Play(
        val hl: List<Hl>? = emptyList(),
        val hmm: Int,
        val hpid: String,
        val hpn: String,
        val hpon: Int,
        val hpt: Int,
        val hshow: String,
        val hsw: String,
        val mid: String,
        val title: List<String>? = emptyList(),
        val topKey: String,
    ) : Serializable

    data class Team(
        val teamId: String,
        val teamName: String,
    ) : Serializable

    data class Title(
        val osn: String,
        val otd: Int,
    ) : Serializable

    /**
     * sortedWith is stable, so other titles keep their order between home (-1) and away (1). If
     * both names are equal, the home branch matches first.
     */
    fun sortTitleList(titleList: List<Title>, homeTeamName: String, awayTeamName: String): List<Title> = titleList.sortedWith(compareBy { title ->
        when (title.osn) {
            homeTeamName -> -1
            awayTeamName -> 1
            else -> 0
        }
    })
}
