package com.sk.weichat.tracking

import com.mt.tracking.TrackingClient

/**
 * Binds a user id to a single product only when the tracking SDK exposes the two-argument setUserId.
 */
internal object TrackingCompat {

    /**
     * Probed once by reflection, so SDK builds without the two-argument setUserId skip the call
     * instead of failing.
     */
    private val supportsPerProductUserId: Boolean by lazy {
        runCatching {
            TrackingClient::class.java.getMethod(
                "setUserId",
                String::class.java,
                String::class.java
            )
        }.isSuccess
    }

    fun setProductUserId(product: String, userId: String?) {
        if (!supportsPerProductUserId) {
            return
        }
        runCatching {
            TrackingClient.setUserId(product, userId)
        }
    }
}
