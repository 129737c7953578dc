/*
 * Serializable metadata attached to a request: a platform string, a token type, an optional name
 * and polling details. error and info are var, so the same tag can be updated after it is created.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import java.io.Serializable

data class RequestTag(
    val platform: String,
    val tokenType: TokenType = TokenType.DEFAULT,
    val name: String? = null,
    var error: String? = null,
    var info: String? = null,
    val isPolling: Boolean = false, // 轮询标志
    val pollingFingerprint: String? = null // 轮询指纹
) : Serializable {

    /**
     * The match is exact and case-sensitive, so "FB" gives FB but "fb" or an empty string gives
     * NONE.
     */
    val platformIdentifier: PlatformIdentifier
        get() = when (platform) {
            "APP" -> PlatformIdentifier.APP
            "FB" -> PlatformIdentifier.FB
            "BTI" -> PlatformIdentifier.BTI
            "OB" -> PlatformIdentifier.OB
            "IM" -> PlatformIdentifier.IM
            else -> PlatformIdentifier.NONE
        }
}
