package com.welvarix.php.yahu.ui.module.redpacket

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.redpacket.GrabRedPacketResponse
import com.welvarix.php.yahu.data.source.remote.RedPacketRepository
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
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

/** Red-packet rain: opening the rain marks it in progress, a grab brings back the amount won, a refused grab says why, closing the rain clears the mark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedPacketViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var answer = """{"code":"10000","data":{"stateCode":"1","amount":"8.88","times":"2"}}"""

    private val repository = object : RedPacketRepository() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> getApiService(service: Class<T>): T = fakeOf<RedPacketService>(calls) { _, _ ->
            Flowable.just(Gson().fromJson<ResponseInfo<GrabRedPacketResponse>>(answer, object : TypeToken<ResponseInfo<GrabRedPacketResponse>>() {}.type))
        } as T
    }

    @Test
    fun theRainIsMarkedAGrabWinsAndARefusalSaysWhy() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val viewModel = RedPacketViewModel(repository)
        val grabs = job.collect(viewModel.grabResult)
        val toasts = job.collect(viewModel.events)
        assertEquals(true, repository.isRedPacketClaimed)

        viewModel.grabRedPacket()
        job.idle()
        assertEquals("8.88" to "2", grabs.single().amount to grabs.single().times)

        answer = """{"code":"30001","message":"红包已抢完"}"""
        viewModel.grabRedPacket()
        job.idle()
        assertEquals(listOf(AppUiEvent.Toast("红包已抢完")), toasts)
        assertEquals(1 to false, grabs.size to viewModel.loading.value)

        viewModel.refreshRedPacketRainProgressStatus(false)
        assertEquals(false, repository.isRedPacketClaimed)
    }
}
