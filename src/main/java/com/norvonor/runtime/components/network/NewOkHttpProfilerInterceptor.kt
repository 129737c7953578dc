/*
 * Records each HTTP exchange through a DataTransfer chosen by the transport, either a local
 * service or logcat. Each call gets an id from defaultId, and its request, response or error, and
 * elapsed time are reported under that id. The DataTransfer gets decoded copies when
 * MainApiPayloadDecryptor succeeds, while the chain always receives and returns the untouched
 * originals.
 */
package com.norvonor.runtime.components.network

import io.galnevia.okhttp.profiler.ProfilerTransport
import io.galnevia.okhttp.profiler.transfer.DataTransfer
import io.galnevia.okhttp.profiler.transfer.LocalServiceDataTransfer
import io.galnevia.okhttp.profiler.transfer.LogDataTransfer
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * OkHttp 请求数据埋点拦截器
 *
 */
class NewOkHttpProfilerInterceptor(
    transport: ProfilerTransport = ProfilerTransport.LOCAL_SERVICE
) : Interceptor {

    private val dataTransfer: DataTransfer = when (transport) {
        ProfilerTransport.LOCAL_SERVICE -> LocalServiceDataTransfer()
        ProfilerTransport.LOGCAT -> LogDataTransfer()
    }
    /**
     * Pattern is day, 12-hour clock hour, minute, second, millisecond; the mutable formatter is
     * used only inside the synchronized defaultId.
     */
    private val dateFormat: DateFormat =
        SimpleDateFormat("ddhhmmssSSS", Locale.US) // Make it concurrent compatible?
    private val defaultSequence = AtomicLong()

    // 基于时间生成单调递增的 36 进制请求 ID
    @Synchronized
    private fun defaultId(): String {
        val id = dateFormat.format(Date()).toLong()
        val sequenceId = defaultSequence.get()
        // Taking the clock value only when it exceeds the last id, else last+1, keeps ids
        // increasing. Example: the 5th at 03:14:07.250 gives 5031407250; a second call in that
        // millisecond gets 5031407251.
        defaultSequence.set(if (id > sequenceId) id else (sequenceId + 1))

        return defaultSequence.get().toString(36)
    }

    /**
     * Reads the whole body and, when it is a form body with a decodable requestData field, returns
     * a copy carrying the decrypted text with the original content type; otherwise, or on any
     * exception, the request as given.
     */
    private fun encryptRequest(request: Request): Request {
        val body = request.body ?: return request
        return runCatching {
            val buffer = Buffer()
            body.writeTo(buffer)
            val encrypted = MainApiPayloadDecryptor.decryptFormBody(buffer.readUtf8())
                ?: return@runCatching request

            request.newBuilder()
                .method(request.method, encrypted.toRequestBody(body.contentType()))
                .build()
        }.getOrDefault(request)
    }

    private fun decryptResponse(response: Response): Response {
        return runCatching {
            val body = response.body ?: return response
            val source = body.source()
            // Buffers the entire body; reading from a clone leaves the original buffer unread, so
            // the caller can still consume the real response.
            source.request(Long.MAX_VALUE)
            val rawBody = source.buffer.clone().readUtf8()
            if (rawBody.isEmpty()) return response

            val decrypted = MainApiPayloadDecryptor.decryptEnvelope(rawBody)
                ?: return response
            response.newBuilder()
                .body(decrypted.toResponseBody(body.contentType()))
                .build()
        }.getOrDefault(response)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val id = defaultId()
        // Wall-clock milliseconds; both report paths subtract it, so onResponseTime receives
        // elapsed milliseconds.
        val startNs = System.currentTimeMillis()

        // Only the decoded copy goes to onRequest; the original request continues down the chain.
        return chain.request().also {
            dataTransfer.onRequest(id, encryptRequest(it))
        }.let { request ->
            try {
                chain.proceed(request).also {
                    dataTransfer.onResponse(id, decryptResponse(it))
                    dataTransfer.onResponseTime(id, System.currentTimeMillis() - startNs)
                }
            } catch (e: Exception) {
                dataTransfer.onError(id, e)
                dataTransfer.onResponseTime(id, System.currentTimeMillis() - startNs)
                throw e
            }
        }
    }


}
