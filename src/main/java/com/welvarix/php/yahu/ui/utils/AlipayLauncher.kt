/*
 * Opens the installed Alipay app through its launcher intent and reports success, so callers can
 * run their own fallback when it cannot open.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.Context
import android.content.Intent

/**
 * 支付宝启动器工具类
 */
object AlipayLauncher {
    
    /**
     * 尝试直接打开支付宝应用
     * @param context 上下文
     * @param onFallback 当支付宝应用无法打开时的回调
     */
    fun launchAlipayOrFallback(context: Context, onFallback: () -> Unit) {
        val launched = launchAlipay(context)
        if (!launched) {
            onFallback()
        }
    }
    
    /**
     * 直接打开支付宝应用
     * @return 是否成功打开
     */
    fun launchAlipay(context: Context): Boolean {
        return try {
            // This is null when the package is not installed or has no launch activity, which
            // yields false.
            val intent = context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
            if (intent != null) {
                // Needed because the given context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
