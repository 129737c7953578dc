package com.welvarix.php.yahu.ui.module.moment.information.followfans

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentFollowFansListResponse
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Follow / fans list: a page of users loads with their follow state, following one flips it and tells the moments screens; a failed next page ends the load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowFansViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val page = """{"isFirstPage":true,"hasNextPage":true,"list":[
        {"id":"u7","userName":"lee","nickName":"Lee","headUrl":"h7","isFollow":1},
        {"id":"u8","userName":"han","nickName":"Han","headUrl":"h8","isFollow":0}]}"""

    private val moments = fakeOf<MomentDataSource>(calls) { name, args ->
        when (name) {
            "getFollowFansList" -> if (args[2] == 1) Flowable.just(Gson().fromJson(page, MomentFollowFansListResponse::class.java))
                else Flowable.error(IOException("offline"))
            "followUser" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun aPageLoadsFollowingFlipsTheStateAndAFailedNextPageEndsTheLoadMore() {
        val sharedEvents = MomentSharedEvents()
        val viewModel = FollowFansViewModel(moments, sharedEvents)
        val pages = job.collect(viewModel.listResult)
        val effects = job.collect(viewModel.effects)
        val events = job.collect(sharedEvents.eventFlow)
        val failed = job.collect(viewModel.loadMoreFailed)

        viewModel.loadPage("me", 2, 1, 20)
        job.idle()
        val first = pages.single()
        assertEquals(true to true, first.isFirstPage to first.hasMoreData)
        assertEquals(listOf("u7" to true, "u8" to false), first.items.map { it.userId to it.isAlreadyFollow })

        val han = first.items[1]
        viewModel.followDone(true, 1, han)
        viewModel.loadPage("me", 2, 2, 20)
        job.idle()
        assertEquals(true, han.isAlreadyFollow)
        assertEquals(listOf(FollowFansEffect.FollowSuccess(1, han)), effects)
        assertEquals(listOf(MomentSharedEvents.Event.UserFollowUpdated), events)
        assertEquals(1, failed.size)
        assertEquals(listOf("getFollowFansList me/2/1/20", "followUser u8/true", "getFollowFansList me/2/2/20"), calls)
    }
}
