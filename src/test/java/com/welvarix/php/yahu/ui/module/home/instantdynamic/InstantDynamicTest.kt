/*
 * Checks that touching the recommended page's only notice opens a news screen, that the screen's
 * list shows the item the server returned for queryIndexTopList, and that the request was actually
 * made.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A notice on the home tab opens the latest news, which lists what the server gives. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class InstantDynamicTest {

    /**
     * The rule supplies the server, the tab accessor and open, which touches a view and returns
     * the screen it opens.
     */
    @get:Rule val main = MainScreenRule()

    @Test
    fun aNoticeOpensTheLatestNews() {
        // A single announcement leaves exactly one notice TextView, which single() at 202 relies
        // on.
        main.server.answers["at/v6/getBasicInfo"] = """{"announcementList":[{"title":"Deposits are fast today"}]}"""
        main.server.answers["at/v1/queryIndexTopList"] = """{"pageNumber":1,"totalPages":1,"pageContents":[
            {"title":"Weekend bonus","content":"Ten percent on Saturday","createtime":"2026-12-01 10:00:00"}]}"""
        val page = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()
        val notice = page.findViewById<View>(R.id.homeNoticeMv).descendants().filterIsInstance<TextView>().single()

        val news = main.open(notice).findViewById<RecyclerView>(R.id.rv)
        assertTrue(news.shownTexts().toString(), "Weekend bonus" in news.shownTexts())
        // Each recorded request begins with its path followed by a space, so this prefix matches
        // only this path.
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/queryIndexTopList ") })
    }
}
