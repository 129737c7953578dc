/*
 * Opens three entries of the friend-circle tab's interaction notices in turn. For each, it checks
 * that a text from the matching answer is on the opened screen. It then checks that each list
 * request was sent with the player's moments id, m1, taken from the getUser answer. The settings
 * keys are removed at the end, momentUserId among them.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The friend-circle tab's interaction notices open the player's comments, likes and posts under review, each listing what the server gives. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentInteractionListsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theCommentsLikesAndPostsUnderReviewList() {
        main.logIn()
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("user_nickname", "me")
        val answers = main.server.answers
        answers["api/friend/user/1.0/getUser"] = """{"id":"m1","nickName":"me"}"""
        // Each list answer holds one item whose text is looked for below: Kim's comment, Ann's
        // like, and the player's own post.
        answers["api/friend/circleComments/1.0/findMyCommentsList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"nickName":"Kim","comments":"Great goal","content":"nice match","circleId":"c1","type":1,"showTime":"1分钟前"}]}"""
        answers["api/friend/user/1.0/findMyPraiseList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"nickName":"Ann","content":"nice match","circleId":"c1","type":1,"showTime":"刚刚"}]}"""
        // The posts under review use the dynamics page path: here a post of the player's own
        // (userId m1) with checkStatus "1".
        answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"c2","userId":"m1","nickName":"me","content":"my pending post","checkStatus":"1","type":0}]}"""
        val moments = main.tab<MomentFragment>(0).requireView()
        val notices = main.open(moments.findViewById(R.id.moment_message_iv)).supportFragmentManager.single<InteractionContainerFragment>()
            .childFragmentManager.single<InteractionNoticeFragment>().requireView()

        // Each pair is an entry on the notices screen and a substring expected on the screen it
        // opens; "my pending" is part of the post's content.
        for ((entry, shown) in listOf(R.id.interaction_comment_tv to "Great goal", R.id.interaction_like_tv to "Ann", R.id.interaction_check_message_tv to "my pending")) {
            val screen = main.open(notices.findViewById(entry))
            // The failure message lists the shown texts, so a miss shows what was on screen.
            assertTrue(screen.window.decorView.shownTexts().toString(), screen.window.decorView.shownTexts().any { shown in it })
            // Each opened screen is finished before the next entry is opened.
            screen.finish()
        }
        val sent = main.server.requests
        // The trailing space after each path keeps a shorter path from matching a longer one.
        assertEquals(listOf(true, true, true), listOf("api/friend/circleComments/1.0/findMyCommentsList ", "api/friend/user/1.0/findMyPraiseList ", "api/friend/circle/2.0/pageList ")
            .map { path -> sent.any { it.startsWith(path) && "\"userId\":\"m1\"" in it } })
        for (key in listOf("user_loginname", "user_nickname", "momentUserId")) settings.remove(key)
    }
}
