package com.welvarix.sport.sdk.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows [message] on the main thread; an empty message shows nothing. */
fun toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post { Toast.makeText(App.context, message, duration).show() }
}

fun String.toast() = toast(this)
