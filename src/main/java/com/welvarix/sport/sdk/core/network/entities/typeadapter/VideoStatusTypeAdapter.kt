/*
 * Gson adapter for EventUiModel.VideoStatus, shaped like the animation status adapter but with
 * NoVideo where that one has NoAnimation. read turns a JSON null into an empty Default, each of
 * the three Configured names into a new instance on every call, and "NoVideo" into its object. Any
 * other string becomes Default(string). write emits the simple class name, so a Default loses its
 * text on the way out.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

internal class VideoStatusTypeAdapter : TypeAdapter<EventUiModel.VideoStatus>() {
    override fun read(input: JsonReader): EventUiModel.VideoStatus {
        if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            return EventUiModel.VideoStatus.Default() // nullvalue is default value
        }

        // A JSON boolean makes nextString throw, while a number is read as its text.
        val string = input.nextString()
        return when (string) {
            "ConfiguredAvailableButNotYetPlayed" -> {
                EventUiModel.VideoStatus.ConfiguredAvailableButNotYetPlayed()
            }
            "ConfiguredAvailablePlaying" -> {
                EventUiModel.VideoStatus.ConfiguredAvailablePlaying()
            }
            "ConfiguredButUnavailable" -> {
                EventUiModel.VideoStatus.ConfiguredButUnavailable()
            }
            "NoVideo" -> {
                EventUiModel.VideoStatus.NoVideo
            }
            else -> EventUiModel.VideoStatus.Default(string)
        }
    }

    override fun write(out: JsonWriter, value: EventUiModel.VideoStatus?) {
        value?.let {
            out.value(it.javaClass.simpleName)
        } ?: out.nullValue()
    }
}
