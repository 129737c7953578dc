package com.welvarix.php.yahu.ui.module.home.sport.redesign

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.swipe
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab's sports page: the sports platforms from the server in a menu, and the app's own match lists entered
 * for the native one; another platform's game opens in the web view. The recommended page's hot events: the live
 * matches of OB's feed, one opening on the markets the feed gives.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeSportsBlockTest {

    val main = MainScreenRule()
    private val feed = SportFeed()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(main).around(feed)

    /** The home tab's sports page, with a native platform (OB) and another (SB) from the server. */
    private fun sportsPage(): HomeGameSportRedesignFragment {
        main.server.answers["at/v1/getProtogenesis"] = """[{"platCode":"OB","nativeId":"1","gameName":"OB sports"},
            {"platCode":"SB","nativeId":"0","gameName":"Saba","gameCode":"sb1"}]"""
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "体育" }.touch()
        main.job.idle()
        return home.childFragmentManager.fragments.filterIsInstance<HomeGameSportRedesignFragment>().single()
    }

    @Test
    fun theSportsPageListsThePlatformsAndShowsTheNativeOnesMatchLists() {
        // OB's feed: a live football match with its full-time 1x2 (独赢)
        feed.answers["yewu11/v1/m/matchesPagePB"] = """{"cto":"1","pages":"1","data":[{"csid":"1","csna":"Football","mid":"9001","mgt":"${System.currentTimeMillis() - 600_000}",
            "tid":"11","tn":"Premier League","mhn":"Home FC","man":"Away FC","mcg":1,"hps":[{"hpid":"1","hpn":"全场独赢","hids":1,"hsw":"1",
            "hl":[{"hid":"601","hmt":0,"hs":0,"ol":[{"oid":"701","on":"Home FC","ot":"1","ov":195000,"os":1,"cds":"","otd":1}]}]}]}]}"""
        val sports = sportsPage()
        val menu = sports.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the menu shows the platforms
        assertEquals(listOf("OB sports", "Saba"), menu.descendants().filter { it.id == R.id.tvGameName }.map { (it as TextView).text.toString() })
        assertEquals(MatchListsFragment::class.java, sports.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass)
        // the match lists take the page below the menu once the menu has scrolled away
        val bar = sports.requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        val lists = sports.requireView().findViewById<View>(R.id.fragmentContainer)
        assertEquals(bar.bottom to (lists.parent as View).height, lists.top to lists.bottom - bar.totalScrollRange)
        // OB's list: the match's odds cell reads its option and its odds
        val cells = { lists.descendants().filterIsInstance<OddItemView>().map { it.shownTexts() } }
        repeat(30) { if (cells().isEmpty()) { Thread.sleep(100); main.job.idle() } }
        assertTrue(cells().toString(), listOf("Home FC", "1.95") in cells())
    }

    @Test
    fun aPlayerTappingAnotherPlatformEntersItsGameInTheWebView() {
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        main.server.answers["at/v2/game/getGameLinkExceptSlot"] = """{"gameLoginUrl":"http://127.0.0.1:9/game","openType":"webview"}"""
        val menu = sportsPage().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        KeyValueUtils.getKeyValue().putString("req_token", "token-1")
        try {
            menu.getChildAt(1).touch()
            repeat(10) { Thread.sleep(100); main.job.idle() }
        } finally {
            KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared: a guest again
        }

        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/v2/game/getGameLinkExceptSlot ") && it.contains("sb1") })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun theRecommendedPagesHotEventsListTheLiveMatchesOfTheFeedAndOneOpensOnItsMarkets() {
        val start = System.currentTimeMillis() - 600_000
        val match = """"csid":"1","csna":"Football","mid":"9001","mgt":"$start","tid":"11","tn":"Premier League","mhn":"Home FC","man":"Away FC","mcg":1,"mst":"600","mf":false"""
        feed.answers["yewu11/v1/m/getVideosPB"] = "[{$match,\"mc\":10},{${match.replace("9001", "9002")},\"mc\":10}]"
        main.logIn()
        // the app as started: no sports platform picked yet (the sports page was not visited)
        DataManager.setCurrentPlatform(PlatformIdentifier.NONE)
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "推荐" }.touch()
        val page = home.childFragmentManager.single<HomeRecommendFragment>().requireView()
        val hot = page.findViewById<RecyclerView>(R.id.homeTrendingRaceRv)
        repeat(30) { if (hot.adapter?.itemCount != 2) { Thread.sleep(100); main.job.idle() } }

        assertTrue(feed.sent("yewu11/v1/m/getVideosPB").isNotEmpty())
        assertTrue(hot.shownTexts().toString(), hot.shownTexts().containsAll(listOf("Home FC", "Away FC")))

        // the match's detail, with the markets OB's feed gives for it
        feed.answers["yewu11/v1/m/matchDetail/getMatchDetailPB"] = """{$match,"tlev":1,"mhid":"1","maid":"2","mhs":0,"mms":-1,"mvs":-1}"""
        feed.answers["yewu11/v1/m/category/getCategoryList"] = """[{"id":"1","marketName":"Main","orderNo":1,"plays":[1]}]"""
        feed.answers["yewu11/v1/m/matchDetail/getMatchOddsInfo1PB"] = """[{"hpid":"1","hpn":"Full time 1x2","hlid":"1","hmm":0,"hpon":1,"hsw":"1","hton":"","mid":"9001",
            "hl":[{"hid":"601","hmt":0,"hs":0,"ol":[{"cds":"","obv":0,"oid":"701","on":"Home FC","os":1,"ot":"1","otd":1,"ott":"","ov":185000},
              {"cds":"","obv":0,"oid":"702","on":"Away FC","os":1,"ot":"2","otd":2,"ott":"","ov":410000}]}]}]"""
        val detail = main.open(hot.getChildAt(0))
        repeat(30) { Thread.sleep(100); main.job.idle() }
        assertTrue(feed.requests.toString(), feed.sent("yewu11/v1/m/matchDetail/getMatchOddsInfo1PB").isNotEmpty())
        val shown = detail.window.decorView.shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Full time 1x2", "1.85", "4.10")))

        // a finger swiping the hot events to the left scrolls them, and the home tab stays on its page
        hot.swipe(0.8f, 0.3f)
        main.job.idle()
        assertEquals(0 to true, home.requireView().findViewById<ViewPager2>(R.id.home_vp).currentItem to (hot.computeHorizontalScrollOffset() > 0))
    }
}
