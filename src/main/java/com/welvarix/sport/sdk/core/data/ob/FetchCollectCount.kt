/*
 * Tags the request with platform OB and the collectCount name, passes it to the Gson-converting
 * API service, and returns that service's raw ApiResponse.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

/**
 * 请求收藏比赛菜单（menus.collectCount）。
 */
internal suspend fun OBApiRepository.fetchCollectCount(collectMatchesMenu: String): ApiResponse<OBHttpResult<List<SportCategoryResponse>>> {
    val options = RequestTag(platform = "OB", name = "menus.collectCount")
    return apiGsonConverterService.fetchCollectMenu(collectMatchesMenu, options)
}
