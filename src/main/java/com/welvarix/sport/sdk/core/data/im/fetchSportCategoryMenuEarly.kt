/*
 * Posts a RealRequestBody built from the list [1] and "false" to GetSportMenu on the repository's
 * base URL, tagged "IM". It returns the raw response, which fetchSportCategoryMenuAll runs in its
 * early slot and then checks and closes.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response

internal suspend fun fetchSportCategoryMenuEarly(repository: IMApiRepository): Response<SportCategoryResponse>{
    return repository.apiGsonConverterService.fetchSportCategoryMenu(
        "${repository.getBaseUrl()}api/Home/GetSportMenu",
        SportCategoryRequest.Request.RealRequestBody(listOf(1), "false"),
        RequestTag("IM")
    )
}
