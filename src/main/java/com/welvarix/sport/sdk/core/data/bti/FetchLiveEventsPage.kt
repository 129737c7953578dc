/*
 * Requests one page of live events outside the top-league filter, ignoring the request's dates and
 * its own take and skip.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal suspend fun fetchLiveEventsPage(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    maximumTake: Int,
    liveEventsSkip: Ref.IntRef
): Response<EventsAndMarketsResponse> {
    // The skip holder is only read here, never advanced, so the caller must move it between pages;
    // with maximumTake 50 and skip 100 this asks for entries 100 to 149.
    return repository.apiGsonConverterService.fetchEvents(
        url = repository.getBaseUrl() + "v1/sportsdata/events",
        eventIDs = request.eventIDs,
        sportIDs = request.sportIDs,
        leagueIDs = request.leagueIDs,
        regionCode = request.regionCode,
        eventType = request.eventType,
        isLive = true,
        fromDate = null,
        toDate = null,
        includeMarkets = request.includeMarkets,
        isTopLeague = false,
        take = maximumTake,
        skip = liveEventsSkip.element,
        orderBy = request.orderBy,
        locale = request.locale,
        requestTag = RequestTag("BTI")
    )
}
