/*
 * Sends the caller's request to the events endpoint almost unchanged, fixing only the top-league
 * flag to false, and returns the raw Retrofit response.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun fetchRegularEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request
): Response<EventsAndMarketsResponse> {
    // Live flag, date range, take and skip all come from the request, so this fetches a single
    // page and keeps no paging state of its own.
    return repository.apiGsonConverterService.fetchEvents(
        url = repository.getBaseUrl() + "v1/sportsdata/events",
        eventIDs = request.eventIDs,
        sportIDs = request.sportIDs,
        leagueIDs = request.leagueIDs,
        regionCode = request.regionCode,
        eventType = request.eventType,
        isLive = request.isLive,
        fromDate = request.fromDate,
        toDate = request.toDate,
        includeMarkets = request.includeMarkets,
        isTopLeague = false,
        take = request.take,
        skip = request.skip,
        orderBy = request.orderBy,
        locale = request.locale,
        requestTag = RequestTag("BTI")
    )
}
