package com.welvarix.sport.sdk.core.network.interceptor

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader

/**
 * Matched by exact name and case; only top-level keys are read, so a "code" nested inside another
 * object is skipped.
 */
private const val FB_CODE_FIELD = "code"

private val FB_TOKEN_EXPIRED_CODES = setOf(14006, 14009, 14010)

/**
 * Gives the top-level "code" of a JSON object body, or null when the text is null or blank, is not
 * an object, or fails to parse. If "code" appears twice, the last one wins.
 */
internal fun String?.fbBusinessCodeOrNull(): Int? {
    val source = this?.takeIf { it.isNotBlank() } ?: return null
    return try {
        JsonReader(StringReader(source)).use { reader ->
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return null
            var code: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == FB_CODE_FIELD) {
                    code = reader.readFbBusinessCodeOrNull()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            // Anything after the closing brace makes the result null, so a partial or concatenated
            // body is never classified.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                null
            } else {
                code
            }
        }
    } catch (_: Exception) {
        null
    }
}

internal fun String?.isFbForbiddenResponse(): Boolean =
    this != null &&
            (contains("Forbidden") ||
                    contains("访问受到限制") ||
                    fbBusinessCodeOrNull() == 5047)

internal fun String?.isFbSuccessfulResponse(): Boolean =
    fbBusinessCodeOrNull() == 0

internal fun String?.isFbTokenExpiredResponse(): Boolean =
    fbBusinessCodeOrNull()?.let { it in FB_TOKEN_EXPIRED_CODES } == true

/**
 * 0 and "0" both give 0, while 1.5 or "abc" give null. Other value types are skipped so the reader
 * stays in step with the next name.
 */
private fun JsonReader.readFbBusinessCodeOrNull(): Int? {
    return when (peek()) {
        JsonToken.NUMBER,
        JsonToken.STRING -> nextString().toIntOrNull()
        else -> {
            skipValue()
            null
        }
    }
}
