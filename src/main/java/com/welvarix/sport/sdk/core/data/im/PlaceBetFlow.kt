/*
 * Sends IM place-bet requests and turns each HTTP reply into an emitted flow value or a thrown
 * exception. emitPlaceBet picks the endpoint from the request's runtime type and calls the shared
 * service with the base URL plus a path and an "IM" tag. It then passes the raw response to
 * emitPlaceBetResponse, naming the response class to parse. That helper emits a parsed object or
 * null on success, throws an SdkException on failure, and closes the bodies either way.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 按 [request] 的实际类型（单注 / 串注 / 待确认状态查询）分发到对应 Retrofit 方法，
 * 并在每个分支用对应的 [PlaceBetResponse] 子类解析响应。
 */
internal suspend fun IMApiRepository.emitPlaceBet(
    collector: FlowCollector<BaseIMResponse?>,
    request: IPlaceBetRequest
) {
    // Each branch makes one call and emits at most one value, so a collector sees zero or one item
    // per call.
    when (request) {
        is PlaceBetRequest.SinglePlaceBet -> {
            val resp = apiGsonConverterService.singlePlaceBetH5(
                getBaseUrl() + "api/PlaceBet/SinglePlaceBet",
                request,
                RequestTag("IM")
            )
            collector.emitPlaceBetResponse<PlaceBetResponse.SingleTicket>(resp)
        }

        is PlaceBetRequest.ComobPlaceBet -> {
            val resp = apiGsonConverterService.comboPlaceBetH5(
                getBaseUrl() + "api/PlaceBet/ComboPlaceBet",
                request,
                RequestTag("IM")
            )
            collector.emitPlaceBetResponse<PlaceBetResponse.ComboTickets>(resp)
        }

        else -> {
            // Any request that is neither single nor combo must be a
            // ConfirmationPendingWagerStatus, or this cast throws ClassCastException.
            val status = request as PlaceBetRequest.ConfirmationPendingWagerStatus
            // The sent payload wraps the one wager id in a single-element list together with the
            // combo flag, rather than sending the caller's object as it is.
            val realRequest = PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(
                listOf(status.getWagerId()),
                status.isCombo()
            )
            val resp = apiGsonConverterService.getPendingWagerStatus(
                getBaseUrl() + "api/PlaceBet/GetPendingWagerStatus",
                realRequest,
                RequestTag("IM")
            )
            collector.emitPlaceBetResponse<PlaceBetResponse.ConfirmationPendingWagerStatus>(resp)
        }
    }
}

/**
 * The reified T lets T::class.java reach Gson at runtime. A null response emits nothing at all.
 */
private suspend inline fun <reified T : BaseIMResponse> FlowCollector<BaseIMResponse?>.emitPlaceBetResponse(
    response: Response<ResponseBody>?
) {
    response?.let {
        val platformIdentifier = PlatformIdentifier.IM
        val tokenType = TokenType.DEFAULT
        // The error body is read before the try so the finally block can close it.
        val errorBody = it.errorBody()
        try {
            if (it.isSuccessful) {
                // A missing or empty body emits null instead of throwing.
                val body = it.body()?.string()
                if (!body.isNullOrEmpty()) {
                    emit(GsonUtils.fromJson(body, T::class.java))
                } else {
                    emit(null)
                }
            } else {
                if (errorBody == null) {
                    throw it.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                val bodyString = errorBody.readErrorBodyBounded()
                // An SdkException parsed from the error body wins. If parsing yields null, or the
                // body is empty, the platform-built exception is thrown instead.
                throw if (!bodyString.isNullOrEmpty()) {
                    GsonUtils.fromJson(bodyString, SdkException::class.java)
                        ?: it.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    it.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
            }
        } finally {
            // 释放底层 HTTP 响应体与 errorBody，关闭失败时忽略
            try { it.raw().body?.close() } catch (_: Exception) { }
            // Close failures are swallowed so they cannot replace the thrown exception or undo the
            // emitted result.
            errorBody?.let { responseBody ->
                try {
                    responseBody.close()
                } catch (_: Exception) {
                }
            }
        }
    }
}
