package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Mine tab, the main screen's fifth: a logged-in player's card (level, name), the main account's balance, the
 * unread-letters dot and the trial-bonus badge; pulling the page down starts its refresh.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aPlayerSeesTheirCardBalanceUnreadLettersAndTheTrialBonus() {
        main.logIn()
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","viplevel":3,"credit":88.0}"""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"188.00\""
        main.server.answers["at/v1/getUnReadInfo"] = """{"unReadStationletters":4}"""
        main.server.answers["at/v1/self/checkGetExperienceReceive"] = "\"open\""
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()

        fun text(id: Int) = mine.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("V3", "player1", "188.00"), listOf(R.id.mine_player_level_tv, R.id.mine_player_username_tv, R.id.mine_player_balance_tv).map(::text))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.mine_player_message_tag_view).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.mine_player_activity_tag_iv).visibility)
        // the main account's balance is asked for as "self"
        assertTrue("at/gameTransfer/getGamePlatBalance {\"code\":\"self\"}" in main.server.requests)

        // a finger pulls the page down from its top: the page's refresh starts (its spinner shows; Robolectric draws no
        // frames, so the spinner never reaches the place where it calls the refresh)
        val page = mine.findViewById<SwipeRefreshLayout>(R.id.common_swipe)
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, at[0] + page.width / 2f, at[1] + y, 0).also { page.rootView.dispatchTouchEvent(it) }.recycle()
        }
        assertTrue(page.isRefreshing)
    }
}
