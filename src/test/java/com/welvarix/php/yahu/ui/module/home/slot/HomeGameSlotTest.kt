package com.welvarix.php.yahu.ui.module.home.slot

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab's slot page: the recent prizes (a short list repeated for the ticker) and the favourite platforms show; a platform opens its slot lobby. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeGameSlotTest {

    @get:Rule val main = MainScreenRule()

    private fun prize(who: String, amount: String) = """{"content":"","one":"$who","two":" won ","three":"","four":"","five":"","six":"$amount","seven":" yuan"}"""

    @Test
    fun thePrizesAndPlatformsShowAndAPlatformOpensItsLobby() {
        main.logIn()
        main.server.answers["at/v1/queryManualWinningRecord"] = """{"list":[${prize("p1", "800")},${prize("p2", "50")}]}"""
        main.server.answers["at/v1/queryGameCollectPlatInfo"] = """{"platInfo":[{"platCode":"PG","platValue":"PG电子"},{"platCode":"CQ9","platValue":"CQ9电子"}]}"""
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>()[1].touch()
        main.job.idle()
        val slot = home.childFragmentManager.single<HomeGameSlotFragment>()
        val page = slot.requireView()

        fun texts(list: Int, text: Int) = page.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(text).text.toString() } }
        assertEquals(listOf("p1 won 800 yuan", "p2 won 50 yuan", "p1 won 800 yuan"), texts(R.id.gameSlotPrizeRv, R.id.item_prize_tv).take(3))
        assertEquals(listOf("PG电子", "CQ9电子"), texts(R.id.gameSlotPlatsRv, R.id.item_game_tv))
        // the platforms' grid is as tall as its rows in the page's scroll, which fills the page; the page is the refresh layout the base class hooks to the page's refresh
        val grid = page.findViewById<RecyclerView>(R.id.gameSlotPlatsRv)
        assertEquals(page.height to grid.layoutManager!!.getDecoratedBottom(grid.getChildAt(1)), (grid.parent.parent as View).height to grid.height)
        assertSame(page, slot.swipeRefreshLayout)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        // the slot lobby's page is SlotLobbyTest's: the route's intent is read, the page not opened
        page.findViewById<RecyclerView>(R.id.gameSlotPlatsRv).getChildAt(1).touch()
        val lobby = app.nextStartedActivity
        assertEquals("CQ9" to "CQ9电子", lobby.getSerializableExtra("sub"))
    }
}
