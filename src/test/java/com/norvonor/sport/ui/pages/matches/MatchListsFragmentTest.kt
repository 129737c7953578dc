package com.norvonor.sport.ui.pages.matches

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.drake.statelayout.Status
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity
import com.norvonor.sport.ui.pages.detail.event.MaintainEvent
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.norvonor.sport.ui.widget.BetAmountInputEditText
import com.sun.net.httpserver.HttpServer
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.reads
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.solid
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.ZoneId

/**
 * The sports page as the home screen's sports block opens it (its route, in a screen of the app): it hosts the
 * match list of the selected platform, which shows its market tabs (each label whole), asks the feed for the sports
 * menu and the events of the first sport, and shows a row for each event under its league's bet-type titles (each over
 * its odds column), which a finger opens the match's detail from; two odds cells put in the combo are bet from the
 * combo float's slip with a stake typed on its keypad (hidden until the stake field is touched), and a row's delete
 * (the slip expanded) takes its match out of the slip, the combo and the bet; a date of its early tab asks that date's
 * list; its champion tab, after the live list, lists the outrights' leagues, and a league opens its champion screen with
 * the league's markets; the app service's timeout (HTTP 408) of its hot leagues shows the server-timeout message.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MatchListsFragmentTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    // a player's session and combo selection end with the test, also when it fails
    @After
    fun tearDown() {
        App.appDataSource.logout()
        DataManager.getInstance(PlatformIdentifier.FB).oddsStorage.clearComboPool()
    }

    private fun openSportsPage(): MatchListsFragment {
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val fragment = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    /** The feed's events: live matches of the Premier League (by default one) with their full-time 1x2 (独赢) odds. */
    private fun liveEvent(vararg records: String = arrayOf(match(3001, "Home FC", "Away FC", 1.85))) =
        """{"current":1,"total":${records.size},"size":50,"pageTotal":1,"records":[${records.joinToString(",")}]}"""

    private fun match(id: Int, home: String, away: String, odds: Double) = """{"id":$id,"nm":"$home vs $away",
            "sid":1,"bt":${System.currentTimeMillis() - 600_000},"ms":5,"mc":{"s":600,"pe":1001,"r":true,"tp":1},"fid":0,"fmt":0,"ne":1,"tms":10,
            "lg":{"id":11,"na":"Premier League","or":1,"lurl":"","sid":1,"rid":1,"rnm":"England","hot":true,"slid":1},
            "ts":[{"id":1,"na":"$home","lurl":""},{"id":2,"na":"$away","lurl":""}],
            "mg":[{"mty":1005,"pe":1001,"nm":"独赢","mks":[{"id":${id - 2500},"ss":1,"au":1,"mbl":1,"li":"","op":[
              {"na":"$home","nm":"$home","ty":1,"od":$odds,"li":""},{"na":"Draw","nm":"Draw","ty":3,"od":3.2,"li":""},
              {"na":"$away","nm":"$away","ty":2,"od":4.1,"li":""}]}]}]}"""

    @Test
    fun theMatchListOfThePlatformAsksTheFeedForMenuAndEventsAndShowsTheirRows() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        // the page starts on its first market, as in a new process (the champion test leaves its market in the data manager)
        DataManager.getInstance(PlatformIdentifier.FB).marketTypeName = null
        feed.answers["v1/match/getList"] = liveEvent()
        val page = openSportsPage()

        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        assertTrue(feed.sent("v1/match/statistical").isNotEmpty())
        val events = feed.sent("v1/match/getList").first()
        assertTrue(events, events.contains("\"sportId\":1") && events.contains("\"current\":1"))
        val texts = page.requireView().shownTexts()
        assertTrue(texts.containsAll(listOf("滚球", "今日", "早盘", "串关", "收藏", "冠军")))
        // the event's row, laid out in the list
        val row = list.binding.list.descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == "Home FC" }
        assertTrue(texts.toString(), row.any { it.width > 0 && it.height > 0 })
        // the event's odds cell (its odds gold, its bet type the row's light text) reads on the cell
        val cell = list.binding.list.descendants().filterIsInstance<OddItemView>().first { "1.85" in it.shownTexts() }.binding
        assertTrue(listOf(cell.tvOdd, cell.tvBetType).all { it.reads(cell.actionComboSelected.background.solid()!!) })
        // each market tab reads its whole label and count at the phone's width (none cut by its tab's edges)
        val tabTexts = page.requireView().descendants().filterIsInstance<TextView>().filter { it.id == R.id.tv_label || it.id == R.id.tv_count }
        val seen = Rect()
        assertTrue(tabTexts.joinToString { "${it.text}: ${it.onScreen()}" }, tabTexts.size == 12 &&
            tabTexts.all { it.text.isEmpty() || it.getGlobalVisibleRect(seen) && seen.width() >= it.paint.measureText(it.text.toString()) })
        // the league's bet-type titles stand apart, each over its odds column of the event's row
        val titles = listOf(R.id.bet_type_title_first, R.id.bet_type_title_second, R.id.bet_type_title_third).map { id -> list.binding.list.descendants().first { it.id == id } as TextView }
        val columns = list.binding.list.descendants().first { it.id == R.id.ll_bet_type1 }.let { (it.parent as ViewGroup).children.toList() }
        assertEquals(listOf("全场独赢", "全场让球", "全场大小"), titles.map { it.text.toString() })
        assertTrue(titles.joinToString { it.onScreen().toString() } + " over " + columns.joinToString { it.onScreen().toString() }, titles.indices.all { i ->
            val title = titles[i].onScreen()
            val column = columns[i].onScreen()
            title.bottom <= column.top && title.centerX() in column.left..column.right && titles[i].paint.measureText(titles[i].text.toString()) <= titles[i].width &&
                (i == 0 || titles[i - 1].onScreen().right <= title.left)
        })

        // a logged-in player's finger on the row opens the match's detail with the event's markets request
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        list.binding.list.descendants().first { it.id == R.id.container }.touch()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        App.appDataSource.logout()
        assertEquals(MatchDetailActivity::class.java.name, detail?.component?.className)
        assertTrue(detail.hasExtra("markets_request"))

        // a touch on the live header collapses its events: their rows go, the header's arrow turns
        tapLater()
        list.binding.list.descendants().first { it.id == R.id.action_live_status_title }.touch()
        settle()
        val collapsed = list.binding.list.shownTexts()
        assertTrue(collapsed.toString(), "Home FC" !in collapsed && "Premier League" in collapsed)
        assertEquals(180f, list.binding.list.descendants().first { it.id == R.id.action_expandOrCollapse }.rotation)
    }

    @Test
    fun aMaintenanceNoticeReachesTheListAfterItsViewIsMadeAgain() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        DataManager.getInstance(PlatformIdentifier.FB).marketTypeName = null
        feed.answers["v1/match/getList"] = liveEvent()
        val page = openSportsPage()
        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        // the page leaves its screen and comes back: its view and the list's are made again, the list kept
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        settle()
        EventBus.getDefault().post(MaintainEvent(true, "maintenance"))
        assertEquals(Status.ERROR, list.binding.state.status)
    }

    @Test
    fun theAppServicesTimeoutOfTheHotLeaguesShowsTheServerTimeoutMessageNotNull() {
        // the app service (the SDK's product URL, the app's domain as the start sets it) answers with HTTP 408, no body
        val service = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        service.createContext("/") { it.sendResponseHeaders(408, -1); it.close() }
        service.start()
        try {
            RepositoryManager.getInstance()
            App.setBaseUrl(BaseUrlType.PRODUCT, "http://127.0.0.1:${service.address.port}/")
            DataManager.setCurrentPlatform(PlatformIdentifier.FB)
            openSportsPage()
        } finally {
            service.stop(0)
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("[408]Sdk server execution timeout"))
    }

    private val teams = listOf("Home FC" to "Away FC", "North FC" to "South FC", "East FC" to "West FC")
    private val odds = listOf(1.85, 2.25, 2.75)

    /** The feed's bet info for the combo of the matches [at] (their indices), with the series n串1. */
    private fun betInfo(vararg at: Int) = """{"bms":[${at.joinToString(",") { """{"mid":${501 + it},"op":{"na":"${teams[it].first}","nm":"${teams[it].first}",
        "ty":1,"od":${odds[it]},"otcm":0,"li":""},"smax":1000,"smin":10,"ss":1,"au":1,"re":"","omid":0,"ip":1}""" }}],"sos":[{"sn":${at.size},"in":1,"sodd":4.16,"mi":10,"mx":1000}],"mon":1,"msl":1}"""

    /**
     * The sports page of a player, its first [n] matches put in the combo: a finger on each match's home win odds cell
     * opens its bet, "+串关" puts it in the combo and closes the bet, the page stays and its combo float counts the
     * selections; then the float opens the combo slip, which asks the feed for their bet info and the balance.
     */
    private fun openComboSlip(n: Int): Pair<MatchListsFragment, ComboBetDialogFragment> {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        DataManager.getInstance(PlatformIdentifier.FB).marketTypeName = null
        feed.answers["v1/match/getList"] = liveEvent(*Array(n) { match(3001 + it, teams[it].first, teams[it].second, odds[it]) })
        App.appDataSource.saveUser(LoggedInUser("t1", "player1"))
        val page = openSportsPage()
        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        for (i in 0 until n) {
            tapLater()
            if (i == 2) list.binding.list.scrollBy(0, list.binding.list.height / 2) // a swipe brings up the third row
            val cell = list.binding.list.descendants().filterIsInstance<OddItemView>().firstOrNull { "${odds[i]}" in it.shownTexts() }
            (cell ?: error(list.binding.list.shownTexts().toString())).touch()
            settle()
            page.childFragmentManager.fragments.filterIsInstance<SingleBetDialogFragment>().single().binding.tvAddToCombo.touch()
            settle()
            assertTrue(page.childFragmentManager.fragments.none { it is SingleBetDialogFragment } && page.isResumed)
            assertEquals(listOf("${i + 1}"), page.binding.comboFloatView.shownTexts())
        }
        feed.answers["v1/order/batchBetMatchMarketOfJumpLine"] = betInfo(*IntArray(n) { it })
        feed.answers["v1/user/base"] = """{"bl":"500","currencyId":1,"uid":"u1","cbs":[]}"""
        tapLater()
        page.binding.comboFloatView.touch()
        settle()
        return page to page.childFragmentManager.fragments.filterIsInstance<ComboBetDialogFragment>().single()
    }

    private fun ComboBetDialogFragment.shown(id: Int) = binding.listView.descendants().filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    @Test
    fun twoListOddsCellsPutInTheComboAreBetFromTheComboFloatsSlipWithAKeypadStake() {
        // the slip of two matches asks for their bet info (the series 2串1)
        val (page, slip) = openComboSlip(2)
        feed.answers["v1/order/betMultiple"] = """[{"st":4,"id":"O1","ops":[]}]"""
        val asked = feed.sent("v1/order/batchBetMatchMarketOfJumpLine").last()
        assertTrue(asked, asked.contains("\"isSelectSeries\":true") && asked.contains("\"marketId\":502"))
        // it lists both matches with their bet-on and odds, the 2串1 row and the feed's balance
        assertEquals(listOf("Home FC", "North FC"), slip.shown(R.id.tv_bet_on))
        assertEquals(listOf("1.85", "2.25"), slip.shown(R.id.tv_odd))
        assertTrue(slip.binding.listView.shownTexts().toString(), "欧洲盘" in slip.binding.listView.shownTexts() || "香港盘" in slip.binding.listView.shownTexts())
        assertTrue(slip.binding.listView.descendants().none { it.id == R.id.ll_market_changed && it.isShown }) // no market changed
        assertTrue(slip.binding.listBetSelection.shownTexts().toString(), "2串1" in slip.binding.listBetSelection.shownTexts())
        assertTrue(slip.binding.tvBalance.text.toString(), slip.binding.tvBalance.text.contains("500.0"))

        // Place stays off with no stake; the keypad is hidden until a touch on the stake field brings it up, its keys fill it
        assertEquals(0, slip.binding.keyboardView.height)
        slip.binding.llBottom.touch()
        assertTrue(feed.sent("v1/order/betMultiple").isEmpty())
        val stake = slip.binding.listBetSelection.descendants().filterIsInstance<BetAmountInputEditText>().single()
        stake.binding.input.touch()
        for (key in listOf("1", "0", "0")) {
            tapLater(600) // the keypad's opening, and a key takes one tap in half a second
            slip.binding.keyboardView.binding.list.descendants().first { it.id == R.id.tv_number && (it as TextView).text.toString() == key }.touch()
        }
        assertEquals("100", stake.binding.input.text.toString())
        slip.binding.llBottom.touch()
        // the result's match rows (a marquee that reads the display's refresh rate when laid out) throw under
        // Robolectric, whose activity has no display, when the sheet is laid out: the looper is run past that alone
        repeat(30) {
            Thread.sleep(100)
            try { shadowOf(Looper.getMainLooper()).idle() } catch (e: UnsupportedOperationException) { if (e.message?.contains("display") != true) throw e }
        }
        val bet = feed.sent("v1/order/betMultiple").single()
        assertTrue(bet, bet.contains("\"seriesValue\":2,\"unitStake\":100"))
        assertTrue(page.childFragmentManager.fragments.none { it is ComboBetDialogFragment })
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<BetResultDialogFragment>().size)
    }

    @Test
    fun aFingerOnAComboSlipRowsDeleteTakesItsMatchOutOfTheSlipThePoolAndTheBet() {
        val (_, slip) = openComboSlip(3)
        assertEquals(3, slip.binding.listView.adapter!!.itemCount)
        // the slip expanded by its footer, a finger on the second row's delete: the slip asks again for the bet info of the two matches left
        tapLater()
        slip.binding.footerBinding.rootLayout.touch()
        tapLater(500)
        slip.binding.listView.descendants().filter { it.id == R.id.action_delete }[1].touch()
        feed.answers["v1/order/batchBetMatchMarketOfJumpLine"] = betInfo(0, 2)
        tapLater(5000) // the slip's next poll
        settle()
        val asked = feed.sent("v1/order/batchBetMatchMarketOfJumpLine").last()
        assertTrue(asked, asked.contains("\"marketId\":501") && asked.contains("\"marketId\":503") && !asked.contains("\"marketId\":502"))
        assertEquals(listOf("Home FC", "East FC"), slip.shown(R.id.tv_bet_on))
        assertEquals(2, DataManager.getInstance(PlatformIdentifier.FB).oddsStorage.comboPool.size)
        // Place sends the 2串1 of the two
        feed.answers["v1/order/betMultiple"] = """[{"st":4,"id":"O1","ops":[]}]"""
        slip.binding.listBetSelection.descendants().filterIsInstance<BetAmountInputEditText>().single().binding.input.touch()
        for (key in listOf("5", "0")) {
            tapLater(600)
            slip.binding.keyboardView.binding.list.descendants().first { it.id == R.id.tv_number && (it as TextView).text.toString() == key }.touch()
        }
        slip.binding.llBottom.touch()
        repeat(30) { // past the result sheet's marquee, which throws under Robolectric (see above)
            Thread.sleep(100)
            try { shadowOf(Looper.getMainLooper()).idle() } catch (e: UnsupportedOperationException) { if (e.message?.contains("display") != true) throw e }
        }
        val bet = feed.sent("v1/order/betMultiple").single()
        assertTrue(bet, bet.contains("\"seriesValue\":2") && bet.contains("501") && bet.contains("503") && !bet.contains("502"))
    }

    /** A finger on the market tab [name] of the sports page. */
    private fun MatchListsFragment.touchMarket(name: String) {
        val tabs = requireView().descendants().filterIsInstance<TabLayout>().flatMap { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! } }
        tabs.first { it.customView?.shownTexts()?.contains(name) == true }.view.touch()
        settle()
    }

    @Test
    fun aFingerOnAnEarlyDateAsksThatDatesList() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        DataManager.getInstance(PlatformIdentifier.FB).marketTypeName = null
        feed.answers["v1/match/statistical"] = """{"hls":[],"ht":0,"tc":1,"sl":[{"des":"","ssl":[{"c":1,"sid":1}],"tc":1,"ty":4}]}"""
        val page = openSportsPage()
        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        page.touchMarket("早盘")
        // 早盘's dates (全部 and the next seven days): a finger on the third asks the list of the day after tomorrow
        assertEquals(8, list.binding.tabsDateType.adapter?.itemCount)
        tapLater()
        list.binding.tabsDateType.getChildAt(2).touch()
        settle()
        val (begin, end) = TimeZoneHelper.getSpecificDayPeriod(2, targetZoneId = ZoneId.of("Etc/GMT+4"), outputPattern = null)
        val asked = feed.sent("v1/match/getList").last()
        assertTrue(asked, asked.contains("\"beginTime\":$begin") && asked.contains("\"endTime\":$end"))
    }

    @Test
    fun theChampionTabListsItsLeaguesAndALeagueOpensItsChampionMarkets() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        // the page opens on 滚球, whose list shows its match before the champion tab is chosen
        DataManager.getInstance(PlatformIdentifier.FB).marketTypeName = null
        feed.answers["v1/match/statistical"] = """{"hls":[],"ht":0,"tc":1,"sl":[{"des":"","ssl":[{"c":1,"sid":1}],"tc":1,"ty":7}]}"""
        feed.answers["v1/match/getList"] = liveEvent()
        val page = openSportsPage()
        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        assertTrue(list.binding.list.shownTexts().toString(), "Home FC" in list.binding.list.shownTexts())
        // the feed's outrights: one league, its winner market with two options
        feed.answers["v1/match/getList"] = """{"current":1,"total":1,"size":50,"pageTotal":1,"records":[{"id":4001,"nm":"World Cup 2026",
            "sid":1,"bt":${System.currentTimeMillis() + 86_400_000},"ms":4,"fid":0,"fmt":0,"ne":1,"tms":2,
            "lg":{"id":21,"na":"World Cup","or":1,"lurl":"","sid":1,"rid":1,"rnm":"World Cup 2026","hot":false,"slid":1},"ts":[],
            "mg":[{"mty":1030,"pe":1001,"nm":"Winner","mks":[{"id":601,"ss":1,"au":1,"mbl":1,"li":"","op":[{"na":"Brazil","nm":"Brazil","ty":1,"od":5.5,"li":""}]},
              {"id":602,"ss":1,"au":1,"mbl":1,"li":"","op":[{"na":"France","nm":"France","ty":1,"od":6.0,"li":""}]}]}]}]}"""
        page.touchMarket("冠军")
        val asked = feed.sent("v1/match/getList").filter { it.contains("\"type\":7") }.size
        assertTrue(feed.requests.toString(), asked > 0)

        // the league's row (under its letter) opens the league's champion screen, which asks for the outrights again
        val league = list.binding.list.descendants().firstOrNull { it.id == R.id.cl_container && it.shownTexts() == listOf("World Cup") }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        (league ?: error(list.binding.list.shownTexts().toString())).touch()
        val champion = openStartedScreen() as MatchChampionActivity
        settle()
        assertTrue(feed.requests.toString(), feed.sent("v1/match/getList").filter { it.contains("\"type\":7") }.size > asked)
        // its markets fill the page below the header: the league's group, its market and the first option with its odds
        val markets: View = champion.findViewById(R.id.page)
        val rows: View = champion.findViewById(R.id.list)
        val screen = markets.parent as View
        assertTrue("${markets.top}-${markets.bottom} of ${screen.height}, rows ${rows.height}", markets.bottom == screen.height && rows.height == markets.height)
        assertTrue(rows.shownTexts().toString(), rows.shownTexts().containsAll(listOf("World Cup 2026", "Winner", "Brazil", "5.50")))
    }
}

private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
