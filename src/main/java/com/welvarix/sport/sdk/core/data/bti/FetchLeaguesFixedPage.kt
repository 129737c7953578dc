/*
 * Fetches leagues from the base URL plus the leagues path, forwarding each filter field from the
 * request along with a "BTI" request tag, and returns the raw Retrofit response.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun BTIApiRepository.fetchLeaguesFixedPage(request: LeaguesRequest.Filter): Response<LeaguesResponse> {
    // The window is fixed: take = 100 and skip = 400 always ask for the 401st to 500th leagues,
    // whatever take and skip the filter itself carries.
    return apiGsonConverterService.fetchLeagues(
        url = getBaseUrl() + "v1/sportsdata/leagues",
        leagueIDs = request.leagueIDs,
        sportIDs = request.sportIDs,
        regionCode = request.regionCode,
        hasLive = request.hasLive,
        hasFixture = request.hasFixture,
        hasOutright = request.hasOutright,
        fromDate = request.fromDate,
        toDate = request.toDate,
        locale = request.Locale,
        take = 100,
        skip = 400,
        requestTag = RequestTag("BTI")
    )
}
