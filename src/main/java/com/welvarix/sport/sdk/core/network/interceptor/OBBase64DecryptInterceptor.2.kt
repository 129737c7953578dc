package com.welvarix.sport.sdk.core.network.interceptor

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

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
