package com.sk.weichat.util

import android.content.Context
import android.content.Intent

/**
 * Sends an action-only broadcast to this app alone: the package is set, so the not-exported
 * receivers of BroadcastRegisterCompat get it.
 */
object BroadcastSendCompat {
    @JvmStatic
    fun sendSameAppImplicit(context: Context, intent: Intent) {
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }
}
