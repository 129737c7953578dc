package com.norvonor.runtime.base.activity

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the runtime's activities: back presses go to the visible fragments first
 * ([OnBackPressListener] through [BackHandlerHelper]).
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Receives the result of an activity this one started for a result.
     */
    open fun onActivityResultCallback(result: ActivityResult) {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!BackHandlerHelper.handleActivityBack(this)) {
            super.onBackPressed()
        }
    }
}
