package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind.GoogleFinalBindFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googleguide.GoogleSetupGuideFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey.GooglePasswordBackupFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.input.GooglePasswordInputFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Binding Google authenticator, from the Mine tab's account security of a player with a verified phone (its gesture and
 * Google rows show their hints): the server's secret key is shown, typed back, the guide shows its five steps, and
 * binding sends the key with the authenticator code, the SMS code and the phone; the screen closes and the cached
 * player holds the key.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class GoogleVerifyBindTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theKeyIsShownAndBindingSendsItWithTheCodes() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","phone":"138****8000","phoneStr":"13800138000","phoneLoginFlag":"1"}"""
        main.server.answers["at/v1/generateSecretKey"] = "\"JBSWY3DPEHPK3PXP\""
        main.server.answers["at/v1/bindUserSecretKey"] = "\"ok\""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_account_security_tv).touch()
        val security = openStartedScreen()!!
        main.job.idle()
        // no gesture set and no authenticator bound: the two rows show their hints
        val rows = listOf(R.id.gesture_password_status_tv, R.id.security_google_verify_tv).map { security.findViewById<TextView>(it) }
        assertEquals(listOf("" to "未设置", "" to security.getString(R.string.not_bind)), rows.map { it.text.toString() to it.hint.toString() })
        security.findViewById<View>(R.id.security_google_verify_tv).touch()
        val screen = openStartedScreen() as FragmentActivity
        main.job.idle()
        val pages = screen.supportFragmentManager

        pages.single<GoogleVerifyBindFragment>().requireView().findViewById<View>(R.id.google_install_next_btn).touch()
        main.job.idle()
        val backup = pages.single<GooglePasswordBackupFragment>().requireView()
        assertEquals("JBSWY3DPEHPK3PXP", backup.findViewById<TextView>(R.id.google_backup_password_tv).text.toString())
        backup.findViewById<View>(R.id.google_backup_next_step_btn).touch()
        main.job.idle()
        val input = pages.single<GooglePasswordInputFragment>().requireView()
        input.findViewById<EditText>(R.id.google_backup_password_et).setText("JBSWY3DPEHPK3PXP")
        input.findViewById<View>(R.id.google_input_next_step_btn).touch()
        main.job.idle()
        val guide = pages.single<GoogleSetupGuideFragment>().requireView()
        val steps = guide.findViewById<ViewPager>(R.id.google_setup_vp)
        assertEquals(5, steps.adapter!!.count)
        assertEquals(guide.findViewById<View>(R.id.google_setup_next_step_btn).bottom to (steps.parent as View).height, steps.top to steps.bottom)
        guide.findViewById<View>(R.id.google_setup_next_step_btn).touch()
        main.job.idle()
        val bind = pages.single<GoogleFinalBindFragment>().requireView()
        // before any request the SMS button reads what its countdown ends on
        assertEquals(screen.getString(R.string.send_verify_code), bind.findViewById<TextView>(R.id.google_request_sms_code_tv).text.toString())
        // no codes typed yet: binding sends nothing
        bind.findViewById<View>(R.id.google_input_next_step_btn).touch()
        bind.findViewById<EditText>(R.id.google_input_sms_code_et).setText("246810")
        bind.findViewById<EditText>(R.id.google_input_validate_et).setText("135790")
        bind.findViewById<View>(R.id.google_input_next_step_btn).touch()
        main.job.idle()

        val sent = main.server.requests.single { it.startsWith("at/v1/bindUserSecretKey") }
        assertTrue(sent, listOf("\"key\":\"JBSWY3DPEHPK3PXP\"", "\"keyCode\":\"135790\"", "\"smsCode\":\"246810\"", "\"phone\":\"13800138000\"").all { it in sent })
        assertEquals("JBSWY3DPEHPK3PXP", GlobalCache.getInstance().userInfo!!.ext6)
        assertTrue(screen.isFinishing)
    }
}
