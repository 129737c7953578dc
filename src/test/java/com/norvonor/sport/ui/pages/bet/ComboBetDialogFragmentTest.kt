/*
 * Opens ComboBetDialogFragment for FB over DemoActivity, with the feed rule serving the app. It
 * checks the bottom sheet's behaviour, and that the pull-down guide dismisses the dialog once and
 * destroys its view.
 */
package com.norvonor.sport.ui.pages.bet

import android.os.Looper
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The combo bet slip opens as a sheet expanded at three quarters of the screen that cannot be dragged; closing it by its pull-down guide (its view torn down: polling, EventBus) reports back. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ComboBetDialogFragmentTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    @Test
    fun theComboSlipOpensExpandedAndClosesWithItsCallback() {
        // The current platform is set to the same FB identifier the dialog is created for.
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val dialog = ComboBetDialogFragment.newInstance(PlatformIdentifier.FB)
        var dismissed = 0
        dialog.onDismissCallback = { dismissed++ }
        dialog.show(host.supportFragmentManager, ComboBetDialogFragment::class.java.name)
        // The sleeps let time pass between idles, so work posted to the main looper from other
        // threads within about half a second is run.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        val sheet = dialog.requireDialog().findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // Integer arithmetic: with a screenHeight of 2000, the peek height must be 1500.
        assertEquals(dialog.screenHeight * 3 / 4, behavior.peekHeight)
        assertFalse(behavior.isDraggable)
        // skipCollapsed means a hide goes straight past the collapsed state.
        assertTrue(behavior.skipCollapsed)

        // its pull-down guide closes it
        dialog.binding.flDropDownGuide.touch()
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // The callback ran exactly once, and the fragment's view is gone.
        assertEquals(1, dismissed)
        assertEquals(null, dialog.view)
    }
}
