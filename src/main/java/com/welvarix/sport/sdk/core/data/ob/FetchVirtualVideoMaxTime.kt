/*
 * Asks the OB detail endpoint for a virtual video's maximum time, using batchNo and tid. It
 * returns the Retrofit response, whose result is a string-to-string ArrayMap.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.util.ArrayMap

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

suspend fun OBApiRepository.fetchVirtualVideoMaxTime(
    videoMaxTime: EventsAndMarketsRequest.VRRequest.VideoMaxTime,
    timestamp: Long,
): Response<OBHttpResult<ArrayMap<String, String>>> {
    val url = buildString {
        append(obBaseUrl("vr.detail"))
        // The timestamp goes in as rdm after batchNo and tid. No request object reaches the
        // service, so videoMaxTime's data arrives only through this URL.
        append("yewu11/v1/w/virtual/getVideoMaxTime?batchNo=${videoMaxTime.batchNo}&tid=${videoMaxTime.tid}&rdm=$timestamp")
    }

    val tag = RequestTag(
        platform = "OB",
        name = "vr.detail",
    )

    return apiGsonConverterService.getVirtualVideoMaxTime(
        url,
        tag,
    )
}
