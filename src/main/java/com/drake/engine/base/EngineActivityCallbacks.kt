/*
 * Lifecycle callbacks that remember the most recently resumed AppCompatActivity; all other
 * callbacks do nothing.
 */
package com.drake.engine.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/**
 * 记录最近恢复的AppCompatActivity
 */
class EngineActivityCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so a remembered activity can still be garbage collected. It is null until the first
     * AppCompatActivity resumes and is never cleared on destroy, so get() may return null.
     */
    var activityRef: WeakReference<AppCompatActivity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // A plain Activity leaves the previous reference unchanged.
        if (activity is AppCompatActivity) {
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
