/*
 * Times each OkHttp call and reports failures. For a successful response, it publishes a snapshot
 * of the query-free URL, the method and up to 4096 bytes of body to the carrier for later reading.
 * An unsuccessful status is reported with no throwable, and the response is returned untouched. An
 * IOException is reported with status -1 unless the call was canceled, and it is then rethrown.
 */
package com.mt.tracking.okhttp

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp network interceptor for request failure and snapshot capture.
 *
 * @property reporter adapter reporter
 * @property carrier context carrier for conversion phase
 */
class TrackingNetworkInterceptor(
    private val reporter: AdapterErrorReporter,
    private val carrier: RequestContextCarrier,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        // Clearing first stops a snapshot from an earlier call on this carrier from being read for
        // this call when this call ends without setting a new one.
        carrier.clear()

        try {
            val response = chain.proceed(request)
            val duration = System.currentTimeMillis() - start
            val normalizedUrl = normalizeUrl(request.url)

            // isSuccessful covers codes 200 to 299. For example, a 404 is reported here, and no
            // snapshot is set.
            if (!response.isSuccessful) {
                reporter.reportRequestFailure(
                    url = normalizedUrl,
                    httpMethod = request.method,
                    statusCode = response.code,
                    durationMs = duration,
                    throwable = null,
                )
                return response
            }

            val bodySnippet = try {
                // peekBody copies up to 4096 bytes without consuming the body, so the caller can
                // still read it in full. A failed read leaves the snippet null.
                response.peekBody(MAX_BODY_SNIPPET_BYTES).string()
            } catch (e: Exception) {
                null
            }

            carrier.set(
                RequestSnapshot(
                    url = normalizedUrl,
                    httpMethod = request.method,
                    responseBodySnippet = bodySnippet,
                ),
            )
            return response
        } catch (throwable: IOException) {
            // Canceled calls are rethrown without a report.
            if (!chain.call().isCanceled()) {
                reporter.reportRequestFailure(
                    url = normalizeUrl(request.url),
                    httpMethod = request.method,
                    statusCode = -1,
                    durationMs = System.currentTimeMillis() - start,
                    throwable = throwable,
                )
            }
            throw throwable
        }
    }

    // Drops the query string from the URL.
    fun normalizeUrl(url: HttpUrl): String {
        // Calls that differ only in query parameters share one reported URL. Scheme, host, path
        // and fragment are kept.
        return url.newBuilder().query(null).build().toString()
    }

    companion object {
        private const val MAX_BODY_SNIPPET_BYTES = 4096L
    }
}
