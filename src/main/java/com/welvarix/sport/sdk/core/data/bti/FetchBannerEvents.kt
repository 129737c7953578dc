/*
 * Requests top-league events within a caller-chosen date window, with the live filter left unset,
 * and hands back the raw Retrofit response for the caller to check.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun fetchBannerEvents(
    repository: BTIApiRepository,
    request: EventsAndMarketsRequest.Request,
    fromDate: String,
    toDate: String
): Response<EventsAndMarketsResponse> {
    // fromDate and toDate come from the parameters, so request.fromDate and request.toDate are
    // ignored, while take and skip still come from the request.
    return repository.apiGsonConverterService.fetchEvents(
        url = repository.getBaseUrl() + "v1/sportsdata/events",
        eventIDs = request.eventIDs,
        sportIDs = request.sportIDs,
        leagueIDs = request.leagueIDs,
        regionCode = request.regionCode,
        eventType = request.eventType,
        isLive = null,
        fromDate = fromDate,
        toDate = toDate,
        includeMarkets = request.includeMarkets,
        isTopLeague = true,
        take = request.take,
        skip = request.skip,
        orderBy = request.orderBy,
        locale = request.locale,
        requestTag = RequestTag("BTI")
    )
}
