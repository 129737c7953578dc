package com.welvarix.sport.sdk.core.network.interceptor

import android.util.Base64
import com.welvarix.sport.sdk.core.App
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

/**
 * OB API decryption interceptor: Base64 + GZIP -> UTF-8.
 *
 * The OB API returns JSON like:
 * ```json
 * {"data":"H4sIAAAA...","code":"0000000","duration":0.01,...}
 * ```
 *
 * There is no decryption key; `data` is decoded and decompressed directly when code=0000000.
 * If the data does not conform (not GZIP), the original response is returned.
 * Only active in debug mode.
 */
class OBBase64DecryptInterceptor : Interceptor {

    /**
     * Returns null on any Base64 or GZIP failure so the caller keeps the original response.
     */
    private fun base64GzipDecode(base64Data: String): String? {
        return try {
            val compressed = Base64.decode(base64Data, Base64.DEFAULT)
            boundedGunzipUtf8(compressed)
        } catch (e: Exception) {
            Timber.tag(TAG).d(e, "非 GZIP 数据，跳过解密")
            null
        }
    }

    private fun tryDecrypt(bodyString: String): String? {
        return try {
            val root = JSONObject(bodyString)
            // Must be the string "0000000". A numeric code 0 reads back as "0" and is not
            // decrypted.
            if (root.optString("code", "") != "0000000") return null

            val dataBase64 = root.opt("data") as? String
            if (dataBase64.isNullOrEmpty()) return null

            val decompressed = base64GzipDecode(dataBase64) ?: return null
            // An array is tried first, then an object. A decoded scalar or invalid JSON returns
            // null and leaves the body untouched.
            val parsed = try {
                JSONArray(decompressed)
            } catch (_: Exception) {
                try {
                    JSONObject(decompressed)
                } catch (_: Exception) {
                    return null
                }
            }
            // data is replaced by the parsed JSON value rather than a string, so readers see the
            // nested structure.
            root.put("data", parsed)
            root.toString()
        } catch (_: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Outside debug mode the response passes through untouched.
        if (!App.get().isDebugMode) return response

        // 只处理 JSON 方式：
        if (response.body!!.contentType()?.toString()?.contains("json") != true) return response

        val source = response.body!!.source()
        // request(n) is true only when at least n bytes are available, so a body over 4 MiB is
        // skipped. When it is false, the whole body is already in the buffer.
        if (source.request(MAX_ENCRYPTED_BODY_BYTES.plus(1))) {
            Timber.tag(TAG).d("响应体超过 debug 解密上限, 跳过解密")
            return response
        }

        // Reading a clone leaves the buffered bytes in place, so the original response is still
        // readable when decryption gives null.
        val bodyString = source.buffer.clone().readUtf8()
        val decryptedJson = tryDecrypt(bodyString) ?: return response

        return response.newBuilder()
            .body(decryptedJson.toResponseBody("application/json".toMediaType()))
            .build()
    }

    companion object {
        /**
         * Maximum number of bytes produced by GZIP decompression, so that an oversized
         * payload cannot exhaust memory.
         */
        const val MAX_DECOMPRESSED_BYTES = 16L * 1024 * 1024

        /**
         * Maximum size of the encrypted response body that is buffered for decryption.
         */
        private const val MAX_ENCRYPTED_BODY_BYTES = 4L shl 20

        private const val TAG = "OBDecrypt"
    }
}

private const val GUNZIP_BUFFER_SIZE = 4096

/** GZIP 解压后的 UTF-8 文本；超过 [maxBytes] 或解压失败返回 null（OOM 防护）。 */
internal fun boundedGunzipUtf8(compressed: ByteArray, maxBytes: Long = 16_777_216L): String? {
    return try {
        GZIPInputStream(ByteArrayInputStream(compressed)).use { input ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(GUNZIP_BUFFER_SIZE)
            while (true) {
                val n = input.read(buffer)
                if (n == -1) break
                if (output.size().toLong() + n > maxBytes) return null
                output.write(buffer, 0, n)
            }
            String(output.toByteArray(), Charsets.UTF_8)
        }
    } catch (_: Exception) {
        null
    }
}
