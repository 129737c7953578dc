/*
 * Requests the IM sport menu for markets 3 and 2, with combo off, and returns the Retrofit
 * response unchecked.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

internal suspend fun IMApiRepository.fetchSportCategoryMenuToday(): Response<SportCategoryResponse> {
    // isCombo is sent as the string form of the boolean, here "false".
    return apiGsonConverterService.fetchSportCategoryMenu(
        url = "${getBaseUrl()}api/Home/GetSportMenu",
        request = SportCategoryRequest.Request.RealRequestBody(
            Markets = listOf(3, 2),
            isCombo = false.toString()
        ),
        requestTag = RequestTag("IM")
    )
}
