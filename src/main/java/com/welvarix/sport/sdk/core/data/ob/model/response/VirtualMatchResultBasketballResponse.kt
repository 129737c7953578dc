package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 虚拟体育篮球赛果返回数据
 */
data class VirtualMatchResultBasketballResponse(
    val S1: String,
    val S2: String? = "",
    val S3: String? = "",
    val S4: String? = "",
    val S5: String? = ""
) : Serializable
