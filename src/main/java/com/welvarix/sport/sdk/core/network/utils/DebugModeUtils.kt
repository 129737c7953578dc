package com.welvarix.sport.sdk.core.network.utils

/** Whether the SDK writes its debug logs; set once by App.setupSportSDK. */
object DebugModeUtils {

    @Volatile
    var isDebug: Boolean = false
        private set

    @JvmStatic
    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}
