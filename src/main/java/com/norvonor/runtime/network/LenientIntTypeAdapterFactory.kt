/*
 * A Gson factory that supplies one Int adapter for both the primitive and the boxed Int type, and
 * returns null for every other type, so Gson keeps its default adapters there.
 */
package com.norvonor.runtime.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Lenient Int adapter to handle API fields that may arrive as string or number.
 */

object LenientIntTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        return if (rawType == Int::class.javaPrimitiveType || rawType == Int::class.javaObjectType) {
            @Suppress("UNCHECKED_CAST")
            object : TypeAdapter<Int>() {
                override fun write(out: JsonWriter, value: Int?) {
                    out.value(value)
                }
                /**
                 * Numbers are read as ints; strings are parsed, so "12" gives 12 and "abc" gives
                 * 0; a null or any other token is skipped and read as 0.
                 */
                override fun read(reader: JsonReader): Int? {
                    return when (reader.peek()) {
                        com.google.gson.stream.JsonToken.NUMBER -> reader.nextInt()
                        com.google.gson.stream.JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
                        else -> {
                            reader.skipValue()
                            0
                        }
                    }
                }
            } as TypeAdapter<T>
        } else null
    }
}
