/*
 * Converts FB event-and-market records into grouped UI models for the main event list, the league
 * search and the event search. Each public transform groups the records by sport id. When only one
 * sport is present, it splits them into in-play and pre-match sections. It then hands each record
 * to a private helper that appends it to a LeagueUiModel, opening a new league when no matching
 * one is found. The helpers write request-derived fields onto the mutable record before
 * FBEventsUiModelBuilder builds the event item, and number events within a league from its running
 * eventCount. The main transform also reads stored favourites to flag events and, for type 99,
 * prunes and saves them.
 */
package com.welvarix.sport.sdk.core.data.fb.transform

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

/**
 * Builds the page model for one events-and-markets response. Any exception thrown while grouping
 * is caught and printed, so expand items added before the failure are kept and the paging fields
 * are still filled in.
 */
fun EventsAndMarketsResponse.transform(
    request: EventsAndMarketsRequest.Request,
    tokenType: TokenType,
    fromNetwork: Boolean
): EventsAndMarketsUiModel {
    val itemExpandList = mutableListOf<EventsAndMarketsExpandItem>()
    val eventsIdList = mutableListOf<String>()
    // Read once, then shared by every addEventToLeagueList call and by the type 99 pruning below;
    // null means no event gets flagged from here.
    val favouriteEvent: FavouriteEventModel? = App.appDataSource.getFavouriteEvent(
        PlatformIdentifier.FB,
        tokenType
    )
    // type 7 is the champions (outright) market list
    val championsLeagueTag = request.type == 7
    try {
        // groupBy keeps sport groups in the order their first record appears; a null records list
        // yields no expand items at all.
        val recordsBySportIdMapped = records?.groupBy {
            it.sid.toString()
        }
        recordsBySportIdMapped?.forEach { (sportIdString, recordsList) ->
            val eventSubList = mutableListOf<LeagueUiModel>()
            val preMatchLeagueDataList = mutableListOf<LeagueUiModel>()
            var totalInPlayCount = 0
            // Both league counters restart at 1 for each sport group and become the sortedId of
            // each record, which a newly created league takes as its itemGroupPosition.
            var inPlayLeagueCount = 1
            var totalNotInPlayCount = 0
            var notInPlayLeagueCount = 1
            recordsList.forEach { record ->
                // in play league
                if (recordsBySportIdMapped.size > 1) {
                    /**
                     * With more than one sport group, every record lands in the in-play list
                     * whatever its isLive value. The totals are not incremented, so that section's
                     * totalEventCount stays 0.
                     */
                    addEventToLeagueList(
                        leagueDataList = eventSubList,
                        favouriteEvent = favouriteEvent,
                        isFromNetwork = fromNetwork,
                        request = request,
                        eventsIdList = eventsIdList,
                        isChampions = championsLeagueTag,
                        record = record,
                        sortedId = inPlayLeagueCount
                    )
                    inPlayLeagueCount++
                } else {
                    // With a single sport group, live and pre-match records go to separate lists
                    // with separate sortedId sequences; e.g. live, pre, live gives sortedIds 1, 1,
                    // 2.
                    if (record.isLive) {
                        addEventToLeagueList(
                            leagueDataList = eventSubList,
                            favouriteEvent = favouriteEvent,
                            isFromNetwork = fromNetwork,
                            request = request,
                            eventsIdList = eventsIdList,
                            isChampions = championsLeagueTag,
                            record = record,
                            sortedId = inPlayLeagueCount
                        )
                        inPlayLeagueCount++
                        // in play event count
                        totalInPlayCount++
                    } else {
                        // pre match league
                        // pre match event count
                        totalNotInPlayCount++
                        addEventToLeagueList(
                            leagueDataList = preMatchLeagueDataList,
                            favouriteEvent = favouriteEvent,
                            isFromNetwork = fromNetwork,
                            request = request,
                            eventsIdList = eventsIdList,
                            isChampions = championsLeagueTag,
                            record = record,
                            sortedId = notInPlayLeagueCount
                        )
                        notInPlayLeagueCount++
                    }
                }
            }
            // An empty sid string maps to sport 0; a non-numeric one throws, and the outer catch
            // then stops processing the remaining sport groups.
            val sportId = if (sportIdString.isEmpty()) 0 else (sportIdString.toInt())
            val sportName = SportId.FB.sportName(sportId)
            // in play list
            if (eventSubList.isNotEmpty()) {
                // The in-play section header switches wording on the champions flag (可竞猜 versus
                // 滚球中).
                itemExpandList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.FB,
                        sportId,
                        sportName,
                        request.type,
                        request.current.toString(),
                        "$sportName ${if (championsLeagueTag) "可竞猜" else "滚球中"}",
                        0,
                        true
                    ).apply {
                        totalEventCount = totalInPlayCount
                        itemSublist = eventSubList
                    }
                )
            }
            // not in play list
            if (preMatchLeagueDataList.isNotEmpty() || eventSubList.isEmpty()) {
                itemExpandList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.FB,
                        sportId,
                        sportName,
                        request.type,
                        request.current.toString(),
                        if (championsLeagueTag) "$sportName 可竞猜" else "$sportName 未开赛",
                        0,
                        false
                    ).apply {
                        totalEventCount = totalNotInPlayCount
                        itemSublist = preMatchLeagueDataList
                    }
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // type 99 is the favourites list: drop stored favourites that are no longer returned
    if (request.type == 99) {
        // eventsIdList holds ids from every sport in this response, but only the favourite entry
        // matching request.sportId is pruned. For example, stored [1,2,3] with only 2 returned
        // leaves [2]. An emptied entry is removed from sportList, and the model is saved only when
        // a matching entry exists.
        favouriteEvent?.sportList?.find {
            it.id == request.sportId.toString()
        }?.let { favouriteSportModel ->
            favouriteSportModel.eventIdList.retainAll(eventsIdList)
            if (favouriteSportModel.eventIdList.isEmpty()) {
                favouriteEvent.sportList.removeIf { it.id == request.sportId.toString() }
            }
            App.appDataSource.saveFavouriteEvent(PlatformIdentifier.FB, favouriteEvent, tokenType)
        }
    }

    return EventsAndMarketsUiModel(
        items = itemExpandList,
        marketType = request.type,
        platformIdentifier = PlatformIdentifier.FB
    ).apply {
        // Paging values come from the response fields, not from the request.
        currentPageNumber = current
        totalPages = pageTotal.toString()
        totalEventsCount = total.toString()
    }.apply {
        isLoadMore = request.isLoadMore
        isPullToRefresh = request.isPullToRefresh
        // E.g. current 2 of pageTotal 3 gives true; 3 of 3 gives false.
        hasNextPage = current < pageTotal
    }
}

/**
 * Builds one flat league list for a league search, mixing all sports and both live states in a
 * single list with no sections. The sortedId counters restart for each sport group.
 */
fun List<EventsAndMarketsResponse.Record>?.transform(
    request: LeaguesRequest.Search
): List<LeagueUiModel> {
    val inPlayLeagueDataList = mutableListOf<LeagueUiModel>()
    try {
        val recordsBySportIdMapped = this?.groupBy {
            it.sid.toString()
        }
        recordsBySportIdMapped?.forEach { (_, recordsList) ->
            var inPlayLeagueCount = 1
            var notInPlayLeagueCount = 1
            recordsList.forEach { record ->
                // in play league
                if (recordsBySportIdMapped.size > 1) {
                    addSearchEventToLeague(
                        leagueDataList = inPlayLeagueDataList,
                        search = request,
                        record = record,
                        sortedId = inPlayLeagueCount
                    )
                    inPlayLeagueCount++
                } else {
                    // In a single-sport group, pre-match and live records take separate sortedId
                    // sequences but share the list. Leagues are matched by id, so a league keeps
                    // the itemGroupPosition of its first event.
                    if (!record.isLive) {
                        addSearchEventToLeague(
                            leagueDataList = inPlayLeagueDataList,
                            search = request,
                            record = record,
                            sortedId = notInPlayLeagueCount
                        )
                        notInPlayLeagueCount++
                    } else {
                        addSearchEventToLeague(
                            leagueDataList = inPlayLeagueDataList,
                            search = request,
                            record = record,
                            sortedId = inPlayLeagueCount
                        )
                        inPlayLeagueCount++
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Runs only after all records are placed, because eventCount keeps growing until then. Each
    // item from events() then gets its league's final count; e.g. a league with 3 events gives
    // each of them 3.
    inPlayLeagueDataList.forEach { leagueDataModel ->
        leagueDataModel.events().forEach { itemDataModel ->
            itemDataModel.field = leagueDataModel.eventCount
        }
    }
    return inPlayLeagueDataList
}

/**
 * Builds the event-search page model. It groups like the main transform but reads no favourites,
 * uses type -1 and an empty version, and sets no paging fields.
 */
fun List<EventsAndMarketsResponse.Record>?.transform(
    request: EventsBySearchRequest.Search
): EventsAndMarketsUiModel {
    val itemExpandList = mutableListOf<EventsAndMarketsExpandItem>()
    try {
        val recordsBySportIdMapped = this?.groupBy {
            it.sid.toString()
        }
        recordsBySportIdMapped?.forEach { (sportIdString, recordsList) ->
            val inPlayLeagueDataList = mutableListOf<LeagueUiModel>()
            val preMatchLeagueDataList = mutableListOf<LeagueUiModel>()
            var totalInPlayCount = 0
            var inPlayLeagueCount = 1
            var totalNotInPlayCount = 0
            var notInPlayLeagueCount = 1
            recordsList.forEach { record ->
                // in play league
                if (recordsBySportIdMapped.size > 1) {
                    /**
                     * As in the main transform, several sports put every record into the in-play
                     * list without counting totals.
                     */
                    addEventSearchToLeague(
                        leagueDataList = inPlayLeagueDataList,
                        search = request,
                        record = record,
                        sortedId = inPlayLeagueCount
                    )
                    inPlayLeagueCount++
                } else {
                    if (!record.isLive) {
                        // pre match league
                        // pre match event count
                        totalNotInPlayCount++
                        addEventSearchToLeague(
                            leagueDataList = preMatchLeagueDataList,
                            search = request,
                            record = record,
                            sortedId = notInPlayLeagueCount
                        )
                        notInPlayLeagueCount++
                    } else {
                        // in play event count
                        totalInPlayCount++
                        addEventSearchToLeague(
                            leagueDataList = inPlayLeagueDataList,
                            search = request,
                            record = record,
                            sortedId = inPlayLeagueCount
                        )
                        inPlayLeagueCount++
                    }
                }
            }
            val sportId = if (sportIdString.isEmpty()) 0 else (sportIdString.toInt())
            val sportName = SportId.FB.sportName(sportId)
            // in play list
            if (inPlayLeagueDataList.isNotEmpty()) {
                itemExpandList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.FB,
                        sportId,
                        sportName,
                        -1,
                        "",
                        "$sportName 滚球中",
                        0,
                        true
                    ).apply {
                        totalEventCount = totalInPlayCount
                        itemSublist = inPlayLeagueDataList
                    }
                )
            }
            // not in play list
            if (preMatchLeagueDataList.isNotEmpty() || inPlayLeagueDataList.isEmpty()) {
                itemExpandList.add(
                    EventsAndMarketsExpandItem(
                        PlatformIdentifier.FB,
                        sportId,
                        sportName,
                        -1,
                        "",
                        "$sportName 未开赛",
                        0,
                        false
                    ).apply {
                        totalEventCount = totalNotInPlayCount
                        itemSublist = preMatchLeagueDataList
                    }
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Sections end up ordered by ascending sportId rather than first appearance. sortedBy is
    // stable, so each sport's in-play section still precedes its pre-match one.
    val eventItems = itemExpandList.sortedBy {
        it.sportId
    }
    return EventsAndMarketsUiModel(
        items = eventItems,
        marketType = -1,
        platformIdentifier = PlatformIdentifier.FB
    )
}

/**
 * Stamps request state onto one record, builds its event item, and either appends it to an
 * existing league in leagueDataList or opens a new league.
 */
private fun addEventToLeagueList(
    leagueDataList: MutableList<LeagueUiModel>,
    favouriteEvent: FavouriteEventModel?,
    isFromNetwork: Boolean,
    request: EventsAndMarketsRequest.Request,
    eventsIdList: MutableList<String>,
    isChampions: Boolean,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    // isFavourite is assigned only when the favourites hold an entry for this record's sport;
    // otherwise the record's value is left unchanged.
    favouriteEvent?.sportList?.firstOrNull {
        it.id == record.sid.toString()
    }?.let { favouriteEventModel ->
        record.isFavourite = favouriteEventModel.eventIdList.contains(record.id.toString())
    }
    // These fields are written onto the record before it is passed to
    // FBEventsUiModelBuilder.build.
    record.fromNetwork = isFromNetwork
    record.isHKOddsType = request.isHKOddsType
    record.marketType = request.type
    record.sortedId = sortedId
    record.hasItemSubList = request.hasItemSubList
    // Every record id is collected, duplicates included, for the type 99 pruning in the caller.
    eventsIdList.add(record.id.toString())
    val eventItem = FBEventsUiModelBuilder.build(
        record
    )
    // With orderBy 1, a league is found anywhere in the list; otherwise only the last league can
    // match. For league ids A, B, A this gives groups A (2 events) and B, against three groups A,
    // B, A.
    var leagueDataModel = if (request.orderBy == 1) {
        leagueDataList.find { it.leagueId == record.lg.id.toString() }
    } else {
        leagueDataList.lastOrNull()
    }
    if (request.orderBy != 1) {
        leagueDataModel = if (record.lg.id.toString() == leagueDataModel?.leagueId) {
            leagueDataModel
        } else {
            null
        }
    }
    var leagueEventList: MutableList<Any?>? = null
    if (leagueDataList.isNotEmpty() && leagueDataModel != null) {
        // An event's position is the league's eventCount before the increment. A new league starts
        // at 1 with its first event at 0, so later events get positions 1, 2, and so on.
        eventItem.itemPosition = leagueDataModel.eventCount
        eventItem.itemPositionStable = leagueDataModel.eventCount
        leagueDataModel.eventCount ++
        leagueEventList = leagueDataModel.itemSublist?.toMutableList()
        // For champions, the event's champions market entries are appended instead of the event
        // itself; null markets add nothing.
        if (isChampions) {
            leagueEventList?.addAll(
                eventItem.markets?.championsLeagueMarketsList ?: arrayListOf()
            )
        } else {
            leagueEventList?.add(eventItem)
        }
        leagueDataModel.itemSublist = leagueEventList
    } else {
        leagueEventList = mutableListOf()
        leagueEventList.add(eventItem)
        val positionEvent = 0
        eventItem.itemPosition = positionEvent
        eventItem.itemPositionStable = positionEvent
        // Titles are keyed by index in mainMarketsMap key iteration order and are taken only from
        // the event that opens the league.
        val betTypeTitleMap = SparseArray<String>()
        eventItem.markets?.mainMarketsMap?.keys?.forEachIndexed { index, betTitleItem ->
            betTypeTitleMap.append(index, betTitleItem.betTypeTitle)
        }
        // The new league takes its version and currentPageNumber from the request and its expanded
        // state from isExpandedAll.
        leagueDataModel = LeagueUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            sportId = record.sid,
            leagueId = record.lg.id.toString(),
            leagueName = record.lg.na,
            leagueLogo = record.lg.lurl,
            isHotLeague = record.lg.hot,
            version = request.current.toString(),
            eventCount = 1,
            isFavourite = false,
            currentPageNumber = request.current,
            isLiveGroup = record.isLive,
            itemGroupPosition = sortedId
        ).apply {
            this.betTypeTitles = betTypeTitleMap
            this.itemExpand = request.isExpandedAll
            // For champions, the league's list is the event's champions market list (possibly
            // null) instead of the one-event list built above.
            this.itemSublist = if (isChampions) {
                eventItem.markets?.championsLeagueMarketsList
            } else {
                leagueEventList
            }
        }
        leagueDataList.add(leagueDataModel)
    }
}

/**
 * League-search helper: it derives marketType from the record itself rather than from a request,
 * then places the event in a league.
 */
private fun addSearchEventToLeague(
    leagueDataList: MutableList<LeagueUiModel>,
    search: LeaguesRequest.Search,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    record.isHKOddsType = search.isHKOddsType
    // ty 1 gives 7, the value the main transform treats as champions. Otherwise ms 4 gives 4, ms 5
    // gives 1, and anything else gives -1; e.g. ty 2 with ms 5 yields 1.
    record.marketType = when (record.ty) {
        1 -> {
            7
        }
        else -> {
            if (record.ms.toInt() == 4) {
                4
            } else if (record.ms.toInt() == 5) {
                1
            } else {
                -1
            }
        }
    }
    record.sortedId = sortedId
    val eventItem = FBEventsUiModelBuilder.build(
        record
    )
    // Matching by league id over the whole list merges a league's events even when other leagues
    // come between them; sport id plays no part in the match.
    val leagueDataModel = leagueDataList.find { it.leagueId == record.lg.id.toString() }
    if (leagueDataList.isNotEmpty() && leagueDataModel != null) {
        eventItem.itemPosition = leagueDataModel.eventCount
        eventItem.itemPositionStable = leagueDataModel.eventCount
        leagueDataModel.eventCount ++
        val leagueEventList = leagueDataModel.itemSublist?.toMutableList()
        leagueEventList?.add(eventItem)
        leagueDataModel.itemSublist = leagueEventList
    } else {
        val leagueEventList = mutableListOf<Any>()
        leagueEventList.add(eventItem)
        val positionEvent = 0
        eventItem.itemPosition = positionEvent
        eventItem.itemPositionStable = positionEvent
        val betTypeTitleMap = SparseArray<String>()
        eventItem.markets?.mainMarketsMap?.keys?.forEachIndexed { index, betTitleItem ->
            betTypeTitleMap.append(index, betTitleItem.betTypeTitle)
        }
        // Search leagues always start expanded, with an empty version and page 1.
        LeagueUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            sportId = record.sid,
            leagueId = record.lg.id.toString(),
            leagueName = record.lg.na,
            leagueLogo = record.lg.lurl,
            isHotLeague = record.lg.hot,
            version = "",
            eventCount = 1,
            isFavourite = false,
            currentPageNumber = 1,
            isLiveGroup = record.isLive,
            itemGroupPosition = sortedId
        ).apply {
            this.betTypeTitles = betTypeTitleMap
            this.itemExpand = true
            this.itemSublist = leagueEventList
            leagueDataList.add(
                this
            )
        }
    }
}

/**
 * Event-search helper: it uses the same marketType mapping as addSearchEventToLeague but groups
 * only consecutive records of a league.
 */
private fun addEventSearchToLeague(
    leagueDataList: MutableList<LeagueUiModel>,
    search: EventsBySearchRequest.Search,
    record: EventsAndMarketsResponse.Record,
    sortedId: Int
) {
    record.isHKOddsType = search.isHKOddsType
    record.marketType = when (record.ty) {
        1 -> {
            7
        }
        else -> {
            if (record.ms.toInt() == 4) {
                4
            } else if (record.ms.toInt() == 5) {
                1
            } else {
                -1
            }
        }
    }
    record.sortedId = sortedId
    val eventItem = FBEventsUiModelBuilder.build(
        record
    )
    // Only the last league can receive the event, so league ids A, B, A produce three separate
    // leagues.
    var leagueDataModel = leagueDataList.lastOrNull()
    leagueDataModel = if (record.lg.id.toString() == leagueDataModel?.leagueId) {
        leagueDataModel
    } else {
        null
    }
    if (leagueDataList.isNotEmpty() && leagueDataModel != null) {
        eventItem.itemPosition = leagueDataModel.eventCount
        eventItem.itemPositionStable = leagueDataModel.eventCount
        leagueDataModel.eventCount ++
        val leagueEventList = leagueDataModel.itemSublist?.toMutableList()
        leagueEventList?.add(eventItem)
        leagueDataModel.itemSublist = leagueEventList
    } else {
        val leagueEventList = mutableListOf<Any>()
        leagueEventList.add(eventItem)
        val positionEvent = 0
        eventItem.itemPosition = positionEvent
        eventItem.itemPositionStable = positionEvent
        val betTypeTitleMap = SparseArray<String>()
        eventItem.markets?.mainMarketsMap?.keys?.forEachIndexed { index, betTitleItem ->
            betTypeTitleMap.append(index, betTitleItem.betTypeTitle)
        }
        // Like the league-search helper, the new league starts expanded with an empty version and
        // page 1, and it is appended inside apply.
        LeagueUiModel(
            platformIdentifier = PlatformIdentifier.FB,
            sportId = record.sid,
            leagueId = record.lg.id.toString(),
            leagueName = record.lg.na,
            leagueLogo = record.lg.lurl,
            isHotLeague = record.lg.hot,
            version = "",
            eventCount = 1,
            isFavourite = false,
            currentPageNumber = 1,
            isLiveGroup = record.isLive,
            itemGroupPosition = sortedId
        ).apply {
            this.betTypeTitles = betTypeTitleMap
            this.itemExpand = true
            this.itemSublist = leagueEventList
            leagueDataList.add(this)
        }
    }
}
