/*
 * Wraps each OkHttp call in start and end log entries and times it from just before proceed until
 * the response returns. Any Exception thrown by chain.proceed is converted through ExceptionHandle
 * into a synthetic response with a JSON SdkException body. Downstream code therefore receives a
 * Response instead of the thrown error.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * 记录请求日志，并将请求过程中的异常转换为响应返回。
 */
internal class ClientAuthInterceptor @Keep constructor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource,
    private val clientId: String
) : Interceptor {

    /**
     * 记录异常日志，并返回响应。
     */
    private fun responseWithException(request: Request, e: Exception): Response {
        val requestTag = request.tag(RequestTag::class.java)
        val sdkException = ExceptionHandle.handleException(App.context, e, request, requestTag)
        // 将异常反馈给客户端
        val jsonString = GsonUtils.toJson(sdkException)
        val okHttpResponseBody = jsonString.toResponseBody("application/json".toMediaType())
        // 异常根据不同的异常得到不同的错误信息
        val responseStatusCode = if (sdkException.code() < 0) 9999 else sdkException.code()
        var errorMsg = App.context.getString(R.string.sdk_unknown_error)
        Timber.tag("").d("⚠️当前请求被迫终止，原因: ${sdkException.message}], requestUrl: ${request.url}")
        return Response.Builder()
            .request(request)
            .message(sdkException.localizedMessage
                ?: sdkException.message
                ?: errorMsg) // 代表请求处理失败的原因
            // http 协议
            .protocol(Protocol.HTTP_2)
            .body(okHttpResponseBody)
            .code(responseStatusCode)
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNanos = System.nanoTime()
        // The copy keeps the same method and body, and it is what gets logged and sent. The
        // original request is used for the error response and for the end-log URL.
        val newRequest = request.newBuilder()
            .method(request.method, request.body)
        val builder = newRequest.build()
        val startLog = LoggerUtil.okhttpStartLog(
            method = builder.method,
            url = builder.url.toString(),
            headers = builder.headers.toString(),
            body = HttpInterceptorLogBody.requestBodyForLog(
                builder
            ),
            contentType = builder.body?.contentType()
        )

        val response: Response
        try {
            response = chain.proceed(builder)
        } catch (e: Exception) {
            // 保证失败原因在日志里显示出来
            if (e !is CancellationException) {
                e.printStackTrace()
                LoggerUtil.okhttpErrorLog(
                    seq = startLog,
                    method = builder.method,
                    url = builder.url.toString(),
                    throwable = e
                )
            }
            // Cancellations skip the error log but still become a response like any other
            // Exception; Errors are not caught here.
            return responseWithException(request, e)
        }
        // Elapsed nanoseconds divided by 1e6 give milliseconds as a Double: 1,500,000 ns becomes
        // 1.5.
        val requestDuration =
            (System.nanoTime() - startNanos) / 1e6

        // Receives the value returned by okhttpStartLog as its first argument and passes the
        // protocol string in the headers slot.
        LoggerUtil.okhttpEndLog(
            startLog,
            statusCode = response.code,
            url = request.url.toString(),
            tookMs = requestDuration,
            headers = response.protocol.toString(),
            body = HttpInterceptorLogBody.responseBodyForLog(
                response
            ),
            contentType = response.body?.contentType()
        )
        return response
    }
}
