/*
 * Fetches the full sport menu through apiBase64ConverterService and hands back the raw ApiResponse
 * with no unwrapping or error handling.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

suspend fun OBApiRepository.fetchAllMenu(allMenu: String): ApiResponse<OBHttpResult<List<SportCategoryResponse>>> {
    // The tag labels this request as OB, menus.init.
    val requestTag = RequestTag(
        "OB",
        name = "menus.init"
    )

    return apiBase64ConverterService.fetchMenu(
        allMenu,
        requestTag
    )
}
