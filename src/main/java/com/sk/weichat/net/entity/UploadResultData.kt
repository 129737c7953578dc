/*
 * Holds upload results grouped by media kind and picks a single playback URL from them.
 */
package com.sk.weichat.net.entity

import java.io.Serializable

data class UploadResultData(
    var audios: List<Source>? = null,
    var images: List<Source>? = null,
    var others: List<Source>? = null,
    var videos: List<Source>? = null,
    var files: List<Source>? = null
) : Serializable {

    /**
     * The first audio entry wins over the first video entry; if that audio's originalUrl is null
     * the result is an empty string, not the video URL.
     */
    fun getAudioVideoUrl(): String {
        audios?.let {
            if (it.isNotEmpty()) return it[0].originalUrl ?: ""
        }
        videos?.let {
            if (it.isNotEmpty()) return it[0].originalUrl ?: ""
        }
        return ""
    }
}
