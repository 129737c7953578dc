/*
 * Small view helpers: a per-view double-tap guard that keeps the last click time in a view tag,
 * plain-text copy to the clipboard, and color lookup through the app context.
 */
package com.sk.weichat.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.bradetix.mtchat.R

object UiUtils {
    private const val MIN_CLICK_INTERVAL = 600L

    /** False for a second tap on the same view within 600 ms. */
    @JvmStatic
    fun isNormalClick(view: View): Boolean {
        val now = System.currentTimeMillis()
        val last = view.getTag(R.id.tag_last_click_time) as? Long ?: 0L
        // Saved even when the click is rejected, so taps kept under 600 ms apart stay blocked.
        view.setTag(R.id.tag_last_click_time, now)
        return now - last >= MIN_CLICK_INTERVAL
    }

    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    @JvmStatic
    fun getColorById(colorId: Int): Int = ContextCompat.getColor(AppUtils.getContext(), colorId)
}
