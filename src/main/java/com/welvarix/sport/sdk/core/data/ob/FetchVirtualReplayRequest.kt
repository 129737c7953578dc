/*
 * Sends a VirtualReplay request built by the caller to the same "vr.listing" replay path and tag
 * as fetchVirtualReplayForMatch, so the ids can be supplied directly instead of being taken from a
 * VRMatch.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.VirtualMatchesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualReplayRequest(body: EventsAndMarketsRequest.VRRequest.VirtualReplay): Response<OBHttpResult<VirtualMatchesResponse>> {
    // The body is forwarded unchanged, and no field is checked or filled in here.
    return apiGsonConverterService.fetchVirtualReplay(
        url = obBaseUrl("vr.listing") + "yewu11/v1/w/virtualReplay",
        request = body,
        tag = RequestTag("OB", name = "vr.listing")
    )
}
