package com.norvonor.sport.ui.pages.bettingslip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.QYApp
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.welvarix.php.yahu.startup.AppStartup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

/**
 * The betting slip as "Mine" opens it (all platforms): one tab a platform, and on the FB tab the player's open bets
 * from the feed, each with its match, stake and possible return (a combo with its wagers and their results), or the
 * empty state that leads to a bet; its settled tab lists the settled bets.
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

    /** The slip's FB tab, current, with the player's open bets asked from the feed. */
    private fun openTheFbTab(): BettingSlipFragment {
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        QYApp.getInstance().appRouter.build("/matches_page/bettingSlip").withString("platform_identifier", "ALL").navigation()
        val activity = Robolectric.buildActivity(BettingSlipActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        settle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("OB", "FB"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().single() })

        tabs.getTabAt(1)!!.view.touch()
        settle()
        assertTrue(feed.sent("v1/order/bet/list").any { it.contains("\"isSettled\":false") })
        return activity.supportFragmentManager.findFragmentByTag("f1") as BettingSlipFragment
    }

    /** A wager of a bet in the feed's bet list: its match, the option bet on, its match state (0 over, 4 not started) and result (4 won). */
    private fun wager(match: Int, home: String, away: String, ms: Int = 4, sr: Int = 0) = """{"te":[{"id":1,"na":"$home"},{"id":2,"na":"$away"}],
        "bo":"1.85","od":1.85,"bt":1765000000000,"ip":false,"li":"","ln":"Premier League","sr":$sr,"mgn":"1x2","mid":$match,"mn":"$home vs $away",
        "mrid":11,"mtp":2,"of":1,"on":"$home","onm":"$home","mty":1001,"pe":1001,"sid":1,"ms":$ms}"""

    private fun bet(id: String, stake: String, wagers: List<String>, co: Int = 0) = """{"id":"$id","al":0,"bn":1,"ic":${wagers.size},"sv":0,"bt":"1","cid":0,
        "coc":0,"ab":false,"exr":1,"sat":$stake,"sa":$stake,"co":$co,"mla":0,"lwa":0,"mwa":92.5,"oc":0,"sert":1,"st":1,"stm":0,"cte":1765000000000,
        "ct":1765000000000,"mt":0,"us":0,"ops":[${wagers.joinToString(",")}]}"""

    @Test
    fun theFbTabListsThePlayersOpenAndSettledBets() {
        // a single bet and a combo of three wagers, the first one's match over and won; the combo can be cashed out
        feed.answers["v1/order/cashOut/price"] = """{"mxc":0,"pr":[{"amt":0.9,"oid":"W2","pmis":0,"smis":0,"rcs":null,"st":1}]}"""
        feed.answers["v1/order/bet/list"] = """{"current":1,"size":100,"total":2,"tamt":0,"tsamt":0,"totalType":0,"records":[
            ${bet("W1", "50.0", listOf(wager(3001, "Home FC", "Away FC")))},
            ${bet("W2", "20.0", listOf(wager(3002, "North FC", "South FC", ms = 0, sr = 4), wager(3003, "West FC", "East FC"), wager(3004, "Up FC", "Down FC")), co = 1)}]}"""
        val slip = openTheFbTab()
        // the slip's pages take the screen below its tabs
        val pages = slip.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertTrue(pages.bottom == slip.requireView().height && pages.height > 240 * slip.resources.displayMetrics.density)
        val shown = slip.unSettledFragment.requireView().shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Premier League", "Home FC vs Away FC", "50.00", "92.50")))

        // the combo shows two of its wagers, each with its result once its match is over, and the footer that shows all
        val combo = slip.unSettledFragment.requireView().descendants().filter { it.id == R.id.list }[1]
        fun wagers() = combo.descendants().filter { it.id == R.id.container }
            .map { it.shownTexts().first { text -> " v " in text } to it.findViewById<TextView>(R.id.tv_bet_result).run { if (isShown) text.toString() else "" } }
        val footer = combo.findViewById<View>(R.id.fl_footer)
        assertEquals(listOf("North FC v South FC" to "赢", "West FC v East FC" to ""), wagers())
        assertEquals(listOf("展开"), footer.shownTexts())
        footer.touch()
        settle()
        assertEquals(listOf("North FC v South FC" to "赢", "West FC v East FC" to "", "Up FC v Down FC" to ""), wagers())
        assertEquals(listOf(slip.getString(R.string.text_collapsed)), combo.findViewById<View>(R.id.fl_footer).shownTexts())

        // the combo's cash-out shows its amount and asks the player to confirm it
        val cashOut = slip.unSettledFragment.requireView().descendants().single { it.id == R.id.action_submit_cash_out } as TextView
        assertTrue(cashOut.text.toString(), cashOut.isShown && cashOut.text.toString() == "Text cash out amount 18.00")
        cashOut.touch()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.isShowing && confirm.window!!.decorView.shownTexts().any { "结算金额为 18.00 元" in it })
        confirm.dismiss()

        // a tap on the single bet opens its match, which the detail asks the feed for
        slip.unSettledFragment.requireView().descendants().first { it.id == R.id.container && "Home FC vs Away FC" in it.shownTexts() }.touch()
        val detail = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        settle()
        assertTrue(feed.requests.toString(), feed.sent("v1/match/getMatchDetail").any { it.contains("\"matchId\":3001") })
        detail.pause()

        // the settled tab asks for the settled bets and lists them in the page below its period filters
        slip.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.touch()
        settle()
        assertTrue(feed.sent("v1/order/bet/list").any { it.contains("\"isSettled\":true") })
        val settled = slip.settledFragment.requireView()
        val page = settled.findViewById<View>(R.id.page)
        val list = settled.findViewById<RecyclerView>(R.id.list)
        assertTrue(page.bottom == settled.height && list.height == page.height)
        assertTrue(list.shownTexts().toString(), list.shownTexts().containsAll(listOf("Home FC vs Away FC", "50.00")))
    }

    @Test
    fun anOpenBetOfMillionsShowsItsStakeToTheCent() {
        feed.answers["v1/order/bet/list"] = """{"current":1,"size":100,"total":1,"tamt":0,"tsamt":0,"totalType":0,"records":[
            ${bet("W1", "1234567.89", listOf(wager(3001, "Home FC", "Away FC")))}]}"""
        val shown = openTheFbTab().unSettledFragment.requireView().shownTexts()
        assertTrue(shown.toString(), "1234567.89" in shown)
    }

    @Test
    fun anEmptySlipShowsItsEmptyStateThatLeadsToABet() {
        feed.answers["v1/order/bet/list"] = """{"current":1,"size":100,"total":0,"tamt":0,"tsamt":0,"totalType":0,"records":[]}"""
        val unsettled = openTheFbTab().unSettledFragment
        val empty = unsettled.requireView().findViewById<TextView>(R.id.empty_tv)
        assertTrue(unsettled.requireView().shownTexts().toString(), empty.isShown && empty.text.toString() == "去投注" && empty.hasOnClickListeners())
    }

    @Test
    fun anObCashOutTheFeedRefusesWithABadRequestFailsAndShowsNoResult() {
        // the cash-out the OB slip sends, as its view model sends it; the feed answers 400 with no body
        feed.statuses["yewu13/v1/betOrder/orderPreSettle"] = 400
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        val result = runCatching {
            runBlocking { App.serviceLocator.fetchBettingSlip(PlatformIdentifier.OB, BettingSlipRequest.SubmitCashOutRequest("O1", 18.0, "18.00"), false).first() }
        }
        assertTrue(feed.requests.toString(), feed.sent("yewu13/v1/betOrder/orderPreSettle").isNotEmpty())
        assertTrue(result.toString(), result.exceptionOrNull() is SdkException)
    }
}
