package com.norvonor.sport.ui.pages.matches

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.demo.DemoActivity
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.testing.SportFeed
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
 * The sports page as the home screen's sports block opens it (its route, in a screen of the app): it hosts the
 * match list of the selected platform, which shows its market tabs and asks the feed for the sports menu and the
 * events of the first sport.
 */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MatchListsFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule val feed = SportFeed()

    @Before
    fun setUp() {
        // ARouter keeps the application it started with (one a process on a device); each test has its own
        for (router in listOf("launcher._ARouter", "core.LogisticsCenter")) {
            Class.forName("com.alibaba.android.arouter.$router").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        }
        KeyValueUtils.init(app, KeyValueType.ALL, "at")
        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", feed.url)
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", feed.url)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openSportsPage(): MatchListsFragment {
        val host = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val fragment = QYApp.getInstance().appRouter.build("/matches_page/main;Fragment").navigation() as MatchListsFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return fragment
    }

    @Test
    fun theMatchListOfThePlatformAsksTheFeedForMenuAndEvents() {
        DataManager.setCurrentPlatform(PlatformIdentifier.FB)
        val page = openSportsPage()

        assertTrue(page.childFragmentManager.fragments.single() is MatchListFragment)
        assertTrue(feed.sent("v1/match/statistical").isNotEmpty())
        val events = feed.sent("v1/match/getList").single()
        assertTrue(events, events.contains("\"sportId\":1") && events.contains("\"current\":1"))
        assertTrue(texts(page.requireView()).containsAll(listOf("滚球", "今日", "早盘", "串关", "收藏", "冠军")))
    }
}
