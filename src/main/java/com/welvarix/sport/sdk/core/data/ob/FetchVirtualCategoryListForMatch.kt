/*
 * Builds a category-list URL for one virtual match on the "vr.detail" base, passes it with a
 * matching request tag to the Gson converter service, and returns the Retrofit response as is for
 * the caller to inspect.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.VRMatch
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun OBApiRepository.fetchVirtualCategoryListForMatch(
    match: VRMatch?,
    timestampMillis: Long
): Response<OBHttpResult<List<CategoryListResponse>>> {
    // Because match is nullable, a null match or field is concatenated into the query as the text
    // "null", and no value is URL-encoded.
    return apiGsonConverterService.getVirtualCategoryList(
        url = obBaseUrl("vr.detail") + "yewu11/v1/m/category/getCategoryList?sportId=" + match?.csid + "&mid=" + match?.mid + "&rdm=" + timestampMillis,
        tag = RequestTag("OB", name = "vr.detail")
    )
}
