/*
 * Fetches one virtual match's category list by building a query URL from its csid, mid and a
 * caller timestamp, then returning the service's Retrofit Response unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

suspend fun OBApiRepository.fetchVirtualCategoryList(matchDetail: EventsAndMarketsRequest.VRRequest.MatchDetail,timestampMillis:Long): Response<OBHttpResult<List<CategoryListResponse>>> {
    // For csid 1, mid 42 and timestampMillis 1000, the path ends in
    // "getCategoryList?sportId=1&mid=42&rdm=1000".
    return apiGsonConverterService.getVirtualCategoryList(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/category/getCategoryList?sportId=" + matchDetail.csid +"&mid=" +matchDetail.mid + "&rdm=" + timestampMillis,
        RequestTag("OB", name = "vr.detail")
    )
}
