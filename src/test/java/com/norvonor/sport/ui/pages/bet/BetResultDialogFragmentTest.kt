package com.norvonor.sport.ui.pages.bet

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvonor.sport.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.yahu.testing.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Bet result: a stake above the balance shows the shortfall, in a sheet that opens at its full height. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetResultDialogFragmentTest {

    @Test
    fun aShortBalanceShowsTheShortfallInASheetOpenAtItsFullHeight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = BetUiModel(BetUiModel.Platform(), emptyList(), false, PlatformIdentifier.OB, "", "", false, null)
            .apply { totalBetAmount = "1,250.50"; userBalance = "1000" }
        val dialog = BetResultDialogFragment.newInstance(2, model)
        dialog.show(activity.supportFragmentManager, "result")
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = dialog.requireDialog().findViewById<FrameLayout>(R.id.design_bottom_sheet)
        assertTrue(sheet.shownTexts().toString(), sheet.shownTexts().any { it.startsWith("250.5") })
        assertTrue(sheet.height > 0)
        assertEquals(sheet.height, BottomSheetBehavior.from(sheet).peekHeight)
    }
}
