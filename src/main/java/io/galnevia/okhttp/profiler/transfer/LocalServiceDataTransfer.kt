/*
 * Turns each request, response, error and timing event into a series of small typed messages and
 * delivers each one to a local service over loopback HTTP. Every message is queued on one
 * background HandlerThread, so callers return at once and messages are sent one at a time in the
 * order they were enqueued. Each message becomes a JSON POST on a new socket to a port in
 * portRange. The port that last accepted a message is cached. After a full scan of the range
 * fails, messages are dropped until the backoff ends, and delivery failures are swallowed.
 */
package io.galnevia.okhttp.profiler.transfer

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.util.Base64
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset
import kotlin.math.min
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.buffer
import org.json.JSONObject

internal class LocalServiceDataTransfer : DataTransfer {

    /**
     * Started at construction so the handler below can take its looper; all socket work runs on
     * this one thread.
     */
    private val thread = HandlerThread("OkHttpProfilerLocalService", Process.THREAD_PRIORITY_BACKGROUND).apply {
        start()
    }

    private val handler = Handler(thread.looper)

    /**
     * Null means no known port. It is set when a scan finds a port that accepts a message and
     * cleared when a send to the cached port fails.
     */
    @Volatile private var cachedPort: Int? = null

    /**
     * An uptime deadline before which no new scan happens; 0 allows a scan at once.
     */
    @Volatile private var retryAfterMillis: Long = 0

    override fun onResponse(id: String, response: Response) {
        val maxSize = 1024 * 1024L
        // Peeks at most 1 MiB into a copy, so the body stays unread for the app's own code.
        val peekBody = response.peekBody(maxSize)
        val bodySnippet = peekBody.string()
        // An unknown length (-1) adds no note. A 3,000,000-byte body gives the 1,048,576-byte
        // snippet plus "truncated to 1048576 of 3000000 bytes".
        val bodyContent = withTruncationNote(bodySnippet, peekBody.contentLength(), response.body?.contentLength() ?: -1)

        enqueue(id, MessageType.RESPONSE_BODY, bodyContent)

        val headers: Headers = response.headers

        enqueue(id, MessageType.RESPONSE_STATUS, response.code.toString())

        // A header name with several values yields one RESPONSE_HEADER message per value.
        headers.names().forEach { name ->
            headers.values(name).forEach { value -> enqueue(id, MessageType.RESPONSE_HEADER, "$name:$value") }
        }
    }

    override fun onError(id: String, response: Exception) {
        enqueue(id, MessageType.RESPONSE_ERROR, response.localizedMessage ?: "Unknown exception")
    }

    override fun onResponseTime(id: String, time: Long) {
        enqueue(id, MessageType.RESPONSE_TIME, time.toString())
        // RESPONSE_END is always enqueued directly after the time, with a fixed marker as its
        // value.
        enqueue(id, MessageType.RESPONSE_END, "-->")
    }

    override fun onRequest(id: String, request: Request) {
        enqueue(id, MessageType.REQUEST_METHOD, request.method)
        enqueue(id, MessageType.REQUEST_URL, request.url.toString())
        // Wall-clock time at the moment onRequest runs, not when the message is sent.
        enqueue(id, MessageType.REQUEST_TIME, System.currentTimeMillis().toString())

        val requestBody = request.newBuilder().build().body
        if (requestBody != null) {
            // Content-Type and Content-Length come from the body here. The loop below skips those
            // names so they are not reported twice.
            requestBody.contentType()?.let {
                enqueue(id, MessageType.REQUEST_HEADER, "Content-Type: $it")
            }
            val contentLength = requestBody.contentLength()
            if (contentLength != -1L) {
                enqueue(id, MessageType.REQUEST_HEADER, "Content-Length: $contentLength")
            }
        }

        val requestHeaders = request.headers
        requestHeaders.names().forEach { name ->
            if (!name.equals("Content-Type", ignoreCase = true) &&
                !name.equals("Content-Length", ignoreCase = true)) {
                requestHeaders.values(name).forEach { value -> enqueue(id, MessageType.REQUEST_HEADER, "$name: $value") }
            }
        }

        // Duplex and one-shot bodies are not read, because writeTo on them would use up the single
        // write the call itself needs.
        if (requestBody != null && !requestBody.isDuplex() && !requestBody.isOneShot()) {
            val body = readRequestBody(requestBody)
            enqueue(id, MessageType.REQUEST_BODY, body)
        }
    }

    /**
     * Null values are dropped, and the send happens later on the background thread.
     */
    private fun enqueue(uuid: String, message: MessageType, value: String?) {
        if (value == null) return
        handler.post {
            postSafely(uuid, message, value)
        }
    }

    /**
     * Catches everything so that no exception escapes the posted runnable into the looper.
     */
    private fun postSafely(uuid: String, message: MessageType, value: String) {
        try {
            sendToService(uuid, message, value)
        } catch (_: Exception) {
            // Delivery failures are ignored.
        }
    }

    private fun sendToService(uuid: String, message: MessageType, value: String) {
        val port = cachedPort
        if (port != null) {
            if (trySend(port, uuid, message, value)) return
            cachedPort = null
        }

        // During backoff the message is dropped rather than held. For example, a scan failing at
        // uptime 10,000 blocks scans until 12,000.
        val nowMillis = SystemClock.uptimeMillis()
        if (nowMillis < retryAfterMillis) return

        // The message itself acts as the probe, so the first port that accepts it both receives it
        // and becomes cached. Five refused connects can cost up to 1 s per message.
        for (candidate in portRange) {
            if (trySend(candidate, uuid, message, value)) {
                cachedPort = candidate
                retryAfterMillis = 0
                return
            }
        }

        retryAfterMillis = nowMillis + RETRY_BACKOFF_MS
    }

    /**
     * Returns true when the message counts as delivered, and false so the caller can try another
     * port.
     */
    private fun trySend(port: Int, uuid: String, message: MessageType, value: String): Boolean {
        val bodyBytes = try {
            // The payload is the UTF-8 bytes of value in base64 without line breaks.
            val encodedPayload = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val json = JSONObject()
                .put("protocolVersion", 2)
                .put("id", uuid)
                .put("type", message.text)
                .put("encoding", "base64")
                .put("payload", encodedPayload)
            json.toString().toByteArray(Charsets.UTF_8)
        } catch (_: Exception) {
            return false
        }

        // Set once the event has been written, so a failing close still reports it as delivered.
        var written = false
        // If closing the socket throws, the result depends on whether the write had already
        // finished.
        return try {
            Socket().use { socket ->
                try {
                    // A refused or slow connect returns false, so the scan moves on to the next
                    // port.
                    socket.connect(InetSocketAddress("127.0.0.1", port), CONNECT_TIMEOUT_MS)
                    // Limits how long the status read below can block.
                    socket.soTimeout = READ_TIMEOUT_MS
                } catch (_: Exception) {
                    return false
                }

                try {
                    val header = buildEventRequestHeader(port, bodyBytes.size).toByteArray(Charsets.US_ASCII)
                    val output = socket.getOutputStream()
                    output.write(header)
                    output.write(bodyBytes)
                    output.flush()
                } catch (_: Exception) {
                    return false
                }
                written = true

                return try {
                    val status = readStatusCode(socket.getInputStream())
                    // A missing or unparsable status counts as delivered. A parsed non-2xx status
                    // such as 404 counts as failure, which for the cached port leads to a rescan.
                    status?.let { it in 200..299 } ?: true
                } catch (_: Exception) {
                    // The event was already written; an unreadable reply counts as delivered.
                    true
                }
            }
        } catch (_: Exception) {
            written
        }
    }

    /**
     * A known length above 1 MiB returns a short notice without reading the body. An unknown
     * length (-1) is read, but the sink caps it.
     */
    private fun readRequestBody(requestBody: RequestBody): String {
        val maxBytes = 1024 * 1024L
        val contentLength = requestBody.contentLength()
        if (contentLength > maxBytes) {
            return tooLargeMessage(contentLength)
        }

        val buffer = Buffer()
        var bytesWritten = 0L
        var wasTruncated = false
        // Copies at most maxBytes into the buffer and discards the rest.
        val sink = object : Sink {
            // With bytesWritten at 1,000,000 and 100,000 bytes arriving, 48,576 are copied and
            // truncation is flagged.
            override fun write(source: Buffer, byteCount: Long) {
                val remaining = maxBytes - bytesWritten
                if (remaining > 0) {
                    val toCopy = min(byteCount, remaining)
                    source.copyTo(buffer, 0, toCopy)
                    bytesWritten += toCopy
                }
                if (byteCount > remaining) {
                    wasTruncated = true
                }
                // All byteCount bytes are removed from source, copied or not, so the writer sees
                // them as consumed.
                source.skip(byteCount)
            }

            override fun flush() = Unit

            override fun close() = Unit

            override fun timeout(): Timeout = Timeout.NONE
        }.buffer()

        requestBody.writeTo(sink)
        // Pushes the bytes the buffered wrapper still holds into the capping sink before the
        // buffer is read.
        sink.flush()

        // Decoded with the platform default charset.
        val bodyText = buffer.readString(Charset.defaultCharset())
        return if (wasTruncated) {
            "$bodyText\n\n${truncationMessage(bytesWritten, contentLength)}"
        } else {
            bodyText
        }
    }

    private fun withTruncationNote(bodySnippet: String, bytesRead: Long, contentLength: Long): String {
        // The note is added only when a known length exceeds the cap.
        if (contentLength < 0 || contentLength <= MAX_CAPTURE_BYTES) return bodySnippet
        return "$bodySnippet\n\n${truncationMessage(bytesRead, contentLength)}"
    }

    private fun tooLargeMessage(contentLength: Long): String {
        return "OkHttp Profiler: Body is too large to capture without slowing the app (${contentLength} bytes)."
    }

    private fun truncationMessage(capturedBytes: Long, totalBytes: Long): String {
        // A total of -1, possible from readRequestBody, drops the "of N" part.
        return if (totalBytes >= 0) {
            "OkHttp Profiler: Body capture truncated to ${capturedBytes} of ${totalBytes} bytes."
        } else {
            "OkHttp Profiler: Body capture truncated to ${capturedBytes} bytes."
        }
    }

    /**
     * Content-Length is the byte count of the UTF-8 JSON. Connection: close makes this one
     * exchange per socket.
     */
    private fun buildEventRequestHeader(port: Int, bodyLength: Int): String {
        return "POST $EVENTS_PATH HTTP/1.1\r\n" +
            "Host: 127.0.0.1:$port\r\n" +
            "Content-Type: application/json; charset=utf-8\r\n" +
            "Content-Length: " + bodyLength + "\r\n" +
            "Connection: close\r\n" +
            "\r\n"
    }

    private fun readStatusCode(input: java.io.InputStream): Int? {
        // "HTTP/1.1 204 No Content" yields 204. Null means the stream ended before a newline.
        val line = readAsciiLine(input) ?: return null
        val parts = line.split(' ')
        return parts.getOrNull(1)?.toIntOrNull()
    }

    /**
     * Reads byte by byte, drops CR and stops at LF. Each byte maps straight to a char, so only
     * ASCII reads as intended.
     */
    private fun readAsciiLine(input: java.io.InputStream): String? {
        val buffer = StringBuilder()
        while (true) {
            val value = input.read()
            if (value == -1) return null
            if (value == '\n'.code) break
            if (value != '\r'.code) {
                buffer.append(value.toChar())
            }
        }
        return buffer.toString()
    }

    private companion object {
        const val MAX_CAPTURE_BYTES = 1024 * 1024L
        /**
         * Five loopback ports, scanned in ascending order.
         */
        val portRange = 28937..28941
        const val CONNECT_TIMEOUT_MS = 200
        const val READ_TIMEOUT_MS = 500
        const val RETRY_BACKOFF_MS = 2000L
        const val EVENTS_PATH = "/okhttp-profiler/events"
    }
}
