package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultBasketballResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * Unlike the soccer call, scores come back as a LinkedHashMap keyed by String. They come from the
 * getMatchScore path under the same "vr.detail" host and tag.
 */
suspend fun OBApiRepository.fetchVirtualMatchScoreForBasketball(matchResult: EventsAndMarketsRequest.VRRequest.MatchResult): Response<OBHttpResult<LinkedHashMap<String, VirtualMatchResultBasketballResponse>>> {
    return apiGsonConverterService.getVirtualMatchResultForBasketball(
        url = obBaseUrl("vr.detail") + "yewu11/v1/w/virtual/getMatchScore",
        request = matchResult,
        RequestTag("OB", name = "vr.detail")
    )
}
