/*
 * Requests the first block of leagues matching the caller's LeaguesRequest.Filter, up to 100 with
 * skip 0. It returns the raw Retrofit Response, so the caller must check for success and read the
 * body itself.
 */
package com.welvarix.sport.sdk.core.data.bti

import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal class FirstLeagueListPageFetch(
    private val repository: BTIApiRepository,
    private val request: LeaguesRequest.Filter
) {
    suspend fun fetch(): Response<LeaguesResponse> {
        return with(repository) {
                        // Each filter field passes through unchanged. Only take, skip and the BTI
                        // request tag are fixed, and the URL is built from the repository's base
                        // URL.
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
                skip = 0,
                requestTag = RequestTag("BTI")
            )
        }
    }
}
