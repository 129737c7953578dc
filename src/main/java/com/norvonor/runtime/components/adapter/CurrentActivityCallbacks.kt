/*
 * Tracks the most recently resumed AppCompatActivity once registered as Application
 * activity-lifecycle callbacks; every other callback does nothing.
 */
package com.norvonor.runtime.components.adapter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class CurrentActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak, so the activity is not kept alive. Nothing clears it on pause or
     * destroy, so get() may return null.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    fun getActivityRef() = activityRef

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    /**
     * A non-AppCompat activity returns early, which keeps the previous reference.
     */
    override fun onActivityResumed(activity: Activity) {
        activityRef =
            WeakReference((activity as? AppCompatActivity) ?: return)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
