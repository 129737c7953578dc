package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window helpers for the live player's full screen: the activity behind a view's context, its
 * action bar, the system bars and the screen orientation. Contexts without an activity are ignored.
 */
object VideoPlayerUtil {

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun hideActionBar(context: Context?) {
        (getActivity(context) as? AppCompatActivity)?.supportActionBar?.hide()
    }

    @JvmStatic
    fun showActionBar(context: Context?) {
        (getActivity(context) as? AppCompatActivity)?.supportActionBar?.show()
    }

    @JvmStatic
    fun hideSystemUi(context: Context?) {
        val window = getActivity(context)?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    @JvmStatic
    fun showSystemUi(context: Context?) {
        val window = getActivity(context)?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun setRequestedOrientation(context: Context?, orientation: Int) {
        getActivity(context)?.requestedOrientation = orientation
    }

    /** Back to the portrait screen the detail page is laid out for. */
    @JvmStatic
    fun restoreOrientation(context: Context?) {
        setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}
