/*
 * Requests soccer results for virtual matches by passing the whole MatchResult object as the
 * request argument to a fixed URL, rather than packing its fields into the query string.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultSoccerResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * The body decodes to a list of lists of soccer result entries, returned inside the raw Retrofit
 * Response.
 */
suspend fun OBApiRepository.fetchVirtualMatchResultForSoccer(matchResult: EventsAndMarketsRequest.VRRequest.MatchResult): Response<OBHttpResult<List<List<VirtualMatchResultSoccerResponse>>>> {
    return apiGsonConverterService.getVirtualMatchResultForSoccer(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/virtualMatchesResult",
        request = matchResult,
        RequestTag("OB", name = "vr.detail")
    )
}
