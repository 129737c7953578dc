package com.welvarix.php.yahu.ui.module.redlist

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseFragment
import com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionFragment
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailFragment
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.BetOptionViewGroup
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.SportFeed
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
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
 * from its buy sheet (whose Confirm buys nothing until a way to pay is chosen); the bought plan's detail then opens with its bet and without the pay bar, and its bet followed is placed.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedListPlanTest {

    @get:Rule val main = MainScreenRule()
    @get:Rule val feed = SportFeed()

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
        answers["api/friend/pushOrder/external/1.0/findPlanDetailed"] = """{"id":42,"title":"Derby pick","userId":7,"price":18,"whetherBuyer":1,"matchId":1001,
            "matchType":0,"homeTeamName":"Arsenal","awayTeamName":"Chelsea","betItemsList":[{"one":"全场独赢","two":"Arsenal","four":"1.95","five":"m1","handicapId":"1","betItemsId":"o1"}]}"""
        // the bet's match and market on the sports feed
        val match = """"csid":"1","csna":"Football","mid":"1001","mgt":"${System.currentTimeMillis() + 36_000_000}","tid":"11","tn":"Premier League","mhn":"Arsenal","man":"Chelsea","mcg":1,"mst":"0","mf":false"""
        feed.answers["yewu11/v1/m/matchDetail/getMatchDetailPB"] = """{$match,"tlev":1,"mhid":"1","maid":"2","mhs":0,"mms":-1,"mvs":-1}"""
        feed.answers["yewu11/v1/m/matchDetail/getMatchOddsInfo1PB"] = """[{"hpid":"1","hpn":"全场独赢","hlid":"1","hmm":0,"hpon":1,"hsw":"1","hton":"","mid":"1001",
            "hl":[{"hid":"m1","hmt":0,"hs":0,"ol":[{"cds":"","obv":0,"oid":"o1","on":"Arsenal","os":1,"ot":"1","otd":1,"ott":"","ov":195000}]}]}]"""
        feed.answers["yewu11/v1/m/matchDetail/getMatchResultPB"] = "[]"
        // the player comes from the home tab's sports page, which picks the sports platform (OB, the native one), to the red list
        DataManager.setCurrentPlatform(PlatformIdentifier.NONE)
        main.server.answers["at/v1/getProtogenesis"] = """[{"platCode":"OB","nativeId":"1","gameName":"OB sports"}]"""
        val home = main.tab<HomeFragment>(2)
        home.requireView().findViewById<View>(R.id.home_mi).descendants().filterIsInstance<TextView>().single { it.text.toString() == "体育" }.touch()
        main.job.idle()
        home.requireActivity().findViewById<ViewGroup>(R.id.main_tab_bar).getChildAt(3).touch()
        main.job.idle()
        val redList = home.requireActivity().supportFragmentManager.single<RedListMainFragment>()
        // a tab for each of its three pages: events, plans, the player's purchases
        assertEquals(3, redList.requireView().findViewById<View>(R.id.red_list_tab_mi).descendants().filterIsInstance<TextView>().size)
        val planTab = redList.resources.getStringArray(R.array.red_list_preferred_type)[1]
        redList.requireView().descendants().filterIsInstance<TextView>().first { it.text.toString() == planTab }.touch()
        main.job.idle()

        val plans = redList.childFragmentManager.single<PlanSelectionFragment>()
        val rows = plans.requireView().findViewById<RecyclerView>(R.id.common_paging_rv)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Derby pick", "Cup pick"), rows.descendants().filter { it.id == R.id.item_plan_tv }.map { (it as TextView).text.toString() })

        rows.getChildAt(0).findViewById<View>(R.id.item_points_locked_tv).touch()
        main.job.idle()
        val sheet = plans.childFragmentManager.single<RedListPlanBuyDialog>().requireView()
        // nothing is chosen when the sheet opens, so its Confirm buys nothing
        sheet.findViewById<View>(R.id.btn_confirm).touch()
        main.job.idle()
        assertTrue(main.server.requests.toString(), main.server.requests.none { it.startsWith("at/v1/pushOrder/purchasePlanReceive") })
        // Confirm takes no second press within half a second (on the wall clock)
        Thread.sleep(600)
        sheet.findViewById<View>(R.id.ctl_free_access).touch()
        sheet.findViewById<View>(R.id.btn_confirm).touch()
        main.job.idle()

        val sent = main.server.requests.map { it.substringBefore(' ') }
        assertTrue(sent.toString(), sent.containsAll(listOf("at/v1/pushOrder/findPurchasePushOrderInfo", "at/v1/pushOrder/purchasePlanReceive")))
        assertTrue(main.server.requests.first { it.startsWith("at/v1/pushOrder/purchasePlanReceive") }.contains("42"))
        val detail = openStartedScreen() as RedListPlanDetailActivity
        main.job.idle()
        assertTrue(detail.window.decorView.shownTexts().toString(), "Derby pick" in detail.window.decorView.shownTexts())
        // the plan is on the screen, not pushed below it
        assertTrue(detail.findViewById<View>(R.id.tv_plan_title).getGlobalVisibleRect(Rect()))
        // a bought plan is not paid again: the pay bar is hidden with all it holds
        assertEquals(listOf<Int>(), listOf(R.id.fl_buy_plan, R.id.tv_should_pay, R.id.tv_pay_count, R.id.btn_pay).filter { detail.findViewById<View>(it).isShown })
        // and its analysis is unlocked: the locked part's buy link is hidden with it
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_plan_show_detail).visibility)
        // the bought plan's bet, under its handicap
        val bets = detail.supportFragmentManager.single<RedListPlanDetailFragment>().childFragmentManager.single<RedListPushBetOptionsFragment>()
        repeat(30) { if (bets.requireView().shownTexts().isEmpty()) { Thread.sleep(100); main.job.idle() } }
        assertTrue(bets.requireView().shownTexts().toString(), "全场独赢" in bets.requireView().shownTexts())

        // the bet, chosen and followed (快速跟单), opens OB's single-bet sheet; 100 typed on its keypad is bet by Place
        feed.answers["yewu13/v1/betOrder/queryLatestMarketInfo"] = """[{"home":"Arsenal","away":"Chelsea","matchInfoId":"1001","matchHandicapStatus":0,"matchStatus":0,
            "matchOver":0,"matchPeriodId":0,"playId":1,"playName":"全场独赢","marketType":0,"status":0,"currentMarket":{"id":"m1","marketType":0,"score":"","status":0,
            "ctsp":"","marketOddsList":[{"id":"o1","oddsStatus":0,"oddsType":"1","oddsValue":195000,"playOptions":"1","name":"Arsenal","optionValue":""}]}}]"""
        feed.answers["yewu13/v1/betOrder/queryMarketMaxMinBetMoney"] = """[{"code":0,"globalId":"","minBet":"10","orderMaxPay":"1000","playId":"1","playOptionsId":"o1","seriesOdds":"","type":"1"}]"""
        bets.requireView().descendants().filterIsInstance<BetOptionViewGroup>().first().touch()
        detail.window.decorView.descendants().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "快速跟单" }.touch()
        val betSheet = detail.supportFragmentManager.single<RedListPlanDetailFragment>().childFragmentManager.single<SingleBetDialogFragment>()
        repeat(30) { if (betSheet.viewModel.uiModel?.betSelectionItems.isNullOrEmpty()) { Thread.sleep(100); main.job.idle() } }
        for (key in listOf("1", "0", "0")) betSheet.binding.keypad.binding.list.descendants().filterIsInstance<TextView>().first { it.id == R.id.tv_number && it.text.toString() == key }.touch()
        betSheet.binding.confirmButton.touch()
        repeat(30) { if (feed.sent("yewu13/v1/betOrder/bet").isEmpty()) { Thread.sleep(100); main.job.idle() } }
        assertTrue(feed.requests.toString(), feed.sent("yewu13/v1/betOrder/bet").single().contains("\"betAmount\":\"100\""))
    }

    @Test
    fun myPurchasesListTheBoughtPlansWithTheirBets() {
        main.logIn()
        main.server.answers["api/friend/pushOrder/external/1.0/findMyPurchasePageList"] = """{"isFirstPage":true,"hasNextPage":false,"list":[
            {"id":42,"title":"Derby pick","userId":7,"price":18,"betItemsList":[{"one":"Arsenal","four":"1.95","two":"Win"},{"one":"Chelsea","four":"3.10","two":"Draw"}]}]}"""
        val redList = main.tab<RedListMainFragment>(3)
        val mineTab = redList.resources.getStringArray(R.array.red_list_preferred_type)[2]
        redList.requireView().descendants().filterIsInstance<TextView>().first { it.text.toString() == mineTab }.touch()
        main.job.idle()

        val row = redList.childFragmentManager.single<MyPurchaseFragment>().requireView().findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0)
        assertEquals("Derby pick", row.findViewById<TextView>(R.id.tv_title_01).text.toString())
        // the two bets page through the row's pager, under its dots
        assertEquals(2 to View.VISIBLE, row.findViewById<ViewPager2>(R.id.vp2).adapter!!.itemCount to row.findViewById<View>(R.id.indicator).visibility)
    }
}
