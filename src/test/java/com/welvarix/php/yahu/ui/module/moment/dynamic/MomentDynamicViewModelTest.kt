package com.welvarix.php.yahu.ui.module.moment.dynamic

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Moments feed: a page of dynamics comes from the moments server for the player, official posts first, the player's
 * current task card placed before the first player post, the player's own likes marked; a like (once the player's level allows it) goes out and counts,
 * also before the player's info is cached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentDynamicViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()

    @Test
    fun aPageLoadsOfficialFirstWithTheTaskCardAndALikeCounts() {
        server.answers["api/friend/circle/2.0/pageList"] = """{"isFirstPage":true,"hasNextPage":true,"list":[
            {"id":"c1","userId":"u7","nickName":"Lee","content":"nice match","praiseCount":4,"isPaiseList":["m1"],"type":0},
            {"id":"c2","userId":"u0","nickName":"Official","content":"notice","praiseCount":9,"type":1},
            {"id":"c3","userId":"u8","nickName":"Han","content":"go!","praiseCount":0,"type":0}]}"""
        MomentRepository.getInstance().momentUserId = "m1"
        GlobalCache.getInstance().momentTasks = listOf(MomentTaskBean(id = 1, isComplete = 1), MomentTaskBean(id = 2, isComplete = 0))
        val viewModel = MomentDynamicViewModel(MomentRepository.getInstance(), AccountRepository.getInstance(), AuthSharedEvents(),
            UserProfileSharedEvents(), MomentSharedEvents())
        val effects = job.collect(viewModel.effects)

        viewModel.loadPage(1, 20)
        job.idle()
        val page = viewModel.listResult.value!!
        assertEquals(listOf("c2", null, "c1", "c3"), page.items.map { it.circleId })
        assertEquals(2, page.items[1].taskBean!!.id)
        assertEquals(listOf(false, true, false), listOf(page.items[0], page.items[2], page.items[3]).map { it.isLike })
        assertEquals(true to true, page.isFirstPage to page.hasMoreData)
        val asked = JsonParser.parseString(server.requests.single().substringAfter(' ')).asJsonObject
        assertEquals(listOf("m1", "1", "1", "20"), listOf("userId", "type", "pageNum", "pageSize").map { asked.get(it).asString })

        server.answers["at/v1/getUserDeposit"] = """{"depositAmount":"1500"}"""
        server.answers["api/friend/levelSetting/1.0/getLevel"] = """{"isPraise":"Y"}"""
        GlobalCache.getInstance().userInfo = Gson().fromJson("""{"loginname":"player1","createtime":"2024-01-01","levelCode":"L2"}""", UserInfo::class.java)
        viewModel.likeDynamic(true, 3, page.items[3])
        job.idle()
        assertEquals(MomentDynamicEffect.LikeDynamicSuccess(3, page.items[3]), effects.last())
        assertEquals(1 to true, page.items[3].likeCount to page.items[3].isLike)
        val praised = JsonParser.parseString(server.requests.last().substringAfter(' ')).asJsonObject
        assertEquals(listOf("api/friend/user/1.0/saveChangePraise", "c3", "1", "m1"),
            listOf(server.requests.last().substringBefore(' ')) + listOf("circleId", "type", "userId").map { praised.get(it).asString })

        // With no user info cached yet, the permission lookup asks for the deposit with no start time.
        GlobalCache.getInstance().userInfo = null
        viewModel.likeDynamic(false, 3, page.items[3])
        job.idle()
        assertEquals(0 to false, page.items[3].likeCount to page.items[3].isLike)
        assertEquals("at/v1/getUserDeposit {}", server.requests.last { it.startsWith("at/v1/getUserDeposit") })
        GlobalCache.getInstance().momentTasks = null
    }
}
