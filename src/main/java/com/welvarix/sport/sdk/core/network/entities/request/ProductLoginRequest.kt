package com.welvarix.sport.sdk.core.network.entities.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 直营登录
 */
data class ProductLoginRequest(
    @SerializedName("loginname")
    val loginName: String, /*用户名*/
    val password: String, /*登录密码*/
    val sms: String?, /* 短信校验码*/
    val loginType: Int, /*登录类型*/
    val validateCode: String? /*验证码*/
) : Serializable
