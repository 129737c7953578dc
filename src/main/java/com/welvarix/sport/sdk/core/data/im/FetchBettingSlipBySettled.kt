/*
 * Fetches settled betting records from the IM platform and hands the single result to the given
 * flow collector. The request's timeScope is first turned into a concrete dateFrom/dateTo window.
 * The copied request is then posted through apiGsonConverterService. A failed response is turned
 * into a thrown SdkException, while a successful one has its body emitted once. Whenever a
 * response exists, its bodies are closed in the finally block, and a null response emits nothing.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.im.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.whichDayDate
import com.welvarix.sport.sdk.core.network.utils.whichDayDateForGMT8

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取已结算投注记录
 */
internal suspend fun IMApiRepository.fetchBettingSlipBySettled(
    collector: FlowCollector<BettingSlipResponse?>, request: BettingSlipRequest.Settled,
) {
    // The pattern gives only the date part, and each branch appends a fixed clock time, so every
    // bound reads "yyyy-MM-dd HH:mm:ss".
    val dateFormat = "yyyy-MM-dd"
    // Any timeScope outside 0 to 3 sends the request unchanged, so the caller's own dateFrom and
    // dateTo are used.
    val body = when (request.timeScope) {
        // timeScope：0 今天，1 昨天，2 近3天，3 近30天；起止时间以 12:00 为界
        0 -> request.copy(
            dateFrom = whichDayDate(whichDay = 0, pattern = dateFormat) + " 12:00:00",
            dateTo = whichDayDate(whichDay = 1, pattern = dateFormat) + " 11:59:59"
        )

        // Scopes 1 and 2 differ only in the third positional argument passed to whichDayDate, and
        // both end at today's 11:59:59.
        1 -> request.copy(
            dateFrom = whichDayDate(
                -1,
                dateFormat,
                60
            ) + " 12:00:00",
            dateTo = whichDayDate(whichDay = 0, pattern = dateFormat) + " 11:59:59"
        )

        2 -> request.copy(
            dateFrom = whichDayDate(
                -1,
                dateFormat,
                204
            ) + " 12:00:00",
            dateTo = whichDayDate(whichDay = 0, pattern = dateFormat) + " 11:59:59"
        )

        // Only this scope takes its start date from whichDayDateForGMT8, while its end date still
        // comes from whichDayDate.
        3 -> request.copy(
            dateFrom = whichDayDateForGMT8(
                whichDay = -31,
                pattern = dateFormat
            ) + " 12:00:00",
            dateTo = whichDayDate(whichDay = 0, pattern = dateFormat) + " 11:59:59"
        )

        else -> request
    }
    // The endpoint path is joined straight onto getBaseUrl(), and no separator is added here.
    val response = apiGsonConverterService.fetchBettingSlipBySettled(
        url = getBaseUrl() + "api/MyBet/GetBetStatement",
        request = body,
        requestTag = RequestTag("IM")
    )
    val platformIdentifier = PlatformIdentifier.IM
    val tokenType = TokenType.DEFAULT
    // A null response skips the whole block, so the collector receives no value at all.
    if (response != null) {
        val errorBody = response.errorBody()
        try {
            val currentErrorBody = response.errorBody()
            if (!response.isSuccessful) {
                if (currentErrorBody == null) {
                    // With no error body to read, the exception is built from the response alone.
                    throw response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                val errorJson = currentErrorBody.readErrorBodyBounded()
                // If the error text is null or empty, or Gson yields null for it, the exception
                // built from the response is thrown instead.
                val exception = if (!errorJson.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorJson, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    response.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                throw exception
            }
            // 无响应体时，集合类型给出空集合，其余为 null
            val result: BettingSlipResponse? = response.body() ?: when {
                // List, Set and Map are tested before the general Collection, so the most specific
                // empty value wins, and a type that is none of these gets null.
                List::class.java.isAssignableFrom(BettingSlipResponse::class.java) ->
                    emptyList<Any?>() as BettingSlipResponse

                Set::class.java.isAssignableFrom(BettingSlipResponse::class.java) ->
                    emptySet<Any?>() as BettingSlipResponse

                Map::class.java.isAssignableFrom(BettingSlipResponse::class.java) ->
                    emptyMap<Any?, Any?>() as BettingSlipResponse

                Collection::class.java.isAssignableFrom(BettingSlipResponse::class.java) ->
                    emptyList<Any?>() as BettingSlipResponse

                else -> null
            }
            // Emitting inside try means the finally block runs only after emit returns or throws.
            collector.emit(result)
        } finally {
            // 关闭响应资源，关闭失败时忽略
            try {
                // Close failures are swallowed so they cannot replace an exception already thrown
                // from the try block.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            // The error body is closed apart from the raw body, and it is null when the response
            // succeeded.
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
