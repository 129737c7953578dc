/*
 * Turns OkHttp request and response bodies into log text, but only when logging is on, and never
 * reads more than MAX_LOG_BODY_BYTES. Both methods return an empty string when logging is off.
 * When reading throws, they return a fixed warning string instead, so callers always get text.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 请求/响应体日志读取工具。
 *
 * Bodies are only read when logging is enabled (debug mode), and reading is
 * limited to [MAX_LOG_BODY_BYTES] bytes.
 */
object HttpInterceptorLogBody {

    /**
     * 4 shl 20 is 4,194,304 bytes (4 MiB), the one cap shared by request and response reads.
     */
    const val MAX_LOG_BODY_BYTES = 4L shl 20

    /**
     * If App.get() or isDebugMode throws, logging counts as off rather than failing the call.
     */
    private fun isLogEnabled(): Boolean =
        runCatching { App.get().isDebugMode }.getOrDefault(false)

    /**
     * The default argument is evaluated on each call, so debug mode is rechecked every time.
     */
    fun requestBodyForLog(
        request: Request,
        logEnabled: Boolean = isLogEnabled()
    ): String {
        if (!logEnabled) return ""
        val body = request.body ?: return ""
        return runCatching {
            // A one-shot body can be written only once, so writing it into a log buffer here would
            // use it up before the real send.
            if (body.isOneShot()) {
                "⚠️one-shot 请求体跳过日志读取"
            } else {
                val contentLength = body.contentLength()
                when {
                    // A negative length means the size is unknown, so the cap cannot be checked
                    // before buffering.
                    contentLength < 0L ->
                        "⚠️请求体长度未知跳过日志读取"

                    contentLength > MAX_LOG_BODY_BYTES ->
                        "⚠️请求体过大跳过日志读取 (contentLength=$contentLength bytes)"

                    else ->
                        Buffer().also(body::writeTo).readUtf8()
                }
            }
        }.getOrDefault("⚠️无法读取请求体")
    }

    fun responseBodyForLog(
        response: Response,
        logEnabled: Boolean = isLogEnabled()
    ): String {
        if (!logEnabled) return ""
        return runCatching {
            // Peeking one byte past the cap tells a body of exactly 4,194,304 bytes apart from a
            // larger one. peekBody leaves the response body unread for the caller.
            val body = response.peekBody(MAX_LOG_BODY_BYTES + 1).bytes()

            if (body.size > MAX_LOG_BODY_BYTES) {
                val size = response.body!!.contentLength().let {
                    if (it >= 0) "contentLength=$it bytes" else "contentLength 未知"
                }

                String(body, 0, MAX_LOG_BODY_BYTES.toInt(), Charsets.UTF_8) +
                        "…⚠️响应日志已截断 ($size)"
            } else {
                String(body, Charsets.UTF_8)
            }
        }.getOrDefault("⚠️无法读取响应体")
    }
}
