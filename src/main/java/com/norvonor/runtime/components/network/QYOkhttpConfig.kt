/*
 * Builds the default HttpConfig: configHttp sets fixed timeouts, a hostname verifier that logs
 * before delegating to the platform default, the tracking interceptor and, in debug mode, the
 * content-type and debug interceptors, plus an optional in-memory cookie jar. Application
 * interceptors run in the order added, so tracking sees each request before the debug ones.
 */
package com.norvonor.runtime.components.network

import android.annotation.SuppressLint
import com.norvonor.runtime.components.tracking.AppTrackingReporter
import com.welvarix.sport.sdk.core.App

import com.welvarix.sport.sdk.core.network.utils.maybeNeedSplicingAndCacheXJAuth
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/**
 * The default HttpConfig.
 * @param addCookieJar enable/disable cookie storage functionality.
 */
fun newOkHttpConfig(
    addCookieJar: Boolean, // 是否添加cookie支持
): HttpConfig {
    return object : HttpConfig {

        /**
         * Seconds for connecting; reads and writes get 20 seconds each.
         */
        private val connectTimeout = 10
        private val readWriteTimeout = 20

        private val cookieJarLazy = lazy {
            object : CookieJar {

                /**
                 * Keyed by host only and kept for the life of this config object; every read and
                 * write locks the map.
                 */
                private val cookieStore: HashMap<String, List<Cookie>> =
                    HashMap()

                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    // 仅使用域名来标识站点
                    return synchronized(cookieStore) { cookieStore[url.host] ?: emptyList() }
                }

                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    // 仅使用域名来标识站点
                    synchronized(cookieStore) {
                        // A new cookie replaces a stored one with the same name, domain and path;
                        // e.g. stored a and b plus a response with a new b leaves a and the new b.
                        val kept = cookieStore[url.host].orEmpty().filterNot { old ->
                            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
                        }
                        cookieStore[url.host] = kept + cookies
                    }

                    // Runs after the lock is released, with only the cookies from this response.
                    maybeNeedSplicingAndCacheXJAuth(url, cookies)
                }
            }
        }

        private val cookieJar: CookieJar
            get() = cookieJarLazy.value

        @SuppressLint("BinaryOperationInTimber")
        override fun configHttp(builder: OkHttpClient.Builder) {
            // The jar object is created on the first configHttp call that enables it and then
            // reused.
            if (addCookieJar) {
                builder.cookieJar(cookieJar)
            }
            builder.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(readWriteTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(readWriteTimeout.toLong(), TimeUnit.SECONDS)
                .hostnameVerifier { hostname, session ->
                    Timber.d("hostnameVerifier called with: hostname 、session = [${hostname}、${session.protocol}]")
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                }

            builder.addInterceptor(AppTrackingReporter.interceptor)

            // Debug mode is read on each configHttp call, so clients built in debug mode get the
            // extra interceptors after tracking.
            if (App.get().isDebugMode) {
                builder.addInterceptor(OkHttpInterceptors.contentTypeInterceptor)

                OkHttpInterceptors.addInterceptors(builder, true)
            }
        }
    }
}
