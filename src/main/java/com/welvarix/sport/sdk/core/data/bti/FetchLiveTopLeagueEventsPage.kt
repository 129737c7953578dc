/*
 * Requests one page of live top-league events, paged by its own skip holder so it advances
 * separately from the non-top-league live pages.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal suspend fun fetchLiveTopLeagueEventsPage(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    maximumTake: Int,
    liveTopLeagueEventsSkip: Ref.IntRef
): Response<EventsAndMarketsResponse> {
    // Only liveTopLeagueEventsSkip.element is read, never changed; request.take, request.skip and
    // the request's dates are replaced by maximumTake, the holder's value and nulls.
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
        isTopLeague = true,
        take = maximumTake,
        skip = liveTopLeagueEventsSkip.element,
        orderBy = request.orderBy,
        locale = request.locale,
        requestTag = RequestTag("BTI")
    )
}
