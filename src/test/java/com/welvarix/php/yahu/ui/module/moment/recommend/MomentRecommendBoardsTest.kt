package com.welvarix.php.yahu.ui.module.moment.recommend

import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.moment.MomentFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The friend-circle recommend feed's "more" links: the broadcast board and the hot topics list their posts, a post's pictures in its grid. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class MomentRecommendBoardsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theBroadcastBoardAndTheHotTopicsListTheirPosts() {
        main.server.answers["api/friend/board/index/getByLevel"] = """[{"id":7,"boardTitle":"Match news"}]"""
        main.server.answers["api/friend/indexSetting/1.0/pageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":"p1","indexType":2,"title":"Derby tonight","content":"kick-off 20:00","createTime":1765000000000,"showTime":"2026-12-01 20:00:00","imageList":["http://127.0.0.1:9/a.jpg","http://127.0.0.1:9/b.jpg"]},
            {"id":"p2","indexType":3,"title":"Cup draw","content":"at noon","createTime":1765000000000,"showTime":"2026-12-01 12:00:00","imageList":[]}]}"""
        val page = main.tab<MomentFragment>(0).childFragmentManager.single<MomentRecommendFragment>().requireView()

        val broadcast = main.open(page.findViewById(R.id.broadcast_more_tv)).findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(true, broadcast.shownTexts().containsAll(listOf("Derby tonight", "Cup draw")))
        assertEquals(2, broadcast.descendants().filterIsInstance<RecyclerView>().single { it.id == R.id.item_images_rv }.adapter!!.itemCount)
        val hotTopics = main.open(page.findViewById(R.id.hotspot_more_tv)).findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(true, hotTopics.shownTexts().containsAll(listOf("Derby tonight", "Cup draw")))
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/indexSetting/1.0/pageList ") && "\"boardId\":7" in it })
        assertEquals(true, main.server.requests.any { it.startsWith("api/friend/indexSetting/1.0/pageList ") && "\"type\":\"2\"" in it })
    }
}
