/*
 * Builds the FB search-results UI model from a plain list of event records, grouped by sport into
 * open and not-started sections of league groups. transform accepts only
 * EventsBySearchRequest.Search and passes it with the records to toUiModel, which groups by sport
 * and feeds each record to createEventUiModel. That method derives the record's market type from
 * the record's own fields, builds the event model, and appends it to the last league group or
 * starts a new one. Unlike the paged path, there are no favourites, page numbers or per-request
 * market type, and the finished sections are sorted by sport id.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import android.util.SparseArray
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.data.fb.builder.FBEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class FetchEventsBySearchTransformer :
    ResponseTransformer<IEventsBySearchRequest, List<EventsAndMarketsResponse.Record>, EventsAndMarketsUiModel> {
    /**
     * Any other request type throws IllegalArgumentException. Its message is the localized
     * sdk_request_type_could_not_be_matched text, filled with the method name and the request's
     * toString.
     */
    override fun transform(
        request: IEventsBySearchRequest,
        response: List<EventsAndMarketsResponse.Record>,
        fromNetwork: Boolean
    ): EventsAndMarketsUiModel = when (request) {
        is EventsBySearchRequest.Search -> toUiModel(
            response,
            request
        )

        else -> throw IllegalArgumentException(
            App.context.getString(
                R.string.sdk_request_type_could_not_be_matched,
                "fetchEventsBySearch", request.toString()
            )
        )
    }

    private fun toUiModel(
        response: List<EventsAndMarketsResponse.Record>?,
        request: EventsBySearchRequest.Search
    ): EventsAndMarketsUiModel {

        val list: MutableList<EventsAndMarketsExpandItem> = mutableListOf()
        var totalOpenCount = 0
        var totalWaitCount = 0

        try {
            response?.run {
                // Records are grouped by sport id string in first-seen order, and each group is
                // routed into league lists.
                val flattenedMap = this.groupBy {
                    it.sid.toString()
                }
                flattenedMap.let {
                    it.forEach {
                        val openEventsSublist: MutableList<LeagueUiModel> = mutableListOf()
                        val waitingForStartSublist: MutableList<LeagueUiModel> = mutableListOf()
                        var sortedId = 1
                        var waitingEventsSortedId = 1
                        // With several sports, every record lands in the open list. With one
                        // sport, live records are open and the rest are waiting, and only then are
                        // the counters raised.
                        it.value.forEach { record ->
                            if (flattenedMap.size > 1) {
                                createEventUiModel(
                                    openEventsSublist, request, record, sortedId
                                )
                                ++sortedId
                            } else if (record.isLive) {
                                createEventUiModel(
                                    openEventsSublist, request, record, sortedId
                                )
                                ++totalOpenCount
                                ++sortedId
                            } else {
                                ++totalWaitCount
                                createEventUiModel(
                                    waitingForStartSublist, request, record, waitingEventsSortedId
                                )
                                ++waitingEventsSortedId
                            }
                        }
                        // An empty key maps to sport 0, and any other key is parsed back to an
                        // Int.
                        val sportId = if (it.key.isNullOrEmpty()) 0 else it.key.toInt()
                        val sportName = SportId.FB.sportName(sportId)

                        // Search headers use market type -1, an empty page string, and always the
                        // in-play or not-started label, with no guessing variant.
                        if (openEventsSublist.isNotEmpty()) {
                            val openEventExpandItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.FB,
                                sportId,
                                sportName,
                                -1,
                                "",
                                "$sportName 滚球中",
                                0,
                                true
                            )
                            openEventExpandItem.totalEventCount = totalOpenCount
                            openEventExpandItem.itemSublist = openEventsSublist
                            list.add(openEventExpandItem)
                        }
                        // A non-empty group with an empty open list must have filled the waiting
                        // list, so each sport gets at least one expand item.
                        if (waitingForStartSublist.isNotEmpty() || openEventsSublist.isEmpty()) {
                            val waitingEventExpandItem = EventsAndMarketsExpandItem(
                                PlatformIdentifier.FB,
                                sportId,
                                sportName,
                                -1,
                                "",
                                "${sportName} 未开赛",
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
            // An exception keeps the items built so far, and they are still sorted and returned.
            e.printStackTrace()
        }
        // sortedBy is stable, so within one sport the open item stays ahead of the waiting one.
        // The result carries no page fields.
        val eventsAndMarketsUiModel =
            EventsAndMarketsUiModel(list.sortedBy {
                it.sportId
            }, -1, PlatformIdentifier.FB)
        return eventsAndMarketsUiModel
    }

    private fun createEventUiModel(
        sublist: MutableList<LeagueUiModel>,
        request: EventsBySearchRequest.Search,
        record: EventsAndMarketsResponse.Record,
        sortedId: Int
    ) {
        record.isHKOddsType = request.isHKOddsType
        // ty 1 gives 7. Otherwise ms 4 gives 4, ms 5 gives 1, and any other state gives -1. For
        // example, ty 0 with ms 5 yields 1.
        record.marketType = when (record.ty) {
            1 -> 7
            else -> if (record.ms == 4) {
                4
            } else if (record.ms == 5) {
                1
            } else {
                -1
            }
        }
        record.sortedId = sortedId

        val builtModel = FBEventsUiModelBuilder.build(record)
        // Only the last league in the sublist is reused, so a league's records merge only when
        // they are adjacent in the response.
        var unit: LeagueUiModel? = sublist.lastOrNull()
            ?.takeIf { it.leagueId == record.lg.id.toString() }
        if (sublist.isNotEmpty() && unit != null) {
            builtModel.itemPosition = unit!!.eventCount
            builtModel.itemPositionStable = unit!!.eventCount
            ++unit!!.eventCount
            // The list is copied, extended and reassigned. A null itemSublist stays null and the
            // event is dropped.
            val eventItemSublist = unit!!.itemSublist?.toMutableList()
            eventItemSublist?.add(builtModel)
            unit!!.itemSublist = eventItemSublist
        } else {
            val eventItemSublist = arrayListOf<Any?>()
            eventItemSublist.add(builtModel)
            builtModel.itemPosition = 0
            builtModel.itemPositionStable = 0
            // Titles come from the league's first event, indexed in mainMarketsMap key order.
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
                "",
                record.lg.lurl,
                false,
                1,
                false,
                false,
                1,
                record.isLive,//判断赛事滚球中或者未开赛
                sortedId,
                record.lg.hot
            )
            unit.betTypeTitles = betTypeTitles
            // Every league in search results starts expanded, whatever the request says.
            unit.itemExpand = true
            unit.itemSublist = eventItemSublist
            sublist.add(unit)
        }
    }
}
