package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coupons screen's tabs: a tab loads its page of coupons under its status and reports the count for its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponSubViewModelTest {

    private val asked = mutableListOf<List<Any?>>()

    @get:Rule val job = JobRule()

    private val repository = fakeOf<CouponsDataSource>(mutableListOf()) { name, args ->
        when (name) {
            "fetchCoupons" -> Flowable.just(Gson().fromJson(PAGE, CouponsResponse::class.java)).also { asked += args.toList() }
            else -> throw AssertionError("not asked by the coupon list: $name")
        }
    }


    @Test
    fun theAvailableTabLoadsItsCouponsAndReportsTheirCount() {
        val viewModel = CouponSubViewModel(repository, CouponsSharedEvents())
        val pages = job.collect(viewModel.listResult)
        val effects = job.collect(viewModel.effects)

        viewModel.bindStatus("1")
        viewModel.loadPage(1, 20)
        job.idle()

        assertEquals(listOf(listOf<Any?>("1", 1, 20)), asked)
        val page = pages.single()
        assertTrue(page.isFirstPage)
        assertTrue(page.hasMoreData)
        assertEquals(listOf("C-1", "C-2"), page.items.map { it.couponCode })
        // the tab's status stands for every coupon of its list
        assertEquals(listOf(1, 1), page.items.map { it.couponStatus })
        assertEquals(listOf("30", "0"), page.items.map { it.percent })
        assertEquals(listOf<CouponSubEffect>(CouponSubEffect.ReportTotalSize("1", 21)), effects)
    }

    private companion object {
        const val PAGE = """{"pageNumber":1,"totalPages":2,"totalRecords":21,"pageContents":[
            {"id":1,"couponCode":"C-1","couponType":"319","status":"1","percent":0.3,"remark":"2030-01-01 00:00:00"},
            {"id":2,"couponCode":"C-2","couponType":"419","status":"2","giftAmount":8.0}]}"""
    }
}
