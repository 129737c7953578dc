package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VIP centre: the player's level decides which privileges are open and at what rate; a promotion claim reloads the level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipCenterViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var level = 1

    private fun detail(level: Int) = Gson().fromJson("""{"loginname":"player1","viplevel":$level,"betFlow":1200.0,
        "selfvip":{"level":$level,"sportRebate":0.6,"slotRebate":0.8,"liveSportRebate":0.5,"fishChessLotterRebate":0.7,
        "secondDepositPrize":5.0,"helpPrize":3.0,"signPrize":8.0,"movieAccess":"Y","friendRebate":1.0,"upgradePrize":58.0,
        "birthPrize":88.0,"freeChip":18.0,"festivalGift":"N","mallDiscount":9.5}}""", VipAndBetDetailResponse::class.java)

    private val promotions = fakeOf<SelfPromotionDataSource>(calls) { name, _ ->
        when (name) {
            "getVipAndBetDetail" -> Flowable.just(detail(level))
            "getVipCenterSheet" -> Flowable.never<Any>()
            "receiveVipReward" -> Flowable.just(NullData.getInstance()).also { level = 2 }
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun theLevelOpensItsPrivilegesAndAPromotionClaimReloadsIt() {
        val viewModel = VipCenterViewModel(promotions)
        val effects = job.collect(viewModel.effects)
        job.idle()
        assertEquals(1, viewModel.vipInfo.value!!.viplevel)
        val v1 = viewModel.vipPrivileges.value.associateBy { it.privilegeTitle }
        assertEquals(14, viewModel.vipPrivileges.value.size)
        assertEquals(true to "0.6%", v1.getValue("体育返水").let { it.isActive to it.privilegeBonusPercent })
        assertEquals(true to "¥8.0", v1.getValue("签到礼金").let { it.isActive to it.privilegeBonusPercent })
        assertEquals(false to "V2以上享有", v1.getValue("晋级礼金").let { it.isActive to it.privilegeBonusPercent })
        assertEquals(true to false, v1.getValue("深夜剧场").isActive to v1.getValue("节日礼品").isActive)

        viewModel.checkPromotion(2)
        job.idle()
        assertEquals(listOf("getVipAndBetDetail true", "getVipCenterSheet ", "receiveVipReward 2", "getVipAndBetDetail false"), calls)
        assertEquals(listOf(VipCenterEffect.PromoteSuccess(2)), effects)
        val v2 = viewModel.vipPrivileges.value.associateBy { it.privilegeTitle }
        assertEquals(true to "¥58.0", v2.getValue("晋级礼金").let { it.isActive to it.privilegeBonusPercent })
        assertEquals("9.5折", v2.getValue("商城折扣").privilegeBonusPercent)
    }
}
