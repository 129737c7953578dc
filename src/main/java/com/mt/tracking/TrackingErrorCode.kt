/*
 * Turns a failure into an error_code string. The code comes either from the first recognizable
 * network exception in a cause chain or from an HTTP status.
 */
package com.mt.tracking

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 错误码（error_code）的取值规则：由异常类型或 HTTP 状态码得出。
 */
object TrackingErrorCode {

    /** 取异常链上第一个可识别的网络异常。 */
    @JvmStatic
    fun fromThrowable(throwable: Throwable): String {
        var current: Throwable? = throwable
        // visited ends the walk on a cyclic cause chain: a throwable seen a second time stops the
        // loop, which then returns "UNKNOWN_ERROR".
        val visited = HashSet<Throwable>()
        while (current != null && visited.add(current)) {
            // Order matters. SocketTimeoutException is an InterruptedIOException, and all of these
            // are IOExceptions, so the specific checks must come before the general ones.
            when (current) {
                is SSLException -> return "NETWORK_SSL_FAILED"
                is SocketTimeoutException -> return "NETWORK_TIMEOUT"
                is UnknownHostException -> return "NETWORK_DNS_FAILED"
                is InterruptedIOException -> return "NETWORK_TIMEOUT"
                is IOException -> return "NETWORK_UNAVAILABLE"
            }
            current = current.cause
        }
        return "UNKNOWN_ERROR"
    }

    /** 401/403 为登录失效，其余按 4xx / 5xx 区分；非 HTTP 状态（<= 0）视为网络不可用。 */
    @JvmStatic
    fun fromHttpStatus(statusCode: Int): String = when {
        // Checked before the 4xx range, so 401 gives "TOKEN_INVALID" while 404 gives
        // "HTTP_CLIENT_ERROR".
        statusCode == 401 || statusCode == 403 -> "TOKEN_INVALID"
        statusCode in 400..499 -> "HTTP_CLIENT_ERROR"
        statusCode >= 500 -> "HTTP_SERVER_ERROR"
        // Statuses from 1 to 399 reach the else branch; for example, 302 gives "HTTP_ERROR".
        statusCode <= 0 -> "NETWORK_UNAVAILABLE"
        else -> "HTTP_ERROR"
    }
}
