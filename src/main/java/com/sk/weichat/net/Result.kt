/*
 * Sealed result of a call: Success holds data, BusinessError adds a code and request details to
 * the data, and Error wraps a ResponseThrowable.
 */
package com.sk.weichat.net

sealed class Result<out T> {
    data class Success<out T> @JvmOverloads constructor(
        val data: T,
        val currentTime: Long? = 0L,
        val resultMsg: String? = null
    ) : Result<T>()

    data class BusinessError<out T>(
        val code: Int,
        val data: T,
        val currentTime: Long? = 0L,
        val resultMsg: String? = null,
        val url: String? = null,
        val httpMethod: String? = null
    ) : Result<T>()

    data class Error(val throwable: ResponseThrowable) : Result<Nothing>()
}
