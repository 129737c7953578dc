package com.norvonor.runtime.utils

object VibrateUtils {
    /**
     * A short (50 ms) tap feedback.
     */
    @JvmStatic
    fun vibrate() {
        com.blankj.utilcode.util.VibrateUtils.vibrate(50L)
    }
}
