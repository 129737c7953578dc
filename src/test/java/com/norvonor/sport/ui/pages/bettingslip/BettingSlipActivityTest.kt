package com.norvonor.sport.ui.pages.bettingslip

import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.QYApp
import com.norvonor.sport.R
import com.welvarix.php.yahu.startup.AppStartup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The betting slip as "Mine" opens it (all platforms): one tab a platform, and on the FB tab the player's open bets
 * from the feed, each with its match, stake and possible return, or the empty state that leads to a bet.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class BettingSlipActivityTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() {
        useTheStartedApp(feed.url)
        // the state views the app's first screen configures
        AppStartup.init(RuntimeEnvironment.getApplication())
    }

    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    /** The slip's FB tab, current, with the player's open bets asked from the feed. */
    private fun openTheFbTab(): BettingSlipFragment {
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        QYApp.getInstance().appRouter.build("/matches_page/bettingSlip").withString("platform_identifier", "ALL").navigation()
        val activity = Robolectric.buildActivity(BettingSlipActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        settle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("OB", "FB"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().single() })

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        settle()
        assertTrue(feed.sent("v1/order/bet/list").any { it.contains("\"isSettled\":false") })
        return activity.supportFragmentManager.findFragmentByTag("f1") as BettingSlipFragment
    }

    @Test
    fun theFbTabListsThePlayersOpenBets() {
        feed.answers["v1/order/bet/list"] = """{"current":1,"size":100,"total":1,"tamt":0,"tsamt":0,"totalType":0,"records":[
            {"id":"W1","al":0,"bn":1,"ic":0,"sv":0,"bt":"1","cid":0,"coc":0,"ab":false,"exr":1,"sat":50.0,"sa":50.0,"co":0,"mla":0,"lwa":0,"mwa":92.5,
             "oc":0,"sert":1,"st":1,"stm":0,"cte":1765000000000,"ct":1765000000000,"mt":0,"us":0,
             "ops":[{"te":[{"id":1,"na":"Home FC"},{"id":2,"na":"Away FC"}],"bo":"1","od":1.85,"bt":1765000000000,"ip":false,"li":"","ln":"Premier League",
               "sr":0,"mgn":"1x2","mid":3001,"mn":"Home FC vs Away FC","mrid":11,"mtp":2,"of":1,"on":"Home FC","onm":"Home FC","mty":1001,"pe":1001,"sid":1,"ms":4}]}]}"""
        val slip = openTheFbTab()
        // the slip's pages take the screen below its tabs
        val pages = slip.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertTrue(pages.bottom == slip.requireView().height && pages.height > 240 * slip.resources.displayMetrics.density)
        val shown = slip.unSettledFragment.requireView().shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier League", "Home FC vs Away FC", "50.00", "92.50")))
    }

    @Test
    fun anEmptySlipShowsItsEmptyStateThatLeadsToABet() {
        feed.answers["v1/order/bet/list"] = """{"current":1,"size":100,"total":0,"tamt":0,"tsamt":0,"totalType":0,"records":[]}"""
        val unsettled = openTheFbTab().unSettledFragment
        val empty = unsettled.requireView().findViewById<TextView>(R.id.empty_tv)
        assertTrue(unsettled.requireView().shownTexts().toString(), empty.isShown && empty.text.toString() == "去投注" && empty.hasOnClickListeners())
    }
}
