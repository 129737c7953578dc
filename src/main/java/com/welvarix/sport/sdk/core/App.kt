/*
 * Holds the sport SDK's process-wide setup and a single App instance that carries the service
 * locator, JSON serializers, host callbacks and login state. The static setupSportSDK writes the
 * application context, product identifier, OkHttp hooks and flags into companion fields, then
 * starts debug logging, the domain viewer, the transformers, a memory or DataStore monitor (main
 * process only) and the periodic cache worker. The instance is created once by provide with
 * double-checked locking, and the static accessors go through get(), which throws until provide
 * has run. Anything that reads context needs setupSportSDK to have run first.
 */
package com.welvarix.sport.sdk.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.InternalApis
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.common.secret.DomainUrlCache
import com.welvarix.sport.sdk.core.data.ServiceLocator
import com.welvarix.sport.sdk.core.data.app.AppDataSource
import com.welvarix.sport.sdk.core.data.bti.BTITransformerInitializer
import com.welvarix.sport.sdk.core.data.fb.FBTransformerInitializer
import com.welvarix.sport.sdk.core.data.im.IMTransformerInitializer
import com.welvarix.sport.sdk.core.data.nim.NIMTransformerInitializer
import com.welvarix.sport.sdk.core.data.ob.OBTransformerInitializer
import com.welvarix.sport.sdk.core.data.ob.domainhealth.OBDomainViewerSink
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManagerMonitor
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreUserPreferencesHelper
import com.welvarix.sport.sdk.core.network.utils.DebugModeUtils
import com.welvarix.sport.sdk.core.network.utils.logMonitor
import com.welvarix.sport.sdk.core.network.work.ApiCacheManager
import com.welvarix.sport.sdk.core.network.work.UpdateCacheWorker
import com.welvarix.sport.sdk.core.utils.test.SdkMemoryMonitor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Interceptor

// Create the App class to hold ServiceLocator
class App(
    internal val serviceLocator: ServiceLocator,
    internal val gson: Gson,
    internal val prettyPrintingGson: Gson,
    internal val moshi: Moshi
){

    /**
     * Host hook that returns an auth URL string for a platform, token type and request URL; with
     * no hook set, getAuthUrlSync returns null.
     */
    var authorizationCodeInvalidSyncCallback: ((platformIdentifier: PlatformIdentifier, tokenType: TokenType, url: HttpUrl) -> String?)? = null
    var reLoginCallback: ((code: Int, message: String?) -> Unit)? = null
    /**
     * The second argument is whatever notifyAppCatchUnderMaintenanceStatus receives as time,
     * passed through unchanged.
     */
    var catchUnderMaintenanceStatusCallback: ((platformIdentifier: PlatformIdentifier, overallForecastText: String?) -> Unit)? = null
    /**
     * Resolved from the service locator on first use; the _isLoggedIn initializer below forces
     * that first use during construction.
     */
    private val appDataSourceProvider: AppDataSource by lazy { serviceLocator.appDataSource }
    private val storageManagerProvider: IStorageManager by lazy { serviceLocator.storageManager }
    /**
     * Built on first access from the companion context, so the companion context must already be
     * set by then.
     */
    private val dataStoreUserPreferencesHelperProvider: DataStoreUserPreferencesHelper by lazy { DataStoreUserPreferencesHelper(context) }
    /**
     * Bound to the main looper, so posted work runs on the UI thread; it is created only when
     * first read.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    internal fun getAuthUrlSync(platformIdentifier: PlatformIdentifier, url: HttpUrl, tokenType: TokenType = TokenType.DEFAULT): String? {
        return authorizationCodeInvalidSyncCallback?.invoke(platformIdentifier, tokenType, url)
    }
    /**
     * Recomputed on every read: true when the app is built debuggable or the companion
     * openLogRecord flag is set, e.g. a release build started with openLogRecord = true still
     * reports true.
     */
    val isDebugMode: Boolean
        get() = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
                openLogRecord
    /**
     * Declared after appDataSourceProvider because property initializers run in source order; the
     * login state is read once here and changes later only through updateLoginState.
     */
    private val _isLoggedIn = AtomicBoolean(appDataSourceProvider.isLoggedIn)
    /**
     * Seeded from the atomic flag so both start with the same value.
     */
    private val isLoggedInObservable: ObservableBoolean = ObservableBoolean(_isLoggedIn.get())

    fun isLoggedIn(): Boolean{
        return _isLoggedIn.get()
    }
    fun isLoggedInObservable(): ObservableBoolean{
        return isLoggedInObservable
    }

    /**
     * Does nothing when no maintenance callback is registered.
     */
    fun notifyAppCatchUnderMaintenanceStatus(platformIdentifier: PlatformIdentifier, time: String?) {
        catchUnderMaintenanceStatusCallback?.invoke(platformIdentifier, time)
    }

    /**
     * 通知宿主重新登入。code 為錯誤碼，message 為提示文字。
     * [message] 省略時會自動帶入 `getString(R.string.sdk_login_expired_please_log_in_again)`（i18n）。
     */
    fun reLogin(code: Int, message: String? = context.getString(R.string.sdk_login_expired_please_log_in_again)) {
        // Silently ignored when the host has not set reLoginCallback.
        reLoginCallback?.invoke(code, message)
    }

    /** Updates the login state and its observable. */
    internal fun updateLoginState(isLoggedIn: Boolean){
        // The atomic flag is written before the observable, so anything notified by the observable
        // already reads the new value from isLoggedIn().
        _isLoggedIn.set(isLoggedIn)
        isLoggedInObservable.set(isLoggedIn)
    }

    @Keep
    companion object {
        /** Session 開始時間（毫秒），於 [setupSportSDK] 時設定，用於追蹤 App 總使用時間。 */
        var sessionStartTime: Long = 0L
            /**
             * Only setupSportSDK writes it; before setup it stays 0, so getSessionDuration returns
             * the full epoch time, e.g. 1,700,000,000,000 ms rather than a session length.
             */
            private set

        /** 取得 Session 已進行時長（毫秒）。
         * 
         * @return Session 持續時間（毫秒）
         */
        fun getSessionDuration(): Long = System.currentTimeMillis() - sessionStartTime

        /** internal OkHttp interceptor，由 [setupSportSDK] 設定。 */
        internal var okHttpInterceptor: Interceptor? = null
        /** internal OkHttp network event listener factory，由 [setupSportSDK] 設定。 */
        internal var okHttpNetworkEventListenerFactory: EventListener.Factory? = null
        /** internal OkHttp network interceptor，由 [setupSportSDK] 設定。 */
        internal var okHttpNetworkInterceptor: Interceptor? = null
 
        /**
         * Publicly writable, unlike the neighbouring identifiers, and starts as NONE.
         */
        @JvmStatic
        var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE
        /** 產品識別碼，由 [setupSportSDK] 寫入，並用於區分快取更新工作的名稱。
         * 未指定時為 [ProductIdentifier.NONE]。 */
        @JvmStatic
        var productIdentifier: ProductIdentifier = ProductIdentifier.NONE
            /**
             * Writable only inside this class, which means only through setupSportSDK.
             */
            private set

        /** 是否由 Host app 接管 token 刷新。 */
        @JvmStatic
        var clientManagedTokenRefresh: Boolean = false
            /**
             * Writable from within the module; setupSportSDK overwrites it on each call.
             */
            internal set

        /** 是否啟用 SSL 日誌上傳。未指定時為否。 */
        @JvmStatic
        var sslLogUploadEnabled = false

        @JvmField
        var openLogRecord = false

        /** application 全域 context，由 [setupSportSDK] 於啟動時寫入。 */
        @get:JvmStatic
        lateinit var context: Application
            /**
             * lateinit, so reading it before setupSportSDK throws
             * UninitializedPropertyAccessException.
             */
            private set

        @Volatile
        private var instance: App? = null
        /**
         * Private monitor used only by provide, so other code cannot contend on it.
         */
        private val lock = Any()
        /** 取得指定類型的基本網址。 */
        @JvmStatic
        fun getBaseUrl(type: BaseUrlType): String = DomainUrlCache.instance.getDomainUrl(type)
        /** 設定指定類型的基本網址。 */
        @JvmStatic
        fun setBaseUrl(type: BaseUrlType, url: String) { DomainUrlCache.instance.storeDomainUrl(type, url) }
        
        /**
         * Creates the instance once; later calls ignore their arguments and return the first
         * instance, e.g. a second call with a different Gson still gets the original.
         */
        internal fun provide(
                serviceLocator: ServiceLocator,
                gson: Gson,
                prettyPrintingGson: Gson,
                moshi: Moshi
        ): App {
                // Fast path without locking once the instance exists.
                instance?.let{
                        return it
                }
                synchronized(lock){
                        // Checked again under the lock because another thread may have created the
                        // instance between the first check and acquiring the lock.
                        instance?.let {
                                return it
                        }
                        instance = App(serviceLocator, gson, prettyPrintingGson, moshi)
                        // Returns the instance just assigned while still holding the lock.
                        return instance!!
                }
        }
        /**
         * Every static accessor below goes through here, so each of them throws the same
         * IllegalStateException until provide has run.
         */
        @JvmStatic
        fun get(): App {
                return instance
                        ?: throw IllegalStateException(
                                "App is not initialized. Call setupSportSDK() first."
                        )
        }

        /**
         * Each read goes through get() and the instance's lazy provider, so the locator is asked
         * for the storage manager only once.
         */
        @JvmStatic
        val storageManager: IStorageManager
                get() = get().storageManagerProvider

        /**
         * Returns the locator's apis object, not the ServiceLocator itself.
         */
        @JvmStatic
        val serviceLocator: Apis
                get() = get().serviceLocator.apis

        /** Null unless the caller is an admin (see ServiceLocator.internalApis). */
        @JvmStatic
        val internalApis: InternalApis?
                get() = get().serviceLocator.internalApis

        /**
         * Same instance as the one whose login flag seeded _isLoggedIn.
         */
        @JvmStatic
        val appDataSource: AppDataSource
                get() = get().appDataSourceProvider

        /**
         * First access builds the helper from context, so it needs both provide and setupSportSDK
         * to have run.
         */
        @JvmStatic
        val dataStoreUserPreferences: DataStoreUserPreferencesHelper
                get() = get().dataStoreUserPreferencesHelperProvider

        // 取得目前應用程式：存取時的生命週期狀態
        fun getAppLifecycleState(): String {
                // STARTED and RESUMED count as foreground; INITIALIZED, CREATED and DESTROYED all
                // give "BACKGROUND".
                return if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        "FOREGROUND" // 前台
                } else {
                        "BACKGROUND" // 背景
                }
        }

        /** initialize app for integrating sport sdk . */
        @JvmStatic
        @JvmOverloads
        fun setupSportSDK(
                application: Application,
                productIdentifier: ProductIdentifier,
                appBaseUrl: String? = null,
                openLogRecord: Boolean = false,
                okHttpInterceptor: Interceptor? = null,
                okHttpNetworkEventListenerFactory: EventListener.Factory? = null,
                okHttpNetworkInterceptor: Interceptor? = null,
                initWorkManager: Boolean = true,
                clientManagedTokenRefresh: Boolean = false
        )
        {
                // Assigned first because the debug check, filesDir, getSystemService and
                // packageName below all read context.
                this.context = application
                this.productIdentifier = productIdentifier
                this.openLogRecord = openLogRecord
                this.okHttpInterceptor = okHttpInterceptor
                this.okHttpNetworkEventListenerFactory = okHttpNetworkEventListenerFactory
                this.okHttpNetworkInterceptor = okHttpNetworkInterceptor
                this.clientManagedTokenRefresh = clientManagedTokenRefresh
                sessionStartTime = System.currentTimeMillis()
                // A null appBaseUrl leaves whatever PRODUCT URL DomainUrlCache already holds.
                appBaseUrl?.let { setBaseUrl(BaseUrlType.PRODUCT, it) }
                // Same formula as isDebugMode, computed locally because setup does not depend on
                // an App instance existing.
                val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 || openLogRecord
                
                // 初始化調試日誌權限
                DebugModeUtils.init(isDebug)
            
                // 初始化OB域名查看服務
                OBDomainViewerSink.start(context.filesDir, isDebug)
                
                // 初始化 Transformer
                OBTransformerInitializer.initialize()
                IMTransformerInitializer.initialize()
                BTITransformerInitializer.initialize()
                FBTransformerInitializer.initialize()
                NIMTransformerInitializer.initialize()

                // Below API 28 the process name is looked up by PID among the running app
                // processes. If it cannot be found, a placeholder is used and no monitor starts.
                val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // API 28+ gives the process name directly, without querying
                        // ActivityManager.
                        Application.getProcessName()
                } else {
                        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                                ?.runningAppProcesses
                                ?.firstOrNull { it.pid == Process.myPid() }
                                ?.processName
                                ?: "processName is null"
                }
                // An app's default process is named after its package, so this value is compared
                // against the process name below.
                val packageName = context.packageName
                // Logs the process name, package name, PID and the main-process comparison under
                // the "AppInit" tag.
                logMonitor("""
                ${'\uD83D'}${'\uDE80'} SportSDK ${"\u6b63\u5728\u521d\u59cb\u5316"}
                ${"\u8fdb\u7a0b"}: $currentProcessName
                ${"\u5305\u540d"}: $packageName
                PID: ${Process.myPid()}
                ${"\u662f\u5426\u4e3b\u8fdb\u7a0b"}: ${currentProcessName == packageName}
        """.trimIndent(), "AppInit")
                // Monitors start only in the default process; secondary processes, or the
                // placeholder name, skip them.
                val isMainProcess = currentProcessName == packageName
                if (isMainProcess) {

                        // Debuggable builds or openLogRecord choose the memory monitor; all other
                        // builds choose the DataStore monitor.
                        if (isDebug) {
                                // Debug
                                logMonitor("🐛 Debug 模式：启动 SdkMemoryMonitor（不自动清理）")
                                // 20 × 1000 = 20,000 ms, which the log below shows as intervalMs /
                                // 1000 = 20 seconds.
                                val intervalMs = 20L * 1000L  // 20 秒一次
                                SdkMemoryMonitor.startMonitoring(
                                        intervalMs = intervalMs,
                                        autoCleanup = false  // ⚠️ 关闭自动清理
                                )
                                logMonitor("""
                                ✅ SdkMemoryMonitor 已启动
                                - 间隔: ${intervalMs / 1000}秒
                                - 自动清理: 禁用
                                - 用途: 观察内存累积规律
                        """.trimIndent())
                        } else {
                                // Release
                                logMonitor("📦 Release 模式：启动 DataStoreMonitor（自动清理）")
                                // 10 × 60 × 1000 = 600,000 ms, i.e. ten minutes, with automatic
                                // cleanup on.
                                DataStoreManagerMonitor.install(10 * 60 * 1000L, autoCleanup = true)
                        }
                }
                // Passing initWorkManager = false skips scheduling, and the host can call
                // setupCacheUpdateWork itself later.
                if (initWorkManager) setupCacheUpdateWork(application, productIdentifier = productIdentifier)
        }

        /** http setup cache update work .
         * 工作名稱以 productIdentifier 區分。 */
        @JvmStatic
        fun setupCacheUpdateWork(context: Context, productIdentifier: ProductIdentifier) {
                // The cache manager is initialized before the worker is enqueued, so it is ready
                // before any worker run.
                ApiCacheManager.init()
                // register worker to work manager
                val workRequest = PeriodicWorkRequestBuilder<UpdateCacheWorker>(10, TimeUnit.MINUTES)
                        .setConstraints(getConstraints())
                        // set back off policy, 10 minutes
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
                        .build()
                // The name embeds the product identifier, so each product keeps its own schedule;
                // KEEP leaves an existing schedule under that name untouched on repeated setup
                // calls.
                WorkManager.getInstance(context)
                        .enqueueUniquePeriodicWork("sport_sdk_update_cache_worker[${productIdentifier}]", ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }
        // worker constraints
        private fun getConstraints(): Constraints {
                // Only a network connection is required; charging and battery level are explicitly
                // not required.
                return Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresCharging(false)
                        .setRequiresBatteryNotLow(false)
                        .build()
        }
    }
}
