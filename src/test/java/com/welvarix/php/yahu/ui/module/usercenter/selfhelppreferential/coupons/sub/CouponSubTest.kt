package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveFragment
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The coupons page, from the self-help promotions page: its first tab lists the player's usable coupons and counts them in its title; a code typed under the lists is exchanged; a deposit coupon's receive page shows its percent and previews its bonus. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class CouponSubTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theUsableTabListsItsCouponsAndCountsThemInItsTitle() {
        main.logIn()
        main.server.answers["at/v1/self/findCouponList"] = """{"pageNumber":1,"totalPages":1,"totalRecords":21,"pageContents":[
            {"id":1,"couponCode":"C-1","couponTitle":"Deposit bonus","couponType":"319","status":"1","percent":0.5,"limitMoney":50.0,"remark":"2030-01-01 00:00:00"},
            {"id":2,"couponCode":"C-2","couponTitle":"Red packet","couponType":"419","status":"1","giftAmount":8.0}]}"""
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val hub = main.open(mine.findViewById(R.id.mine_player_selfhelp_preferential_tv))
        val screen = main.open(hub.findViewById(R.id.self_help_preferential_coupon_tv))
        val coupons = screen.supportFragmentManager.single<CouponsFragment>()

        // the tab bar hosts its pages in the screen's own fragment manager
        val usable = screen.supportFragmentManager.fragments.filterIsInstance<CouponSubFragment>().first { it.isVisible }.requireView()
        val list = usable.findViewById<RecyclerView>(R.id.common_paging_rv)
        assertEquals(usable.findViewById<View>(R.id.refreshLayout).height, list.height)
        assertEquals(listOf("Deposit bonus", "Red packet"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.coupons_item_title_tv)?.text?.toString() })
        assertEquals("可用(21)", coupons.requireView().findViewById<CommonTabLayout>(R.id.type_ctl).getTitleView(0).text.toString())
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/self/findCouponList {\"status\":\"1\",\"pageIndex\":1,") })

        // the code field and its button stand under the lists: an empty field sends nothing, a typed code is sent
        val page = coupons.requireView()
        val code = page.findViewById<EditText>(R.id.coupon_code_input_et)
        page.findViewById<View>(R.id.voucher_coupon_btn).touch()
        main.job.idle()
        assertEquals(false, main.server.requests.any { it.startsWith("at/v1/self/exchangeCoupon") })
        code.touch()
        code.setText("GIFT-7")
        page.findViewById<View>(R.id.voucher_coupon_btn).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/self/exchangeCoupon {\"couponCode\":\"GIFT-7\"") })

        // the 50 % deposit coupon's page: half of 60 is 30.00, under its limit of 50
        val receive = main.open(list.getChildAt(0)).supportFragmentManager.single<DepositCouponReceiveFragment>().requireView()
        assertEquals("50", receive.findViewById<TextView>(R.id.coupons_amount_percent_tv).text.toString())
        receive.findViewById<EditText>(R.id.deposit_coupon_receive_input_cet).setText("60")
        main.job.idle()
        assertEquals("¥ 30.00", receive.findViewById<TextView>(R.id.preferential_balance_tv).text.toString())
        coupons.requireView().findViewById<View>(R.id.back_iv).touch()
        assertEquals(true, screen.isFinishing)
    }
}
