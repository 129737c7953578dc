/*
 * Holds bet and market preferences as a serializable request; polling is transient, so Java
 * serialization skips it.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBPollingRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import java.io.Serializable

/**
 * 用户偏好请求
 *
 * @property userBetPrefer 投注偏好
 * @property userMarketPrefer 用户最爱盘口
 * @property polling 是否为轮询请求，不参与序列化
 */
data class UserPreferenceRequest(
    val userBetPrefer: Int,
    val userMarketPrefer: String,
    @Transient
    override var polling: Boolean = false,
) : Serializable , IUserPreferenceRequest, OBPollingRequest {

    /**
     * Returns a constant, so requests with different preference values share one fingerprint.
     */
    override fun pollingFingerprint(): String {
        return "user.preferences"
    }
}
