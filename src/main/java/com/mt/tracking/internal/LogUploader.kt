/*
 * Sends one ErrorLog as JSON to baseUrl with a blocking OkHttp call and classifies the outcome as
 * an UploadResult: success, retryable or non-retryable. Each LogUploader builds its own client,
 * with 10 s connect and read timeouts. Because execute blocks, upload must run off the main
 * thread.
 */
package com.mt.tracking.internal

import com.mt.tracking.ErrorLog
import com.mt.tracking.TrackingConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 将一条日志以 JSON POST 到 [TrackingConfig.baseUrl]。
 *
 * 2xx 为成功；网络异常、408、429 与 5xx 可重试；其余状态与未配置地址不可重试。
 */
internal class LogUploader(private val config: TrackingConfig) {

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    fun upload(log: ErrorLog): UploadResult {
        // -1 stands for failures that have no HTTP status.
        if (config.baseUrl.isBlank()) {
            return UploadResult.NonRetryableFailure(-1, "baseUrl 未配置")
        }
        val body = JsonSerializer.serialize(log).toRequestBody(JSON)
        val request = try {
            // OkHttp's url() throws IllegalArgumentException for a malformed or non-HTTP(S)
            // address, so a bad baseUrl gives a non-retryable failure.
            Request.Builder().url(config.baseUrl).post(body).build()
        } catch (e: IllegalArgumentException) {
            return UploadResult.NonRetryableFailure(-1, "baseUrl 无效: ${config.baseUrl}")
        }
        return try {
            // use closes the response, which releases its connection.
            client.newCall(request).execute().use { response ->
                val code = response.code
                when {
                    response.isSuccessful -> UploadResult.Success
                    // For example, 503 and 429 are retried, while 400 and 404 are not.
                    code == 408 || code == 429 || code >= 500 -> UploadResult.RetryableFailure(code, response.message)
                    else -> UploadResult.NonRetryableFailure(code, response.message)
                }
            }
        } catch (e: IOException) {
            // Connection failures and timeouts arrive as IOExceptions and are treated as
            // retryable.
            UploadResult.RetryableFailure(-1, e.toString())
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
