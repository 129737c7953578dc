/*
 * Walks from the Mine tab to account security and the current-withdrawal-password page against
 * MainScreenRule's scripted server. Passwords are typed through the DigitalPwdView's input
 * connection, as a keyboard would type them. Refusals on queryPayPassword stand for wrong entries,
 * and clearing them lets the next entry pass. The test checks the chances countdown and the exact
 * requests sent. It also checks that the accepted password is handed to
 * SetWithdrawalPasswordActivity, whose back arrow asks before leaving.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordActivity
import com.welvarix.php.yahu.ui.widget.DigitalPwdView
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Changing the withdrawal password, from the Mine tab's settings and account security of a player who has one: each
 * wrong current password uses one of four chances, and the right one opens the new-password screen with it.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class VerifyWithdrawalPasswordTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun wrongEntriesCountDownTheChancesAndTheRightOneGoesOn() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","tkPassword":"0"}"""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_account_security_tv).touch()
        val security = openStartedScreen() as FragmentActivity
        main.job.idle()
        security.findViewById<View>(R.id.withdrawal_password_status_tv).touch()
        main.job.idle()
        val page = security.supportFragmentManager.single<VerifyWithdrawalPasswordFragment>()

        // Commits one character at a time, so each six-digit password arrives as six separate key
        // entries. It then idles so the check request and its answer are processed.
        fun type(password: String) {
            val keys = page.requireView().findViewById<DigitalPwdView>(R.id.modify_withdrawal_password_dpv).onCreateInputConnection(EditorInfo())!!
            password.forEach { keys.commitText(it.toString(), 1) }
            main.job.idle()
        }
        main.server.refusals["at/v1/queryPayPassword"] = "提款密码错误"
        type("111111")
        type("222222")
        // The failure dialog is the page's newest child fragment.
        val failure = (page.childFragmentManager.fragments.last() as DialogFragment).requireView()
        // Four chances less two wrong entries leaves 2.
        assertEquals("还有2次机会", failure.findViewById<TextView>(R.id.failure_times_tv).text.toString())
        main.server.refusals.clear()
        type("135790")

        // Every entry, wrong or right, is sent once, with the typed digits in the smsCode field.
        assertEquals(listOf("111111", "222222", "135790").map { """at/v1/queryPayPassword {"smsCode":"$it"}""" },
            main.server.requests.filter { it.startsWith("at/v1/queryPayPassword") })
        // The peek reads the started intent without removing it from Robolectric's queue.
        val next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertEquals(SetWithdrawalPasswordActivity::class.java.name to "135790", next.component!!.className to next.getStringExtra("prePwd"))
        // the new password's screen: one title, the step's; the header's arrow asks before leaving
        val set = openStartedScreen() as FragmentActivity
        main.job.idle()
        // Exactly one visible title view exists, and it shows the step's title.
        assertEquals(listOf("设置密码"), set.window.decorView.descendants().filter { it.id == R.id.tv_title && it.isShown }.map { (it as TextView).text.toString() })
        set.findViewById<View>(R.id.iv_back).touch()
        // The back arrow opens a CommonTipDialog in the single fragment's child manager instead of
        // leaving at once.
        assertEquals(true, set.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() is CommonTipDialog)
    }
}
