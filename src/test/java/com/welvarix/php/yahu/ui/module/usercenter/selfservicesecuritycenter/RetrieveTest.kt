/*
 * Drives two retrieval flows through a shared set of helpers over the server's canned answers and
 * its recorded requests. view, type and tap find and act on views that are shown in an activity's
 * window; only tap idles the job afterwards. passTheDigitalCheck answers the check's two requests,
 * taps the request button and enters the shown code in the dialog. sent picks out the bodies sent
 * to one path, so each step can assert on the values that earlier steps typed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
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
import org.robolectric.shadows.ShadowToast

/**
 * Retrieving a login password (the login screen's "forgot password") and an account (the help centre's "find
 * account"): the phone and e-mail pages, a code sent after the digital check, the code verified, and then the new
 * password set (the reset sent with the verified code, the login screen opened) or the account found.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RetrieveTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Only a view that isShown counts, so a view with the same id that is not on screen is passed
     * over; first throws if no such view exists.
     */
    private fun Activity.view(id: Int): View = window.decorView.descendants().first { it.id == id && it.isShown }

    /**
     * Sets the text only; nothing is idled, so any reaction to the text waits for the next tap or
     * idle.
     */
    private fun Activity.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /**
     * Idling after the touch lets the requests and screen starts caused by the tap finish before
     * the test reads them.
     */
    private fun Activity.tap(id: Int) {
        view(id).touch()
        main.job.idle()
    }

    /** The digital check the server asks for on [request]: the code it shows is typed in and confirmed. */
    private fun FragmentActivity.passTheDigitalCheck(request: Int) {
        // Both answers are set before the tap, so the check that the tap starts is served the code
        // "5521"; the same code is then typed and later expected in the code request.
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"5521\""
        tap(request)
        // Flattens the fragments depth-first with their children, so the dialog is found at any
        // depth; single fails when no dialog, or more than one, carries the tag.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val check = supportFragmentManager.all().filterIsInstance<DialogFragment>().single { it.tag == "digital_verify_code" }.requireView()
        check.findViewById<EditText>(R.id.et_code).setText("5521")
        check.findViewById<View>(R.id.tv_confirmation).touch()
        main.job.idle()
    }

    /**
     * Returns the bodies in the order they were sent; because each request is "path body",
     * substringAfter(' ') drops the path.
     */
    private fun sent(path: String) = main.server.requests.filter { it.startsWith("$path ") }.map { it.substringAfter(' ') }

    @Test
    fun aGuestRetrievesThePasswordByPhoneFromTheLoginScreen() {
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"86"}}"""
        // Opening the Mine tab as a guest is expected to start the login screen, which
        // openStartedScreen reads next.
        main.tab<UserCenterFragment>(4)
        val login = openStartedScreen()!!
        main.job.idle()
        login.tap(R.id.login_forget_password_tv)
        val retrieve = openStartedScreen() as FragmentActivity
        main.job.idle()

        val pages = retrieve.window.decorView.descendants().filterIsInstance<ViewPager>().single()
        // Two pages in the pager, labelled Phone and Email.
        assertEquals(2, pages.adapter!!.count)
        assertTrue(retrieve.window.decorView.shownTexts().containsAll(listOf("Phone", "Email")))
        assertTrue(retrieve.window.decorView.descendants().none { it.id == R.id.error_tip_tv && it.isShown }) // no error label at open

        retrieve.type(R.id.game_account_cet, "player1")
        retrieve.type(R.id.phone_or_email_cet, "13800138000")
        retrieve.passTheDigitalCheck(R.id.request_verify_code_tv)
        // One code request, carrying the phone, the check's code 5521 and the account typed on the
        // page.
        assertTrue(main.server.requests.toString(), sent("at/v1/security/v2/getPhoneCode").single().let { "13800138000" in it && "5521" in it && "player1" in it })

        retrieve.type(R.id.verify_code_cet, "123456")
        retrieve.view(R.id.confirm_btn).touch()
        main.job.idle()
        // valiadteCode is the path as the app sends it; the body holds the phone and the typed
        // code 123456.
        assertTrue(main.server.requests.toString(), sent("at/v1/security/v2/valiadteCode").single().let { "13800138000" in it && "123456" in it })
        val reset = openStartedScreen() as FragmentActivity
        main.job.idle()
        // The reset screen's title includes the account "player1" typed on the first page.
        assertEquals("请为您的账号player1设置一个新密码", (reset.view(R.id.verify_title_tv) as TextView).text.toString())

        main.server.answers["at/v3/findPasswordByPhone"] = """{"message":"Password reset"}"""
        reset.type(R.id.et_new_pwd, "newPass1")
        reset.type(R.id.et_confirm_pwd, "newPass1")
        reset.tap(R.id.bt_modify)
        // The reset carries all four values gathered so far: new password, account, verified code
        // and phone.
        assertTrue(main.server.requests.toString(), sent("at/v3/findPasswordByPhone").single().let { "newPass1" in it && "player1" in it && "123456" in it && "13800138000" in it })
        assertEquals("Password reset", ShadowToast.getTextOfLatestToast())
        // getBooleanExtra defaults to false, so the started screen must set isFromSetup to true
        // for this to pass.
        assertEquals(true, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getBooleanExtra("isFromSetup", false))
    }

    @Test
    fun aGuestFindsTheAccountByPhoneFromTheHelpCentre() {
        main.server.answers["at/v1/security/v2/getForgetAccbySms"] = """{"data":"player1","message":"ok"}"""
        // Home tab (2) → recommend page → service icon opens the help centre.
        val home = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()
        home.findViewById<View>(R.id.homeBottomServiceIv).touch()
        val help = openStartedScreen()!!
        main.job.idle()
        help.tap(R.id.find_account_btn)
        val retrieve = openStartedScreen() as FragmentActivity
        main.job.idle()
        assertEquals(2, retrieve.window.decorView.descendants().filterIsInstance<ViewPager>().single().adapter!!.count)

        retrieve.type(R.id.real_name_et, "Li Lei")
        retrieve.type(R.id.phone_or_email_et, "13800138000")
        // Before the check, the request button shows the app's SMS code label.
        assertEquals(retrieve.getString(R.string.get_sms_verification_code), (retrieve.view(R.id.request_code_tv) as TextView).text.toString())
        retrieve.passTheDigitalCheck(R.id.request_code_tv)
        assertTrue(main.server.requests.toString(), sent("at/v1/security/v1/getFgtAcctPhoneCode").single().let { "13800138000" in it && "5521" in it })
        retrieve.type(R.id.code_et, "123456")
        retrieve.view(R.id.confirm_btn).touch()
        main.job.idle()

        // The account lookup is sent after the confirm, with the phone typed earlier.
        assertTrue(main.server.requests.toString(), sent("at/v1/security/v2/getForgetAccbySms").single().contains("13800138000"))
        // The answer's data "player1" must appear in some text shown on the screen.
        assertTrue(retrieve.window.decorView.shownTexts().toString(), retrieve.window.decorView.shownTexts().any { "player1" in it })
    }
}
