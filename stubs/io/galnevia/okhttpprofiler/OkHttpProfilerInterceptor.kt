// Stand-in for OkHttpProfiler's interceptor (relocated to io.galnevia, not served by any
// registry), written from the chat module's RetrofitManager (debug builds only): records each
// exchange, request, response or error and its duration, under one id, through LogDataTransfer
// (the device log). The call itself goes on unchanged.
package io.galnevia.okhttpprofiler

import io.galnevia.okhttp.profiler.transfer.DataTransfer
import io.galnevia.okhttp.profiler.transfer.LogDataTransfer
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {

    private val dataTransfer: DataTransfer = LogDataTransfer()
    private val sequence = AtomicLong()

    override fun intercept(chain: Interceptor.Chain): Response {
        val id = sequence.incrementAndGet().toString(36)
        val start = System.currentTimeMillis()
        val request = chain.request()
        dataTransfer.onRequest(id, request)
        try {
            val response = chain.proceed(request)
            dataTransfer.onResponse(id, response)
            dataTransfer.onResponseTime(id, System.currentTimeMillis() - start)
            return response
        } catch (e: Exception) {
            dataTransfer.onError(id, e)
            dataTransfer.onResponseTime(id, System.currentTimeMillis() - start)
            throw e
        }
    }
}
