package com.welvarix.php.yahu.ui.module.redlist

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseFragment
import com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionFragment
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The red list tab's plan page: it lists the plans the backend gives, and a locked plan is bought with a free view
 * from its buy sheet; the bought plan's detail then opens.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedListPlanTest {

    @get:Rule val main = MainScreenRule()

    @After
    fun tearDown() {
        KeyValueUtils.getKeyValue().remove("req_token")
    }

    @Test
    fun thePlanPageListsThePlansAndALockedPlanIsBought() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val answers = main.server.answers
        answers["api/friend/pushOrder/external/1.0/findProgrammePreferredPageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":42,"title":"Derby pick","userId":7,"price":18,"leagueName":"Premier","matchType":0},
            {"id":43,"title":"Cup pick","userId":8,"price":20,"leagueName":"NBA","matchType":1}]}"""
        answers["at/v1/pushOrder/findPurchasePushOrderInfo"] = """{"buyOf":0,"consumptionAmount":"0","credit":"120","freeTimes":1,"numberBuy":35,"price":18,"totalpoints":300.0}"""
        answers["api/friend/pushOrder/external/1.0/findPlanDetailed"] = """{"id":42,"title":"Derby pick","userId":7,"price":18,"whetherBuyer":1}"""
        val redList = main.tab<RedListMainFragment>(3)
        val planTab = redList.resources.getStringArray(R.array.red_list_preferred_type)[1]
        redList.requireView().descendants().filterIsInstance<TextView>().first { it.text.toString() == planTab }.performClick()
        main.job.idle()

        val plans = redList.childFragmentManager.single<PlanSelectionFragment>()
        val rows = plans.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Derby pick", "Cup pick"), rows.descendants().filter { it.id == R.id.item_plan_tv }.map { (it as TextView).text.toString() })

        rows.getChildAt(0).findViewById<View>(R.id.item_points_locked_tv).performClick()
        main.job.idle()
        val sheet = plans.childFragmentManager.single<RedListPlanBuyDialog>().requireView()
        sheet.findViewById<View>(R.id.ctl_free_access).performClick()
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        main.job.idle()

        val sent = main.server.requests.map { it.substringBefore(' ') }
        assertTrue(sent.toString(), sent.containsAll(listOf("at/v1/pushOrder/findPurchasePushOrderInfo", "at/v1/pushOrder/purchasePlanReceive")))
        assertTrue(main.server.requests.first { it.startsWith("at/v1/pushOrder/purchasePlanReceive") }.contains("42"))
        val detail = openStartedScreen() as RedListPlanDetailActivity
        main.job.idle()
        assertTrue(detail.window.decorView.shownTexts().toString(), "Derby pick" in detail.window.decorView.shownTexts())
        // the plan is on the screen, not pushed below it
        assertTrue(detail.findViewById<View>(R.id.tv_plan_title).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun myPurchasesListTheBoughtPlansWithTheirBets() {
        main.logIn()
        main.server.answers["api/friend/pushOrder/external/1.0/findMyPurchasePageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":42,"title":"Derby pick","userId":7,"price":18,"betItemsList":[{"one":"Arsenal","four":"1.95","two":"Win"},{"one":"Chelsea","four":"3.10","two":"Draw"}]}]}"""
        val redList = main.tab<RedListMainFragment>(3)
        val mineTab = redList.resources.getStringArray(R.array.red_list_preferred_type)[2]
        redList.requireView().descendants().filterIsInstance<TextView>().first { it.text.toString() == mineTab }.performClick()
        main.job.idle()

        val row = redList.childFragmentManager.single<MyPurchaseFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0)
        assertEquals("Derby pick", row.findViewById<TextView>(R.id.tv_title_01).text.toString())
        // the two bets page through the row's pager, under its dots
        assertEquals(2 to View.VISIBLE, row.findViewById<ViewPager2>(R.id.vp2).adapter!!.itemCount to row.findViewById<View>(R.id.indicator).visibility)
    }
}
