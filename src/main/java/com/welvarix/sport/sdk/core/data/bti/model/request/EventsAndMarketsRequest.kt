package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable
import java.time.ZoneId

/**
 * EventsAndMarkets 請求參數。
 */
class EventsAndMarketsRequest : Serializable {

    data class Request(
        var sportIDs: String? = null,
        var orderBy: String = "leagueOrder",
        var isLive: Boolean? = null,
        var leagueIDs: String? = null,
        var fromDate: String? = null,
        var toDate: String? = null,
        var includeMarkets: String = "default",
        val isTopLeague: Boolean? = null, // Use nullable Boolean to distinguish "not set" from explicit values
        var take: Int = 50,
        var skip: Int = 0,
        var eventIDs: String? = null,
        var eventType: String = "Fixture",
        var regionCode: String? = null,
        var locale: String = "zh",
        @Transient
        var marketType: Int = -1, // 1: 即時 / 2: 今日 / 3: 複式 / 4: 早盤 / 6: 冠軍
        var isHKOddsType: Boolean = false, // 是否為香港賠率類型
        @Transient
        var isExpandedAll: Boolean = true, // 是否展開所有賽事
        @Transient
        var isLoadMore: Boolean = false, // 是否為載入更多請求
        @Transient
        var isPullToRefresh: Boolean = false, // 是否為下拉刷新請求
        @Transient
        override var fetchLocalData: Boolean = false, // 是否讀取本地數據
        @Transient
        var hasItemSubList: Boolean = true, // 是否有子賽事列表

    ) : Serializable, IEventsAndMarketsRequest {
        /**
         * Declared outside the primary constructor, so the data class leaves it out of equals,
         * hashCode, toString and copy. It is also transient, so it is lost on serialization.
         */
        @Transient
        internal var previousCompetitionIds: Set<Int>? = null

        /**
         * getDataStoreFileName
         * - 依盤口類型、運動、聯賽、時間區間、賠率類型及當日日期組出本地數據的檔名
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // The name is the local cache key. Fields not written into it (take, orderBy,
            // includeMarkets, eventType, locale, eventIDs, regionCode, isTopLeague) do not tell
            // files apart, so requests that differ only in those share one file. Null fields are
            // written as the text "null". For example, createLiveRequest("1", 1) yields
            // "bti_events_A_0_1_1_null_null_null_true_false_<today>.json".
            val fileName = buildString {
                val tt = this@Request.marketType
                val sp = this@Request.sportIDs

                append(
                    when (tt) {
                        // This compares the whole sportIDs string, so only exactly "1" or "2" gets
                        // the A prefix. A list such as "1,2" or the banner default goes to B.
                        1, 2 -> when (sp) {
                            "1", "2" -> "bti_events_A_"
                            else -> "bti_events_B_"
                        }

                        else -> "bti_events_"
                    }
                )

                append(this@Request.skip)
                append("_")
                append(tt)
                append("_")
                append(sp) // ✅ 关键区分
                append("_")
                append(this@Request.leagueIDs)
                append("_")
                append(this@Request.fromDate)
                append("_")
                append(this@Request.toDate)
                append("_")
                append(this@Request.isLive)
                append("_")
                append(this@Request.isHKOddsType)
                append("_")
                append(getToday("yyyy-MM-dd")) // ✅ 每日刷新
                append(".json")
            }

            return fileName
        }

        /**
         * 用於判斷是否要請求 AssetBanner 的數據
         * - isTopLeague 不为 null : 請求 Asset 廣告數據
         * - isTopLeague 为 null : 請求賽事列表數據
         */
        fun requestBannerData(): Boolean {
            // isTopLeague is private and only settable through the constructor. Any non-null
            // value, including false, marks a banner request, and among these factories only
            // createBannerRequest sets it.
            return isTopLeague != null
        }

        /**
         * Moves skip by one page of take. With take 50: loading more from skip 100 gives 150, and
         * stepping back from 100 gives 50. From 30, stepping back gives -20, which is clamped to
         * 0. A skip of zero or below is reset to 0.
         */
        fun updatePageNumber(isLoadMore: Boolean) {
            if (isLoadMore) {
                this.skip += take
            } else if (this.skip > 0) {
                this.skip -= take
                if (this.skip < 0) {
                    this.skip = 0
                }
            } else {
                this.skip = 0
            }
        }
    }

    /**
     * Each factory fixes marketType, which selects the cache-file prefix and is written into the
     * file name, so the same sport and leagues under different market types never share a file.
     */
    companion object {
        /**
         * 取對戰盤 API 的請求 Request 对象
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByTournamentIdRequest(
            sportId: Int,
            marketType: Int,
            leagueId: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            // Everything else keeps the Request defaults: take 50, skip 0, eventType "Fixture",
            // isLive null and no date bounds. The cache prefix follows marketType as passed.
            return Request(
                sportIDs = sportId.toString(),
                leagueIDs = leagueId,
                marketType = marketType,
                isHKOddsType = isHKOddsType,
                fetchLocalData = fetchLocalData,
            )
        }

        /**
         * 取開賽 API 的請求 Request 对象
         * @param pageSize 每頁賽事數，默認 50
         * @param pageNumber 頁碼，從 1 開始
         * @param sportIds 運動 ID，逗號分隔，例如 "1,2,3"
         * @param leagueIds 聯賽 ID，預設為 null(表示全部)
         * @param fetchLocalData boolean, 可選的本地數據模式標記
         * @param isHKOddsType boolean, 是否為香港賠率類型
         * @param isExpandedAll boolean, 是否展開所有賽事
         * @param isLoadMore boolean, 是否為載入更多請求
         * @param isPullToRefresh boolean, 是否为下拉刷新請求
         * @return Request EventsAndMarketsRequest 請求對象
         */
        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            // pageNumber starts at 1. Page 1 gives skip 0, and page 3 with pageSize 50 gives 100.
            // A pageNumber of 0 or less yields a negative skip, which is passed through unchanged.
            return Request(
                includeMarkets = "default",
                sportIDs = sportIds,
                orderBy = sortType,
                isLive = true,
                leagueIDs = leagueIds,
                fromDate = null,
                toDate = null,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 1, // 即時
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
            )
        }

        /**
         * 取今日 API 的請求 Request 对象
         * @param pageSize 每頁賽事數，預設 50
         * @param pageNumber 頁碼，從 1 開始
         * @param sportIds 運動 ID，逗號分隔，例如 "1,2,3"
         * @param leagueIds 聯賽 ID，預設為 null(表示全部)
         * @param fetchLocalData boolean, 可選的本地數據模式標記
         * @param isHKOddsType boolean, 是否為香港賠率類型
         * @param isExpandedAll boolean, 是否展開所有賽事
         * @param isLoadMore boolean, 是否為載入更多請求
         * @param isPullToRefresh boolean, 是否为下拉刷新請求
         * @return Request EventsAndMarketsRequest 請求對象
         */
        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            // The day bounds are computed in UTC and formatted with a literal 'Z', so the server
            // receives UTC instants whatever the device zone is.
            val zoneId = ZoneId.of("UTC")
            val (startOfTodayMs, endOfTodayMs) = TimeZoneHelper.getTimePeriod(
                type = "今天",
                targetZoneId = zoneId,
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            // Both bounds also go into the cache file name, so a new day range produces a new
            // file.
            val fromDate = startOfTodayMs
            val toDate = endOfTodayMs

            return Request(
                includeMarkets = "default",
                sportIDs = sportIds,
                orderBy = sortType,
                isLive = false,
                leagueIDs = leagueIds,
                fromDate = fromDate,
                toDate = toDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 2, // 今日
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
            )
        }

        /**
         * 取早盤 API 的請求 Request 对象
         * @param pageSize 每頁賽事數，預設 50
         * @param pageNumber 頁碼，從 1 開始
         * @param sportIds 運動 ID，逗號分隔，例如 "1,2,3"
         * @param sortType 排序方式，預設 "leagueOrder"
         * @param whichDayOfWeek 第幾天，預設為 null(從第 1 天開始，不限結束時間)
         * @param leagueIds 聯賽 ID，預設為 null(表示全部)
         * @param fetchLocalData boolean, 可選的本地數據模式標記
         * @param isHKOddsType boolean, 是否為香港賠率類型
         * @param isExpandedAll boolean, 是否展開所有賽事
         * @param isLoadMore boolean, 是否為載入更多請求
         * @param isPullToRefresh boolean, 是否为下拉刷新請求
         * @return Request EventsAndMarketsRequest 請求對象
         */
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            whichDayOfWeek: Int? = null,
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            val zoneId = ZoneId.of("UTC")
            // When whichDayOfWeek is null, day 1's period is used only for its start.
            val datePeriod = whichDayOfWeek?.let { day ->
                TimeZoneHelper.getSpecificDayPeriod(
                    dayOffset = day,
                    targetZoneId = zoneId,
                    outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            } ?: TimeZoneHelper.getSpecificDayPeriod(
                dayOffset = 1,
                targetZoneId = zoneId,
                outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            val fromDate = datePeriod.first
            // toDate stays null unless a day was given, so the default early request starts at day
            // 1 with no end bound.
            val toDate = whichDayOfWeek?.let { datePeriod.second }

            return Request(
                includeMarkets = "default",
                sportIDs = sportIds,
                orderBy = sortType,
                isLive = false,
                leagueIDs = leagueIds,
                fromDate = fromDate,
                toDate = toDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 4, // 早盤
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
            )
        }

        /**
         * 取複式盤 API 的請求 Request 对象
         * @param pageSize 每頁賽事數，預設 50
         * @param pageNumber 頁碼，從 1 開始
         * @param sportIds 運動 ID，逗號分隔，例如 "1,2,3"
         * @param sortType 排序方式，預設 "leagueOrder"
         * @param whichDayOfWeek 第幾天，預設為 null(從第 1 天開始，不限結束時間)
         * @param leagueIds 聯賽 ID，預設為 null(表示全部)
         * @param fetchLocalData boolean, 可選的本地數據模式標記
         * @param isHKOddsType boolean, 是否為香港賠率類型
         * @param isExpandedAll boolean, 是否展開所有賽事
         * @param isLoadMore boolean, 是否為載入更多請求
         * @param isPullToRefresh boolean, 是否为下拉刷新請求
         * @return Request EventsAndMarketsRequest 請求對象
         */
        @JvmStatic
        @JvmOverloads
        fun createComboRequest(
            sportIds: String,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: String = "leagueOrder",
            whichDayOfWeek: Int? = null,
            leagueIds: String? = null,
            isHKOddsType: Boolean = false,
            isExpandedAll: Boolean = true,
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
        ): Request {
            val zoneId = ZoneId.of("UTC")
            // Same rule as the early request: a given day yields that day's start and end, and
            // none yields day 1's start with no end.
            val (fromDate, toDate) = whichDayOfWeek?.let {
                TimeZoneHelper.getSpecificDayPeriod(
                    dayOffset = it,
                    targetZoneId = zoneId,
                    outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            } ?: run {
                val mondayPeriod = TimeZoneHelper.getSpecificDayPeriod(
                    dayOffset = 1,
                    targetZoneId = zoneId,
                    outputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
                // The null end keeps the default request open-ended, and it also appears as "null"
                // in the cache file name.
                Pair(mondayPeriod.first, null)
            }

            return Request(
                includeMarkets = "default",
                sportIDs = sportIds,
                orderBy = sortType,
                isLive = false,
                leagueIDs = leagueIds,
                fromDate = fromDate,
                toDate = toDate,
                take = pageSize,
                skip = (pageNumber - 1) * pageSize,
                marketType = 3, // 複式
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
            )
        }

        /**
         * 取冠軍 API 的請求 Request 对象
         * @param sportIds 運動 ID，逗號分隔
         * @param fetchLocalData boolean, 可選的本地數據模式標記
         * @param isHKOddsType boolean, 是否為香港賠率類型
         * @param hasItemSubList boolean, 是否有子賽事列表
         * @return Request EventsAndMarketsRequest 請求對象
         */
        @JvmStatic
        @JvmOverloads
        fun createChampionsLeagueRequest(
            sportIds: String,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
            hasItemSubList: Boolean = true,
        ): Request {
            // Paging is fixed at the first 50 items and cannot be changed through this factory.
            // With marketType 6 the file name takes the plain "bti_events_" prefix.
            return Request(
                includeMarkets = "default",
                sportIDs = sportIds,
                orderBy = "leagueOrder",
                isLive = null, // 不指定直播狀態
                leagueIDs = null,
                fromDate = null,
                toDate = null,
                take = 50,
                skip = 0,
                marketType = 6, // 冠軍
                isHKOddsType = isHKOddsType,
                isExpandedAll = true,
                isLoadMore = false,
                isPullToRefresh = false,
                fetchLocalData = fetchLocalData,
                hasItemSubList = hasItemSubList,
                eventType = "Outright", // !!專用類型!!
            )
        }
        /**
         * 取AssetBanner的請求 Request 对象
         * @param sportIds 運動 ID，逗號分隔，預設為 "1,2,220,64,221,222"
         * @param leagueIds 聯賽ID列表
         * @param take Int, 取前 N 个符合的賽事
         * @param fetchLocalData 是否讀取本地數據
         */
        @JvmStatic
        @JvmOverloads
        fun createBannerRequest(
            sportIds: String = listOf(
                1, 2, 220, 64, 221, 222
            ).joinToString(","),
            leagueIds: String? = null,
            take: Int = 10,
            fetchLocalData: Boolean = false,
        ): Request {
            // isTopLeague = true is what makes requestBannerData() return true. marketType 1 puts
            // it under the A/B prefix rule, so the default multi-sport list gets the B prefix.
            // includeMarkets "none" is not part of the file name.
            return Request(
                includeMarkets = "none",
                sportIDs = sportIds,
                orderBy = "leagueOrder",
                isLive = null, // 不指定直播狀態，讓API返回所有賽事
                leagueIDs = leagueIds, // 聯賽ID，用逗號分隔
                fromDate = null, // 不限制開始日期
                toDate = null, // 不限制結束日期
                isTopLeague = true, // 表示這是Asset廣告請求
                take = take, // 取前 N 個符合的賽事
                skip = 0, // 從第 0 個賽事開始
                marketType = 1,
                fetchLocalData = fetchLocalData // 是否讀取本地數據
            )
        }
    }
}
