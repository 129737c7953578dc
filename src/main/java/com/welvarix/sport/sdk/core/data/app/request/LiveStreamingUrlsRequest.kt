/*
 * Wraps an app base URL as a Serializable ILiveStreamingUrlsRequest.
 */
package com.welvarix.sport.sdk.core.data.app.request

import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest

import java.io.Serializable

data class LiveStreamingUrlsRequest(val appBaseUrl: String) : Serializable, ILiveStreamingUrlsRequest {
}
