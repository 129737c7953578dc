/*
 * Serves a canned three-sponsor list from the rule's fake server, walks from the home tab's
 * recommend page through its "more" link to the sponsor list, and checks both how many image rows
 * appear and which page the second image opens. The answer is registered before the tab opens, so
 * it is already in place when any screen asks for the list. The rule supplies the server, tab
 * switching and screen opening; the assertions read only views and the WebView's shadow.
 */
package com.welvarix.php.yahu.ui.module.sponsor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.app.webview.WebViewFragment
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sponsors, from the home tab's "more" by the brand block: the open sponsors are listed (closed ones left out), and a sponsor's image opens its page in the app. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SponsorTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theOpenSponsorsAreListedAndOneOpensItsPage() {
        // Only id 2 has status 2, so ids 1 and 3 remain; images[1] is then Club C, whose jumpUrl
        // the last assertion expects.
        main.server.answers["at/getSponsorImageList"] = """[{"id":1,"title":"Club A","status":1,"imageUrl":"","jumpUrl":"https://a.example/"},
            {"id":2,"title":"Club B","status":2,"jumpUrl":"https://b.example/"},{"id":3,"title":"Club C","status":1,"jumpUrl":"https://c.example/"}]"""
        val home = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()
        val more = main.open(home.findViewById(R.id.homeBrandCooperationMoreTv))

        val list = more.findViewById<RecyclerView>(R.id.common_paging_rv)
        // mapNotNull drops any child without an item_sdv view, so only image rows count, and only
        // rows attached to the RecyclerView are seen.
        val images = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.item_sdv) }
        assertEquals(2, images.size)
        val page = main.open(images[1]).supportFragmentManager.single<WebViewFragment>()
        // Robolectric's WebView shadow records the last URL passed to it, so this checks the
        // jumpUrl reached the page without any real loading.
        assertEquals("https://c.example/", shadowOf(page.webView!!).lastLoadedUrl)
    }
}
