/*
 * Turns any failure from a network call into one SdkException whose code and localized message the
 * rest of the SDK can show or test. handleException is the entry point: it sorts the throwable by
 * type, and for SdkException and Retrofit's HttpException it passes the numeric code to
 * buildSdkException, which picks the string resource for that code. Connection failures name which
 * configured backend was unreachable, or show the host through maskHost, and SSL failures also
 * start SSLErrorHandler in the background. getHttpErrorMessage gives the same kind of text for a
 * bare HTTP status, and unmaskHost reverses maskHost's character swap.
 */
package com.welvarix.sport.sdk.core.network.exception

import android.app.Application
import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_BAD_GATEWAY
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_FORBIDDEN
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_INTERNAL_SERVER_ERROR
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_NOT_FOUND
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_NO_CONTENT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_REQUEST_TIMEOUT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_SERVICE_UNAVAILABLE
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_TIME_OUT
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.ERROR_UNAUTHORIZED
import com.welvarix.sport.sdk.core.network.utils.SSLErrorHandler
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import okhttp3.HttpUrl
import okhttp3.Request
import org.json.JSONException
import retrofit2.HttpException

/**
 * 统一异常处理类：可在此配置项目所有错误码及相应文案
 */
object ExceptionHandle : IKeepInProguard {

    /**
     * 主机名遮蔽所用的字符对照表
     */
    private const val SRC = "abcdefghijklmnopqrstuvwxyz0123456789"
    /**
     * SRC and DST are read position by position: the n-th character of SRC is replaced by the n-th
     * character of DST.
     */
    private const val DST = "q8w0e1r2t3y4u5i6o7p9asdfghjklzxcvbnm"

    /**
     * Built once when the object is first used; characters missing from SRC, such as '-' and '.',
     * have no entry and pass through maskHost unchanged.
     */
    private val encodeMap = SRC.zip(DST).toMap()
    /**
     * Same pairs with key and value swapped, used by unmaskHost to turn masked characters back.
     */
    private val decodeMap = DST.zip(SRC).toMap()

    /**
     * Maps a numeric code to an SdkException, keeping the code as its string form along with the
     * request URL and tag. Most messages are "[code]" plus a localized text; for example, 404
     * gives "[404]" followed by the resource-not-found string.
     */
    private fun buildSdkException(
        code: Int,
        message: String?,
        app: Application,
        httpUrl: HttpUrl?,
        requestTag: RequestTag? = null
    ): SdkException {
        // Branches are tried top to bottom, so a code listed above that is also in
        // ApiStatus.tokenHasExpiredCodeList gets the earlier text. For token-expired codes the
        // caller's message is preferred, and the login-expired text is used only when that message
        // is null.
        return when (code) {
            401 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_operation_is_not_authorized),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 操作未授权
            403 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_request_denied),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 拒绝访问
            404 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_resource_does_not_exist),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 请求不存在
            408 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_server_execution_timeout),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 服务器执行超时
            500 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_server_error),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 服务器内部错误
            502 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_bad_gateway),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 网关故障
            503 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_server_unavailable),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 服务不可用
            // 1006 is the SDK's own timeout code, not an HTTP status; it shares its text with the
            // SocketTimeoutException branch of handleException.
            ERROR_TIME_OUT -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_connection_timed_out),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 访问超时
            ERROR_NO_CONTENT -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_http_error_no_content),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // no content
            // Both 20006 and 444444 lead to the maintenance text.
            20006, 444444 -> SdkException(
                code.toString(),
                "[$code]" + app.getString(R.string.sdk_system_is_under_maintenance),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 系统维护
            // Unlike the other branches, the illegal-IP text has no "[code]" prefix.
            40002 -> SdkException(
                code.toString(),
                app.getString(R.string.sdk_illegal_ip),
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // 非法访问
            in ApiStatus.tokenHasExpiredCodeList -> SdkException(
                code.toString(),
                "[$code]${message ?: app.getString(R.string.sdk_login_expired_please_log_in_again)}",
                requestUrl = httpUrl?.toString(), tag = requestTag
            ) // token失效
            -1 -> {
                // For -1, a null or empty message gives the plain unknown-error text with no
                // prefix; otherwise the caller's message is kept after "[-1]".
                if (message.isNullOrEmpty()) {
                    SdkException(
                        code.toString(),
                        app.getString(R.string.sdk_unknown_error),
                        requestUrl = httpUrl?.toString(), tag = requestTag
                    ) // 未知错误
                } else {
                    SdkException(
                        code.toString(),
                        "[$code]$message",
                        requestUrl = httpUrl?.toString(), tag = requestTag
                    )
                }
            }
            else -> SdkException(
                code.toString(),
                "[$code]$message",
                requestUrl = httpUrl?.toString(), tag = requestTag
            )
        }
    }

    /**
     * 异常转换，将不同的异常转换成统一的SdkException
     */
    @JvmStatic
    fun handleException(app: Application, e: Throwable, request: Request? = null, requestTag: RequestTag? = null): SdkException {
        // Order matters: ConnectException extends SocketException, so its branch must stay above
        // the SocketException one, or connection failures would lose their 503 code and server
        // name.
        return when (e) {
            // 后台返回的 http 错误的异常处理
            is SdkException -> {
                // An existing SdkException is rebuilt from its numeric code, so its text is
                // replaced by the localized one. A non-numeric code becomes -1234 through code()
                // and falls to the generic "[-1234]message" form. Its platformIdentifierDesc and
                // data are not carried over.
                buildSdkException(e.code(), e.message, app, request?.url, requestTag)
            }
            // 后台返回的 http 错误的异常处理
            is HttpException -> {
                // For Retrofit's HttpException the HTTP status picks the text; the response's
                // reason message only shows up in branches that read message.
                buildSdkException(e.code(), e.message(), app, request?.url, requestTag)
            }
            // 后台返回了不能解析的情况
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
                // All four parsing failures become code 1001 with a fixed text and no "[code]"
                // prefix.
                SdkException(
                    "1001",
                    app.getString(R.string.sdk_parsing_error),
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            // 连接异常，表示无法连接到服务器
            is ConnectException -> {
                // Stays null when there is no request, which later selects the no-server text.
                var url: String? = null
                request?.url?.let {
                    val prefixUrl = "${it.scheme}://${it.host}/"

                    when {
                        // Checked in this order, and the first configured base URL found in the
                        // prefix decides the label.
                        prefixUrl.contains(App.getBaseUrl(BaseUrlType.PRODUCT)) -> url = "产品"
                        prefixUrl.contains(App.getBaseUrl(BaseUrlType.OB)) -> url = "OB"
                        prefixUrl.contains(App.getBaseUrl(BaseUrlType.BTI)) -> url = "BTI"
                        prefixUrl.contains(App.getBaseUrl(BaseUrlType.FB)) -> url = "FB"
                        prefixUrl.contains(App.getBaseUrl(BaseUrlType.IM)) -> url = "IM"
                        else -> {
                            // A host that belongs to no configured base URL is shown only in
                            // masked form.
                            url = "${it.scheme}://${maskHost(it.host)}/"
                        }
                    }
                }

                // The label or masked URL is put into the connect-failure string resource.
                url = url?.let { app.getString(R.string.sdk_unable_connect_to_server, it) }
                    ?: app.getString(R.string.sdk_unable_connect_to_no_server)

                // Reported with the 503 code, which is what isConnectException tests for.
                SdkException(
                    "$ERROR_SERVICE_UNAVAILABLE",
                    "[ConnectException]$url",
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            // SSL相关异常
            is SSLException -> {
                // 调用自定义错误处理
                request?.let {
                    // Runs on an IO coroutine without being awaited: the SdkException below is
                    // returned at once, and nothing is launched when the request is null.
                    AppScope.launchIO("customSSLErrorHandling") {
                        SSLErrorHandler.handleSSLError(it, e)
                    }
                }

                SdkException(
                    "1005",
                    "[1005]${app.getString(R.string.sdk_certificate_verification_failed)}",
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            // 连接超时
            is java.net.SocketTimeoutException -> {
                // Shares code 1006 with buildSdkException's timeout branch, so isHttpTimeOutError
                // recognizes both.
                SdkException(
                    "$ERROR_TIME_OUT",
                    "[$ERROR_TIME_OUT]" + app.getString(R.string.sdk_connection_timed_out),
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            is UnknownHostException -> {
                // A host that cannot be resolved reads as server unavailable but carries code
                // 1003, not 503, so isConnectException is false for it.
                SdkException(
                    "1003",
                    "[1003]${app.getString(R.string.sdk_server_unavailable)}",
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            is CancellationException -> {
                // Cancellation is reported as 272 with an empty message, so message() returns an
                // empty string.
                SdkException(
                    "272",
                    "",
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            is SocketException -> {
                // Other socket errors get 273, also with an empty message.
                SdkException(
                    "273",
                    "",
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
            // 其他未知异常
            else -> {
                // Any other throwable keeps its own message and falls back to the unknown-error
                // text when it has none.
                SdkException(
                    "1000",
                    e.message ?: app.getString(R.string.sdk_unknown_error),
                    requestUrl = request?.url?.toString(), tag = requestTag
                )
            }
        }
    }

    /**
     * Returns "[status]" plus the matching text for the listed codes and null for any other code,
     * so callers must handle null. Unlike buildSdkException, it has no maintenance, token or
     * illegal-IP cases.
     */
    fun getHttpErrorMessage(responseCode: Int): String? {
        // Reads strings through App.context rather than through an Application passed in by the
        // caller.
        val app = App.context
        return when (responseCode) {
            ERROR_NO_CONTENT -> "[${ERROR_NO_CONTENT}]${app.getString(R.string.sdk_http_error_no_content)}"
            ERROR_UNAUTHORIZED -> "[${ERROR_UNAUTHORIZED}]${app.getString(R.string.sdk_operation_is_not_authorized)}"
            ERROR_FORBIDDEN -> "[${ERROR_FORBIDDEN}]${app.getString(R.string.sdk_request_denied)}"
            ERROR_NOT_FOUND -> "[${ERROR_NOT_FOUND}]${app.getString(R.string.sdk_resource_does_not_exist)}"
            ERROR_REQUEST_TIMEOUT -> "[${ERROR_REQUEST_TIMEOUT}]${app.getString(R.string.sdk_server_execution_timeout)}"
            ERROR_TIME_OUT -> "[${ERROR_TIME_OUT}]${app.getString(R.string.sdk_connection_timed_out)}"
            ERROR_INTERNAL_SERVER_ERROR -> "[${ERROR_INTERNAL_SERVER_ERROR}]${app.getString(R.string.sdk_server_error)}"
            ERROR_BAD_GATEWAY -> "[${ERROR_BAD_GATEWAY}]${app.getString(R.string.sdk_bad_gateway)}"
            ERROR_SERVICE_UNAVAILABLE -> "[${ERROR_SERVICE_UNAVAILABLE}]${app.getString(R.string.sdk_server_unavailable)}"
            else -> null
        }
    }


    /**
     * Lowercases first, so upper- and lowercase forms of a host give the same output, then swaps
     * each character through encodeMap.
     */
    fun maskHost(host: String): String {
        return host.lowercase().map { c ->
            when (c) {
                in encodeMap -> if (c == '-' || c == '.') c else encodeMap[c]
                else -> c
            }
        }.joinToString("")
    }

    /**
     * Looks each character up in decodeMap, so applied to maskHost's output it restores the
     * lowercased host as far as the table's pairs are one-to-one.
     */
    fun unmaskHost(maskedHost: String): String {
        return maskedHost.lowercase().map { c ->
            when (c) {
                in decodeMap -> if (c == '-' || c == '.') c else decodeMap[c]
                else -> c
            }
        }.joinToString("")
    }


}
