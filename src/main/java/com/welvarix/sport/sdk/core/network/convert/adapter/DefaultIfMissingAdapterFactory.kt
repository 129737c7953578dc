/*
 * Lets a Moshi field qualified with DefaultIfMissing read a JSON null as a typed default. create
 * wraps the next adapter for the same type: fromJson replaces a null token with
 * parseDefaultValue's result and otherwise delegates, while toJson always delegates.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

class DefaultIfMissingAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Without the qualifier the factory returns null, so Moshi moves on to other factories.
        val annotation = annotations.filterIsInstance<DefaultIfMissing>().firstOrNull() ?: return null
        // Dropping the qualifier from the set makes Moshi return the plain adapter for the type
        // instead of this factory again.
        val adapter = moshi.nextAdapter<Any>(this, type, annotations - setOfNotNull(annotation))
        return object : JsonAdapter<Any>() {
            @Throws(IOException::class)
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.peek() == JsonReader.Token.NULL || reader.peek() == JsonReader.Token.END_DOCUMENT) {
                    // 跳过当前值
                    reader.skipValue()
                    // Example: @DefaultIfMissing("5") on an Int field whose value is null yields
                    // 5; with "abc" it yields 0.
                    return annotation?.let { parseDefaultValue(it.value, type) }
                        ?: createDefaultInstance(Types.getRawType(type))
                }
                return adapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                adapter.toJson(writer, value)
            }
        }
    }

    /**
     * Builds an instance from the first public constructor, passing getDefaultValue's zero values
     * for primitive parameters and null for all others.
     */
    internal fun createDefaultInstance(rawType: Class<*>): Any {
        val constructor = rawType.constructors.firstOrNull()
            ?: throw IllegalArgumentException("No default constructor found for $rawType")

        val defaultArgs = constructor.parameterTypes.map { paramType ->
            getDefaultValue(paramType as Class<*>)
        }.toTypedArray()

        return constructor.newInstance(*defaultArgs)
    }

    private fun getDefaultValue(clazz: Class<*>): Any? = when (clazz) {
        Boolean::class.javaPrimitiveType -> false
        Char::class.javaPrimitiveType -> '\u0000'
        Byte::class.javaPrimitiveType -> 0.toByte()
        Short::class.javaPrimitiveType -> 0.toShort()
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        else -> null  // 非基本类型返回 null
    }


    /**
     * Int::class.java and the other listed classes are the primitive classes, so a boxed type such
     * as Kotlin Int? reaches the else branch and throws.
     */
    internal fun parseDefaultValue(defaultValue: String, type: Type): Any? {
        val rawType = Types.getRawType(type)
        return when (rawType) {
            String::class.java -> defaultValue
            Int::class.java -> defaultValue.toIntOrNull() ?: 0
            Long::class.java -> defaultValue.toLongOrNull() ?: 0L
            // toBoolean is true only for "true" in any letter case, so the empty default gives
            // false.
            Boolean::class.java -> defaultValue.toBoolean()
            Float::class.java -> defaultValue.toFloatOrNull() ?: 0f
            Double::class.java -> defaultValue.toDoubleOrNull() ?: 0.0
            // 可根据需要扩展更多支持
            else -> throw IllegalArgumentException("Unsupported default value for type: $rawType")
        }
    }
}
