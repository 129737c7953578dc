package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingResponse
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Red-list rankings: a board's page loads, and following a master there flips the follow state and tells the moments screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingSubListViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val redList = fakeOf<RedListDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"isFirstPage":true,"hasNextPage":false,"list":[{"id":7,"nickName":"Master Lee","follow":0}]}""",
            MonthlyRankingResponse::class.java))
    }
    private val moments = fakeOf<MomentDataSource>(calls) { _, _ -> Flowable.just(NullData.getInstance()) }

    @Test
    fun aBoardLoadsAndFollowingAMasterFlipsHisState() {
        val sharedEvents = MomentSharedEvents()
        val viewModel = RankingSubListViewModel(redList, moments, sharedEvents)
        val effects = job.collect(viewModel.effects)
        val events = job.collect(sharedEvents.eventFlow)

        viewModel.loadPage(2, 1, 20)
        job.idle()
        val board = viewModel.listResult.value!!
        assertEquals(Triple(listOf("Master Lee"), true, false), Triple(board.items.map { it.nickName }, board.isFirstPage, board.hasMoreData))

        val master = board.items[0]
        viewModel.followDone(true, 0, master)
        job.idle()
        assertEquals(listOf("getMonthlyRanking 2/1/20", "followUser 7/true"), calls)
        assertEquals(1, master.follow)
        assertEquals(listOf(RankingSubListEffect.FollowSuccess(0, master)), effects)
        assertEquals(listOf(MomentSharedEvents.Event.UserFollowUpdated), events)
    }
}
