/*
 * Gson adapter that turns a JSON string into an AnimationStatus and back. read maps the four known
 * names to their types, JSON null to a Default with no argument, and any other string to a Default
 * holding that string. write emits the runtime class's simple name, so known states round-trip to
 * the same string. A Default, however, writes "Default" and loses the text it held.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class AnimationStatusTypeAdapter : TypeAdapter<EventUiModel.AnimationStatus>() {
    override fun read(input: JsonReader): EventUiModel.AnimationStatus {
        if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            return EventUiModel.AnimationStatus.Default() // nullvalue is default value
        }

        // nextString also accepts a JSON number and returns its text, so 5 becomes Default("5"); a
        // boolean makes it throw.
        val string = input.nextString()
        return when (string) {
            "ConfiguredAvailableButNotYetPlayed" -> {
                EventUiModel.AnimationStatus.ConfiguredAvailableButNotYetPlayed()
            }
            "ConfiguredAvailablePlaying" -> {
                EventUiModel.AnimationStatus.ConfiguredAvailablePlaying()
            }
            "ConfiguredButUnavailable" -> {
                EventUiModel.AnimationStatus.ConfiguredButUnavailable()
            }
            "NoAnimation" -> {
                EventUiModel.AnimationStatus.NoAnimation
            }
            else -> EventUiModel.AnimationStatus.Default(string)
        }
    }

    override fun write(out: JsonWriter, value: EventUiModel.AnimationStatus?) {
        value?.let {
            out.value(it.javaClass.simpleName)
        } ?: out.nullValue()
    }
}
