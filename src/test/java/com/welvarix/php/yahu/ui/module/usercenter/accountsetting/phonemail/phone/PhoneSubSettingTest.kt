package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import android.view.View
import android.widget.EditText
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Binding a phone, from the Mine tab's settings, account security, phone row of a player without one: the SMS code is
 * sent after the digit code, the phone is bound with the player's name and the country code without "+", and the
 * cached player has the phone.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class PhoneSubSettingTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theCodeIsSentAndThePhoneBound() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"5521\""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_account_security_tv).performClick()
        val security = openStartedScreen()!!
        main.job.idle()
        security.findViewById<View>(R.id.cellphone_number_status_tv).performClick()
        val screen = openStartedScreen() as PhoneSubSettingActivity
        main.job.idle()

        val page = screen.supportFragmentManager.single<PhoneSubSettingFragment>()
        page.requireView().findViewById<EditText>(R.id.sub_set_input_phone_cet).setText("13800138000")
        page.requireView().findViewById<View>(R.id.sub_set_get_code_tv).performClick()
        main.job.idle()
        val code = page.childFragmentManager.findFragmentByTag("digital_verify_code") as DigitalVerifyCodeDialog
        code.requireView().findViewById<EditText>(R.id.et_code).setText("5521")
        code.requireView().findViewById<View>(R.id.tv_confirmation).performClick()
        main.job.idle()
        page.requireView().findViewById<EditText>(R.id.sub_set_input_code_cet).setText("246810")
        page.requireView().findViewById<View>(R.id.sub_set_commit_btn).performClick()
        main.job.idle()

        val sent = main.server.requests.filter { it.startsWith("at/v3/getSmsCode") || it.startsWith("at/v1/bindAccountByphone") }
        assertEquals(listOf(
            """at/v3/getSmsCode {"phone":"13800138000","type":"3","validateCode":"5521","phoneCode":"86"}""",
            """at/v1/bindAccountByphone {"phone":"13800138000","sms":"246810","phoneCode":"86","loginname":"player1"}"""), sent)
        assertEquals("13800138000", GlobalCache.getInstance().userInfo!!.phoneStr)
        assertTrue(screen.isFinishing)
    }
}
