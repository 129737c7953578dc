/*
 * Wraps each call in a wall-clock timer and computes the query-less URL once, so the success
 * snapshot and both error reports carry the same URL and method. The response is returned, and an
 * IOException is rethrown, exactly as received from the chain.
 */
package com.sk.weichat.net.interceptor

import com.mt.tracking.TrackingReporter
import com.mt.tracking.reportNetworkError
import com.sk.weichat.net.RequestContextHolder
import com.sk.weichat.tracking.TrackingInitializer
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络 interceptor：
 *  - 成功响应：读取 body 写入 RequestContextHolder 快照
 *  - 失败响应或 IO 异常：通过 reporter.reportNetworkError(...) 上报
 */
class TrackingNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = stripQuery(request.url)
        val startMs = System.currentTimeMillis()

        try {
            val response = chain.proceed(request)
            val duration = System.currentTimeMillis() - startMs
            if (response.isSuccessful) {
                val bodyStr = try {
                    // peekBody copies at most 4096 bytes and leaves the real body unread, so the
                    // caller can still consume it. Any failure while reading gives a snapshot
                    // whose body is null.
                    response.peekBody(PEEK_BODY_LIMIT).string()
                } catch (_: Exception) { null }
                RequestContextHolder.set(
                    RequestContextHolder.Snapshot(url, request.method, bodyStr)
                )
            } else {
                TrackingInitializer.reporter.reportNetworkError(
                    url = url, httpMethod = request.method,
                    statusCode = response.code, durationMs = duration
                )
            }
            return response
        } catch (e: IOException) {
            // 请求被主动取消时不上报
            if (!chain.call().isCanceled()) {
                // Only the IOException path lands here. Its duration runs up to the failure, and
                // the exception itself goes to the reporter.
                val duration = System.currentTimeMillis() - startMs
                TrackingInitializer.reporter.reportNetworkError(
                    url = url, httpMethod = request.method, durationMs = duration, throwable = e
                )
            }
            throw e
        }
    }

    private fun stripQuery(url: okhttp3.HttpUrl): String =
        url.newBuilder().query(null).build().toString()

    companion object {
        private const val PEEK_BODY_LIMIT = 4 * 1024L
    }
}
