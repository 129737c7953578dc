/*
 * Builds a date-range FilterByDateRequest with filter value "4" and posts it to GetSportMenuByPage
 * on the repository's base URL, tagged "IM". It returns the raw Retrofit response, leaving checks
 * to the caller.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

/**
 * The path is appended straight after getBaseUrl(), so the base URL must end with a slash.
 */
internal suspend fun fetchSportCategoryMenuByDateCombo(repository: IMApiRepository, startDate: String, endDate: String): Response<SportCategoryByDateResponse>{
    return repository.apiGsonConverterService.fetchSportCategoryMenuByDate(
        "${repository.getBaseUrl()}api/Home/GetSportMenuByPage",
        SportCategoryRequest.FilterByDateRequest("4", startDate, endDate),
        RequestTag("IM")
    )
}
