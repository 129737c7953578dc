// Stand-in for Sandwich's Retrofit adapter (relocated to com.component.sandwich): lets a Retrofit
// service method return ApiResponse<T> (suspend or not). A 2xx response with a body becomes
// Success(body, response), any other response Failure.Error(response), a thrown error
// Failure.Exception; the call itself never fails.
package com.component.sandwich.retrofit.adapters

import com.component.sandwich.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when (getRawType(returnType)) {
            // suspend fun x(): ApiResponse<T> arrives as Call<ApiResponse<T>>
            Call::class.java -> {
                val callType = getParameterUpperBound(0, returnType as ParameterizedType)
                if (getRawType(callType) != ApiResponse::class.java) return null
                val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
                CallAdapterToCall<Any?>(bodyType)
            }
            ApiResponse::class.java -> {
                val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
                CallAdapterToResponse<Any?>(bodyType)
            }
            else -> null
        }
    }

    private class CallAdapterToCall<T>(private val type: Type) : CallAdapter<T, Call<ApiResponse<T>>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
    }

    private class CallAdapterToResponse<T>(private val type: Type) : CallAdapter<T, ApiResponse<T>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): ApiResponse<T> =
            try {
                toApiResponse(call.execute())
            } catch (e: Throwable) {
                ApiResponse.Failure.Exception(e)
            }
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.Failure.Exception(t)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<T>> =
            try {
                Response.success(toApiResponse(delegate.execute()))
            } catch (e: Throwable) {
                Response.success(ApiResponse.Failure.Exception(e))
            }

        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): ApiResponseCallAdapterFactory = ApiResponseCallAdapterFactory()

        private fun <T> toApiResponse(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                ApiResponse.Success(body, response)
            } else if (response.isSuccessful) {
                // This stub gives a 2xx response with no body a Failure.Exception, unlike
                // Sandwich, which treats any 2xx response as a Success even when the body is
                // empty.
                ApiResponse.Failure.Exception(NullPointerException("the response body is null"))
            } else {
                ApiResponse.Failure.Error(response)
            }
        }
    }
}
