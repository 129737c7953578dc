package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import android.app.Application
import android.os.Looper
import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordDataSource
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun theSportFilterPicksTheQueryAndEachPageBringsItsTotals() {
        val viewModel = BetPlatListViewModel(dataSource)
        val pages = mutableListOf<BetPlatListResult>()
        val totals = mutableListOf<BetPlatSummary>()
        scope.launch { viewModel.listResult.collect { pages += it } }
        scope.launch { viewModel.platSummary.collect { totals += it } }

        viewModel.loadPage(1, 20) // no range yet: nothing is asked
        viewModel.bindQueryParams("2024-05-01", "2024-05-07", "OB")
        viewModel.setSportFilterType("Y")
        viewModel.loadPage(1, 20)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setSportFilterType(null)
        viewModel.loadPage(2, 20)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Y OB 1", "all OB 2"), calls)
        assertEquals(listOf(true, false), pages.map { it.isFirstPage })
        assertTrue(pages.all { it.hasMoreData && it.items!!.single().betOrder == "A1" })
        assertEquals(BetPlatSummary("2", "12.50", "-3.00"), totals.last())
    }
}
