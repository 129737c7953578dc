/*
 * Builds an HttpConfig for the production base URL. Its configHttp sets 20-second connect, read
 * and write timeouts, adds whichever interceptors and event listener factory the app provides,
 * adds a JSON Content-Type header to each request and appends a logging interceptor whose logging
 * is off. With keepCookie set, it also installs an in-memory cookie jar keyed by URL host, which
 * merges the cookies from each response and passes them on to maybeNeedSplicingAndCacheXJAuth.
 */
@file:JvmName("OkHttpConfig")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network

import android.annotation.SuppressLint

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.network.utils.maybeNeedSplicingAndCacheXJAuth
import com.welvarix.sport.sdk.core.utils.LoggerUtil

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

fun newOkHttpConfig(keepCookie: Boolean = false): HttpConfig {
    return object : HttpConfig {

        //连接超时和读写超时设置
        private val CONNECTION_TIME_OUT = 20       // 默认连接超时(s)(连接服务器"握手"超时)
        private val IO_TIME_OUT = 20               // IO读取超时(s)

        /**
         * The jar is built lazily, on first use by configHttp, and one config object keeps one
         * store for every client it configures.
         */
        val cookieJar by lazy {
            object : CookieJar {
                // 存储Cookie 的Map，以 URL 的 host 为key
                private val cookieStore = ConcurrentHashMap<String, List<Cookie>>()

                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    // Cookies are matched by exact host, so cookies saved for one host are not
                    // sent to its subdomains.
                    val cookies = synchronized(cookieStore) { cookieStore[url.host] }
                    return cookies ?: emptyList()
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    // Each response replaces the kept cookies of the same name, domain and path
                    // and keeps the others for that key.
                    synchronized(cookieStore) {
                        // Example: the store holds sid=1 and lang=en, and a response sets sid=2;
                        // sid=1 is dropped and the store becomes lang=en, sid=2.
                        val kept = cookieStore[url.host].orEmpty().filterNot { old ->
                            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
                        }
                        cookieStore[url.host] = kept + cookies
                    }
                    // Called outside the lock, with only this response's cookies.
                    maybeNeedSplicingAndCacheXJAuth(url, cookies)
                }
            }
        }

        override fun baseUrl() = App.getBaseUrl(BaseUrlType.PRODUCT)

        @SuppressLint("BinaryOperationInTimber")
        override fun configHttp(builder: OkHttpClient.Builder) {
            if (keepCookie) {
                builder.cookieJar(cookieJar)
            }
            // The setters return the same builder, so okBuilder and builder are one object and
            // every interceptor joins one chain.
            val okBuilder = builder
                .connectTimeout(
                    CONNECTION_TIME_OUT.toLong(),
                    TimeUnit.SECONDS
                ) // 连接超时
                .readTimeout(
                    IO_TIME_OUT.toLong(),
                    TimeUnit.SECONDS
                ) //读取超时
                .writeTimeout(
                    IO_TIME_OUT.toLong(),
                    TimeUnit.SECONDS
                ) // 写入超时

            // Application interceptors run in the order they are added: the app's one first, then
            // the header one, then logging.
            App.okHttpInterceptor?.let {
                builder.addInterceptor(it)
            }
            App.okHttpNetworkEventListenerFactory?.let {
                builder.eventListenerFactory(it)
            }
            App.okHttpNetworkInterceptor?.let {
                builder.addNetworkInterceptor(it)
            }
            okBuilder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                    .newBuilder()
                // addHeader appends, so a request that already has a Content-Type is sent with
                // both values.
                chain.proceed(
                    request.addHeader("Content-Type", "application/json; charset=utf-8")
                        .build()
                )
            })
            val logInterceptor = HttpLoggingInterceptor(LoggerUtil)
            // At NONE nothing reaches LoggerUtil; raise the level to log traffic.
            logInterceptor.level = HttpLoggingInterceptor.Level.NONE
            builder.addInterceptor(logInterceptor)


        }

        override fun configRetrofit(okHttpClient: OkHttpClient, builder: Retrofit.Builder): Boolean {
            // Leaves the Retrofit builder untouched.
            return false
        }

        override fun environment(): String {
            return if (App.get().isDebugMode) "DEBUG" else "RELEASE"
        }

    }
}
