/*
 * Requests the sport category menu through the Base64 converter service, building the URL from the
 * menus.init base address, fixed query parameters, the caller's cuid and a millisecond timestamp.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import retrofit2.Response

suspend fun OBApiRepository.fetchSportCategoryMenuBase64(
    request: SportCategoryRequest.Request,
    cuid: String,
): Response<OBHttpResult<List<SportCategoryResponse>>> =
    apiBase64ConverterService.fetchSportCategoryMenu(
        url = "${obBaseUrl("menus.init", true, request)}yewu11/v1/m/menu/initPB?cuid=$cuid&sys=7&disabled=2&rdm=${timestampMillis()}",
        tag = obRequestTag("menus.init", request, true)
    )
