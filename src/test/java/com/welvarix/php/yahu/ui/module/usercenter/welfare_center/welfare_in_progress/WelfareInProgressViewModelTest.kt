package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp.BailoutsResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents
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

/** Welfare centre, in progress: the VIP free chips show with their platforms and are claimed, a claimed gift shows as claimed, the rescue fund is claimed on a platform. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelfareInProgressViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var claimed = false

    private val gifts = fakeOf<FreeGiftMoneyDataSource>(calls) { name, _ ->
        when (name) {
            "fetchVipGift" -> if (claimed) Flowable.error(ResponseThrowable(null, "10003").apply { setMessage("本月已领取") })
                else Flowable.just(Gson().fromJson("""{"giftMoney":"18","platformList":[{"code":"PG","value":"PG电子","order":1}]}""", VipGiftResponse::class.java))
            "receiveVipGift" -> Flowable.just(NullData.getInstance()).also { claimed = true }
            else -> throw AssertionError(name)
        }
    }
    private val bailouts = fakeOf<SelfHelpBailoutDataSource>(calls) { name, _ ->
        if (name != "getBailoutsWithCode") throw AssertionError(name)
        Flowable.just(Gson().fromJson("""{"amount":"30"}""", BailoutsResponse::class.java))
    }

    private fun plat(code: String, name: String) = GamePlatBalanceInfo(false, name).apply { platCode = code }

    @Test
    fun freeChipsShowAndAreClaimedAndTheRescueFundIsClaimedOnAPlatform() {
        val sharedEvents = SelfHelpPreferentialSharedEvents()
        val viewModel = WelfareInProgressViewModel(gifts, none<UserInfoDataSource>(calls), none<SelfHelpXiMaDataSource>(calls), bailouts,
            none<DepositRedPacketDataSource>(calls), none<OnlinePayUrlDataSource>(calls), sharedEvents)
        val effects = job.collect(viewModel.effects)
        val refreshes = job.collect(sharedEvents.secondEventFlow)

        viewModel.checkVipGift()
        job.idle()
        val offer = effects.single() as WelfareInProgressEffect.RenderBonusAndPlats
        assertEquals("18" to listOf("PG"), offer.balance to offer.list.map { it.code })

        viewModel.commitFreeChipsClaim(plat("PG", "PG电子"))
        viewModel.checkVipGift()
        viewModel.commitRescueFundClaim("RF-9", plat("AG", "AG真人"))
        job.idle()
        assertEquals(listOf(WelfareInProgressEffect.OnGetFreeChipsSuccess("PG电子"), WelfareInProgressEffect.RenderNoClaimView("本月已领取", "已领取"),
            WelfareInProgressEffect.OnGetRescueFundSuccess("AG真人"), WelfareInProgressEffect.RefreshParent), effects.drop(1))
        assertEquals(listOf("fetchVipGift ", "receiveVipGift PG", "fetchVipGift ", "getBailoutsWithCode RF-9/true/AG"), calls)
        assertEquals(2, refreshes.size)
        assertEquals(false, viewModel.loading.value)
    }
}
