/*
 * Tests the welfare centre, mostly as a logged-in player who reaches it through a promotion's
 * in-app link. openItFromAPromotion stores a token, serves one promotion and taps it, then returns
 * the started screen. idle advances the main looper by two simulated seconds after each action so
 * that requests, dialogs and layout settle. Each test sets its answers or refusals first. It then
 * opens the centre and drives one flow: the claim lists, a refused balance, a record kept over
 * recreate, the sign-in columns, the streak notice, or the guest tabs and refresh.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.widget.SmartRefreshLayoutView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.preferential.PreferentialFragment
import com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsActivity
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RescueFundRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.screenFragment
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.swipe
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Welfare centre (J42): a guest gets the three lists as tabs over their pages, both kept in step, and a pull (or a
 * refresh started by code) runs the refresh through the app's header and ends; a player who opens it from a
 * promotion's in-app link sees the welfare in progress, opens a deposit coupon's page (its percent, its bonus for an
 * amount) and claims the free chips on a platform; with no bonus balance answered, the details still open; a rescue
 * fund's record stays with its figures when the screen is turned; the deluxe sign-in's columns grow with a longer text.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class WelfareCenterScreenTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Runs after each test and removes the token that openItFromAPromotion stores.
     */
    @After fun signOut() { KeyValueUtils.getKeyValue().remove("req_token") }

    /**
     * Runs the main looper over 2 s of simulated time, so delayed posts due within that span run
     * as well.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aPlayerOpensItFromAPromotionAndClaimsTheFreeChips() {
        // One red-packet config, one deposit coupon and one monthly feedback, each becoming one
        // row of the in-progress list.
        main.server.answers["at/v1/queryWelfareCenter"] = """{"successResult":{"hbConfigList":[{"id":5,"flag":1,"hbType":0,"deposit":100,
            "limitStartMoney":100,"remark":"8"}],"couponConfigList":[{"id":7,"couponCode":"C-7","couponTitle":"Deposit bonus","couponType":"319",
            "percent":0.5,"limitMoney":50.0,"effectiveEndTime":"2030-01-01"}],"monthlyFeedback":{"flag":1,"deposit":"500","limitMoney":"18","validdate":"2026-12-31","vip":"1"}}}"""
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        main.server.answers["at/v1/self/checkVipGift"] = """{"giftMoney":"18","platformList":[{"code":"PG","value":"PG电子","order":1}]}"""
        val screen = openItFromAPromotion()

        val inProgress = screen.supportFragmentManager.single<WelfareCenterFragment>().childFragmentManager.single<WelfareInProgressFragment>()
        // The rows are the list's laid-out children, in adapter order.
        val rows = inProgress.listView()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Row 0 shows the red packet's remark 8 as its bonus, row 1 the monthly feedback's
        // validdate, and row 2 the coupon's effectiveEndTime.
        assertEquals(listOf("奖金: 8", "有效日期: 2026-12-31", "有效期至：2030-01-01"), rows.map { it.findViewById<TextView>(R.id.tv_welfare_status).text.toString() })
        assertEquals(true, rows.all { it.height > 0 })

        // the 50 % deposit coupon's page: half of 60 is 30.00, under its limit of 50
        val coupon = main.open(rows[2].findViewById(R.id.ll_click_receive))
        val receive = coupon.supportFragmentManager.single<DepositCouponReceiveFragment>().requireView()
        // percent 0.5 is shown as "50".
        assertEquals("50", receive.findViewById<TextView>(R.id.coupons_amount_percent_tv).text.toString())
        receive.findViewById<EditText>(R.id.deposit_coupon_receive_input_cet).setText("60")
        main.job.idle()
        // 60 × 0.5 = 30, below limitMoney 50, so the bonus is 30 shown with two decimals.
        assertEquals("¥ 30.00", receive.findViewById<TextView>(R.id.preferential_balance_tv).text.toString())
        receive.findViewById<View>(R.id.cancel_tv).touch()
        // Cancel finishes the coupon screen, leaving the welfare centre.
        assertEquals(true, coupon.isFinishing)

        // Row 1's claim opens the platform dialog, listing checkVipGift's platforms.
        rows[1].findViewById<View>(R.id.ll_click_receive).touch()
        idle()
        val platforms = inProgress.childFragmentManager.findFragmentByTag("PlatSelectDialog") as PlatSelectDialog
        val choices = platforms.requireView().findViewById<RecyclerView>(R.id.dialog_plat_rv)
        assertEquals("PG电子", choices.getChildAt(0).findViewById<TextView>(R.id.item_title_tv).text.toString())
        choices.getChildAt(0).touch()
        platforms.requireView().findViewById<View>(R.id.dialog_commit_btn).touch()
        idle()
        // The last request whose text contains "PG" must be the claim, sent to receiveVipGiftV2.
        assertEquals("at/v1/self/receiveVipGiftV2", main.server.requests.last { it.contains("PG") }.substringBefore(' '))
    }

    @Test
    fun aPlayerWhoseBonusBalanceIsRefusedOpensTheBonusDetails() {
        // The balance request fails with this message instead of being answered.
        main.server.refusals["at/v1/self/queryHBSelectNew"] = "系统繁忙"
        val screen = openItFromAPromotion()
        val details = main.open(screen.findViewById(R.id.tv_details))
        assertEquals(BonusDetailsActivity::class.java, details.javaClass)
        // With the balance refused, the details screen still opens and shows "¥ 0".
        assertEquals("¥ 0", details.findViewById<TextView>(R.id.bonus_detail_my_bonus_balance_tv).text.toString())
    }

    @Test
    fun aRescueFundsRecordStaysOpenWithItsFiguresWhenTheScreenIsTurned() {
        // One loss-promo record; its promoDate 2026-12-01 is what the record shows as the
        // settlement date.
        main.server.answers["at/v1/queryWelfareCenter"] = """{"successResult":{"losePromoList":[{"amount":200.0,"deduct":20.0,"rate":0.05,
            "promo":9.0,"getTime":"2026-12-02","promoDate":"2026-12-01","createTime":"2026-12-01","validDate":"2026-12-31","userLevel":"3","times":1}]}}"""
        val screen = openItFromAPromotion()
        val inProgress = screen.supportFragmentManager.single<WelfareCenterFragment>().childFragmentManager.single<WelfareInProgressFragment>()
        // The first row's tips icon opens the record dialog.
        inProgress.listView()!!.getChildAt(0).findViewById<View>(R.id.iv_tips).touch()
        idle()
        assertEquals("结算日期：2026-12-01", recordShown().findViewById<TextView>(R.id.tv_end_time).text.toString())

        // turned, as a phone is: the record comes back with the screen, its figures with it
        screen.recreate()
        idle()
        // The top activity must be a new instance, not the one that was recreated.
        assertTrue(ActivityUtils.getTopActivity() !== screen)
        val record = recordShown()
        assertEquals("结算日期：2026-12-01", record.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // After recreation the progress bar is gone and the one answered record is in the list.
        assertEquals(View.GONE, record.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(1, record.findViewById<RecyclerView>(R.id.rv_records).adapter!!.itemCount)
    }

    /** The view of the rescue fund's record that the open welfare centre shows. */
    private fun recordShown(): View {
        // Searches every fragment at every depth, since the dialog may be attached under a child
        // fragment manager.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return (ActivityUtils.getTopActivity() as WelfareCenterActivity).supportFragmentManager.all()
            .filterIsInstance<RescueFundRecordDialog>().single().requireView()
    }

    @Test
    fun theDeluxeSignInsColumnsGrowWhenARefreshBringsALongerText() {
        // Only the field "two" changes between the two answers; the checkInDays and day values are
        // the same in both.
        fun signIn(two: String) = """{"code":"10000","judge":"1","checkInDays":1,"seriesConfList":[{"one":"10%","amount":"8","two":"$two","day":"3"}]}"""
        main.server.answers["at/v1/querySigninMessage"] = signIn("AB")
        val screen = openItFromAPromotion()
        // Expanding the card lays out the columns that are measured next.
        screen.findViewById<View>(R.id.tv_expand_collapse).touch()
        idle()
        val columns = screen.findViewById<View>(R.id.tv_coupon_type)
        val before = columns.height
        assertTrue(before > 0)

        main.server.answers["at/v1/querySigninMessage"] = signIn("ABCDEF")
        // autoRefresh sends the sign-in request again, which now reads the longer "ABCDEF".
        screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh).autoRefresh()
        idle()
        assertTrue("$before -> ${columns.height}", columns.height > before)
    }

    @Test
    fun aPlayerClaimsTheStreakBonusAndItsNoticeShowsItsTitleAboveItsTip() {
        // judge "4" with 3 check-in days against a 3-day series; the claim is answered with
        // priceAomunt "8".
        main.server.answers["at/v1/querySigninMessage"] = """{"code":"10000","judge":"4","checkInDays":3,"seriesConfList":[{"one":"100%","amount":"8","two":"AB","day":"3"}]}"""
        main.server.answers["at/v1/signinReceive"] = """{"code":"10000","message":"","priceAomunt":"8"}"""
        val screen = openItFromAPromotion()
        screen.findViewById<View>(R.id.tv_expand_collapse).touch()
        idle()
        screen.findViewById<View>(R.id.btn_claim).touch()
        idle()
        // The notice is looked up by tag in the welfare fragment's child manager; !! fails the
        // test when it is absent.
        val notice = screen.supportFragmentManager.single<WelfareCenterFragment>().childFragmentManager.findFragmentByTag("continuous_receive_dialog")!!.requireView()
        assertEquals("连签奖励" to "已为您存入奖金账户", notice.findViewById<TextView>(R.id.dialog_title_tv).text.toString() to notice.findViewById<TextView>(R.id.dialog_tips_tv).text.toString())
    }

    /** A logged-in player taps the welfare centre's promotion (its in-app link): the centre it opens. */
    private fun openItFromAPromotion(): WelfareCenterActivity {
        // The token makes this a player's session; the promotions tab is served one type and one
        // promotion whose openUrl is an in-app link.
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        main.server.answers["at/v1/latest/page"] = """{"typeData":[{"itemNo":"1","value":"全部"}]}"""
        main.server.answers["at/v1/latest/querytype"] = """[{"id":3,"activityTitle":"Welfare centre","openUrl":"APP:///welfare/center"}]"""
        val promotions = main.tab<PreferentialFragment>(1).childFragmentManager.single<PreferentialSubFragment>().requireView()
        // The promotion is the list's only row, so child 0 is the one tapped.
        promotions.findViewById<RecyclerView>(R.id.common_paging_rv).getChildAt(0).touch()
        val screen = openStartedScreen() as WelfareCenterActivity
        idle()
        return screen
    }

    @Test
    fun aGuestMovesBetweenTheThreeListsAndRefreshes() {
        // No token is stored, so the centre opens for a guest.
        val fragment = screenFragment<WelfareCenterFragment>(WelfareCenterActivity::class.java)
        idle()
        val screen = fragment.requireView()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        val pages = screen.findViewById<ViewPager2>(R.id.vp)
        // Three tabs matching the pager's three pages; the first label shows "..." and the other
        // two show a count of 0.
        assertEquals(listOf("进行中 ...", "已领取 0", "已失效 0"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(3, pages.adapter!!.itemCount)

        // Tapping tab 2 turns the pager to page 2.
        tabs.getTabAt(2)!!.view.touch()
        idle()
        assertEquals(2, pages.currentItem)
        // The swipe moves the pager back one page, and the tabs follow: 2 → 1.
        pages.swipe(0.2f, 0.7f)
        idle()
        assertEquals(1, tabs.selectedTabPosition)

        // a pull runs the screen's refresh (the app's header hides its hint while it runs); a guest's refresh asks
        // for nothing and ends
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        val hint = (refresh.refreshHeader as SmartRefreshLayoutView).pullDownText
        pullDown(refresh)
        // Right after the finger lifts, the header is released and its hint is hidden.
        assertEquals(RefreshState.RefreshReleased, refresh.state)
        assertEquals(View.INVISIBLE, hint.visibility)
        idle()
        // After 2 s the guest's refresh has ended and the hint shows again.
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(View.VISIBLE, hint.visibility)

        // a refresh started by code (what a list's refresh() asks for) opens the header and ends the same way
        refresh.autoRefresh()
        idle()
        // The refresh ends the same way as the pull, back in state None.
        assertEquals(RefreshState.None, refresh.state)
    }

    /** A finger pulling [view] down by [distance] pixels, then letting go. */
    private fun pullDown(view: View, distance: Float = 900f) {
        // Events go straight to view, so y is in its own coordinates; x stays at its middle.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Thirty moves 16 ms apart; with 900 px each step adds 30 px, so step 15 is at 450.
        for (step in 1..30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, distance * step / 30)
        }
        // The finger lifts at the full distance.
        touch(MotionEvent.ACTION_UP, distance)
    }
}
