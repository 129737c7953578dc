/*
 * Builds and holds the app's Retrofit clients and a template of common request fields, as one
 * lazily created instance for the whole process. The constructor picks the main and moment base
 * URLs from key-value storage, falling back to ApiUtils defaults. It then builds the 60-second
 * shared clients, a 2-second client and an 8-second probe client, and fills the request template
 * last. Callers get services through the create methods and wrap payloads with buildRequestInfo.
 * setToken and logout keep the template's token in step with the stored one, and logout also
 * discards the instance so that the next getInstance rebuilds everything.
 */
package com.welvarix.php.yahu.data.source.utils.net;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.norvonor.runtime.components.network.OkHttpInterceptors;
import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.welvarix.commonlibrary.utils.AppUtils;
import com.welvarix.commonlibrary.utils.DeviceUtils;
import com.welvarix.commonlibrary.utils.EmulatorCheckUtil;
import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint;
import com.welvarix.php.yahu.data.source.remote.entity.RequestInfo;
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository;
import com.welvarix.php.yahu.data.source.utils.beta.HostBetaUtil;
import com.welvarix.php.yahu.data.source.utils.converters.JsonConverterFactory;
import com.welvarix.php.yahu.data.source.utils.converters.MomentCipherConverterFactory;
import com.welvarix.php.yahu.ui.utils.AppUtil;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.common.BaseUrlType;
import com.welvarix.sport.sdk.core.network.utils.HttpsUtils;
import com.welvarix.sport.sdk.core.network.utils.UniqueIDUtils;
import com.welvarix.ued.data.net.dns.AliOkhttpDns;

import dagger.hilt.android.EntryPointAccessors;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


public class RepositoryManager {

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile RepositoryManager instance;
    /**
     * Uses JsonConverterFactory only, and shares one OkHttpClient with the gson, scalars and
     * moment clients.
     */
    public Retrofit mainRetrofit;
    /** 主接口（Gson 解析） */
    public Retrofit gsonRetrofit;
    /**
     * Same base URL and client as mainRetrofit, but ScalarsConverterFactory returns bodies as
     * plain strings or primitives.
     */
    public Retrofit scalarsRetrofit;
    public Retrofit probeRetrofit;
    /** moment 接口（Cipher 转换器） */
    public Retrofit momentCipherRetrofit;
    /** moment 接口（Gson 转换器） */
    public Retrofit momentRetrofit;
    public Retrofit shortTimeoutRetrofit;
    public final HttpsUtils.SSLParams sslParams;

    /**
     * Template that buildRequestInfo copies for each request. It stays null if initRequestInfo
     * fails before assigning it.
     */
    public RequestInfo<Object> requestInfo;

    public RepositoryManager() throws Exception {
        KeyValue kv = KeyValueUtils.getKeyValue();
        // Read with a null default only so the log can show whether a value was stored; the URL
        // actually used is read again with the default.
        String storedBaseUrl = kv.getString("remoteMainApiUrl", null);
        String defaultApi = ApiUtils.getLocalApi();

        GLogger.logDebugTag("RepositoryManager", "=== BaseURL 初始化开始 ===");
        GLogger.logDebugTag("RepositoryManager", "1. 从存储读取 baseURL: " + storedBaseUrl);
        GLogger.logDebugTag("RepositoryManager", "2. getLocalApi() 返回: " + defaultApi);

        // On first launch nothing is stored, so the default is used. initRetrofits writes the
        // chosen URL back under this key, so later instances reuse it.
        String baseUrl = kv.getString("remoteMainApiUrl", defaultApi);
        GLogger.logDebugTag("RepositoryManager", "3. 初始 baseUrl (存储值或默认值): " + baseUrl);

        // An empty result here leaves both moment clients unbuilt.
        String momentBaseUrl = kv.getString("remoteMomentMainApiUrl",
                ApiUtils.getConfiguredApi());

        // 构建类型固定为 release
        String buildType = "release";
        GLogger.logDebugTag("RepositoryManager", "4. BUILD_TYPE: " + buildType);

        // 根据构建类型选择不同的 API
        if (TextUtils.equals("beta", buildType)) {
            String testHost = HostBetaUtil.getTestHost();
            GLogger.logDebugTag("RepositoryManager", "5. Beta 环境，测试 Host: " + testHost);
            // Beta 环境：有测试 Host 时使用测试 Host
            if (!TextUtils.isEmpty(testHost)) {
                baseUrl = testHost;
                GLogger.logDebugTag("RepositoryManager", "6. Beta 环境，使用测试 Host: " + baseUrl);
            }
        } else if (TextUtils.equals("preline", buildType)) {
            // Preline 环境：使用备份 API
            baseUrl = ApiUtils.getFallbackApi();
            GLogger.logDebugTag("RepositoryManager", "7. Preline 环境，备份 API: " + baseUrl);
            momentBaseUrl = ApiUtils.getBackupApi();
            GLogger.logDebugTag("RepositoryManager", "8. Preline 环境，设置 baseUrl: " + baseUrl);
        }

        GLogger.logDebugTag("RepositoryManager", "9. 最终确定的 baseUrl: " + baseUrl);
        GLogger.logDebugTag("RepositoryManager", "10. 最终确定的 momentUrl: " + momentBaseUrl);

        sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        // initRetrofits also persists baseUrl and sets the SDK's PRODUCT base URL. initRequestInfo
        // runs last and catches its own errors, so a failure there still leaves an instance with
        // all clients built.
        initRetrofits(baseUrl, momentBaseUrl);
        initShortTimeoutRetrofit(baseUrl);
        initProbeRetrofit();
        initRequestInfo();

        GLogger.logDebugTag("RepositoryManager", "=== BaseURL 初始化完成 ===");
    }

    /**
     * The first unsynchronized check keeps later calls lock-free. The second check stops two
     * threads that both saw null from building two instances. If the constructor throws, instance
     * stays null, the wrapped exception propagates, and the next call tries again.
     */
    public static RepositoryManager getInstance() {
        if (instance == null) {
            synchronized (RepositoryManager.class) {
                if (instance == null) {
                    try {
                        instance = new RepositoryManager();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Returns class#method of the first caller outside RepositoryManager.
     */
    public static String getCaller() {
        // Scans only indices 3 to 7, which skips the stack lookup's own frames and getCaller
        // itself. Any class whose name contains RepositoryManager is skipped, nested classes
        // included. In getInstance → constructor → initRetrofits → getCaller, those manager frames
        // are passed over, so the result is the code that called getInstance, or unknown if it
        // lies beyond index 7.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 3; i < Math.min(elements.length, 8); i++) {
            String className = elements[i].getClassName();
            if (!className.contains("RepositoryManager")) {
                return className + "#" + elements[i].getMethodName();
            }
        }
        return "unknown";
    }

    /**
     * Builds a new object on each call, so a later setToken changes only requests built
     * afterwards. Needs requestInfo to be set; if initRequestInfo failed early, this throws
     * NullPointerException.
     */
    public <T> RequestInfo<T> buildRequestInfo(T data) {
        RequestInfo<T> request = new RequestInfo<T>();
        request.setVersion(requestInfo.getVersion());
        request.setPlat(requestInfo.getPlat());
        request.setProduct(requestInfo.getProduct());
        request.setSid(requestInfo.getSid());
        request.setMobileModel(requestInfo.getMobileModel());
        request.setPlatVersion(requestInfo.getPlatVersion());
        request.setAgcode(requestInfo.getAgcode());
        request.setToken(requestInfo.getToken());
        request.setImei(requestInfo.getImei());
        request.setImsi(requestInfo.getImsi());
        request.setMacAddress(requestInfo.getMacAddress());
        request.setEmulator(requestInfo.getEmulator());
        request.setData(data);
        return request;
    }

    /**
     * Null when no token was ever saved, or after logout removed it.
     */
    public String getStoredToken() {
        KeyValue kv = KeyValueUtils.getKeyValue();
        return kv.getString("req_token", null);
    }

    /**
     * 8-second timeouts, and no custom DNS, so OkHttp's system resolver is used. The base URL
     * comes from stored aliDnsBaseUrl or the literal fallback.
     */
    public void initProbeRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(8L, TimeUnit.SECONDS)
                .readTimeout(8L, TimeUnit.SECONDS)
                ;
        boolean log = AppUtil.Companion.isDebugMode();
        OkHttpInterceptors.addInterceptors(builder, log);
        builder.addInterceptor(AppTrackingReporter.getInterceptor());
        probeRetrofit = new Retrofit.Builder()
                .baseUrl(KeyValueUtils.getKeyValue().getString("aliDnsBaseUrl", "https://223.5.5.5/"))
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    public void initShortTimeoutRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(2L, TimeUnit.SECONDS)
                .readTimeout(2L, TimeUnit.SECONDS)
                ;
        boolean log = AppUtil.Companion.isDebugMode();
        OkHttpInterceptors.addInterceptors(builder, log);
        builder.dns(AliOkhttpDns.getInstance());
        builder.addInterceptor(AppTrackingReporter.getInterceptor());
        // Retrofit tries converter factories in the order added and uses the first that returns a
        // converter, so JsonConverterFactory gets first pick and Gson handles only the types it
        // declines.
        shortTimeoutRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(JsonConverterFactory.createDefault()))
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    /**
     * Persists baseUrl (and test_host in debug mode) before building, so a later instance's
     * constructor reads it back. The four clients built here share one OkHttpClient, and with it
     * one connection pool, the 60-second timeouts and the custom DNS.
     */
    public void initRetrofits(String baseUrl, String momentBaseUrl) {
        String caller = getCaller();
        GLogger.logInfoTag("SplashDomain", "initRequestManager | baseUrl=" + baseUrl + " | momentUrl=" + momentBaseUrl + " | caller=" + caller);
        GLogger.logDebugTag("RepositoryManager", "=== initRequestManager 开始 ===");
        GLogger.logDebugTag("RepositoryManager", "传入的 baseUrl: " + baseUrl);
        GLogger.logDebugTag("RepositoryManager", "传入的 momentUrl: " + momentBaseUrl);

        if (AppUtil.Companion.isDebugMode()) {
            KeyValueUtils.getKeyValue().putString("test_host", baseUrl);
            GLogger.logDebugTag("RepositoryManager", "Debug 模式，保存 TEST_HOST: " + baseUrl);
        }

        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", baseUrl);
        GLogger.logDebugTag("RepositoryManager", "保存到存储 REMOTE_MAIN_API_URL_KEY: " + baseUrl);

        // Beta 环境：SDK baseUrl 为默认值时改用线上 API
        if (TextUtils.equals("beta", "release")) {
            String currentSdkUrl = App.getBaseUrl(BaseUrlType.PRODUCT);
            GLogger.logDebugTag("RepositoryManager", "Beta 环境，当前 SDK baseUrl: " + currentSdkUrl);
            if (currentSdkUrl.equals("https://www.google.com/")) {
                currentSdkUrl = ApiUtils.getOnlineApi();
                GLogger.logDebugTag("RepositoryManager", "SDK baseUrl 为默认值，使用 getOnlineApi(): " + currentSdkUrl);
                App.setBaseUrl(BaseUrlType.PRODUCT, currentSdkUrl);
                GLogger.logDebugTag("RepositoryManager", "设置 SDK baseUrl 为: " + currentSdkUrl);
            } else {
                App.setBaseUrl(BaseUrlType.PRODUCT, currentSdkUrl);
                GLogger.logDebugTag("RepositoryManager", "设置 SDK baseUrl 为: " + currentSdkUrl);
            }
        } else {
            // Keeps the SDK's PRODUCT base URL equal to the app's main base URL.
            App.setBaseUrl(BaseUrlType.PRODUCT, baseUrl);
            GLogger.logDebugTag("RepositoryManager", "非 Beta 环境，设置 SDK baseUrl 为: " + baseUrl);
        }

        GLogger.logDebugTag("RepositoryManager", "=== initRequestManager 完成 ===");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                ;
        boolean log = AppUtil.Companion.isDebugMode();
        OkHttpInterceptors.addInterceptors(builder, log);
        builder.dns(AliOkhttpDns.getInstance());
        builder.addInterceptor(AppTrackingReporter.getInterceptor());
        OkHttpClient client = builder.build();
        mainRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(JsonConverterFactory.createDefault()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        // With an empty or null moment URL both moment clients are skipped, so on a fresh instance
        // they stay null and createMomentCipherService and createMomentService throw
        // NullPointerException.
        if (!TextUtils.isEmpty(momentBaseUrl)) {
            momentCipherRetrofit = new Retrofit.Builder()
                    .baseUrl(momentBaseUrl)
                    .addConverterFactory(AppTrackingReporter.wrapConverterFactory(MomentCipherConverterFactory.Companion.createDefault()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
            momentRetrofit = new Retrofit.Builder()
                    .baseUrl(momentBaseUrl)
                    .addConverterFactory(AppTrackingReporter.wrapConverterFactory(GsonConverterFactory.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        scalarsRetrofit= new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(ScalarsConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        gsonRetrofit= new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(AppTrackingReporter.wrapConverterFactory(GsonConverterFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * A catch-all wraps the whole body, so an exception partway through leaves the later fields
     * unset, or leaves requestInfo null if requireContext throws, and only logs the message.
     */
    public final void initRequestInfo() {
        try {
            Context context = AppUtil.requireContext();

            requestInfo = new RequestInfo<Object>();
            requestInfo.setVersion(AppUtils.getAppVersionName(context, context.getPackageName()));
            requestInfo.setPlat("android");
            requestInfo.setProduct("at");
            requestInfo.setMobileModel(DeviceUtils.getDeviceModel());
            requestInfo.setPlatVersion(DeviceUtils.getOsVersion());
            requestInfo.setAgcode(AppUtil.getChannel());
            // Restores a token saved by setToken, so an instance rebuilt after a restart keeps the
            // session.
            requestInfo.setToken(getStoredToken());
            requestInfo.setMacAddress(DeviceUtils.getMacAddress(context));
            requestInfo.setEmulator(EmulatorCheckUtil.checkEmulator(context));
            fillPermissionDependentInfo();
        } catch (Exception e) {
            GLogger.logErrorTag("initializeRequestInfo", e.getMessage());
        }
    }


    /**
     * 探测 client
     */
    public synchronized <T> T createProbeService(Class<T> service) {
        // Like the other create methods, this is synchronized on the instance, asks Retrofit for a
        // new service proxy on each call, and throws NullPointerException if the matching Retrofit
        // was never built.
        return probeRetrofit.create(service);
    }
    public synchronized <T> T createMainService(Class<T> service) {
        return mainRetrofit.create(service);
    }
    /**
     * 短超时client
     */
    public synchronized <T> T createShortTimeoutService(Class<T> service) {
        return shortTimeoutRetrofit.create(service);
    }
    /** 主接口（Gson 解析） */
    public synchronized <T> T createGsonService(Class<T> service) {
        return gsonRetrofit.create(service);
    }
    /** moment 接口（Cipher 转换器） */
    public synchronized <T> T createMomentCipherService(Class<T> service) {
        return momentCipherRetrofit.create(service);
    }
    /** moment 接口（Gson 转换器） */
    public synchronized <T> T createMomentService(Class<T> service) {
        return momentRetrofit.create(service);
    }

    /**
     * Drops the singleton so the next getInstance builds a new manager, which starts without a
     * token because req_token is removed. Code still holding this old object keeps using its
     * clients. Afterwards the method announces logout and clears the moment user cache.
     */
    public void logout() {
        requestInfo.setToken(null);
        if (instance != null) {
            instance = null;
        }
        KeyValueUtils.getKeyValue().remove("req_token");
        EntryPointAccessors.fromApplication(AppApplication.getInstance(), AuthSharedEventsEntryPoint.class).getAuthSharedEvents().emitLogout(null);
        MomentRepository.Companion.getInstance().clearUserCache();
    }

    /**
     * Updates the template and storage together, so current requests and any manager rebuilt later
     * both carry the token.
     */
    public void setToken(String token) {
        requestInfo.setToken(token);
        KeyValueUtils.getKeyValue().putString("req_token", token);
    }

    /**
     * Each field is filled only while it is still empty, so calling again after permissions are
     * granted adds missing values without overwriting. sid needs both storage permissions.
     */
    public void fillPermissionDependentInfo() {
        Context context = AppUtil.requireContext();
        boolean hasStoragePermission = UiUtils.hasAllPermissions(context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission && TextUtils.isEmpty(requestInfo.getSid())) {
            requestInfo.setSid(AppUtil.getSid());
        }

        boolean hasPhonePermission = UiUtils.hasAllPermissions(context, Manifest.permission.READ_PHONE_STATE);
        // IMEI and IMSI are read only below API 29. For example, on API 30 with phone permission
        // both stay empty, but the emulator step still runs.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            if (hasPhonePermission && TextUtils.isEmpty(requestInfo.getImei())) {
                requestInfo.setImei(DeviceUtils.getImei(context));
            }

            if (hasPhonePermission && TextUtils.isEmpty(requestInfo.getImsi())) {
                requestInfo.setImsi(DeviceUtils.getImsi(context));
            }
        }

        if (hasPhonePermission) {
            // Replaces the emulator value set in initRequestInfo with UniqueIDUtils' ID whenever
            // phone-state permission is held.
            requestInfo.setEmulator(UniqueIDUtils.getUniqueID(context));
        }
    }
}
