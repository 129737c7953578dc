package com.welvarix.php.yahu.ui.module.usercenter.accountsettings

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mine, account settings, as a logged-in player reaches them: the personal information page shows the profile the
 * backend gives (no address count when it has none), and the gesture password's reset opens the page that verifies
 * the current gesture.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AccountSettingsScreensTest {

    @get:Rule val main = MainScreenRule()

    private val settings get() = KeyValueUtils.getKeyValue()

    @After fun logOut() {
        for (key in listOf("req_token", "player1_GestureLockSetup", "player1_GestureLockEnabled", "player1_GestureLockAnswer")) settings.remove(key)
    }

    /** Taps [id] in [screen] as a player would (the app ignores taps closer than its interval) and opens what it started. */
    private fun tap(screen: View, id: Int): Activity {
        screen.findViewById<View>(id).touch()
        main.job.idle()
        return openStartedScreen()!!.also { main.job.idle() }
    }

    private fun accountSettings(): Activity {
        settings.putString("req_token", "t-1")
        AccountRepository.getInstance().saveLoginName("player1")
        main.server.answers["at/v2/getUserInfo"] = """{"loginName":"player1","aliasName":"Ace","userAddressNumber":"0"}"""
        val mine = main.tab<UserCenterFragment>(4).requireView()
        return tap(mine, R.id.mine_player_setting_tv)
    }

    @Test
    fun thePersonalInformationPageShowsTheProfileWithNoAddressCount() {
        val page = tap(accountSettings().window.decorView, R.id.account_settings_personal_information_tv).window.decorView

        assertEquals("Ace", page.findViewById<TextView>(R.id.personal_information_nickname_tv).text.toString())
        assertEquals("", page.findViewById<TextView>(R.id.personal_information_shipping_address_tv).text.toString())
        assert(main.server.requests.any { it.startsWith("at/v2/getUserInfo") })
        // the head row opens the head picture's page
        assertEquals("HeadImageActivity", tap(page, R.id.ll_user_head).javaClass.simpleName)
    }

    @Test
    fun resettingTheGesturePasswordAsksForTheCurrentGesture() {
        settings.putBoolean("player1_GestureLockSetup", true)
        settings.putBoolean("player1_GestureLockEnabled", true)
        settings.putString("player1_GestureLockAnswer", "[0, 1, 2, 5]")
        val security = tap(accountSettings().window.decorView, R.id.account_settings_account_security_tv)
        val gesture = tap(security.window.decorView, R.id.gesture_password_status_tv).window.decorView

        gesture.findViewById<View>(R.id.gesture_unlock_reset_gesture_password_tv).touch()
        main.job.idle()
        val lock = gesture.findViewById<View>(R.id.gesture_verify_gesture_view)
        assertEquals(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f), lock.layoutParams.height)
        assertEquals(View.VISIBLE, gesture.findViewById<View>(R.id.gesture_verify_hint_tv).visibility)
    }
}
