/*
 * Requests odds for a virtual match within the category chosen in a VirtualMatches object, using
 * its selectedOddsCategoryId and mid plus the given cuid and timestamp.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualMatchOddsInfoForMatches(
    m: EventsAndMarketsRequest.VRRequest.VirtualMatches,
    cuid: String,
    timestampMillis: Long
): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>> {
    // Parameters go in the order mcid, mid, cuid, rdm, and each value is inserted in its toString
    // form with no encoding.
    return apiGsonConverterService.getVirtualMatchOddsInfo(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=" + m.selectedOddsCategoryId + "&mid=" + m.mid + "&cuid=" + cuid + "&rdm=" + timestampMillis,
        tag = RequestTag("OB", name = "vr.detail")
    )
}
