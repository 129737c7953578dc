/*
 * Gson deserializer that turns a JSON string or number into a String, printing whole numbers
 * without a fractional part; JSON null, objects, arrays and booleans all give null.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class LenientStringJsonDeserializer : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String? {
        if (json == null || json.isJsonNull) return null
        if (!json.isJsonPrimitive) return null

        val p = json.asJsonPrimitive
        return when {
            p.isString -> p.asString
            p.isNumber -> {
                // 整数值按整数输出，避免 3000000.0 这种
                val n: Number = p.asNumber
                // Example: 3000000.0 converts to the long 3000000, which equals it as a double, so
                // the result is "3000000"; 12.5 fails the check and stays "12.5".
                if (n.toDouble() == n.toLong().toDouble()) n.toLong().toString() else n.toString()
            }
            else -> null
        }
    }
}
