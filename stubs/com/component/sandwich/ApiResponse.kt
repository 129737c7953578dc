// Stand-in for Sandwich (relocated to com.component.sandwich; no registry serves it under this
// package), written from the app's calls: the outcome of a Retrofit call as Success (body and the
// Retrofit Response), Failure.Error (a non-2xx Response) or Failure.Exception (a thrown error),
// plus the operators the app chains on it. Short names as the app calls them: Success.a() = data,
// Success.b() = the Retrofit Response, Error.a() = the Response, Exception.a() = the throwable,
// `b(operator)` = run an ApiResponseSuspendOperator.
package com.component.sandwich

import com.component.sandwich.operators.ApiResponseSuspendOperator

sealed interface ApiResponse<out T> {

    /** A 2xx response: its body and the Retrofit Response it came in. */
    class Success<T>(val data: T, val tag: Any? = null) : ApiResponse<T> {
        fun a(): T = data
        fun b(): Any? = tag
        override fun toString(): String = "[ApiResponse.Success](data=$data)"
    }

    sealed interface Failure<T> : ApiResponse<T> {

        /** A response outside 2xx; the payload is the Retrofit Response. */
        open class Error(val payload: Any?) : Failure<Nothing> {
            fun a(): Any? = payload
            override fun toString(): String = "[ApiResponse.Failure.Error](payload=$payload)"
        }

        /** The call threw before a response was had. */
        open class Exception(val throwable: Throwable) : Failure<Nothing> {
            val message: String? get() = throwable.message
            fun a(): Throwable = throwable
            override fun toString(): String = "[ApiResponse.Failure.Exception](message=$message)"
        }
    }
}

/** Runs [onResult] on a Success. */
suspend fun <T> ApiResponse<T>.suspendOnSuccess(onResult: suspend ApiResponse.Success<T>.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Success) onResult(this)
    return this
}

/** Runs [onResult] on a Failure.Error. */
inline fun <T> ApiResponse<T>.onError(onResult: ApiResponse.Failure.Error.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Failure.Error) onResult(this)
    return this
}

/** Runs [onResult] on a Failure.Exception. */
inline fun <T> ApiResponse<T>.onException(onResult: ApiResponse.Failure.Exception.() -> Unit): ApiResponse<T> {
    if (this is ApiResponse.Failure.Exception) onResult(this)
    return this
}

/** Hands the response to the operator's method for its kind. */
suspend fun <T> ApiResponse<T>.b(operator: ApiResponseSuspendOperator<T>): ApiResponse<T> {
    ResponseTransformer.b(this, operator)
    return this
}
