package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterActivity
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity
import com.welvarix.php.yahu.ui.module.usercenter.login.international.LoginInternationalFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.international.account.LoginByAccountNameInternationalFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountForbiddenFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Login by account name, as a guest reaches it: the Mine tab opens the login screen (domestic for a Chinese dial code,
 * international for another; each with its forms on a pager below their tabs),
 * the name and password go out, and the player lands on the Mine tab; a disabled account gets the forbidden page; the
 * service button above the forms opens the help centre.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class LoginByAccountTest {

    @get:Rule val main = MainScreenRule()

    /** The login screen the Mine tab opens for a guest whose IP has [dialCode]. */
    private fun loginScreen(dialCode: String): LoginActivity {
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"$dialCode"}}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"3\""
        main.tab<UserCenterFragment>(4)
        return (openStartedScreen() as LoginActivity).also { main.job.idle() }
    }

    private fun logIn(dialCode: String = "86"): LoginActivity {
        val screen = loginScreen(dialCode)
        // the domestic form, or the international one, on its pager's first page below the tabs
        val page = screen.supportFragmentManager.fragments.single().requireView()
        val forms = page.findViewById<View>(R.id.login_type_nsvp)
        assertEquals(page.findViewById<View>(R.id.login_type_ctl).bottom to page.height, forms.top to forms.bottom)
        val form = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .first { it is LoginByAccountNameFragment || it is LoginByAccountNameInternationalFragment }.requireView()
        assertEquals(false, form.findViewById<View>(R.id.error_text).isShown) // no error label at open
        assertEquals(false, form.findViewById<View>(R.id.login_verify_code_et).isShown) // no code asked: its row is hidden
        form.findViewById<EditText>(R.id.login_account_name_et).setText("player1")
        val password = form.findViewById<EditText>(R.id.login_account_password_et)
        val commit = form.findViewById<TextView>(R.id.login_account_commit_btn)
        assertTrue(password.bottom <= commit.top) // the commit below the password field
        password.setText("secret1")
        commit.touch()
        main.job.idle()
        return screen
    }

    @Test
    fun aPlayerLogsInAndLandsOnTheMineTab() {
        main.server.answers["at/v1/login"] = """{"loginName":"player1","token":"t-1","isEditPassword":"0"}"""
        val screen = logIn()

        assertTrue(main.server.requests.toString(), """at/v1/login {"loginType":"1","loginname":"player1","password":"secret1"}""" in main.server.requests)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name to 4, next.component!!.className to next.getIntExtra("main_type", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDisabledAccountGetsTheForbiddenPage() {
        main.server.refusals["at/v1/login"] = "账户已禁用"
        val screen = logIn()

        val page = screen.supportFragmentManager.single<ValidateAccountForbiddenFragment>().requireView()
        assertEquals("pl**r1", page.findViewById<TextView>(R.id.account_tv).text.toString())
    }

    @Test
    fun aPlayerAbroadLogsInOnTheInternationalForm() {
        main.server.answers["at/v1/login"] = """{"loginName":"player1","token":"t-1","isEditPassword":"0"}"""
        val screen = logIn(dialCode = "44")

        assertTrue(screen.supportFragmentManager.fragments.single() is LoginInternationalFragment)
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/v1/login ") && "player1" in it && "secret1" in it })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theServiceButtonAboveTheFormsOpensTheHelpCentre() {
        val screen = loginScreen("86")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        screen.findViewById<View>(R.id.ib_customer_service).touch()
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
