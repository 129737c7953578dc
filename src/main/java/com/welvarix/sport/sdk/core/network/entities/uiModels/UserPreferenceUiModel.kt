/*
 * Wraps an optional preference response in a Platform and FB layer, tagged with a platform
 * identifier, with every shown class marked Serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse

import java.io.Serializable

data class UserPreferenceUiModel(
    val platform: Platform,
    override var platformIdentifier: PlatformIdentifier,
) : Serializable, BaseUiModel {

    /**
     * fb defaults to null, so a Platform can be built without any FB data.
     */
    data class Platform(
        val fb: FB? = null,
    ) : Serializable {

        data class FB(
            val userPreferenceResponse: UserPreferenceResponse? = null
        ) : Serializable

    }

}
