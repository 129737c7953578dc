/*
 * Forwards a network call's outcome to one of two suspend callbacks without inspecting the success
 * body. HTTP error responses are mapped by ErrorResponseMapper, and exceptions are passed on or
 * wrapped.
 */
package com.welvarix.sport.sdk.core.network.operators

import com.component.sandwich.ApiResponse
import com.component.sandwich.StatusCode
import com.component.sandwich.operators.ApiResponseSuspendOperator
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.mapper.ErrorResponseMapper

/**
 * Dispatches the network response to the [success] or [error] callback.
 *
 */
class SDKResponseOperator<T : Any>(
  private val success: suspend (data: T) -> Unit,
  private val error: suspend (e: SdkException) -> Unit
) : ApiResponseSuspendOperator<T>() {
  override suspend fun onError(apiResponse: ApiResponse.Failure.Error) {
    val exception = ErrorResponseMapper.mapError(apiResponse)
    return error(exception)
  }

  override suspend fun onException(apiResponse: ApiResponse.Failure.Exception) {
    val e = apiResponse.a()
    // Unlike ProdResponseOperator, the wrapped message is e.toString(), so it carries the
    // exception class name as well as its message.
    return error((e as? SdkException) ?: SdkException(
      StatusCode.Unknown.toString(),
      e.toString(),
      requestUrl = "",
      tag = null
    ))
  }

  override suspend fun onSuccess(apiResponse: ApiResponse.Success<T>) {
    success(apiResponse.a())
  }
}
