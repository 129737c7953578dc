/*
 * Builds the category-list URL for one event on the base chosen by obBaseUrl, then sends it
 * through apiGsonConverterService and returns the Retrofit Response unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CategoryListResponse

import retrofit2.Response

suspend fun OBApiRepository.fetchMarketsCategories(
    request: MarketsRequest.Request,
    timestampMillis: Long
): Response<OBHttpResult<List<CategoryListResponse>>> {
    // The path is appended directly, so the base must end in a slash; sportId 1, eventId 42,
    // timestampMillis 1000 give getCategoryList?sportId=1&mid=42&rdm=1000.
    val url =
        "${obBaseUrl("events.detail", request = request)}yewu11/v1/m/category/getCategoryList?sportId=${request.sportId}&mid=${request.eventId}&rdm=$timestampMillis"
    return apiGsonConverterService.fetchMarketsCategoryList(
        url,
        obRequestTag("events.detail", request)
    )
}
