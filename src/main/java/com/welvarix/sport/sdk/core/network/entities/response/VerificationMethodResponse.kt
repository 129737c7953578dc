/*
 * Holds the validateSwitch string code; the companion names the codes "1" and "2".
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class VerificationMethodResponse(val validateSwitch: String) : Serializable {
    companion object {
        const val SERVER = "1"
        const val NETEASE_CAPTCHA = "2"
    }
}
