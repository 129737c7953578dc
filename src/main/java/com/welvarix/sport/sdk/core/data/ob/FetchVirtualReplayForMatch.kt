/*
 * Fetches replay data for a virtual match by copying four of its fields into a VirtualReplay
 * object and passing it to fetchVirtualReplay on the "vr.listing" base, instead of putting values
 * in a query string.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualReplayForMatch(match: VRMatch): Response<OBHttpResult<VirtualMatchesResponse>> {
    // Arguments are positional, so the order csid, tid, batchNo, orderNo must match the order of
    // VirtualReplay's constructor parameters.
    return apiGsonConverterService.fetchVirtualReplay(
        url = obBaseUrl("vr.listing") + "yewu11/v1/w/virtualReplay",
        request = EventsAndMarketsRequest.VRRequest.VirtualReplay(
            match.csid,
            match.tid,
            match.batchNo,
            match.orderNo
        ),
        tag = RequestTag("OB", name = "vr.listing")
    )
}
