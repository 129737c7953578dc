package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import android.view.View
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine, settings, account security, appeal progress: the player's appeals are listed with their number, kind, time and state. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AppealRecordTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theAppealsAreListedWithTheirKindAndState() {
        main.server.answers["at/v1/queryAppealRecord"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"id":"A7","appealType":"3","status":"0","createTimeStr":"2024-05-01 10:00:00"},
            {"id":"A6","appealType":"4","status":"2","createTimeStr":"2024-04-02 09:00:00"}]}"""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        val security = main.open(settings.findViewById<View>(R.id.account_settings_account_security_tv))
        val appeals = main.open(security.findViewById<View>(R.id.appeal_process_check_tv))
        tapLater()

        val shown = appeals.supportFragmentManager.single<AppealRecordFragment>().requireView().shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("申诉编号：A7", "2024-05-01 10:00:00", appeals.getString(R.string.appeal_reset_email),
            appeals.getString(R.string.unreviewed), "申诉编号：A6", appeals.getString(R.string.appeal_reset_withdrawal_pwd), appeals.getString(R.string.did_not_pass))))
        assertTrue(main.server.requests.any { it.startsWith("at/v1/queryAppealRecord {\"pageIndex\":\"1\"") })
    }
}
