package com.welvarix.php.yahu.ui.module.moment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentCommentAdapter
import com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog
import com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicFragment
import com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailFragment
import com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog
import com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment
import com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessFragment
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailActivity
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailFragment
import com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.settle
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.unreadTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

private val voteItem = """"voteId":"v1","itemIcon":"","pollNumber":0,"pollPercent":"0%","product":"at","userVoted":"N""""

/** A post's open vote (a single pick of two), as the moments server gives it. */
internal val anOpenVote = """"voteThemes":[{"id":"v1","circleId":"p1","voteType":"0","voteTitle":"Who wins","voteDetails":"","beginTime":"2024-01-01 00:00","endTime":"2099-01-01 00:00",
    "product":"at","userVoted":"N","itemVOS":[{"id":"i1","itemTitle":"Home",$voteItem},{"id":"i2","itemTitle":"Away",$voteItem}]}]"""

/** A player picks the first option of the vote [page] shows and votes, which the server refuses: its message shows. */
internal fun AppServer.aRefusedVoteIsReported(page: View) {
    refusals["api/friend/circle/1.0/userVote"] = "投票已截止"
    page.findViewById<RecyclerView>(R.id.vote_items_rv).getChildAt(0).touch()
    page.findViewById<View>(R.id.vote_click_btn).touch()
    settle()
    assertEquals("投票已截止", ShadowToast.getTextOfLatestToast())
}

/**
 * The friend-circle tab's information board lists its posts and a post opens its detail; a dynamic opens its detail
 * with the comments, and the comment bar asks a guest to log in and sends a player's comment once it is typed; the
 * guess board's comment bar sends a player's guess, which the guesses then list.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentBoardsAndDynamicDetailTest {

    @get:Rule val main = MainScreenRule()

    @After
    fun aGuestAgain() {
        // the sandbox is shared
        GlobalCache.getInstance().userInfo = null
        MomentRepository.getInstance().setIsRuleShown(false)
        KeyValueUtils.getKeyValue().remove("user_nickname")
    }

    @Test
    fun anInformationBoardListsItsPostsAndAPostOpensItsDetail() {
        main.server.answers["api/friend/board/index/getByLevel"] = """[{"id":7,"boardTitle":"Match news"}]"""
        main.server.answers["api/friend/indexSetting/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"p1","title":"Derby tonight","content":"kick-off 20:00","imgUrl":"","praiseCount":3,"isPaise":"N","imageList":[]},
            {"id":"p2","title":"Cup draw","content":"at noon","imgUrl":"","praiseCount":1,"isPaise":"N","imageList":[]}]}"""
        val recommend = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>()
        val board = recommend.childFragmentManager.single<MomentInfoFragment>().requireView()

        val posts = board.findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(listOf("Derby tonight", "Cup draw"), posts.descendants().filter { it.id == R.id.item_title_tv }.map { (it as TextView).text.toString() })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/indexSetting/1.0/pageList") && "\"boardId\":7" in it })

        val detail = main.open(posts.getChildAt(1))
        assertEquals(HotSpotDetailActivity::class.java, detail.javaClass)
        // the post's comments fill the page above the comment bar
        val page = detail.supportFragmentManager.single<HotSpotDetailFragment>().requireView()
        val comments = page.findViewById<RecyclerView>(R.id.common_paging_rv)
        val refresh = comments.parent as View
        assertEquals(listOf(R.id.common_swipe, refresh.height, page.findViewById<View>(R.id.moment_hotspot_comment_view).top),
            listOf(refresh.id, comments.height, refresh.bottom))
    }

    @Test
    fun aDynamicOpensItsDetailWithTheCommentsAndTheCommentBarAsksAGuestToLogInAndSendsAPlayersComment() {
        main.server.answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"c1","userId":"u7","userName":"lee","nickName":"Lee","content":"nice match","praiseCount":4,"commentCount":2,"type":0}]}"""
        main.server.answers["api/friend/circleComments/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"total":2,"list":[
            {"id":"m1","fCircleId":"c1","publishUserId":"u8","nickName":"Kim","comments":"Great goal","createTime":0,"showTime":"1分钟前"},
            {"id":"m2","fCircleId":"c1","publishUserId":"u9","nickName":"Ann","comments":"Agreed","createTime":0,"showTime":"刚刚"}]}"""
        main.server.answers["api/friend/user/1.0/getUser"] = """{"userName":"lee","isFollow":0}"""
        val tab = main.tab<MomentFragment>(0)
        // the dynamic page, shown (the title's smooth scroll needs frames)
        tab.requireView().findViewById<ViewPager>(R.id.moment_vp).setCurrentItem(1, false)
        main.job.idle()
        val dynamicsPage = tab.childFragmentManager.single<MomentDynamicFragment>().requireView()
        val dynamics = dynamicsPage.findViewById<RecyclerView>(R.id.common_paging_rv)
        // the dynamics fill the refresh layout, which fills the page below the publish button
        val refresh = dynamics.parent as View
        assertEquals(listOf(R.id.common_swipe, dynamicsPage.findViewById<View>(R.id.btn_publish).bottom, (refresh.parent as View).height, refresh.height),
            listOf(refresh.id, refresh.top, refresh.bottom, dynamics.height))
        // the row's name and text (the code's near-white) read on the row
        assertEquals(emptyList<String>(), dynamics.getChildAt(0).unreadTexts())
        // a finger on the row's middle, right of its texts, opens the dynamic
        val detailFragment = main.open(dynamics.getChildAt(0)).supportFragmentManager.single<DynamicDetailFragment>()
        val detail = detailFragment.requireView()
        main.job.idle()

        val list = detail.findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(true, "nice match" in list.shownTexts())
        // the comments under the dynamic (the list's header)
        assertEquals(listOf("Great goal", "Agreed"), (list.adapter as MomentCommentAdapter).data.map { it.contentText })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/circleComments/1.0/pageList") && "\"circleId\":\"c1\"" in it })
        // the comments and the author's follow label read on their rows (the library's load-more footer aside)
        assertEquals(true, "Add guan" in list.shownTexts())
        assertEquals(emptyList<String>(), list.unreadTexts() - "No more data")

        detail.findViewById<View>(R.id.layout_input).touch()
        assertEquals(LoginTipDialog::class.java, ShadowDialog.getLatestDialog().javaClass)

        // a player with a phone and a nickname, who has read the circle's rules, writes in the comment dialog
        main.logIn()
        GlobalCache.getInstance().userInfo = UserInfo().apply { phone = "13800000000"; aliasName = "Ace" }
        MomentRepository.getInstance().setIsRuleShown(true)
        // the player's level may comment
        main.server.answers["at/v1/getUserDeposit"] = """{"depositAmount":"0"}"""
        main.server.answers["api/friend/levelSetting/1.0/getLevel"] = """{"isComment":"Y"}"""
        tapLater()
        detail.findViewById<View>(R.id.layout_input).touch()
        settle()
        val dialog = (detailFragment.childFragmentManager.findFragmentByTag("input_dialog") as MomentInputCommentDialog).requireView()
        val send = dialog.findViewById<View>(R.id.dialog_comment_btn)
        // send does nothing before anything is typed
        send.touch()
        assertEquals(true, dialog.isShown)
        dialog.findViewById<EditText>(R.id.dialog_input_et).setText("What a goal")
        send.touch()
        settle()
        val sent = main.server.requests.filter { it.startsWith("api/friend/circleComments/1.0/saveComments") }
        assertEquals(1, sent.size)
        assertEquals(true, sent.single().contains("What a goal"))
        // the dynamic's share button shows the share sheet to a player with a nickname
        KeyValueUtils.getKeyValue().putString("user_nickname", "Ace")
        detail.findViewById<View>(R.id.tv_share).touch()
        val share = detailFragment.childFragmentManager.findFragmentByTag("share_dialog") as MomentShareDialog
        // the shared dynamic's preview shows its comment count: its two and the player's own
        assertEquals("3", share.requireView().findViewById<TextView>(R.id.tv_comment).text.toString())
    }

    /** The dynamic page's list, its dynamic carrying an open vote, as a logged-in player sees it. */
    private fun dynamicsWithAVote(): RecyclerView {
        main.server.answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"c1","userId":"u7","userName":"lee","nickName":"Lee","content":"who wins","type":0,$anOpenVote}]}"""
        main.logIn()
        val tab = main.tab<MomentFragment>(0)
        tab.requireView().findViewById<ViewPager>(R.id.moment_vp).setCurrentItem(1, false)
        main.job.idle()
        return tab.childFragmentManager.single<MomentDynamicFragment>().requireView().findViewById(R.id.common_paging_rv)
    }

    @Test
    fun aVoteOnADynamicTheServerRefusesIsReported() = main.server.aRefusedVoteIsReported(dynamicsWithAVote().getChildAt(0))

    @Test
    fun aVoteInADynamicsDetailTheServerRefusesIsReported() {
        val detail = main.open(dynamicsWithAVote().getChildAt(0).findViewById(R.id.tv_comment)).supportFragmentManager.single<DynamicDetailFragment>()
        main.server.aRefusedVoteIsReported(detail.requireView())
    }

    /** The guess board's post, with its open guess vote, as a player with a phone and a nickname opens it. */
    private fun guessPage(): MomentGuessFragment {
        main.server.answers["api/friend/board/guess/getByLevel"] = """[{"id":9,"boardTitle":"Guess the score"}]"""
        main.server.answers["api/friend/indexSetting/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[{"id":"p1","title":"Derby","content":"who wins","imageList":[],$anOpenVote}]}"""
        main.logIn()
        GlobalCache.getInstance().userInfo = UserInfo().apply { phone = "13800000000" }
        KeyValueUtils.getKeyValue().putString("user_nickname", "Ace")
        MomentRepository.getInstance().setIsRuleShown(true)
        main.server.answers["at/v1/getUserDeposit"] = """{"depositAmount":"0"}"""
        main.server.answers["api/friend/levelSetting/1.0/getLevel"] = """{"isComment":"Y"}"""
        val recommend = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()
        return main.open(recommend.findViewById(R.id.guess_activity_sdv)).supportFragmentManager.single<MomentGuessFragment>()
    }

    /** The guess page ([guessPage]) and the comment dialog its bar opens. */
    private fun guessPageAndCommentDialog(): Pair<MomentGuessFragment, View> {
        val guess = guessPage()
        // the bar under the guesses opens the comment dialog
        guess.requireView().findViewById<View>(R.id.layout_input).touch()
        settle()
        val dialog = (guess.childFragmentManager.findFragmentByTag("input_dialog") as MomentInputCommentDialog).requireView()
        return guess to dialog
    }

    @Test
    fun theGuessPagesCommentBarSendsAPlayersGuessWhichTheGuessesList() {
        val (guess, dialog) = guessPageAndCommentDialog()
        dialog.findViewById<EditText>(R.id.dialog_input_et).setText("2-1 home")
        main.server.answers["api/friend/circleComments/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"total":1,"list":[
            {"id":"m1","fCircleId":"p1","publishUserId":"u7","nickName":"Ace","comments":"2-1 home","createTime":0,"showTime":"刚刚"}]}"""
        dialog.findViewById<View>(R.id.dialog_comment_btn).touch()
        settle()
        val sent = main.server.requests.single { it.startsWith("api/friend/indexSetting/1.0/saveComments ") }
        assertEquals(listOf(true, true, true), listOf("\"circleId\":\"p1\"" in sent, "\"content\":\"2-1 home\"" in sent, "\"type\":\"3\"" in sent))
        assertEquals(true, "2-1 home" in guess.requireView().findViewById<View>(R.id.common_paging_rv).shownTexts())
    }

    @Test
    fun aGuessTheServerRefusesIsReported() {
        val (_, dialog) = guessPageAndCommentDialog()
        main.server.refusals["api/friend/indexSetting/1.0/saveComments"] = "评论过于频繁"
        dialog.findViewById<EditText>(R.id.dialog_input_et).setText("2-1 home")
        dialog.findViewById<View>(R.id.dialog_comment_btn).touch()
        settle()

        assertEquals("评论过于频繁", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aVoteTheServerRefusesIsReported() {
        val guess = guessPage().requireView()
        main.server.refusals["api/friend/circle/1.0/userVote"] = "竞猜已截止"
        guess.findViewById<RecyclerView>(R.id.vote_items_rv).getChildAt(0).touch()
        guess.findViewById<View>(R.id.vote_click_btn).touch()
        settle()

        assertEquals("竞猜已截止", ShadowToast.getTextOfLatestToast())
    }
}
