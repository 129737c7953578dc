package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import android.app.Application
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyEffect
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Red-list plan detail: the plan loads, unlocking asks what a purchase costs, buying it reloads the detail as bought; following the master reports back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedListPlanDetailViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var bought = 0
    private val price = PlanBoughtInfoResponse(0, "0", "120", 1, 35, 18, 300.0)

    private val redList = fakeOf<RedListDataSource>(calls) { name, args ->
        when (name) {
            "getPlanById" -> Flowable.just(RedListPlanCommonModel(id = (args[0] as String).toInt(), price = 18, title = "Derby pick", whetherBuyer = bought))
            "getPlanBoughtInfo" -> Flowable.just(price)
            "updateTypeStatus" -> Flowable.just<Any>(Any()).also { bought = 1 }
            "setFollowState" -> Flowable.just<Any>(Any())
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun thePlanLoadsIsUnlockedAndBoughtAndReloadsAsBought() {
        val sharedEvents = RedListSharedEvents()
        val detail = RedListPlanDetailViewModel(redList, sharedEvents)
        val effects = job.collect(detail.effects)
        val refreshed = job.collect(detail.refreshFinished)
        job.idle()

        detail.bindPlanId("42")
        job.idle()
        val first = detail.uiState.value!!
        assertEquals(Triple("Derby pick", false, false), Triple(first.model.title, first.model.isBoughtPlan(), first.markPlanAsPurchased))
        assertEquals(true, refreshed.isNotEmpty())

        detail.onUnlockPlan("42")
        detail.handleFollowOrUnfollowMaster(true, "m7", "u1", "42")
        job.idle()
        assertEquals(listOf(RedListPlanDetailEffect.NavigateBuyPlanDialog("42", price), RedListPlanDetailEffect.FollowStatusChanged(true)), effects)

        val buy = RedListPlanBuyViewModel(redList, sharedEvents)
        val bought = job.collect(buy.effects)
        buy.handleBuyPlan("42", 1)
        job.idle()
        assertEquals(listOf(RedListPlanBuyEffect.BoughtSuccess), bought)
        val after = detail.uiState.value!!
        assertEquals(Triple(true, true, first.renderToken + 1), Triple(after.model.isBoughtPlan(), after.markPlanAsPurchased, after.renderToken))
        assertEquals(listOf("getPlanById 42", "getPlanBoughtInfo 42", "setFollowState true/m7/u1/42", "updateTypeStatus 42/1", "getPlanById 42"), calls)
    }
}
