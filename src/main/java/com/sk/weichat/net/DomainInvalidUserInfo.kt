package com.sk.weichat.net

import com.blankj.utilcode.util.GsonUtils
import timber.log.Timber

data class DomainInvalidUserInfo(
    val userId: String?, // 用户ID
    val userName: String?, // 用户名
    val networkType: String?, // WIFI / 5G / LTE 等
    val ip: String? // IP 地址
) {
    /** 转 JSON 字符串（便于日志/上报） */
    fun toJsonString(): String {
        // Every call logs the whole JSON under the ApiChecker tag, including user ID and IP.
        val json = GsonUtils.toJson(this)
        Timber.tag("ApiChecker").d("netInfo: $json")
        return json
    }
}
