/*
 * Copies text to the system clipboard.
 */
package com.norvonor.runtime.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

object UiUtils {
    /**
     * Puts [text] on the clipboard as plain text.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        // A missing clipboard service yields null here and the copy is silently skipped; the clip
        // has no label.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
