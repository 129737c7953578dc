/*
 * Describes the queries for event-and-market lists as serializable request objects, with factory
 * methods that fill in each listing's type code, paging, time window and markets. Each companion
 * factory builds one Request and fixes its type code (1, 6, 4, 7, or the value the caller passes).
 * Some factories also get a begin/end window from TimeZoneHelper in the Etc/GMT+4 zone. A Request
 * derives its local data-store file name from its own fields, and updatePageNumber moves its page.
 * Its hand-written equals/hashCode compare array fields by content.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import java.time.ZoneId

/**
 * Holds only the nested Request and HalfMarket types and the companion factories; it has no state
 * of its own.
 */
class EventsAndMarketsRequest : Serializable {
    data class Request(
        var sportId: Int? = null,
        var sportIds: IntArray? = null,
        var marketTypes: IntArray? = null,
        var markets: List<HalfMarket>? = null,
        var orderBy: Int = 1,
        var type: Int,
        var leagueId: Int? = null,
        var leagueIds: IntArray? = null,
        var matchIds: IntArray? = null,
        var beginTime: Long? = null,
        var endTime: Long? = null,
        var size: Int = 50,
        var current: Int = 1,
        var isPC: Boolean = false,
        @Transient var fetchBanner: Boolean = false,
        var isHKOddsType: Boolean = false,
        @Transient var isExpandedAll: Boolean = true,
        @Transient var isLoadMore: Boolean = false,
        @Transient var isPullToRefresh: Boolean = false,
        @Transient var hasItemSubList: Boolean = true,
        @Transient override var fetchLocalData: Boolean = false,
    ) : FBHttpRequest(), Serializable, IEventsAndMarketsRequest {

        /**
         * Builds the cache file name from a prefix plus the paging, type, sport, league,
         * odds-style and time-window fields and the current date. Requests that differ in any of
         * these use separate files. For example, createLiveRequest(1, 2) gives
         * fb_events_A_2_50_1_1_null_false_null_null_ followed by the date and .json.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Requests with explicit sport ids get no file name
            var fileName = when {
                // This return leaves the whole function, so no suffix is appended and the caller
                // gets an empty name; createBannerRequest always sets sportIds, so its requests
                // land here.
                sportIds?.isNotEmpty() == true -> return ""
                (type == 1 || type == 6) -> {
                    // Only types 1 and 6 are split by sport. Sport ids 1 and 3 share the A prefix,
                    // and every other id, including null, gets B.
                    when (sportId) {
                        1 ->  "fb_events_A_"
                        3 ->  "fb_events_A_"
                        else -> "fb_events_B_"
                    }
                }
                else -> "fb_events_"
            }

            // Null values are written as the text null, because Kotlin's nullable contentToString
            // and string templates both do this. The yyyy-MM-dd date makes the name change from
            // one day to the next.
            fileName += "${current}_${size}_${type}_${sportId}_${leagueIds.contentToString()}_${isHKOddsType}_${beginTime}_${endTime}_${getToday("yyyy-MM-dd")}.json"
            return fileName
        }

        /**
         * This is kept outside the primary constructor, so copy(), toString() and componentN()
         * ignore it, although equals and hashCode do compare it.
         */
        @Transient
        internal var previousCompetitionIds: Set<Int>? = null

        /**
         * Moves forward one page when loading more; any other call steps back one page.
         */
        fun updatePageNumber(isLoadMore: Boolean) {
            if (isLoadMore) {
                current++
            } else {
                // Page numbers never go below 1: a current of 3 becomes 2, while 1 stays at 1.
                current = if (current > 1) current - 1 else 1
            }
        }

        /**
         * Written by hand because the generated data-class equals compares IntArray fields by
         * reference. Here sportIds, leagueIds and matchIds match when their contents match, or
         * when both are null. marketTypes, markets, isPC, fetchBanner and hasItemSubList do not
         * take part in the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requiring the exact same runtime class keeps equality symmetric if Request is ever
            // subclassed.
            if (javaClass != other?.javaClass) return false

            other as Request

            if (sportId != other.sportId) return false
            if (sportIds != null) {
                if (other.sportIds == null) return false
                if (!sportIds.contentEquals(other.sportIds)) return false
            } else if (other.sportIds != null) return false
            if (orderBy != other.orderBy) return false
            if (type != other.type) return false
            if (leagueId != other.leagueId) return false
            if (leagueIds != null) {
                if (other.leagueIds == null) return false
                if (!leagueIds.contentEquals(other.leagueIds)) return false
            } else if (other.leagueIds != null) return false
            if (matchIds != null) {
                if (other.matchIds == null) return false
                if (!matchIds.contentEquals(other.matchIds)) return false
            } else if (other.matchIds != null) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false
            // languageType comes from FBHttpRequest, so two requests with the same query but
            // different language values are not equal.
            if (languageType != other.languageType) return false
            if (size != other.size) return false
            if (current != other.current) return false
            if (isHKOddsType != other.isHKOddsType) return false
            if (isExpandedAll != other.isExpandedAll) return false
            if (isLoadMore != other.isLoadMore) return false
            if (isPullToRefresh != other.isPullToRefresh) return false
            if (fetchLocalData != other.fetchLocalData) return false
            // Set equality compares elements, so two sets with the same ids in a different order
            // are still equal.
            if (previousCompetitionIds != other.previousCompetitionIds) return false

            return true
        }

        /**
         * Mixes exactly the fields that equals compares, using the usual multiply-by-31 scheme.
         * This keeps equal requests at the same hash, and arrays are hashed by content to match
         * equals.
         */
        override fun hashCode(): Int {
            var result = sportId ?: 0
            result = 31 * result + (sportIds?.contentHashCode() ?: 0)
            result = 31 * result + orderBy
            result = 31 * result + type
            result = 31 * result + (leagueId ?: 0)
            result = 31 * result + (leagueIds?.contentHashCode() ?: 0)
            result = 31 * result + (matchIds?.contentHashCode() ?: 0)
            result = 31 * result + (beginTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            // languageType is hashed without a null check, so this line relies on it being
            // non-null.
            result = 31 * result + languageType.hashCode()
            result = 31 * result + size
            result = 31 * result + current
            result = 31 * result + isHKOddsType.hashCode()
            result = 31 * result + isExpandedAll.hashCode()
            result = 31 * result + isLoadMore.hashCode()
            result = 31 * result + isPullToRefresh.hashCode()
            result = 31 * result + fetchLocalData.hashCode()
            result = 31 * result + (previousCompetitionIds?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Pairs a market type code with a period code. The companion constants supply these codes for
     * the football defaults.
     */
    data class HalfMarket(
        val marketType: Int,
        val period: Int
    ) : Serializable

    /**
     * The three MARKET_TYPE_ codes and two PERIOD_ codes combine into footballDefaultMarkets().
     */
    companion object {
        const val MARKET_TYPE_1X2 = 1000
        const val MARKET_TYPE_HANDICAP = 1007
        const val MARKET_TYPE_OVER_UNDER = 1005
        const val PERIOD_FIRST_HALF = 1002
        const val PERIOD_FULL = 1001

        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            markets: List<HalfMarket>? = if (sportId == 1) footballDefaultMarkets() else null
        ): Request {
            // isPC is worked out from the sport through checkDataIfFromPCApi, not passed in by the
            // caller.
            return Request(
                sportId = sportId,
                markets = markets,
                type = 1,
                size = pageSize,
                current = pageNumber,
                orderBy = sortType,
                leagueIds = leagueIds,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Same as createLiveRequest except the type code is 6. Both share the same file-name
         * prefix rules because of the type 1 / type 6 check in getDataStoreFileName.
         */
        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            markets: List<HalfMarket>? = if (sportId == 1) footballDefaultMarkets() else null
        ): Request {
            return Request(
                sportId = sportId,
                markets = markets,
                type = 6,
                size = pageSize,
                current = pageNumber,
                orderBy = sortType,
                leagueIds = leagueIds,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Builds a type-4 request with a time window. The whichDayOfWeek argument, when given, is
         * passed straight to getSpecificDayPeriod.
         */
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            whichDayOfWeek: Int? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            markets: List<HalfMarket>? = if (sportId == 1) footballDefaultMarkets() else null
        ): Request {
            // Without whichDayOfWeek, getSpecificDayPeriod is called with 1 and only its start is
            // kept, so endTime stays null. With it, both the start and the end of the returned
            // period are used.
            val (beginTime, endTime) = if (whichDayOfWeek == null)
                TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = ZoneId.of("Etc/GMT+4")).let { Pair(it.first, null) }
            else
                TimeZoneHelper.getSpecificDayPeriod(whichDayOfWeek, targetZoneId = ZoneId.of("Etc/GMT+4")).let { Pair(it.first, it.second) }
            // The start is always set through toLong. The end is converted only when present, and
            // a null endTime also appears as null in the file name.
            return Request(
                sportId = sportId,
                markets = markets,
                type = 4,
                size = pageSize,
                current = pageNumber,
                orderBy = sortType,
                beginTime = beginTime.toLong(),
                endTime = endTime?.toLong(),
                leagueIds = leagueIds,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Works the same as createEarlyRequest, including the type 4 code and the window logic,
         * but takes no markets, so markets stays null whatever the sport.
         */
        @JvmStatic
        @JvmOverloads
        fun createComboRequest(
            sportId: Int,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            leagueIds: IntArray? = null,
            whichDayOfWeek: Int? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            // Same window rule as createEarlyRequest: with no day given, the request has a start
            // and no end.
            val (beginTime, endTime) = if (whichDayOfWeek == null)
                TimeZoneHelper.getSpecificDayPeriod(1, targetZoneId = ZoneId.of("Etc/GMT+4")).let { Pair(it.first, null) }
            else
                TimeZoneHelper.getSpecificDayPeriod(whichDayOfWeek, targetZoneId = ZoneId.of("Etc/GMT+4")).let { Pair(it.first, it.second) }
            return Request(
                sportId = sportId,
                type = 4,
                size = pageSize,
                current = pageNumber,
                orderBy = sortType,
                beginTime = beginTime.toLong(),
                endTime = endTime?.toLong(),
                leagueIds = leagueIds,
                isPC = checkDataIfFromPCApi(sportId),
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Returns a type-7 request with isPC forced to true and paging left at page 1 of 50.
         * hasItemSubList is the only factory-settable flag here that the other factories do not
         * expose.
         */
        @JvmStatic
        @JvmOverloads
        fun createChampionsLeagueRequest(
            sportId: Int,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            hasItemSubList: Boolean = true,
        ): Request {
            return Request(
                sportId = sportId,
                type = 7,
                isPC = true,
                isHKOddsType = isHKOddsType,
                hasItemSubList = hasItemSubList,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Defaults to a fixed list of ten sport ids and ten results, and sets marketTypes to a
         * single 0 code. Because sportIds is set, getDataStoreFileName returns an empty name for
         * these requests.
         */
        @JvmStatic
        @JvmOverloads
        fun createBannerRequest(
            sportIds: IntArray = intArrayOf(1, 3, 47,15,5,16,13,165,164,180),
            take: Int = 10,
            fetchLocalData: Boolean = false,
        ): Request {
            // Calls getSpecificDayPeriod with 0, 2, the zone and null, and uses both ends of the
            // result, so the window always has an end.
            val (beginTime, endTime) = TimeZoneHelper.getSpecificDayPeriod(0, 2, ZoneId.of("Etc/GMT+4"), null)
            return Request(
                sportIds = sportIds,
                marketTypes = intArrayOf(0),
                type = 4,
                size = take,
                beginTime = beginTime.toLong(),
                endTime = endTime.toLong(),
                isPC = true,
                fetchLocalData = fetchLocalData,
                fetchBanner = true
            )
        }

        /**
         * The marketType argument becomes the request's type code.
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByTournamentIdRequest(
            sportId: Int,
            marketType: Int,
            leagueId: Int,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            // The single leagueId goes into leagueIds, not leagueId, so it shows up in the file
            // name and is compared as array content in equals. isPC keeps its false default.
            return Request(
                sportId = sportId,
                type = marketType,
                leagueIds = intArrayOf(leagueId),
                isHKOddsType = isHKOddsType,
                fetchLocalData = fetchLocalData
            )
        }

        /**
         * Returns true only for sport ids 5, 6, 8 and 13; the live, today, early and combo
         * factories use this result for isPC.
         */
        fun checkDataIfFromPCApi(sportId: Int): Boolean {
            return sportId == 5 || sportId == 6 || sportId == 8 || sportId == 13
        }

        /**
         * Returns six entries: each of the three market types, for the full period and then the
         * first half. A new list is built on each call.
         */
        @JvmStatic
        fun footballDefaultMarkets(): List<HalfMarket> = listOf(
            HalfMarket(MARKET_TYPE_1X2, PERIOD_FULL),
            HalfMarket(MARKET_TYPE_1X2, PERIOD_FIRST_HALF),
            HalfMarket(MARKET_TYPE_HANDICAP, PERIOD_FULL),
            HalfMarket(MARKET_TYPE_HANDICAP, PERIOD_FIRST_HALF),
            HalfMarket(MARKET_TYPE_OVER_UNDER, PERIOD_FULL),
            HalfMarket(MARKET_TYPE_OVER_UNDER, PERIOD_FIRST_HALF)
        )
    }
}
