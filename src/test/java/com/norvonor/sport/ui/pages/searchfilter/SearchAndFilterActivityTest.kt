package com.norvonor.sport.ui.pages.searchfilter

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.norvonor.sport.ui.widget.ripple.RippleButton
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The league filter as the match list opens it: the feed's leagues of the list's sport, picked by a finger, go back to the list. */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SearchAndFilterActivityTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    @Test
    fun theFeedsLeaguesArePickedAndGoBackToTheList() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        feed.answers["v1/match/getOnSaleLeagues"] =
            """[{"hot":false,"id":11,"lurl":"","mt":1,"na":"Premier League","or":1,"rid":1,"rnm":"England","sid":1,"slid":1}]"""
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val page = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.filter_list).touch()
        val opened = shadowOf(host).nextStartedActivityForResult.intent

        val filter = Robolectric.buildActivity(SearchAndFilterActivity::class.java, opened).setup().get()
        settle()
        assertTrue(filter.window.decorView.shownTexts().contains("Premier League"))
        assertEquals(false, filter.findViewById<View>(R.id.rv_search_hot_league_football).isShown) // no hot league: its lists wait in their state layout
        val leagues = filter.supportFragmentManager.fragments.filterIsInstance<LeagueFilterFragment>().single().requireView()
        assertEquals(false, leagues.findViewById<View>(R.id.tv_search_hot_league_title).isShown) // no hot league: the section is hidden
        // the filter is the last tab: its page comes in as a finger picks the tab
        filter.findViewById<TabLayout>(R.id.tabs).run { getTabAt(tabCount - 1)!!.view.touch() }
        tapLater()
        settle() // the feed's answers to the page's own requests land before a finger picks
        // the confirm button (the layout gives it no id of its own) waits for a league: a touch on the league's row picks
        // it, a second drops it, and select-all, at the foot of the page, picks them all
        val confirm = filter.window.decorView.descendants().first { it is RippleButton }
        val league = leagues.descendants().first { it.id == R.id.container && "Premier League" in it.shownTexts() }
        assertFalse(confirm.isEnabled)
        league.touch()
        assertTrue(confirm.isEnabled)
        tapLater()
        league.touch()
        assertFalse(confirm.isEnabled)
        tapLater()
        filter.findViewById<View>(R.id.cb_league_select_all).touch()
        tapLater()
        confirm.touch()
        settle()
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(arrayListOf("11"), shadowOf(filter).resultIntent.getStringArrayListExtra("request_data_for_competition_ids_filter"))
    }

    @Test
    fun aHotLeaguePickedInBothListsIsDroppedByItsRow() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        feed.answers["v1/match/getOnSaleLeagues"] =
            """[{"hot":true,"id":11,"lurl":"","mt":1,"na":"Premier League","or":1,"rid":1,"rnm":"England","sid":1,"slid":1}]"""
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val page = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.filter_list).touch()
        val filter = Robolectric.buildActivity(SearchAndFilterActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        settle()
        val leagues = filter.supportFragmentManager.fragments.filterIsInstance<LeagueFilterFragment>().single().requireView()
        filter.findViewById<TabLayout>(R.id.tabs).run { getTabAt(tabCount - 1)!!.view.touch() }
        tapLater()
        settle()
        // picked in the hot list, the league's row in the letter list below still shows it unpicked: a touch there
        // shows it picked, and a second drops it, so nothing is left to confirm
        val confirm = filter.window.decorView.descendants().first { it is RippleButton }
        leagues.findViewById<View>(R.id.rv_search_hot_league).descendants().first { it.id == R.id.container }.touch()
        assertTrue(confirm.isEnabled)
        tapLater()
        val row = leagues.findViewById<View>(R.id.list).descendants().first { it.id == R.id.container && "Premier League" in it.shownTexts() }
        row.touch()
        tapLater()
        row.touch()
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun selectAllDropsEveryLeagueWhenAllArePickedAHotOneAmongThem() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        feed.answers["v1/match/getOnSaleLeagues"] =
            """[{"hot":true,"id":11,"lurl":"","mt":1,"na":"Premier League","or":1,"rid":1,"rnm":"England","sid":1,"slid":1}]"""
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val page = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.filter_list).touch()
        val filter = Robolectric.buildActivity(SearchAndFilterActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        settle()
        filter.findViewById<TabLayout>(R.id.tabs).run { getTabAt(tabCount - 1)!!.view.touch() }
        tapLater()
        settle()
        // the league, in the hot list and the letter list, picked by its row: all are picked, so select-all drops it;
        // select-all picks it again, and a second touch drops it
        val confirm = filter.window.decorView.descendants().first { it is RippleButton }
        val selectAll = filter.findViewById<View>(R.id.cb_league_select_all)
        filter.supportFragmentManager.fragments.filterIsInstance<LeagueFilterFragment>().single().requireView()
            .findViewById<View>(R.id.rv_search_hot_league).descendants().first { it.id == R.id.container }.touch()
        tapLater()
        selectAll.touch()
        assertFalse(confirm.isEnabled)
        tapLater()
        selectAll.touch()
        assertTrue(confirm.isEnabled)
        tapLater()
        selectAll.touch()
        assertFalse(confirm.isEnabled)
    }
}
