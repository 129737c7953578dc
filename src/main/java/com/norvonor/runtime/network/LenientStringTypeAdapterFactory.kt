/*
 * Registers a Gson adapter for String fields that reads strings and numbers as text and skips any
 * other token (object, array, boolean, null), returning an empty string in its place. Writing
 * passes the value through unchanged.
 */
package com.norvonor.runtime.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 将 String 字段宽松解析：
 * - 非字符串/非数字 → ""（跳过不可强转的值，如空对象 {}）
 * - 数字 → 转成字符串
 */
internal object LenientStringTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null for every other type lets Gson fall back to its remaining factories.
        if (type.rawType != String::class.java) return null
        return object : TypeAdapter<String>() {
            override fun read(reader: JsonReader): String {
                return when (reader.peek()) {
                    JsonToken.STRING -> reader.nextString()
                    // A number token is read as text, so 42 becomes "42".
                    JsonToken.NUMBER -> reader.nextString() // 数字转字符串
                    else -> "".also { reader.skipValue() }
                }
            }
            override fun write(out: JsonWriter, value: String?) {
                out.value(value)
            }
        } as TypeAdapter<T>
    }
}
