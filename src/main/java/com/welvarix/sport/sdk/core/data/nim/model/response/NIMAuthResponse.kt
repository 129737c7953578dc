/*
 * Holds a nullable url and token pair as a Serializable response value.
 */
package com.welvarix.sport.sdk.core.data.nim.model.response

import java.io.Serializable

data class NIMAuthResponse(
    val url: String?,
    val token: String?,
) : Serializable
