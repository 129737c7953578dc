package com.welvarix.php.yahu.ui.module.navigator

import android.view.View
import android.widget.TextView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side drawer, opened from the home tab's title: a player's card (name, how complete the profile is, level); logging out empties it. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePlayersCardShowsAndLoggingOutEmptiesIt() {
        main.logIn()
        KeyValueUtils.getKeyValue().putString("user_role", "MONEY_CUSTOMER")
        GlobalCache.getInstance().userInfo = null
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","viplevel":3,"levelCode":"L3","credit":120.5,"phone":"138****8000",
            "accountName":"Li Lei","tkPassword":"0","availableBankList":[]}"""
        val home = main.tab<HomeFragment>(2)
        tap(home.requireView().findViewById(R.id.home_title_left))
        main.job.idle()
        val navigator = home.requireActivity().supportFragmentManager.single<NavigatorFragment>()
        val drawer = navigator.requireView()

        fun text(id: Int) = drawer.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("player1", navigator.getString(R.string.personal_info_complete_progress, "60%"), "V3"),
            listOf(R.id.navigator_login_account_tv, R.id.navigator_login_info_progress_tv, R.id.navigator_user_level_tv).map(::text))

        tap(drawer.findViewById(R.id.navigator_logout_btn))
        main.job.idle()
        navigator.childFragmentManager.single<CommonTipDialog>().requireView().findViewById<View>(R.id.tv_left).performClick()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/loginOut") })
        assertEquals(View.VISIBLE to "", drawer.findViewById<View>(R.id.navigator_no_login_group).visibility to text(R.id.navigator_login_account_tv))
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.navigator_logout_btn).visibility)
        KeyValueUtils.getKeyValue().remove("user_role")
    }
}
