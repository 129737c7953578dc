/*
 * Turns an events-and-markets response into UI groups of leagues. Events are split by IsLive into
 * a live group and a not-started group, and createEventUiModel either appends each event to a
 * matching league or opens a new league for it. Every handled event id is collected, and for
 * market type 5 the stored favourites for the requested sport are pruned to those ids and saved
 * back. Paging fields from the response are copied onto the result, and a page number of zero or
 * below becomes 1.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import android.text.TextUtils
import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchEventsAndMarketsTransformer: ResponseTransformer<IEventsAndMarketsRequest, EventsAndMarketsResponse, EventsAndMarketsUiModel> {
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: EventsAndMarketsResponse,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        // Any other request type throws ClassCastException here, outside the try block, so it
        // reaches the caller.
        val requestCasted = request as EventsAndMarketsRequest.Request
        // Used only to find the favourite entry whose id equals this raw string during the market
        // type 5 pruning.
        val sportId = requestCasted.sportIDs ?: ""
        // Takes the SportId of the first event only and stays empty when there are no events,
        // which gives the headers sportId -1.
        var id = ""
        // For example, page 0 or -3 becomes 1 and page 4 stays 4; the value is also stamped on
        // each new league's version and currentPageNumber.
        val currentPage = when {
            response.currentPageNumber <= 0 -> 1
            else -> response.currentPageNumber
        }
        val leagueUiModels = mutableListOf<EventsAndMarketsExpandItem>()
        val liveEventUiModels = mutableListOf<LeagueUiModel>()
        val endEventUiModels = mutableListOf<LeagueUiModel>()
        // Holds the ids of live and not-started events alike, because createEventUiModel records
        // every event it handles.
        val liveEventIds = mutableListOf<String>()

        // Loaded once and shared by every createEventUiModel call; the same object is later pruned
        // and saved.
        val favouriteEventModel = App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
        // Market type 6 lists champions league markets instead of the events themselves
        val isChampionsLeague = requestCasted.marketType == 6
        // An exception while building groups, such as a non-numeric SportId in toInt, is printed
        // and swallowed, so the result keeps only the groups added before the failure.
        try {
            var eventCountsLive = 0
            var eventCountsPostMatch = 0
            // The counters count events, not leagues, so a header's totalEventCount can exceed the
            // size of its sublist.
            response.Events?.forEach { item ->
                if (id.isEmpty()) {
                    id = item.SportId
                }
                if (item.IsLive) {
                    eventCountsLive++
                    createEventUiModel(liveEventUiModels, favouriteEventModel, fromNetwork, request, liveEventIds, currentPage, isChampionsLeague, item)
                } else {
                    eventCountsPostMatch++
                    createEventUiModel(endEventUiModels, favouriteEventModel, fromNetwork, request, liveEventIds, currentPage, isChampionsLeague, item)
                }
            }

            val sportName = SportId.BTI.getSportName(id)
            // The live header is added first so that it comes before the not-started header.
            if (liveEventUiModels.isNotEmpty()) {
                val eventHeaderUiModel = EventsAndMarketsExpandItem(
                    platformIdentifier = PlatformIdentifier.BTI,
                    sportId = if (TextUtils.isEmpty(id)) -1 else id.toInt(),
                    sportName = sportName,
                    marketType = requestCasted.marketType,
                    version = "",
                    group = if (isChampionsLeague) "$sportName 可竞猜" else "$sportName 滚球中",
                    itemGroupPosition = 0,
                    isLiveGroup = true
                )
                eventHeaderUiModel.totalEventCount = eventCountsLive
                eventHeaderUiModel.itemSublist = liveEventUiModels
                leagueUiModels.add(eventHeaderUiModel)
            }
            // Also runs when there are no live events, so an empty response still yields one
            // header with count 0 and an empty sublist.
            if (endEventUiModels.isNotEmpty() || liveEventUiModels.isEmpty()) {
                val eventHeaderUiModel = EventsAndMarketsExpandItem(
                    platformIdentifier = PlatformIdentifier.BTI,
                    sportId = if (TextUtils.isEmpty(id)) -1 else id.toInt(),
                    sportName = sportName,
                    marketType = requestCasted.marketType,
                    version = "",
                    group = if (isChampionsLeague) "$sportName 可竞猜" else "$sportName 未开赛",
                    itemGroupPosition = 0,
                    isLiveGroup = false
                )
                eventHeaderUiModel.totalEventCount = eventCountsPostMatch
                eventHeaderUiModel.itemSublist = endEventUiModels

                leagueUiModels.add(eventHeaderUiModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (requestCasted.marketType) {
            // Keep only the saved favourites that are still among the returned events
            5 -> {
                // If no entry matches the requested sport id, nothing is changed or saved.
                favouriteEventModel?.sportList?.firstOrNull { it.id == sportId }?.let {
                    it.eventIdList.retainAll(liveEventIds)
                    if (it.eventIdList.isEmpty()) {
                        // An entry left with no event ids is removed entirely before saving.
                        favouriteEventModel.sportList?.removeIf { s -> s.id == sportId }
                    }
                    App.appDataSource.saveFavouriteEvent(PlatformIdentifier.BTI, favouriteEventModel)
                }
            }
        }
        val eventsAndMarketsUiModel = EventsAndMarketsUiModel(leagueUiModels, requestCasted.marketType, PlatformIdentifier.BTI)
        return eventsAndMarketsUiModel.apply {
            this.currentPageNumber = currentPage
            // Page totals and the event count are passed on as strings, not numbers.
            this.totalPages = response.totalPages.toString()
            this.totalEventsCount = response.TotalCount.toString()
            this.isLoadMore = requestCasted.isLoadMore
            this.isPullToRefresh = requestCasted.isPullToRefresh
            this.hasNextPage = response.hasNextPage
        }
    }

    /**
     * Sets the event's favourite flag and request flags, records its id, builds its UI model, then
     * finds a league to hold it. With orderBy "leagueOrder", any earlier league with the same
     * LeagueId and live flag is reused; otherwise only the last league is checked. For example,
     * events from leagues A, B, A give [A(2), B(1)] with leagueOrder and [A(1), B(1), A(1)]
     * without it.
     */
    private fun createEventUiModel(
        leagueUiModels: MutableList<LeagueUiModel>?,
        favouriteEventModel: FavouriteEventModel?,
        fromNetwork: Boolean,
        request: IEventsAndMarketsRequest,
        liveEventIds: MutableList<String>,
        currentPage: Int,
        isChampionsLeague: Boolean,
        event: EventsAndMarketsResponse.Event
    ) {
        var eventsAndMarketsUiModel: MutableList<Any?>? = null

        // isFavourite is set only when the stored list has an entry for this event's sport;
        // otherwise it keeps its prior value.
        favouriteEventModel?.sportList?.firstOrNull { it.id == event.SportId }?.eventIdList?.let {
            event.isFavourite = it.contains(event._id)
        }

        event.fromNetwork = fromNetwork
        val requestCasted = request as EventsAndMarketsRequest.Request
        event.isHKOddsType = requestCasted.isHKOddsType
        event.isN = false
        event.marketType = requestCasted.marketType
        event.hasItemSubList = requestCasted.hasItemSubList
        liveEventIds.add(event._id)
        val eventsAndMarketsUiModelUsed = BTIEventsUiModelBuilder.build(event)
        val eventPositionLeagueUiModel = when (requestCasted.orderBy == "leagueOrder") {
            true -> {
                leagueUiModels?.firstOrNull { item ->
                    (event.LeagueId == item.leagueId) && (event.IsLive == item.isLiveGroup)
                }
            }
            false -> {
                if (leagueUiModels?.isNotEmpty() == true) {
                    leagueUiModels.lastOrNull().takeIf { item ->
                        event.LeagueId == item?.leagueId
                    }
                } else {
                    null
                }
            }
        }
        if (leagueUiModels?.isNotEmpty() == true && eventPositionLeagueUiModel != null) {
            // The position is the league's count before the increment: a third event gets position
            // 2 and the count becomes 3.
            eventsAndMarketsUiModelUsed.itemPosition = eventPositionLeagueUiModel.eventCount
            eventsAndMarketsUiModelUsed.itemPositionStable = eventPositionLeagueUiModel.eventCount
            eventPositionLeagueUiModel.eventCount += 1
            // The sublist is copied, extended and assigned back instead of being changed in place.
            eventsAndMarketsUiModel = eventPositionLeagueUiModel.itemSublist?.toMutableList()
            when (isChampionsLeague) {
                true -> {
                    // For champions league, the event's market list is appended instead of the
                    // event model itself.
                    eventsAndMarketsUiModelUsed.markets?.championsLeagueMarketsList?.let {
                        eventsAndMarketsUiModel?.addAll(it)
                    }
                }
                false -> {
                    eventsAndMarketsUiModel?.add(eventsAndMarketsUiModelUsed)
                }
            }
            eventPositionLeagueUiModel.itemSublist = eventsAndMarketsUiModel
        } else {
            // A new league starts with this event at position 0 and an eventCount of 1.
            eventsAndMarketsUiModel = mutableListOf()
            eventsAndMarketsUiModel.add(eventsAndMarketsUiModelUsed)
            eventsAndMarketsUiModelUsed.itemPosition = 0
            eventsAndMarketsUiModelUsed.itemPositionStable = 0

            // Titles are keyed 0, 1, 2 and so on, following the iteration order of the first
            // event's mainMarketsMap keys only.
            val sparseArrayBetTypeTitles = SparseArray<String>()
            var count = 0
            eventsAndMarketsUiModelUsed.markets?.mainMarketsMap?.keys?.forEach {
                sparseArrayBetTypeTitles.append(count, it.betTypeTitle)
                count ++
            }

            val leagueUiModelNew = LeagueUiModel(
                platformIdentifier = PlatformIdentifier.BTI,
                sportId = event.SportId.toInt(),
                leagueId = event.LeagueId,
                leagueName = event.LeagueName,
                leagueLogo = eventsAndMarketsUiModelUsed.leagueLogo,
                version = currentPage.toString(),
                eventCount = 1,
                isChecked = false,
                currentPageNumber = currentPage,
                isLiveGroup = event.IsLive,
                itemGroupPosition = event.LeagueOrder,
                key = ""
            )
            leagueUiModelNew.betTypeTitles = sparseArrayBetTypeTitles
            leagueUiModelNew.itemExpand = requestCasted.isExpandedAll
            leagueUiModelNew.itemSublist = when (isChampionsLeague) {
                // For champions league, the new league's sublist is the event's market list rather
                // than the list that holds the event model.
                true -> eventsAndMarketsUiModelUsed.markets?.championsLeagueMarketsList
                false -> eventsAndMarketsUiModel
            }
            leagueUiModels?.add(leagueUiModelNew)
        }
    }
}
