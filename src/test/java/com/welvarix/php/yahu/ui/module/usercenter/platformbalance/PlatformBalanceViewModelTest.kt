package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.homepage.GamePlatBalanceResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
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

/** Platform balances: the main balance and the platforms load, each platform's balance comes in, one tap recalls all to the main wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformBalanceViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var wallet = 100f
    private val categories = """[{"title":"全部","platList":[]},
        {"title":"体育","platList":[{"plat_key":"FB体育","platCode":"FB"},{"plat_key":"OB体育","platCode":"OB"}]},
        {"title":"优惠钱包","platList":[{"plat_key":"彩金","platCode":"BONUS"}]}]"""

    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ -> Flowable.just(UserInfo().apply { setCredit(wallet) }) }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { name, args ->
        when (name) {
            "fetchGamePlatBalanceAmount" -> if (args[0] == "OB") Flowable.error(RuntimeException("maintenance")) else Flowable.just("${args[0]}:12.50")
            "fetchGamePlatBalance" -> Flowable.just(Gson().fromJson("""{"balance":"6.00"}""", GamePlatBalanceResponse::class.java))
            else -> throw AssertionError(name)
        }
    }
    private val transfers = fakeOf<GamePlatTransferDataSource>(calls) { name, _ ->
        when (name) {
            "fetchGameWalletCategories" -> Flowable.just(Gson().fromJson<ArrayList<GameWalletCategory>>(categories, object : TypeToken<ArrayList<GameWalletCategory>>() {}.type))
            "fetchGamePlatMessage" -> Flowable.just(Gson().fromJson("""{"msg":"已回收"}""", MsgResponse::class.java)).also { wallet = 130.5f }
            else -> throw AssertionError(name)
        }
    }
    private val payUrls = fakeOf<OnlinePayUrlDataSource>(calls) { name, _ -> throw AssertionError(name) }

    @Test
    fun balancesLoadPerPlatformAndOneTapRecallsAllToTheMainWallet() {
        val viewModel = PlatformBalanceViewModel(RuntimeEnvironment.getApplication(), users, balances, transfers, payUrls)
        val updates = job.collect(viewModel.platBalanceUpdate)
        val effects = job.collect(viewModel.effects)

        viewModel.onCreate()
        job.idle()
        val platforms = viewModel.uiState.value.platformList!!
        assertEquals("100.0", viewModel.uiState.value.mainBalance)
        assertEquals(listOf("体育", "FB体育", "OB体育", "优惠钱包", "彩金"), platforms.map { it.plat })
        assertEquals(listOf(true, false, false, true, false), platforms.map { it.isCategory })

        viewModel.loadAllPlatBalance(platforms)
        job.idle()
        assertEquals(listOf(PlatBalanceUpdate("FB:12.50", 1, "FB", null), PlatBalanceUpdate(null, 2, "OB", null),
            PlatBalanceUpdate("6.00", 4, "BONUS", null)), updates)
        assertEquals("fetchGamePlatBalance null/BONUS", calls.last())

        viewModel.oneKeyTransferToMainAccount()
        job.idle()
        assertEquals(listOf(PlatformBalanceEffect.TransferSuccess("已回收")), effects)
        assertEquals("130.5" to true, viewModel.uiState.value.mainBalance to viewModel.uiState.value.turnoverEnabled)
        assertEquals("loadUserInfo false", calls.single { it.startsWith("loadUserInfo false") })

        viewModel.refreshMainAccountBalance()
        job.idle()
        assertEquals("self:12.50" to false, viewModel.uiState.value.mainBalance to viewModel.uiState.value.balanceLoading)
    }
}
