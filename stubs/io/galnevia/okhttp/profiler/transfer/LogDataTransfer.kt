// Stand-in for OkHttpProfiler's log transfer (relocated to io.galnevia, not served by any
// registry): writes each part of a recorded exchange to the device log, one line per part, tagged
// with the exchange id and its MessageType. Bodies are read up to 1 MiB without consuming them.
package io.galnevia.okhttp.profiler.transfer

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

internal class LogDataTransfer : DataTransfer {

    override fun onRequest(id: String, request: Request) {
        log(id, MessageType.REQUEST_METHOD, request.method)
        log(id, MessageType.REQUEST_URL, request.url.toString())
        log(id, MessageType.REQUEST_TIME, System.currentTimeMillis().toString())
        request.headers.forEach { (name, value) -> log(id, MessageType.REQUEST_HEADER, "$name: $value") }
        val body = request.body ?: return
        body.contentType()?.let { log(id, MessageType.REQUEST_HEADER, "Content-Type: $it") }
        if (!body.isDuplex() && !body.isOneShot() && body.contentLength() in 0..MAX_BODY) {
            val buffer = Buffer()
            body.writeTo(buffer)
            log(id, MessageType.REQUEST_BODY, buffer.readUtf8())
        }
    }

    override fun onResponse(id: String, response: Response) {
        log(id, MessageType.RESPONSE_STATUS, response.code.toString())
        response.headers.forEach { (name, value) -> log(id, MessageType.RESPONSE_HEADER, "$name: $value") }
        log(id, MessageType.RESPONSE_BODY, response.peekBody(MAX_BODY).string())
    }

    override fun onError(id: String, response: Exception) {
        log(id, MessageType.RESPONSE_ERROR, response.localizedMessage ?: response.toString())
    }

    override fun onResponseTime(id: String, time: Long) {
        log(id, MessageType.RESPONSE_TIME, time.toString())
        log(id, MessageType.RESPONSE_END, "-->")
    }

    private fun log(id: String, type: MessageType, value: String) {
        Log.v(TAG, "$id ${type.text} $value")
    }

    private companion object {
        const val TAG = "OKPRFL"
        const val MAX_BODY = 1024 * 1024L
    }
}
