/*
 * Gson adapter that converts a streaming protocol string to a LiveStreamingProtocol and back.
 * "M3U8" and "FLV" map to their objects, JSON null maps to an empty Default, and anything else
 * maps to a Default carrying the raw text. write uses the simple class name, which matches the
 * JSON names for both protocols. A Default writes "Default" and drops its text.
 */
package com.welvarix.sport.sdk.core.network.entities.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel

internal class LiveStreamingProtocolTypeAdapter :
    TypeAdapter<LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol>() {
    override fun read(input: JsonReader): LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol {
        if (JsonToken.NULL == input.peek()) {
            input.nextNull()
            return LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.Default() // nullvalue is default value
        }

        val string = input.nextString()
        // Matching is exact and case-sensitive, so "m3u8" becomes Default("m3u8").
        return when (string) {
            "M3U8" -> {
                LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.M3U8
            }
            "FLV" -> {
                LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.FLV
            }
            else -> LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol.Default(string)
        }
    }

    override fun write(
        out: JsonWriter,
        value: LiveStreamingUrlsUiModel.Info.LiveStreamingProtocol?
    ) {
        value?.let {
            out.value(it.javaClass.simpleName)
        } ?: out.nullValue()
    }
}
