/*
 * Holds lists of string-keyed maps of stream entries for video and animation, and picks one
 * playable URL per entry. Info.getPushUrl checks noVideo first, then picks by streaming protocol
 * for the OB platform, and returns defaultUrl on any other platform. LiveStreamingProtocol values
 * are Parcelable as well as Serializable, so they can be put in Android bundles.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcelable
import androidx.collection.ArrayMap
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.parcelize.Parcelize
import java.io.Serializable

data class LiveStreamingUrlsUiModel(
    override var platformIdentifier: PlatformIdentifier = PlatformIdentifier.APP,
    val videoList: List<ArrayMap<String, Info>>? = null,
    val animationList: List<ArrayMap<String, Info>>? = null
) : Serializable, BaseUiModel {

    /**
     * @param type 体育类型随参
     * @param defaultUrl 默认拉流url
     * @param refer wurl 内容
     * @param primary 链接方式1
     * @param m3u8 链接方式2
     * @param moreUrls 其他拉流地址URL列表
     * @param playStatus -1: 无赛事
     */
    data class Info(
        val type: String? = "",
        val defaultUrl: String,
        val refer: String? = "",
        val primary: String,
        val m3u8: String? = null,
        val moreUrls: List<String>? = null,
        val playStatus: Int = -1,
        val statusMsg: String? = ""
    ) : Serializable {

        /**
         * A playStatus of -1 marks an entry with no stream, and -1 is also the default, so an Info
         * built without playStatus counts as having no video.
         */
        fun noVideo() =
            playStatus == -1

        fun getPushUrl(
            platformIdentifier: PlatformIdentifier,
            streamingProtocol: LiveStreamingProtocol
        ) = when {
            // This check comes first, so playStatus -1 gives an empty string whatever the platform
            // or protocol.
            noVideo() -> ""
            // For OB, M3U8 uses m3u8 and falls back to primary when m3u8 is null, while FLV,
            // Default and any other subtype get primary; for example, M3U8 with m3u8 = null gives
            // primary.
            platformIdentifier == PlatformIdentifier.OB -> when (streamingProtocol) {
                is LiveStreamingProtocol.M3U8 -> m3u8 ?: primary
                is LiveStreamingProtocol.FLV -> primary
                is LiveStreamingProtocol.Default -> primary
                else -> primary
            }
            else -> defaultUrl
        }

        sealed class LiveStreamingProtocol : Serializable, Parcelable {

            @Parcelize
            class Default(val value: String? = null) :
                LiveStreamingProtocol()

            /**
             * Flash Video
             */
            @Parcelize
            object FLV : LiveStreamingProtocol()

            /**
             * Http Live Streaming
             */
            @Parcelize
            object M3U8 : LiveStreamingProtocol()

        }

    }
}
