/*
 * Picks the error code name for a WebView failure. A positive HTTP status is delegated to
 * TrackingErrorCode; otherwise the operation label chooses between two fixed names.
 */
package com.mt.tracking.webview

import com.mt.tracking.TrackingErrorCode

internal object WebViewErrorCodeResolver {

    fun resolveErrorCode(operation: String, httpStatusCode: Int?): String {
        if (httpStatusCode != null && httpStatusCode > 0) {
            return TrackingErrorCode.fromHttpStatus(httpStatusCode)
        }

        return when (operation) {
            "ssl_error" -> "NETWORK_SSL_FAILED"
            else -> "WEBVIEW_LOAD_FAILED"
        }
    }
}
