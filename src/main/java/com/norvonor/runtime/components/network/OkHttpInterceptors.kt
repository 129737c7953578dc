/*
 * Holds lazily created, process-wide debug interceptors and hands them out either separately
 * through addInterceptors or combined through createDebugInterceptor. Both routes share the same
 * ApiInspector and profiler instances, and add nothing or return null when isDebug is false.
 */
package com.norvonor.runtime.components.network

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp 拦截器工厂类
 *
 * 用于创建和管理各种 OkHttp 拦截器，当前使用
 * NewOkHttpProfilerInterceptor。
 *
 */
object OkHttpInterceptors {

    /**
     * Profiler 拦截器实例（延迟创建）
     *
     * Profiler 拦截器用于性能监视和调试，启用后会记录请求/响应数据。
     */
    private val profilerLazy = lazy {
        NewOkHttpProfilerInterceptor()
    }

    /**
     * Content-Type 拦截器，为请求添加 application/json 的 Content-Type 请求头。
     */
    val contentTypeInterceptor: Interceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        // addHeader appends, so a request that already has a Content-Type keeps it and gains a
        // second value.
        val newRequest = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .build()
        chain.proceed(newRequest)
    }

    /**
     * 向 OkHttpClient.Builder 添加调试拦截器
     *
     * 通常在调试模式下使用，仅添加 ApiInspector + NewOkHttpProfilerInterceptor。
     *
     * @param builder OkHttpClient.Builder
     * @param isDebug 是否为调试模式
     */
    @JvmStatic
    fun addInterceptors(builder: OkHttpClient.Builder, isDebug: Boolean) {
        if (!isDebug) return

        // ApiInspector 拦截器
        builder.addInterceptor(ApiInspectorSupport.interceptor)

        // Profiler 拦截器
        builder.addInterceptor(profilerInterceptor)
    }

    /**
     * 创建 Header 鉴权拦截器
     *
     * @param tokenHolder Token 提供者
     * @param clientId 客户端ID
     * @return ClientAuthInterceptor 实例
     */
    fun createClientAuthInterceptor(
        tokenHolder: LocalAuthorizationCodeDataSource,
        clientId: String = ""
    ): Interceptor = ClientAuthInterceptor(tokenHolder, clientId)

    /**
     * 创建调试用拦截器
     *
     * 调试模式下返回 ApiInspector 与 NewOkHttpProfilerInterceptor 的组合拦截器，否则返回 null。
     */
    @JvmStatic
    fun createDebugInterceptor(isDebug: Boolean): Interceptor? {
        if (!isDebug) return null
        return chainedInterceptor
    }

    private val profilerInterceptor: Interceptor
        get() = profilerLazy.value

    /**
     * Built once on first use, so every caller of createDebugInterceptor gets the same instance.
     */
    private val chainedLazy = lazy {
        ChainedInterceptor(
            ApiInspectorSupport.interceptor,
            profilerInterceptor
        )
    }

    private val chainedInterceptor: Interceptor
        get() = chainedLazy.value

    /**
     * 拦截器链包装器
     *
     * 将两个拦截器组合为一个，按顺序执行。
     *
     */
    private class ChainedInterceptor(
        private val first: Interceptor,
        private val second: Interceptor
    ) : Interceptor {
        /**
         * Order: first sees the request; its proceed call runs second with whatever request first
         * passed on; second's proceed continues the real chain. All other chain methods delegate
         * to the original chain.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val newChain = object : Interceptor.Chain by chain {
                override fun proceed(request: Request): Response {
                    return second.intercept(object : Interceptor.Chain by chain {
                        // Makes second see the request as first rewrote it, not the chain's
                        // original request.
                        override fun request(): Request = request
                        override fun proceed(request: Request): Response = chain.proceed(request)
                    })
                }
            }
            return first.intercept(newChain)
        }
    }
}
