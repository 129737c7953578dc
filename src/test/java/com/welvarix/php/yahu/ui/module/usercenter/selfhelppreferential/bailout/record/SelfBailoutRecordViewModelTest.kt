package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.deposit.BailoutRecordListResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv0Model
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv1Model
import com.welvarix.php.yahu.ui.module.record.model.BailoutLvTitleModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter.BailoutRecordAdapter
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The self-help bailout (rescue fund) records: a page loads grouped by day; a failed next page ends the load-more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfBailoutRecordViewModelTest {

    private val asked = mutableListOf<String>()
    private val page = """{"pageNumber":1,"totalPages":1,"pageContents":[{"2024-05-01":[
        {"amount":"50","gettime":"2024-05-01 12:30:45.0","remark":"PG rescue"},
        {"amount":"8","gettime":"2024-05-01 09:00:00","remark":"CQ9 rescue"}]}]}"""

    @get:Rule val job = JobRule()

    private val dataSource = fakeOf<SelfHelpBailoutDataSource>(asked) { name, args ->
        if (name != "getBailoutRecordList") throw AssertionError("not asked by the record list: $name")
        if (args[0] == 1) Flowable.just(Gson().fromJson(page, BailoutRecordListResponse::class.java))
        else Flowable.error<BailoutRecordListResponse>(IOException("offline"))
    }


    @Test
    fun aPageLoadsGroupedByDayAndAFailedNextPageEndsTheLoadMore() {
        val viewModel = SelfBailoutRecordViewModel(dataSource)
        val results = job.collect(viewModel.listResult)
        val signals = mutableListOf<String>()
        job.scope.launch { viewModel.refreshFinished.collect { signals += "refreshed" } }
        job.scope.launch { viewModel.loadMoreFailed.collect { signals += "load more failed" } }
        job.scope.launch { viewModel.events.collect { signals += (it as AppUiEvent.Toast).message } }

        viewModel.loadPage(1, 20)
        job.idle()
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
        job.idle()
        assertEquals(listOf("getBailoutRecordList 1/20//", "getBailoutRecordList 2/20//"), asked)
        assertEquals(listOf("refreshed", "offline", "load more failed"), signals)
        assertEquals(1, results.size)
    }
}
