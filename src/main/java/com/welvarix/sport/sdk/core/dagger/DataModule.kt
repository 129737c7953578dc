/*
 * Builds the SDK's Dagger network graph: OkHttpClients that differ in which auth or decoding
 * interceptors they add, Retrofit instances tied to a base URL and converter, service proxies
 * created from those Retrofits, and the JSON serializers they use. Data flows from a qualified
 * OkHttpClient into a @Named Retrofit, then into a @Named service interface, and finally into
 * ServiceLocator, which provideApp hands to App.provide with the Gson and Moshi instances.
 * Qualifier annotations select the client and the string constants in DataModuleKt select
 * Retrofits and services, so a binding matches only when both sides use the same key. No provider
 * here is scoped, so Dagger calls it again for each injection point.
 */
package com.welvarix.sport.sdk.core.dagger

import android.app.Application
import android.content.SharedPreferences

import com.component.sandwich.retrofit.adapters.ApiResponseCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.fb.FBApiService
import com.welvarix.sport.sdk.core.data.im.IMApiService
import com.welvarix.sport.sdk.core.data.nim.NIMApiService
import com.welvarix.sport.sdk.core.data.ob.OBApiService
import com.welvarix.sport.sdk.core.network.newOkHttpConfig
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForAppOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForBTIOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForFBOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForIMOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.AuthInterceptorForOBOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.KeepCookieInterceptorOkHttpClient
import com.welvarix.sport.sdk.core.network.annotations.WithoutTokenInterceptorOkHttpClient
import com.welvarix.sport.sdk.core.network.convert.AESConverterFactory
import com.welvarix.sport.sdk.core.network.convert.Base64ConverterFactory
import com.welvarix.sport.sdk.core.network.convert.adapter.DefaultIfMissingAdapterFactory
import com.welvarix.sport.sdk.core.network.convert.adapter.SafeListTypeAdapterFactory
import com.welvarix.sport.sdk.core.network.interceptor.BTITokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.ClientAuthInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.FBTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.OBBase64DecryptInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.OBTokenInterceptor
import com.welvarix.sport.sdk.core.network.interceptor.SSLErrorLoggingInterceptor
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Kotlin object module, so Dagger calls its providers without creating a module instance; the
 * providers keep no state and build everything from their parameters.
 */
@Module
internal object DataModule {

    /**
     * Client for the main app API: shared HTTP setup, then ClientAuthInterceptor reading
     * credentials from tokenHolder. Because the method is unscoped, each injection builds a
     * separate client with its own connection pool.
     */
    @AuthInterceptorForAppOkHttpClient
    @Provides
    fun provideOkHttpClientWithInterceptor(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // configHttp changes this builder in place, so it has to run before build(); every
            // client in this module passes false except the keep-cookie one.
            newOkHttpConfig(false).configHttp(this)
            // Added after configHttp, so OkHttp runs it after any application interceptors that
            // configHttp registered, and it receives the response before they do.
            addInterceptor(ClientAuthInterceptor(tokenHolder, ""))
        }.build()
    }

    /**
     * The only client built with newOkHttpConfig(true), and it adds no interceptor of its own.
     */
    @KeepCookieInterceptorOkHttpClient
    @Provides
    fun provideOkHttpClientKeepCookieInterceptor(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(true).configHttp(this)
        }.build()
    }

    /**
     * Same setup as the app client but with no auth interceptor; the NIM Retrofit uses it, so NIM
     * requests get no token from an interceptor in this module.
     */
    @WithoutTokenInterceptorOkHttpClient
    @Provides
    fun provideOkHttpClientWithoutInterceptor(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(false).configHttp(this)
        }.build()
    }

    /**
     * BTI, IM and FB clients follow the app-client pattern, each adding its own token interceptor
     * that reads the same tokenHolder.
     */
    @AuthInterceptorForBTIOkHttpClient
    @Provides
    fun provideBTIOkHttpClientWithInterceptor(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(false).configHttp(this)
            addInterceptor(BTITokenInterceptor(tokenHolder))
        }.build()
    }

    @AuthInterceptorForIMOkHttpClient
    @Provides
    fun provideIMOkHttpClientWithInterceptor(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(false).configHttp(this)
            addInterceptor(IMTokenInterceptor(tokenHolder))
        }.build()
    }

    @AuthInterceptorForFBOkHttpClient
    @Provides
    fun provideFBOkHttpClientWithInterceptor(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(false).configHttp(this)
            addInterceptor(FBTokenInterceptor(tokenHolder))
        }.build()
    }

    /**
     * OB client, shared by both OB Retrofits, so Gson and Base64 OB responses pass through the
     * same interceptor chain.
     */
    @AuthInterceptorForOBOkHttpClient
    @Provides
    fun provideOBOkHttpClientWithInterceptor(tokenHolder: LocalAuthorizationCodeDataSource): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            newOkHttpConfig(false).configHttp(this)
            // Order matters: OkHttp runs application interceptors in the order they are added on
            // the way out and in reverse on the way back, so OBTokenInterceptor changes the
            // request last and sees the raw response first, then OBBase64DecryptInterceptor, then
            // SSLErrorLoggingInterceptor.
            addInterceptor(SSLErrorLoggingInterceptor())
            addInterceptor(OBBase64DecryptInterceptor())
            addInterceptor(OBTokenInterceptor(tokenHolder))
        }.build()
    }

    /**
     * Main app Retrofit with Gson bodies; the Lazy resolves once, so every call from this Retrofit
     * shares one client.
     */
    @Provides
    @Named(GsonConverterForAppRetrofit)
    fun provideGsonConverterService(@AuthInterceptorForAppOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        // Base URL is fixed when the Retrofit is built to the PRODUCT default, and relative paths
        // in the service interface resolve against it.
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.PRODUCT.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get()由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * Same client, base URL and call adapter as the Gson app Retrofit; only the converter differs,
     * with AESConverterFactory wrapping the injected Gson.
     */
    @Provides
    @Named(AESConverterForAppRetrofit)
    fun provideAESConverterService(@AuthInterceptorForAppOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.PRODUCT.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }
            .addConverterFactory(AESConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * Needs both the plain Gson and the pretty-printing one, told apart only by the
     * PrettyPrintingGson name.
     */
    @Provides
    fun provideApp(
        serviceLocator: ServiceLocator,
        gson: Gson,
        @Named("PrettyPrintingGson")
        prettyPrintingGson: Gson,
        moshi: Moshi,
    ): App {
        return App.provide(serviceLocator, gson, prettyPrintingGson, moshi)
    }


    /**
     * IM, BTI and FB Retrofits add no ApiResponseCallAdapterFactory, so their interface methods
     * can only use Retrofit's built-in return types such as Call or suspend functions.
     */
    @Provides
    @Named(GsonConverterForIMRetrofit)
    fun provideIMGsonConverterService(@AuthInterceptorForIMOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.IM.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get()由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Named(GsonConverterForBTIRetrofit)
    fun provideBTIGsonConverterService(@AuthInterceptorForBTIOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.BTI.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get() 由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Named(GsonConverterForFBRetrofit)
    fun provideFBGsonConverterService(@AuthInterceptorForFBOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.FB.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get() 由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * NIM builds its own Gson and uses the client without a token interceptor.
     */
    @Provides
    @Named(GsonConverterForNIMRetrofit)
    fun provideNIMGsonConverterService(@WithoutTokenInterceptorOkHttpClient client: Lazy<OkHttpClient>): Retrofit {
        // Unlike provideGson this also serializes nulls, and because it is built here, changes to
        // the shared Gson do not reach NIM.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
            .create()

        // Hard-coded literal instead of a BaseUrlType default, so switching BaseUrlType leaves NIM
        // unchanged.
        return Retrofit.Builder()
            .baseUrl("https://api.sport-test.example/")
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get() 由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * OB Gson variant; it keeps ApiResponseCallAdapterFactory, so OBApiService methods can use its
     * response wrapper.
     */
    @Provides
    @Named(GsonConverterForOBRetrofit)
    fun provideOBGsonConverterService(@AuthInterceptorForOBOkHttpClient client: Lazy<OkHttpClient>, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.OB.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get() 由retrofit初始化
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * Has no Gson: Base64ConverterFactory alone turns bodies into values, after
     * OBBase64DecryptInterceptor on the shared OB client has already seen the response.
     */
    @Provides
    @Named(Base64ConverterForOBRetrofit)
    fun provideOBBase64ConverterService(@AuthInterceptorForOBOkHttpClient client: Lazy<OkHttpClient>): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrlType.OB.getDefaultUrl())
            .callFactory { request -> client.get().newCall(request) }// 采用懒加载.get() 由retrofit初始化
            .addConverterFactory(Base64ConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }

    /**
     * The provider is unscoped; whether callers share one instance depends on getInstance.
     */
    @Provides
    fun provideAuthTokenLocalDataSource(sharedPreferences: SharedPreferences): LocalAuthorizationCodeDataSource {
        return LocalAuthorizationCodeDataSource.getInstance(sharedPreferences)
    }

    /**
     * Collects every service proxy and the token source into one locator, with arguments passed by
     * name so the parameter order need not match.
     */
    @Provides
    fun provideServiceLocator(
        context: Application,
        @Named(AppApiAESConverter) appAESConverterService: AppApiService,
        @Named(AppApiGsonConverter) appGsonConverterService: AppApiService,
        @Named(IMApiGsonConverter) imGsonConverterService: IMApiService,
        @Named(BTIApiGsonConverter) btiGsonConverterService: BTIApiService,
        @Named(FBApiGsonConverter) fbGsonConverterService: FBApiService,
        @Named(NIMApiGsonConverter) nimGsonConverterService: NIMApiService,
        @Named(OBApiGsonConverter) obGsonConverterService: OBApiService,
        @Named(OBApiBase64Converter) obBase64ConverterService: OBApiService,
        dispatcherProvider: CoroutinesDispatcherProvider,
        tokenLocalDataSource: LocalAuthorizationCodeDataSource,
    ): ServiceLocator {
        // useInMemoryDb is always false here, whatever the build type.
        return ServiceLocator.getInstance(
            context = context,
            useInMemoryDb = false,
            appAESConverter = appAESConverterService,
            appGsonConverter = appGsonConverterService,
            imGsonConverter = imGsonConverterService,
            fbGsonConverter = fbGsonConverterService,
            nimGsonConverter = nimGsonConverterService,
            obGsonConverter = obGsonConverterService,
            obBase64Converter = obBase64ConverterService,
            btiGsonConverter = btiGsonConverterService,
            dispatcherProvider = dispatcherProvider,
            tokenLocalDataSource = tokenLocalDataSource
        )
    }

    /**
     * Each proxy is created from its own named Retrofit, so it inherits that Retrofit's base URL,
     * client and converter.
     */
    @Provides
    @Named(IMApiGsonConverter)
    fun provideIMApiGsonConverter(@Named(GsonConverterForIMRetrofit) service: Retrofit): IMApiService = service.create(IMApiService::class.java)

    @Provides
    @Named(BTIApiGsonConverter)
    fun provideBTIApiGsonConverter(@Named(GsonConverterForBTIRetrofit) service: Retrofit): BTIApiService = service.create(BTIApiService::class.java)

    @Provides
    @Named(FBApiGsonConverter)
    fun provideFBApiGsonConverter(@Named(GsonConverterForFBRetrofit) service: Retrofit): FBApiService = service.create(FBApiService::class.java)

    @Provides
    @Named(NIMApiGsonConverter)
    fun provideNIMApiGsonConverter(@Named(GsonConverterForNIMRetrofit) service: Retrofit): NIMApiService = service.create(NIMApiService::class.java)

    @Provides
    @Named(OBApiGsonConverter)
    fun provideOBApiGsonConverter(@Named(GsonConverterForOBRetrofit) service: Retrofit): OBApiService = service.create(OBApiService::class.java)

    /**
     * Two OBApiService bindings share one interface and differ only by qualifier; a consumer gets
     * Gson or Base64 decoding according to the name it asks for.
     */
    @Provides
    @Named(OBApiBase64Converter)
    fun provideOBApiBase64Converter(@Named(Base64ConverterForOBRetrofit) service: Retrofit): OBApiService = service.create(OBApiService::class.java)

    /**
     * Default Gson: SafeListTypeAdapterFactory plus Gson defaults, so null fields are left out
     * when serializing.
     */
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
            .create()
    }

    /**
     * Lenient strictness lets Gson read JSON that strict mode rejects, such as unquoted names, and
     * null fields are written out in indented form.
     */
    @Provides
    @Named("PrettyPrintingGson")
    fun providePrettyPrintingGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapterFactory(SafeListTypeAdapterFactory())
            .serializeNulls()
            .setPrettyPrinting()
            .setStrictness(Strictness.LENIENT)
            .create()
    }

    /**
     * Moshi consults factories in the order they are added, so DefaultIfMissingAdapterFactory gets
     * each type before KotlinJsonAdapterFactory does.
     */
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(DefaultIfMissingAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Wraps the unqualified Gson, not the NIM or pretty-printing one.
     */
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)


}
