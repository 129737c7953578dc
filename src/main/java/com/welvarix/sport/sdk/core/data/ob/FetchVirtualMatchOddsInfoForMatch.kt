/*
 * Requests odds info for one virtual match and one cuid from the "vr.detail" base and returns the
 * Retrofit response unchanged, leaving success checks to the caller.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchOddsInfoForMatch(
    match: VRMatch?,
    cuid: String,
    timestampMillis: Long
): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>> {
    // mcid is fixed at 0 here, unlike the VirtualMatches variant, and a null match puts mid=null
    // into the query.
    return apiGsonConverterService.getVirtualMatchOddsInfo(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=0" + "&mid=" + match?.mid + "&cuid=" + cuid + "&rdm=" + timestampMillis,
        tag = RequestTag("OB", name = "vr.detail")
    )
}
