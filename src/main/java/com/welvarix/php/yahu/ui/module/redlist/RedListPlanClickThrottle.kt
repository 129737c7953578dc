package com.welvarix.php.yahu.ui.module.redlist

import android.os.SystemClock

/**
 * Global click throttle for plan items.
 * Rejects a repeated click on the same id within 2 seconds,
 * shared by all callers.
 */
object RedListPlanClickThrottle {
    private var lastClickTime = 0L
    private var lastId: String? = null

    @Synchronized
    fun tryAcquire(id: String?): Boolean {
        // Null or empty ids are always rejected.
        if (id.isNullOrEmpty()) return false
        val now = SystemClock.elapsedRealtime()
        // Only the same id is throttled; a different id passes at once and becomes the new
        // reference. Elapsed realtime is unaffected by wall-clock changes.
        if (id == lastId && now - lastClickTime < 2000L) return false
        lastId = id
        lastClickTime = now
        return true
    }
}
