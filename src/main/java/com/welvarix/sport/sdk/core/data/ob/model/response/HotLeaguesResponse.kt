package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 热门赛事响应
 */
data class HotLeaguesResponse(
    val createTime: Any,
    val createUser: String,
    val es: String,
    val id: String,
    val keyWord: String,
    val modifyTime: Any,
    val modifyUser: String,
    val remark: String,
    val th: String,
    val vi: String,
    val zh: String
): Serializable
