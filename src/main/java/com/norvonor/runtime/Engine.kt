/*
 * Keeps process-wide Android hooks: init stores the Application in the package-level app and
 * registers one lifecycle-callbacks object, whose held reference supplies currentActivity.
 */
package com.norvonor.runtime

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.components.adapter.CurrentActivityCallbacks

object Engine {
    private var activityCallbacks = CurrentActivityCallbacks()

    @JvmStatic
    val currentActivity: AppCompatActivity?
        get() = activityCallbacks.getActivityRef()?.get()

    fun init(app: Application) {
        com.norvonor.runtime.app = app
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }
}
