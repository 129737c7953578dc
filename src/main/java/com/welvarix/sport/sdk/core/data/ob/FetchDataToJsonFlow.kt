/*
 * Runs an API call and emits its data to a String? flow as JSON. The response goes through
 * SDKResponseOperator to ResponseTransformer. On success the data is serialized with GsonUtils. A
 * business failure goes through handleApiFailure, then null is emitted. An error goes to onError,
 * or is rethrown when onError is null. The finally block closes the underlying OkHttp bodies
 * either way.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.component.sandwich.ApiResponse
import com.component.sandwich.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.operators.SDKResponseOperator
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * 将响应数据转为 JSON 字符串发送；业务失败时交给 onError 处理并发送 null，异常交给 onError，onError 为空时抛出。
 */
internal suspend fun FlowCollector<String?>.fetchDataToJsonFlow(
    fetchApiResponse: suspend () -> ApiResponse<*>,
    onError: ((SdkException) -> Unit)?,
) {
    // The fetch sits outside the try because, if it throws, there is no response to close.
    val responseWrapper: ApiResponse<*> = fetchApiResponse()
    try {
        val responseHandler = SDKResponseOperator<AppHttpResult<*>>(
            success = { httpResult ->
                if (httpResult.isSuccess) {
                    // Null data also emits null, the same value a business failure emits.
                    val dataJson = httpResult.data?.let { GsonUtils.toJson(it) }
                    emit(dataJson)
                } else {
                    httpResult.handleApiFailure(onError, tag = RequestTag("OB"))
                    emit(null)
                }
            },
            error = { throwable ->
                onError?.let { handler -> handler(throwable) } ?: throw throwable
            },
        )
        ResponseTransformer.b(responseWrapper, responseHandler)
    } finally {
        responseWrapper.closeOkHttpResponseBody()
    }
}

/**
 * Only a Success or a Failure.Error whose accessor yields a retrofit Response is closed; a
 * Failure.Exception has nothing to close.
 */
private fun ApiResponse<*>.closeOkHttpResponseBody() {
    val okResponse =
        when (this) {
            is ApiResponse.Success -> this.b() as? Response<*>
            is ApiResponse.Failure.Error -> this.a() as? Response<*>
            is ApiResponse.Failure.Exception -> null
        } ?: return
    var errBody: okhttp3.ResponseBody? = null
    // The two closes are in separate try blocks, so a failure closing the raw body still lets the
    // error body close.
    try {
        errBody = okResponse.errorBody()
        okResponse.raw().body?.close()
    } catch (_: Exception) {
    }
    try {
        errBody?.close()
    } catch (_: Exception) {
    }
}
