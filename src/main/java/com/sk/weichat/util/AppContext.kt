package com.sk.weichat.util

import android.content.Context

/**
 * 全局应用上下文管理类
 *
 * 这个类提供了一种安全的方式来获取应用程序的 Context，
 * 避免直接持有 Activity 或其他有界面生命周期的 Context，
 * 从而防止内存泄漏。
 *
 * 使用方式：
 * 1. 在 Application.onCreate() 中调用 AppContext.set(this) 初始化
 * 2. 在需要 Context 的地方调用 AppContext.get() 获取
 *
 * 注意：此类使用 ApplicationContext，不会导致内存泄漏。
 */
object AppContext {

    // 使用 @Volatile 保证多线程可见性
    @Volatile
    private var appContext: Context? = null

    /**
     * 设置应用程序 Context
     *
     * 此方法必须在 Application.onCreate() 中调用，
     * 或者在 SDK 初始化时调用。
     *
     * @param context 应用程序 Context（会自动提取 ApplicationContext）
     */
    @JvmStatic
    fun set(context: Context) {
        // Only the application context is stored, never the context passed in. Passing an Activity
        // therefore does not keep that Activity reachable.
        appContext = context.applicationContext
    }

    /**
     * 获取应用程序 Context
     *
     * @return ApplicationContext，如果未初始化则返回 null
     */
    @JvmStatic
    fun get(): Context? {
        return appContext
    }

    /**
     * 获取应用程序 Context（确保非 null）
     *
     * @return ApplicationContext
     * @throws IllegalStateException 如果未初始化
     */
    @JvmStatic
    fun getOrThrow(): Context {
        // Fails fast with a message saying where to initialize, rather than returning null like
        // get().
        return appContext ?: throw IllegalStateException(
            "AppContext not initialized. Please call AppContext.set(context) in Application.onCreate() or ChatSdk.init()"
        )
    }

    /**
     * 检查是否已初始化
     *
     * @return true 如果已初始化
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        return appContext != null
    }

    /**
     * 清除 Context
     */
    @JvmStatic
    fun clear() {
        // After this, get() returns null and isInitialized() is false until set() is called again.
        appContext = null
    }
}
