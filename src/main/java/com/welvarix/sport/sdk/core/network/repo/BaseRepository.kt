/*
 * Runs Retrofit calls in coroutines and turns each outcome into a NetResult: a checked success, an
 * Error carrying an SdkException, or a nullable success. Each safeApiCall variant wraps the call,
 * rethrows cancellation and maps any other exception through ExceptionHandle. safeApiCall then
 * checks the AppHttpResult envelope in checkResponse, while safeApiCallNullable looks only at the
 * HTTP status via checkResponseNullable.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.annotation.SuppressLint
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.NetResult
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

open class BaseRepository : IKeepInProguard {
    /**
     * 对返回的数据做统一处理
     */
    @SuppressLint("MissingPermission")
    private fun <T : Any> checkResponse(
        response: Response<AppHttpResult<T>>, forceError: String? = null
    ): NetResult<T> {
        val responseBody = response.body()
        val resultCode = responseBody?.code

        // Because && binds tighter than ||, this reads as (HTTP success and body code() is 10000)
        // or (body code is 200). The second branch ignores the HTTP status, so HTTP 500 with body
        // code 200 counts as valid.
        val isValid = response.isSuccessful
                && responseBody != null && 10000 == responseBody.code() || (responseBody != null
                && resultCode != null && 200 == resultCode.toInt()
                )

        return if (isValid) {
            NetResult.Success(
                responseBody.data
            )
        } else {
            // The error code prefers the body's code and falls back to the HTTP status, such as
            // 404.
            val code = resultCode ?: response.code().toString()
            // Message priority is forceError first, then the body's message, then the HTTP reason
            // phrase.
            val message = forceError ?: responseBody?.message ?: response.message()
            NetResult.Error(SdkException(code, message))
        }
    }

    @SuppressLint("MissingPermission")
    private fun <T> checkResponseNullable(
        response: Response<T>, forceError: String? = null
    ): NetResult<T?> {
        return if (response.isSuccessful) {
            // Only the HTTP status is checked, so a successful response with no body still yields
            // SuccessNullable holding null.
            NetResult.SuccessNullable(response.body())
        } else {
            NetResult.Error(
                SdkException(
                    response.code().toString(), forceError ?: response.message()
                )
            )
        }
    }

    /**
     * 请求方法并对结果做统一处理
     */
    suspend fun <T : Any> safeApiCall(
        forceError: String? = null,
        call: suspend () -> Response<AppHttpResult<T>>
    ): NetResult<T> {
        // Exceptions thrown by call() or by checkResponse become NetResult.Error instead of
        // propagating; only cancellation is rethrown, so a cancelled caller stops.
        return try {
            checkResponse(call(), forceError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown while checking the response, is converted
            // by ExceptionHandle using the application context.
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }

    /**
     * 请求方法并对结果做统一处理
     */
    suspend fun <T> safeApiCallNoNeedCheckCode(
        call: suspend () -> NetResult<T>
    ): NetResult<T> {
        // call() builds its own NetResult, so only thrown exceptions other than cancellation
        // are converted here.
        return try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }


    /**
     * Handles exceptions the same way as safeApiCall, but success depends only on the HTTP status,
     * and the raw body of type T is returned, possibly null.
     */
    suspend fun <T> safeApiCallNullable(
        forceError: String? = null, call: suspend () -> Response<T>
    ): NetResult<T?> {
        return try {
            checkResponseNullable(call(), forceError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetResult.Error(ExceptionHandle.handleException(App.context, e))
        }
    }


}
