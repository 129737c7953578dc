/*
 * Fetches one page of leagues from the base URL plus the leagues path, forwarding every filter
 * field and the caller's own take and skip, tagged "BTI", and returns the raw Retrofit response.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun BTIApiRepository.fetchLeaguesRequestPage(request: LeaguesRequest.Filter): Response<LeaguesResponse> {
    // Paging is left to the caller; for example, take = 50 with skip = 100 requests the 101st to
    // 150th leagues.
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
        take = request.take,
        skip = request.skip,
        requestTag = RequestTag("BTI")
    )
}
