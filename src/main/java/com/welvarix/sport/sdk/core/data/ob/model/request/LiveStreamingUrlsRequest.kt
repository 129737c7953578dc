/*
 * Carries the parameters of a live streaming URL lookup as a serializable value that callers build
 * through the companion factory.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import java.io.Serializable

data class LiveStreamingUrlsRequest(
    val device: String = "H5",
    val mid: String,
    val type: String,
) : Serializable, ILiveStreamingUrlsRequest {
    /**
     * The factory maps eventId onto mid and keeps the "H5" device, so Java callers may omit type
     * and get "Video".
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun createLiveStreamingUrlsRequest(
            eventId: String,
            type: String = "Video",
        ) = LiveStreamingUrlsRequest(mid = eventId, type = type)
    }
}
