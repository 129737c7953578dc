package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.NativeDepositRepository
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbEffect
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deposit: the methods the server offers are listed (hidden ones left out), then an order is created once and its pay page opened. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class DepositViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()
    private val unused = mutableListOf<String>()

    @Test
    fun theMethodsAreListedAndAnOrderIsCreatedOnce() {
        server.answers["at/v1/queryEzpayConfig"] = "1"
        server.answers["common/pay/showList"] = """[
            {"id":1,"name":"银行卡","flag":"Y","type":"rmb","secondLevelList":[{"name":"网银转账"}]},
            {"id":2,"name":"支付宝","flag":"N","type":"rmb","secondLevelList":[]},
            {"id":3,"name":"USDT","flag":"Y","type":"virtual","secondLevelList":[]}]"""
        server.answers["at/v1/agent/limitConfigs"] = """{"bankCodeFlag":"1"}"""
        server.answers["common/pay/submitThird"] = """{"type":"1","url":"https://pay.example/order/77","openType":"web"}"""

        val deposit = DepositViewModel(NativeDepositRepository(), DepositRepository.getInstance())
        deposit.loadDepositLists()
        job.idle()
        assertEquals(listOf("银行卡", "USDT"), deposit.uiState.value.categories.map { it.name })
        assertEquals(false, deposit.uiState.value.isEmpty)

        val rmb = RmbViewModel(NativeDepositRepository(), DepositRepository.getInstance(),
            fakeOf<SecurityBindDataSource>(unused) { n, _ -> throw AssertionError(n) },
            fakeOf<VerificationDataSource>(unused) { n, _ -> throw AssertionError(n) },
            fakeOf<UserInfoDataSource>(unused) { n, _ -> throw AssertionError(n) })
        val effects = job.collect(rmb.effects)
        rmb.createDepositOrder("17", "https://gw.example", "bank", "500", "1", "0", "ICBC", "Li Lei", 0)
        rmb.createDepositOrder("17", "https://gw.example", "bank", "500", "1", "0", "ICBC", "Li Lei", 0)
        job.idle()
        assertEquals(RmbEffect.BankCodeFlag("1"), effects[0])
        val order = (effects[1] as RmbEffect.NavigateToOrder).response
        assertEquals("https://pay.example/order/77" to "web", order.url to order.openType)
        assertEquals(2, effects.size)
        val submitted = server.requests.filter { it.startsWith("common/pay/submitThird") }
        assertEquals(1, submitted.size)
        val fields = com.google.gson.JsonParser.parseString(submitted[0].substringAfter(' ')).asJsonObject
        assertEquals(listOf("500", "17", "ICBC", "Li Lei"), listOf("orderAmount", "platformId", "bankCode", "realname").map { fields.get(it)?.asString })
        assertEquals(listOf("at/v1/queryEzpayConfig", "common/pay/showList", "at/v1/agent/limitConfigs", "common/pay/submitThird"),
            server.requests.map { it.substringBefore(' ') })
    }
}
