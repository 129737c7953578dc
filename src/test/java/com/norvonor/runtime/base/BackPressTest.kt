/*
 * Checks that BaseActivity offers a back press first to an added fragment implementing
 * OnBackPressListener, and finishes only when that fragment returns false.
 */
package com.norvonor.runtime.base

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvonor.runtime.base.activity.BaseActivity
import com.norvonor.runtime.base.activity.OnBackPressListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class BackPressTest {

    /**
     * A fragment whose onBackPressed counts its calls and returns consume, so the test chooses
     * whether it handles back.
     */
    class ConsumingFragment : Fragment(), OnBackPressListener {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(inflater.context)

        var consume = true
        var presses = 0
        override fun onBackPressed(): Boolean {
            presses++
            return consume
        }
    }

    @Test
    fun backGoesToTheVisibleFragmentFirst() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        val fragment = ConsumingFragment()
        // commitNow adds the fragment at once, so it is attached before the first back press.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(1, fragment.presses)
        // The fragment returned true, so the activity stays open.
        assertFalse(activity.isFinishing)

        fragment.consume = false
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(2, fragment.presses)
        // With consume false the press falls through to the default handling, which finishes the
        // activity.
        assertTrue(activity.isFinishing)
    }
}
