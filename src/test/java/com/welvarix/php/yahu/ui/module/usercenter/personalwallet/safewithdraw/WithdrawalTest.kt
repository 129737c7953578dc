package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailFragment
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.NewEnterWithdrawalPasswordDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Withdrawing, from the Mine tab of a player with a phone and a withdrawal password: the balance and the first card show,
 * another card is picked from the accounts a finger on the card row opens, and a withdrawal goes out with that card, the
 * amount and password; a wrong password is reported in the password dialog; an unfinished C2C withdrawal to Alipay
 * opens its details instead, with the Alipay section.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {

    @get:Rule val main = MainScreenRule()

    /** The withdrawal page, from the Mine tab: a balance of 500, two cards (or [banks]), a card's range 100–50000 and Alipay's 100–15000, C2C on and no unfinished C2C withdrawal. */
    private fun openTheWithdrawalPage(banks: String = """{"bankList":[{"id":"11","bankname":"招商银行","bankno":"6225001234"},
            {"id":"12","bankname":"建设银行","bankno":"6217009876"}]}"""): WithdrawalFragment {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":500.0,"phone":"138****8000","phoneStr":"13800138000",
            "phoneLoginFlag":"1","tkPassword":"0"}"""
        main.server.answers["at/v1/agent/withdrawalLimitConfigs"] = """{"systemConfigs":[{"typeNo":"withdraw7","value":"100"},
            {"typeNo":"cardmaxwithdraw","value":"50000"},{"typeNo":"type0103","value":"100"},{"typeNo":"type0102","value":"15000"},
            {"typeNo":"withToFlag","value":"1"},{"typeNo":"usdtWhite","value":"0"},
            {"typeNo":"ebC2CFlag","value":"1"},{"typeNo":"EBC2CFixedAmount","value":"100,200,500"}]}"""
        main.server.answers["at/v1/queryEzpayConfig"] = "0"
        main.server.answers["common/pay/getUserCreditCurrencyBussiness"] = "\"ALL\""
        main.server.answers["at/v1/queryUserBankInfo"] = banks
        // no unfinished C2C withdrawal
        main.server.refusals["common/pay/getEbC2CProposal"] = "无订单"
        val screen = main.openFromTheMineTab(R.id.mine_player_withdrawal_tv)
        main.job.idle()
        return screen.supportFragmentManager.single()
    }

    @Test
    fun aWithdrawalToTheCardGoesOutAndAWrongPasswordIsReported() {
        val page = openTheWithdrawalPage()
        val view = page.requireView()
        val card = view.findViewById<TextView>(R.id.withdrawal_bank_name_number_tv).text.toString()
        assertTrue(card, "招商银行" in card)
        assertEquals(false, view.findViewById<View>(R.id.withdrawalAlipayOnePaymentCb).isShown) // a card hides the one-payment row
        // the finger on the card row opens the accounts, where the second card is picked
        view.findViewById<View>(R.id.withdrawal_select_bank_ll).touch()
        val banks = (page.childFragmentManager.findFragmentByTag("bankSelect") as DialogFragment).requireView()
        banks.descendants().filterIsInstance<TextView>().first { it.id == R.id.bank_name_tv && "建设银行" in it.text }.touch()
        tapLater()
        assertEquals(null, page.childFragmentManager.findFragmentByTag("bankSelect")) // picked, the accounts close
        assertTrue("建设银行" in view.findViewById<TextView>(R.id.withdrawal_bank_name_number_tv).text) // and the row shows the card

        fun withdraw(password: String) {
            view.findViewById<EditText>(R.id.withdrawal_input_bal_cet).setText("120")
            view.findViewById<View>(R.id.withdrawal_commit_btn).touch()
            main.job.idle()
            val dialog = page.childFragmentManager.fragments.filterIsInstance<NewEnterWithdrawalPasswordDialog>().last().requireView()
            val field = dialog.findViewById<EditText>(R.id.enter_withdrawal_password_dpv)
            // a dialog opened anew: confirm sends nothing before the password is typed
            if (field.text.isEmpty()) dialog.findViewById<View>(R.id.dialog_confirm_btn).touch()
            field.setText(password)
            dialog.findViewById<View>(R.id.dialog_confirm_btn).touch()
            main.job.idle()
        }
        main.server.refusals["at/v2/submittk"] = "取款密码错误"
        withdraw("111111")
        val error = page.childFragmentManager.fragments.filterIsInstance<NewEnterWithdrawalPasswordDialog>().last().childFragmentManager.fragments.single() as DialogFragment
        assertEquals("取款密码错误", error.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        main.server.refusals.remove("at/v2/submittk")
        withdraw("135790")

        val sent = main.server.requests.filter { it.startsWith("at/v2/submittk") }
        assertEquals(2, sent.size)
        assertTrue(sent[1], listOf("\"amount\":\"120\"", "\"accountNo\":\"6217009876\"", "\"answer\":\"135790\"").all { it in sent[1] })
        // C2C to a card offers preset amounts: a finger on the first makes it the amount
        view.findViewById<View>(R.id.withdrawal_exclusive_c2c_rb).touch()
        view.findViewById<RecyclerView>(R.id.withdrawal_c2c_amount_rv).getChildAt(0).findViewById<View>(R.id.item_tv).touch()
        assertEquals("100", view.findViewById<EditText>(R.id.withdrawal_input_bal_cet).text.toString())
    }

    @Test
    fun theDigitalCodeAskedBeforeTheAlipaySmsIsCheckedAndTheSmsThenSent() {
        val page = openTheWithdrawalPage("""{"bankList":[{"id":"11","bankname":"招商银行","bankno":"6225001234"}],
            "zfbList":[{"id":"31","bankname":"支付宝","bankno":"pay@example.com","alipayQrCode":"http://127.0.0.1:9/pay.png"}]}""")
        main.server.answers["at/v1/queryZfbSmsFlag"] = "\"0\""
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"5821\""
        val view = page.requireView()
        // the finger on the card row opens the accounts, where Alipay is picked
        view.findViewById<View>(R.id.withdrawal_select_bank_ll).touch()
        val banks = (page.childFragmentManager.findFragmentByTag("bankSelect") as DialogFragment).requireView()
        banks.descendants().filterIsInstance<TextView>().first { it.id == R.id.bank_name_tv && "支付宝" in it.text }.touch()
        tapLater()
        view.findViewById<EditText>(R.id.withdrawal_input_bal_cet).setText("120")
        view.findViewById<View>(R.id.withdrawal_commit_btn).touch()
        main.job.idle()
        // the SMS and password dialog; asking for the SMS, the server wants the digital code first
        val verify = page.childFragmentManager.findFragmentByTag("withdrawal_usdt_verify_phone") as VerifyWithdrawalPwdAndPhoneDialog?
        assertTrue("${page.childFragmentManager.fragments.map { it.tag }} ${ShadowToast.getTextOfLatestToast()}", verify != null)
        verify!!
        verify.requireView().findViewById<View>(R.id.dialog_get_sms_tv).touch()
        main.job.idle()
        val code = verify.childFragmentManager.findFragmentByTag("digital_verify_code") as DigitalVerifyCodeDialog
        code.requireView().findViewById<EditText>(R.id.et_code).setText("5821")
        code.requireView().findViewById<View>(R.id.tv_confirmation).touch()
        main.job.idle()

        // the code is checked, then the SMS goes out
        val sent = main.server.requests.filter { it.startsWith("at/v1/verifyValidateCode ") || it.startsWith("at/v3/getSmsCodeOne ") }
        assertEquals(sent.toString(), listOf("at/v1/verifyValidateCode", "at/v3/getSmsCodeOne"), sent.map { it.substringBefore(' ') })
        assertTrue(sent[0], "\"validateCode\":\"5821\"" in sent[0])
        assertEquals(null, verify.childFragmentManager.findFragmentByTag("digital_verify_code"))
    }

    @Test
    fun anAmountBelowTheCardsMinimumIsRefusedWithoutAskingForThePassword() {
        val page = openTheWithdrawalPage()
        val view = page.requireView()
        // 50 typed while C2C (which takes any amount) is picked; back on the normal withdrawal, submit stays on
        view.findViewById<View>(R.id.withdrawal_exclusive_c2c_rb).touch()
        view.findViewById<EditText>(R.id.withdrawal_input_bal_cet).setText("50")
        view.findViewById<View>(R.id.withdrawal_normal_rb).touch()
        view.findViewById<View>(R.id.withdrawal_commit_btn).touch()
        main.job.idle()

        assertEquals(page.getString(R.string.withdrawal_amount_must_above_100), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), page.childFragmentManager.fragments.filterIsInstance<NewEnterWithdrawalPasswordDialog>())
        assertEquals(emptyList<String>(), main.server.requests.filter { it.startsWith("at/v2/submittk") })
    }

    @Test
    fun anUnfinishedAlipayWithdrawalOpensItsDetailsWithTheAlipaySection() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","accountName":"Li Lei","phoneStr":"13800138000","phoneLoginFlag":"1","tkPassword":"0"}"""
        main.server.answers["common/pay/getEbC2CProposal"] = """{"accountNo":"pay@example.com","amount":"120","bankName":"支付宝","createTime":"2024-05-01 10:00:00",
            "flag":0,"merchantOrderId":"W9","paymentDetailStatus":0,"type":"支付宝扫码"}"""
        try {
            val details = main.openFromTheMineTab(R.id.mine_player_withdrawal_tv)
            main.job.idle()

            val page = details.supportFragmentManager.single<WithdrawalDetailFragment>().requireView()
            assertEquals(true to false, page.findViewById<View>(R.id.ctl_alipay_info).isShown to page.findViewById<View>(R.id.ctl_bank_information).isShown)
            assertEquals(false, page.findViewById<View>(R.id.tv_bank_name_value).isShown) // a row of the hidden bank section
            assertEquals("W9" to "支付宝扫码", page.findViewById<TextView>(R.id.tv_order_number_value).text.toString() to
                page.findViewById<TextView>(R.id.tv_alipay_receive_type_value).text.toString())
        } finally {
            GlobalCache.getInstance().withdrawalEbc2cOrder = null // the sandbox is shared
        }
    }
}
