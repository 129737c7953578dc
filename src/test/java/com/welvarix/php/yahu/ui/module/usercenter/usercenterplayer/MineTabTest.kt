package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.settle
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
 * The Mine tab, the main screen's fifth: a logged-in player's card (level, name), the main account's balance, the
 * unread-letters dot and the trial-bonus badge; pulling the page down starts its refresh. Each entry is reached by a finger.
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

    @Test
    fun aFingerReachesEveryEntryOnceTheGiftIconHasLoaded() {
        main.logIn()
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        settle()
        // the gift icon is loaded as the app loads it (Glide), and keeps the size of its place
        val gift = mine.findViewById<ImageView>(R.id.iv_animated_gift)
        assertTrue(gift.drawable is BitmapDrawable)
        assertEquals(listOf(120, 120), listOf(gift.width, gift.height))

        val app = RuntimeEnvironment.getApplication()
        fun touch(entry: Int): String? {
            shadowOf(app).clearNextStartedActivities()
            mine.findViewById<View>(entry).touch()
            main.job.idle()
            return shadowOf(app).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        val entries = listOf(
            R.id.mine_player_account_bal_title_tv to "PlatformBalanceActivity",
            R.id.mine_player_transfer_tv to "IndoorTransferActivity",
            R.id.mine_player_account_record_tv to "AccountRecordActivity",
            R.id.mine_player_vip_center_tv to "VipTreatmentActivity",
            R.id.mine_player_selfhelp_preferential_tv to "SelfHelpPreferentialActivity",
            R.id.mine_player_recommended_friends_tv to "SharePromotionActivity",
            R.id.mine_player_setting_tv to "AccountSettingsActivity",
            R.id.mine_player_message_ib to "MessageActivity",
            R.id.mine_player_service_ib to "HelpCenterActivity",
        )
        assertEquals(entries.map { it.second }, entries.map { touch(it.first) })
        // the welfare centre's entry turns the main screen to its promotions tab
        touch(R.id.mine_player_welfare_center_cl)
        assertEquals(1, mine.rootView.findViewById<ViewPager>(R.id.main_vp).currentItem)
    }
}
