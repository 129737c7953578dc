/*
 * Builds the Retrofit instance behind AppExtraApiService against the product base URL taken from
 * App. One OkHttpClient is created lazily and shared. The Retrofit is cached together with the URL
 * it was built for, and getRetrofit rebuilds it whenever the configured URL differs. Responses are
 * parsed by a Gson that has the lenient Int and String adapter factories registered.
 */
package com.norvonor.runtime.network

import com.norvonor.runtime.components.network.OkHttpInterceptors
import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络服务
 * 对接live模块的接口
 */
object NetworkLiveService {

    /**
     * The client is built on first use, so the timeout and interceptors chosen from App's debug
     * mode at that moment stay in place for the rest of the process.
     */
    private val clientLazy = lazy { createOkHttpClient() }

    @Volatile
    var cachedBaseUrl: String? = null

    @Volatile
    private var retrofit: Retrofit? = null

    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
        OkHttpInterceptors.addInterceptors(builder, App.get().isDebugMode)
        return builder.build()
    }

    fun getOkHttpClient(): OkHttpClient {
        return clientLazy.value
    }

    /**
     * 创建 AppExtraApiService
     */
    fun createAppExtraApi(): AppExtraApiService {
        return getRetrofit().create(AppExtraApiService::class.java)
    }

    private fun getProductBaseUrl(): String {
        var baseUrl = App.getBaseUrl(BaseUrlType.PRODUCT)

        // 确保base url 以 "/"结尾
        baseUrl = if (baseUrl.endsWith("/")) {
            baseUrl
        } else {
            "$baseUrl/"
        }

        return baseUrl
    }

    /**
     * Synchronized so that comparing the URL, building a new Retrofit and storing it in both
     * fields happen as one step across threads.
     */
    @Synchronized
    private fun getRetrofit(): Retrofit {
        val newProductBaseUrl = getProductBaseUrl()
        val oldBaseUrl = cachedBaseUrl
        val oldRetrofit = retrofit

        // Reuse the cached instance only while the URL is unchanged; any change rebuilds it with a
        // fresh Gson.
        if (oldBaseUrl == newProductBaseUrl && oldRetrofit != null) {
            return oldRetrofit
        }

        cachedBaseUrl = newProductBaseUrl

        val gson = GsonBuilder()
            .registerTypeAdapterFactory(LenientIntTypeAdapterFactory)
            .registerTypeAdapterFactory(LenientStringTypeAdapterFactory)
            .create()
        val newRetrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(newProductBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofit = newRetrofit
        return newRetrofit
    }
}
