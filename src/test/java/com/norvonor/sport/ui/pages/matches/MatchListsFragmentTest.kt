package com.norvonor.sport.ui.pages.matches

import android.os.Looper
import android.widget.TextView
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sports page as the home screen's sports block opens it (its route, in a screen of the app): it hosts the
 * match list of the selected platform, which shows its market tabs, asks the feed for the sports menu and the
 * events of the first sport, and shows a row for each event.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MatchListsFragmentTest {
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() = useTheStartedApp(feed.url)

    private fun openSportsPage(): MatchListsFragment {
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val fragment = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return fragment
    }

    @Test
    fun theMatchListOfThePlatformAsksTheFeedForMenuAndEventsAndShowsTheirRows() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val start = System.currentTimeMillis() - 600_000
        feed.answers["v1/match/getList"] = """{"current":1,"total":1,"size":50,"pageTotal":1,"records":[{"id":3001,"nm":"Home FC vs Away FC",
            "sid":1,"bt":$start,"ms":5,"mc":{"s":600,"pe":1001,"r":true,"tp":1},"fid":0,"fmt":0,"ne":1,"tms":10,
            "lg":{"id":11,"na":"Premier League","or":1,"lurl":"","sid":1,"rid":1,"rnm":"England","hot":true,"slid":1},
            "ts":[{"id":1,"na":"Home FC","lurl":""},{"id":2,"na":"Away FC","lurl":""}],
            "mg":[{"mty":1005,"pe":1001,"nm":"1x2","mks":[{"id":501,"ss":1,"au":1,"mbl":1,"li":"","op":[
              {"na":"Home FC","nm":"Home FC","ty":1,"od":1.85,"li":""},{"na":"Draw","nm":"Draw","ty":3,"od":3.2,"li":""},
              {"na":"Away FC","nm":"Away FC","ty":2,"od":4.1,"li":""}]}]}]}]}"""
        val page = openSportsPage()

        val list = page.childFragmentManager.fragments.single() as MatchListFragment
        assertTrue(feed.sent("v1/match/statistical").isNotEmpty())
        val events = feed.sent("v1/match/getList").first()
        assertTrue(events, events.contains("\"sportId\":1") && events.contains("\"current\":1"))
        val texts = page.requireView().descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
        assertTrue(texts.map { it.text }.containsAll(listOf("滚球", "今日", "早盘", "串关", "收藏", "冠军")))
        // the event's row, laid out in the list
        val row = list.binding.list.descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == "Home FC" }
        assertTrue(texts.map { it.text }.toString(), row.any { it.width > 0 && it.height > 0 })
    }
}
