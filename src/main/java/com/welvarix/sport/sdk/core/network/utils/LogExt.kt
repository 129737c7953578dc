/*
 * Sends the SDK's log lines to Timber with a chosen priority and tag. Lines are dropped unless
 * DebugModeUtils.isDebug is true when the call is made. Each public function fixes one priority
 * and one default tag, which the caller can replace. The monitor functions log at INFO, WARN and
 * ERROR under SportSDK.Monitor.
 */
package com.welvarix.sport.sdk.core.network.utils

import timber.log.Timber

/** The SDK's log lines, written through Timber only in debug mode (see [DebugModeUtils]). */
private fun log(priority: Int, tag: String, message: String) {
    if (DebugModeUtils.isDebug) Timber.tag(tag).log(priority, message)
}

fun logVerbose(message: String, tag: String = "SportSDK") = log(android.util.Log.VERBOSE, tag, message)

fun logDebug(message: String, tag: String = "SportSDK") = log(android.util.Log.DEBUG, tag, message)

/**
 * Logs at the same DEBUG priority as logDebug; only its default tag differs.
 */
fun logTest(message: String, tag: String = "SportSDK.Test") = log(android.util.Log.DEBUG, tag, message)

fun logWarn(message: String, tag: String = "SportSDK") = log(android.util.Log.WARN, tag, message)

fun logError(message: String, tag: String = "SportSDK") = log(android.util.Log.ERROR, tag, message)

fun logDataStore(message: String, tag: String = "SportSDK.DataStore") = log(android.util.Log.DEBUG, tag, message)

fun logMonitor(message: String, tag: String = "SportSDK.Monitor") = log(android.util.Log.INFO, tag, message)

fun logMonitorWarring(message: String, tag: String = "SportSDK.Monitor") = log(android.util.Log.WARN, tag, message)

fun logMonitorException(message: String, tag: String = "SportSDK.Monitor") = log(android.util.Log.ERROR, tag, message)
