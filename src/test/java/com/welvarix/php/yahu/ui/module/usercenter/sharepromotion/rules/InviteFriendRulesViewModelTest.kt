package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invite rules page: the fetched rate list gives the commission rows, its last entry the top rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendRulesViewModelTest {

    private val asked = mutableListOf<Any?>()

    private val repository = Proxy.newProxyInstance(
        FriendGiftBonusDataSource::class.java.classLoader, arrayOf(FriendGiftBonusDataSource::class.java)
    ) { _, method, args ->
        when (method.name) {
            "fetchFriendInvitedRule" -> Flowable.just(Gson().fromJson(RULES, FriendInvitedRuleResponse::class.java)).also { asked += args[0] }
            else -> throw AssertionError("not asked by the rules page: ${method.name}")
        }
    } as FriendGiftBonusDataSource

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun fetchedRatesBecomeTheCommissionRowsAndTheTopRate() {
        val viewModel = InviteFriendRulesViewModel(repository)

        viewModel.loadInvitedProfitRate("88")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(false), asked)
        val state = viewModel.uiState.value
        assertEquals("88", state.bonus)
        assertEquals("1.2%", state.maxRate)
        assertEquals(listOf("VIP0", "VIP1"), state.commissionRows!!.map { it.code })
        assertEquals(listOf("0.5%", "0.8%"), state.commissionRows!!.map { it.value })
        assertFalse(viewModel.loading.value)
    }

    private companion object {
        const val RULES = """{"vipList":[{"code":"VIP0","value":"0.5%"},{"code":"VIP1","value":"0.8%"},{"code":"VIP2","value":"1.2%"}]}"""
    }
}
