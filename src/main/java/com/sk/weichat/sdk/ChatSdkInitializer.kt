/*
 * Performs one-time SDK setup for the host process: RxJava error handling, caches, app context,
 * MMKV storage, crash handling, the database file, logging, video playback, a notification channel
 * and screenshot listening. init checks the inited flag without locking and skips processes other
 * than the main one. It then repeats the check inside synchronized(this), so concurrent callers
 * run the steps only once. The flag is set only after every step has returned.
 */
package com.sk.weichat.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.sk.weichat.AppLifecycleObserver
import com.sk.weichat.db.SQLiteHelper
import com.sk.weichat.util.AppContext
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.BitmapLruCacheManager
import com.sk.weichat.util.Constants
import com.sk.weichat.util.CrashHandler
import com.sk.weichat.util.ScreenShotListenManager
import com.sk.weichat.util.TimberInitializer
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import com.sk.weichat.util.LogUtils as AppLogUtils

/**
 * 内部单次初始化器。
 * 被 {@link ChatSdkInitProvider} 使用。
 */
object ChatSdkInitializer {
    /**
     * Stays false until the whole sequence finishes. If a step throws, the exception leaves init
     * with the flag still false, so a later call reruns every step from the start.
     */
    @JvmField
    val inited = AtomicBoolean(false)

    /**
     * 初始化 SDK。后续调用将被忽略。
     *
     * @param appContext 任意 Context，内部会转为 applicationContext
     * @param callback   可选：初始化完成回调（在初始化线程调用）
     */
    fun init(appContext: Context, callback: ((Boolean) -> Unit)? = null) {
        if (inited.get()) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "skip duplicated init")
            }
            // Repeat calls still get the callback with true, on the caller's thread.
            callback?.invoke(true)
            return
        }
        val context = appContext.applicationContext
        // SDK 仅在主进程初始化
        if (!isMainProcess(context)) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "skip non-main process init")
            }
            // Returns without invoking the callback, so callers in other processes never hear
            // back.
            return
        }
        synchronized(this) {
            // This second check runs under the lock. A thread that waited here while another
            // thread finished sees true and returns.
            if (inited.get()) {
                callback?.invoke(true)
                return
            }
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "initializing...")
            }

            // 1. 注入全局 RxJava 异常处理器
            initRxJavaErrorHandler()

            // 2. BitmapLruCacheManager 初始化
            BitmapLruCacheManager.init()

            // 3. AppContext / AppUtils / AppLifecycle（使用 applicationContext）
            AppContext.set(context)
            AppUtils.init(context)
            // The lifecycle observer is registered only when the application context is an
            // Application instance; otherwise this step is skipped silently.
            if (context is android.app.Application) {
                AppLifecycleObserver.register(context)
            }

            // 4. MMKV 存储
            MMKV.initialize(context)

            // 5. CrashHandler
            CrashHandler.getInstance().init(context)

            // 6. 数据库初始化
            SQLiteHelper.copyDatabaseFile(context)

            // 7. Timber 日志
            TimberInitializer.initTimber()
            // 8. ExoPlayer 视频播放
            VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                    .setPlayerFactory(ExoMediaPlayerFactory.create())
                    .build()
            )

            // 9. 通知渠道
            createNotificationChannel(context)

            // 10. 截屏监听器
            initScreenShotListener(context)

            // 11. 在所有初始化完成后重新设置 CrashHandler 为默认处理器
            CrashHandler.getInstance().resetAsDefaultHandler()

            inited.set(true)
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "initialized")
            }
            callback?.invoke(true)
        }
    }

    private fun createNotificationChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            Constants.NOTIFICATION_CHANNEL_ID,
            Constants.NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // If the service is unavailable, the channel is simply not created.
        manager?.createNotificationChannel(channel)
    }

    private fun initRxJavaErrorHandler() {
        try {
            // For example, an UndeliverableException wrapping a SocketTimeoutException is
            // unwrapped to the IOException and only logged as a warning. One wrapping an
            // IllegalStateException goes to the error log and, with logging enabled, prints a
            // stack trace.
            RxJavaPlugins.setErrorHandler { t ->
                var cause = t
                // 剥离 UndeliverableException 包装
                if (cause is UndeliverableException && cause.cause != null) {
                    cause = cause.cause!!
                }
                // 网络层异常 — 仅记录警告
                if (cause is IOException) {
                    AppLogUtils.w("RxJava", "Undeliverable network exception", cause)
                    return@setErrorHandler
                }
                // 线程中断 — 静默丢弃
                if (cause is InterruptedException) {
                    return@setErrorHandler
                }
                // 其他异常 — 记录错误日志
                AppLogUtils.e("RxJava", "Undeliverable exception received", cause)
                if (ChatSdkInternal.isEnableLog()) {
                    cause.printStackTrace()
                }
            }
        } catch (_: Throwable) {
        }
    }

    private fun initScreenShotListener(context: Context) {
        try {
            val manager = ScreenShotListenManager.newInstance(context)
            // The listener only logs the screenshot path; nothing else reacts here.
            manager.setListener { path: String? ->
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "Screenshot detected: $path")
                }
            }
            manager.startListen()
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "ScreenShotListener initialized")
            }
        } catch (e: Throwable) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "initScreenShotListener failed", e.message)
            }
        }
    }

    /**
     * 判断当前进程是否为主进程。
     * 无法获取进程列表时视为主进程。
     */
    private fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val myPid = android.os.Process.myPid()
        val myPkg = context.packageName
        // When the system returns no process list, the process is treated as main and init
        // proceeds.
        val processes = am.runningAppProcesses ?: return true
        for (info in processes) {
            // Both the pid and the name must match. A secondary process, named with a suffix after
            // the package name, has a different name and yields false.
            if (info.pid == myPid && info.processName == myPkg) {
                return true
            }
        }
        return false
    }
}
