/*
 * Maps any Throwable to a ResponseThrowable holding a numeric code and a Chinese message;
 * CommonResponseTransformer uses it to build Result.Error. Class casts, JSON parse errors and
 * unmatched types each get their own code. HTTP, DNS, socket, SSL and timeout failures all share
 * NETWORK_CONNECT_ERROR and differ only by the tag written into the message. Every call logs the
 * exception's class name and message.
 */
package com.sk.weichat.net

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import retrofit2.HttpException
import timber.log.Timber
import java.net.BindException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException
import javax.net.ssl.SSLHandshakeException

class ExceptionHandle {
    companion object {
        /**
         * Private, unlike the other codes, so other classes cannot compare against it by name.
         */
        private const val PARSE_ERROR = -1001

        const val UNKNOWN = -1000
        const val NETWORK_CONNECT_ERROR = -1002 // 网络异常
        const val CLASS_CAST_ERROR = -1003 // 类型转换异常

        /**
         * These are text tags placed in the message, not codes on the ResponseThrowable; an
         * UnknownHostException with message m yields "连接失败([10001]: m)".
         */
        private const val SSL_ERROR = "10002"
        private const val UNKNOWN_HOST = "10001"
        private const val SOCKET_ERROR = "10003"
        private const val SOCKET_TIMEOUT = "10004"
        private const val UN_RESOLVED_ADDRESS = "10005"
        private const val SOCKET_CONNECT_ERROR = "100031"
        private const val SOCKET_PORT_UNREACHABLE_ERROR = "100032"
        private const val SOCKET_BIND_ERROR = "100033"
        private const val SOCKET_NO_ROUTE_TO_HOST_ERROR = "100034"

        @JvmStatic
        fun handleException(e: Throwable?): ResponseThrowable {
            // Captured once so every message below embeds the original text; a null message prints
            // as "null".
            val eMessage = e?.message
            val throwable: ResponseThrowable
            // e must not be null: despite the nullable parameter, e!! throws NullPointerException
            // here.
            Timber.tag("ExceptionHandle").e("${e!!.javaClass.simpleName}： ${e.message}")
            // when takes the first matching branch. None of these types currently extends another,
            // but adding a supertype such as IOException above them would swallow the later cases.
            when (e) {
                is ClassCastException -> {
                    throwable = ResponseThrowable(
                            e,
                            CLASS_CAST_ERROR,
                            "类型转换异常: $eMessage"
                    )
                }
                is JsonParseException, is MalformedJsonException -> {
                    throwable = ResponseThrowable(
                            e,
                            PARSE_ERROR,
                            "数据格式解析错误: $eMessage"
                    )
                }
                is HttpException -> {
                    // The HTTP status is embedded in the message; for example, a 404 gives
                    // "HTTP连接失败([404]: m)".
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "HTTP连接失败([${e.code()}]: $eMessage)"
                    )
                }
                is UnknownHostException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([${UNKNOWN_HOST}]: $eMessage)"
                    )
                }
                is ConnectException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([${SOCKET_CONNECT_ERROR}]: $eMessage)"
                    )
                }
                is PortUnreachableException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([${SOCKET_PORT_UNREACHABLE_ERROR}]: $eMessage)"
                    )
                }
                is BindException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([$SOCKET_BIND_ERROR]: $eMessage)"
                    )
                }
                is NoRouteToHostException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([$SOCKET_NO_ROUTE_TO_HOST_ERROR]: $eMessage)"
                    )
                }
                is SSLHandshakeException -> {
                    Timber.tag("ExceptionHandle").e("SSL: ${e.message}")
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "SSL失败([${SSL_ERROR}]: $eMessage)"
                    )
                }
                is SocketTimeoutException -> {
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([${SOCKET_TIMEOUT}]: $eMessage)"
                    )
                }
                is UnresolvedAddressException -> {
                    Timber.tag("ExceptionHandle").e("DomainResolved: %s", e.message.toString())
                    throwable = ResponseThrowable(
                            e,
                            NETWORK_CONNECT_ERROR,
                            "连接失败([${UN_RESOLVED_ADDRESS}]: $eMessage)"
                    )
                }
                else -> {
                    Timber.tag("ExceptionHandle").e(e.message.toString())
                    throwable = ResponseThrowable(
                            e,
                            UNKNOWN,
                            "未知错误: $eMessage"
                    )
                }
            }
            return throwable
        }
    }

}
