/*
 * Detects screenshots by observing the MediaStore external images table. On each change it reads
 * the newest row and passes its path to the listener when the row was added after this manager was
 * created and the lower-cased path holds a keyword. startListen and stopListen add and drop the
 * single observer, and callbacks run on the main thread.
 */
package com.sk.weichat.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store for new images whose path names a screenshot and reports the path.
 */
class ScreenShotListenManager private constructor(private val context: Context) {

    fun interface OnScreenShotListener {
        fun onShot(path: String?)
    }

    private var listener: OnScreenShotListener? = null
    private var observer: ContentObserver? = null
    /**
     * Rows added before this moment are ignored, so screenshots already on the device do not fire.
     */
    private val startTime = System.currentTimeMillis()

    fun setListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    fun startListen() {
        if (observer != null) return
        val obs = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // Some callbacks carry no URI; the whole table is queried then.
                handleChange(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            }
        }
        // With descendants true, changes to single image URIs under the table also arrive.
        context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, obs)
        observer = obs
    }

    fun stopListen() {
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        observer = null
    }

    private fun handleChange(uri: Uri) {
        try {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED),
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )?.use { c ->
                if (!c.moveToFirst()) return
                val path = c.getString(0) ?: return
                // DATE_ADDED is in seconds; times 1000 compares it with the millisecond start
                // time.
                val added = c.getLong(1) * 1000
                if (added >= startTime && KEYWORDS.any { path.lowercase().contains(it) }) {
                    listener?.onShot(path)
                }
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        private val KEYWORDS = arrayOf("screenshot", "screen_shot", "screen-shot", "screencapture", "截屏")

        @JvmStatic
        fun newInstance(context: Context) = ScreenShotListenManager(context.applicationContext)
    }
}
