/*
 * Builds one error event per WebView failure. It resolves the code name, picks an exception class
 * label, composes a bounded message, and attaches the call's details as extras and tags. URLs are
 * cut before any query or fragment.
 */
package com.mt.tracking.webview

import com.mt.tracking.ErrorSeverity
import com.mt.tracking.TrackingReporter

internal class WebViewTrackingReporter(
    private val reporter: TrackingReporter
) {

    fun reportError(
        container: String,
        operation: String,
        failingUrl: String? = null,
        pageUrl: String? = null,
        errorCode: String? = null,
        description: String? = null,
        httpStatusCode: Int? = null,
        isMainFrame: Boolean? = null,
        throwable: Throwable? = null,
    ) {
        val errorCodeName = WebViewErrorCodeResolver.resolveErrorCode(operation, httpStatusCode)
        val exceptionClass = throwable?.javaClass?.simpleName ?: "WebViewError"
        // Operation is cut to 64 characters, and a null description becomes empty text limited to
        // 128; the description extra below is not truncated.
        val message = "WebView 异常: ${operation.take(64)} / ${description.orEmpty().take(128)}"

        reporter.reportError(
            errorCodeName,
            exceptionClass,
            message,
            ErrorSeverity.ERROR
        ) {
            extra("container", container)
            extra("operation", operation)
            stripQueryAndFragment(failingUrl)?.let { extra("failing_url", it) }
            stripQueryAndFragment(pageUrl)?.let { extra("page_url", it) }
            // Blank values are dropped, which also removes whitespace-only text that the tracker's
            // empty check let through.
            if (!errorCode.isNullOrBlank()) {
                extra("web_error_code", errorCode)
            }
            if (!description.isNullOrBlank()) {
                extra("description", description)
            }
            httpStatusCode?.let { extra("http_status_code", it.toString()) }
            isMainFrame?.let { extra("is_main_frame", it.toString()) }
            throwable?.let { errorStack = it.stackTraceToString() }
            tag("webview")
            tag(operation.take(64))
        }
    }

    private fun stripQueryAndFragment(url: String?): String? {
        if (url == null) return null
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return null
        val end = listOf(trimmed.indexOf('?'), trimmed.indexOf('#'))
            .filter { it >= 0 }
            .minOrNull()
            ?: trimmed.length
        return trimmed.substring(0, end)
    }
}
