/*
 * Both tests reach the appeal screens from the Mine tab through settings and account security,
 * with the server's answers scripted in advance. The first test feeds a one-page appeal list and
 * reads the texts that are shown, in both the list fragment and the detail fragment. The second
 * test checks only geometry: the steps list and the step's page must split the screen with no gap.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mine, settings, account security, appeal progress: the player's appeals are listed with their number, kind, time and
 * state, and a refused one's detail tells the player to contact customer service. A player with Google verification
 * bound who taps it again is taken to the appeal: its steps above, the step's page filling the rest.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AppealRecordTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theAppealsAreListedWithTheirKindAndState() {
        // The two records differ in both fields. Type "3" with status "0" is expected to show as
        // the email reset and unreviewed, and type "4" with status "2" as the withdrawal-password
        // reset and not passed.
        main.server.answers["at/v1/queryAppealRecord"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":"A7","appealType":"3","status":"0","createTimeStr":"2024-05-01 10:00:00"},
            {"id":"A6","appealType":"4","status":"2","createTimeStr":"2024-04-02 09:00:00"}]}"""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        val security = main.open(settings.findViewById<View>(R.id.account_settings_account_security_tv))
        val appeals = main.open(security.findViewById<View>(R.id.appeal_process_check_tv))
        tapLater()

        val shown = appeals.supportFragmentManager.single<AppealRecordFragment>().requireView().shownTexts()
        // Each record's id appears after the number label. The time string is shown exactly as the
        // server sent it.
        assertTrue(shown.toString(), shown.containsAll(listOf("申诉编号：A7", "2024-05-01 10:00:00", appeals.getString(R.string.appeal_reset_email),
            appeals.getString(R.string.unreviewed), "申诉编号：A6", appeals.getString(R.string.appeal_reset_withdrawal_pwd), appeals.getString(R.string.did_not_pass))))
        // The first page is requested with pageIndex "1" sent as a string, not a number.
        assertTrue(main.server.requests.any { it.startsWith("at/v1/queryAppealRecord {\"pageIndex\":\"1\"") })

        val records = appeals.supportFragmentManager.single<AppealRecordFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        records.findViewHolderForAdapterPosition(1)!!.itemView.touch()
        tapLater()
        val detail = appeals.supportFragmentManager.single<AppealDetailFragment>().requireView().shownTexts()
        assertTrue(detail.toString(), appeals.getString(R.string.appeal_progress_detail04) in detail)
    }

    @Test
    fun theGoogleAppealShowsItsStepsAboveTheStepsPage() {
        // The profile carries an ext6 value. Per the class comment, this marks Google verification
        // as already bound, so tapping the entry leads to the appeal instead of binding.
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","phone":"138****8000","phoneStr":"13800138000","phoneLoginFlag":"1","ext6":"K"}"""
        main.server.answers["at/v1/checkAppeal"] = "{}"
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        val security = main.open(settings.findViewById<View>(R.id.account_settings_account_security_tv))
        val appeal = main.open(security.findViewById<View>(R.id.security_google_verify_tv))
        tapLater()

        val steps = appeal.findViewById<View>(R.id.common_paging_rv)
        val page = appeal.findViewById<View>(R.id.fragment_content)
        // The page starts exactly where the steps end and reaches the bottom of its parent, so
        // together they fill the screen.
        assertEquals(steps.bottom to (page.parent as View).height, page.top to page.bottom)
        // The steps take at least one pixel, and less than the page's height.
        assertTrue(steps.height in 1 until page.height)
        assertTrue(main.server.requests.any { it.startsWith("at/v1/checkAppeal") })
    }
}
