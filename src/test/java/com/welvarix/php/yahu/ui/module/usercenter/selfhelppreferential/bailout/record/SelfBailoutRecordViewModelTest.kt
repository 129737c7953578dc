package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.deposit.BailoutRecordListResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv0Model
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv1Model
import com.welvarix.php.yahu.ui.module.record.model.BailoutLvTitleModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter.BailoutRecordAdapter
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The self-help bailout (rescue fund) records: a page loads grouped by day; a failed next page ends the load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfBailoutRecordViewModelTest {

    private val asked = mutableListOf<String>()
    private val page = """{"pageNumber":1,"totalPages":1,"pageContents":[{"2024-05-01":[
        {"amount":"50","gettime":"2024-05-01 12:30:45.0","remark":"PG rescue"},
        {"amount":"8","gettime":"2024-05-01 09:00:00","remark":"CQ9 rescue"}]}]}"""

    private val dataSource = Proxy.newProxyInstance(
        SelfHelpBailoutDataSource::class.java.classLoader, arrayOf(SelfHelpBailoutDataSource::class.java)
    ) { _, method, args ->
        if (method.name != "getBailoutRecordList") throw AssertionError("not asked by the record list: ${method.name}")
        asked += args.joinToString("/")
        if (args[0] == 1) Flowable.just(Gson().fromJson(page, BailoutRecordListResponse::class.java))
        else Flowable.error<BailoutRecordListResponse>(IOException("offline"))
    } as SelfHelpBailoutDataSource

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun aPageLoadsGroupedByDayAndAFailedNextPageEndsTheLoadMore() {
        val viewModel = SelfBailoutRecordViewModel(dataSource)
        val results = mutableListOf<SelfBailoutRecordListResult>()
        val signals = mutableListOf<String>()
        scope.launch { viewModel.listResult.collect { results += it } }
        scope.launch { viewModel.refreshFinished.collect { signals += "refreshed" } }
        scope.launch { viewModel.loadMoreFailed.collect { signals += "load more failed" } }
        scope.launch { viewModel.events.collect { signals += (it as AppUiEvent.Toast).message } }

        viewModel.loadPage(1, 20)
        shadowOf(Looper.getMainLooper()).idle()
        val result = results.single()
        assertEquals(true to false, result.isFirstPage to result.hasMoreData)
        val adapter = BailoutRecordAdapter(ArrayList(result.items))
        assertEquals(listOf(1, 2, 2), adapter.data.indices.map { adapter.getItemViewType(it) })
        assertEquals("2024-05-01", (adapter.data[0] as BailoutLvTitleModel).date)
        assertEquals(listOf("2024-05-01 12:30:45" to "50", "2024-05-01 09:00:00" to "8"),
            adapter.data.filterIsInstance<BailoutLv0Model>().map { it.time to it.amount })
        adapter.expandAndCollapseOther(1)
        assertEquals("PG rescue", (adapter.data[2] as BailoutLv1Model).remark)

        viewModel.loadPage(2, 20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1/20//", "2/20//"), asked)
        assertEquals(listOf("refreshed", "offline", "load more failed"), signals)
        assertEquals(1, results.size)
    }
}
