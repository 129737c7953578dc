package com.welvarix.php.yahu.ui.module.moment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicFragment
import com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.reads
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.solid
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The friend-circle tab, the main screen's first: its recommend and dynamic pages under their titles, and the
 * recommend feed (broadcast board, guess board, hot topics, information boards, the player's task) from the moments server.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentTabTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theTabShowsTheRecommendPageAndItsTitleSwitchesToTheDynamicPage() {
        val tab = main.tab<MomentFragment>(0)
        val pager = tab.requireView().findViewById<ViewPager>(R.id.moment_vp)
        val titles = tab.requireView().findViewById<View>(R.id.moment_tab_mi).descendants().filterIsInstance<TextView>()
        assertEquals(tab.resources.getStringArray(R.array.moment_main_tabs).toList(), titles.map { it.text.toString() })
        // the pages fill the tab below their titles
        assertEquals(tab.requireView().findViewById<View>(R.id.moment_tab_mi).bottom to tab.requireView().height, pager.top to pager.bottom)
        assertEquals(MomentRecommendFragment::class.java, tab.childFragmentManager.fragments[pager.currentItem].javaClass)
        // the player's avatar shows at a finger's size (40dp), not as the 1x1 px of an unsized image
        val avatar = tab.requireView().findViewById<View>(R.id.moment_avatar_sdv)
        assertEquals(120 to 120, avatar.width to avatar.height)

        titles[1].touch()
        main.job.idle()
        assertEquals(MomentDynamicFragment::class.java, tab.childFragmentManager.fragments[pager.currentItem].javaClass)
        // the selected title (white) and the other read on the strip
        assertEquals(listOf(true, true), titles.map { it.reads() })
    }

    @Test
    fun theRecommendFeedShowsTheBoardsTopicsAndTaskTheServerGives() {
        main.server.answers["api/friend/board/index/getByLevel"] = """[{"id":7,"boardTitle":"Match news"}]"""
        main.server.answers["api/friend/board/guess/getByLevel"] = """[{"id":9,"boardTitle":"Guess the score"}]"""
        main.server.answers["api/friend/indexSetting/1.0/pageList"] = """{"list":[{"id":"p1","title":"Derby tonight",
            "content":"kick-off 20:00","imgUrl":"","praiseCount":3,"isPaise":"N","imageList":[]}]}"""
        main.server.answers["api/friend/topic/1.0/queryTitle"] = """[{"id":1,"topicTitle":"World cup","joinUserNumber":12}]"""
        main.server.answers["api/friend/task/1.0/queryTasks"] = """[{"id":1,"isComplete":1,"taskTitle":"Post once","prize":5},
            {"id":2,"isComplete":0,"taskTitle":"Like three posts","prize":10}]"""
        val page = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()

        assertEquals("Match news", page.findViewById<TextView>(R.id.broadcast_title_tv).text.toString())
        assertEquals(1, page.findViewById<RecyclerView>(R.id.broadcast_rv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.recommend_guess_ll).visibility)
        assertEquals("3", page.findViewById<TextView>(R.id.guess_collect_count_tv).text.toString())
        // the topics sit between a head and a foot space
        assertEquals(3, page.findViewById<RecyclerView>(R.id.recommend_topic_rv).adapter!!.itemCount)
        val boards = page.findViewById<ViewPager>(R.id.moment_information_vp)
        assertEquals(1, boards.adapter!!.count)
        // the information boards take the page below their titles once the feed above them has scrolled away
        val feed = page.findViewById<AppBarLayout>(R.id.bar_layout)
        assertEquals(feed.bottom to (boards.parent as View).height, boards.top to boards.bottom - feed.totalScrollRange)
        // its texts read on its colour
        val bar = feed.background.solid()!!
        assertEquals(emptyList<String>(), feed.descendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() && !it.reads(bar) }.map { it.text })
        // the first task not yet done
        val task = page.findViewById<View>(R.id.recommend_task_mtv).descendants().filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(true, task.contains("任务：Like three posts"))
    }

    @Test
    fun aPlayerWithNoTasksSeesTheFeedWithoutATask() {
        main.server.answers["api/friend/task/1.0/queryTasks"] = "[]"
        main.server.answers["api/friend/topic/1.0/queryTitle"] = """[{"id":1,"topicTitle":"World cup","joinUserNumber":12}]"""
        val page = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()

        assertEquals(3, page.findViewById<RecyclerView>(R.id.recommend_topic_rv).adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<View>(R.id.recommend_task_mtv).visibility)
    }
}
