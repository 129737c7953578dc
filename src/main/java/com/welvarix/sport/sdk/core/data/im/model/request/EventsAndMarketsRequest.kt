/*
 * Builds the request bodies for event-and-market queries: factories in the companion return the
 * nested data classes. A caller usually keeps a mutable Request and hands it to createRealRequest,
 * which first moves its page number and then picks a factory by marketType. The live factories
 * choose a full or a delta shape from whether a delta string is present. Competition filters
 * travel in maps whose -1 key holds the user-selected set, written by the setFilterCompetitionIds
 * methods.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.Constant
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import java.io.Serializable
import java.util.TreeSet

/**
 * Carries no state of its own: the companion holds the factories, and the nested classes are the
 * request types they return.
 */
class EventsAndMarketsRequest : Serializable { companion object {
    /**
     * For sport 98, the bet types are fixed to 1–5 and the periods to 1, 2, 3. Any other sport
     * looks both up through Constant.IM. A non-null periodIds wins over either period default. For
     * example, sportId 98 with periodIds [1] sends PeriodIds [1] but still BetTypeIds [1, 2, 3, 4,
     * 5]. The result keeps its default marketType 98.
     */
    @JvmStatic
    @JvmOverloads
    fun createFavouriteRequest(
        sportId: Int = 98,
        oddsType: Int = 3,
        sortType: Int = 2,
        periodIds: List<Int>? = null,
        isExpandedAll: Boolean = true,
    ) = Favourite(
        SportId = sportId,
        BetTypeIds = if (sportId == 98) listOf(1, 2, 3, 4, 5)
        else Constant.IM.getRequestParamsBetTypeIds(sportId),
        PeriodIds = periodIds ?: if (sportId == 98) listOf(1, 2, 3)
        else Constant.IM.getRequestParamsPeriods(sportId),
        ot = oddsType,
        st = sortType,
        isExpandedAll = isExpandedAll,
    )

    /**
     * 滚球赛事
     * marketSelectionTab: 滚球:1, 早盘:2
     * 注意: AllLiveEventsRequestGroups和AllLiveEventsDeltaRequestGroups中的oddsTemplateBetType和oddsTemplate填的是这: “0:正常盘口 1:大小球走势盘口 2:让球走势盘口 3:全部盘口”
     */
    @JvmStatic
    @JvmOverloads
    fun createLiveRequest(
        sportId: Int,
        isCombo: Boolean = false,
        oddsType: Int = 3,
        sortType: Int = 2,
        delta: String? = null,
        competitionIds: Set<Int?>? = null,
        periodIds: List<Int>? = null,
        isExpandedAll: Boolean = true,
    ): Live {
        // A null or empty delta asks for the full snapshot. Any other value asks only for changes
        // since that delta.
        val isGetFullDataFromAppServer = delta.isNullOrEmpty()
        // Exactly one of the two group lists is non-null. In full mode, AllLiveEventsRequestGroups
        // holds one group and SportIds is null. In delta mode, AllLiveEventsDeltaRequestGroups
        // holds one group and SportIds is [sportId]. A null competitionIds becomes an empty set.
        return Live(
            AllLiveEventsRequestGroups = if (isGetFullDataFromAppServer) listOf(
                Live.AllLiveEventsRequestGroupsModel(
                    SportId = sportId
                )
            )
            else null,
            BetTypes = Constant.IM.getRequestParamsBetTypeIds(sportId),
            IsCombo = isCombo,
            OddsType = oddsType,
            SortingType = sortType,
            Periods = periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
            Delta = delta,
            AllLiveEventsDeltaRequestGroups = if (isGetFullDataFromAppServer) null
            else listOf(Live.AllLiveEventsDeltaRequestGroupsModel(SportId = sportId)),
            SportIds = if (isGetFullDataFromAppServer) null
            else listOf(sportId),
            isExpandedAll = isExpandedAll,
            competitionIds = competitionIds.orEmpty(),
        )
    }

    /**
     * marketSelectionTab: 滚球:1, 早盘:2
     */
    @JvmStatic
    @JvmOverloads
    fun createNotStartedRequest(
        sportId: Int,
        market: Int,
        isCombo: Boolean = false,
        oddsType: Int = 3,
        sortType: Int = 2,
        competitionIds: HashMap<Int, TreeSet<Int>>? = null,
        competitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        delta: String? = null,
        deltaForTodayLive: String? = null,//滚球的delta,用于请求滚球赛事数量
        pageSize: Int = 50,
        pageNumber: Int = 1,
        onlyShowSelectedCompetitionIds: Boolean = false,
        periodIds: List<Int>? = null,
        isExpandedAll: Boolean = true,
    ) = NotStarted(
        SportId = sportId,
        Market = market,
        BetTypeIds = Constant.IM.getRequestParamsBetTypeIds(sportId),
        PeriodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
        IsCombo = isCombo,
        DateFrom = dateFrom,
        DateTo = dateTo,
        OddsType = oddsType,
        SortType = sortType,
        CompetitionIdsByPage = competitionIds ?: HashMap(),
        CompetitionIdsOnlyForTodayLive = competitionIdsForLive,
        onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
        Delta = delta,
        DeltaForTodayLive = deltaForTodayLive,
        pageSize = pageSize,
        pageNumber = pageNumber,
        isExpandedAll = isExpandedAll,
    )

    /**
     * 今日界面
     * marketSelectionTab: 滚球:1, 早盘:2
     */
    @JvmStatic
    @JvmOverloads
    fun createTodayRequest(
        sportId: Int,
        isCombo: Boolean = false,
        oddsType: Int = 3,
        sortType: Int = 2,
        competitionIds: HashMap<Int, TreeSet<Int>>? = null,
        competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        delta: String? = null,
        deltaForTodayLive: String? = null,//滚球的delta,用于请求滚球赛事数量
        pageSize: Int = 50,
        pageNumber: Int = 1,
        onlyShowSelectedCompetitionIds: Boolean = false,
        periodIds: List<Int>? = null,
        isExpandedAll: Boolean = true,
    ) = NotStarted(
        SportId = sportId,
        Market = 2,
        BetTypeIds = Constant.IM.getRequestParamsBetTypeIds(sportId),
        PeriodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
        IsCombo = isCombo,
        OddsType = oddsType,
        SortType = sortType,
        CompetitionIdsByPage = competitionIds ?: HashMap(),
        CompetitionIdsOnlyForTodayLive = competitionIdsOnlyForTodayLive,
        onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
        Delta = delta,
        DeltaForTodayLive = deltaForTodayLive,
        pageSize = pageSize,
        pageNumber = pageNumber,
        isExpandedAll = isExpandedAll,
    )

    /**
     * 早盘, marketSelectionTab: 滚球:1, 早盘:2
     */
    @JvmStatic
    @JvmOverloads
    fun createEarlyRequest(
        sportId: Int,
        isCombo: Boolean = false,
        oddsType: Int = 3,
        sortType: Int = 2,
        dateFrom: String? = null,
        dateTo: String? = null,
        competitionIds: HashMap<Int, TreeSet<Int>>? = null,
        delta: String? = null,
        pageSize: Int = 50,
        pageNumber: Int = 1,
        onlyShowSelectedCompetitionIds: Boolean = false,
        periodIds: List<Int>? = null,
        isExpandedAll: Boolean = true,
    ) = NotStarted(
        SportId = sportId,
        Market = 1,
        BetTypeIds = Constant.IM.getRequestParamsBetTypeIds(sportId),
        PeriodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(sportId),
        IsCombo = isCombo,
        DateFrom = dateFrom,
        DateTo = dateTo,
        OddsType = oddsType,
        SortType = sortType,
        CompetitionIdsByPage = competitionIds ?: HashMap(),
        onlyShowSelectedCompetitionIds = onlyShowSelectedCompetitionIds,
        Delta = delta,
        pageSize = pageSize,
        pageNumber = pageNumber,
        isExpandedAll = isExpandedAll,
    )

    /**
     * Builds one Live request for several sports, by default every id from
     * SportId.IM.getAllSportIdsFromAppServer(). BetTypes and Periods are not passed, so the Live
     * defaults [1, 2, 3, 4, 5] and [1, 2] apply for every sport. For example, sports (1, 2) with
     * delta "x" give two delta groups and SportIds [1, 2]. With no delta they give two full groups
     * and SportIds null.
     */
    @JvmStatic
    @JvmOverloads
    fun createAllLiveRequest(
        vararg sportIds: Int = SportId.IM.getAllSportIdsFromAppServer(),
        isCombo: Boolean = false,
        oddsType: Int = 3,
        sortType: Int = 2,
        delta: String? = null,
        competitionIds: Set<Int?>? = null,
        isExpandedAll: Boolean = true,
    ): Live {
        // Uses the same full-or-delta test as createLiveRequest: null or empty means full.
        val isGetFullDataFromAppServer = delta.isNullOrEmpty()
        val allLiveEventsRequestGroups: ArrayList<Live.AllLiveEventsRequestGroupsModel> =
            arrayListOf()
        val allLiveEventsDeltaRequestGroups: ArrayList<Live.AllLiveEventsDeltaRequestGroupsModel> =
            arrayListOf()
        // SportIds is collected only in delta mode. In full mode it stays null, so the null-safe
        // add below does nothing.
        val sportId: ArrayList<Int>? = if (isGetFullDataFromAppServer) null else arrayListOf()

        // Each sport adds one group to exactly one of the two lists, in input order. An empty
        // vararg leaves the chosen list empty rather than null.
        sportIds.forEach {
            if (isGetFullDataFromAppServer) {
                allLiveEventsRequestGroups.add(Live.AllLiveEventsRequestGroupsModel(SportId = it))
            } else {
                allLiveEventsDeltaRequestGroups.add(Live.AllLiveEventsDeltaRequestGroupsModel(SportId = it))
            }
            sportId?.add(it)
        }

        return Live(
            AllLiveEventsRequestGroups = if (isGetFullDataFromAppServer) allLiveEventsRequestGroups
            else null,
            IsCombo = isCombo,
            OddsType = oddsType,
            SortingType = sortType,
            Delta = delta,
            AllLiveEventsDeltaRequestGroups = if (isGetFullDataFromAppServer) null
            else allLiveEventsDeltaRequestGroups,
            SportIds = sportId,
            competitionIds = competitionIds.orEmpty(),
            isExpandedAll = isExpandedAll,
        )
    }

    /**
     * BetTypeIds and the default PeriodIds come from the first sport only, even when several
     * sports are listed. An empty vararg makes sportIds[0] throw ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    @JvmOverloads
    fun createPopularRequest(
        vararg sportIds: Int = SportId.IM.getAllSportIdsFromAppServer(),
        isCombo: Boolean = false,
        oddsType: Int = 3,
        periodIds: List<Int>? = null,
    ) = Popular(
        SportIds = sportIds.toList(),
        IsCombo = isCombo,
        OddsType = oddsType,
        BetTypeIds = Constant.IM.getRequestParamsBetTypeIds(sportIds[0]),
        PeriodIds = periodIds ?: Constant.IM.getRequestParamsPeriods(sportIds[0]),
    )

    /**
     * Wraps only the sport id. No odds, sort or paging values are carried.
     */
    @JvmStatic
    fun createChampionsLeagueRequest(
        sportId: Int,
    ) = ChampionsLeague(sportId = sportId)

    /**
     * 获取滚球收藏赛事数量
     */
    @JvmStatic
    fun createFavouriteEventsCountRequest(
        pid: List<Int>? = null,
    ) = Favourite.EventsCount(pids = pid)

    /**
     * Turns a stored Request into the concrete body for its marketType. The Request's competition
     * maps take priority when they are non-empty; otherwise the arguments are used. The page size
     * comes from the pageSize argument, and the page number comes from the Request after the
     * update below.
     */
    @JvmStatic
    @JvmOverloads
    fun createRealRequest(
        request: Request,
        delta: String? = null,
        deltaForTodayLive: String? = null,
        competitionIds: HashMap<Int, TreeSet<Int>>? = null,
        competitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        pageSize: Int = 50,
        isLoadMore: Boolean = false,
        periodIds: List<Int>? = null,
    ): IEventsAndMarketsRequest {
        // The Request passed in is changed in place: load-more advances its pageNumber, and any
        // other call resets it to the first page. For example, 3 becomes 4 with
        // isLoadMore and 1 without. A second load-more call with the same object moves the
        // page again.
        if (isLoadMore) {
            request.pageNumber += 1
        } else {
            if (request.pageNumber > 1) {
                request.pageNumber = 1
            } else {
                request.pageNumber = 1
            }
        }
        // Every branch except the favourite count reads the first sport id, so an empty sportIds
        // list throws there.
        return when (request.marketType) {
            1 -> {
                createEarlyRequest(
                    sportId = request.sportIds[0],
                    oddsType = request.OddsType,
                    sortType = request.SortType,
                    dateFrom = request.DateFrom,
                    dateTo = request.DateTo,
                    competitionIds = if (request.CompetitionIds.isNotEmpty()) {
                        // The HashMap copy gives the new request its own map. Its TreeSet values
                        // are still the same objects held by the Request.
                        HashMap(request.CompetitionIds)
                    } else {
                        competitionIds
                    },
                    delta = delta,
                    pageSize = pageSize,
                    pageNumber = request.pageNumber,
                    onlyShowSelectedCompetitionIds = request.onlyShowSelectedCompetitionIds,
                    periodIds = periodIds,
                )
            }
            // Routes to createTodayRequest, which always sets Market 2.
            2 -> {
                createTodayRequest(
                    sportId = request.sportIds[0],
                    oddsType = request.OddsType,
                    sortType = request.SortType,
                    competitionIds = if (request.CompetitionIds.isNotEmpty()) {
                        HashMap(request.CompetitionIds)
                    } else {
                        competitionIds
                    },
                    competitionIdsOnlyForTodayLive = if (request.CompetitionIdsOnlyForTodayLive.isNullOrEmpty()) {
                        // Null and empty are both treated as absent here, so an empty map on the
                        // Request falls back to the argument.
                        competitionIdsOnlyForTodayLive
                    } else {
                        // The !! cannot fail, because isNullOrEmpty was just false.
                        HashMap(request.CompetitionIdsOnlyForTodayLive!!)
                    },
                    delta = delta,
                    deltaForTodayLive = deltaForTodayLive,
                    pageSize = pageSize,
                    pageNumber = request.pageNumber,
                    onlyShowSelectedCompetitionIds = request.onlyShowSelectedCompetitionIds,
                    periodIds = periodIds,
                )
            }
            3 -> {
                // The first sport id decides between the single-sport and the all-sports live
                // builders.
                val sportId = request.sportIds[0]
                // This tests the request's -1 entry (the user-selected filter written by
                // setFilterCompetitionIds) and takes the ids from that entry. Without it an empty
                // set is passed, which the live builders treat as no filter.
                val filterCompetitionIds =
                    if (request.CompetitionIds.isNotEmpty() && request.CompetitionIds[-1]?.isNotEmpty() == true) {
                        request.CompetitionIds[-1]
                    } else {
                        emptySet<Int>()
                    }
                // sport id 0 requests all live sports
                if (sportId == 0) {
                    // No sport ids are passed, so the default list from the app server is used.
                    // periodIds is not forwarded, because createAllLiveRequest takes no such
                    // parameter.
                    createAllLiveRequest(
                        oddsType = request.OddsType,
                        sortType = request.SortType,
                        delta = delta,
                        competitionIds = filterCompetitionIds,
                    )
                } else {
                    createLiveRequest(
                        sportId = sportId,
                        oddsType = request.OddsType,
                        sortType = request.SortType,
                        delta = delta,
                        competitionIds = filterCompetitionIds,
                        periodIds = periodIds,
                    )
                }
            }
            6 -> {
                // All sport ids are spread into the vararg. Periods are fixed to [1], so the
                // periodIds argument has no effect here. isCombo is taken from the Request.
                createPopularRequest(
                    *request.sportIds.toIntArray(),
                    oddsType = request.OddsType,
                    periodIds = listOf(1),
                    isCombo = request.isCombo,
                )
            }
            98 -> {
                // The count flag picks the count body. That body carries every sport id as pids
                // instead of only the first.
                if (request.requestFavouriteEventCountApi) {
                    createFavouriteEventsCountRequest(
                        pid = request.sportIds
                    )
                } else {
                    createFavouriteRequest(
                        sportId = request.sportIds[0],
                        oddsType = request.OddsType,
                        sortType = request.SortType,
                        periodIds = periodIds,
                    )
                }
            }
            else -> {
                // isChampionsLeague is looked at only when marketType matches none of 1, 2, 3, 6
                // or 98.
                if (request.isChampionsLeague) {
                    createChampionsLeagueRequest(
                        sportId = request.sportIds[0],
                    )
                } else {
                    App.context.run {
                        // The message is a string resource formatted with the method name and the
                        // Request's toString, so App.context must be available here. The exception
                        // propagates out of createRealRequest to its caller.
                        throw IllegalArgumentException(
                            getString(
                                R.string.sdk_request_type_could_not_be_matched,
                                "createRealRequest",
                                request.toString(),
                            )
                        )
                    }
                }
            }
        }
    }
}

    data class Request(
        var marketType: Int,
        var sportIds: List<Int>,
        var isCombo: Boolean = false,
        var isChampionsLeague: Boolean = false,
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var OddsType: Int = 3,
        var SortType: Int = 2,
        var CompetitionIds: HashMap<Int, TreeSet<Int>> = HashMap(),
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        var onlyShowSelectedCompetitionIds: Boolean = false,//只显示用户选中的赛事?
        var pageSize: Int = 50,
        var pageNumber: Int = 1,
        var requestFavouriteEventCountApi: Boolean = false,
        var isExpandedAll: Boolean = true,
        var showProfessionalUi: Boolean = true,
        var field: Any? = null,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            // Setting a filter always turns this flag on, even when null is passed.
            onlyShowSelectedCompetitionIds = true
            // Null is stored as an empty TreeSet, which the live branch of createRealRequest
            // treats as no filter. Other keys of the map are left untouched.
            CompetitionIds[-1] = competitionIds ?: TreeSet()
        }
    }

    data class Favourite(
        var SportId: Int,
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var PeriodIds: List<Int> = listOf(1, 2, 3),
        var ot: Int = 3,
        var st: Int = 2,
        var marketType: Int = 98,
        @Transient
        var isExpandedAll: Boolean = true,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * Body that asks only for the number of favourite events. pids may be null when no sport
         * list is given.
         */
        data class EventsCount(
            var pids: List<Int>?,
            @Transient
            override var fetchLocalData: Boolean = false,
        ) : Serializable, IEventsAndMarketsRequest {
            override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
                return ""
            }
        }
    }

    data class Live(
        var AllLiveEventsRequestGroups: List<AllLiveEventsRequestGroupsModel>? = null,
        var BetTypes: List<Int> = listOf(1, 2, 3, 4, 5),
        var Periods: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var OddsType: Int = 3,
        var SortingType: Int = 2,
        var PanelType: Int = 2,
        @Transient
        var marketType: Int = 3, //用来标识业务逻辑但是又不用于请求接口,供程序内部使用
        var Delta: String? = null,
        var AllLiveEventsDeltaRequestGroups: List<AllLiveEventsDeltaRequestGroupsModel>? = null,
        var SportIds: List<Int>? = null,
        @Transient
        var isExpandedAll: Boolean = true,
        var competitionIds: Set<Int?> = emptySet(),
        var MarketLineLevels: List<Int> = listOf(1),
        val MarketSelectionTab: Int = 1, //1是滚球, 2是早盘
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        fun setFilterCompetitionIds(competitionIds: Set<Int>?) {
            // Replaces the whole filter set, and null clears it. Unlike the Request and NotStarted
            // versions, this sets no flag and uses no -1 key.
            this.competitionIds = competitionIds ?: emptySet()
        }

        //区分是要全量还是增量的
        data class AllLiveEventsRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            @Transient
            var OddsTemplateBetType: Int = 1, //0:正常盘口 1:大小球走势盘口 2:让球走势盘口 3:全部盘口
            @Transient
            var OddsTemplate: Int = 3, //0:正常盘口 1:大小球走势盘口 2:让球走势盘口 3:全部盘口
        ) : Serializable

        data class AllLiveEventsDeltaRequestGroupsModel(
            var SportId: Int,
            var EventGroupTypeIds: List<Int>? = null,
            var OddsTemplateBetType: Int = 1, //0:正常盘口 1:大小球走势盘口 2:让球走势盘口 3:全部盘口
            var OddsTemplate: Int = 3, //0:正常盘口 1:大小球走势盘口 2:让球走势盘口 3:全部盘口
        ) : Serializable
    }

    data class NotStarted(
        var SportId: Int,
        var Market: Int,
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var PeriodIds: List<Int> = listOf(1, 2),
        var IsCombo: Boolean = false,
        var DateFrom: String? = null,
        var DateTo: String? = null,
        var MarketLineLevels: List<Int> = listOf(1),
        val MarketSelectionTab: Int = 1, //1是滚球, 2是早盘
        var OddsType: Int = 3,
        var SortType: Int = 2,
        // these fields are not sent in the body
        @Transient
        var CompetitionIdsByPage: HashMap<Int, TreeSet<Int>> = HashMap(),
        @Transient
        var CompetitionIdsOnlyForTodayLive: HashMap<Int, TreeSet<Int>>? = null,
        @Transient
        var onlyShowSelectedCompetitionIds: Boolean = false,
        var Delta: String? = null,
        @Transient
        var DeltaForTodayLive: String? = null,
        @Transient
        var pageSize: Int = 50,
        @Transient
        var pageNumber: Int = 1,
        var Season: Int = 0,
        var MatchDay: Int = 0,
        var CompetitionIds: TreeSet<Int>? = TreeSet(),
        @Transient
        var isExpandedAll: Boolean = true,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        /**
         * Declared in the class body, so it is outside the data-class equals, hashCode, copy and
         * toString. A copy starts again at false.
         */
        @Transient
        var hasNextPage: Boolean = false

        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }

        /**
         * Derives the body for the step before the list, choosing competition groups from Market:
         * 1 gives [1], 2 gives [3, 2], 3 gives [3], and anything else gives [3, 2, 1]. IsCombo and
         * the dates are copied across.
         */
        fun createBeforeNotStartedRequest(): BeforeNotStartedRequest {
            val competitionRequestGroups = when (Market) {
                1 -> listOf(
                    CompetitionRequestGroup(
                        SportId = SportId,
                        Market = 1,
                    ),
                )

                2 -> listOf(
                    CompetitionRequestGroup(
                        SportId = SportId,
                        Market = 3,
                    ),
                    CompetitionRequestGroup(
                        SportId = SportId,
                        Market = 2,
                    ),
                )

                3 -> listOf(
                    CompetitionRequestGroup(
                        SportId = SportId,
                        Market = 3,
                    ),
                )

                else -> {
                    // For an unmatched Market, this clears the dates on this NotStarted itself,
                    // not only on the result. For example, Market 0 with DateFrom set leaves both
                    // date fields null on this object afterwards.
                    DateFrom = null
                    DateTo = null
                    listOf(
                        CompetitionRequestGroup(
                            SportId = SportId,
                            Market = 3,
                        ),
                        CompetitionRequestGroup(
                            SportId = SportId,
                            Market = 2,
                        ),
                        CompetitionRequestGroup(
                            SportId = SportId,
                            Market = 1,
                        ),
                    )
                }
            }

            return BeforeNotStartedRequest(
                IsCombo = IsCombo,
                DateFrom = DateFrom,
                DateTo = DateTo,
                CompetitionRequestGroups = competitionRequestGroups,
            )
        }

        /**
         * Immutable pair of a sport and one market value. EventGroupTypeIds stays null unless it
         * is given.
         */
        data class CompetitionRequestGroup(
            val SportId: Int,
            val Market: Int,
            val EventGroupTypeIds: List<Int>? = null,
        ) : Serializable

        /**
         * A plain class rather than a data class, so two instances built from the same values are
         * not equal.
         */
        class BeforeNotStartedRequest(
            var IsCombo: Boolean = false,
            var DateFrom: String? = null,
            var DateTo: String? = null,
            var CompetitionRequestGroups: List<CompetitionRequestGroup>? = null,
        ) : Serializable

        /**
         * Uses the same -1 convention as Request.setFilterCompetitionIds, but writes into
         * CompetitionIdsByPage. Null becomes an empty TreeSet, and the flag is set either way.
         */
        fun setFilterCompetitionIds(competitionIds: TreeSet<Int>?) {
            onlyShowSelectedCompetitionIds = true
            CompetitionIdsByPage[-1] = competitionIds ?: TreeSet()
        }

        @Transient
        internal var previousCompetitionIds: HashMap<Int, TreeSet<Int>>? = null

        @Transient
        internal var previousCompetitionIdsForLive: HashMap<Int, TreeSet<Int>>? = null
    }

    /**
     * Body for popular events across several sports. createPopularRequest fills BetTypeIds and
     * PeriodIds from the first sport. Unlike in Live and NotStarted, MarketSelectionTab here is a
     * var.
     */
    data class Popular(
        var SportIds: List<Int>,
        var OddsType: Int = 3,
        var PeriodIds: List<Int> = listOf(1),
        var BetTypeIds: List<Int> = listOf(3, 1, 2, 4, 5),
        var IsCombo: Boolean = false,
        var MarketLineLevels: List<Int> = listOf(1),
        var MarketSelectionTab: Int = 1,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }

    /**
     * Body holding only the sport id. createRealRequest builds it when marketType matches no other
     * branch and isChampionsLeague is set.
     */
    data class ChampionsLeague(
        var sportId: Int,
        @Transient
        override var fetchLocalData: Boolean = false,
    ) : Serializable, IEventsAndMarketsRequest {
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return ""
        }
    }
}
