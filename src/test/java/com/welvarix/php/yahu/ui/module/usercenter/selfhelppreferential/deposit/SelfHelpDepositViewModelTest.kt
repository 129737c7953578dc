package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpDepositDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountEffect
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Self-help deposit bonus: the platforms and the main balance load, a platform's offers are picked out, the bonus is the
 * percentage capped at the offer's limit, a bad amount is refused, and the claim is submitted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfHelpDepositViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val offers = """{"platformList":[{"code":"D1","platformCode":"PG","value":"PG电子"},{"code":"D2","platformCode":"AG","value":"AG真人"}],
        "typeList":[{"id":11,"platformId":"PG","titleName":"首存50%","percent":0.5,"limitMoney":200.0},
                    {"id":12,"platformId":"AG","titleName":"次存20%","percent":0.2,"limitMoney":100.0},
                    {"id":13,"platformId":"PG","titleName":"再存10%","percent":0.1,"limitMoney":50.0}]}"""
    private val deposits = fakeOf<SelfHelpDepositDataSource>(calls) { name, _ ->
        when (name) {
            "getDeposit" -> Flowable.just(Gson().fromJson(offers, DepositResponse::class.java))
            "submitDeposit" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { _, _ -> Flowable.just("800.00") }
    private val transfers = fakeOf<GamePlatTransferDataSource>(calls) { name, _ -> throw AssertionError(name) }

    @Test
    fun offersLoadTheBonusIsCappedAndTheClaimIsSubmitted() {
        val hub = SelfHelpDepositViewModel(deposits, balances, transfers)
        val hubEffects = job.collect(hub.effects)
        job.idle()
        val plats = (hubEffects.first { it is SelfHelpDepositEffect.RenderGamePlats } as SelfHelpDepositEffect.RenderGamePlats).list
        assertEquals(listOf("PG" to "D1", "AG" to "D2"), plats.map { it.platCode to it.depositCode })
        assertEquals(SelfHelpDepositEffect.RenderMainAccountBalance("800.00"), hubEffects.first { it is SelfHelpDepositEffect.RenderMainAccountBalance })
        val pg = hub.getPlatDiscounts("PG")
        assertEquals(listOf(11, 13), pg.map { it.id })

        val discount = SelfDepositDiscountViewModel(deposits, balances, transfers)
        val effects = job.collect(discount.effects)
        val toasts = job.collect(discount.events)
        discount.calculateBonusAmount("300", pg[0])
        discount.calculateBonusAmount("600", pg[0])
        discount.calculateBonusAmount("3o0", pg[0])
        discount.commitSelfDeposit(11, "PG", "D1", "600")
        job.idle()
        assertEquals(listOf(SelfDepositDiscountEffect.RenderBonusAmount(450.0, 150.0), SelfDepositDiscountEffect.RenderBonusAmount(800.0, 200.0),
            SelfDepositDiscountEffect.RenderReceivedSuccessView("600")), effects)
        assertEquals(listOf(AppUiEvent.Toast("请输入合法的转账金额")), toasts)
        assertEquals("submitDeposit 11/PG/D1/600", calls.last())
    }
}
