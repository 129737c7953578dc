/*
 * Serializable league-list response: a nullable list of leagues plus a total count, where each
 * league derives its event count and top-league status.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import java.io.Serializable

data class LeaguesResponse(
    val Leagues: List<League>?,
    val TotalCount: Int
) : Serializable {
    data class League(
        val LeagueId: String,
        val LeagueName: String,
        val LeagueOrder: Int,
        val SportId: String,
        val SportName: String,
        val RegionId: String,
        val RegionCode: String,
        val IsTopLeague: Boolean,
        val MasterLeagueId: String,
        val EventCounts: CategoryListResponse.Sport.EventCountsModel
    ) : Serializable {
        /**
         * Type 1 gives live fixtures and 2 the in-range total; 3 and 4 use the in-range total when
         * date-filtered, otherwise total plus or minus live (total 10, live 3: type 3 gives 13,
         * type 4 gives 7); other types give 0.
         */
        fun getEventCount(marketType: Int, dateFilter: Boolean): Int = when (marketType) {
            1 -> EventCounts.Live.FixturesTotalCount
            2 -> EventCounts.Total.FixturesInTimeRangeCount
            3 -> if (dateFilter) EventCounts.Total.FixturesInTimeRangeCount
            else EventCounts.Total.FixturesTotalCount + EventCounts.Live.FixturesTotalCount

            4 -> if (dateFilter) EventCounts.Total.FixturesInTimeRangeCount
            else EventCounts.Total.FixturesTotalCount - EventCounts.Live.FixturesTotalCount

            else -> 0
        }


        /**
         * True if the server flag is set, the name exactly matches one of several fixed names, or
         * it contains a fixed substring.
         */
        fun isTopLeague() = IsTopLeague || LeagueName == "英格兰 - 超级联赛" || LeagueName == "西班牙 - 甲级联赛" || LeagueName == "意大利 - 甲级联赛" || LeagueName == "德国 - 甲级联赛" || LeagueName == "法国 - 甲级联赛" || LeagueName.contains("NBA 美国职业")
    }
}
