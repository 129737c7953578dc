package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftGetResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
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
 * Self-help promotions hub: the player's VIP amounts show; from level 2 on, the free-chips and birthday claims are checked and
 * shown as received; a claim made elsewhere marks it too; the count of expiring coupons shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfHelpPreferentialViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var level = 2
    private val promotions = fakeOf<SelfPromotionDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"viplevel":$level,"selfvip":{"level":$level,"birthPrize":88.0,"freeChip":18.5,"singleDayMaxRebate":5000.0}}""",
            VipAndBetDetailResponse::class.java))
    }
    private val gifts = fakeOf<FreeGiftMoneyDataSource>(calls) { name, _ ->
        when (name) {
            "receiveBirthdayMoney" -> Flowable.just(NullData.getInstance())
            "fetchVipGiftGet" -> Flowable.just(VipGiftGetResponse())
            else -> throw AssertionError(name)
        }
    }
    private val coupons = fakeOf<CouponsDataSource>(calls) { _, _ -> Flowable.just("3") }

    @Test
    fun amountsShowClaimsAreCheckedFromLevelTwoAndCouponsAreCounted() {
        val events = SelfHelpPreferentialSharedEvents()
        val hub = SelfHelpPreferentialViewModel(coupons, gifts, promotions, events)
        val effects = job.collect(hub.effects)
        hub.loadExpiringCouponCount()
        job.idle()
        assertEquals(SelfHelpPreferentialEffect.RenderBonus("5000", "18.5", "88"), effects[0])
        assertEquals(setOf(SelfHelpPreferentialEffect.RenderFreeChipsReceived, SelfHelpPreferentialEffect.RenderBirthdayBonusReceived,
            SelfHelpPreferentialEffect.RenderCouponsCount(3)), effects.drop(1).toSet())
        assertEquals(4, effects.size)

        level = 1
        val basic = SelfHelpPreferentialViewModel(coupons, gifts, promotions, events)
        val basicEffects = job.collect(basic.effects)
        job.idle()
        events.emitFirstEvent()
        job.idle()
        assertEquals(listOf(SelfHelpPreferentialEffect.RenderBonus("5000", "18.5", "88"), SelfHelpPreferentialEffect.RenderBirthdayBonusReceived), basicEffects)
        assertEquals(2, calls.count { it.startsWith("receiveBirthdayMoney") || it.startsWith("fetchVipGiftGet") })
    }
}
