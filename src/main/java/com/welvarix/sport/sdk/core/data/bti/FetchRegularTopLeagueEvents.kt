package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * Identical to fetchRegularEvents except that the top-league flag is fixed to true. Every other
 * field, including paging and the live flag, comes straight from the request.
 */
internal suspend fun fetchRegularTopLeagueEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request
): Response<EventsAndMarketsResponse> {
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
        isTopLeague = true,
        take = request.take,
        skip = request.skip,
        orderBy = request.orderBy,
        locale = request.locale,
        requestTag = RequestTag("BTI")
    )
}
