package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Account bills: the chosen type, status and dates are asked of the server, the page comes back under its filter head
 * and day titles, deposits, closed and other bills each in their own row, with more pages to come; a date range over a
 * month asks the player to narrow it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class BillListViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()

    @Test
    fun aFilteredPageComesBackUnderItsDaysAndALongRangeIsRefused() {
        server.answers["at/v1/self/getUserBills"] = """{"pageNumber":1,"totalPages":2,"pageContents":[
            {"key":"2024-05-07","data":[{"id":"b1","title":"存款","amount":"500","billStatus":1,"depositBill":true},
                                      {"id":"b2","title":"取款","amount":"120","billStatus":-1,"depositBill":false}]},
            {"key":"2024-05-06","data":[{"id":"b3","title":"转账","amount":"80","billStatus":1,"depositBill":false}]}]}"""
        val viewModel = BillListViewModel(AccountRepository.getInstance())
        val pages = job.collect(viewModel.listResult)
        val effects = job.collect(viewModel.effects)

        viewModel.updateQuery(BillListQuery(1, 2, "2024-05-01", "2024-05-07", "存款", "成功"))
        viewModel.loadPage(1, 20)
        job.idle()
        val asked = JsonParser.parseString(server.requests.single().substringAfter(' ')).asJsonObject
        assertEquals(listOf("1", "20", "1", "2", "2024-05-01", "2024-05-07"),
            listOf("pageIndex", "pageSize", "billsType", "billsStatus", "billsStartTime", "billsEndTime").map { asked.get(it).asString })
        val page = pages.single()
        assertEquals(listOf("BillHeadModel", "BillTitleModel", "BillItemCSModel", "BillItemCloseModel", "BillTitleModel", "BillItemModel"),
            page.items.map { it.javaClass.simpleName })
        assertEquals(Triple(true, true, false), Triple(page.isFirstPage, page.hasMoreData, page.showCustomEmpty))

        viewModel.onTimerPickSubmitClick()
        viewModel.updateQuery(BillListQuery(1, 2, "2024-03-01", "2024-05-07", "存款", "成功"))
        viewModel.onTimerPickSubmitClick()
        job.idle()
        assertEquals(listOf(BillListEffect.RefreshLoadData, BillListEffect.ShowTimerTipsDialog), effects)
    }
}
