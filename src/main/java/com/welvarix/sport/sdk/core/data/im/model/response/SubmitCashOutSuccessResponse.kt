/*
 * Required-field response model; wid is a String here, unlike the Long wid in
 * SubmitCashOutResponse.Lbbil.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

data class SubmitCashOutSuccessResponse(
        val bbp: Double,
        val pid: String,
        val wid: String
) : BaseIMResponse(), Serializable
