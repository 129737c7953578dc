package com.norvonor.sport.ui.pages.searchfilter

import android.app.Activity
import android.view.View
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
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The league filter as the match list opens it: the feed's leagues of the list's sport, all picked, go back to the list. */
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
        page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.filter_list).performClick()
        val opened = shadowOf(host).nextStartedActivityForResult.intent

        val filter = Robolectric.buildActivity(SearchAndFilterActivity::class.java, opened).setup().get()
        settle()
        assertTrue(filter.window.decorView.shownTexts().contains("Premier League"))
        val leagues = filter.supportFragmentManager.fragments.filterIsInstance<LeagueFilterFragment>().single().requireView()
        assertEquals(false, leagues.findViewById<View>(R.id.tv_search_hot_league_title).isShown) // no hot league: the section is hidden
        filter.findViewById<View>(R.id.cb_league_select_all).performClick()
        // the confirm button (the layout gives it no id of its own)
        filter.window.decorView.descendants().first { it is RippleButton }.performClick()
        settle()
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(arrayListOf("11"), shadowOf(filter).resultIntent.getStringArrayListExtra("request_data_for_competition_ids_filter"))
    }
}
