package com.sk.weichat.util

/**
 * Standard Base64 (no line breaks) for the keys and saved passwords the server hands out.
 */
object Base64 {
    @JvmStatic
    fun decode(data: String?): ByteArray =
        if (data.isNullOrEmpty()) ByteArray(0) else android.util.Base64.decode(data, android.util.Base64.NO_WRAP)

    @JvmStatic
    fun encode(data: ByteArray?): String =
        if (data == null) "" else android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
}
