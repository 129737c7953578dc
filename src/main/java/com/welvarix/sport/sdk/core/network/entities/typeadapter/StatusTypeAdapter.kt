/*
 * Gson adapter for EventUiModel.Status. read consumes a JSON null as an empty Default, maps
 * "NotStarted", "Live", "Ended" and "Paused" to their objects, and keeps any other string in a
 * Default. write outputs the simple class name, so the four named states round-trip unchanged
 * while a Default serializes as "Default".
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class StatusTypeAdapter : TypeAdapter<EventUiModel.Status>() {
    override fun read(input: JsonReader): EventUiModel.Status {
        if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            return EventUiModel.Status.Default() // nullvalue is default value
        }

        val string = input.nextString()
        // Matching is exact and case-sensitive, so "live" falls through to Default("live").
        return when (string) {
            "NotStarted" -> {
                EventUiModel.Status.NotStarted
            }
            "Live" -> {
                EventUiModel.Status.Live
            }
            "Ended" -> {
                EventUiModel.Status.Ended
            }
            "Paused" -> {
                EventUiModel.Status.Paused
            }
            else -> EventUiModel.Status.Default(string)
        }
    }

    override fun write(out: JsonWriter, value: EventUiModel.Status?) {
        value?.let {
            out.value(it.javaClass.simpleName)
        } ?: out.nullValue()
    }
}
