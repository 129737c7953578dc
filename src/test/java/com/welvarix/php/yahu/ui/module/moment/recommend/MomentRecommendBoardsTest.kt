/*
 * Exercises the friend-circle recommend page beyond its own boards: its "more" links, a hot
 * topic's page, the guess board's post, a vote on a topic post, and the banner's game. Each test
 * fills the server answers by path, then reaches the tab so the page loads from them. Screens
 * reached by a tap come from main.open, and their fragments from single(). Layout checks compare
 * view edges in pixels after layout. Request checks look for a path, a space and a fragment of the
 * JSON body.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.php.yahu.ui.module.moment.aRefusedVoteIsReported
import com.welvarix.php.yahu.ui.module.moment.anOpenVote
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentCommentAdapter
import com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessFragment
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The friend-circle recommend feed's "more" links: the broadcast board and the hot topics list their posts, a post's pictures in its grid; a hot topic's page lists its posts and the guess board's post its guesses above its comment bar. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentRecommendBoardsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theBroadcastBoardAndTheHotTopicsListTheirPosts() {
        // Board id 7 is what the broadcast list must ask for as boardId.
        main.server.answers["api/friend/board/index/getByLevel"] = """[{"id":7,"boardTitle":"Match news"}]"""
        // Two posts of different indexType: p1 has two image urls and p2 none, and the shown list
        // must contain exactly one image grid, holding p1's two pictures.
        main.server.answers["api/friend/indexSetting/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"p1","indexType":2,"title":"Derby tonight","content":"kick-off 20:00","createTime":1765000000000,"showTime":"2026-12-01 20:00:00","imageList":["http://127.0.0.1:9/a.jpg","http://127.0.0.1:9/b.jpg"]},
            {"id":"p2","indexType":3,"title":"Cup draw","content":"at noon","createTime":1765000000000,"showTime":"2026-12-01 12:00:00","imageList":[]}]}"""
        main.server.answers["api/friend/board/guess/getByLevel"] = """[{"id":9,"boardTitle":"Guess the score"}]"""
        // The guess post's comments: both sit under p1, and the comments request is checked for
        // circleId "p1".
        main.server.answers["api/friend/circleComments/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"total":2,"list":[
            {"id":"m1","fCircleId":"p1","publishUserId":"u8","nickName":"Kim","comments":"2-1 home","createTime":0,"showTime":"1分钟前"},
            {"id":"m2","fCircleId":"p1","publishUserId":"u9","nickName":"Ann","comments":"1-1","createTime":0,"showTime":"刚刚"}]}"""
        // Topic 3 appears in the strip and in its details; its page must ask for the details with
        // topicId "3".
        main.server.answers["api/friend/topic/1.0/queryTitle"] = """[{"id":3,"topicTitle":"Derby week","joinUserNumber":5}]"""
        main.server.answers["api/friend/topic/1.0/queryDetails"] = """{"id":3,"topicTitle":"Derby week","topicDetails":"all about the derby","topicIcon":"","joinUserNumber":5,
            "appVoPageInfo":{"hasNextPage":false,"list":[{"id":"c1","userId":"u7","nickName":"Lee","content":"nice match","praiseCount":4,"type":0}]}}"""
        val page = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()

        // The broadcast "more" link opens a paging list showing both posts of the shared pageList
        // answer.
        val broadcast = main.open(page.findViewById(R.id.broadcast_more_tv)).findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(true, broadcast.shownTexts().containsAll(listOf("Derby tonight", "Cup draw")))
        assertEquals(2, broadcast.descendants().filterIsInstance<RecyclerView>().single { it.id == R.id.item_images_rv }.adapter!!.itemCount)
        // Hot topics reads the same pageList answer, so it shows the same titles; the two request
        // checks below tell the calls apart by boardId 7 and type "2".
        val hotTopics = main.open(page.findViewById(R.id.hotspot_more_tv)).findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(true, hotTopics.shownTexts().containsAll(listOf("Derby tonight", "Cup draw")))
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/indexSetting/1.0/pageList ") && "\"boardId\":7" in it })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/indexSetting/1.0/pageList ") && "\"type\":\"2\"" in it })

        // a hot topic (after the strip's leading space): its posts fill the page above the join button
        val topic = main.open(page.findViewById<RecyclerView>(R.id.recommend_topic_rv).getChildAt(1))
        val topicPage = topic.supportFragmentManager.single<RecommendTopicFragment>().requireView()
        val posts = topicPage.findViewById<RecyclerView>(R.id.common_paging_rv)
        // The posts run from the top of the topic page (0) down to the join button's top edge.
        assertEquals(0 to topicPage.findViewById<View>(R.id.topic_detail_join_discuss_tv).top, posts.top to posts.bottom)
        assertEquals(true, "nice match" in posts.shownTexts())
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/topic/1.0/queryDetails ") && "\"topicId\":\"3\"" in it })

        // the guess board's post: its guesses (comments) fill the page above the comment bar
        val guess = main.open(page.findViewById(R.id.guess_activity_sdv)).supportFragmentManager.single<MomentGuessFragment>().requireView()
        val guesses = guess.findViewById<RecyclerView>(R.id.common_paging_rv)
        val bar = guess.findViewById<View>(R.id.layout_input).top
        // The list's parent must be the common_swipe container. Both heights equal the comment
        // bar's top, so both start at 0 and end where the bar begins.
        assertEquals(listOf(R.id.common_swipe, bar, bar), listOf((guesses.parent as View).id, (guesses.parent as View).height, guesses.height))
        // Order follows the answer, m1 then m2, read through each comment's contentText.
        assertEquals(listOf("2-1 home", "1-1"), (guesses.adapter as MomentCommentAdapter).data.map { it.contentText })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/circleComments/1.0/pageList ") && "\"circleId\":\"p1\"" in it })
    }

    @Test
    fun aVoteOnATopicsPostTheServerRefusesIsReported() {
        main.server.answers["api/friend/topic/1.0/queryTitle"] = """[{"id":3,"topicTitle":"Derby week","joinUserNumber":5}]"""
        main.server.answers["api/friend/topic/1.0/queryDetails"] = """{"id":3,"topicTitle":"Derby week","topicDetails":"","topicIcon":"","joinUserNumber":5,
            "appVoPageInfo":{"hasNextPage":false,"list":[{"id":"c1","userId":"u7","nickName":"Lee","content":"who wins","type":0,$anOpenVote}]}}"""
        // Login comes after the answers and before the tab is reached.
        main.logIn()
        val page = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()
        val topic = main.open(page.findViewById<RecyclerView>(R.id.recommend_topic_rv).getChildAt(1))
        // The shared check is handed the topic page's view to act on.
        main.server.aRefusedVoteIsReported(topic.supportFragmentManager.single<RecommendTopicFragment>().requireView())
    }

    @Test
    fun theLgGameOfTheBannerOffersItsClientsDownloadWithTheTextThatSaysWhy() {
        // One game with gameCode "lg" and an empty path; the transfer switch answers the JSON
        // string "0".
        main.server.answers["api/friend/gameSetting/1.0/pageList"] = """{"list":[{"id":1,"gameCode":"lg","cnGame":"LG","content":"slots","platform":"LG","path":""}]}"""
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        val recommend = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>()

        // the client is not installed: the dialog offers its download
        recommend.requireView().findViewById<View>(R.id.banner_view).touch()
        main.job.idle()
        // The dialog is found by tag in the recommend fragment's child manager; if it is missing,
        // the cast to DialogFragment fails.
        val dialog = recommend.childFragmentManager.findFragmentByTag("download_lg_client_dialog") as DialogFragment
        assertEquals(recommend.getString(R.string.dialog_lg_content), dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
