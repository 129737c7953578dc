/*
 * Gson adapter that reads a state string into Me: "Live" and "NotStarted" give those objects, null
 * gives an empty Default, and other text gives Default(text). write emits the simple class name,
 * so an unknown value read as Default("X") is written back as "Default".
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.common.Me

internal class MeTypeAdapter : TypeAdapter<Me>() {
    override fun read(input: JsonReader): Me {
        if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            return Me.Default() // nullvalue is default value
        }

        val string = input.nextString()
        return when (string) {
            "Live" -> {
                Me.Live
            }
            "NotStarted" -> {
                Me.NotStarted
            }
            else -> Me.Default(string)
        }
    }

    override fun write(out: JsonWriter, value: Me?) {
        value?.let {
            out.value(it.javaClass.simpleName)
        } ?: out.nullValue()
    }
}
