package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Withdraw: the limits (the single-withdrawal range the form checks, the guarantee switch), the balance and the cards
 * load; a withdrawal to a bank card goes to the server with its card, amount, password and SMS code, lowers the shown
 * balance and reports success; a wrong password goes back to the password dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class WithdrawalViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()

    private val users = fakeOf<UserInfoDataSource>(calls) { name, _ ->
        when (name) {
            "getUserInfoText" -> Flowable.just("ALL")
            "loadUserInfo" -> Flowable.just(Gson().fromJson("""{"loginname":"player1","credit":500.0}""", UserInfo::class.java))
            else -> throw AssertionError(name)
        }
    }
    private val cards = fakeOf<BankCardDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"bankList":[{"id":"11","bankname":"招商银行","bankno":"6225001234"},{"id":"12","bankname":"数字人民币钱包","bankno":"D1"}],
            "zfbList":[],"usdtList":[{"id":"13","bankname":"USDT-TRC20","bankno":"T9yD"}],"upayList":[],"cgpayList":[]}""", BankListResponse::class.java))
    }

    @Test
    fun limitsAndCardsLoadAndAWithdrawalGoesOutOrBackToThePassword() {
        server.answers["at/v1/agent/withdrawalLimitConfigs"] = """{"systemConfigs":[{"typeNo":"withdraw7","value":"100"},
            {"typeNo":"cardmaxwithdraw","value":"50000"},{"typeNo":"withToFlag","value":"1"},{"typeNo":"usdtWhite","value":"0"}]}"""
        server.answers["at/v1/queryEzpayConfig"] = "1"
        server.answers["at/v1/queryWithdSmsFlag"] = "\"0\""
        server.answers["at/v1/queryZfbSmsFlag"] = "{}"
        server.answers["at/v1/querySzrbFlag"] = "{}"
        val viewModel = WithdrawalViewModel(users, WithdrawalRepository(), cards, none<GamePlatBalanceDataSource>(calls), none<GamePlatTransferDataSource>(calls),
            none<VerificationDataSource>(calls), none<CustomerServiceDataSource>(calls), BankCardSharedEvents(), WithdrawalPasswordSharedEvents())
        val effects = job.collect(viewModel.effects)
        val dialog = job.collect(viewModel.passwordDialogEvents)

        viewModel.initialize()
        job.idle()
        assertEquals("100" to "50000", GlobalCache.getInstance().rangeOne)
        assertEquals(true, WithdrawalEffect.RenderGuaranteeSwitch(true) in effects)
        assertEquals(true, WithdrawalEffect.RenderMainBalance("500.0") in effects)
        assertEquals(true, viewModel.isWalletWithdrawalSmsNeeded)
        val shownCards = effects.filterIsInstance<WithdrawalEffect.RenderBankCardsInfo>().single().banks
        assertEquals(listOf("招商银行", "USDT-TRC20"), shownCards.map { it.bankname })

        val card = WithdrawalBankModel(false, 1).apply { name = "招商银行"; number = "6225001234" }
        effects.clear()
        viewModel.withdrawal("120", card, "pw1234", "246810", false, false to false, false)
        job.idle()
        val sent = JsonParser.parseString(server.requests.last { it.startsWith("at/v2/submittk") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("招商银行", "120", "6225001234", "pw1234", "246810", "1"),
            listOf("bankName", "amount", "accountNo", "answer", "smsCode", "withdrawType").map { sent.get(it)?.asString })
        assertEquals(WithdrawalEffect.RenderMainBalance("380.0"), effects[0])
        assertEquals(WithdrawalEffect.WithdrawalCommitSuccess(card, "120", "", false), effects[1])
        assertEquals(listOf(WithdrawalPasswordDialogEvent.SubmitSuccess), dialog)

        server.refusals["at/v2/submittk"] = "取款密码错误"
        viewModel.withdrawal("120", card, "wrong", "246810", false, false to false, false)
        job.idle()
        assertEquals(WithdrawalPasswordDialogEvent.PasswordError("取款密码错误"), dialog.last())
        assertEquals(2, effects.size)
    }
}
