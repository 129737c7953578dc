/*
 * Invokes a fetch that yields an ApiResponse of OBHttpResult, passes it to an SDKResponseOperator
 * whose success and error collectors share the caller's onError, and then releases the underlying
 * HTTP bodies. closeResponse swallows every exception, so cleanup never replaces the outcome of
 * handling.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.component.sandwich.b
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun <T> FlowCollector<ResultState<T>>.fetchOBHttpResult(
    fetchFunction: suspend () -> ApiResponse<OBHttpResult<T>>,
    onError: (Throwable) -> Unit = {},
) {

    // Called outside the try, so if fetchFunction throws there is no response and nothing to
    // close.
    val response: ApiResponse<OBHttpResult<T>> = fetchFunction()

    try {
        // Runs the response through the SDK operator, which emits on success and reports failures
        response.b(
            SDKResponseOperator(
                onCollectOBHttpResultSuccess(onError),
                onCollectOBHttpResultError(onError),
            )
        )
    } finally {
        // Runs even when the operator throws or the collector is cancelled.
        closeResponse(response)
    }

}

internal fun closeResponse(response: ApiResponse<*>) {
    try {
        // Exception failures, and any value that is not a retrofit Response, reach the return and
        // leave nothing to close.
        val okHttpResponse = when (response) {
            is ApiResponse.Success -> response.b() as? Response<*>
            is ApiResponse.Failure.Error -> response.a() as? Response<*>
            is ApiResponse.Failure.Exception -> null
        } ?: return
        val error = okHttpResponse.errorBody()
        try {
            okHttpResponse.raw().body?.close()
        } catch (_: Exception) {
        }
        // Separate try blocks let the error body close even if closing the raw body failed.
        try {
            error?.close()
        } catch (_: Exception) {
        }
    } catch (_: Exception) {
    }
}
