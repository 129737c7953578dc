/*
 * Shows BetResultDialogFragment over a bare FragmentActivity with a stake above the balance. It
 * then checks the bottom sheet's texts and height, and that its top-up button starts
 * DepositActivity and closes the dialog.
 */
package com.norvonor.sport.ui.pages.bet

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositActivity
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Bet result: a stake above the balance shows the shortfall, in a sheet that opens at its full height; its top-up opens the deposit. */
// the started AppApplication sets up the router the top-up goes through: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class BetResultDialogFragmentTest {

    @Before
    fun setUp() = useTheStartedApp()

    @Test
    fun aShortBalanceShowsTheShortfallInASheetOpenAtItsFullHeightAndItsTopUpOpensTheDeposit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The stake 1,250.50 against a balance of 1000 leaves a shortfall of 250.50, so the sheet
        // must show a text starting with 250.5.
        val model = BetUiModel(BetUiModel.Platform(), emptyList(), false, PlatformIdentifier.OB, "", "", false, null)
            .apply { totalBetAmount = "1,250.50"; userBalance = "1000" }
        val dialog = BetResultDialogFragment.newInstance(2, model)
        dialog.show(activity.supportFragmentManager, "result")
        // Idling the main looper runs the show transaction and the layout pass before the sheet is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = dialog.requireDialog().findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The listed texts serve as the failure message.
        assertTrue(sheet.shownTexts().toString(), sheet.shownTexts().any { it.startsWith("250.5") })
        assertTrue(sheet.height > 0)
        // A peek height equal to the laid-out height means the sheet opens fully.
        assertEquals(sheet.height, BottomSheetBehavior.from(sheet).peekHeight)

        sheet.findViewById<FrameLayout>(R.id.action_top_up).touch()
        // Robolectric records started activities; the next one must be DepositActivity.
        assertEquals(DepositActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        // dialog is null once the fragment has been dismissed.
        assertNull(dialog.dialog)
    }
}
