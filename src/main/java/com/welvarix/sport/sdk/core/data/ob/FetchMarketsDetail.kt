/*
 * Builds the match-detail URL for one event and fetches it through apiBase64ConverterService,
 * returning the Retrofit Response.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse

import retrofit2.Response

suspend fun OBApiRepository.fetchMarketsDetail(
    request: MarketsRequest.Request,
    cuid: String,
    timestampMillis: Long
): Response<OBHttpResult<MarketsResponse>> {
    // rdm makes each query string differ per call; eventId 42, cuid "u", timestampMillis 1000 give
    // getMatchDetailPB?mid=42&cuid=u&rdm=1000.
    val url =
        "${obBaseUrl("events.detail", request = request)}yewu11/v1/m/matchDetail/getMatchDetailPB?mid=${request.eventId}&cuid=$cuid&rdm=$timestampMillis"

    // Uses the same events.detail tag and base URL key as fetchMarketsCategories.
    return apiBase64ConverterService.fetchMarketsInfo(
        url,
        obRequestTag("events.detail", request)
    )
}
