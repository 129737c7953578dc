package com.sk.weichat.util

import android.util.Log
import com.sk.weichat.sdk.ChatSdkInternal

/**
 * The chat SDK's log: writes to Logcat only while the SDK's log switch (ChatSdk.init's
 * enableLog) is on.
 */
object LogUtils {

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (ChatSdkInternal.isEnableLog()) Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (ChatSdkInternal.isEnableLog()) Log.i(tag, msg.toString())
    }

    /** A message of one part of the SDK: i("ChatSdk", "getNearlyFriendMsg", text). */
    @JvmStatic
    fun i(tag: String?, part: String?, msg: String?) {
        i(tag, "$part: $msg")
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, msg: String?, tr: Throwable? = null) {
        if (ChatSdkInternal.isEnableLog()) Log.w(tag, msg.toString(), tr)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, tr: Throwable? = null) {
        if (ChatSdkInternal.isEnableLog()) Log.e(tag, msg.toString(), tr)
    }

    @JvmStatic
    fun log(msg: String?) {
        log("ChatSdk", msg)
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        d(tag, msg)
    }
}
