package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.auth.AuthSharedEvents
import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse
import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.BankListResponse
import com.welvarix.php.yahu.data.source.interfaces.AeBabyDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.IntegrationMallDataSource
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "Mine" page: the player's card, the live-sports entry, the trial-bonus badge and a pending C2C withdrawal order (from
 * the server, kept for the other screens) show on opening; on return the balance and the unread letters refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class UserCenterPlayerViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val player = Gson().fromJson("""{"loginname":"player1","credit":88.0}""", UserInfo::class.java)

    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ -> Flowable.just(player) }
    private val mall = fakeOf<IntegrationMallDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"code":"10000","liveMenu":"体育直播","message":"","openType":"webview"}""", SportLiveResponse::class.java))
    }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { _, _ -> Flowable.just("188.00") }
    private val experience = fakeOf<SelfHelpExperienceDataSource>(calls) { _, _ -> Flowable.just<Any>("open") }
    private val cards = fakeOf<BankCardDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"bankList":[],"zfbList":[],"usdtList":[],"upayList":[],"cgpayList":[]}""", BankListResponse::class.java))
    }
    private val letters = fakeOf<MessageDataSource>(calls) { _, _ -> Flowable.just(Gson().fromJson("""{"unReadStationletters":4}""", StationLetterResponse::class.java)) }

    @Test
    fun theCardAndEntriesShowAndTheBalanceAndLettersRefreshOnReturn() {
        server.answers["common/pay/getEbC2CProposal"] = """{"accountNo":"6225001234","amount":"300","bankName":"招商银行"}"""
        server.answers["common/pay/withdrawalSerialNumber"] = "{}"
        MomentRepository.getInstance().setLocalHeadIconUrl("https://img.example/p1.png")
        val orders = WithdrawalOrderSharedEvents()
        val viewModel = UserCenterPlayerViewModel(users, mall, balances, experience, none<MomentDataSource>(calls), cards, WithdrawalRepository(),
            none<OnlinePayUrlDataSource>(calls), letters, none<AeBabyDataSource>(calls), BankCardSharedEvents(), WithdrawalPasswordSharedEvents(),
            AuthSharedEvents(), orders, UserProfileSharedEvents(), PlayerInfoSharedEvents(), ExperienceSharedEvents())
        val effects = job.collect(viewModel.effects)

        viewModel.onCreate(true)
        job.idle()
        assertTrue(UserCenterPlayerEffect.RenderDynamicPortraitImg("https://img.example/p1.png") in effects)
        assertTrue(UserCenterPlayerEffect.RenderUserInfo(player) in effects)
        assertTrue(effects.any { it is UserCenterPlayerEffect.SetSportsLiveShowOrHide && it.toString().contains("体育直播") })
        assertTrue(UserCenterPlayerEffect.ShowExperienceImg(true) in effects)
        assertTrue(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(true) in effects)
        assertEquals("300", GlobalCache.getInstance().withdrawalEbc2cOrder!!.amount)

        effects.clear()
        viewModel.onResume(true, true)
        job.idle()
        assertTrue(UserCenterPlayerEffect.ShowWithdrawalOrderRedDot(true) in effects)
        assertTrue(UserCenterPlayerEffect.RefreshMainAccBalance("188.00") in effects)
        assertTrue(UserCenterPlayerEffect.RenderUnreadMessageCount(4) in effects)
        GlobalCache.getInstance().withdrawalEbc2cOrder = null
    }
}
