/*
 * Gson deserializer that reads an Int from either a JSON number or a numeric string, and returns
 * null when the value is missing, null, not a primitive, or not parseable.
 */
package com.welvarix.php.yahu.data.source.utils.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 将 "0"、"1" 等字符串或数字解析为 Int，无法解析时返回 null。
 */
class LenientIntJsonDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
        if (json == null || json.isJsonNull) return null
        if (!json.isJsonPrimitive) return null
        val p = json.asJsonPrimitive
        return when {
            p.isNumber -> p.asInt
            // toIntOrNull accepts only whole-number text, so " 1 " gives 1 but "1.0" gives null,
            // even though the number 1.0 would take the branch above.
            p.isString -> p.asString.trim().toIntOrNull()
            else -> null
        }
    }
}
