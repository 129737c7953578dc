package com.welvarix.php.yahu.ui.module.usercenter.deposit

import android.app.AlertDialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositProgressActivity
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.DepositIsFreeChannelDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.VirtualCurrencyFragment
import com.welvarix.yahu.R
import androidx.fragment.app.FragmentActivity
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositAlipayTutorialDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherFragment
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Deposit, from the Mine tab of a logged-in player: the methods the server offers open on the first shown one (a hidden
 * method left out), its channel's range bounds the amount, and the confirmed order goes out once and opens its progress page;
 * a player with no real name is asked for it in place of the amount, one with no phone on a channel that asks for it types
 * it and requests its code, and on the USDT page binds it with the code and then gets the amount; a USDT order goes out on
 * the network the player checked last;
 * a method picked in the methods' chooser shows on the deposit page; a verified C2C order's card number is copied by its
 * copy button, and the order shows the e-mail tutorial entry in its title bar, which plays the tutorial; its Confirm sends
 * the e-mail step and opens the voucher page with its guide.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    @get:Rule val main = MainScreenRule()

    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.job.idle()
    }

    /** Opens deposit from the Mine tab of a logged-in player, on the first of the bank methods (网银转账 of [subType] and [tags], 快捷支付); its page. */
    private fun openDeposit(subType: String, player: String = """{"loginname":"player1","accountName":"Li Lei"}""", tags: String = ""): RmbFragment =
        openDepositPage<RmbFragment>(subType, player, tags).also {
            assertEquals("网银转账", it.requireView().findViewById<TextView>(R.id.tvDepositAmountTag).text.toString())
        }

    /** Opens deposit as [openDeposit] does, the server offering the [virtual] methods' categories first; the first page, a [F]. */
    private inline fun <reified F : Fragment> openDepositPage(subType: String, player: String, tags: String, virtual: String = ""): F {
        main.server.answers["at/v2/getUserInfo"] = player // a player with a real name: the order's form shows
        main.server.answers["at/v1/getOnlinePayUrl"] = """{"depositOpenType":"app"}"""
        main.server.answers["at/v1/queryEzpayConfig"] = "0"
        main.server.answers["common/pay/showList"] = """[$virtual
            {"id":2,"name":"支付宝","flag":"N","typeMark":"zfb","secondLevelList":[{"name":"支付宝转账","flag":"Y","subType":"3"}]},
            {"id":1,"name":"银行卡","flag":"Y","typeMark":"bank","secondLevelList":[{"name":"网银转账","title":"网银","flag":"Y","subType":"$subType"$tags},
                {"name":"快捷支付","title":"快捷","flag":"Y","subType":"7"}]}]"""
        main.server.answers["common/pay/switchChannel"] = """[{"id":17,"payCenterUrl":"https://gw.example","minPay":100,"maxPay":5000}]"""
        main.server.answers["common/pay/getChannel"] = """{"id":17,"payCenterUrl":"https://gw.example","minPay":100,"maxPay":5000,"successRate":"98"}"""
        val screen = main.openFromTheMineTab(R.id.mine_player_deposit_tv) as DepositActivity
        settle()
        val methods = screen.findViewById<View>(R.id.vp)
        assertEquals(screen.findViewById<View>(R.id.tabLayout).bottom to (methods.parent as View).height, methods.top to methods.bottom)
        return screen.supportFragmentManager.single<DepositFragment>().childFragmentManager.single<F>()
    }

    /** Confirms an order of 500 by [payer] on the deposit page's method of [subType]; the server gives [order]. */
    private fun confirmAnOrder(subType: String, order: String, payer: String? = null) {
        main.server.answers["common/pay/submitThird"] = order
        val rmb = openDeposit(subType)
        val page = rmb.requireView()
        val confirm = page.findViewById<View>(R.id.btn_confirm)
        page.findViewById<EditText>(R.id.deposit_amount_et).setText("50")
        assertEquals(false, confirm.isEnabled)
        page.findViewById<EditText>(R.id.deposit_amount_et).setText("500")
        payer?.let { page.findViewById<EditText>(R.id.et_payer_name).setText(it) }
        confirm.touch()
        main.job.idle()
        (rmb.childFragmentManager.fragments.single() as DialogFragment).requireView().findViewById<View>(R.id.tv_right).touch()
        main.job.idle()
    }

    @Test
    fun aBankTransferOrderGoesOutAndOpensItsProgressPage() {
        confirmAnOrder("1", """{"type":"1","url":"https://pay.example/order/77","openType":"web"}""")

        val submitted = main.server.requests.filter { it.startsWith("common/pay/submitThird") }
        assertEquals(1, submitted.size)
        assertTrue(submitted[0], listOf("\"payWay\":\"1\"", "\"orderAmount\":\"500\"", "\"platformId\":\"17\"").all { it in submitted[0] })
        val progress = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DepositProgressActivity::class.java.name to "500", progress.component!!.className to progress.getStringExtra("amount"))
    }

    @Test
    fun theFreeChannelDialogComesBackWithItsNameAndAmountWhenTheScreenIsRecreated() {
        val rmb = openDeposit("1", tags = ",\"columnTag\":\"2\"") // a channel that asks for the payer's name
        val page = rmb.requireView()
        page.findViewById<EditText>(R.id.deposit_amount_et).setText("500")
        page.findViewById<View>(R.id.btn_confirm).touch()
        main.job.idle()
        val texts = { f: DepositIsFreeChannelDialogFragment -> listOf(R.id.tv_deposit_name, R.id.tv_deposit_amount).map { f.requireView().findViewById<TextView>(it).text.toString() } }
        val shown = texts(rmb.parentFragmentManager.single<DepositIsFreeChannelDialogFragment>())
        assertEquals("存款金额：500", shown[1])
        // turned, as a phone is: the dialog comes back with what it showed
        rmb.requireActivity().recreate()
        main.job.idle()
        val again = (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager.single<DepositFragment>().childFragmentManager
        assertEquals(shown, texts(again.single<DepositIsFreeChannelDialogFragment>()))
    }

    /** Opens the progress page of a verified C2C bank-transfer order (D77, e-mail pay@example.com); its screen. */
    private fun openAVerifiedC2cOrder(): FragmentActivity {
        main.server.refusals["common/pay/getPayWayTutorial"] = "watched" // no tutorial forced on entering
        confirmAnOrder("52", """{"type":"json","verifyState":"2","receiveEmail":"pay@example.com",
            "data":{"merchantOrderId":"D77","rechargeMethod":"网银转账","bankNum":"6222 0000 1234","bankOwner":"Zhang San","payAmount":"500"}}""", payer = "张三")
        return (openStartedScreen() as FragmentActivity).also { main.job.idle() }
    }

    @Test
    fun aVerifiedC2cOrderShowsTheTutorialEntryLeftOfTheServiceButton() {
        val progress = openAVerifiedC2cOrder()
        val order = progress.supportFragmentManager.single<DepositC2cThirdOrderFragment>()
        val view = order.requireView()
        assertTrue(view.shownTexts().toString(), view.shownTexts().containsAll(listOf("D77", "6222 0000 1234")))
        assertEquals(false, view.findViewById<View>(R.id.tv_recharge_method).isShown) // a bank transfer hides the account info section
        assertEquals(true, view.findViewById<View>(R.id.tv_transfer_warning).isShown) // and shows its bank notice
        view.findViewById<View>(R.id.btn_copy_bank_num).touch()
        assertEquals("6222 0000 1234", progress.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        val entry = view.findViewById<TextView>(R.id.deposit_email_tutorial_entry)
        assertEquals(progress.getString(R.string.deposit_email_voucher_tutorial), entry.text.toString())
        assertTrue(entry.isShown && entry.right <= view.findViewById<View>(R.id.main_title_right_function_tv).left)
        entry.touch()
        main.job.idle()
        assertTrue(order.childFragmentManager.findFragmentByTag("alipay_tutorial_video") is DepositAlipayTutorialDialog)
    }

    @Test
    fun aVerifiedC2cOrdersConfirmSendsItsEmailStepAndOpensTheVoucherPageWithItsGuide() {
        val progress = openAVerifiedC2cOrder()
        progress.findViewById<View>(R.id.btn_confirm).touch()
        main.job.idle()

        assertTrue(main.server.requests.toString(), "common/pay/uploadEmail {\"merchantOrderId\":\"D77\",\"type\":1}" in main.server.requests)
        val page = progress.supportFragmentManager.single<DepositEmailVoucherFragment>().requireView()
        assertTrue(page.shownTexts().toString(), page.findViewById<View>(R.id.vp_alipay_bill_guide).shownTexts().contains("1、打开支付宝进入”我的”，点击页面中的”账单”找到该笔账单。"))
    }

    @Test
    fun aPlayerWithNoRealNameGetsTheNameFormInPlaceOfTheAmount() {
        val page = openDeposit("1", player = """{"loginname":"player1"}""").requireView()
        assertEquals(true to false, page.findViewById<View>(R.id.btn_bind_name_phone).isShown to page.findViewById<View>(R.id.deposit_amount_et).isShown)
    }

    /** A finger on [page]'s phone field, 13800138000 typed, then a finger on Request verify code. */
    private fun typeThePhoneAndRequestTheCode(page: View) {
        val phone = page.findViewById<EditText>(R.id.etPhone)
        phone.touch()
        assertTrue(phone.hasFocus())
        phone.setText("13800138000")
        page.findViewById<View>(R.id.request_verify_code_tv).touch()
        main.job.idle()
    }

    @Test
    fun aPlayerWithNoPhoneTypesItAndRequestsTheCodeOnAChannelThatAsksForIt() {
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        typeThePhoneAndRequestTheCode(openDeposit("1", tags = ",\"columnTag\":\"11\"").requireView()) // the player has no phone
        assertEquals(1, main.server.requests.count { it.startsWith("at/v1/queryVerificationType") })
    }

    @Test
    fun aPlayerWithNoPhoneBindsItOnTheUsdtPageAndThenGetsTheAmount() {
        main.server.answers["common/pay/getCurrencyExchangeRateV2"] = "\"7.2\""
        val page = openDepositPage<VirtualCurrencyFragment>("1", """{"loginname":"player1","accountName":"Li Lei"}""", "", // the player has no phone
            """{"id":5,"name":"USDT","flag":"Y","typeMark":"usdt","secondLevelList":[{"name":"USDT","flag":"Y","subType":"20","giftBonus":0,"columnTag":"11","remark":"USDT"}]},""").requireView()
        typeThePhoneAndRequestTheCode(page)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).touch() // the captcha
        main.job.idle()
        assertTrue(main.server.requests.toString(), main.server.requests.any { it.startsWith("at/v2/getSmsCode ") && "\"phone\":\"13800138000\"" in it })
        val code = page.findViewById<EditText>(R.id.verify_code_cet)
        code.touch()
        code.setText("246810")
        page.findViewById<View>(R.id.btn_confirm_bind).touch()
        main.job.idle()
        val bound = main.server.requests.filter { it.startsWith("at/v1/bindAccountByphoneAccountName ") }
        assertTrue(bound.toString(), bound.size == 1 && listOf("\"phone\":\"13800138000\"", "\"sms\":\"246810\"").all { it in bound[0] })
        assertEquals(false to true, page.findViewById<View>(R.id.cl_bind_phone).isShown to page.findViewById<View>(R.id.deposit_select_input_balance_cet).isShown)
    }

    @Test
    fun aUsdtOrderGoesOutOnTheNetworkThePlayerCheckedLast() {
        main.server.answers["common/pay/getCurrencyExchangeRateV2"] = "\"7.2\""
        main.server.answers["common/pay/getCurrencyPayUrl"] = """{"type":"1","url":"https://pay.example/usdt/9","openType":"web"}"""
        val usdt = openDepositPage<VirtualCurrencyFragment>("1", """{"loginname":"player1","accountName":"Li Lei"}""", "",
            """{"id":5,"name":"USDT","flag":"Y","typeMark":"usdt","secondLevelList":[{"name":"USDT","flag":"Y","subType":"20","giftBonus":0,"remark":"USDT"}]},""")
        val page = usdt.requireView()
        val erc = page.findViewById<View>(R.id.rb_erc)
        erc.touch()
        page.findViewById<View>(R.id.rb_trc).touch()
        erc.touch() // back to ERC20
        page.findViewById<EditText>(R.id.deposit_select_input_balance_cet).setText("500")
        page.findViewById<View>(R.id.btn_confirm).touch()
        main.job.idle()
        usdt.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView().findViewById<View>(R.id.tv_right).touch()
        main.job.idle()
        val ordered = main.server.requests.filter { it.startsWith("common/pay/getCurrencyPayUrl ") }
        assertTrue(ordered.toString(), ordered.size == 1 && "\"protocol\":\"ERC20\"" in ordered[0])
    }

    @Test
    fun theMethodPickedInTheChooserShowsOnTheDepositPage() {
        val rmb = openDeposit("1")
        val page = rmb.requireView()
        assertEquals(false, page.findViewById<View>(R.id.et_payer_name).isShown) // this method hides the payer section
        val chooser = main.open(page.findViewById(R.id.cl_item))
        val rows = chooser.window.decorView.descendants()
        assertEquals(listOf("网银转账", "快捷支付"), rows.filter { it.id == R.id.tv_tag && it.isShown }.map { (it as TextView).text.toString() })
        rows.filter { it.id == R.id.clayout }[1].touch()
        assertTrue(chooser.isFinishing)

        shadowOf(rmb.requireActivity()).receiveResult(chooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        settle()
        assertEquals("快捷支付", page.findViewById<TextView>(R.id.tvDepositAmountTag).text.toString())
    }
}
