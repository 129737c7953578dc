/*
 * Turns WebView failure callbacks into error reports. Each public method maps its arguments to one
 * shape: operation label, URLs, error code text, description, optional status, frame flag and
 * throwable. The private report then turns empty strings into null and forwards everything to a
 * WebViewTrackingReporter that wraps the given reporter. Sub-frame resource and HTTP errors are
 * dropped before this step.
 */
package com.mt.tracking.webview

import android.net.http.SslError
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.mt.tracking.TrackingReporter

/**
 * WebView 加载与打开失败的上报入口，子 frame 的错误不上报。
 */
class WebViewTracker(reporter: TrackingReporter) {

    private val trackingReporter = WebViewTrackingReporter(reporter)

    /**
     * Used for URLs rejected before loading. The operation label doubles as the error code, and no
     * page URL or frame flag is sent.
     */
    fun reportInvalidUrl(container: String, url: String?, description: String?) {
        report(
            container = container,
            operation = "invalid_url",
            failingUrl = url,
            webErrorCode = "invalid_url",
            description = description
        )
    }

    /**
     * The error is always flagged as main frame, and the integer code is sent as its decimal text,
     * so -2 becomes "-2".
     */
    fun reportPageLoadError(container: String, view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        report(
            container = container,
            operation = "page_load_error",
            failingUrl = failingUrl,
            webErrorCode = errorCode.toString(),
            description = description,
            isMainFrame = true,
            pageUrl = view?.url
        )
    }

    fun reportResourceError(container: String, view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only a non-null sub-frame request is skipped. With a null request the error is still
        // reported, and is_main_frame is left out.
        if (request != null && !request.isForMainFrame) {
            return
        }

        report(
            container = container,
            operation = "page_load_error",
            failingUrl = request?.url?.toString(),
            webErrorCode = error?.errorCode?.toString(),
            description = error?.description?.toString(),
            isMainFrame = request?.isForMainFrame,
            pageUrl = view?.url
        )
    }

    fun reportHttpError(container: String, view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        if (request != null && !request.isForMainFrame) {
            return
        }

        // The status is sent both as error code text and as httpStatusCode. A positive status such
        // as 404 makes the resolver delegate to TrackingErrorCode, while null or 0 falls back to
        // WEBVIEW_LOAD_FAILED.
        val statusCode = response?.statusCode
        report(
            container = container,
            operation = "http_error",
            failingUrl = request?.url?.toString(),
            pageUrl = view?.url,
            webErrorCode = statusCode?.toString(),
            description = response?.reasonPhrase,
            httpStatusCode = statusCode,
            isMainFrame = request?.isForMainFrame
        )
    }

    /**
     * The SSL error's own string form is the description, with a fixed fallback when the error is
     * null. The ssl_error label makes the resolved code NETWORK_SSL_FAILED unless a status is
     * given.
     */
    fun reportSslError(container: String, view: WebView?, error: SslError?) {
        report(
            container = container,
            operation = "ssl_error",
            failingUrl = error?.url,
            pageUrl = view?.url,
            webErrorCode = error?.primaryError?.toString(),
            description = error?.toString() ?: "SSL error",
            isMainFrame = true
        )
    }

    /**
     * The throwable's message is the description, with a fixed text when either is null. The
     * throwable itself is passed on so its class name and stack trace reach the report.
     */
    fun reportDownloadOpenFailure(container: String, url: String?, pageUrl: String?, throwable: Throwable?) {
        report(
            container = container,
            operation = "download_open_failed",
            failingUrl = url,
            pageUrl = pageUrl,
            webErrorCode = "download_open_failed",
            description = throwable?.message ?: "下载链接打开失败",
            throwable = throwable
        )
    }

    fun reportExternalOpenFailure(container: String, url: String?, pageUrl: String?, throwable: Throwable?) {
        report(
            container = container,
            operation = "external_open_failed",
            failingUrl = url,
            pageUrl = pageUrl,
            webErrorCode = "external_open_failed",
            description = throwable?.message ?: "外部应用打开失败",
            throwable = throwable
        )
    }

    private fun report(
        container: String,
        operation: String,
        failingUrl: String? = null,
        pageUrl: String? = null,
        webErrorCode: String? = null,
        description: String? = null,
        httpStatusCode: Int? = null,
        isMainFrame: Boolean? = null,
        throwable: Throwable? = null,
    ) {
        trackingReporter.reportError(
            container = container,
            operation = operation,
            failingUrl = failingUrl?.nullIfEmpty(),
            pageUrl = pageUrl?.nullIfEmpty(),
            errorCode = webErrorCode?.nullIfEmpty(),
            description = description?.nullIfEmpty(),
            httpStatusCode = httpStatusCode,
            isMainFrame = isMainFrame,
            throwable = throwable
        )
    }

    private fun String.nullIfEmpty(): String? {
        return if (TextUtils.isEmpty(this)) null else this
    }
}
