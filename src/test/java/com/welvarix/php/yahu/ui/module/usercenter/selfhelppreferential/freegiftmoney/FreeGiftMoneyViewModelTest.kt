package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BirthdayMoneyResponse
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Free gift money: the VIP free chips and the birthday money each show their platforms (loaded once), and the money is claimed on the picked platform. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeGiftMoneyViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val gifts = fakeOf<FreeGiftMoneyDataSource>(calls) { name, _ ->
        when (name) {
            "fetchVipGift" -> Flowable.just(Gson().fromJson("""{"giftMoney":"18","platformList":[{"code":"PG","value":"PG电子","order":1}]}""", VipGiftResponse::class.java))
            "fetchBirthdayMoney" -> Flowable.just(Gson().fromJson("""{"is":"1","msg":"生日礼金 88 元",
                "platformInfo":[{"plat_value":"AG","plat_key":"AG真人"},{"plat_value":"FB","plat_key":"FB体育"}]}""", BirthdayMoneyResponse::class.java))
            "receiveGiftWithCode", "receiveVipGift" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun eachGiftShowsItsPlatformsOnceAndIsClaimedOnThePickedOne() {
        val viewModel = FreeGiftMoneyViewModel(gifts)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)

        viewModel.changePlatformsByType(0)
        viewModel.changePlatformsByType(1)
        job.idle()
        viewModel.changePlatformsByType(0)
        viewModel.receiveBirthdayGiftMoney(-1)
        viewModel.receiveBirthdayGiftMoney(1)
        viewModel.receiveVipFreeChips(0)
        job.idle()

        assertEquals(listOf("fetchVipGift ", "fetchBirthdayMoney ", "receiveGiftWithCode FB", "receiveVipGift PG"), calls)
        val vip = effects[0] as FreeGiftMoneyEffect.SetVipFreeChipsAndPlatforms
        assertEquals("18" to listOf("PG"), vip.chips to vip.platforms.map { it.code })
        val birthday = effects[2] as FreeGiftMoneyEffect.SetBirthdayGiftMoneyAndPlatforms
        assertEquals("生日礼金 88 元" to listOf("AG" to "AG真人", "FB" to "FB体育"), birthday.money to birthday.platforms.map { it.code to it.value })
        assertEquals(List(3) { FreeGiftMoneyEffect.RenderReceiveStatus(true, null) }, listOf(effects[1], effects[3], effects[5]))
        assertEquals(vip.platforms.map { it.code }, (effects[4] as FreeGiftMoneyEffect.SetVipFreeChipsAndPlatforms).platforms.map { it.code })
        assertEquals(listOf(FreeGiftMoneyEffect.ReceiveSuccess, FreeGiftMoneyEffect.ReceiveSuccess), effects.drop(6))
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.select_platform_hint)), toasts)
    }
}
