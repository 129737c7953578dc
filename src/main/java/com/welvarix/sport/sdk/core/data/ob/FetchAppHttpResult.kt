/*
 * Runs a fetch function and passes the ApiResponse to ResponseTransformer.b with an
 * SDKResponseOperator whose success lambda emits through emitAppHttpResult and whose error lambda
 * calls handleSdkError. The underlying bodies are closed in finally, so cleanup also happens when
 * emitting or error handling throws.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.component.sandwich.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * 拉取 [ApiResponse] 后经 [emitAppHttpResult] emit，结束后关闭原始响应体与错误体。
 */
internal suspend fun FlowCollector<Any?>.fetchAppHttpResult(
    fetchFunction: suspend () -> ApiResponse<AppHttpResult<*>>,
    onError: ((SdkException) -> Unit)? = null,
) {
    // The fetch runs before the try, so if it throws there is no response to close.
    val apiResponse = fetchFunction()
    try {
        ResponseTransformer.b(
            apiResponse,
            SDKResponseOperator<AppHttpResult<*>>(
                success = { emitAppHttpResult(it, onError) },
                error = { handleSdkError(it, onError) }
            )
        )
    } finally {
        apiResponse.closeRawResponseAndErrorBody()
    }
}

/**
 * Takes the retrofit Response out of Success or Error and closes its raw body and error body.
 * Exception results, or values that are not a Response, return early. Every close exception is
 * swallowed, so cleanup never replaces the flow's own result or exception.
 */
private fun <T : Any> ApiResponse<T>.closeRawResponseAndErrorBody() {
    try {
        val response = when (val api = this) {
            is ApiResponse.Success -> api.b() as? Response<*>
            is ApiResponse.Failure.Error -> api.a() as? Response<*>
            is ApiResponse.Failure.Exception -> null
        } ?: return

        val errorBody = response.errorBody()
        try {
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
    } catch (e: Exception) {
    }
}
