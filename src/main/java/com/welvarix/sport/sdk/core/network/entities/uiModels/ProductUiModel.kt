/*
 * Holds one product's sports session data as a serializable model, with a maintenance status and
 * optional BTI, IM, OB and FB blocks, each carrying its own authorization token. The
 * platformIdentifier property is mutable, and getAuthorizationCode reads the token of whichever
 * platform the caller names.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import java.io.Serializable

/**
 * Every platform block defaults to null, so a model can be built with only platformIdentifier.
 */
data class ProductUiModel(
    val uuid: String? = null,
    val platMaintenanceStatus: PlatMaintenanceStatus? = null,
    val bti: BTI? = null,
    val im: IM? = null,
    val ob: OB? = null,
    val fb: FB? = null,
    override var platformIdentifier: PlatformIdentifier
) : Serializable, BaseUiModel {
    data class PlatMaintenanceStatus(
        val isUnderMaintenance: Boolean,
        val message: String?,
        val platform: String?
    ) : Serializable

    // 1. BTI 体育
    data class BTI(
        val authorization: String? = "",
        val jwtFromService: String? = ""
    ) : Serializable

    // 2. IM 体育
    data class IM(
        val url: String? = "",
        val authorization: String? = "",
        val config: IMConfigResponse? = null,
        val headers: List<IMHeaders>? = null
    ) : Serializable

    // 3. OB 体育
    data class OB(
        val url: String? = "",
        val imgUrl: String? = "",
        val authorization: String? = "",
        val userInfo: OBUserInfo? = null
    ) : Serializable

    //4.FB 体育
    data class FB(
        val authorization: String? = "",
        val url: String? = "",
        val displaySportIds: List<Int>? = null
    ) : Serializable

    /**
     * Uses the argument rather than the platformIdentifier property. A missing block yields null,
     * as IM with im = null does, while any identifier outside the four listed yields an empty
     * string.
     */
    fun getAuthorizationCode(platformIdentifier: PlatformIdentifier): String? {
        return when (platformIdentifier) {
            PlatformIdentifier.IM -> im?.authorization
            PlatformIdentifier.OB -> ob?.authorization
            PlatformIdentifier.FB -> fb?.authorization
            PlatformIdentifier.BTI -> bti?.authorization
            else -> ""
        }
    }

}
