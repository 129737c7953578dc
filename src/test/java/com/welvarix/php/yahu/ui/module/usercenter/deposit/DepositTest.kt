package com.welvarix.php.yahu.ui.module.usercenter.deposit

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositProgressActivity
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Deposit, from the Mine tab of a logged-in player: the methods the server offers open on the first shown one (a hidden
 * method left out), its channel's range bounds the amount, and the confirmed order goes out once and opens its progress page.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    @get:Rule val main = MainScreenRule()

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.job.idle()
    }

    @Test
    fun aBankTransferOrderGoesOutAndOpensItsProgressPage() {
        main.server.answers["at/v1/getOnlinePayUrl"] = """{"depositOpenType":"app"}"""
        main.server.answers["at/v1/queryEzpayConfig"] = "0"
        main.server.answers["common/pay/showList"] = """[
            {"id":2,"name":"支付宝","flag":"N","typeMark":"zfb","secondLevelList":[{"name":"支付宝转账","flag":"Y","subType":"3"}]},
            {"id":1,"name":"银行卡","flag":"Y","typeMark":"bank","secondLevelList":[{"name":"网银转账","title":"网银","flag":"Y","subType":"1"}]}]"""
        main.server.answers["common/pay/switchChannel"] = """[{"id":17,"payCenterUrl":"https://gw.example","minPay":100,"maxPay":5000}]"""
        main.server.answers["common/pay/getChannel"] = """{"id":17,"payCenterUrl":"https://gw.example","minPay":100,"maxPay":5000,"successRate":"98"}"""
        main.server.answers["common/pay/submitThird"] = """{"type":"1","url":"https://pay.example/order/77","openType":"web"}"""
        val screen = main.openFromTheMineTab(R.id.mine_player_deposit_tv) as DepositActivity
        settle()

        val rmb = screen.supportFragmentManager.single<DepositFragment>().childFragmentManager.single<RmbFragment>()
        val page = rmb.requireView()
        assertEquals("网银转账", page.findViewById<TextView>(R.id.tvDepositAmountTag).text.toString())
        val confirm = page.findViewById<View>(R.id.btn_confirm)
        page.findViewById<EditText>(R.id.deposit_amount_et).setText("50")
        assertEquals(false, confirm.isEnabled)
        page.findViewById<EditText>(R.id.deposit_amount_et).setText("500")
        confirm.performClick()
        main.job.idle()
        (rmb.childFragmentManager.fragments.single() as DialogFragment).requireView().findViewById<View>(R.id.tv_right).performClick()
        main.job.idle()

        val submitted = main.server.requests.filter { it.startsWith("common/pay/submitThird") }
        assertEquals(1, submitted.size)
        assertTrue(submitted[0], listOf("\"payWay\":\"1\"", "\"orderAmount\":\"500\"", "\"platformId\":\"17\"").all { it in submitted[0] })
        val progress = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DepositProgressActivity::class.java.name to "500", progress.component!!.className to progress.getStringExtra("amount"))
    }
}
