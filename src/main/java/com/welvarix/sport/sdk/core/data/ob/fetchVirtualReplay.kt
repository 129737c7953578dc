/*
 * Requests replay data for a virtual match by copying four fields of the given VRMatch into a
 * VirtualReplay request, sending it to the service with a "vr.listing" tag and returning its
 * Retrofit Response as is.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun OBApiRepository.fetchVirtualReplay(virtualMatch: VRMatch): Response<OBHttpResult<VirtualMatchesResponse>> {
    // The base URL and tag both use the "vr.listing" key, while the other virtual calls here use
    // "vr.detail".
    return apiGsonConverterService.fetchVirtualReplay(
        url = obBaseUrl("vr.listing") + "yewu11/v1/w/virtualReplay",
        request = EventsAndMarketsRequest.VRRequest.VirtualReplay(
                csid = virtualMatch.csid,
                tid = virtualMatch.tid,
                batchNo = virtualMatch.batchNo,
                orderNo = virtualMatch.orderNo
        ),
        RequestTag("OB", name = "vr.listing")
    )
}
