/*
 * Rewrites the scheme, host and port of each outgoing request to those of a base URL set at
 * runtime, and keeps the path, query and body. Until setBaseUrl is called, requests pass through
 * untouched.
 */
package com.sk.weichat.net.interceptor

import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {
    /**
     * 基础URL
     */
    @Volatile
    private var baseUrl: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Read once into a local so a concurrent setBaseUrl cannot change the value between the
        // null check and its use.
        val interceptorUrl = baseUrl
        if (interceptorUrl != null) {
            // 获取原有request的url
            val originRequestUrl = request.url

            // 创建新的url
            val newBaseUrl = URL(interceptorUrl)

            val newPort = if (newBaseUrl.port == -1) {
                if (newBaseUrl.protocol == "https") {
                    443
                } else {
                    80
                }
            } else {
                newBaseUrl.port
            }
            val newUrl = originRequestUrl
                .newBuilder()
                .scheme(newBaseUrl.protocol)
                .host(newBaseUrl.host)
                .port(newPort)
                .build()

            // 修改request
            request = request
                .newBuilder()
                .url(newUrl)
                .build()
        }
        return chain.proceed(request)
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }
}
