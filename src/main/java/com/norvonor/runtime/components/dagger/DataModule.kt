/*
 * Builds the networking and app-wide objects this module hands out: a Gson, one authenticated
 * OkHttpClient, three Retrofit instances that differ in base URL and converter, QYApiService
 * instances created from them, a connectivity checker, the service locator and the QYApp. The
 * Retrofit builders take the client as a dagger Lazy and call get() only when a request is made,
 * so building a Retrofit does not build the client. The converters set the wire format: AES for
 * product, plain Gson, and request-only AES for the friend endpoint.
 */
package com.norvonor.runtime.components.dagger

import android.app.Application
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.app
import com.norvonor.runtime.components.network.OkHttpInterceptors
import com.norvonor.runtime.components.network.QYApiService
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.components.network.newOkHttpConfig
import com.norvonor.runtime.components.router.AppRouter
import com.norvonor.runtime.components.tracking.AppTrackingReporter
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.convert.AESConverterFactory
import com.welvarix.sport.sdk.core.network.convert.AESOnlyRequestConverterFactory
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DataModule {

    /**
     * 延迟获取 OkHttpClient 并创建请求
     */
    private fun newProductCall(client: Lazy<OkHttpClient>, request: Request): Call = client.get().newCall(request)

    /**
     * The three call helpers are identical; each resolves the Lazy client on every call, and
     * dagger's Lazy returns the same instance after the first get().
     */
    private fun newGsonCall(client: Lazy<OkHttpClient>, request: Request): Call = client.get().newCall(request)

    private fun newAesOnlyCall(client: Lazy<OkHttpClient>, request: Request): Call = client.get().newCall(request)

    /**
     * 网络连接管理和检测
     */
    fun createConnectivityChecker(): ConnectivityChecker? {
        // getSystemService can return null, and then no checker is created and the caller gets
        // null.
        val connectivityManager = ContextCompat.getSystemService(app, ConnectivityManager::class.java)
        return connectivityManager?.let {
            ConnectivityChecker(it)
        }
    }

    fun createQYApp(
        router: AppRouter,
        serviceLocator: QYServiceLocator,
    ): QYApp {
        return QYApp.init(router, serviceLocator)
    }

    /**
     * App AES 加密请求 Api 服务
     */
    fun createAppCipherApi(service: Retrofit): QYApiService {
        // The Retrofit passed in decides which encryption applies, not this method; the Gson and
        // moment variants create the same interface type.
        return service.create(QYApiService::class.java)
    }

    /**
     * App GSON 请求 Api 服务
     */
    fun createAppGsonApi(service: Retrofit): QYApiService {
        return service.create(QYApiService::class.java)
    }

    /**
     * 商品 Retrofit（AES 加密转换）
     */
    fun createProductRetrofit(
        client: Lazy<OkHttpClient>,
        gson: Gson,
    ): Retrofit {
        // The AES converter is wrapped by AppTrackingReporter, as is the plain Gson one below. The
        // friend Retrofit adds its converter without that wrapper.
        return Retrofit.Builder()
            .baseUrl(App.getBaseUrl(BaseUrlType.PRODUCT))
            .callFactory { request ->
                DataModule.newProductCall(client, request)
            }
            .addConverterFactory(AppTrackingReporter.wrapConverterFactory(AESConverterFactory.create(gson)))
            .build()
    }

    fun createGson(): Gson {
        // SafeListTypeAdapterFactory is registered on the Gson that the Retrofit builders take as
        // a parameter.
        return GsonBuilder()
            .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
            .create()
    }

    /**
     * App GSON 请求 Retrofit
     */
    fun createGsonRetrofit(
        client: Lazy<OkHttpClient>,
        gson: Gson,
    ): Retrofit {
        // This uses the same base URL type as the product Retrofit; only the converter differs.
        return Retrofit.Builder()
            .baseUrl(App.getBaseUrl(BaseUrlType.PRODUCT))
            .callFactory { request ->
                DataModule.newGsonCall(client, request)
            }
            .addConverterFactory(AppTrackingReporter.wrapConverterFactory(GsonConverterFactory.create(gson)))
            .build()
    }

    /**
     * 动态 AES 加密请求 Api 服务
     */
    fun createMomentCipherApi(service: Retrofit): QYApiService {
        return service.create(QYApiService::class.java)
    }

    /**
     * 好友 Retrofit（仅对请求加密的转换器）
     */
    fun createFriendRetrofit(
        client: Lazy<OkHttpClient>,
        gson: Gson,
    ): Retrofit {
        // Uses a fixed base URL instead of App.getBaseUrl, together with the request-only AES
        // converter.
        return Retrofit.Builder()
            .baseUrl("https://api-friend.backend.example/")
            .callFactory { request ->
                DataModule.newAesOnlyCall(client, request)
            }
            .addConverterFactory(AESOnlyRequestConverterFactory.create(gson))
            .build()
    }

    fun createOkHttpClient(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder()
            .apply {
                // The config from newOkHttpConfig is applied before the auth interceptor is added,
                // so that interceptor runs after any application interceptors the config installs.
                newOkHttpConfig(false).configHttp(this)
            }
            .addInterceptor(OkHttpInterceptors.createClientAuthInterceptor(tokenHolder))
            .build()
    }

    /**
     * The three QYApiService arguments share a type and are told apart only by parameter name, so
     * each must be the one built from the matching Retrofit.
     */
    fun createServiceLocator(
        context: Application,
        appApiCipherConverterService: QYApiService,
        appApiGsonConverterService: QYApiService,
        momentApiCipherConverterService: QYApiService,
        dispatcherProvider: CoroutinesDispatcherProvider,
        localTokenDataSource: LocalAuthorizationCodeDataSource,
    ): QYServiceLocator {
        // The locator never uses an in-memory database here.
        return QYServiceLocator.getOrCreateServiceLocator(
            context = context,
            useInMemoryDb = false,
            appApiCipherConverterService = appApiCipherConverterService,
            appApiGsonConverterService = appApiGsonConverterService,
            momentApiCipherConverterService = momentApiCipherConverterService,
            dispatcherProvider = dispatcherProvider,
            localTokenDataSource = localTokenDataSource,
        )
    }
}
