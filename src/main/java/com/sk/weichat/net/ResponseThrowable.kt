/*
 * Throwable carrying an integer code, optional message, data payload and cause.
 */
package com.sk.weichat.net

data class ResponseThrowable @JvmOverloads constructor(
    override val cause: Throwable? = null,
    val code: Int,
    override var message: String? = null,
    val data: Any? = null
) : Throwable(cause)
