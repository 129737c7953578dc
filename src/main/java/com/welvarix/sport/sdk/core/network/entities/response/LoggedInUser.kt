package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

// 登录用户的数据类
data class LoggedInUser(
    var token: String,
    val loginName: String,
    val validateCode: String? = null,
    val loggedEnvironment: AppEnvironment = AppEnvironment.DEVELOPMENT,
    val role: String? = null,
    val deviceInfo: String? = null,
    var securityToken: String? = null
) : Serializable
