/*
 * Registers a receiver through ContextCompat with the not-exported flag, so only this app can
 * reach it; BroadcastSendCompat sets the package for matching sends.
 */
package com.sk.weichat.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers in-app receivers as not exported (required from Android 14). */
object BroadcastRegisterCompat {
    @JvmStatic
    fun registerNotExported(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
