/*
 * Requests the second block of leagues matching the caller's LeaguesRequest.Filter: up to 100
 * results after skipping the first 100. The raw Retrofit Response is returned unchecked, so the
 * caller decides what to do with a failed call or an empty body.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class SecondLeagueListPageFetch(
    private val repository: BTIApiRepository,
    private val request: LeaguesRequest.Filter
) {
    suspend fun fetch(): Response<LeaguesResponse> {
        return with(repository) {
                        // The filter fields are copied unchanged. Only take 100, skip 100 and the
                        // BTI request tag are fixed, against the repository's base URL.
                        apiGsonConverterService.fetchLeagues(
                url = "${this.getBaseUrl()}v1/sportsdata/leagues",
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
                skip = 100,
                requestTag = RequestTag("BTI")
            )
        }
    }
}
