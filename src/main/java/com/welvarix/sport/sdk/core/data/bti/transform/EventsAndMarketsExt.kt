/*
 * Turns a paged events-and-markets response into a UI model of at most two expandable groups: live
 * first, then upcoming, each holding league rows built from the events. The public extension walks
 * the events once and sends each one to the live or upcoming league list through
 * createEventUiModel. That helper stamps display flags onto the event, records its id, builds its
 * row, and either opens a new league row or appends to an existing one. After grouping, the
 * collected ids are used for market type 5 to drop stored favourites that no longer appear, and
 * paging fields are copied from the response.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun EventsAndMarketsResponse.transformEventsAndMarketsUiModel(
    requestSort: String,
    sportId: String,
    requestMarketType: Int,
    isHKOddsType: Boolean,
    currentPage: Int,
    fromNetwork: Boolean,
    isLoadMore: Boolean = false,
    isPullToRefresh: Boolean = false,
    isExpandedAll: Boolean = true,
    hasItemSubList: Boolean = true,
): EventsAndMarketsUiModel {

    // Top-level groups; when grouping ends without an exception, it holds the live group (if any
    // live event exists) followed by the upcoming group.
    val list = mutableListOf<EventsAndMarketsExpandItem>()
    val liveLeagues = mutableListOf<LeagueUiModel>()
    val upcomingLeagues = mutableListOf<LeagueUiModel>()

    // Ids of every event on this page in call order, filled by createEventUiModel and later used
    // to prune stored favourites.
    val eventIdList = mutableListOf<String>()

    // Read once here and shared by every createEventUiModel call, so all favourite flags are
    // checked against the same snapshot.
    val favouriteEvent = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
    var liveCount = 0
    var upcomingCount = 0
    // Stays empty when there are no events, which later makes both group headers use sportId -1.
    var type = ""
    // Market type 6 switches to champion mode: league rows hold the event's champion markets
    // instead of the event, and both group headers use the same champion label.
    val isCHampion = requestMarketType == 6
    try {
        this.Events?.let { nodes ->
            upcomingCount = 0
            liveCount = upcomingCount
            nodes.forEach {
                // The sport id of the first event is used for the group headers
                if (type.isEmpty()) {
                    type = it.SportId
                }
                if (it.IsLive) {
                    liveCount++
                    createEventUiModel(
                        liveLeagues,
                        favouriteEvent,
                        fromNetwork,
                        isHKOddsType,
                        requestMarketType,
                        hasItemSubList,
                        eventIdList,
                        requestSort,
                        currentPage,
                        isCHampion,
                        isExpandedAll,
                        it
                    )
                } else {
                    upcomingCount++
                    createEventUiModel(
                        upcomingLeagues,
                        favouriteEvent,
                        fromNetwork,
                        isHKOddsType,
                        requestMarketType,
                        hasItemSubList,
                        eventIdList,
                        requestSort,
                        currentPage,
                        isCHampion,
                        isExpandedAll,
                        it
                    )
                }
            }
        }
        val sportTitle = SportId.BTI.getSportName(type)
        if (liveLeagues.isNotEmpty()) {
            list.add(
                EventsAndMarketsExpandItem(
                    platformIdentifier = PlatformIdentifier.BTI,
                    sportId = if (TextUtils.isEmpty(type)) -1 else type.toInt(),
                    sportName = sportTitle,
                    marketType = requestMarketType,
                    group = "",
                    version = if (isCHampion) "$sportTitle 可竞猜" else "$sportTitle 滚球中",
                    itemGroupPosition = 0,
                    isLiveGroup = true
                ).also {
                    // totalEventCount counts events, not league rows; for example, three live
                    // events in two leagues give 3.
                    it.totalEventCount = liveCount
                    it.itemSublist = liveLeagues
                }
            )
        }
        // The upcoming group is also added when there are no live leagues, so a page with zero
        // events still yields one empty upcoming header with totalEventCount 0.
        if (upcomingLeagues.isNotEmpty() || liveLeagues.isEmpty()) {
            list.add(EventsAndMarketsExpandItem(
                platformIdentifier = PlatformIdentifier.BTI,
                sportId = if (TextUtils.isEmpty(type)) -1 else type.toInt(),
                sportName = sportTitle,
                marketType = requestMarketType,
                group = "",
                version = if (isCHampion) "$sportTitle 可竞猜" else "$sportTitle 未开赛",
                itemGroupPosition = 0,
                isLiveGroup = false
            ).also {
                it.totalEventCount = upcomingCount
                it.itemSublist = upcomingLeagues
            })
        }
    } catch (e: Exception) {
        // Any failure, such as a non-numeric sport id reaching toInt, is only logged; groups added
        // before it are kept and a model is still returned.
        e.printStackTrace()
    }
    // For market type 5, the stored favourites of the requested sport are trimmed to ids seen on
    // this page, and the sport entry is removed once empty before saving; for example, stored ids
    // a, b, c with page ids a, c leave a, c.
    if (requestMarketType == 5) {
        favouriteEvent?.let { event ->
            event.sportList?.firstOrNull { it.id == sportId }?.let {
                it.eventIdList.retainAll(eventIdList)
                if (it.eventIdList.isEmpty()) {
                    event.sportList.removeIf { item -> item.id == sportId }
                }
                App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, event)
            }
        }
    }
    return EventsAndMarketsUiModel(
        items = list,
        marketType = requestMarketType,
        platformIdentifier = PlatformIdentifier.BTI
    ).also {
        it.currentPageNumber = currentPage
        // Page and event totals are copied from the response as strings, independent of how many
        // events were grouped here.
        it.totalPages = totalPages.toString()
        it.totalEventsCount = TotalCount.toString()
        it.isLoadMore = isLoadMore
        it.isPullToRefresh = isPullToRefresh
        it.hasNextPage = hasNextPage
    }
}

/**
 * Adds one event to leagues, either as a new LeagueUiModel or appended to a matching one, after
 * writing request flags onto the response event itself and recording its id in eventIdList.
 */
private fun createEventUiModel(
    leagues: MutableList<LeagueUiModel>,
    favouriteEvent: FavouriteEventModel?,
    isMock: Boolean,
    isHKOddsType: Boolean,
    marketType: Int,
    hasSub: Boolean,
    eventIdList: MutableList<String>,
    sort: String,
    pageNum: Int,
    isChampion: Boolean,
    itemExpand: Boolean,
    event: EventsAndMarketsResponse.Event
) {
    val favouriteList = favouriteEvent?.sportList?.firstOrNull { it.id == event.SportId }
    // The favourite flag is only written when stored favourites have an entry for this event's
    // sport; otherwise the event keeps its earlier value.
    favouriteList?.let {
        event.isFavourite = it.eventIdList.contains(event._id)
    }
    event.fromNetwork = isMock
    event.isHKOddsType = isHKOddsType
    event.isN = false
    event.marketType = marketType
    event.hasItemSubList = hasSub
    eventIdList.add(event._id)

    val eventUiModel = BTIEventsUiModelBuilder.build(event)

    // League order merges into any group of the same league and live state, otherwise only into the last group
    val leagueUiModel = if (sort == "leagueOrder") {
        leagues.firstOrNull { event.LeagueId == it.leagueId && event.IsLive == it.isLiveGroup }
    } else {
        // Any other sort merges only consecutive events; for example, leagues A, B, A give three
        // rows, while leagueOrder gives A with two events and B with one.
        leagues.lastOrNull()?.takeIf { event.LeagueId == it.leagueId }
    }

    // With no matching row, a new one is opened and its first event sits at position 0 with
    // eventCount 1.
    if (leagues.isNullOrEmpty() || leagueUiModel == null) {
        val items = mutableListOf<Any>()
        items.add(eventUiModel)
        eventUiModel.itemPosition = 0
        eventUiModel.itemPositionStable = 0
        val sparseArray = SparseArray<String>()
        // Column titles come only from the main market keys of the row's first event, indexed in
        // the map's key order.
        eventUiModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, item ->
            sparseArray.append(index, item.betTypeTitle)
        }
        val leagueItem = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
            sportId = event.SportId.toInt(),
            leagueId = event.LeagueId,
            version = pageNum.toString(),
            leagueName = event.LeagueName,
            leagueLogo = eventUiModel.leagueLogo,
            eventCount = 1,
            currentPageNumber = pageNum,
            isLiveGroup = event.IsLive,
            itemGroupPosition = event.LeagueOrder
        ).also {
            it.betTypeTitles = sparseArray
            it.itemExpand = itemExpand
            // In champion mode the row lists champion markets rather than the event row, while
            // eventCount still counts events.
            it.itemSublist =
                if (isChampion) eventUiModel.markets?.championsLeagueMarketsList else items
        }
        leagues.add(leagueItem)
    } else {
        // The new event's position is the count before the increment, so a league's second event
        // gets position 1 and the count becomes 2.
        eventUiModel.itemPosition = leagueUiModel.eventCount
        eventUiModel.itemPositionStable = leagueUiModel.eventCount
        leagueUiModel.eventCount += 1
        // The sub-list is copied, extended and reassigned rather than changed in place.
        val list = leagueUiModel.itemSublist?.toMutableList()
        if (isChampion) {
            eventUiModel.markets?.championsLeagueMarketsList?.let {
                list?.addAll(it)
            }
        } else {
            list?.add(eventUiModel)
        }
        leagueUiModel.itemSublist = list
    }
}
