package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

/**
 * Every list may be null, so callers must handle a missing section as well as an empty one.
 */
data class FundamentalsResponse(
    val integral: List<Fundamentals>?,
    val history: List<History>?,
    val recent: List<Recent>?,
    val future: List<FutureSchedule>?
) : BaseMatchDataAnalysis(2), Serializable {

    /**
     * home_scores	string，主队得分
     * away_scores	string，客队得分
     * home_team_name	string，主队名字
     * away_team_name	string，客队名字
     * logo	string，主队logo
     * match_time	long，时间
     * name_zh	string，赛事名
     * short_name_zh	string，赛事短名
     * nm_competition_id	int，赛事id
     * nm_match_id	int，比赛id
     * ob_match_id	string，比赛id
     */
    open class BaseMatchInfo(
        val home_scores: String? = null,
        val away_scores: String? = null,
        val home_team_name: String? = null,
        val away_team_name: String? = null,
        val logo: String? = null,
        val match_time: Long = 0,
        val name_zh: String? = null,
        val short_name_zh: String? = null,
        val nm_competition_id: Int = 0,
        val nm_match_id: Int = 0,
        val ob_match_id: String? = null
    ): Serializable {

        /**
         * Returns an empty string instead of null, so callers always get a non-null name.
         */
        fun homeTeamName() : String {
            return home_team_name?: ""
        }

        fun awayTeamName() : String {
            return away_team_name?: ""
        }
    }

    /**
     * History, Recent and FutureSchedule add no fields. They only tag which list a BaseMatchInfo
     * came from, and rely on every base field having a default.
     */
    class History : BaseMatchInfo(), Serializable {

    }

    class Recent : BaseMatchInfo(), Serializable {

    }

    class FutureSchedule : BaseMatchInfo(), Serializable {

    }

    data class Fundamentals(
        val group_str: Int,
        val nm_league_id: Int,
        val ob_league_id: Int,
        val rows_str: List<RowsStr>?,
        val season_id: Int,
        val stage_id: Int
    ): Serializable {
        data class RowsStr(
            val away_draw: Int,
            val away_goal_diff: Int,
            val away_goals: Int,
            val away_goals_against: Int,
            val away_loss: Int,
            val away_points: Int,
            val away_position: Int,
            val away_total: Int,
            val away_won: Int,
            val deduct_points: Int,
            val draw: Int,
            val goal_diff: Int,
            val goals: Int,
            val goals_against: Int,
            val home_draw: Int,
            val home_goal_diff: Int,
            val home_goals: Int,
            val home_goals_against: Int,
            val home_loss: Int,
            val home_points: Int,
            val home_position: Int,
            val home_total: Int,
            val home_won: Int,
            val note: String,
            val points: Int,
            val position: Int,
            val promotion_id: Int,
            val team_id: Int,
            val team_name: String,
            val total: Int,
            val won: Int,
            val loss: Int,
            val lost: Int,
            val points_against_avg: Double?,
            val points_avg: Double?,
            val streaks: Int?,
            val won_rate: Double?
        ): Serializable {
            // Sport 1 derives the rate from won/loss counts, sport 2 uses the supplied won_rate
            fun getWinRate(sportId: Int) : String {
                return when(sportId) {
                    // Sport 1 returns "--" unless won + loss is positive, so there is no division
                    // by zero. Example: 3 won and 1 loss give 0.75 * 100 = 75.0 before two-digit
                    // formatting.
                    1 ->
                        if ((won + loss) <= 0) "--"
                        else "${toStringWithTwoDigits((won / (won + loss).toDouble()) * 100)}%"
                    // won_rate is treated as a fraction and scaled by 100, so 0.5 formats from
                    // 50.0. A null won_rate gives "--".
                    2 -> won_rate?.run { "${toStringWithTwoDigits(this * 100)}%" } ?: "--"
                    else -> "--"
                }
            }
        }
    }
}
