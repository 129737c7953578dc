package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.deposit.XimaRecordListResponse
import com.welvarix.php.yahu.data.source.interfaces.XimaRecordDataSource
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv0Model
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv1Model
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLvTitleModel
import com.welvarix.yahu.testing.JobRule
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The self-help rebate records: each day's records stand under its date, a tap on a record shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfXimaRecordViewModelTest {

    private val asked = mutableListOf<String>()
    private val page = """{"pageNumber":1,"totalPages":2,"pageContents":[
        {"2024-05-02":[{"pno":"X3","amount":"4","rate":"0.5","remark":"slot","executeTime":"2024-05-02 09:00:00.0",
          "startTime":"2024-05-01 00:00:00.0","endTime":"2024-05-01 23:59:59.0"}]},
        {"2024-05-01":[{"pno":"X2","amount":"7.5","rate":"0.8","remark":"live","executeTime":"2024-05-01 10:00:00.0",
          "startTime":"2024-04-30 00:00:00.0","endTime":"2024-04-30 23:59:59.0"},
          {"pno":"X1","amount":"1","rate":"0.8","remark":"live","executeTime":"2024-05-01 08:00:00"}]}]}"""

    private val dataSource = XimaRecordDataSource { index, size ->
        asked += "$index/$size"
        Flowable.just(Gson().fromJson(page, XimaRecordListResponse::class.java))
    }

    @get:Rule val job = JobRule()

    @Test
    fun recordsStandUnderTheirDateAndATapShowsTheirDetails() {
        val viewModel = SelfXimaRecordViewModel(dataSource)
        val results = job.collect(viewModel.listResult)
        val refreshes = job.collect(viewModel.refreshFinished)

        viewModel.loadPage(1, 20)
        job.idle()

        assertEquals(listOf("1/20"), asked)
        val result = results.single()
        assertEquals(true to true, result.isFirstPage to result.hasMoreData)
        assertEquals(1, refreshes.size)

        // the list the fragment shows: the dates, open, with their records; a record's details stay shut
        val adapter = SelfXimaRecordAdapter(ArrayList(result.items))
        assertEquals(listOf(1, 2, 1, 2, 2), adapter.data.indices.map { adapter.getItemViewType(it) })
        assertEquals(listOf("2024-05-02", "2024-05-01"), adapter.data.filterIsInstance<XimaRecordLvTitleModel>().map { it.date })
        assertEquals(listOf("2024-05-02 09:00:00", "2024-05-01 10:00:00", "2024-05-01 08:00:00"),
            adapter.data.filterIsInstance<XimaRecordLv0Model>().map { it.executeTime })

        adapter.expandAndCollapseOther(3)
        val details = adapter.data[4] as XimaRecordLv1Model
        assertEquals(listOf("X2", "live", "0.8", "2024-04-30 00:00:00至2024-04-30 23:59:59", "7.5"),
            listOf(details.serialNo, details.remark, details.ximaRate, details.ximaPeriod, details.ximaAmount))
        adapter.expandAndCollapseOther(5) // opening another record of the day shuts the first
        assertEquals(listOf(1, 2, 1, 2, 2, 3), adapter.data.indices.map { adapter.getItemViewType(it) })
        assertEquals("X1", (adapter.data[5] as XimaRecordLv1Model).serialNo)
    }
}
