/*
 * Extension functions that let an Activity draw content under a colored or transparent status bar.
 * The color path clears translucency, sets a color whose alpha is rescaled by applyColorAlpha, and
 * lays content out fullscreen. A chosen view is then pushed down by getStatusBarHeight through
 * addStatusBarPadding.
 */
package com.norvonor.runtime.extension.compat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

/**
 * darkMode true sets the light-status-bar flag, so the system draws dark icons; false clears only
 * that bit and keeps every other visibility flag.
 */
fun Window.setStatusBarDarkMode(darkMode: Boolean) {
    decorView.apply {
        systemUiVisibility = if (darkMode) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun Context.getStatusBarHeight(): Int {
    var result: Int = 0
    val resourceId =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    } else {
        // Fall back to the default 24dp status bar height
        result = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
    return result
}

@SuppressLint("ObsoleteSdkInt")
fun Activity.setStatusBarColor2(
    statusPaddingView: View? = null,
    color: Int = Color.TRANSPARENT,
    alpha: Float = 0f
) {
    window.apply {

        // Translucent status must be cleared and bar backgrounds enabled, or the statusBarColor
        // set below is not drawn.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = applyColorAlpha(color, alpha)
        decorView.apply {
            systemUiVisibility = (systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
    statusPaddingView?.apply {
        addStatusBarPadding()
    }
}

fun Activity.setStatusBarColorAndDarkMode(
    statusPaddingView: View? = null,
    darkMode: Boolean = true,
    color: Int = Color.TRANSPARENT,
    alpha: Float = 0f,
) {
    val window = this.window
    window.setStatusBarDarkMode(darkMode)
    // No padding view is passed here, so padding is added once, below, not twice.
    setStatusBarColor2(color = color, alpha = alpha)
    statusPaddingView?.apply {
        addStatusBarPadding()
    }
}

/**
 * Scales the color's own alpha byte, treating a zero byte as opaque: 0x80FF0000 with 0.5 gives
 * 128*0.5=64, so 0x40FF0000; 0x00FF0000 with 0.5 gives 127, so 0x7FFF0000.
 */
fun applyColorAlpha(color: Int, alpha: Float): Int {
    val srcAlphaColor =
        when ((color and 0xff000000.toInt())) {
            0 -> 255f
            else -> (color ushr 24).toFloat()
        }
    val destAlphaColor = srcAlphaColor * alpha
    val realColor = color and 0x00ffffff
    return realColor or (destAlphaColor.toInt() shl 24)
}

fun View.addStatusBarPadding() {
    if (this is RelativeLayout) {
        throw UnsupportedOperationException("Unsupported set statusPadding for RelativeLayout")
    }
    layoutParams?.apply {
        // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and left
        // alone. Every call adds the height and padding again.
        if (this.height > 0) {
            this.height = this.height + context.getStatusBarHeight()
        }
    }
    this.setPadding(paddingLeft, paddingTop + context.getStatusBarHeight(), paddingRight, paddingBottom)

}
