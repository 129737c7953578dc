/*
 * Fetches the result of one virtual match through query parameters on a "vr.detail" URL, unlike
 * the soccer call, which sends a request object.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchResultOthersResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun OBApiRepository.fetchVirtualMatchResultOthers(matchResult: EventsAndMarketsRequest.VRRequest.MatchResult,timestampMillis:Long): Response<OBHttpResult<VirtualMatchResultOthersResponse>> {
    // Only mids[0] goes into the URL, so mids must hold at least one id and any further ids are
    // ignored, while timestampMillis is sent unchanged as rdm.
    return apiGsonConverterService.getVirtualMatchResult(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/matchDetail/getVirtualMatchResult?mid=" + matchResult.mids[0] + "&rdm=" + timestampMillis,
        RequestTag("OB", name = "vr.detail")
    )
}
