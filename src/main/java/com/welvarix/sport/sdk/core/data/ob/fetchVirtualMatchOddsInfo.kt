/*
 * Fetches market odds for one virtual match and one category picked by cuid, building the URL from
 * the match mid, cuid and a caller timestamp under the "vr.detail" base, and passes the Retrofit
 * Response through untouched.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsByCategoryIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun OBApiRepository.fetchVirtualMatchOddsInfo(   matchDetail: EventsAndMarketsRequest.VRRequest.MatchDetail,cuid:String,timestampMillis:Long): Response<OBHttpResult<List<MarketsByCategoryIdResponse>>> {
    // mcid is always sent as 0, so only mid, cuid and rdm change from call to call.
    return apiGsonConverterService.getVirtualMatchOddsInfo(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/matchDetail/getVirtualMatchOddsInfo?mcid=0&mid=" + matchDetail.mid + "&cuid=" + cuid + "&rdm=" + timestampMillis,
        RequestTag("OB", name = "vr.detail")
    )
}
