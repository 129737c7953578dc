/*
 * Checks InstantDynamicViewModel's paging against an in-memory data source that records each page
 * index asked for and can fail once on demand. Two ensureInitialLoad calls ask page 1 only once. A
 * failed loadMoreData emits once on loadMoreFailed and leaves the next call asking the same page
 * again. The second page then arrives as an append that reports no more data. JobRule collects the
 * emissions, and idle runs pending work between calls.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.homepage.InstantDynamicResponse
import com.welvarix.php.yahu.data.source.interfaces.InstantDynamicDataSource
import com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter.InstantDynamicLv1Model
import com.welvarix.yahu.testing.JobRule
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home page's latest-news list: pages from 1, a failed next page is asked again, pages are appended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class InstantDynamicViewModelTest {

    /**
     * Holds every page index asked for, in call order; the test expects 1, 2, 2.
     */
    private val asked = mutableListOf<Int>()
    /**
     * A one-shot switch: the also block clears it, so only the next call fails.
     */
    private var failNext = false

    private val dataSource = object : InstantDynamicDataSource {
        override fun fetchInstantDynamics(pageIndex: Int, pageSize: Int): Flowable<InstantDynamicResponse> {
            asked += pageIndex
            if (failNext) return Flowable.error<InstantDynamicResponse>(IOException("offline")).also { failNext = false }
            // With totalPages fixed at 2, page 1 reports more data and page 2 does not.
            val json = """{"pageNumber":$pageIndex,"totalPages":2,"pageContents":[
                {"title":"notice $pageIndex","content":"body $pageIndex","createtime":"2024-05-0$pageIndex 10:00:00"}]}"""
            return Flowable.just(Gson().fromJson(json, InstantDynamicResponse::class.java))
        }
    }

    @get:Rule val job = JobRule()

    @Test
    fun aFailedNextPageIsAskedAgainAndThenAppended() {
        val viewModel = InstantDynamicViewModel(dataSource)
        // Collection starts before any load, so the failure emitted at 264 lands in this list.
        val loadMoreFailures = job.collect(viewModel.loadMoreFailed)

        viewModel.ensureInitialLoad()
        // The repeated call asks nothing new, so asked still holds only 1 here.
        viewModel.ensureInitialLoad()
        job.idle()
        val first = viewModel.listUiState.value!!
        assertFalse(first.isAppend)
        assertTrue(first.hasMoreData)
        // The item's date is the date part of createtime, without the time.
        assertEquals("2024-05-01", first.items.single().date)
        assertEquals("body 1", (first.items.single().childNode!!.single() as InstantDynamicLv1Model).content)

        failNext = true
        viewModel.loadMoreData()
        job.idle()
        assertEquals(1, loadMoreFailures.size)

        viewModel.loadMoreData()
        job.idle()
        val second = viewModel.listUiState.value!!
        assertTrue(second.isAppend)
        assertFalse(second.hasMoreData)
        // The appended state carries only page 2's item, not both pages, so single() holds.
        assertEquals("notice 2", second.items.single().title)
        assertEquals(listOf(1, 2, 2), asked)
    }
}
