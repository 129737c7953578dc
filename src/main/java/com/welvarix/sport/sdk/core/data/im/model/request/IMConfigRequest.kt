/*
 * Serializable token request body, whose BrandId defaults to "1" when omitted.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import java.io.Serializable

data class IMConfigRequest(
    val Token: String?,
    val BrandId: String = "1"
) : Serializable
