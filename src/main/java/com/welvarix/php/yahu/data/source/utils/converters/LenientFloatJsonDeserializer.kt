/*
 * Gson deserializer that reads a Float from either a JSON number or a numeric string, and returns
 * null rather than throwing when the value is missing, null, an object or array, or text that is
 * not a number.
 */
package com.welvarix.php.yahu.data.source.utils.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 将 "600.00" 或 600.00 等字符串或数字解析为 Float，无法解析时返回 null。
 */
class LenientFloatJsonDeserializer : JsonDeserializer<Float?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Float? {
        if (json == null || json.isJsonNull) return null
        if (!json.isJsonPrimitive) return null
        val p = json.asJsonPrimitive
        return when {
            p.isNumber -> p.asFloat
            // Whitespace is trimmed before parsing, so " 600.00 " gives 600.0f, while "abc" or ""
            // gives null.
            p.isString -> p.asString.trim().toFloatOrNull()
            else -> null
        }
    }
}
