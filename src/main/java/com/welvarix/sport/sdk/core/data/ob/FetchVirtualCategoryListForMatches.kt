/*
 * Sends the same category-list request as fetchVirtualCategoryListForMatch, but it takes sport and
 * match ids from a non-null VirtualMatches request object, so no null-safe access is needed.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualCategoryListForMatches(
    m: EventsAndMarketsRequest.VRRequest.VirtualMatches,
    timestampMillis: Long
): Response<OBHttpResult<List<CategoryListResponse>>> {
    // The path, "vr.detail" base and tag are duplicated from the single-match variant, so an
    // endpoint change has to be made in both.
    return apiGsonConverterService.getVirtualCategoryList(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/category/getCategoryList?sportId=" + m.csid + "&mid=" + m.mid + "&rdm=" + timestampMillis,
        tag = RequestTag("OB", name = "vr.detail")
    )
}
