package com.welvarix.sport.sdk.core.network.mapper

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import retrofit2.Response

/**
 * Class that handles the mapping of [ApiResponse.Failure.Error]'s information and adapted to user defined
 * [SdkException] class.
 *
 */
object ErrorResponseMapper {

  /**
   * Returns the same SdkException as mapError, typed as Any, and throws in the same case.
   */
  fun map(e: ApiResponse.Failure.Error): Any {
    return mapError(e)
  }

  /**
   * Builds an [SdkException] from the raw Retrofit response wrapped in [apiErrorResponse].
   * Throws [IllegalArgumentException] when the payload is not a Retrofit [Response].
   */
  fun mapError(apiErrorResponse: ApiResponse.Failure.Error): SdkException {
    // Only a Retrofit Response payload has the raw response read below, so any other payload fails
    // here instead of giving a partly filled exception.
    val response = apiErrorResponse.a() as? Response<*>
      ?: throw IllegalArgumentException(
        "You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class."
      )
    val raw = response.raw()
    val code = raw.code.toString()
    val message = raw.message
    val errorUrl = raw.request.url.toString()
    val exception = SdkException(
      code = code,
      message = message,
      requestUrl = errorUrl,
      tag = raw.request.tag(RequestTag::class.java)
    )

    return exception
  }
}
