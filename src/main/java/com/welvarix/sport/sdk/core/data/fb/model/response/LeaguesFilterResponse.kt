package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

/**
 * 联赛筛选
 */
data class LeaguesFilterResponse(
    val hot: Boolean,
    val id: Int,
    val lt: Int?,
    val lurl: String,
    val mt: Int,
    val na: String,
    val or: Int,
    val rid: Int,
    val rnm: String,
    val sid: Int,
    val slid: Int?
) : Serializable
