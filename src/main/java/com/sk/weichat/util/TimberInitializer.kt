package com.sk.weichat.util

import com.sk.weichat.sdk.ChatSdkInternal
import timber.log.Timber

object TimberInitializer {
    /** Plants a debug tree once, when the SDK's log is on and no tree is planted yet. */
    @JvmStatic
    fun initTimber() {
        if (ChatSdkInternal.isEnableLog() && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
