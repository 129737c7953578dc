/*
 * Reads a JSON list leniently for Gson. A non-array value becomes an empty list, and null elements
 * are dropped, as are elements the adapter reads as null. An element whose read throws is logged
 * and skipped so the rest of the array still reads. Writing emits null for a null list and a
 * type-based placeholder for each null item.
 */
package com.welvarix.sport.sdk.core.network.convert.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber

class SafeListTypeAdapter<T>(private val elementAdapter: TypeAdapter<T>) : TypeAdapter<List<T>>() {

    override fun read(reader: JsonReader): List<T> {
        val list = mutableListOf<T>()
        // null or a value that is not a list is consumed, so the enclosing object reads on; an empty body
        // (no token to peek) stays an empty list, as below
        val token = runCatching { reader.peek() }.getOrNull()
        if (token != null && token != JsonToken.BEGIN_ARRAY) {
            reader.skipValue()
            return list
        }
        try {
            reader.beginArray()

            // Example for a list of Int: [1, null, 2] reads as [1, 2].
            while (reader.hasNext()) {
                try {
                    when (reader.peek()) {
                        JsonToken.BEGIN_OBJECT,
                        JsonToken.BEGIN_ARRAY,
                        JsonToken.STRING,
                        JsonToken.NUMBER,
                        JsonToken.BOOLEAN,
                        JsonToken.NULL -> {
                            // For a NULL token takeIf yields this, so nextNull consumes it and the
                            // elvis branch never runs; otherwise the element adapter reads and
                            // only non-null results are added.
                            this.takeIf { reader.peek() == JsonToken.NULL }
                                ?.also { reader.nextNull() }
                                ?: elementAdapter.read(reader)?.let { list.add(it) }
                        }

                        else -> {
                            Timber.tag("").e("")
                            reader.skipValue()
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("").e("")
                    // Skipping after a failed read keeps the loop from peeking the same token
                    // again.
                    reader.skipValue()
                }
            }
        } catch (e: Exception) {
            // A failure outside a single element, such as beginArray on an empty body, returns the
            // elements read so far.
            Timber.tag("").e("")
        } finally {
            // endArray runs even after an error so the reader moves past the array where it can;
            // its own failure is only logged.
            try {
                reader.endArray()
            } catch (e: Exception) {
                Timber.tag("").e("")
            }
        }
        return list
    }

    override fun write(writer: JsonWriter, value: List<T>?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginArray()
        value.forEach { item ->
            if (item == null) {
                writeDefaultValue(writer)
            } else {
                elementAdapter.write(writer, item)
            }
        }
        writer.endArray()
    }

    /**
     * Chooses the placeholder by the runtime class of elementAdapter: 0 for Int or Long, 0.0 for
     * Double, false for Boolean, "" for String, an empty array for List, and JSON null otherwise.
     */
    private fun writeDefaultValue(writer: JsonWriter) {
        val adapterClass = elementAdapter.javaClass
        when {
            adapterClass == Int::class.javaPrimitiveType || adapterClass == Int::class.javaObjectType -> writer.value(
                0L
            )

            adapterClass == Long::class.javaPrimitiveType || adapterClass == Long::class.javaObjectType -> writer.value(
                0L
            )

            adapterClass == Double::class.javaPrimitiveType || adapterClass == Double::class.javaObjectType -> writer.value(
                0.0
            )

            adapterClass == Boolean::class.javaPrimitiveType || adapterClass == Boolean::class.javaObjectType -> writer.value(
                false
            )

            adapterClass == String::class.java -> writer.value("")
            adapterClass == List::class.java -> {
                writer.beginArray()
                writer.endArray()
            }

            else -> writer.nullValue()
        }
    }
}
