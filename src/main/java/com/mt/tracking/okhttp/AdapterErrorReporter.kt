/*
 * Receives the adapter's failure reports: HTTP request failures with status and timing, and
 * response parse or conversion errors whose request details may be absent.
 */
package com.mt.tracking.okhttp

interface AdapterErrorReporter {
    fun reportRequestFailure(
        url: String,
        httpMethod: String,
        statusCode: Int,
        durationMs: Long,
        throwable: Throwable?,
    )

    fun reportParseError(
        url: String?,
        httpMethod: String?,
        responseBodySnippet: String?,
        throwable: Throwable,
    )

    fun reportConvertError(
        url: String?,
        httpMethod: String?,
        responseBodySnippet: String?,
        throwable: Throwable,
    )
}
