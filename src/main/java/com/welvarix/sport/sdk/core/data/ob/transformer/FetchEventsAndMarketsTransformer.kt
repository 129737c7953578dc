/*
 * Converts OB event responses into grouped UI models and keeps the stored OB favourites in step
 * with them. transform picks a toUiModel overload by request subtype. The match-list overloads
 * group matches by csid, fill each OBMatch in place with display fields, build events through
 * OBEventsUiModelBuilder, and gather them into LeagueUiModel lists inside one
 * EventsAndMarketsExpandItem per sport group. The full overload splits each sport into live and
 * not-started items, and for market type 6 it rebuilds, saves and applies favourites. The VR
 * overload builds leagues from virtual batches, match detail or replay data. Errors while building
 * are printed and the items built so far are returned.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.ob.builder.OBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CollectMatchesResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.VRUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar
import com.welvarix.sport.sdk.core.network.utils.minutesUntilMatchStart
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Holds no fields; each call works only from its request, its response and what App.appDataSource
 * returns for OB.
 */
class FetchEventsAndMarketsTransformer : ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {
    /**
     * Chooses the conversion by request subtype. Any request type not listed here throws
     * IllegalArgumentException, with a localized message that includes the request's text.
     */
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        when (request) {
            is EventsAndMarketsRequest.Request -> {
                // For a regular listing, sort, euid, market type, odds style, page number and the
                // load-more, refresh, expansion and sub-list flags all come from the request.
                // requestSportId later picks which sport a favourites list shows.
                return toUiModel(
                    response,
                    request.sort,
                    request.euid,
                    request.type,
                    request.isHKOddsType,
                    request.cpn,
                    fromNetwork,
                    request.isLoadMore,
                    request.isPullToRefresh,
                    request.isExpandedAll,
                    request.hasItemSubList,
                    requestSportId = request.sportId
                )
            }
            is EventsAndMarketsRequest.MatchesByIdsRequest -> {
                // A lookup by match ids has no paging, so the page is fixed at 1. Sort falls back
                // to 1, which lets a match join any earlier league with the same id, and euid
                // falls back to empty. Market type -2 keeps this path out of the favourites
                // filter, which runs only for 6.
                return toUiModel(
                    response,
                    request.sort ?: 1,
                    request.euid ?: "",
                    -2,
                    request.isHKOddsType,
                    1,
                    fromNetwork = fromNetwork,
                    isLoadMore = false,
                    isPullToRefresh = false,
                    isExpandedAll = request.isExpandedAll
                )
            }
            is EventsAndMarketsRequest.Collect -> {
                // The collect response is turned into a favourites model and passed to
                // saveFavouriteEvent. When the response has no collect data, or no regular ids,
                // the value passed is null.
                response.collectMatchesResponse?.run { toUiModel(this) }.also {
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB,it)
                }
                // Collect requests always produce an empty item list, with market type 6 and two
                // true flags.
                return EventsAndMarketsUiModel(
                    emptyList(),
                    6,
                    PlatformIdentifier.OB,
                    true,
                    true
                )
            }
            is EventsAndMarketsRequest.VideoAnimationMatches -> {
                // For video or animation matches, only the live filter can apply. Every sport
                // group is then labelled as a live group by the basic conversion.
                return toUiModel(response, fromNetwork, filterLiveMatches = request.filterLiveMatches)
            }
            is EventsAndMarketsRequest.LiveStreaming -> {
                // For live streaming, matches may be dropped by SportId.OB.filterNotVsSport and
                // limited to the listed sport ids.
                return toUiModel(
                    response, fromNetwork,
                    filterNotVsSport = request.filterNotVsSport,
                    filterSportIds = request.filterSportIds
                )
            }
            is EventsAndMarketsRequest.MatchesByTournamentId -> {
                // Tournament matches go through the basic conversion with no filters.
                return toUiModel(response, fromNetwork)
            }
            else -> throw IllegalArgumentException(
                App.context.getString(
                    R.string.sdk_request_type_could_not_be_matched,
                    "CompleteEventsAndMarketsTransformer",
                    request.toString()
                )
            )
        }
    }

    /**
     * Basic conversion with no live/not-started split. After up to three filters, each sport gets
     * one item flagged as a live group. Page, sort and stored favourites are not consulted, and
     * every league is built with page 1 and an empty version.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean,
        filterNotVsSport: Boolean = false,
        filterSportIds: List<Int> = emptyList(),
        filterLiveMatches: Boolean = false
    ): EventsAndMarketsUiModel {
        val itemList = mutableListOf<EventsAndMarketsExpandItem>()
        try {

            // This counter is reset for each sport group, so each sport's totalEventCount is that
            // sport's own match count: sports with 3 and then 2 matches get 3 and 2.
            val currentEventsCount = Ref.IntRef()
            // Image domain used to build league logo URLs as "<domain>/<lurl>". When it is null or
            // empty, leagues get no logo.
            val domainPrefix = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain

            // Filters run in a fixed order: live only, then the not-vs-sport check, then the
            // sport-id list. A null data list stays null and yields an empty item list.
            val data: List<OBMatch>? = if (filterLiveMatches) {
                response.data?.filter { it.live() }
            } else {
                response.data
            }
            var rawMatches = if (filterNotVsSport) {
                data?.filter {
                    with(SportId.OB) { it.sportId().filterNotVsSport(it.tn) }
                }
            } else {
                data
            }
            // An empty filterSportIds means no sport filter, not that every match is dropped. This
            // filter uses sportId(), while the grouping below uses the raw csid string.
            rawMatches = if (filterSportIds.isNotEmpty()) rawMatches?.filter { it.sportId() in filterSportIds } else rawMatches
            // groupBy keeps sports in the order their first match appears in the response. This
            // path has no later sort, so that order is the output order.
            val matchesBySportId = rawMatches?.groupBy { it.csid }
            matchesBySportId?.forEach { (sportId, sportIdMatches) ->
                val leaguesUiModel = mutableListOf<LeagueUiModel>()
                currentEventsCount.element = 0
                // Each match gets a 1-based position within its sport, which becomes its sortedId.
                var eventPosition = 1

                sportIdMatches.forEach { match ->
                    createBasicEventUiModel(
                        leaguesUiModel,
                        currentEventsCount,
                        domainPrefix,
                        match,
                        eventPosition ++)
                }

                // An empty csid is treated as sport 0; any other value must parse as an integer.
                val sportIdValue = if (sportId.isEmpty()) 0 else sportId.toInt()
                val sportName = SportId.OB.sportName(sportIdValue)

                if (leaguesUiModel.isNotEmpty()) {
                    // A sport whose matches produced no leagues gets no item. The group label
                    // always uses the in-running text here, even when the live filter is off.
                    itemList.add(
                        EventsAndMarketsExpandItem(
                            platformIdentifier = PlatformIdentifier.OB,
                            sportId = sportIdValue,
                            sportName = sportName,
                            marketType = 1,
                            version = "",
                            group = "$sportName 滚球中",
                            itemGroupPosition = 0,
                            isLiveGroup = true
                        ).apply {
                            totalEventCount = currentEventsCount.element
                            itemSublist = leaguesUiModel
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // If one sport fails, the items of sports finished before it are kept and the rest are
            // lost.
            exception.printStackTrace()
        }

        return EventsAndMarketsUiModel(
            items = itemList,
            marketType = 1,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )
    }

    /**
     * Only the regular section's mids are read, and they go into a single sport entry with an
     * empty id. Because that id is empty, the market type 6 path later relies on each event's
     * isFavourite flag instead of the stored id list. Returns null when there are no ids, so the
     * collect branch then saves null.
     */
    private fun toUiModel(collectMatchesResponse: CollectMatchesResponse): FavouriteEventModel? {
        val sportIdModels: MutableList<FavouriteEventModel.SportIdModel> = mutableListOf()
        if (!collectMatchesResponse.regular?.mids.isNullOrEmpty()) {
            sportIdModels.add(
                FavouriteEventModel.SportIdModel(
                    id ="",
                    eventIdList = collectMatchesResponse.regular!!.mids.toMutableList())
            )
        }
        if (sportIdModels.isEmpty()) return null
        return FavouriteEventModel(sportIdModels)
    }

    /**
     * Full conversion. Every sport is split into a live item and a not-started item, events are
     * numbered per league, and favourites are marked. For market type 6, the result is narrowed to
     * favourite events and the stored favourites are rewritten. Paging values from the response
     * are copied onto the returned model.
     */
    private fun toUiModel(
        response: EventsAndMarketsResponse,
        requestSort: Int,
        euid: String,
        requestMarketType: Int,
        isHKOddsType: Boolean,
        currentPage: Int,
        fromNetwork: Boolean,
        isLoadMore: Boolean = false,
        isPullToRefresh : Boolean = false,
        isExpandedAll: Boolean = true,
        hasItemSubList: Boolean = true,
        seachKeyword: String? = null,
        requestSportId: Int? = null
    ): EventsAndMarketsUiModel {
        val itemList = mutableListOf<EventsAndMarketsExpandItem>()
        // Market type 100 switches on guess mode. League sublists then receive the event's
        // champions-league markets instead of the event, and both group labels use the 可竞猜 text.
        val isGuessMode = requestMarketType == 100
        // Takes a copy of the stored favourites with fresh event id lists, so the lookups below
        // read a snapshot. It is null when nothing is stored.
        val userLocalFavoriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.OB).let { if (it != null) FavouriteEventModel(it.sportList.map {
            FavouriteEventModel.SportIdModel(
                id = it.id,
                eventIdList = it.eventIdList.toMutableList()
            )
        }.toMutableList()) else null }

        try {
            // Both counters are reset at the start of each sport group, so each item counts only
            // its own sport's events. Sport B with 1 live gives B's live item a count of 1.
            var inRunningEventsCount = 0
            var unStartedEventsCount = 0
            val domainPrefix = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain

            // With a keyword, a match is kept when tnjc, tn, mhn or man contains the keyword
            // ignoring case, and tn has at most one '-'. Example: keyword "cup" keeps tn "World
            // Cup" but drops "World-Cup-Final", because that has two hyphens.
            var rawMatches = if (seachKeyword.isNullOrEmpty()) {
                response.data
            } else {
                response.data?.filter {
                    (it.tnjc?.contains(seachKeyword, true)?:false ||
                            it.tn.contains(seachKeyword, true) ||
                            it.mhn?.contains(seachKeyword, true)?:false ||
                            it.man?.contains(seachKeyword, true)?:false) &&
                            !(it.tn.count { it == '-' } > 1)
                }
            }
            val matchesBySportId = rawMatches?.groupBy { it.csid }
            matchesBySportId?.forEach { (sportId, sportIdMatches) ->
                val inRunningLeaguesUiModel = mutableListOf<LeagueUiModel>()
                val unStartedOrClosedEndMatchLeaguesUiModel = mutableListOf<LeagueUiModel>()
                // Positions are 1-based and counted separately for the live and not-started
                // matches of this sport. Each becomes the match's sortedId, and the position of
                // the match that opens a league becomes that league's itemGroupPosition.
                var inRunningCount = 1
                var unStartedCount = 1
                inRunningEventsCount = 0
                unStartedEventsCount = 0

                // live() sends each match to exactly one of the two league lists. Live matches are
                // built with isRunningEvent true, which also sets match.isLive.
                sportIdMatches.forEach { match ->
                if (match.live()) {
                    inRunningEventsCount ++
                    createEventUiModel(
                        inRunningLeaguesUiModel,
                        fromNetwork,
                        hasItemSubList,
                        euid,
                        isHKOddsType,
                        userLocalFavoriteEvent,
                        requestSort,
                        domainPrefix,
                        currentPage,
                        isGuessMode,
                        isExpandedAll,
                        match,
                        inRunningCount,
                        true)
                    inRunningCount ++
                } else {
                    unStartedEventsCount ++
                    createEventUiModel(
                        unStartedOrClosedEndMatchLeaguesUiModel,
                        fromNetwork,
                        hasItemSubList,
                        euid,
                        isHKOddsType,
                        userLocalFavoriteEvent,
                        requestSort,
                        domainPrefix,
                        currentPage,
                        isGuessMode,
                        isExpandedAll,
                        match,
                        unStartedCount,
                        false)
                    unStartedCount ++
                }
            }
                val sportIdValue = if (sportId.isEmpty()) 0 else sportId.toInt()
                val sportName = SportId.OB.sportName(sportIdValue)

                // The live item is added before the not-started item of the same sport, and the
                // stable sort below keeps that order.
                if (inRunningLeaguesUiModel.isNotEmpty()) {
                    itemList.add(
                        EventsAndMarketsExpandItem(
                            platformIdentifier = PlatformIdentifier.OB,
                            sportId = sportIdValue,
                            sportName = sportName,
                            marketType = requestMarketType,
                            version = "",
                            group = if (isGuessMode) "$sportName 可竞猜" else "$sportName 滚球中",
                            itemGroupPosition = 0,
                            isLiveGroup = true
                        ).apply {
                            totalEventCount = inRunningEventsCount
                            itemSublist = inRunningLeaguesUiModel
                        }
                    )
                }

                // The second condition means a sport with no live leagues still gets a not-started
                // item, so every sport group yields at least one item.
                if (unStartedOrClosedEndMatchLeaguesUiModel.isNotEmpty() || inRunningLeaguesUiModel.isEmpty()) {
                    itemList.add(
                        EventsAndMarketsExpandItem(
                            platformIdentifier = PlatformIdentifier.OB,
                            sportId = sportIdValue,
                            sportName = sportName,
                            marketType = requestMarketType,
                            version = "",
                            group = if (isGuessMode) "$sportName 可竞猜" else "$sportName 未开赛",
                            itemGroupPosition = 0,
                            isLiveGroup = false
                        ).apply {
                            totalEventCount = unStartedEventsCount
                            itemSublist = unStartedOrClosedEndMatchLeaguesUiModel
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // On failure, the items already added survive, and the favourites and paging steps
            // below still run on them.
            exception.printStackTrace()
        }

        // Items are sorted by numeric sport id. sortedBy is stable, so within a sport the live
        // item stays ahead of the not-started one.
        var sortedItemList = itemList.sortedBy { it.sportId }
        // Market type 6 turns the result into a favourites view. If nothing is stored, the list is
        // empty. Otherwise events are matched against the favourites, the store is rewritten, and
        // the list is cut down to one sport.
        if (requestMarketType == 6) {
            if (userLocalFavoriteEvent == null || userLocalFavoriteEvent.sportList.isEmpty()) {
                sortedItemList = emptyList()
            } else {
                // When every stored sport entry has a non-empty id, the stored id list decides
                // which events count. Otherwise, for example after a collect response whose entry
                // has an empty id, each event's own isFavourite flag decides.
                val isValidIds = userLocalFavoriteEvent.sportList.all { it.id.isNotEmpty() }
                val newFavEventModel = FavouriteEventModel.createEmpty()
                val sportIdMapEventIdList = mutableMapOf<String, MutableList<String>>()
                sortedItemList.forEach{ item ->
                    item.leagues().forEach { league ->
                        league.events().forEach { event ->
                            val sportId = item.sportId.toString()
                            val eventId = event.eventId
                            // eventIds id exist in eventsAndMarkets return array
                            val existInApiResponse = if (isValidIds) {
                                userLocalFavoriteEvent.allEventIdsList.contains(eventId)
                            } else {
                                event.isFavourite
                            }
                            if (existInApiResponse) {
                                // Event ids are grouped under the sport id of the item they sit
                                // in. A stored favourite therefore ends up under whatever sport
                                // the response places it in.
                                sportIdMapEventIdList.getOrPut(sportId) { mutableListOf() }.add(eventId)
                            }
                        }
                    }
                }

                // Duplicate ids within a sport are dropped by toSet before they are joined with
                // commas for addEventId.
                sportIdMapEventIdList.forEach { (sportId, eventIds) ->
                    newFavEventModel.addEventId(
                        eventIds = eventIds.toSet().joinToString(","),
                        sportId = sportId
                    )
                }

                // If nothing matched, null is saved as the OB favourites and an empty list is
                // returned.
                if (newFavEventModel.sportList.isNotEmpty()) {
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, newFavEventModel)
                    val validEventIds = newFavEventModel.allEventIdsList
                    val newSortedItemList = mutableListOf<EventsAndMarketsExpandItem>()
                    // Events outside the rebuilt id set are removed, leagues left with no events
                    // are dropped, and totalEventCount is recounted. Example: a league with events
                    // A, B and C, where only A and C are favourites, keeps [A, C], and an item
                    // holding only that league gets totalEventCount 2. These assignments change
                    // the league and item objects themselves.
                    sortedItemList.forEach { item ->
                        val filterEventsList = mutableListOf<LeagueUiModel>()
                        item.leagues().forEach { league ->
                            val filterEvents2 = league.events().filter { validEventIds.contains(it.eventId) }
                            if (filterEvents2.isNotEmpty()) {
                                league.itemSublist = filterEvents2.toMutableList()
                                filterEventsList.add(league)
                            }
                        }
                        if (filterEventsList.isNotEmpty()) {
                            item.itemSublist = filterEventsList
                            item.totalEventCount = filterEventsList.sumOf { it.events().size }
                            newSortedItemList.add(item)
                        }
                    }

                    sortedItemList = newSortedItemList.filter { it.leagues().isNotEmpty() }

                    // Only one sport is returned. With a requested sport id, that sport's item is
                    // used if present, otherwise the first sport of the rebuilt favourites.
                    // Without one, the first sport of the rebuilt favourites is used, and an empty
                    // id gives an empty list. Example: with favourites in sports 1 and 4,
                    // requestSportId 4 gives sport 4's item, while requestSportId 7 falls back to
                    // the first entry's sport.
                    sortedItemList = if (requestSportId != null) {
                        sortedItemList.filter { it.sportId == requestSportId }.ifEmpty {
                            newFavEventModel.sportList.firstOrNull()?.id?.let { sportId ->
                                sortedItemList.filter { it.sportId.toString() == sportId }
                            } ?: emptyList()
                        }
                    } else {
                        newFavEventModel.sportList.firstOrNull()?.id?.let { sportId ->
                            if(sportId.isNotEmpty()) {
                                sortedItemList.filter { it.sportId.toString() == sportId }
                            } else emptyList()
                        } ?: emptyList()
                    }
                } else {
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.OB, null)
                    sortedItemList = emptyList()
                }
            }
        }

        return EventsAndMarketsUiModel(
            items = sortedItemList,
            marketType = requestMarketType,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        ).apply {
            this.currentPageNumber = currentPage
            this.totalPages = response.pages
            this.totalEventsCount = response.cto
            this.isLoadMore = isLoadMore
            this.isPullToRefresh = isPullToRefresh
            // pages is parsed as a number and rounded, and text that cannot be parsed counts as 0
            // pages. Example: pages "3" gives true for currentPage 2 and false for currentPage 3.
            this.hasNextPage = currentPage < (response.pages.toDoubleOrNull()?.roundToInt()?:0)

        }
    }

    /**
     * Fills the display fields of one OBMatch in place and builds its EventUiModel. The event is
     * then appended to an existing league in leaguesUiModel, or it opens a new league.
     * eventPosition is the match's 1-based position in its live or not-started run.
     */
    private fun createEventUiModel(
        leaguesUiModel: MutableList<LeagueUiModel>,
        fromNetwork: Boolean,
        hasItemSubList: Boolean,
        euid: String,
        isHKOddsType: Boolean,
        userLocalFavoriteEvent: FavouriteEventModel?,
        requestSort: Int,
        domainPrefix: String?,
        currentPage: Int,
        isGuessMode: Boolean,
        isExpandedAll: Boolean,
        match: OBMatch,
        eventPosition: Int,
        isRunningEvent: Boolean
    ) {
        // A blank csid maps to sport 0; other values must parse as integers.
        val sportId = if (match.csid.isEmpty()) 0 else match.csid.toInt()
        match.fromNetwork = fromNetwork
        match.isLive = isRunningEvent
        match.hasItemSubList = hasItemSubList
        match.euid = euid
        match.isHKOddsType = isHKOddsType
        match.sortedId = eventPosition.toString()
        match.leagueName = match.tn
        match.leagueId = match.tid
        match.eventId = match.mid ?: ""
        match.sportId = sportId
        match.sportName = match.csna
        match.homeTeamName = match.mhn ?: match.onTn ?: ""
        match.awayTeamName = match.man ?: match.onTn ?: ""
        // Empty logo strings become null, so the UI sees no logo rather than an empty URL.
        match.homeTeamLogoUrl = if (match.mhlu?.isNotEmpty() == true) match.mhlu!! else null
        match.awayTeamLogoUrl = if (match.malu?.isNotEmpty() == true) match.malu!! else null
        match.leagueLogoUrl = if (match.lurl?.isNotBlank() == true) listOf(match.lurl!!) else null
        // currentScores and the card lists are read as [home, away]. A null list gives empty
        // strings.
        match.homeTeamScore = match.currentScores?.get(0) ?: ""
        match.awayTeamScore = match.currentScores?.get(1) ?: ""
        // Matches with mcg 100 get no date text. For other matches, mgt is read as milliseconds
        // and formatted as month, day, hour and minute.
        match.eventDateTime = if (match.mcg == 100) "" else match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar().orEmpty()
        val minUntilMatchStart = minutesUntilMatchStart(match.mgt.toLong())
        // Only 1 to 60 minutes before kickoff produce a countdown text. Example: 15 gives
        // "15分钟后开赛", while 0, a negative value or 61 gives "".
        match.matchComingSoonMins = if (minUntilMatchStart in 1..60) "${minUntilMatchStart}分钟后开赛" else ""
        match.matchDuration = match.mle
        match.cornerScores = match.cornerSores
        // Sport 5 uses juScores as its half scores; every other sport uses halfTimeScores.
        match.halfScores = if (sportId == 5) match.juScores else match.halfTimeScores
        match.currentJiePanJuScoreParts = match.currentPartScores
        match.homeTeamRedCards = match.redCards?.get(0) ?: ""
        match.awayTeamRedCards = match.redCards?.get(1) ?: ""
        match.homeTeamYellowCards = match.yellowCards?.get(0) ?: ""
        match.awayTeamYellowCards = match.yellowCards?.get(1) ?: ""
        match.moreBetTypeCount = match.mc.toString()
        // A non-empty stored favourites list overrides the server's mf flag; with nothing stored,
        // mf is used.
        match.isFavourite = if (userLocalFavoriteEvent != null && userLocalFavoriteEvent.sportList.isNotEmpty()) {
            userLocalFavoriteEvent.containsEventId(match.eventId)
        } else {
            match.mf
        }
        match.isN = match.mng == 1
        match.timePart = match.timePart()
        match.bestOfXSets = match.mfo ?: ""
        // mst is read as seconds and shown as mm:ss when it is positive. Zero or missing falls
        // back to defaultCountdownShowing.
        var liveTimeValue = match.mst?.toLong() ?: 0L

        val resultTimeText = if (liveTimeValue > 0) {
            // 使用 split() 获取分钟和秒钟
            if (sportId == 2) {
                match.mlet?.let {
                    // Example for sport 2: mlet "12:00" splits into two parts, so minutes 12 gives
                    // a cap of 720 seconds and an mst of 800 is shown as the cap. An mlet that is
                    // not exactly two parts, or whose minute part is empty or starts with "null",
                    // leaves the time uncapped.
                    it.split(":").takeIf { it.size == 2 && it.getOrNull(0)?.isNotEmpty() == true && !it.getOrNull(0).toString().startsWith("null", true)}?.let { parts ->
                        val minutes = parts[0].toInt()
                        // Cap the running time at the period length
                        val maxValue = (minutes * 60).toLong()
                        if (liveTimeValue > maxValue) {
                            liveTimeValue = maxValue
                        }
                    }
                }
            }

            liveTimeValue.secondsToMMss()
        } else {
            match.defaultCountdownShowing()
        }

        match.liveTime = resultTimeText
        // A timed-out match shows as paused even when mcg is 1. Otherwise mcg 1 means live and any
        // other value means not started.
        match.eventStatus = if (match.timeOut()) EventUiModel.Status.Paused else if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
        // mms and mvs use the same scale: 0, 1 and 2 map to the three configured states, and any
        // other value means no video or no animation.
        match.videoStatus = when (match.mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }
        match.animationStatus = when (match.mvs) {
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        }

        match.marketType = match.mcg
        match.hasCornerHandicap = match.cosCorner
        match.baseballState = EventUiModel.Score.ScoreBoard.BaseballState(match.ballsCountState(), match.basesState(), match.outsCountState())
        // The builder reads the fields set above, so all of those assignments must happen before
        // this call.
        val event = OBEventsUiModelBuilder.build(match)

        // With sort 1, a match joins any earlier league with the same id. With other sorts, it
        // joins only the most recently added league. Example: leagues arriving as L1, L2, L1 give
        // two leagues under sort 1, with L1 holding two events, but three leagues otherwise.
        val leagueUiModel = if (requestSort == 1){
            leaguesUiModel.firstOrNull { match.leagueId == it.leagueId }
        }else{
            leaguesUiModel.lastOrNull().takeIf { match.leagueId == it?.leagueId }
        }
        if (leaguesUiModel.isNotEmpty() && leagueUiModel != null) {
            // The event's position is the league's count before it is incremented, so positions
            // within a league run 0, 1, 2.
            event.itemPosition = leagueUiModel.eventCount
            event.itemPositionStable = leagueUiModel.eventCount
            leagueUiModel.eventCount = leagueUiModel.eventCount.inc()
            // The sublist is copied, extended and reassigned. If the league's sublist is null, it
            // stays null and the event is not added.
            leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                if (isGuessMode) {
                    event.markets?.championsLeagueMarketsList?.let {
                        addAll(it)
                    }
                } else {
                    add(event)
                }
            }
        } else {
            // The opening event of a new league takes position 0. The new league starts with
            // eventCount 1, so the next event gets position 1.
            val eventMarketTypeTitles = mutableListOf(event).also {
                event.itemPosition = 0
                event.itemPositionStable = 0
            }
            // Bet-type titles are keyed 0, 1, 2 in the iteration order of the opening event's
            // main-market keys. Later events joining the league do not change them.
            val betTypeTitles = SparseArray<String>().apply {
                event.markets?.mainMarketsMap?.keys?.forEachIndexed { index, mainMarketType ->
                    append(index, mainMarketType.betTypeTitle)
                }
            }
            // version is the current page as text, itemGroupPosition is the position of the match
            // that opened the league, and placeholder holds that match's home team name.
            leaguesUiModel.add(
                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    sportId = match.sportId,
                    leagueId = match.leagueId,
                    leagueName = match.leagueName,
                    version = currentPage.toString(),
                    leagueLogo = if (!domainPrefix.isNullOrEmpty() && !match.lurl.isNullOrEmpty()) domainPrefix + "/" + match.lurl else null,
                    eventCount = 1,
                    isHotLeague = match.tf,
                    currentPageNumber = currentPage,
                    isLiveGroup = match.isLive,
                    itemGroupPosition = eventPosition,
                    placeholder = match.homeTeamName
                ).apply {
                    this.betTypeTitles = betTypeTitles
                    itemExpand = isExpandedAll
                    // In guess mode, the sublist holds the opening event's champions-league
                    // markets instead of the event, and that list may be null.
                    itemSublist = if (isGuessMode) event.markets?.championsLeagueMarketsList else eventMarketTypeTitles
                }
            )
        }
    }

    /**
     * Fills fields as createEventUiModel does, but with fixed defaults: odds style not HK, live
     * state from live(), and favourite from mf only. Leagues are always matched against any
     * earlier league with the same id. New leagues get page 1, an empty version and group position
     * 0, and their expansion is left at the LeagueUiModel default.
     */
    private fun createBasicEventUiModel(
        leaguesUiModel: MutableList<LeagueUiModel>,
        currentEventsCount : Ref.IntRef,
        domainPrefix: String?,
        match: OBMatch,
        eventPosition: Int) {
        // This counts every match passed in for the current sport, before any field is parsed.
        currentEventsCount.element++
        val sportId = match.sportId()
        match.isLive = match.live()
        match.isHKOddsType = false
        match.sortedId = eventPosition.toString()
        match.leagueName = match.tn
        match.leagueId = match.tid
        match.eventId = match.mid ?: ""
        match.sportId = sportId
        match.sportName = match.csna
        match.homeTeamName = match.mhn ?: match.onTn ?: ""
        match.awayTeamName = match.man ?: match.onTn ?: ""
        match.homeTeamLogoUrl = if (match.mhlu?.isNotEmpty() == true) match.mhlu!! else null
        match.awayTeamLogoUrl = if (match.malu?.isNotEmpty() == true) match.malu!! else null
        match.leagueLogoUrl = if (match.lurl?.isNotBlank() == true) listOf(match.lurl!!) else null
        match.homeTeamScore = match.currentScores?.get(0) ?: ""
        match.awayTeamScore = match.currentScores?.get(1) ?: ""
        match.eventDateTime = if (match.mcg == 100) "" else match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar().orEmpty()
        val minUntilMatchStart = minutesUntilMatchStart(match.mgt.toLong())
        match.matchComingSoonMins = if (minUntilMatchStart in 1..60) "${minUntilMatchStart}分钟后开赛" else ""
        match.matchDuration = match.mle
        match.cornerScores = match.cornerSores
        match.halfScores = if (sportId == 5) match.juScores else match.halfTimeScores
        match.currentJiePanJuScoreParts = match.currentPartScores
        match.homeTeamRedCards = match.redCards?.get(0) ?: ""
        match.awayTeamRedCards = match.redCards?.get(1) ?: ""
        match.homeTeamYellowCards = match.yellowCards?.get(0) ?: ""
        match.awayTeamYellowCards = match.yellowCards?.get(1) ?: ""
        match.moreBetTypeCount = match.mc.toString()
        // Stored favourites are not consulted here; the server's mf flag decides.
        match.isFavourite = match.mf
        match.isN = match.mng == 1
        match.timePart = match.timePart()
        match.bestOfXSets = match.mfo ?: ""
        var liveTimeValue = match.mst?.toLong() ?: 0L

        val resultTimeText = if (liveTimeValue > 0) {
            // 使用 split() 获取分钟和秒钟
            if (sportId == 2) {
                match.mlet?.let {
                    val parts = it.split(":").takeIf {
                        it.size == 2 && it.getOrNull(0)?.isNotEmpty() == true && !it.getOrNull(0).toString().startsWith("null", true)
                    }
                    parts?.let {
                        val minutes = it[0].toInt()
                        // Cap the running time at the period length
                        val maxValue = (minutes * 60).toLong()
                        if (liveTimeValue > maxValue) {
                            liveTimeValue = maxValue
                        }
                    }
                }
            }

            liveTimeValue.secondsToMMss()
        } else {
            match.defaultCountdownShowing()
        }

        match.liveTime = resultTimeText
        match.eventStatus = if (match.timeOut()) EventUiModel.Status.Paused else if (match.mcg == 1) EventUiModel.Status.Live else EventUiModel.Status.NotStarted
        match.videoStatus = when (match.mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }
        match.animationStatus = when (match.mvs) {
            0 -> EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.AnimationStatus.NoAnimation
        }

        match.marketType = match.mcg
        match.hasCornerHandicap = match.cosCorner
        match.baseballState = EventUiModel.Score.ScoreBoard.BaseballState(match.ballsCountState(), match.basesState(), match.outsCountState())
        val event = OBEventsUiModelBuilder.build(match)

        // This lookup always searches all earlier leagues, so a league id that reappears later in
        // the sport joins its earlier league.
        val leagueUiModel = leaguesUiModel.firstOrNull { match.leagueId == it.leagueId }
        if (leaguesUiModel.isNotEmpty() && leagueUiModel != null) {
            event.itemPosition = leagueUiModel.eventCount
            event.itemPositionStable = leagueUiModel.eventCount
            leagueUiModel.eventCount = leagueUiModel.eventCount.inc()
            leagueUiModel.itemSublist = leagueUiModel.itemSublist?.toMutableList()?.apply {
                add(event)
            }
        } else {
            val eventMarketTypeTitles = mutableListOf(event).also {
                event.itemPosition = 0
                event.itemPositionStable = 0
            }
            val betTypeTitles = SparseArray<String>().apply {
                event.markets?.mainMarketsMap?.keys?.forEachIndexed { index, mainMarketType ->
                    append(index, mainMarketType.betTypeTitle)
                }
            }
            leaguesUiModel.add(
                LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    sportId = match.sportId,
                    leagueId = match.leagueId,
                    leagueName = match.leagueName,
                    version = "",
                    leagueLogo = if (!domainPrefix.isNullOrEmpty() && !match.lurl.isNullOrEmpty()) domainPrefix + "/" + match.lurl else null,
                    eventCount = 1,
                    isHotLeague = match.tf,
                    currentPageNumber = 1,
                    isLiveGroup = match.isLive,
                    itemGroupPosition = 0,
                    placeholder = match.homeTeamName
                ).apply {
                    this.betTypeTitles = betTypeTitles
                    itemSublist = eventMarketTypeTitles
                }
            )
        }
    }

    /**
     * VR conversion. Leagues come from one of three sources in priority order: match detail when
     * present, otherwise one league per entry of the virtual matches list, otherwise the replay
     * data. The result has a single item with market type 900, plus a VRUiModel carrying replay
     * details, results, rankings and video times.
     */
    internal fun toUiModel(request: EventsAndMarketsRequest.VRRequest, data: VREventsAndMarketsModel, isExpandedAll: Boolean = true): EventsAndMarketsUiModel {
        val leagues = mutableListOf<EventsAndMarketsExpandItem>()
        try {
            val domainPrefix = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain
            val leaguesUiModel = mutableListOf<LeagueUiModel>()
            val vrMatches = data.virtualMatches?.data
            val eventsCount = Ref.IntRef()
            // Whether match detail data is present decides the whole path; in that case the list
            // and replay data are not used for leagues.
            val enableUpdate = data.virtualMatchDetail?.data != null

            // The index passed becomes the league's itemGroupPosition: 0 for detail or replay, and
            // the list index for batches.
            if (enableUpdate) {
                createVrLeagueUiModel(eventsCount, leaguesUiModel, data, request, domainPrefix, isExpandedAll, 0,null, data.virtualMatchDetail?.data)
            } else {
                if (vrMatches != null && vrMatches.isNotEmpty()) {
                    vrMatches.forEachIndexed { index, _ ->
                        createVrLeagueUiModel(eventsCount, leaguesUiModel, data, request, domainPrefix, isExpandedAll, index,vrMatches[index], null)
                    }
                } else {
                    data.virtualReplay?.data?.let { vr ->
                        createVrLeagueUiModel(eventsCount, leaguesUiModel, data, request, domainPrefix, isExpandedAll, 0, vr, null)
                    }
                }
            }

            if (leaguesUiModel.isNotEmpty()) {
                // Sport id and name come from the request's virtual matches csid, defaulting to 0,
                // not from the matches themselves.
                val sportId = request.virtualMatches?.csid?.toInt() ?: 0
                val sportName = SportId.OB.sportName(request.virtualMatches?.csid?.toInt() ?: 0)
                leagues.add(
                    EventsAndMarketsExpandItem(
                        platformIdentifier = PlatformIdentifier.OB,
                        sportId = sportId,
                        sportName = sportName,
                        marketType = 900,
                        version = "",
                        group = "",
                        itemGroupPosition = 0,
                        isLiveGroup = true
                    ).apply {
                        // eventsCount is raised once per league built, so this counts leagues, not
                        // events. Example: two batches of five matches give 2.
                        totalEventCount = eventsCount.element
                        this.itemExpand = isExpandedAll
                        itemSublist = leaguesUiModel
                    }
                )
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return EventsAndMarketsUiModel(
            items = leagues,
            marketType = 900,
            platformIdentifier = PlatformIdentifier.OB
        ).apply {
            // Replay details and video max times are copied into new LinkedHashMaps, so the UI
            // model holds its own maps.
            vr = VRUiModel(
                ob = VRUiModel.OB(
                    data.virtualReplay?.data?.detail?.let { LinkedHashMap(it) },
                    matchResult = data.virtualMatchResult,
                    teamRanking = data.virtualTeamRanking,
                    videoMaxTime = data.virtualVideoMaxTime?.data?.let { LinkedHashMap(it) }
                ),
                platformIdentifier = PlatformIdentifier.OB
            )
        }
    }

    /**
     * Builds one league. createVrEventUiModel fills the Ref holders, and after all matches they
     * hold the last match's sport, league, logo, order number and stage, which then describe the
     * league.
     */
    private fun createVrLeagueUiModel(
        eventsCount: Ref.IntRef,
        leaguesUiModel: MutableList<LeagueUiModel>,
        data: VREventsAndMarketsModel,
        request: EventsAndMarketsRequest.VRRequest,
        domainPrefix: String?,
        isExpandedAll: Boolean,
        index: Int,
        vrVirtualMatches: VirtualMatchesResponse?,
        vrVirtualMatchDetail: VRMatch?) {
        // The holder defaults apply when no match is processed: sport -1, empty league id, name
        // and order text, no logo, and an empty stage. The league is still added, with eventCount
        // 0.
        val vrEventUiModels = mutableListOf<EventUiModel>()
        eventsCount.element = eventsCount.element.inc()
        val homeTeamName: Ref.ObjectRef<String?> = Ref.ObjectRef()
        homeTeamName.element = ""
        val sportId: Ref.IntRef = Ref.IntRef()
        sportId.element = -1
        val leagueId: Ref.ObjectRef<String?> = Ref.ObjectRef()
        leagueId.element = ""
        val leagueName: Ref.ObjectRef<String?> = Ref.ObjectRef()
        leagueName.element = ""
        val leagueLogoUrl: Ref.ObjectRef<String?> = Ref.ObjectRef()
        val stage: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        stage.element = ""

        // A single detail match is built at position 0. Otherwise each entry of matchs is built at
        // its own index.
        if (vrVirtualMatchDetail != null) {
            createVrEventUiModel(
                request,
                data,
                homeTeamName,
                sportId,
                leagueId,
                leagueName,
                leagueLogoUrl,
                domainPrefix,
                stage,
                vrEventUiModels,
                vrVirtualMatches,
                0,
                vrVirtualMatchDetail
            )
        } else if (vrVirtualMatches != null) {
            vrVirtualMatches?.matchs?.forEachIndexed { index, _ ->
                createVrEventUiModel(
                    request,
                    data,
                    homeTeamName,
                    sportId,
                    leagueId,
                    leagueName,
                    leagueLogoUrl,
                    domainPrefix,
                    stage,
                    vrEventUiModels,
                    vrVirtualMatches,
                    index,
                    vrVirtualMatches.matchs[index]
                )
            }
        }

        // no, batchNo and lod come from the detail match when present, and from the batch
        // otherwise. The next-batch fields come only from the batch and default to empty or 0.
        // eventCount equals the number of events built.
        leaguesUiModel.add(
            LeagueUiModel(
                LeagueUiModel.Platform(
                    vr = LeagueUiModel.Platform.VR(
                        ob = LeagueUiModel.Platform.VR.OB(
                            csid = sportId.element.toString(),
                            tid = leagueId.element.orEmpty(),
                            no = vrVirtualMatchDetail?.no ?: vrVirtualMatches?.no ?: "",
                            homeTeamName.element.orEmpty(),
                            batchNo = vrVirtualMatchDetail?.batchNo ?: vrVirtualMatches?.batchNo ?: "",
                            nextBatchNo = vrVirtualMatches?.nextBatchNo ?: "",
                            nextNo = vrVirtualMatches?.nextNo ?: 0,
                            nextTime = vrVirtualMatches?.nextTime ?: "",
                            mmp = vrVirtualMatches?.mmp,
                            lod = stage.element,
                            ts = LeagueUiModel.Platform.VR.OB.TS(
                                virtualMatchesTs = data.virtualMatches?.ts ?: 0L,
                                virtualReplayTs = data.virtualReplay?.ts ?: 0L,
                                virtualMatchDetailTs = data.virtualMatchDetail?.ts ?: 0L
                            )
                        )
                    )
                ),
                PlatformIdentifier.OB,
                sportId = sportId.element,
                leagueId = leagueId.element.orEmpty(),
                leagueName = leagueName.element.orEmpty(),
                version = "",
                leagueLogo = leagueLogoUrl.element,
                eventCount = vrEventUiModels.size,
                isFavourite = false,
                isLiveGroup = true,
                itemGroupPosition = index,
                placeholder = vrVirtualMatchDetail?.lod ?: vrVirtualMatches?.lod,
            ).apply {
                itemExpand = isExpandedAll
                itemSublist = vrEventUiModels
            }
        )
    }

    /**
     * Fills one VRMatch in place and appends its event. It also overwrites the shared Ref holders,
     * so the league ends up with the values of the last match processed.
     */
    private fun createVrEventUiModel(
        request: EventsAndMarketsRequest.VRRequest,
        data: VREventsAndMarketsModel,
        homeTeamName: Ref.ObjectRef<String?>,
        sportId: Ref.IntRef,
        leagueId: Ref.ObjectRef<String?>,
        leagueName: Ref.ObjectRef<String?>,
        leagueLogoUrl: Ref.ObjectRef<String?>,
        domainPrefix: String?,
        stage: Ref.ObjectRef<Any?>,
        vrEventUiModels: MutableList<EventUiModel>,
        vrVirtualMatches: VirtualMatchesResponse?,
        index: Int,
        match: VRMatch) {
        match.isLive = true
        match.isHKOddsType = request.isHKOddsType
        match.sortedId = index.toString()
        match.leagueName = match.tn
        match.leagueId = match.tid
        match.eventId = match.mid ?: ""
        match.sportId = match.csid.toInt()
        match.sportName = match.csna
        // More than three teams are shown as one comma-joined name used for both sides, with no
        // logos. Otherwise teams[0] is home and teams[1] is away. A logo field may be a single
        // string or a list, and empty values become null.
        if (match.teams.size > 3) {
            match.homeTeamName = match.teams.joinToString(",")
            match.awayTeamName = match.homeTeamName
        } else {
            match.homeTeamName = match.teams[0]
            match.awayTeamName = match.teams[1]
            match.homeTeamLogoUrl = when (val mhlu = match.mhlu) {
                is String -> if (mhlu.isNotEmpty()) listOf(mhlu) else null
                is List<*> -> mhlu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
                else -> null
            }
            match.awayTeamLogoUrl = when (val malu = match.malu) {
                is String -> if (malu.isNotEmpty()) listOf(malu) else null
                is List<*> -> malu.filterIsInstance<String>().takeIf { it.isNotEmpty() }
                else -> null
            }
        }
        match.leagueLogoUrl = if (match.lurl?.isNotBlank() == true) listOf(match.lurl!!) else null
        // The latest entry of msc is read as "home:away", so "2:1" gives home 2 and away 1. A
        // missing msc gives empty scores.
        val homeTeamScoreAndAwayTeamScore = match.msc?.lastOrNull()?.split(":")
        match.homeTeamScore = homeTeamScoreAndAwayTeamScore?.get(0) ?: ""
        match.awayTeamScore = homeTeamScoreAndAwayTeamScore?.get(1) ?: ""
        match.currentJiePanJuScoreParts = match.homeTeamScore to match.awayTeamScore
        // mgt is both the start time in milliseconds and the initial liveTime text. liveTime may
        // be replaced from replay detail below.
        match.eventDateTime = match.mgt.toLong().millisecondsToMMddHHmmTextByCalendar().orEmpty()
        val minUntilMatchStart = minutesUntilMatchStart(match.mgt.toLong())
        match.matchComingSoonMins = if (minUntilMatchStart in 1..60) "${minUntilMatchStart}分钟后开赛" else ""
        match.homeTeamRedCards = ""
        match.awayTeamRedCards = ""
        match.homeTeamYellowCards = ""
        match.awayTeamYellowCards = ""
        match.moreBetTypeCount = match.mc.toString()
        match.isFavourite = false
        match.isN = false
        match.timePart = match.getVRTimePart()
        match.bestOfXSets = ""
        match.liveTime = match.mgt
        match.eventStatus = EventUiModel.Status.Live
        match.videoStatus = when (match.mms) {
            0 -> EventUiModel.VideoStatus.ConfiguredButUnavailable()
            1 -> EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            2 -> EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            else -> EventUiModel.VideoStatus.NoVideo
        }
        match.marketType = 900
        match.vrMarkets =  data.virtualMatchOddsInfo?.data
        match.categoryList =  data.virtualCategoryList?.data
        // In the replay scores map, each key goes into cornerScores and each value's S1 into
        // halfScores, in the map's iteration order. An empty map leaves both fields untouched.
        data.virtualReplay?.data?.lastMatchScore?.let { scores ->
            if (scores.isNotEmpty()) {
                val halfTimeScores = mutableListOf<String>()
                val cornerSores = mutableListOf<String>()
                scores.forEach { (k,v) ->
                    cornerSores.add(k)
                    halfTimeScores.add(v.S1)
                }
                match.cornerScores = cornerSores
                match.halfScores = halfTimeScores
            }
        }
        // Replay detail is applied only when its batch number equals this batch's and it has one
        // entry per match. Duration and live time then come from the entry for this mid, with
        // duration -1 when the entry is missing, and the stage comes from the batch's lod.
        if (data.virtualReplay?.data?.batchNo == vrVirtualMatches?.batchNo) {
            val enableUpdate = vrVirtualMatches?.matchs?.size == data.virtualReplay?.data?.detail?.size
            data.virtualReplay?.data?.detail?.let { detail ->
                if (enableUpdate) {
                    val d = detail[match.mid]
                    match.matchDuration = d?.totalTime?.toInt()?:-1
                    match.liveTime = d?.mgt
                    stage.element = vrVirtualMatches?.lod
                }
            }
        }
        // These writes replace the values left by any earlier match in the same league.
        homeTeamName.element = match.orderNo.toString()
        sportId.element = match.sportId
        leagueId.element = match.leagueId
        leagueName.element = match.leagueName
        leagueLogoUrl.element = if (!domainPrefix.isNullOrEmpty() && !match.lurl.isNullOrEmpty()) domainPrefix + "/" + match.lurl else null
        // A non-empty stage is kept. Because the holder starts empty, the first match's lod is
        // used, unless replay detail already set a stage, and later matches keep it.
        stage.element = if (stage.element != null && !TextUtils.isEmpty(stage.element.toString())) stage.element else match.lod
        val vrEventUiModelBuilder = OBEventsUiModelBuilder.build(match)
        // The position within the league equals the index passed in, so a detail match always gets
        // 0.
        vrEventUiModelBuilder.itemPosition = index
        vrEventUiModelBuilder.itemPositionStable = index
        vrEventUiModels.add(vrEventUiModelBuilder)
    }
}
