/*
 * Turns encrypted API traffic into readable text for debugging tools: form bodies carry ciphertext
 * in a URL-encoded requestData field and JSON responses in a responseData field, and both routes
 * feed AESUtil through decryptSafely.
 */
package com.norvonor.runtime.components.network

import com.google.gson.Gson
import com.welvarix.sport.sdk.core.network.utils.AESUtil
import java.net.URLDecoder

internal object MainApiPayloadDecryptor {

    private val gson by lazy {
        Gson()
    }

    fun decryptPayload(encryptedPayload: String): String {
        return AESUtil.getInstance().decrypt(encryptedPayload)
    }

    fun decryptFormBody(rawBody: String): String? {
        return extractRequestData(rawBody)?.let { payload ->
            decryptSafely(payload)
        }
    }

    fun decryptEnvelope(rawBody: String): String? {
        return parseResponseData(rawBody)?.let { payload ->
            decryptSafely(payload)
        }
    }

    /**
     * Any exception from decryption becomes null, so callers can fall back to the raw text.
     */
    private fun decryptSafely(encryptedPayload: String): String? {
        return runCatching {
            decryptPayload(encryptedPayload)
        }.getOrNull()
    }

    // 从表单报文中取出 requestData 字段的值并做 URL 解码
    private fun extractRequestData(rawBody: String): String? {
        // Example: "a=1&requestData=abc%2B" gives "abc+"; with no such field, or a blank decoded
        // value, the result is null.
        return rawBody.split('&')
            .firstOrNull { it.startsWith("requestData=") }
            ?.substringAfter('=')
            ?.let { value -> URLDecoder.decode(value, "UTF-8") }
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Malformed JSON, or JSON without a non-blank responseData, gives null rather than throwing.
     */
    private fun parseResponseData(rawBody: String): String? {
        return runCatching {
            gson.fromJson(rawBody, MainApiEncryptedResponse::class.java)
                ?.responseData
                ?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }

    private data class MainApiEncryptedResponse(
        val responseData: String? = null
    )
}
