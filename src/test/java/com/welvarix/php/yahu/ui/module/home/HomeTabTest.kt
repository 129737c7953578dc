/*
 * Drives the main screen's home tab, the fragment at index 2, under Robolectric. Each test puts
 * the server's answers, keyed by request path, in place before main.tab opens the tab. It then
 * checks what the tab's pages show and, through touches, which dialog appears or which activity
 * the application's shadow records as started. The checks cover the recommended page's layout,
 * banners, notices and announcement pop-up, the live page's platforms and road map, the logged-in
 * coupon pop-up, the title bar's buttons and the red-list card.
 */
package com.welvarix.php.yahu.ui.module.home

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterActivity
import com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity
import com.welvarix.php.yahu.ui.widget.LiveWebView
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.reads
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.solid
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.unreadTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * A fresh rule for each test supplies the server with its answers and recorded requests, plus
     * the tab and logIn helpers used below.
     */
    @get:Rule val main = MainScreenRule()

    @Test
    fun theRecommendedPageShowsBannersNoticesAndAnnouncementsAndABannerOpensItsLink() {
        // The one special topic becomes the banner's only page (checked at 80), and the two
        // announcements become the notice texts in this order.
        main.server.answers["at/v6/getBasicInfo"] = """{"indexSpecialTopicList":[{"pictureUrl":"http://127.0.0.1:9/cup.png",
            "url":"https://example.org/cup","openType":"browser"}],"announcementList":[{"title":"Deposits are fast today"},{"title":"New slots"}]}"""
        // These values fill the withdrawal footer checked at 72: the total, the row's name, and
        // its amount and time.
        main.server.answers["at/v1/queryHomePageInitialization"] = """{"totalAmount":"12","listMap":[{"loginname":"p***1","amount":"500","createTime":"12:00"}]}"""
        // A non-empty pop-up list is what makes a CustomViewPagerPopup the latest dialog at 78;
        // the field names are the ones the server sends.
        main.server.answers["at/v1/queryHomePopUpWindow"] = """{"list":[{"ulr":"https://example.org/promo","ulrPicture":"http://127.0.0.1:9/p.png"}]}"""
        // Index 2 is the third tab.
        val tab = main.tab<HomeFragment>(2)
        // single finds the only HomeRecommendFragment among the tab's child fragments, and
        // requireView fails if that fragment has no view yet.
        val page = tab.childFragmentManager.single<HomeRecommendFragment>().requireView()
        // the pages fill the tab below their titles; the recommended page's content sits in its refresh layout
        val pages = tab.requireView().findViewById<View>(R.id.home_vp)
        // Comparing pairs checks both edges at once: the pages start at the titles' bottom and end
        // at the tab's full height.
        assertEquals(tab.requireView().findViewById<View>(R.id.home_mi).bottom to tab.requireView().height, pages.top to pages.bottom)
        // the category titles read on the header's background under them
        val header = (tab.requireView().findViewById<ImageView>(R.id.homeCommonTopBgIv).drawable as ColorDrawable).color
        // Every TextView under the titles must read against the header's solid colour.
        assertEquals(true, tab.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().all { it.reads(header) })
        val refresh = page.findViewById<ViewGroup>(R.id.common_swipe)
        // The refresh layout must be as tall as the page and must hold the notice marquee.
        assertEquals(page.height to true, refresh.height to (refresh.findViewById<View>(R.id.homeNoticeMv) != null))
        // the footer's withdrawal values (coloured near-white) read where they lie
        val footer = listOf(R.id.homeTotalAmountTv, R.id.homeArrivalTimeTv, R.id.homeAccountNameMv).map { page.findViewById<View>(it) }
        // The message lists the shown texts so that a failure shows them. Each footer view must
        // show some text, and none of that text may be unreadable.
        assertEquals(footer.flatMap { it.shownTexts() }.toString(), listOf(true, true, true), footer.map { it.shownTexts().isNotEmpty() && it.unreadTexts().isEmpty() })
        // no red list came: the red-list card names no teams
        assertEquals(listOf("", ""), listOf(R.id.item_team_left_name_tv, R.id.item_team_right_name_tv).map { page.findViewById<TextView>(it).text.toString() })

        // The notice marquee's texts keep the announcement order from getBasicInfo.
        assertEquals(listOf("Deposits are fast today", "New slots"),
            page.findViewById<View>(R.id.homeNoticeMv).descendants().filterIsInstance<TextView>().map { it.text.toString() })
        // The announcement pop-up is checked through the latest dialog the shadow recorded.
        assertEquals(CustomViewPagerPopup::class.java, ShadowDialog.getLatestDialog().javaClass)
        val banner = page.findViewById<View>(R.id.homeBanner)
        // The pager's count is 1 because the basic info held one special topic.
        assertEquals(1, banner.descendants().filterIsInstance<ViewPager>().single().adapter!!.count)

        // The topic's openType is browser, so the touch leads to an outside view intent rather
        // than an in-app screen.
        banner.findViewById<View>(R.id.iv_banner).touch()
        // no browser is installed here: the system asks for one
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The started intent wraps the view intent in EXTRA_INTENT, so the action and the topic's
        // url are read from the inner intent.
        assertEquals(Intent.ACTION_VIEW to "https://example.org/cup", opened.action to opened.dataString)
    }

    @Test
    fun theLivePageListsItsPlatformsDownThePage() {
        // Both entries are of type REAL, so both are listed on the live page, in this order.
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[{"type":"REAL","gameName":"AG live","platCode":"AG","transferCode":"AG"},
            {"type":"REAL","gameName":"BG live","platCode":"BG","transferCode":"BG"}]"""
        val tab = main.tab<HomeFragment>(2)
        // single fails unless exactly one title reads this text.
        tab.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "真人" }.touch()
        tapLater()
        // The game pages differ only by their tag argument, and first fails if no page has the
        // REAL tag.
        val live = tab.childFragmentManager.fragments.filterIsInstance<HomeGameOtherSubFragment>().first { it.arguments?.getString("tag") == "REAL" }
        val page = live.requireView()

        val list = page.findViewById<RecyclerView>(R.id.rvGameOtherSub)
        // The list fills the page's whole height.
        assertEquals(page.height, list.height)
        // the list is the child of the page's refresh layout (whose pull waits for the list's top), which the base class hooks to the page's refresh
        assertEquals(page to page, list.parent to live.swipeRefreshLayout)
        // The titles follow the server's order.
        assertEquals(listOf("AG live", "BG live"), list.descendants().filter { it.id == R.id.tv_game_title }.map { (it as TextView).text.toString() })
    }

    @Test
    fun theRoadMapOnTheLivePageKeepsOtherSitesOutOfItsView() {
        // The second REAL entry has an openUrl, and that url is loaded into the page's
        // LiveWebView.
        main.server.answers["at/v1/getRealAndOtherGameLobbyInfo"] = """[{"type":"REAL","gameName":"AG live","platCode":"AG","transferCode":"AG"},
            {"type":"REAL","gameName":"路子图","openUrl":"https://example.org/road"}]"""
        val tab = main.tab<HomeFragment>(2)
        tab.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "真人" }.touch()
        tapLater()
        val live = tab.childFragmentManager.fragments.filterIsInstance<HomeGameOtherSubFragment>().first { it.arguments?.getString("tag") == "REAL" }
        val road = live.requireView().findViewById<LiveWebView>(R.id.item_image_cwv)
        // The shadow's lastLoadedUrl shows that the road map's openUrl was loaded.
        assertEquals("https://example.org/road", shadowOf(road).lastLoadedUrl)
        // a link of the road map's own site opens in the view; another site's page stays out of the view that holds the app's bridge
        val client = shadowOf(road).webViewClient
        // false lets the view load the page itself, while true means the client handles the load,
        // so the page stays out of the view.
        assertEquals(false to true, client.shouldOverrideUrlLoading(road, "https://example.org/road/2") to client.shouldOverrideUrlLoading(road, "https://example.com/"))
    }

    @Test
    fun aLoggedInPlayerGetsTheCouponPopUp() {
        // A non-empty req_token makes the player count as logged in.
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        // The showContent text reaches the pop-up's tv_content.
        main.server.answers["at/v1/automatedConfigurationCouponsReceive"] = """{"isNotShow":"0","showMode":"1","showContent":"A coupon of 10 is yours"}"""
        // Opening the tab is enough to bring up the coupon pop-up; the fragment itself is not
        // needed.
        main.tab<HomeFragment>(2)

        val popUp = ShadowDialog.getLatestDialog()
        assertEquals(CouponPopUpWindow::class.java, popUp.javaClass)
        assertEquals("A coupon of 10 is yours", popUp.findViewById<TextView>(R.id.tv_content).text.toString())
        // The token is removed so that later tests in the shared sandbox run as a guest.
        KeyValueUtils.getKeyValue().remove("req_token")
    }

    @Test
    fun theTitlesButtonsOpenTheNetworkCentreTheMessagesAndTheDrawer() {
        // Logging in comes before the tab is opened, so the message button's touch reaches
        // MessageActivity.
        main.logIn()
        val tab = main.tab<HomeFragment>(2)
        val app = RuntimeEnvironment.getApplication()
        // Clearing the record means the next two reads see only the activities these touches
        // start, in the order they started.
        shadowOf(app).clearNextStartedActivities()
        tab.requireView().findViewById<View>(R.id.home_title_switch_ip_ib).touch()
        assertEquals(NetworkCheckCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tab.requireView().findViewById<View>(R.id.mine_player_message_ib).touch()
        assertEquals(MessageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val drawer = (tab.requireActivity() as MainActivity).drawerLayout
        // the drawer's menu square stands out on the title bar
        val square = tab.requireView().findViewById<ImageView>(R.id.home_title_left).drawable.solid()!!
        // calculateContrast needs an opaque background colour. A ratio of 3 or more is asked
        // between the menu square's colour and the app bar's.
        assertTrue(ColorUtils.calculateContrast(square, tab.requireView().findViewById<View>(R.id.appbar).background.solid()!!) >= 3)
        tab.requireView().findViewById<View>(R.id.home_title_left).touch()
        // no frames are drawn here: the drawer's slide is stepped as drawing would
        repeat(3) { tapLater(); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun theRedListCardShowsTheRecommendedPlanAndATouchOpensItsDetail() {
        main.logIn()
        // The entity's fields fill the card. Its id is passed on to the detail screen at 165, and
        // redOrderRate shows with a percent sign.
        main.server.answers["api/friend/pushOrder/external/1.0/findProgrammePreferredEntity"] = """{"id":"p7","nickName":"Han","homeTeamName":"Home FC",
            "awayTeamName":"Away FC","leagueName":"Premier League","redOrderRate":"80"}"""
        val page = main.tab<HomeFragment>(2).childFragmentManager.single<HomeRecommendFragment>().requireView()
        val card = page.findViewById<View>(R.id.cl_home_recommend_red_list)
        // Only these texts are required; the card may show others as well.
        assertTrue(card.shownTexts().toString(), card.shownTexts().containsAll(listOf("Han", "80%", "Premier League", "Home FC", "Away FC")))

        // Clearing first makes the card's touch the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        card.touch()
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RedListPlanDetailActivity::class.java.name to "p7", detail.component!!.className to detail.getStringExtra("id"))
    }
}
