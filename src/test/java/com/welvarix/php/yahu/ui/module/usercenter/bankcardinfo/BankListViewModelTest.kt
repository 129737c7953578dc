package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import android.app.Application
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Bank cards and e-wallets: the list loads grouped by kind with the wallet limit, and an unbind takes the card out in place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankListViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val cards = """{"bankList":[{"id":"11","bankname":"招商银行","familyName":"Li","addtime":"2024-05-01","bankno":"6225 **** 1234","color":"FF0000"}],
        "zfbList":[{"id":"12","bankname":"支付宝","familyName":"Li","addtime":"2024-05-01","bankno":"li@x.cn"}],
        "usdtList":[{"id":"13","bankname":"USDT-TRC20","familyName":"","addtime":"2024-05-02","bankno":"T9yD"}],
        "upayList":[],"cgpayList":[],"okpayList":[{"id":"14","bankname":"OKPay","familyName":"","addtime":"2024-05-03","bankno":"ok1"}]}"""

    private val bankCards = fakeOf<BankCardDataSource>(calls) { name, _ ->
        when (name) {
            "queryBankList" -> Flowable.just(Gson().fromJson(cards, BankListResponse::class.java))
            "unbindWallet" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }
    private val userInfo = fakeOf<UserInfoDataSource>(calls) { _, _ -> Flowable.just("ALL") }
    private val withdrawals = fakeOf<WithdrawalDataSource>(calls) { name, _ ->
        when (name) {
            "getWithdrawalLimitConfigs" -> Flowable.just(Gson().fromJson(
                """{"systemConfigs":[{"typeNo":"usdtWhite","value":"5"},{"typeNo":"minWithdraw","value":"100"}]}""",
                WithdrawalLimitResponse::class.java))
            "getEzpayConfig" -> Flowable.just(1)
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun theListLoadsGroupedByKindAndAnUnbindTakesTheCardOutInPlace() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        AccountRepository.getInstance().saveLoginName("player1")
        val viewModel = BankListViewModel(bankCards, userInfo, withdrawals, BankCardSharedEvents())
        val effects = job.collect(viewModel.effects)

        viewModel.load()
        job.idle()
        val groups = viewModel.bankCards.value!!
        assertEquals(listOf(1, 3, BankListTypeModel.TYPE_WALLET, 6, 4, 5, 7, 8, 10), groups.map { it.mode })
        assertEquals(listOf(listOf("招商银行"), listOf("支付宝"), listOf("USDT-TRC20"), listOf("OKPay")),
            groups.filter { it.subBanks.isNotEmpty() }.map { group -> group.subBanks.map { it.bankName } })
        assertEquals(0xFFFF0000.toInt(), groups[0].subBanks[0].color)
        assertEquals(listOf(BankListEffect.UsdtWhite(5)), effects)

        viewModel.commitUnbindWalletOrBankWithSmsCode(true, "11", "246810")
        job.idle()
        assertEquals("unbindWallet 11/player1/246810", calls.last { it.startsWith("unbind") })
        assertEquals(BankListEffect.UnbindDigitalOrBankSuccess(true), effects.last())
        assertEquals(emptyList<String>(), viewModel.bankCards.value!![0].subBanks.map { it.bankName })
        assertEquals(1, calls.count { it.startsWith("queryBankList") })
    }
}
