/*
 * Extension helpers on OkHttp Response: swapping in a replacement response while closing the
 * original, and body previews capped at 1 MiB through peekBody, which leaves the real body unread.
 */
@file:JvmName("VerifyTokenInterceptorKt")

package com.welvarix.sport.sdk.core.network.interceptor

import okhttp3.Response

/**
 * 响应体预览上限。
 */
const val RESPONSE_PEEK_MAX_BYTES: Long = 1024L * 1024L  // 1 MiB

/**
 * 存在替换响应时关闭原响应并返回替换响应。
 */
fun Response.closeOriginalOnReplacement(replacement: Response?): Response? {
    if (replacement != null) close()
    return replacement
}

/**
 * 响应体预览（异常时返回 null）。
 */
fun Response.peekResponseBodyForInspection(): String? =
    runCatching { peekBody(RESPONSE_PEEK_MAX_BYTES).string() }.getOrNull()

/**
 * 响应体预览（带截断标记）。
 */
internal fun Response.peekResponseBodyWithTruncation(): PeekedBody {
    return runCatching {
        // Peeking one byte over the cap reveals truncation: a 1048577-byte read sets the flag and
        // keeps the first 1048576 bytes.
        val bytes = peekBody(RESPONSE_PEEK_MAX_BYTES + 1L).bytes()
        when {
            bytes.size > RESPONSE_PEEK_MAX_BYTES -> PeekedBody(
                String(bytes, 0, RESPONSE_PEEK_MAX_BYTES.toInt(), Charsets.UTF_8),
                true
            )
            else -> PeekedBody(String(bytes, Charsets.UTF_8), false)
        }
    }.getOrDefault(PeekedBody(null, false))
}
