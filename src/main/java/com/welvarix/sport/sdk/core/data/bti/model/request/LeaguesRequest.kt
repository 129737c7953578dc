/*
 * Builds the league query filters sent for league lists. The companion factories fill a Filter:
 * one resolves a UTC date window from a day index or from caller dates and turns the market type
 * into live, fixture and outright flags, and the other builds a fixed multi-sport hot-leagues
 * query over a period from TimeZoneHelper. The last three Filter fields are transient, so Java
 * serialization drops them while the request is still built.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import java.io.Serializable

/**
 * 赛事请求参数
 */
class LeaguesRequest : Serializable {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createLeaguesFilterRequest(
            sportId: Int,
            marketType: Int,
            selectedLeagueIds: List<String>? = null,
            vararg leagueIDs: String = emptyArray(),
            whichDayOfWeek: Int? = 0,
            dateFrom: String? = null,
            dateTo: String? = null,
            take: Int? = null,
            skip: Int? = null,
            fetchLocalData: Boolean = false
        ): Filter {
            val timeZone = java.time.ZoneId.of("UTC")
            // no day given: from today on, without an upper bound; 0: the caller's own dates
            val (resolvedDateFrom, resolvedDateTo) = if (whichDayOfWeek == null) {
                val timePeriod = com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = timeZone, outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                Pair(timePeriod.first, null)
            } else if (whichDayOfWeek != 0) {
                // Any non-zero day index uses both bounds of that day's UTC period, so the
                // caller's dateFrom and dateTo are ignored here and in the null branch.
                val timePeriod = com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper.getSpecificDayPeriod(whichDayOfWeek, targetZoneId = timeZone, outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                Pair(timePeriod.first, timePeriod.second)
            } else Pair(dateFrom, dateTo)

            // Varargs are joined with commas, so ("a", "b") becomes "a,b" and no ids gives null.
            // For marketType 4 the flags are hasLive false, hasFixture true and hasOutright false;
            // for 1 or 2 hasLive is null; for 6 only outrights are asked for.
            return Filter(
                leagueIDs = if (leagueIDs.isEmpty()) null else leagueIDs.joinToString(","),
                sportIDs = sportId.toString(),
                hasLive = if (marketType == 1 || marketType == 2 ) null else false,
                hasFixture = marketType != 6,
                hasOutright = marketType == 6,
                take = take,
                skip = skip,
                fromDate = resolvedDateFrom,
                toDate = resolvedDateTo,
                regionCode = null,
                marketType = marketType,
                selectedLeagueIds = selectedLeagueIds
            )
        }

        @JvmStatic
        fun createHotLeaguesRequest(): Filter {
            val timeZone = java.time.ZoneId.of("UTC")
            // Both bounds of this period become fromDate and toDate below, in the same pattern as
            // the other factory.
            val timePeriod = com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper.getTimePeriod("三天", timeZone, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val sportId = listOf(1,2,64,34,26,6,13,19,220,221)

            // hasFixture keeps its default of true, and the hot-leagues flag and market type 4
            // travel only in the transient fields.
            return Filter(
                leagueIDs = null,
                sportIDs = sportId.joinToString(","),
                hasLive = null,
                hasOutright = false,
                take = null,
                skip = null,
                fromDate = timePeriod.first,
                toDate = timePeriod.second,
                fetchHotLeagues = true,
                marketType = 4
            )
        }
    }

    /**
     * All fields are mutable vars with defaults, and Locale is "zh" unless it is set.
     */
    data class Filter(
        var leagueIDs: String? = null,
        var sportIDs: String? = null,
        var hasLive: Boolean? = null,
        var hasFixture: Boolean = true,
        var hasOutright: Boolean = false, // 只显示冠军赛事
        var take: Int? = null,
        var skip: Int? = null, // 跳过条数
        var fromDate: String? = null, // format: yyyy-MM-ddTHH:mm:ss.SSSZ, 时间下限
        var toDate: String? = null, // format: yyyy-MM-ddTHH:mm:ss.SSSZ, 时间上限
        var regionCode: String? = null,
        var Locale: String = "zh",
        // The following are not BTI api parameter
        @Transient var fetchHotLeagues: Boolean = false,
        @Transient var marketType: Int = -1,
        @Transient var selectedLeagueIds: List<String>? = null
    ): Serializable, ILeaguesRequest
}
