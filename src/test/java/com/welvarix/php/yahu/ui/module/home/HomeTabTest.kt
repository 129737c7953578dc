package com.welvarix.php.yahu.ui.module.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home tab, the main screen's third: the recommended page's banners and notices from the basic information, the
 * pop-up announcements, the live page's platforms, and for a player who is logged in the coupon pop-up.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theRecommendedPageShowsBannersNoticesAndAnnouncementsAndABannerOpensItsLink() {
        main.server.answers["at/v6/getBasicInfo"] = """{"indexSpecialTopicList":[{"pictureUrl":"http://127.0.0.1:9/cup.png",
            "url":"https://example.org/cup","openType":"browser"}],"announcementList":[{"title":"Deposits are fast today"},{"title":"New slots"}]}"""
        main.server.answers["at/v1/queryHomePopUpWindow"] = """{"list":[{"ulr":"https://example.org/promo","ulrPicture":"http://127.0.0.1:9/p.png"}]}"""
        val tab = main.tab<HomeFragment>(2)
        val page = tab.childFragmentManager.single<HomeRecommendFragment>().requireView()
        // the pages fill the tab below their titles; the recommended page's content sits in its refresh layout
        val pages = tab.requireView().findViewById<View>(R.id.home_vp)
        assertEquals(tab.requireView().findViewById<View>(R.id.home_mi).bottom to tab.requireView().height, pages.top to pages.bottom)
        val refresh = page.findViewById<ViewGroup>(R.id.common_swipe)
        assertEquals(page.height to true, refresh.height to (refresh.findViewById<View>(R.id.homeNoticeMv) != null))

        assertEquals(listOf("Deposits are fast today", "New slots"),
            page.findViewById<View>(R.id.homeNoticeMv).descendants().filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(CustomViewPagerPopup::class.java, ShadowDialog.getLatestDialog().javaClass)
        val banner = page.findViewById<View>(R.id.homeBanner)
        assertEquals(1, banner.descendants().filterIsInstance<ViewPager>().single().adapter!!.count)

        banner.findViewById<View>(R.id.iv_banner).performClick()
        // no browser is installed here: the system asks for one
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "https://example.org/cup", opened.action to opened.dataString)
    }

    @Test
    fun theLivePageListsItsPlatformsDownThePage() {
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[{"type":"REAL","gameName":"AG live","platCode":"AG","transferCode":"AG"},
            {"type":"REAL","gameName":"BG live","platCode":"BG","transferCode":"BG"}]"""
        val tab = main.tab<HomeFragment>(2)
        tab.requireView().findViewById<ViewPager2>(R.id.home_vp).currentItem = 3
        tapLater()
        val live = tab.childFragmentManager.fragments.filterIsInstance<HomeGameOtherSubFragment>().first { it.arguments?.getString("tag") == "REAL" }
        val page = live.requireView()

        val list = page.findViewById<RecyclerView>(R.id.rvGameOtherSub)
        assertEquals(page.height, list.height)
        // the list is the child of the page's refresh layout (whose pull waits for the list's top), which the base class hooks to the page's refresh
        assertEquals(page to page, list.parent to live.swipeRefreshLayout)
        assertEquals(listOf("AG live", "BG live"), list.descendants().filter { it.id == R.id.tv_game_title }.map { (it as TextView).text.toString() })
    }

    @Test
    fun aLoggedInPlayerGetsTheCouponPopUp() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/automatedConfigurationCouponsReceive"] = """{"isNotShow":"0","showMode":"1","showContent":"A coupon of 10 is yours"}"""
        main.tab<HomeFragment>(2)

        val popUp = ShadowDialog.getLatestDialog()
        assertEquals(CouponPopUpWindow::class.java, popUp.javaClass)
        assertEquals("A coupon of 10 is yours", popUp.findViewById<TextView>(R.id.tv_content).text.toString())
        KeyValueUtils.getKeyValue().remove("req_token")
    }
}
