package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.ProgrammePreferredResponse
import com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents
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

/**
 * Red-list home, plans: the filters choose the query and reset paging, a failed next page ends the load-more, a plan's
 * click is counted once, a purchase elsewhere refreshes the plan and a login asks for one refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanSelectionViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val page = """{"isFirstPage":true,"hasNextPage":true,"list":[{"id":42,"title":"Derby pick"},{"id":43,"title":"Cup pick"}]}"""

    private val redList = fakeOf<RedListDataSource>(calls) { name, args ->
        when (name) {
            "getProgrammePreferred" -> if (args[2] == 1) Flowable.just(Gson().fromJson(page, ProgrammePreferredResponse::class.java))
                else Flowable.error(IOException("offline"))
            "cancelById" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun filtersChooseTheQueryClicksCountOnceAndPurchasesAndLoginsRefresh() {
        val auth = AuthSharedEvents()
        val redListEvents = RedListSharedEvents()
        val viewModel = PlanSelectionViewModel(redList, auth, redListEvents)
        val effects = job.collect(viewModel.effects)
        val failed = job.collect(viewModel.loadMoreFailed)
        job.idle()

        viewModel.onMatchTypeChanged("1")
        viewModel.onMatchTypeOneChanged("命中排序")
        viewModel.loadPage(2, 20)
        job.idle()
        assertEquals(listOf("getProgrammePreferred 1/0/1/20", "getProgrammePreferred 1/3/1/20", "getProgrammePreferred 1/3/2/20"), calls)
        val shown = viewModel.listResult.value!!
        assertEquals(listOf(42, 43), shown.items.map { it.id })
        assertEquals(Triple(true, true, true), Triple(shown.isFirstPage, shown.hasMoreData, shown.resetNextPage))
        assertEquals(1, failed.size)

        calls.clear()
        viewModel.countPlanClick("42")
        viewModel.countPlanClick("42")
        redListEvents.emitBoughtPlan("43")
        auth.emitLoginSuccess("player1", false)
        job.idle()
        assertEquals(listOf("cancelById 42"), calls)
        assertEquals(listOf(PlanSelectionEffect.RefreshPlanStatus("43")), effects)
        assertEquals(true to false, viewModel.consumeRefreshOnVisible() to viewModel.consumeRefreshOnVisible())
    }
}
