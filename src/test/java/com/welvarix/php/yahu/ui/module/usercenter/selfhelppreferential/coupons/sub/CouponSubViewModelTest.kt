package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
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

/** The coupons screen's tabs: a tab loads its page of coupons under its status and reports the count for its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponSubViewModelTest {

    private val asked = mutableListOf<List<Any?>>()

    private val repository = Proxy.newProxyInstance(
        CouponsDataSource::class.java.classLoader, arrayOf(CouponsDataSource::class.java)
    ) { _, method, args ->
        when (method.name) {
            "fetchCoupons" -> Flowable.just(Gson().fromJson(PAGE, CouponsResponse::class.java)).also { asked += args.toList() }
            else -> throw AssertionError("not asked by the coupon list: ${method.name}")
        }
    } as CouponsDataSource

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun theAvailableTabLoadsItsCouponsAndReportsTheirCount() {
        val viewModel = CouponSubViewModel(repository, CouponsSharedEvents())
        val pages = mutableListOf<CouponSubListResult>()
        val effects = mutableListOf<CouponSubEffect>()
        scope.launch { viewModel.listResult.collect { pages += it } }
        scope.launch { viewModel.effects.collect { effects += it } }

        viewModel.bindStatus("1")
        viewModel.loadPage(1, 20)
        shadowOf(Looper.getMainLooper()).idle()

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
