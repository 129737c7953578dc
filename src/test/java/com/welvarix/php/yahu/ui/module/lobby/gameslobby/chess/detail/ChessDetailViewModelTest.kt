package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Chess hall, entering a game: with auto-transfer on the money goes to the platform first, then the login page opens
 * (a web view one remembers the platform); with it off the game opens at once; a failed login says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChessDetailViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var autoTransfer = "1"
    private val transfers = fakeOf<GamePlatTransferDataSource>(calls) { name, _ ->
        when (name) {
            "fetchGamePlatTransferStatus" -> Flowable.just(autoTransfer)
            "recallGamePlatTransfer" -> Flowable.error<NullData>(IOException("busy"))
            else -> throw AssertionError(name)
        }
    }
    private val games = fakeOf<GameHallDataSource>(calls) { name, args ->
        if (name != "loginOtherPlat") throw AssertionError(name)
        if (args[1] == "broken") Flowable.error(IOException(""))
        else Flowable.just(Gson().fromJson("""{"openType":"webview","gameLoginUrl":"https://ky.example/${args[1]}"}""", OtherPlatLoginResponse::class.java))
    }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { name, _ -> throw AssertionError(name) }

    @Test
    fun autoTransferGoesFirstThenTheGameOpensAndAFailedLoginSaysSo() {
        val viewModel = ChessDetailViewModel(balances, transfers, games)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)
        viewModel.bindMeta("开元棋牌", "KY")

        viewModel.click2GetLoginUrl("ky", "620", "德州扑克")
        job.idle()
        autoTransfer = "0"
        viewModel.click2GetLoginUrl("ky", "630", "斗地主")
        viewModel.click2GetLoginUrl("ky", "broken", "百家乐")
        job.idle()

        assertEquals(listOf("fetchGamePlatTransferStatus ", "recallGamePlatTransfer KY", "loginOtherPlat ky/620",
            "fetchGamePlatTransferStatus ", "fetchGamePlatTransferStatus ", "loginOtherPlat ky/630", "loginOtherPlat ky/broken"), calls)
        assertEquals(listOf(ChessDetailEffect.OpenLoginUrl("webview", "https://ky.example/620", "德州扑克"),
            ChessDetailEffect.OpenLoginUrl("webview", "https://ky.example/630", "斗地主")), effects)
        assertEquals(listOf(AppUiEvent.Toast("进入游戏失败，请重试")), toasts)
        assertEquals("KY" to "开元棋牌", GlobalCache.getInstance().universalPlatform!!.let { it.code to it.value })
    }
}
