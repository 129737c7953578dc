package com.welvarix.php.yahu.ui.module.usercenter.accountrecord

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import ando.widget.wheelview.WheelView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The account records (Mine, account record): the bills page lists the server's bills over the whole page, its status
 * filter offers all and three states, and its date picker gives a start left unpicked the day picked for the end; the
 * bet records list today's platforms, each period tab asks its own dates, a sport platform's bets open under it on
 * all, and its status filter asks for the settled ones.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AccountRecordTest {

    @get:Rule val main = MainScreenRule()

    @Before
    fun aPlayer() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        AccountRepository.getInstance().saveLoginName("player1")
    }

    @After
    fun aGuestAgain() {
        KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared
    }

    private fun Activity.view(id: Int): View = window.decorView.descendants().first { it.id == id && it.isShown }

    private fun Activity.open(id: Int): Activity {
        view(id).touch()
        main.job.idle()
        return checkNotNull(openStartedScreen()) { "nothing opened from ${resources.getResourceEntryName(id)}" }.also { main.job.idle() }
    }

    private fun records(): Activity = main.tab<UserCenterFragment>(4).requireActivity().open(R.id.mine_player_account_record_tv)

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun sent(path: String) = main.server.requests.filter { it.startsWith("$path ") }.map { JsonParser.parseString(it.substringAfter(' ')).asJsonObject }

    @Test
    fun theBillsFillThePage() {
        main.server.answers["at/v1/self/getUserBills"] = """{"pageNumber":1,"totalPages":1,"pageContents":[{"key":"2024-05-07","data":[
            {"id":"b1","title":"存款","amount":"500","billStatus":1,"depositBill":true},{"id":"b2","title":"取款","amount":"120","billStatus":-1,"depositBill":false}]}]}"""
        val bills = records().open(R.id.account_list_tv)

        assertEquals(listOf("1", "0"), sent("at/v1/self/getUserBills").single().let { asked -> listOf("pageIndex", "billsType").map { asked.get(it)?.asString } })
        val list = bills.view(R.id.common_paging_rv) as RecyclerView
        assertEquals((list.parent as View).height, list.height)
        assertEquals(list.adapter!!.itemCount, list.childCount)
        val shown = list.descendants().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("存款", "取款")))
        // the status filter offers all and the three states the server knows
        list.findViewById<View>(R.id.tv_status_account).touch()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals(4, filter.contentView.findViewById<RecyclerView>(R.id.common_paging_rv).adapter!!.itemCount)
        // the space below the statuses closes the filter
        filter.contentView.findViewById<View>(R.id.bottom_place_view).touch()
        assertEquals(false, filter.isShowing)
    }

    @Test
    fun aDayPickedForTheEndIsTakenByTheStartLeftUnpicked() {
        main.server.answers["at/v1/self/getUserBills"] = """{"pageNumber":1,"totalPages":1,"pageContents":[{"key":"2024-05-07","data":[
            {"id":"b1","title":"存款","amount":"500","billStatus":1,"depositBill":true}]}]}"""
        val bills = records().open(R.id.account_list_tv)
        (bills.view(R.id.common_paging_rv) as RecyclerView).rows().first { it.id == R.id.root_title_item }.touch()
        main.job.idle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val (start, end) = listOf(R.id.tv_timer_start, R.id.tv_timer_end).map { picker.findViewById<TextView>(it) }
        end.touch()
        // a finger on the year's wheel that lets go where it was: the wheel reports the day it holds (today)
        val wheel = picker.descendants().first { it is WheelView && it.isShown }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        start.touch()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals(today to today, end.text.toString() to start.text.toString())
    }

    @Test
    fun eachPeriodTabAsksItsOwnRange() {
        main.server.answers["at/v1/record/getBetListRecord"] = """{"profitSum":0,"betSum":0,"betOrders":0,"list":[]}"""
        val bets = records().open(R.id.bet_record_tv)
        val tabs = bets.view(R.id.bet_record_filter_mi).descendants().filterIsInstance<TextView>()
        // yesterday, the last 7 days, the last 30 days, then today again
        for (tab in tabs.drop(1) + tabs[0]) {
            tab.touch()
            main.job.idle()
        }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        fun daysAgo(n: Int) = day.format(Date(System.currentTimeMillis() - n * 86_400_000L))
        assertEquals(listOf(0 to 0, 1 to 1, 7 to 0, 30 to 0, 0 to 0).map { (from, to) -> listOf(daysAgo(from), daysAgo(to)) },
            sent("at/v1/record/getBetListRecord").map { asked -> listOf("startTime", "endTime").map { asked.get(it)?.asString } })
    }

    @Test
    fun aSportPlatformsBetsOpenAndTheStatusFilterAsksForTheSettledOnes() {
        main.server.answers["at/v1/record/getBetListRecord"] = """{"profitSum":-3.0,"betSum":22.5,"betOrders":3,"list":[
            {"platform":"OB体育","platCode":"OB","platType":"sport","count":"2","bet":"12.5","profit":"-3"},
            {"platform":"MG电子","platCode":"MG","platType":"slot","count":"1","bet":"10","profit":"0"}]}"""
        main.server.answers["at/v1/record/getBetDetailsRecord"] = """{"profitSum":-3.0,"betSum":12.5,"betOrders":2,"list":[
            {"betOrder":"A1","gameName":"Arsenal - Chelsea","bet":"10"},{"betOrder":"A2","gameName":"Milan - Inter","bet":"2.5"}]}"""
        val bets = records().open(R.id.bet_record_tv)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        assertEquals(listOf(today, today), sent("at/v1/record/getBetListRecord").single().let { asked -> listOf("startTime", "endTime").map { asked.get(it)?.asString } })

        val platforms = bets.view(R.id.common_paging_rv) as RecyclerView
        assertEquals(2, (platforms.adapter as BaseQuickAdapter<*, *>).data.size) // the page, taller than its rows, shows the list's foot too
        platforms.getChildAt(0).touch()
        main.job.idle()
        val betList = bets.window.decorView.descendants().filterIsInstance<RecyclerView>().last { it.id == R.id.common_paging_rv && it.isShown }
        val shown = betList.descendants().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("A1", "A2")))

        assertEquals(bets.getString(R.string.all_cn), (bets.view(R.id.bet_plat_list_filter_tv) as TextView).text.toString())
        bets.view(R.id.bet_plat_list_filter_tv).touch()
        main.job.idle()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        filter.findViewById<View>(R.id.filter_settled_rb).touch()
        main.job.idle()
        // (the list, shorter than the page, asks for further pages as well: this server answers each with the same rows)
        assertEquals(setOf("OB"), sent("at/v1/record/getBetDetailsRecord").map { it.get("platformType")?.asString }.toSet())
        assertEquals(bets.getString(R.string.already_settled), (bets.view(R.id.bet_plat_list_filter_tv) as TextView).text.toString())
        assertEquals("Y", sent("at/v1/record/getBetDetailsRecord").last().get("type")?.asString)
    }
}
