package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response

/**
 * Requests the sport menu for category id 3 only, with special sports excluded. The flag is sent
 * as the string "false".
 */
internal suspend fun IMApiRepository.fetchSportCategoryMenuWithCategory3(): Response<SportCategoryResponse> {
    return apiGsonConverterService.fetchSportCategoryMenu(
        url = "${baseUrl}api/Home/GetSportMenu",
        body = SportCategoryRequest.Request.RealRequestBody(
            sportCategoryIds = listOf(3),
            includeSpecialSports = false.toString()
        ),
        tag = RequestTag("IM")
    )
}
