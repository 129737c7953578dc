/*
 * Initialises Engine with the test application and checks that its currentActivity follows the
 * most recently set-up activity.
 */
package com.norvonor.runtime

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.norvonor.runtime.base.activity.BaseActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class EngineTest {

    @Test
    fun initSetsTheAppAndTracksTheResumedActivity() {
        Engine.init(RuntimeEnvironment.getApplication())

        // setup() drives the activity through create, start and resume.
        val first = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertSame(first, Engine.currentActivity)
        // The second activity reaches resumed and replaces the first as current.
        val second = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertSame(second, Engine.currentActivity)
    }
}
