package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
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
 * A phone already bound to accounts, from the login screen's phone tab: the SMS code checks out, the server names the
 * phone's accounts, the player picks one and claims it by typing the account, and the check and the login by phone go out.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ValidateAccountTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePlayerClaimsThePhonesAccountAndIsLoggedIn() {
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"86"}}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"3\""
        main.server.answers["at/v1/getUsersNameByPhone"] = """{"phoneLoginFlag":0,"userList":["remote01","remote02"]}"""
        main.server.answers["at/v1/validateUserLoginName"] = "true"
        main.server.answers["at/v1/login"] = """{"loginName":"remote01","token":"t-3"}"""
        main.tab<UserCenterFragment>(4)
        val login = openStartedScreen() as FragmentActivity
        main.job.idle()
        // the player taps the phone tab
        login.findViewById<CommonTabLayout>(R.id.login_type_ctl).getTitleView(1).touch()
        main.job.idle()
        val phoneTab = login.supportFragmentManager.single<LoginFragment>().childFragmentManager.single<LoginByPhoneNumberInternationalFragment>().requireView()
        // nothing typed yet: the login button sends nothing
        phoneTab.findViewById<View>(R.id.login_phone_commit_btn).touch()
        // no error label at open; a number too short shows it, a whole one hides it
        val invalid = phoneTab.findViewById<View>(R.id.login_phone_invalidate_tv)
        assertEquals(false, invalid.isShown)
        phoneTab.findViewById<EditText>(R.id.login_phone_number_et).setText("12345")
        assertEquals(true, invalid.isShown)
        phoneTab.findViewById<EditText>(R.id.login_phone_number_et).setText("13800000000")
        assertEquals(false, invalid.isShown)
        phoneTab.findViewById<EditText>(R.id.login_sms_code_et).setText("6666")
        phoneTab.findViewById<View>(R.id.login_phone_commit_btn).touch()
        main.job.idle()

        val screen = openStartedScreen() as ValidateAccountActivity
        main.job.idle()
        val fragment = screen.supportFragmentManager.single<ValidateAccountFragment>()
        // one header: back, the page's title and customer service
        val header = listOf(R.id.iv_back, R.id.tv_title, R.id.ib_function)
        assertEquals(header, fragment.requireView().descendants().filter { it.isShown && it.id in header }.map { it.id })
        assertEquals(screen.getString(R.string.already_bind_account), fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // the phone's accounts side by side, a row each; the player taps the first
        val rows = fragment.requireView().descendants().filter { it.id == R.id.item_account_root_rl && it.isShown }
        assertEquals(2, rows.size)
        rows[0].touch()
        fragment.requireView().findViewById<View>(R.id.validate_account_mine_2_login_btn).touch()
        main.job.idle()
        val claim = (fragment.childFragmentManager.findFragmentByTag("validate_account") as DialogFragment).requireView()
        assertEquals("re**01", claim.findViewById<TextView>(R.id.dialog_username_tv).text.toString())
        assertTrue(claim.findViewById<View>(R.id.validate_account_et).bottom <= claim.findViewById<View>(R.id.cancel_btn).top) // the field above its buttons
        claim.findViewById<EditText>(R.id.validate_account_et).setText("typed01")
        // the success dialog closes itself on a Timer a second after it shows: its message is read as it shows
        val shown = mutableListOf<String>()
        fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is OperationResultDialog) shown += f.requireView().findViewById<TextView>(R.id.operation_result_msg_tv).text.toString()
            }
        }, false)
        claim.findViewById<View>(R.id.confirm_btn).touch()
        main.job.idle()

        assertEquals(listOf(
            """at/v1/validateSmsCode {"phone":"13800000000","sms":"6666","phoneCode":"86"}""",
            """at/v1/validateUserLoginName {"phone":"13800000000","loginname":"typed01"}""",
            """at/v1/login {"phone":"13800000000","sms":"6666","phoneCode":"86","loginname":"remote01","accountName":"typed01","loginType":"5"}"""),
            main.server.requests.filter { it.startsWith("at/v1/validate") || it.startsWith("at/v1/login ") })
        assertEquals(listOf(screen.getString(R.string.register_validate_account_success)), shown)
    }

    @Test
    fun aPlayerWhoseNumberIsNotTheirsRegistersANewAccountByPhone() {
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"86"}}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"3\""
        main.server.answers["at/v1/getUsersNameByPhone"] = """{"phoneLoginFlag":0,"userList":["remote01"]}"""
        main.server.answers["at/v2/register"] = """{"loginName":"new01","token":"t-4"}"""
        main.tab<UserCenterFragment>(4)
        val login = openStartedScreen() as FragmentActivity
        main.job.idle()
        login.findViewById<CommonTabLayout>(R.id.login_type_ctl).getTitleView(1).touch()
        main.job.idle()
        val phoneTab = login.supportFragmentManager.single<LoginFragment>().childFragmentManager.single<LoginByPhoneNumberInternationalFragment>().requireView()
        phoneTab.findViewById<EditText>(R.id.login_phone_number_et).setText("13800000000")
        phoneTab.findViewById<EditText>(R.id.login_sms_code_et).setText("6666")
        phoneTab.findViewById<View>(R.id.login_phone_commit_btn).touch()
        main.job.idle()

        val screen = openStartedScreen() as ValidateAccountActivity
        main.job.idle()
        val fragment = screen.supportFragmentManager.single<ValidateAccountFragment>()
        // the number's account is not the player's: a new one is registered with a password
        fragment.requireView().findViewById<View>(R.id.validate_account_not_mine_2_register_btn).touch()
        main.job.idle()
        val password = (fragment.childFragmentManager.findFragmentByTag("input_password_dialog") as DialogFragment).requireView()
        password.findViewById<EditText>(R.id.validate_account_et).setText("abc12345")
        password.findViewById<View>(R.id.confirm_btn).touch()
        main.job.idle()

        // the phone registration, with the number's dial code, as the register page sends it
        assertEquals(listOf("""at/v2/register {"password":"abc12345","phone":"13800000000","sms":"6666","phoneCode":"86","registerType":"2"}"""),
            main.server.requests.filter { it.startsWith("at/v2/register ") })
    }
}
