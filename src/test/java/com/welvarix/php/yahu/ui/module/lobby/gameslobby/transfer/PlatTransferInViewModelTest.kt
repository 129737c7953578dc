package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents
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

/** Entering a game: both balances show, money goes into the platform and its new balance reaches the lobby; a refusal is shown; one tap recalls all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatTransferInViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var platBalance = "0.00"

    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { _, args ->
        Flowable.just(if (args[0] == "self") "300.00" else platBalance)
    }
    private val transfers = fakeOf<GamePlatTransferDataSource>(calls) { name, args ->
        when (name) {
            "transferToGamePlat" -> if (args[2] == "0") Flowable.error(ResponseThrowable(null, "1").apply { setMessage("金额不能为0") })
                else Flowable.just(NullData.getInstance()).also { platBalance = args[2] as String }
            "fetchGamePlatMessage" -> Flowable.just(Gson().fromJson("""{"msg":"回收成功"}""", MsgResponse::class.java))
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun balancesShowMoneyGoesInAndTheLobbyHearsTheNewBalance() {
        val sharedEvents = HomeGameSharedEvents()
        val viewModel = PlatTransferInViewModel(balances, transfers, sharedEvents)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)
        val lobby = job.collect(sharedEvents.events)

        viewModel.initPlatAndMainBalance(UniversalPlatform().apply { code = "PG" })
        job.idle()
        assertEquals(listOf(PlatTransferInEffect.RenderBalance("300.00", true), PlatTransferInEffect.RenderBalance("0.00", false)), effects)

        viewModel.click2TransferIn("PG", "0")
        viewModel.click2TransferIn("PG", "50")
        job.idle()
        assertEquals(listOf("transferToGamePlat at/pg/0/PG", "transferToGamePlat at/pg/50/PG", "fetchGamePlatBalanceAmount PG"), calls.drop(2))
        assertEquals(listOf(AppUiEvent.Toast("金额不能为0")), toasts)
        assertEquals(listOf(PlatTransferInEffect.TransferSuccess("50"), PlatTransferInEffect.RenderBalance("50", false)), effects.drop(2))
        assertEquals(listOf(HomeGameSharedEvents.Event.PlatformBalanceRefresh(null, "PG", "50")), lobby)

        viewModel.click2OneKeyRecover()
        job.idle()
        assertEquals(PlatTransferInEffect.OneKeyRecoverSuccess("回收成功"), effects[4])
        assertEquals(listOf("fetchGamePlatBalanceAmount self", "fetchGamePlatBalanceAmount PG"), calls.takeLast(2))
        assertEquals(1, lobby.size)
    }
}
