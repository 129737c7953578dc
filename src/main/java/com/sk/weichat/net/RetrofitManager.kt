/*
 * Builds three Retrofit instances, each on its own OkHttpClient, and exposes lazily created
 * services for the main API, the upload host and a second API service that also converts
 * plain-text bodies. Base URLs come from ApiUtils when each Retrofit is built. The two update
 * methods save a new URL and pass it to the BaseUrlInterceptor held here for the main or upload
 * clients. TokenRefreshPauseInterceptor comes first in every client.
 */
package com.sk.weichat.net

import com.sk.weichat.net.interceptor.BaseUrlInterceptor
import com.sk.weichat.net.interceptor.CommonParamsInterceptor
import com.sk.weichat.net.interceptor.ServerTimeSyncInterceptor
import com.sk.weichat.net.interceptor.TokenRefreshPauseInterceptor
import com.sk.weichat.net.interceptor.TrackingNetworkInterceptor
import com.sk.weichat.net.repository.UploadRepository
import com.sk.weichat.util.AppUtils

import io.galnevia.okhttpprofiler.OkHttpProfilerInterceptor

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

object RetrofitManager {

    private const val TAG = "RetrofitManager"

    /**
     * One instance is added to every client apiRetrofit builds, including those behind
     * obtainService, so a single setBaseUrl call reaches them all.
     */
    private val apiBaseUrlInterceptor = BaseUrlInterceptor()

    private val uploadBaseUrlInterceptor = BaseUrlInterceptor()

    @JvmStatic
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        apiRetrofit().create(ApiService::class.java)
    }

    @JvmStatic
    val uploadService: UploadRepository.UploadService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        uploadRetrofit().create(UploadRepository.UploadService::class.java)
    }

    @JvmStatic
    val stringService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        stringRetrofit().create(ApiService::class.java)
    }

    private fun apiRetrofit(): Retrofit {
        return Retrofit.Builder().apply {
            baseUrl(ApiUtils.getApi())
            // Each apiRetrofit call builds a new OkHttpClient, so clients made here share no
            // connection pool or dispatcher.
            client(okHttpClient())
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
        }.build()
    }

    private fun okHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        return OkHttpClient.Builder().apply {
            // 添加，token刷新过程中挂起，刷新完成后恢复
            addInterceptor(TokenRefreshPauseInterceptor())
            //添加，切换BASE_URL
            addInterceptor(apiBaseUrlInterceptor)
            //添加公参拦截器
            addInterceptor(CommonParamsInterceptor())
            //添加统计拦截器
            addInterceptor(TrackingNetworkInterceptor())
            //添加log拦截器
            addInterceptor(httpLoggingInterceptor)
            //添加服务器时间同步拦截器
            addNetworkInterceptor(ServerTimeSyncInterceptor())
            // Debug builds only; added last, so it sees requests after the other application
            // interceptors have changed them.
            if (AppUtils.isDebugMode) {
                addInterceptor(OkHttpProfilerInterceptor())
            }
            //超时时间
            connectTimeout(8, TimeUnit.SECONDS) //连接超时为8秒
            readTimeout(8, TimeUnit.SECONDS) //读取超时8秒
            writeTimeout(8, TimeUnit.SECONDS) //写入超时8秒
        }.build()
    }

    private fun stringRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        // Unlike okHttpClient(), there are no base-URL, common-params or server-time interceptors,
        // and the timeouts are 5 seconds instead of 8.
        val okHttpClient = OkHttpClient.Builder().apply {
            // 添加，token刷新过程中挂起，刷新完成后恢复
            addInterceptor(TokenRefreshPauseInterceptor())
            //添加统计拦截器
            addInterceptor(TrackingNetworkInterceptor())
            //添加log拦截器
            addInterceptor(httpLoggingInterceptor)
            if (AppUtils.isDebugMode) {
                addInterceptor(OkHttpProfilerInterceptor())
            }
            //超时时间
            connectTimeout(5, TimeUnit.SECONDS) //连接超时为5秒
            readTimeout(5, TimeUnit.SECONDS) //读取超时5秒
            writeTimeout(5, TimeUnit.SECONDS) //写入超时5秒
        }.build()
        return Retrofit.Builder().apply {
            baseUrl(ApiUtils.getApi())
            client(okHttpClient)
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            // Retrofit tries converters in order, so String and primitive bodies are handled as
            // raw text here before Gson gets the rest.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
        }.build()
    }

    private fun uploadRetrofit(): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        // Same as the API client minus common params and server time sync, with its own base-URL
        // interceptor.
        val okHttpClient = OkHttpClient.Builder().apply {
            // 添加，token刷新过程中挂起，刷新完成后恢复
            addInterceptor(TokenRefreshPauseInterceptor())
            //添加，切换BASE_URL
            addInterceptor(uploadBaseUrlInterceptor)
            //添加统计拦截器
            addInterceptor(TrackingNetworkInterceptor())
            //添加log拦截器
            addInterceptor(httpLoggingInterceptor)
            if (AppUtils.isDebugMode) {
                addInterceptor(OkHttpProfilerInterceptor())
            }
            //超时时间
            connectTimeout(8, TimeUnit.SECONDS) //连接超时为8秒
            readTimeout(8, TimeUnit.SECONDS) //读取超时8秒
            writeTimeout(8, TimeUnit.SECONDS) //写入超时8秒
        }.build()
        return Retrofit.Builder().apply {
            baseUrl(ApiUtils.getUploadApi())
            client(okHttpClient)
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
        }.build()
    }

    @JvmStatic
    fun <T> obtainService(clazz: Class<T>): T {
        // Builds a fresh Retrofit and OkHttpClient on every call; callers should keep the returned
        // service rather than call this per request.
        return apiRetrofit().create(clazz)
    }

    @JvmStatic
    fun updateApiBaseUrl(newBaseUrl: String) {
        Timber.tag(TAG).d("updateApiBaseUrl: %s", newBaseUrl)
        // Saved through ApiUtils first, then applied to the interceptor in the main API clients.
        ApiUtils.saveApi(newBaseUrl)
        apiBaseUrlInterceptor.setBaseUrl(newBaseUrl)
    }

    @JvmStatic
    fun updateUploadBaseUrl(newBaseUrl: String) {
        Timber.tag(TAG).d("updateUploadBaseUrl: %s", newBaseUrl)
        ApiUtils.saveUploadApi(newBaseUrl)
        uploadBaseUrlInterceptor.setBaseUrl(newBaseUrl)
    }
}
