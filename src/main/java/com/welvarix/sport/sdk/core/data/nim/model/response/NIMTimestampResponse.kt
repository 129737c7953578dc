/*
 * Carries one nullable timeStamp kept as a String, so nothing here parses it.
 */
package com.welvarix.sport.sdk.core.data.nim.model.response

import java.io.Serializable

data class NIMTimestampResponse(
    val timeStamp: String?,
) : Serializable
