/*
 * Contract for applying settings to an OkHttpClient.Builder before the client is built.
 */
package com.norvonor.runtime.components.network

import okhttp3.OkHttpClient

/**
 * 配置http 访问客户端
 */
interface HttpConfig {
    fun configHttp(builder: OkHttpClient.Builder)
}
