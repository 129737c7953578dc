package com.sk.weichat.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.bradetix.mtchat.BuildConfig
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * App 工具类（Utility 类）
 *
 * 提供常用的应用程序相关功能，包括：
 * - SHA-256 哈希计算
 * - 通知状态检查
 * - 浮窗权限检查
 * - Intent 支持检查
 * - 应用版本信息获取
 * - 调试/测试模式检测
 * - 全局 Context 管理（优先使用 AppContext）
 *
 * 注意：此类持有的 Context 为 ApplicationContext，不会导致内存泄漏。
 * 推荐使用 AppContext 类来管理 Context，此类提供向后兼容支持。
 */
class AppUtils private constructor() {

    /**
     * Holds a second, older context slot next to AppContext. getContext() reads AppContext first.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        @JvmStatic
        fun calculateSha256Hash(input: String): String? {
            try {
                // 创建 SHA-256 的 MessageDigest 实例
                val digest = MessageDigest.getInstance("SHA-256")
                // 计算哈希
                val hashBytes = digest.digest(input.toByteArray(StandardCharsets.UTF_8))
                // 将字节转换为十六进制字符串
                val hexString = StringBuilder()
                for (b in hashBytes) {
                    // Masking with 0xff turns a negative byte into 0..255. For example, -1 becomes
                    // "ff", not "ffffffff".
                    val hex = Integer.toHexString(b.toInt() and 0xff)
                    // Pads single-digit bytes, so 0x0a is written as "0a" and the result is always
                    // 64 hex characters.
                    if (hex.length == 1) {
                        hexString.append('0')
                    }
                    hexString.append(hex)
                }
                return hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                System.err.println("SHA-256 algorithm not available: " + e.message)
            }
            // Reached only when the SHA-256 algorithm is unavailable. Callers must handle null.
            return null
        }

        /**
         * 确定是否开启悬浮窗权限
         *
         * 委托给 FloatWindowPermissionChecker 实现
         *
         * @param context 上下文
         * @return true-已授权， false-未授权
         */
        @JvmStatic
        fun checkAlertWindowsPermission(context: Context?): Boolean {
            return FloatWindowPermissionChecker.checkAlertWindowsPermission(context)
        }

        /**
         * 获取应用版本号
         *
         * @param context 上下文
         * @return 版本号字符串
         */
        @JvmStatic
        fun getAppVersionName(context: Context): String? {
            try {
                val packageName = context.packageName
                // Flags 0 means only basic package info is requested. The app's own package
                // normally always resolves.
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取全局 Context（ApplicationContext）
         *
         * @return ApplicationContext
         * @throws NullPointerException 如果未初始化
         */
        @JvmStatic
        fun getContext(): Context {
            // 优先使用新的 AppContext
            AppContext.get()?.let { return it }

            // 向后兼容：使用旧的 AppUtils.context
            if (context == null) {
                // Thrown only when neither AppContext nor init() has supplied a context.
                throw NullPointerException(
                    "AppContext or AppUtils not initialized. Please call ChatSdk.init() or AppUtils.init() first"
                )
            }
            return context!!
        }

        /**
         * 初始化工具类，设置全局 Context
         *
         * @param context 上下文，通常在 Application 中调用
         */
        @JvmStatic
        fun init(context: Context) {
            // Stores the application context, so a short-lived context passed here is not kept.
            this.context = context.applicationContext
        }

        /**
         * 是否为测试环境
         *
         * @return true 测试环境，false 正式环境
         */
        @JvmStatic
        val isBetaMode: Boolean
            /**
             * 是否为测试环境
             *
             * 使用 BuildConfig.BUILD_TYPE 判断，编译时确定
             *
             * @return true 测试环境，false 正式环境
             */
            get() = TextUtils.equals(BuildConfig.BUILD_TYPE, "beta")

        /**
         * True for every build type except "release", so a "beta" build counts as both debug and
         * beta.
         */
        @JvmStatic
        val isDebugMode: Boolean
            /**
             * 是否为调试模式
             *
             * 使用 BuildConfig.BUILD_TYPE 判断，编译时确定
             *
             * @return true 调试模式，false 发布模式
             */
            get() = !TextUtils.equals(BuildConfig.BUILD_TYPE, "release")

        /**
         * 检查通知是否已开启
         *
         * @param context 上下文
         * @return true-已开启通知， false-未开启通知
         */
        @JvmStatic
        fun isNotificationEnabled(context: Context): Boolean {
            val manager = NotificationManagerCompat.from(context)
            return manager.areNotificationsEnabled()
        }

        /**
         * 检查设备是否支持指定的 Intent
         *
         * @param context Context 不能为空哦
         * @param intent 要启动的 Intent
         * @return true-支持，false-不支持
         */
        @JvmStatic
        fun isSupportIntent(context: Context, intent: Intent): Boolean {
            // MATCH_DEFAULT_ONLY counts only activities declaring CATEGORY_DEFAULT, which are the
            // ones an implicit startActivity can resolve.
            return !context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
        }
    }
}
