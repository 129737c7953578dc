package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.data.source.entity.usercenter.MsgResponse
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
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

/** Transfer between the main wallet and a game platform: balances and platforms load, a transfer goes out, auto-transfer brings money home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndoorTransferViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val categories = arrayListOf(GameWalletCategory())

    private val transfers = fakeOf<GamePlatTransferDataSource>(calls) { name, _ ->
        when (name) {
            "fetchGamePlatTransferStatus" -> Flowable.just("0")
            "fetchGameWalletCategories" -> Flowable.just(categories)
            "transferToGamePlat", "setGamePlatAutoTransfer" -> Flowable.just(NullData.getInstance())
            "fetchGamePlatMessage" -> Flowable.just(Gson().fromJson("""{"msg":"back home"}""", MsgResponse::class.java))
            else -> throw AssertionError(name)
        }
    }
    private val balances = fakeOf<GamePlatBalanceDataSource>(calls) { name, args ->
        if (name != "fetchGamePlatBalanceAmount") throw AssertionError(name)
        Flowable.just(if (args[0] == "self") "1000.00" else "25.00")
    }

    private fun plat(code: String) = GamePlatBalanceInfo(false, code).apply { platCode = code }

    @Test
    fun balancesAndPlatformsLoadATransferGoesOutAndAutoTransferBringsMoneyHome() {
        val viewModel = IndoorTransferViewModel(transfers, balances)
        val effects = job.collect(viewModel.effects)
        val events = job.collect(viewModel.events)

        viewModel.onResumeLoad()
        job.idle()
        assertEquals("1000.00", viewModel.uiState.value.mainBalance)
        assertEquals(false, viewModel.uiState.value.transferSwitchOpen)
        assertEquals(categories, viewModel.getCacheGamePlatList())

        val source = plat("self")
        val target = plat("PT")
        viewModel.refreshSelectPlatBalance(target, false)
        viewModel.commitTransfer(source, target, "100")
        job.idle()
        assertEquals("25.00" to true, target.balance to target.isLoadedBal)
        assertEquals("transferToGamePlat self/PT/100/null", calls.single { it.startsWith("transfer") })
        assertEquals(listOf(IndoorTransferEffect.SelectPlat(target, false), IndoorTransferEffect.TransferSuccess(source, target, "100")), effects)

        viewModel.requestReturnBalance2Main(false)
        job.idle()
        assertEquals(IndoorTransferEffect.ReturnToMainSuccess("back home"), effects[2])

        calls.clear()
        viewModel.requestSwitchTransferStatus(true)
        job.idle()
        assertEquals(listOf("setGamePlatAutoTransfer true", "fetchGamePlatMessage ", "fetchGamePlatBalanceAmount self"), calls)
        assertEquals(true, viewModel.uiState.value.transferSwitchOpen)
        assertEquals(true, viewModel.uiState.value.returnButtonEnabled)
        assertEquals(listOf(AppUiEvent.Toast("已开启免转")), events)
        assertEquals(false, viewModel.loading.value)
    }
}
