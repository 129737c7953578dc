/*
 * Requests the champion section of the date-filtered sport menu from the shared menu endpoint
 * under getBaseUrl(), tagged for the IM platform.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun IMApiRepository.fetchSportCategoryMenuByDateChampionsLeague(startDate:String, endDate:String): Response<SportCategoryByDateResponse> {
    val url = getBaseUrl() + "api/Home/GetSportMenuByPage"
    // Only pageType "3" sets this call apart from the early one. The response is returned unread,
    // leaving body checks and closing to the caller.
    return apiGsonConverterService.fetchSportCategoryMenuByDate(
        url,
        SportCategoryRequest.FilterByDateRequest(
            pageType = "3",
            startDate = startDate,
            endDate = endDate,
        ),
        requestTag = RequestTag(
            platform = "IM",
        )
    )
}
