package com.sk.weichat.util

import android.content.Context
import timber.log.Timber

/**
 * Logs an uncaught exception of any thread, then hands it on to the handler that was in place
 * before (the system's, or the host app's).
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        resetAsDefaultHandler()
    }

    /** Installs this handler again, on top of whatever another SDK installed meanwhile. */
    fun resetAsDefaultHandler() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !== this) {
            previous = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.tag("CrashHandler").e(e, "uncaught exception in %s", t.name)
        previous?.uncaughtException(t, e)
    }

    companion object {
        private val INSTANCE by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = INSTANCE
    }
}
