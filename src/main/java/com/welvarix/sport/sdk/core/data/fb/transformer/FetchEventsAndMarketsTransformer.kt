/*
 * Turns a paged FB events-and-markets response into a UI model of sport sections, each holding
 * league groups of built event models. transform unwraps the response and token type and passes
 * them to toUiModel. toUiModel groups records by sport, routes each record through
 * createEventUiModel into an open or waiting league list, and wraps non-empty lists in expand
 * items. createEventUiModel also flags records against the stored favourites and collects every
 * processed event id, which toUiModel uses afterwards to prune stored favourites for type 99
 * requests.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchEventsAndMarketsTransformer :
    ResponseTransformer<IEventsAndMarketsRequest, FBResponseWrapper<EventsAndMarketsResponse>, EventsAndMarketsUiModel> {
    /**
     * Casts the request to EventsAndMarketsRequest.Request, so any other IEventsAndMarketsRequest
     * implementation fails here with a ClassCastException. The wrapper's token type selects which
     * stored favourites are read and written.
     */
    override fun transform(
        request: IEventsAndMarketsRequest,
        response: FBResponseWrapper<EventsAndMarketsResponse>,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel = response.run {
        toUiModel(
            this.response,
            request as EventsAndMarketsRequest.Request,
            this.tokenType,
            fromNetwork
        )
    }

    private fun toUiModel(
        response: EventsAndMarketsResponse,
        request: EventsAndMarketsRequest.Request,
        tokenType: TokenType,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel {
        val list: MutableList<EventsAndMarketsExpandItem> = mutableListOf()
        // Gathers the id of every processed record across all sports, for the favourites pruning
        // after the loop.
        val eventIdList: MutableList<String> = mutableListOf()
        // Read once per response and shared by every createEventUiModel call. When it is null, no
        // favourite flags change and no pruning happens.
        val oldFavouriteEvent = App.appDataSource.getFavouriteEvent(
            PlatformIdentifier.FB, tokenType
        )
        // market type 7: guessing markets
        val type = request.type == 7
        // These counters are declared outside the sport loop but are only raised when the response
        // holds a single sport, so in practice they count that sport's live and not-started
        // events.
        var totalOpenCount = 0
        var totalWaitCount = 0
        try {
            response.run {
                // The key is the sport id as a string, and groupBy keeps the first-seen order of
                // sports and of the records in each sport. A null records list yields no expand
                // items.
                val flattenedMap = this.records?.groupBy { it.sid.toString() }
                flattenedMap?.let {
                    it.forEach {
                        val openEventsSublist: MutableList<LeagueUiModel> = mutableListOf()
                        val waitingForStartSublist: MutableList<LeagueUiModel> = mutableListOf()
                        var sortedId = 1
                        var waitingEventsSortedId = 1
                        // With more than one sport, every record goes to the open list whatever
                        // its live state, and the counters stay at 0. With a single sport, live
                        // records go to the open list and the rest go to the waiting list.
                        it.value.forEach { record ->
                            if (flattenedMap.size > 1) {
                                createEventUiModel(
                                    openEventsSublist,
                                    oldFavouriteEvent,
                                    fromNetwork,
                                    request,
                                    eventIdList,
                                    type,
                                    record,
                                    sortedId
                                )
                                ++sortedId
                            } else if (record.isLive) {
                                createEventUiModel(
                                    openEventsSublist,
                                    oldFavouriteEvent,
                                    fromNetwork,
                                    request,
                                    eventIdList,
                                    type,
                                    record,
                                    sortedId
                                )
                                ++totalOpenCount
                                ++sortedId
                            } else {
                                ++totalWaitCount
                                createEventUiModel(
                                    waitingForStartSublist,
                                    oldFavouriteEvent,
                                    fromNetwork,
                                    request,
                                    eventIdList,
                                    type,
                                    record,
                                    waitingEventsSortedId
                                )
                                ++waitingEventsSortedId
                            }
                        }
                        val sportId = if (it.key.isNullOrEmpty()) 0 else it.key.toInt()
                        val sportName = SportId.FB.sportName(sportId)
                        // For type 7 both headers carry the guessing label. Otherwise the open
                        // header is labelled in play and the waiting one not started. The final
                        // flag is true for open and false for waiting.
                        if (openEventsSublist.isNotEmpty()) {
                            val openEventExpandItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.FB,
                                sportId,
                                sportName,
                                request.type,
                                request.current.toString(),
                                if (type) "$sportName 可竞猜" else "$sportName 滚球中",
                                0,
                                true
                            )
                            openEventExpandItem.totalEventCount = totalOpenCount
                            openEventExpandItem.itemSublist = openEventsSublist
                            list.add(openEventExpandItem)
                        }
                        // Each group holds at least one record, so every sport yields at least one
                        // expand item. In the multi-sport case only the open item is added.
                        if (waitingForStartSublist.isNotEmpty() || openEventsSublist.isEmpty()) {
                            val waitingEventExpandItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.FB,
                                sportId,
                                sportName,
                                request.type,
                                request.current.toString(),
                                if (type) "$sportName 可竞猜" else "${sportName} 未开赛",
                                0,
                                false
                            )
                            waitingEventExpandItem.totalEventCount = totalWaitCount
                            waitingEventExpandItem.itemSublist = waitingForStartSublist
                            list.add(waitingEventExpandItem)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops building but keeps the expand items already added, so a partial
            // list still gets the paging fields below.
            e.printStackTrace()
        }
        // 从本地删除滚球或者滚球中多余的赛事
        if (request.type == 99) {
            // Only the stored sport matching the requested sportId is pruned. Its ids are narrowed
            // to those seen in this response, the sport is dropped once none are left, and the
            // model is saved whenever both lookups succeed.
            val eventSport =
                oldFavouriteEvent?.sportList?.firstOrNull { it.id == request.sportId.toString() }
            if (oldFavouriteEvent != null && eventSport != null) {
                eventSport.eventIdList.retainAll(eventIdList)
                if (eventSport.eventIdList.isEmpty()) {
                    oldFavouriteEvent.sportList.removeIf { it.id == request.sportId.toString() }
                }
                App.appDataSource.saveFavouriteEvent(
                    PlatformIdentifier.FB,
                    oldFavouriteEvent,
                    tokenType
                )
            }
        }
        val eventsAndMarketsUiModel =
            EventsAndMarketsUiModel(list, request.type, PlatformIdentifier.FB)
        eventsAndMarketsUiModel.currentPageNumber = response.current
        eventsAndMarketsUiModel.totalPages = response.pageTotal.toString()
        eventsAndMarketsUiModel.totalEventsCount = response.total.toString()
        eventsAndMarketsUiModel.isLoadMore = request.isLoadMore
        eventsAndMarketsUiModel.isPullToRefresh = request.isPullToRefresh
        // For example, current 2 with pageTotal 3 gives true, and 3 of 3 gives false.
        eventsAndMarketsUiModel.hasNextPage = response.current < response.pageTotal
        return eventsAndMarketsUiModel
    }

    private fun createEventUiModel(
        sublist: MutableList<LeagueUiModel>,
        oldFavouriteEvent: FavouriteEventModel?,
        fromNetwork: Boolean,
        request: EventsAndMarketsRequest.Request,
        eventIdList: MutableList<String>,
        type: Boolean,
        record: EventsAndMarketsResponse.Record,
        sortedId: Int
    ) {
        // The favourite flag is overwritten only when the record's sport exists in the stored
        // favourites. Otherwise it keeps the value it arrived with.
        val oldSport =
            oldFavouriteEvent?.sportList?.firstOrNull { it.id == record.sid.toString() }
        if (oldSport != null) {
            // 收藏的新增添加favourite
            record.isFavourite = oldSport.eventIdList.contains(record.id.toString())
        }
        record.fromNetwork = fromNetwork
        record.isHKOddsType = request.isHKOddsType
        record.marketType = request.type
        record.sortedId = sortedId
        record.hasItemSubList = request.hasItemSubList
        eventIdList.add(record.id.toString())
        val builtModel = FBEventsUiModelBuilder.build(record)
        // With orderBy 1, any earlier entry of the same league is reused. Otherwise only the last
        // entry is checked, so records of leagues A, B, A give two groups under orderBy 1 but
        // three (A, B, A) otherwise.
        var unit: LeagueUiModel? = when (request.orderBy) {
            1 -> sublist.firstOrNull { it.leagueId == record.lg.id.toString() }
            else -> sublist.lastOrNull()
                ?.takeIf { it.leagueId == record.lg.id.toString() }
        }
        if (sublist.isNotEmpty() && unit != null) {
            // The model's position is the league's count before the increment, so positions follow
            // insertion order within the league.
            builtModel.itemPosition = unit!!.eventCount
            builtModel.itemPositionStable = unit!!.eventCount
            ++unit!!.eventCount
            // The list is copied, extended and assigned back rather than changed in place. A null
            // itemSublist stays null and the item is not added. For type 7, the event's
            // champions-league market entries are added instead of the event model.
            val eventItemSublist = unit!!.itemSublist?.toMutableList()
            if (type) {
                builtModel.markets?.championsLeagueMarketsList?.let {
                    eventItemSublist?.addAll(it)
                }
            } else {
                eventItemSublist?.add(builtModel)
            }
            unit!!.itemSublist = eventItemSublist
        } else {
            val eventItemSublist = arrayListOf<Any?>()
            eventItemSublist.add(builtModel)
            builtModel.itemPosition = 0
            builtModel.itemPositionStable = 0
            // Titles come only from the league's first event, keyed 0, 1, 2 in mainMarketsMap key
            // order.
            val betTypeTitles = SparseArray<String>()
            builtModel.markets?.mainMarketsMap?.keys?.forEachIndexed { index, key ->
                betTypeTitles.append(index, key.betTypeTitle)
            }
            unit = LeagueUiModel(
                LeagueUiModel.Platform(),
                PlatformIdentifier.FB,
                record.sid,
                record.lg.id.toString(),
                record.lg.na,
                request.current.toString(),
                record.lg.lurl,
                false,
                1,
                false,
                false,
                request.current,
                record.isLive,//判断赛事滚球中或者未开赛
                sortedId,
                record.lg.hot
            )
            unit.betTypeTitles = betTypeTitles
            unit.itemExpand = request.isExpandedAll
            // For type 7, the league's items are the event's champions-league market list itself,
            // which may be null.
            unit.itemSublist = if (type) builtModel.markets?.championsLeagueMarketsList else {
                eventItemSublist
            }
            sublist.add(unit)
        }

    }
}
