/*
 * Turns WebView callback data and container open failures into one uniform error event, which is
 * forwarded to TrackingInitializer.reportWebViewError. Each public entry point fixes an operation
 * name and maps its own inputs onto the nine fields of report. report then turns empty strings
 * into null before forwarding. The object holds no state, so its methods can be called in any
 * order.
 */
package com.sk.weichat.tracking

import android.net.http.SslError
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * 页面级 WebView/容器链路错误统一采集入口。
 * 宿主页面只负责传入原始回调信息，错误语义与描述在这里集中补齐。
 */
object WebViewTrackingHelper {

    @JvmStatic
    fun reportPageLoadError(
        container: String,
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Sub-resource failures such as images or scripts are dropped here. A null request still
        // gets reported, with a null URL and a null isMainFrame.
        if (request != null && !request.isForMainFrame) {
            return
        }
        report(
            container = container,
            operation = "page_load_error",
            failingUrl = requestUrl(request),
            pageUrl = pageUrl(view),
            errorCode = error?.errorCode?.toString(),
            errorDescription = error?.description?.toString(),
            httpStatusCode = null,
            isMainFrame = request?.isForMainFrame,
            throwable = null
        )
    }

    /**
     * This overload has no request object, so the error is always recorded as main frame. The int
     * code becomes its decimal string, so -2 becomes "-2".
     */
    @JvmStatic
    fun reportPageLoadError(
        container: String,
        view: WebView?,
        errorCode: Int,
        errorDescription: String?,
        failingUrl: String?
    ) {
        report(
            container = container,
            operation = "page_load_error",
            failingUrl = failingUrl,
            pageUrl = pageUrl(view),
            errorCode = errorCode.toString(),
            errorDescription = errorDescription,
            httpStatusCode = null,
            isMainFrame = true,
            throwable = null
        )
    }

    @JvmStatic
    fun reportHttpError(
        container: String,
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // Same main-frame filter as the page-load overload: only top-level document responses
        // count.
        if (request != null && !request.isForMainFrame) {
            return
        }
        // The status code is sent twice. A 404 response gives errorCode "404" and httpStatusCode
        // 404.
        val statusCode = response?.statusCode
        report(
            container = container,
            operation = "http_error",
            failingUrl = requestUrl(request),
            pageUrl = pageUrl(view),
            errorCode = statusCode?.toString(),
            errorDescription = response?.reasonPhrase,
            httpStatusCode = statusCode,
            isMainFrame = request?.isForMainFrame,
            throwable = null
        )
    }

    @JvmStatic
    fun reportSslError(container: String, view: WebView?, error: SslError?) {
        // Nothing filters by frame here, and isMainFrame is always true. The "SSL error" text is
        // used only when the SslError itself is null.
        report(
            container = container,
            operation = "ssl_error",
            failingUrl = error?.url,
            pageUrl = pageUrl(view),
            errorCode = error?.primaryError?.toString(),
            errorDescription = error?.toString() ?: "SSL error",
            httpStatusCode = null,
            isMainFrame = true,
            throwable = null
        )
    }

    @JvmStatic
    fun reportInvalidUrl(container: String, url: String?, description: String?) {
        // errorCode repeats the operation name. pageUrl is null because no WebView is passed in.
        report(
            container = container,
            operation = "invalid_url",
            failingUrl = url,
            pageUrl = null,
            errorCode = "invalid_url",
            errorDescription = description,
            httpStatusCode = null,
            isMainFrame = null,
            throwable = null
        )
    }

    @JvmStatic
    fun reportDownloadOpenFailed(
        container: String,
        url: String?,
        pageUrl: String?,
        throwable: Throwable?
    ) {
        // The fixed Chinese text is the description whenever the throwable or its message is null.
        // The throwable itself is still forwarded.
        report(
            container = container,
            operation = "download_open_failed",
            failingUrl = url,
            pageUrl = pageUrl,
            errorCode = "download_open_failed",
            errorDescription = throwable?.message ?: "下载链接打开失败",
            httpStatusCode = null,
            isMainFrame = null,
            throwable = throwable
        )
    }

    @JvmStatic
    fun reportExternalOpenFailed(
        container: String,
        url: String?,
        pageUrl: String?,
        throwable: Throwable?
    ) {
        // Same shape as the download failure, with its own operation name and fallback text.
        report(
            container = container,
            operation = "external_open_failed",
            failingUrl = url,
            pageUrl = pageUrl,
            errorCode = "external_open_failed",
            errorDescription = throwable?.message ?: "外部应用打开失败",
            httpStatusCode = null,
            isMainFrame = null,
            throwable = throwable
        )
    }

    /**
     * Null when either the request or its URL is null.
     */
    private fun requestUrl(request: WebResourceRequest?): String? {
        return request?.url?.toString()
    }

    /**
     * Reads the URL the WebView reports at call time, which may differ from the failing URL.
     */
    private fun pageUrl(view: WebView?): String? {
        return view?.url
    }

    /**
     * TextUtils.isEmpty treats null and "" the same way, so both become null. Whitespace-only
     * strings are kept.
     */
    private fun emptyToNull(value: String?): String? {
        return if (TextUtils.isEmpty(value)) null else value
    }

    /**
     * This is public, so callers can report their own operations directly. httpStatusCode,
     * isMainFrame and throwable pass through unchanged, and only the string fields are normalized.
     */
    @JvmStatic
    fun report(
        container: String,
        operation: String,
        failingUrl: String?,
        pageUrl: String?,
        errorCode: String?,
        errorDescription: String?,
        httpStatusCode: Int?,
        isMainFrame: Boolean?,
        throwable: Throwable?
    ) {
        TrackingInitializer.reportWebViewError(
            container = container,
            operation = operation,
            failingUrl = emptyToNull(failingUrl),
            pageUrl = emptyToNull(pageUrl),
            errorCode = emptyToNull(errorCode),
            description = emptyToNull(errorDescription),
            httpStatusCode = httpStatusCode,
            isMainFrame = isMainFrame,
            throwable = throwable
        )
    }
}
