/*
 * Opens a ranking board from the red-list tab with canned first-list and page-list answers, then
 * follows the master it lists. The board under test is the one visible RankingSubListFragment of
 * the new screen. Its page request and the follow request are both found among the recorded server
 * requests, and the follow button's text is read afterwards.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.php.yahu.ui.module.redlist.rank.RedListRankListFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Red-list rankings, from the red-list tab: the chosen board lists its masters, and following one sends the follow and marks him followed. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RankingSubListTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aBoardListsItsMastersAndFollowingOneMarksHimFollowed() {
        main.logIn()
        // One entry in each of the three first-list arrays.
        main.server.answers["api/friend/pushOrder/external/1.0/findMonthlyRankingFirstList"] = """{"redOrderRateList":["a"],"lianHongList":["b"],"totalPopularityList":["c"]}"""
        main.server.answers["api/friend/pushOrder/external/1.0/findMonthlyRankingPageList"] =
            """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":7,"userName":"lee","nickName":"Master Lee","follow":0}]}"""
        val tab = main.tab<RedListMainFragment>(3).requireView()
        // The second row of the tab's rankings opens the screen; its visible board is the one that
        // asks with operationType "1".
        val screen = main.open(tab.findViewById<RecyclerView>(R.id.rv_ranking).getChildAt(1))
        val board = screen.supportFragmentManager.single<RedListRankListFragment>().childFragmentManager.fragments
            .filterIsInstance<RankingSubListFragment>().single { it.isVisible }.requireView()
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMonthlyRankingPageList {\"operationType\":\"1\"") })

        val master = board.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0)
        assertEquals("Master Lee", master.findViewById<TextView>(R.id.item_name_tv).text.toString())
        master.findViewById<View>(R.id.tv_follow).touch()
        main.job.idle()
        // The follow carries type "1" and the master's id 7, as a string, in beUserId.
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/user/1.0/saveFollow ") && "\"type\":\"1\"" in it && "\"beUserId\":\"7\"" in it })
        // Read from the same row after idling: the button now shows the followed text.
        assertEquals(screen.getString(R.string.followed_already), master.findViewById<TextView>(R.id.tv_follow).text.toString())
    }
}
