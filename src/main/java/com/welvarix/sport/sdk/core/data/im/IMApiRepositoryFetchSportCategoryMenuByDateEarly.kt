/*
 * Requests the early section of the date-filtered sport menu from the same endpoint as the
 * champion call, tagged for the IM platform.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun IMApiRepository.fetchSportCategoryMenuByDateEarly(startDate:String, endDate:String): Response<SportCategoryByDateResponse> {
    val url = getBaseUrl() + "api/Home/GetSportMenuByPage"
    // The filter uses pageType "1" with the caller's dates. The response comes back unread, so
    // fetchSportCategoryMenuByDate checks its status and closes its bodies.
    return apiGsonConverterService.fetchSportCategoryMenuByDate(
        url,
        SportCategoryRequest.FilterByDateRequest(
            pageType = "1",
            startDate = startDate,
            endDate = endDate,
        ),
        requestTag = RequestTag(
            platform = "IM",
        )
    )
}
