package com.welvarix.php.yahu.ui.module.navigator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvonor.sport.DataManager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountNameFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.repo.Storage
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.unreadTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The side drawer, opened from the home tab's title: a guest's has the login and register buttons, no player's card and
 * no logout; a login from it brings the player's card (name, how complete the profile is, level) and the logout, and
 * logging out empties it. The login goes back to the main screen below, on the Mine tab.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aGuestLogsInFromTheDrawerToSeeTheCardAndLoggingOutEmptiesIt() {
        GlobalCache.getInstance().userInfo = null
        main.server.answers["at/v1/getCountryByLoginIp"] = """{"dialCodeInfo":{"dialCode":"86"}}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"3\""
        main.server.answers["at/v1/login"] = """{"loginName":"player1","token":"t-1","role":"MONEY_CUSTOMER","isEditPassword":"0"}"""
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","viplevel":3,"levelCode":"L3","credit":120.5,"phone":"138****8000",
            "accountName":"Li Lei","tkPassword":"0","availableBankList":[]}"""
        val home = main.tab<HomeFragment>(2)
        val drawerLayout = (home.requireActivity() as MainActivity).drawerLayout
        // the drawer slides over the frames the screen draws, each moving it on
        fun frames() = repeat(20) { tapLater(50); drawerLayout.computeScroll() }
        fun openTheDrawer() {
            home.requireView().findViewById<View>(R.id.home_title_left).touch()
            frames()
        }
        openTheDrawer()
        val navigator = home.requireActivity().supportFragmentManager.single<NavigatorFragment>()
        val drawer = navigator.requireView()
        val card = listOf(R.id.navigator_login_account_tv, R.id.navigator_login_info_progress_tv, R.id.navigator_user_level_tv)
        fun shown() = (card + R.id.navigator_logout_btn).map { drawer.findViewById<View>(it).isShown }
        assertEquals(listOf(false, false, false, false), shown())

        val login = main.open(drawer.findViewById(R.id.navigator_login_btn))
        val form = login.supportFragmentManager.fragments.single().childFragmentManager.single<LoginByAccountNameFragment>().requireView()
        form.findViewById<EditText>(R.id.login_account_name_et).setText("player1")
        form.findViewById<EditText>(R.id.login_account_password_et).setText("secret1")
        form.findViewById<View>(R.id.login_account_commit_btn).touch()
        main.job.idle()
        // it goes back to the main screen below (on its Mine tab), not to another on top
        assertSame(home.requireActivity(), openStartedScreen())
        assertEquals(4, home.requireActivity().findViewById<ViewPager>(R.id.main_vp).currentItem)
        // the login closes the drawer; back on the home tab and opened again, it has the player's card and the logout
        frames()
        home.requireActivity().findViewById<ViewGroup>(R.id.main_tab_bar).getChildAt(2).touch()
        openTheDrawer()
        assertEquals(listOf(true, true, true, true), shown())
        fun text(id: Int) = drawer.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("player1", navigator.getString(R.string.personal_info_complete_progress, "60%"), "V3"), card.map(::text))
        // the drawer's texts read on its own background, not over the home page
        assertEquals(emptyList<String>(), drawer.unreadTexts())
        // the odds settings store a touched choice for the platform tab shown (OB)
        listOf(R.id.rb_hongkong, R.id.bet_any_rb, R.id.bet_better_rb).forEach { drawer.findViewById<View>(it).touch() }
        val ob = DataManager.getInstance(PlatformIdentifier.OB).sportStorage as Storage
        assertEquals(listOf(2, false, 1), listOf(ob.getInt("odds_type", 0),
            drawer.findViewById<RadioButton>(R.id.rb_europe).isChecked, ob.getInt("automatically_accept_any_odds_change", 0)))
        ob.remove("odds_type")

        drawer.findViewById<View>(R.id.navigator_logout_btn).touch()
        main.job.idle()
        navigator.childFragmentManager.single<CommonTipDialog>().requireView().findViewById<View>(R.id.tv_left).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/loginOut") })
        assertEquals(View.VISIBLE to "", drawer.findViewById<View>(R.id.navigator_no_login_group).visibility to text(R.id.navigator_login_account_tv))
        assertEquals(listOf(false, false, false, false), shown())
        KeyValueUtils.getKeyValue().remove("user_role")
    }
}
