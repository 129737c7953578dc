/*
 * Builds a one-event league row for a markets request. Request flags and the caller's network flag
 * are written onto the event, its favourite state is looked up in the stored favourites, and the
 * built event row becomes the league row's only sub-item. Any exception is logged and yields null
 * instead of a row.
 */
package com.welvarix.sport.sdk.core.data.bti.transform

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.builder.BTIEventsUiModelBuilder
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

fun EventsAndMarketsResponse.Event.transformLeagueUiModel(
    request: MarketsRequest.Request,
    fromNetwork: Boolean
): LeagueUiModel? {
    try {
        val followEvent =
            App.appDataSource.getFavouriteEvent(PlatformIdentifier.BTI)
        val itemList = mutableListOf<Any>()
        isHKOddsType = request.isHKOddsType
        marketType = request.marketType
        hasSubHandicap = true
        this.fromNetwork = fromNetwork
        // isFavourite is only set when a favourites entry exists for this event's sport; otherwise
        // the event keeps its earlier value.
        followEvent?.let { event ->
            event.sportList?.firstOrNull { it.id == SportId }?.let {
                isFavourite = it.eventIdList.contains(_id)
            }
        }
        val eventUiModel = BTIEventsUiModelBuilder.build(this)
        itemList.add(eventUiModel)

        // The row is always expanded, with group position 0 and an empty version, since it holds
        // just this one event.
        return LeagueUiModel(
            platformIdentifier = PlatformIdentifier.BTI,
            sportId = SportId.toInt(),
            leagueId = LeagueId,
            leagueName = LeagueName,
            version = "",
            leagueLogo = eventUiModel.leagueLogo,
            isLiveGroup = IsLive,
            itemGroupPosition = 0,
            fromNetwork = fromNetwork
        ).apply {
            this.itemExpand = true
            this.itemSublist = itemList
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}
