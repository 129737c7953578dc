/*
 * Builds the parameter objects for event and market listing calls, plus helpers that name a cached
 * data file for each request and, for most types, a polling fingerprint. The companion factories
 * fill a `Request` or one of the smaller data classes, reading `cuid` from user storage under
 * "ob_cuid" at the moment of each call. Each class's `getDataStoreFileName` joins chosen fields
 * with the value of `getToday("yyyy-MM-dd")`, so fields left out of that join do not change the
 * name. Properties marked `@Transient` are skipped by Java serialization and carry client-side
 * flags next to the wire parameters. A `Request` is mutable, so its page number can be moved with
 * `updatePageNumber` and the same object sent again.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import android.text.TextUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

/**
 * Acts only as a namespace holding the factories and nested request types; the outer class has no
 * state of its own.
 */
class EventsAndMarketsRequest : Serializable {

    companion object {
        //早盘赛事
        @JvmStatic
        @JvmOverloads
        fun createEarlyRequest(
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            tid: String? = null,
            md: String? = null,
            sportId: Int = -1,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Uses type 4 and, like the combo, not-started and by-hours builders, forwards `md`.
            // The live, today and champions builders leave `md` null, which later becomes 0 in the
            // file name.
            return Request(
                type = 4,
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
                md = md,
                polling = polling,
            )
        }

        //滚球赛事
        @JvmStatic
        @JvmOverloads
        fun createLiveRequest(
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            sportId: Int = -1,
            tid: String? = null,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Uses type 1, one of the two types for which `getDataStoreFileName` strips the first
            // character of `euid` and picks an A or B list prefix.
            return Request(
                type = 1,  //1滚球
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        //今日
        @JvmStatic
        @JvmOverloads
        fun createTodayRequest(
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            sportId: Int = -1,
            tid: String? = null,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Uses type 3, the other type that gets the `euid`-based A/B file naming. Otherwise it
            // matches `createLiveRequest` field for field.
            return Request(
                type = 3,   //3今日
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        //冠军与联赛
        @JvmStatic
        @JvmOverloads
        fun createChampionsLeagueRequest(
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            sportId: Int = -1,
            tid: String? = null,
            fetchLocalData: Boolean = false,
            isExpandedAll: Boolean = true, //展开全部
            hasItemSubList: Boolean = true,
            polling: Boolean = false,
        ): Request {
            // Unlike the other listing builders, forwards `hasItemSubList` and leaves `isLoadMore`
            // and `isPullToRefresh` at false. Type 100 falls into the generic "ob_events_" file
            // prefix, so `euid` does not appear in its file name.
            return Request(
                type = 100,   //100：冠军与联赛
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                hasItemSubList = hasItemSubList,
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        //串关
        @JvmStatic
        @JvmOverloads
        fun createComboRequest(
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            tid: String? = null,
            md: String? = null,
            sportId: Int = -1,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Type 11, with the same fields as the early request. Only the type number tells the
            // two apart in the file name and the fingerprint.
            return Request(
                type = 11,   //串关
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
                md = md,
                polling = polling,
            )
        }

        //未开赛赛事
        @JvmStatic
        @JvmOverloads
        fun createNotStartedRequest(
            marketType: Int,
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            tid: String? = null,
            md: String? = null,
            sportId: Int = -1,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Passes `marketType` straight through as `type`. If the caller passes 1 or 3, the
            // result is named and cached like a live or today request.
            return Request(
                type = marketType,
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = fetchLocalData,
                md = md,
                polling = polling,
            )
        }

        //收藏赛事
        @JvmStatic
        @JvmOverloads
        fun createCollectRequest(
            sportId: Int = 1,
            isHKOddsType: Boolean = false,
            sortType: Int = 1,
            isExpandedAll: Boolean = true, //展开全部
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Request {
            // Fixes `euid` to empty, the page to 1 and the size to 50. The default `sportId` here
            // is 1, not the -1 used by the other builders, which changes the `sid=` part of the
            // fingerprint.
            return Request(
                type = 6,
                euid = "",
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                cpn = 1,
                cps = 50,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        /**
         * 赛事列表
         * @param leagueId : 联赛ID
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByTournamentIdRequest(
            leagueId: String,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): MatchesByTournamentId {
            // Only the league id and the two flags are set, so the file name and fingerprint
            // depend on `leagueId` alone.
            return MatchesByTournamentId(
                leagueId,
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        //获取收藏列表
        @JvmStatic
        @JvmOverloads
        fun createCollectMatchesIdRequest(
            matchType: Int = 0,
            fetchLocalData: Boolean = false,
            polling: Boolean = false,
        ): Collect {
            // `cuid` is filled with an empty string, not the stored value. The file name therefore
            // has an empty segment where the user number would be, and requests differ only by
            // `matchType`.
            return Collect(matchType, "",
                fetchLocalData = fetchLocalData,
                polling = polling,
            )
        }

        //收藏赛事/通过赛事ID
        @JvmStatic
        @JvmOverloads
        fun createMatchesByIdsRequest(
            eventIds: String,
            sortType: Int = 1,
            isHKOddsType: Boolean = false,
            menuId: String? = null,
            fetchLocalData: Boolean = false,
            isExpandedAll: Boolean = true, //展开全部
            device: String? = null,
            polling: Boolean = false,
        ): MatchesByIdsRequest = MatchesByIdsRequest(
            menuId, sortType, eventIds,
            cuid = App.storageManager.userStorage()
                .getString("ob_cuid"),
            device = device,
            fetchLocalData = fetchLocalData,
            isHKOddsType = isHKOddsType,
            isExpandedAll = isExpandedAll,
            polling = polling,
        )

        /**
         * 通过时间(selectionHour)获取赛事
         * @param hours: 小时数
         */
        @JvmStatic
        @JvmOverloads
        fun createMatchesByHoursRequest(
            hours: Int,
            marketType: Int,
            menuId: String,
            isHKOddsType: Boolean = false,
            pageNumber: Int,
            pageSize: Int = 50,
            sortType: Int = 1,
            tid: String? = null,
            md: String? = null,
            sportId: Int = -1,
            isExpandedAll: Boolean = true, //展开全部
            isLoadMore: Boolean = false,
            isPullToRefresh: Boolean = false,
            polling: Boolean = false,
        ): Request {
            return Request(
                type = marketType,
                euid = menuId,
                sort = sortType,
                cuid = App.storageManager.userStorage()
                    .getString("ob_cuid"),
                tid = tid,
                cpn = pageNumber,
                cps = pageSize,
                selectionHour = hours,
                sportId = sportId,
                isHKOddsType = isHKOddsType,
                isExpandedAll = isExpandedAll,
                isLoadMore = isLoadMore,
                isPullToRefresh = isPullToRefresh,
                fetchLocalData = false,
                md = md,
                polling = polling,
            )
        }

        /**
         * 拉取正在直播的赛事
         */
        @JvmStatic
        @JvmOverloads
        fun createLiveStreamingRequest(
            filterNotVsSport: Boolean = true,
            filterSportIds: List<Int> = listOf(1, 2, 100, 101, 102, 103, 104),
            fetchLocalData: Boolean = false,
        ): LiveStreaming =
            LiveStreaming(filterNotVsSport, filterSportIds, fetchLocalData = fetchLocalData)

        //视频动画
        fun createVideoAnimationMatchesRequest(
            sportId: String,
            filterLiveMatches: Boolean = false,
            withHandicapData: Boolean = false,
            fetchLocalData: Boolean = false,
        ): VideoAnimationMatches =
            VideoAnimationMatches(
                sportId,
                filterLiveMatches = filterLiveMatches,
                device = if (withHandicapData) "H5" else "PC",
                fetchLocalData = fetchLocalData
            )

        /**
         * 虚拟赛事（VR）的请求参数
         */
        @JvmStatic
        @JvmOverloads
        fun createVRRequest(
            virtualMatches: VRRequest.VirtualMatches? = null,
            virtualReplay: VRRequest.VirtualReplay? = null,
            matchDetail: VRRequest.MatchDetail? = null,
            matchResult: VRRequest.MatchResult? = null,
            videoMaxTime: VRRequest.VideoMaxTime? = null,
            teamRanking: VRRequest.TeamRanking? = null,
            isHKOddsType: Boolean = false,
            fetchLocalData: Boolean = false,
        ) = VRRequest(
            virtualMatches, virtualReplay, matchDetail, matchResult, videoMaxTime, teamRanking,isHKOddsType,
            fetchLocalData = fetchLocalData
        )

    }

    /**
     * `type` selects both the listing kind and the file-name scheme. `cpn` is the page index that
     * `updatePageNumber` moves. Data-class equality covers every constructor property, including
     * the transient flags, so two requests that differ only in `isLoadMore` are not equal.
     */
    data class Request(
        var type: Int,   //1滚球 3今日
        var euid: String,
        var sort: Int,
        var cuid: String? = null,
        var tid: String? = null,
        var md: String? = null,
        var cpn: Int,  //pageIndex
        var cps: Int = 50,  //pageSize 默认50
        var selectionHour: Int? = null,
        //操作设备
        var device: String = "v2_h5_st",
        @Transient var sportId: Int = -1,
        var isHKOddsType: Boolean = false,
        @Transient var isExpandedAll: Boolean = true, //展开全部
        @Transient var isLoadMore: Boolean = false,
        @Transient var isPullToRefresh: Boolean = false,
        @Transient override var fetchLocalData: Boolean = false,
        @Transient var hasItemSubList: Boolean = true,
        @Transient override var polling: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest, OBPollingRequest{
        /**
         * Declared in the body, so it is outside the generated `equals`, `hashCode` and `copy`,
         * and a copied request starts with null here. Being transient, it is also not serialized.
         */
        @Transient
        internal var previousCompetitionIds: Set<Int>? = null

        /**
         * Example: type 1, `euid` "30003", `cpn` 2, `sort` 1, `md` null, `isHKOddsType` false
         * gives "ob_events_list_A_2_1_0003_1_0_false_" plus the `getToday` value plus ".json".
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            // Only types 1 and 3 keep the `euid` suffix. `drop(1)` on an empty or one-character
            // `euid` yields "". For every other type this segment is blank, so requests that
            // differ only in `euid` share a file name.
            val realEuId = when (type == 1 || type == 3) {
                true -> euid.drop(1)
                false -> ""
            }
            // The four listed suffixes share prefix A, and any other suffix gets B. Non-1/3 types
            // use "ob_events_", so a type-4 request reads like "ob_events_1_4__1_0_false_…".
            val name = if (type == 1 || type == 3) {
                when (realEuId) {
                    "0003" -> "ob_events_list_A_"
                    "0004" -> "ob_events_list_A_"
                    "0203" -> "ob_events_list_A_"
                    "0204" -> "ob_events_list_A_"
                    else -> "ob_events_list_B_"
                }
            } else {
                "ob_events_"
            }
            // `TextUtils.isEmpty` is true for both null and "", so both cases write the digit 0
            // instead of the text "null" or an empty segment.
            val mdPart: Any? = if (TextUtils.isEmpty(md)) 0 else md
            // `cps`, `tid`, `sportId`, `selectionHour` and `device` are not part of the name.
            // Requests differing only in those fields map to the same file.
            return "$name${cpn}_${type}_${realEuId}_${sort}_${mdPart}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * Unlike the file name, this includes `sportId`, `tid` and the full `euid`, but not `sort`
         * or `isHKOddsType`. Example: sportId 1, type 3, euid "30003", cpn 1, md null, tid null
         * gives "events.listing|sid=1|type=3|euid=30003|cpn=1|md=|tid=".
         */
        override fun pollingFingerprint(): String {
            return "events.listing|sid=$sportId|type=$type|euid=$euid|cpn=$cpn|md=${md.orEmpty()}|tid=${tid.orEmpty()}"
        }

        /**
         * Load-more moves forward one page. Otherwise the page steps back one, but never below 1.
         * For example, 3 becomes 2, and 1, 0 or any negative value becomes 1. Call it after a page
         * request fails or is abandoned.
         */
        fun updatePageNumber(isLoadMore: Boolean){
            if (isLoadMore) this.cpn++
            else if (this.cpn > 1) this.cpn--
            else this.cpn = 1
        }
    }


    /**
     * 收藏赛事
     *
     * @property cuid 用户号
     */
    data class Collect(
        var matchType: Int = 0,
        var cuid: String,
        override var fetchLocalData: Boolean = false,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest, OBPollingRequest {

        /**
         * `matchType` and `cuid` set the name. With the empty `cuid` from
         * `createCollectMatchesIdRequest`, the result looks like "ob_events_CollectMatches__0_"
         * plus the day value.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_CollectMatches_${cuid}_${matchType}_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * Leaves out the two flags, so local-fetch and polling variants of the same request share
         * a fingerprint.
         */
        override fun pollingFingerprint(): String {
            return "events.collect|matchType=$matchType|cuid=$cuid"
        }
    }

    /**
     * 通过联赛ID获取赛事列表
     *
     * @property leagueId 联赛ID
     */
    data class MatchesByTournamentId(
        val leagueId: String,
        @Transient
        override var fetchLocalData: Boolean = false,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest, OBPollingRequest {
        /**
         * The name depends on `leagueId` and the day value only.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_by_tournament_id_${leagueId}_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * Every request for the same league gets the same fingerprint, whatever its flags.
         */
        override fun pollingFingerprint(): String {
            return "events.league.tournament|leagueId=$leagueId"
        }
    }

    /**
     * 通过赛事ID获取赛事下详情（收藏赛事）
     *
     * @property mids 赛事ID
     */
    data class MatchesByIdsRequest(
        val euid: String? = null,
        val sort: Int? = null,
        val mids: String,
        val cuid: String? = null,
        val device: String? = null,
        val tabs: String? = null,
        @Transient
        var isHKOddsType: Boolean = false,
        @Transient
        var isExpandedAll: Boolean = true,
        override var fetchLocalData: Boolean = false,
        @Transient
        override var polling: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest, OBPollingRequest {

        /**
         * String templates print null fields as the text "null". With no `menuId`, for example,
         * the `euid` part reads "null". `sort`, `device`, `tabs` and the odds flag are not part of
         * the name.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_MatchesByIdsRequest_${cuid}_${euid}_${mids}_${getToday("yyyy-MM-dd")}.json"
        }

        /**
         * `device`, `tabs`, `isHKOddsType` and `isExpandedAll` do not take part, so requests that
         * differ only in these collide on one fingerprint.
         */
        override fun pollingFingerprint(): String {
            // mids takes part, so requests that differ only in their match IDs get different
            // fingerprints. Null parts become empty text.
            return "events.byMids|euid=${euid.orEmpty()}|sort=${sort?.toString().orEmpty()}|cuid=${cuid.orEmpty()}|mids=$mids"
        }
    }

    /**
     * 根据赛事类型获取赛事(视频动画)
     * @param csid 球类ID
     * @param filterLiveMatches 过滤，默认为false
     * @param lang 语言，默认为zh
     * @param device 默认为H5
     */
    data class VideoAnimationMatches(
        val csid: String,
        @Transient val filterLiveMatches: Boolean = false,
        val lang: String = "zh",
        val device: String = "H5",
        @Transient override var fetchLocalData: Boolean,
    ) : Serializable, IEventsAndMarketsRequest {

        /**
         * Only `csid` is used. The "H5" and "PC" device variants built by
         * `createVideoAnimationMatchesRequest` therefore share one file.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_by_sport_id_${csid}_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * [filterNotVsSport] 过滤非对阵体育项目
     * [filterSportIds]  过滤包含体育
     */
    data class LiveStreaming(
        var filterNotVsSport: Boolean = true,
        var filterSportIds: List<Int> = listOf(1, 2, 100, 101, 102, 103, 104),
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {

        /**
         * No field enters the name, so every live-streaming request shares one file per day value,
         * whatever its filter settings.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_banner_live_streaming_${getToday("yyyy-MM-dd")}.json"
        }
    }

    /**
     * 虚拟赛事（VR）的请求参数
     */
    data class VRRequest(
        var virtualMatches: VirtualMatches? = null,
        var virtualReplay: VirtualReplay? = null,
        var matchDetail: MatchDetail? = null,
        var matchResult: MatchResult? = null,
        var videoMaxTime: VideoMaxTime? = null,
        var teamRanking: TeamRanking? = null,
        var isHKOddsType: Boolean = false,
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {

        /**
         * One name is used for every VR request, whichever nested sub-request is set and whatever
         * the odds flag. The different VR queries therefore share a single file per day value.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "ob_events_vr_${getToday("yyyy-MM-dd")}.json"
        }


        /**
         * 返回虚拟赛事全部赛事
         * csid：体育ID
         * tid：联赛id
         */
        data class VirtualMatches(
            var csid: String,
            var tid: String,
            @Transient var mid: String? = null,
            @Transient var selectedOddsCategoryId: String? = null,
            val device: String = "V1_H5",
        ) : Serializable

        /**
         * 获取虚拟赛事回放地址
         * csid：体育ID
         * tid: 联赛ID
         * batchNo：	期号
         * orderNo：	最大回放期号
         * */
        data class VirtualReplay(
            var csid: String,
            var tid: String,
            var batchNo: String,
            var orderNo: Any,
        ) : Serializable

        /**
         * 虚拟赛事详细
         * csid：体育ID
         * mid：赛事ID
         * */
        data class MatchDetail(
            val csid: String,
            val mid: String,
        ) : Serializable

        /**
         * 返回虚拟赛事比赛结果数据
         * csid：体育ID
         * mid赛事ID数组
         * */
        data class MatchResult(
            @Transient var csid: String,
            var mids: List<String>,
        ) : Serializable


        /**
         * 获取视频最大回放期号
         * tid 联赛ID
         * batchNo：期号
         */
        data class VideoMaxTime(
            var tid: String,
            var batchNo: String,
        ) : Serializable

        /*
          虚拟排名接口
          csid: 竞赛ID
          tid: 联赛ID
          mid: 赛事ID
          beginTime: 开始时间
          batchNo: 期号
          lod: 赔率类型
          mmp: 玩法
      */
        data class TeamRanking(
            @Transient val csid: String,
            @Transient val mid: String,
            val tid: String,
            val beginTime: String? = null,
            val batchNo: String? = null,
            val lod: Any? = null,
            val mmp: Any? = null,
        ) : Serializable


    }


}
