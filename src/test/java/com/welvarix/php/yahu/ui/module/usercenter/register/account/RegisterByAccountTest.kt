/*
 * Walks a guest from the Mine tab through the login screen to registration, fills the account-name
 * form, answers the digit-code dialog and checks the request sent and the success page. After each
 * screen change, openStartedScreen takes the activity just started and main.job.idle lets its
 * loading finish before views are read. Every server answer is set up front, keyed by endpoint
 * path, since the screens ask for them as they open.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterActivity
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.success.RegisterSuccessFragment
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
 * Register by account name, from the login screen's "register now": the form (the server's registration mode) takes a
 * name, a password twice and the digit code the server hands out, and the new account's page shows the name.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RegisterByAccountTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aGuestRegistersWithTheDigitCodeAndSeesTheNewAccount() {
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"86"}}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"3\""
        // Registration mode "1" is echoed back as registerType "1" in the register request checked
        // at the end.
        main.server.answers["at/v1/registrationMode"] = "\"1\""
        // With verification type "2", the commit leads to the digit-code dialog looked up by tag
        // below.
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        // The code the server hands out; the same "7391" is typed into the dialog and must appear
        // as validateCode.
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"7391\""
        main.server.answers["at/v2/register"] = """{"loginName":"player12","token":"t-2"}"""
        // No token is set here, so the screen the Mine tab starts is taken to be the login screen.
        main.tab<UserCenterFragment>(4)
        val login = openStartedScreen()!!
        main.job.idle()
        login.findViewById<View>(R.id.login_no_account_to_register_tv).touch()
        val screen = openStartedScreen() as RegisterActivity
        main.job.idle()

        // The account form is reached through RegisterFragment's child fragment manager, not the
        // activity's.
        val form = screen.supportFragmentManager.single<RegisterFragment>().childFragmentManager.single<RegisterByAccountNameFragment>()
        val view = form.requireView()
        assertEquals("", view.findViewById<TextView>(R.id.register_account_error_tv).text.toString()) // no error before a name is typed
        val errors = listOf(R.id.register_account_error_tv, R.id.register_password_error_tv, R.id.register_password_again_error_tv)
        // Reads visibility, not text, so an error label with text but hidden counts as not shown.
        fun shownErrors() = errors.map { view.findViewById<View>(it).isShown }
        assertEquals(listOf(false, false, false), shownErrors())
        // a name without a digit, a password starting with a digit and a repeat that differs: each shows its error
        view.findViewById<EditText>(R.id.register_account_name_et).setText("player")
        view.findViewById<EditText>(R.id.register_account_password_et).setText("1secret")
        view.findViewById<EditText>(R.id.register_account_password_again_et).setText("secret1")
        // No tap happens between typing and this check, so each field's check runs as its text
        // changes.
        assertEquals(listOf(true, true, true), shownErrors())
        // "player12" now has a digit; "secret12" starts with a letter and the repeat matches it.
        view.findViewById<EditText>(R.id.register_account_name_et).setText("player12")
        view.findViewById<EditText>(R.id.register_account_password_et).setText("secret12")
        view.findViewById<EditText>(R.id.register_account_password_again_et).setText("secret12")
        assertEquals(listOf(false, false, false), shownErrors())
        val commit = view.findViewById<TextView>(R.id.register_account_commit_btn)
        // The commit button is checked as enabled only once all three fields pass.
        assertTrue(commit.isEnabled)
        commit.touch()
        main.job.idle()
        // The dialog lives in the form's child fragment manager under the tag
        // "digital_verify_code".
        val code = form.childFragmentManager.findFragmentByTag("digital_verify_code") as DigitalVerifyCodeDialog
        code.requireView().findViewById<EditText>(R.id.et_code).setText("7391")
        code.requireView().findViewById<View>(R.id.tv_confirmation).touch()
        main.job.idle()

        // A whole-string match, so field order and the exact values in the body both count.
        assertTrue(main.server.requests.toString(),
            """at/v2/register {"loginname":"player12","password":"secret12","validateCode":"7391","registerType":"1"}""" in main.server.requests)
        val page = screen.supportFragmentManager.single<RegisterSuccessFragment>().requireView()
        // The name comes from the register answer's loginName, behind a fixed prefix.
        assertEquals("您的账号：player12", page.findViewById<TextView>(R.id.account_account_tv).text.toString())
    }
}
