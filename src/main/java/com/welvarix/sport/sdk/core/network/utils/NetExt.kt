package com.welvarix.sport.sdk.core.network.utils

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.Request
import timber.log.Timber

/**
 * True only when cookies are present and the URL contains the sports path with an
 * sni query.
 */
fun isXJAuthApi(url: HttpUrl, cookies: List<Cookie>?): Boolean {
    val urlStr = url.toUrl().toString()
    return !(cookies.isNullOrEmpty() || !urlStr.contains("/zh-cn/sports?sni="))
}

fun maybeNeedSplicingAndCacheXJAuth(url: HttpUrl, cookies: List<Cookie>) {
    if (!isXJAuthApi(url, cookies)) {
        return
    }
    try {
        for (cookie in cookies) {
        }
    } catch (e: Exception) {
        Timber.e("Failed to . ${e.message}")
        e.printStackTrace()
    }
}

/**
 * 添加 x-forwarded-for 请求头，并关闭连接复用
 */
internal fun Request.Builder.addHeaderXForwardedForWhenDebugMode() {
    addHeader("x-forwarded-for", ChinaIPsUtils.ip)
    // Closing the connection stops it being reused by later requests.
    addHeader("Connection", "close")
}
