/*
 * Context extensions that read the screen size in pixels from the context's display metrics, and
 * check whether an activity class name is the top or base activity of a running task.
 */
package com.norvonor.runtime.extension.android

import android.app.ActivityManager
import android.content.Context

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels
}

fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}


fun Context?.isActivityRunning(activityName: String): Boolean {
    if (this == null) return false

    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val appTasks = activityManager.getRunningTasks(20)!!
    // At most 20 tasks are scanned, and names are compared as fully qualified class names.
    for (appTask in appTasks) {
        val mainTopActivity = appTask.topActivity?.className
        val mainBaseActivity = appTask.baseActivity?.className
        if (mainTopActivity?.isNotEmpty() == true && mainBaseActivity?.isNotEmpty() == true) {
            if (mainTopActivity == activityName || mainBaseActivity == activityName) return true
        } else return false
    }
    return false
}
