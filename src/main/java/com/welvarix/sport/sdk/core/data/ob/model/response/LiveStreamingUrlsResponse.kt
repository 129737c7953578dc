/*
 * Carries streaming links: a nullable animation URL and refer URL, optional lists of styled
 * animation paths and video entries, and a required server time string.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class LiveStreamingUrlsResponse(
    val animation3Url: List<AnimationUrl>? = emptyList(),
    val animationUrl: String?,
    val referUrl: String?,
    val serverTime: String,
    val videoUrlVOList: List<VideoUrl>? = emptyList(),
) : Serializable {

    data class AnimationUrl(
        val path: String,
        val styleName: String
    ) : Serializable

    data class VideoUrl(
        val flvUrl: String,
        val muUrl: String?,
        val sid: String,
        val sms: Int,
        val sts: String,
        val ds: String
    ) : Serializable
}
