/*
 * Fetches the IM league list and emits the single result to the given flow collector. The filter's
 * dateFrom is first mapped to concrete request values. The copied request then goes to a fixed
 * endpoint, and a failed response becomes a thrown SdkException. On success the body, or its empty
 * or null fallback, is emitted once. Bodies are closed afterwards, and a null response emits
 * nothing.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.im.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取联赛列表
 */
internal suspend fun IMApiRepository.fetchLeagueList(
    collector: FlowCollector<LeaguesResponse?>, request: LeaguesRequest.Filter
) {
    // dateFrom doubles as a label here. "全部" clears both bounds to null, and "其他" sets dateFrom
    // from whichDayDate(8) with dateTo as an empty string. Any other value, including null or an
    // actual date, is sent unchanged.
    val body = when (request.dateFrom) {
        "全部" -> request.copy(
            dateFrom = null, dateTo = null
        )

        "其他" -> request.copy(
            dateFrom = whichDayDate(8),
            dateTo = ""
        )

        else -> request
    }
    // The endpoint path is joined straight onto getBaseUrl() with no separator added.
    val response = apiGsonConverterService.fetchLeagueList(
        url = getBaseUrl() + "api/Event/GetSelectLeague",
        request = body,
        requestTag = RequestTag("IM")
    )
    val platformIdentifier = PlatformIdentifier.IM
    val tokenType = TokenType.DEFAULT
    // When the service returns null, the function returns without emitting anything.
    if (response != null) {
        val errorBody = response.errorBody()
        try {
            val currentErrorBody = response.errorBody()
            if (!response.isSuccessful) {
                if (currentErrorBody == null) {
                    // With no error body present, the exception comes from the response itself.
                    throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                val errorJson = currentErrorBody.readErrorBodyBounded()
                // A parsed SdkException is preferred, and the response-built exception covers
                // empty text or a null parse result.
                val exception = if (!errorJson.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorJson, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                throw exception
            }
            // 无响应体时，集合类型给出空集合，其余为 null
            val result: LeaguesResponse? = response.body() ?: when {
                // The specific List, Set and Map checks come before Collection, and any
                // non-collection type yields null when the body is missing.
                List::class.java.isAssignableFrom(LeaguesResponse::class.java) ->
                    emptyList<Any?>() as LeaguesResponse

                Set::class.java.isAssignableFrom(LeaguesResponse::class.java) ->
                    emptySet<Any?>() as LeaguesResponse

                Map::class.java.isAssignableFrom(LeaguesResponse::class.java) ->
                    emptyMap<Any?, Any?>() as LeaguesResponse

                Collection::class.java.isAssignableFrom(LeaguesResponse::class.java) ->
                    emptyList<Any?>() as LeaguesResponse

                else -> null
            }
            // The emit runs inside try, so the bodies stay open until the collector has handled
            // the value.
            collector.emit(result)
        } finally {
            // 关闭响应资源，关闭失败时忽略
            try {
                // Close errors are ignored so they cannot hide an exception from the try block.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                // The error body is closed on its own, and this step is skipped when the response
                // succeeded and it is null.
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
