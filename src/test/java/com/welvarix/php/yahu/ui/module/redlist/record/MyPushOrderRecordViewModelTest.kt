package com.welvarix.php.yahu.ui.module.redlist.record

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRecordResponse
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

/** My published plans: a page of records loads; a failed next page keeps the list and ends the load-more; a failed first page shows an empty, final list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPushOrderRecordViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var offline = false
    private val redList = fakeOf<RedListDataSource>(calls) { _, args ->
        if (offline || args[0] == 2) Flowable.error(IOException("offline"))
        else Flowable.just(Gson().fromJson("""{"isFirstPage":true,"hasNextPage":true,"list":[{"id":5,"leagueName":"英超","matchType":"1"}]}""",
            RedListPushOrderRecordResponse::class.java))
    }

    @Test
    fun recordsLoadAndFailuresEndTheLoadMoreOrEmptyTheList() {
        val viewModel = MyPushOrderRecordViewModel(redList)
        val failed = job.collect(viewModel.loadMoreFailed)

        viewModel.loadPage(1, 10)
        viewModel.loadPage(2, 10)
        job.idle()
        assertEquals(listOf(5) to true, viewModel.listResult.value!!.items.map { it.id } to viewModel.listResult.value!!.hasMoreData)
        assertEquals(1, failed.size)

        offline = true
        viewModel.loadPage(1, 10)
        job.idle()
        assertEquals(MyPushOrderRecordListResult(emptyList(), isFirstPage = true, hasMoreData = false), viewModel.listResult.value)
        assertEquals(listOf("getPushOrderRecords 1/10", "getPushOrderRecords 2/10", "getPushOrderRecords 1/10"), calls)
    }
}
