/*
 * Wraps another request body so that writing it reports upload progress. writeTo sends the wrapped
 * body's bytes through a counting sink, and after each chunk reaches the real sink the listener
 * gets the running byte total, the length, a percentage, and the fixed file index and count.
 */
package com.sk.weichat.net.requestbody

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * 带上传进度回调的请求体
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: UploadProgressListener,
    /**
     * 进度回调中的文件索引，从 0 开始。
     */
    private val fileIndex: Int = 0,
    /**
     * 当前上传批次的文件总数。
     */
    private val fileCount: Int = 1
) : RequestBody() {

    /**
     * If the length can't be read it becomes -1, which writeTo treats as unknown, so it reports 0
     * percent.
     */
    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (e: IOException) {
            -1
        }
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()

        val bufferedSink =
            object : ForwardingSink(sink) {
                var currentBytes = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    currentBytes += byteCount
                    // This is an integer percent; for example, 2500 of 10000 bytes gives 25.
                    val progress =
                        if (contentLength > 0L) (currentBytes * 100 / contentLength).toInt() else 0
                    listener.onProgress(currentBytes, contentLength, progress, fileIndex, fileCount)
                }
            }.buffer()

        requestBody.writeTo(bufferedSink)

        // Flushing pushes out bytes still held in the buffer, so the last progress calls arrive
        // before writeTo returns.
        bufferedSink.flush()
    }
}
