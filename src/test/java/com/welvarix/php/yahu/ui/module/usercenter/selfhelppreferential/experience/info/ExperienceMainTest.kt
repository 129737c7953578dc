/*
 * Opens the trial bonus from its Mine-tab badge with the receive check answered open, then taps
 * commit to raise CompleteUserInfoDialog among the page's child fragments. The form is then
 * cancelled and the close is confirmed in the tip. The tip lives in the form's own child fragments
 * under the tag close_dialog, and the test ends by checking that no CompleteUserInfoDialog is left
 * in the page's child fragment manager.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info

import android.view.View
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The trial bonus, opened from the Mine tab's trial-bonus badge: a player whose details are not complete is asked to
 * complete them, and closing that form (its close confirmed in the tip) closes it.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ExperienceMainTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aPlayerClosesTheCompleteDetailsFormThroughItsTip() {
        main.server.answers["at/v1/self/checkGetExperienceReceive"] = "\"open\""
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        val screen = main.openFromTheMineTab(R.id.mine_player_activity_tag_iv)
        main.job.idle()
        val page = screen.supportFragmentManager.single<ExperienceMainFragment>()
        page.requireView().findViewById<View>(R.id.self_experience_commit_btn).touch()
        main.job.idle()
        val form = page.childFragmentManager.single<CompleteUserInfoDialog>()

        tapLater()
        form.requireView().findViewById<View>(R.id.dialog_cancel_tv).touch()
        main.job.idle()
        // Cancel does not close the form by itself. It adds this tip, and the form goes only after
        // the tip's left button is tapped.
        val tip = form.childFragmentManager.findFragmentByTag("close_dialog") as CommonTipDialog
        tapLater()
        tip.requireView().findViewById<View>(R.id.tv_left).touch()
        main.job.idle()
        // The comparison is made against an empty list, so a failure prints whichever forms are
        // left.
        assertEquals(emptyList<CompleteUserInfoDialog>(), page.childFragmentManager.fragments.filterIsInstance<CompleteUserInfoDialog>())
    }
}
