/*
 * Drives the red-list tab's master screens through MainScreenRule. Each test first logs in and
 * puts canned answers into main.server.answers, keyed by API path, and only then opens the tab and
 * touches views. After a touch, main.job.idle() is called before anything is checked. Checks read
 * main.server.requests, strings that begin with the path and carry the JSON body, so they match by
 * prefix and by substrings such as "\"pageNum\":\"1\"". Values a test writes into the
 * KeyValueUtils store are removed again at the end of that test.
 */
package com.welvarix.php.yahu.ui.module.redlist.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansFragment
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageFragment
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeFragment
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The red-list tab's masters: "more" lists them; a master's page opens on his plans, and a post of his is shared on a card. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedListMastersTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theMoreMastersListAndAMastersPageShowsHisPlansAndPosts() {
        main.logIn()
        KeyValueUtils.getKeyValue().putString("user_nickname", "me")
        // The post "c9" by user 7 is what the share card must repeat later; its imageList is
        // empty.
        main.server.answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"c9","userId":"7","userName":"lee","nickName":"Master Lee","content":"Derby tips inside","status":"0","imageList":[]}]}"""
        main.server.answers["api/friend/pushOrder/external/1.0/findPersonalInfoPageList"] =
            """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":7,"userName":"lee","nickName":"Master Lee","follow":0}]}"""
        // The master's detail carries his plans in pageInfo.list: one plan, "Derby pick", which
        // his page's plan list must show.
        main.server.answers["api/friend/pushOrder/external/1.0/findMasterDetailed"] = """{"userId":7,"nickName":"Master Lee","pushOrders":"0",
            "totalRelease":1,"redOrderRate":"60","pageInfo":{"pageNum":1,"hasNextPage":false,"total":1,"list":[{"id":42,"title":"Derby pick","userId":7,"price":18,"leagueName":"Premier","matchType":0}]}}"""
        val tab = main.tab<RedListMainFragment>(3).requireView()

        // The "more" link opens a new screen, returned by main.open, that holds one ViewPager of
        // master lists.
        val more = main.open(tab.findViewById(R.id.tv_master_more))
        val masters = more.findViewById<ViewPager>(R.id.viewPager)
        // a tab for each of its three lists: followed, football and basketball masters
        assertEquals(3, more.findViewById<View>(R.id.moment_tab_mi).descendants().filterIsInstance<TextView>().size)
        // The master comes from the findPersonalInfoPageList answer; the message lists what was
        // shown, should the check fail.
        assertTrue(masters.shownTexts().toString(), "Master Lee" in masters.shownTexts())
        // its close button leaves it
        more.findViewById<View>(R.id.cancel_iv).touch()
        // Checked with no idle in between, so the close button must finish the screen at once.
        assertTrue(more.isFinishing)

        // Tapping the first master's picture on the tab opens his page, found as the
        // MomentMainPageFragment of the new screen.
        val page = main.open(tab.findViewById<RecyclerView>(R.id.rv_master_list).getChildAt(0).findViewById(R.id.item_iv))
            .supportFragmentManager.single<MomentMainPageFragment>()
        val plans = page.childFragmentManager.single<SinglePlanListFragment>().requireView()
        // Uses startsWith, so the row's text need only begin with the plan's title.
        assertTrue(plans.shownTexts().toString(), plans.shownTexts().any { it.startsWith("Derby pick") })
        // The request for his detail must name an order type; the path is matched with a trailing
        // space, so only that exact endpoint counts.
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/pushOrder/external/1.0/findMasterDetailed ") && "\"orderType\"" in it })
        // his posts, the first tab: a post is shared on a card that shows it
        page.requireView().findViewById<ViewPager2>(R.id.vp2).currentItem = 0
        // Lets the switch to the posts page take effect, so its fragment and list exist before
        // they are looked up.
        main.job.idle()
        val posts = page.childFragmentManager.single<SingleDynamicListFragment>()
        posts.requireView().findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0).findViewById<View>(R.id.tv_share).touch()
        main.job.idle()
        // The share dialog is a child of the posts fragment, and the card is the view inside it
        // that repeats the post.
        val card = posts.childFragmentManager.single<MomentShareDialog>().requireView().findViewById<View>(R.id.dialog_dynamic_detail_mdv)
        assertTrue(card.shownTexts().toString(), card.shownTexts().any { "Derby tips inside" in it })
        // Removed so the nickname does not carry into other tests that read the same store.
        KeyValueUtils.getKeyValue().remove("user_nickname")
    }

    @Test
    fun followingAFanBackReloadsAnOpenMastersPageByHisId() {
        main.logIn()
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("user_loginname", "player1")
        settings.putString("user_nickname", "me")
        // The user who opens the fans list is answered as "m1", and the list holds one fan, "u8",
        // who is not yet followed back (isFollow 0).
        main.server.answers["api/friend/user/1.0/getUser"] = """{"id":"m1","nickName":"me"}"""
        main.server.answers["api/friend/user/1.0/getList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"u8","userName":"han","nickName":"Han","isFollow":0}]}"""
        main.server.answers["api/friend/pushOrder/external/1.0/findPersonalInfoPageList"] =
            """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":7,"userName":"lee","nickName":"Master Lee","follow":0}]}"""
        val tab = main.tab<RedListMainFragment>(3).requireView()
        // The result is not kept: the master's page only has to stay open under the screens opened
        // next.
        main.open(tab.findViewById<RecyclerView>(R.id.rv_master_list).getChildAt(0).findViewById(R.id.item_iv))
            .supportFragmentManager.single<MomentMainPageFragment>()

        // while his page stays open, the player follows a fan back from the friend-circle tab
        val moments = main.tab<MomentFragment>(0).requireView()
        val notices = main.open(moments.findViewById(R.id.moment_message_iv)).supportFragmentManager.single<InteractionContainerFragment>()
            .childFragmentManager.single<InteractionNoticeFragment>().requireView()
        val fans = main.open(notices.findViewById(R.id.interaction_be_followed_tv)).supportFragmentManager.single<FollowFansFragment>()
        // Follows the first fan back, from his follow-status button.
        fans.requireView().findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0).findViewById<View>(R.id.item_follow_status_tv).touch()
        main.job.idle()
        val infos = main.server.requests.filter { it.startsWith("api/friend/user/1.0/getUser ") && "\"circleId\"" in it }
        // Page requests that name a circle: at least two, and the last naming circleId "7", the
        // open master's id, so his page asks for its data again after the follow.
        assertTrue(infos.toString(), infos.size >= 2 && "\"circleId\":\"7\"" in infos.last())
        // momentUserId is cleared along with the two keys the test wrote, so none of them reaches
        // later tests.
        for (key in listOf("user_loginname", "user_nickname", "momentUserId")) settings.remove(key)
    }

    @Test
    fun theMoreMastersListAsksForItsFirstPageAgainWhenTheScreenIsRecreated() {
        main.logIn()
        main.server.answers["api/friend/pushOrder/external/1.0/findPersonalInfoPageList"] =
            """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":7,"userName":"lee","nickName":"Master Lee","follow":0}]}"""
        val tab = main.tab<RedListMainFragment>(3).requireView()
        val more = main.open(tab.findViewById(R.id.tv_master_more))
        // Requests made before the recreation are skipped below, so only those of the new screen
        // count.
        val before = main.server.requests.size
        // turned, as a phone is: the lists come back with the screen
        more.recreate()
        main.job.idle()
        // After recreate the top activity is a new instance, not the one still held in more.
        val again = ActivityUtils.getTopActivity()
        assertTrue(again !== more && "Master Lee" in again.findViewById<ViewPager>(R.id.viewPager).shownTexts())
        val pages = main.server.requests.drop(before).filter { it.startsWith("api/friend/pushOrder/external/1.0/findPersonalInfoPageList ") }
        // Non-empty, so the recreated screen did ask; and every such request asks for page "1",
        // none going on from a later page.
        assertTrue(pages.toString(), pages.isNotEmpty() && pages.all { "\"pageNum\":\"1\"" in it })
    }
}
