/*
 * Routes a network call's outcome to one of two suspend callbacks. HTTP error responses go through
 * ErrorResponseMapper, thrown exceptions are passed on or wrapped, and a success body reaches
 * success only if it is not a failed AppHttpResult.
 */
package com.welvarix.sport.sdk.core.network.operators

import com.component.sandwich.ApiResponse
import com.component.sandwich.StatusCode
import com.component.sandwich.operators.ApiResponseSuspendOperator
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.mapper.ErrorResponseMapper

/**
 * Dispatches the network response to the [success] or [error] callback.
 * An [AppHttpResult] that is not successful is reported as an error.
 *
 */
class ProdResponseOperator<T : Any>(
  private val success: suspend (data: T) -> Unit,
  private val error: suspend (e: SdkException) -> Unit
) : ApiResponseSuspendOperator<T>() {
  override suspend fun onError(apiResponse: ApiResponse.Failure.Error) {
    val exception = ErrorResponseMapper.mapError(apiResponse)
    return error(exception)
  }

  override suspend fun onException(apiResponse: ApiResponse.Failure.Exception) {
    val e = apiResponse.a()
    // An exception that is already an SdkException is forwarded unchanged; any other is wrapped
    // with the Unknown status code, its message (or a fixed text when null) and an empty request
    // URL.
    return error((e as? SdkException) ?: SdkException(
      StatusCode.Unknown.toString(),
      e.message ?: "Unknown exception occurred",
      requestUrl = "",
      tag = null
    ))
  }

  override suspend fun onSuccess(apiResponse: ApiResponse.Success<T>) {
    if (apiResponse.a() is AppHttpResult<*>) {
      if ((apiResponse.a() as AppHttpResult<*>).isSuccess) {
        success(apiResponse.a())
      } else {
        // A failed AppHttpResult is turned into an SdkException by SdkExceptionFactory.APP; if
        // that returns null, neither callback runs.
        SdkExceptionFactory.APP.createSdkException(
          apiResponse.a() as AppHttpResult<*>,
          null,
          null
        )?.let { error(it) }
      }
    } else {
      success(apiResponse.a())
    }
  }
}
