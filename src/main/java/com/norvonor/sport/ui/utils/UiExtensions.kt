/*
 * Window helpers. findActivity unwraps ContextWrapper layers until it reaches an Activity.
 * getScreenHeight reads the window height in pixels through the API that suits the running Android
 * version, and returns 0 when the Activity or the window manager is missing.
 */
package com.norvonor.sport.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

fun Context.findActivity(): Activity? {
    var context: Context? = this
    // The loop stops at the first context that is not a wrapper and then returns null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * 获取屏幕高度
 * @return 屏幕高度
 */
fun Activity?.getScreenHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Android 11 及更高版本
        val windowMetrics = this?.windowManager?.currentWindowMetrics
        windowMetrics?.bounds?.height() ?: 0
    } else {
        // Android 10 及以下版本
        val displayMetrics = DisplayMetrics()
        val windowManager = this?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}
