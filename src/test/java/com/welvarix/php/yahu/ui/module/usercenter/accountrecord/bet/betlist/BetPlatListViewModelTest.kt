package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import android.app.Application
import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordDataSource
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse
import com.welvarix.yahu.testing.JobRule
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bet records of one platform: the sport status filter picks the query, each page brings the totals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class BetPlatListViewModelTest {

    private val calls = mutableListOf<String>()
    private val response = BetRecordListResponse(-3f, 12.5f, 2, listOf(BetListBean(betOrder = "A1")))

    private val dataSource = object : BetRecordDataSource {
        override fun fetchBetDetails(startTime: String, endTime: String, pageIndex: Int, pageSize: Int, platformType: String) =
            Flowable.just(response).also { calls += "all $platformType $pageIndex" }

        override fun fetchBetDetailsByType(startTime: String, endTime: String, pageIndex: Int, pageSize: Int, platformType: String, type: String) =
            Flowable.just(response).also { calls += "$type $platformType $pageIndex" }

        override fun fetchBetList(startTime: String, endTime: String): Flowable<BetRecordListResponse> =
            throw AssertionError("not a platform query")
    }

    @get:Rule val job = JobRule()

    @Test
    fun theSportFilterPicksTheQueryAndEachPageBringsItsTotals() {
        val viewModel = BetPlatListViewModel(dataSource)
        val pages = job.collect(viewModel.listResult)
        val totals = job.collect(viewModel.platSummary)

        viewModel.loadPage(1, 20) // no range yet: nothing is asked
        viewModel.bindQueryParams("2024-05-01", "2024-05-07", "OB")
        viewModel.setSportFilterType("Y")
        viewModel.loadPage(1, 20)
        job.idle()
        viewModel.setSportFilterType(null)
        viewModel.loadPage(2, 20)
        job.idle()

        assertEquals(listOf("Y OB 1", "all OB 2"), calls)
        assertEquals(listOf(true, false), pages.map { it.isFirstPage })
        assertTrue(pages.all { it.hasMoreData && it.items!!.single().betOrder == "A1" })
        assertEquals(BetPlatSummary("2", "12.50", "-3.00"), totals.last())
    }
}
