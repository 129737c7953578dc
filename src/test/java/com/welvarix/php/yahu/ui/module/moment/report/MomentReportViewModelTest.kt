package com.welvarix.php.yahu.ui.module.moment.report

import android.app.Application
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reporting content: a dynamic and a comment are reported with their reason, and each report is confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentReportViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val moments = fakeOf<MomentDataSource>(calls) { _, _ -> Flowable.just(NullData.getInstance()) }

    @Test
    fun aDynamicAndACommentAreReportedAndConfirmed() {
        val viewModel = MomentReportViewModel(moments)
        val effects = job.collect(viewModel.effects)

        viewModel.commitReportDone("d42", "广告", true)
        viewModel.commitReportLiveMessage("c9", "辱骂", "bad words", "u8")
        job.idle()
        assertEquals(listOf("reportDynamic d42/广告/true", "reportUser c9/辱骂/bad words/u8"), calls)
        assertEquals(listOf(MomentReportEffect.ReportSuccess, MomentReportEffect.ReportSuccess), effects)
    }
}
