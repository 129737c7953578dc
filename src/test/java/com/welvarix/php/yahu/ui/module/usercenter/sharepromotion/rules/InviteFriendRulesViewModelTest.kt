package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The invite rules page: the fetched rate list gives the commission rows, its last entry the top rate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendRulesViewModelTest {

    private val asked = mutableListOf<Any?>()

    @get:Rule val job = JobRule()

    private val repository = fakeOf<FriendGiftBonusDataSource>(mutableListOf()) { name, args ->
        when (name) {
            "fetchFriendInvitedRule" -> Flowable.just(Gson().fromJson(RULES, FriendInvitedRuleResponse::class.java)).also { asked += args[0] }
            else -> throw AssertionError("not asked by the rules page: $name")
        }
    }

    @Test
    fun fetchedRatesBecomeTheCommissionRowsAndTheTopRate() {
        val viewModel = InviteFriendRulesViewModel(repository)

        viewModel.loadInvitedProfitRate("88")
        job.idle()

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
