/*
 * Reads a response body under a 16 MiB limit and, when a responseData field is present,
 * AES-decrypts it. It parses the plaintext with the adapter for the declared type, then logs the
 * result.
 */
package com.welvarix.sport.sdk.core.network.convert.moshi

import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import com.welvarix.sport.sdk.core.utils.LoggerUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

class DecryptAESMoshiResponseBodyConverter<T>(
    private val moshi: Moshi,
    private val adapter: JsonAdapter<T>
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(body: ResponseBody): T? {
        return body.use {
            val maxDecryptBytes = 1024 * 1024 * 16
            // request(n) returns true only once n bytes are buffered, so asking for 16,777,217
            // bytes rejects any body longer than 16,777,216 before it becomes a String.
            val hasMore = it.source().request(maxDecryptBytes.toLong() + 1L)
            if (hasMore) {
                throw IOException("解密响应体超过解码上限 $maxDecryptBytes bytes")
            }
            var responseString = it.string()

            val appEncryptedResponse = moshi
                .adapter(AppEncryptedResponse::class.java)
                .fromJson(responseString)

            // Without responseData, responseString keeps the raw body, which is then parsed as
            // plaintext.
            appEncryptedResponse?.responseData?.let { encryptedString ->
                responseString = AESUtil.getInstance().decrypt(encryptedString)
            }

            val result = adapter.fromJson(responseString)

            // A result with null data logs only its code and message; otherwise the whole
            // decrypted text is logged.
            if ((result as AppHttpResult<*>).data == null) {
                aesDebugLog("code=[${result.codeOrEmpty()}], message=[${result.message}]")
            } else {
                aesDebugLog(responseString)
            }
            result
        }
    }

    private fun aesDebugLog(message: String) {
        LoggerUtil.warnDecryptedPayload("", message)
    }


    data class AppEncryptedResponse(val responseData: String)
}
