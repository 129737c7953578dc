package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Daily gift, deposit red packet: the packets offered are listed with their deposit condition; claiming needs a pick and then succeeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiveRedPacketViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val packets = fakeOf<DepositRedPacketDataSource>(calls) { name, _ ->
        if (name != "claimDepositRedPacket") throw AssertionError(name)
        Flowable.just("8.88")
    }

    @Test
    fun packetsAreListedAndAPickedOneIsClaimed() {
        val viewModel = ReceiveRedPacketViewModel(RuntimeEnvironment.getApplication(), packets)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)
        val offered = Gson().fromJson<ArrayList<DepositRedPacketInitInfo.HBConfigBean>>(
            """[{"id":5,"title":"新春红包","limitStartMoney":100,"times":2},{"id":6,"title":"周末红包","limitStartMoney":500,"times":1}]""",
            object : TypeToken<ArrayList<DepositRedPacketInitInfo.HBConfigBean>>() {}.type)

        viewModel.initRedPacketDatas(offered)
        val models = viewModel.uiState.value.models
        assertEquals(listOf(5 to "新春红包", 6 to "周末红包"), models.map { it.id to it.title })
        assertTrue(models[0].condition.contains("100") && models[1].condition.contains("500"))
        assertEquals(listOf(false, false), models.map { it.isSelected })

        viewModel.receivingRedPacket(-1)
        viewModel.receivingRedPacket(6)
        job.idle()
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.pls_select_red_packet_type)), toasts)
        assertEquals(listOf("claimDepositRedPacket 6"), calls)
        assertEquals(listOf(ReceiveRedPacketEffect.ReceiveSuccess), effects)
        assertEquals(true, viewModel.uiState.value.commitEnabled)
    }
}
