package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SmsServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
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

/** SMS service settings: the switches show the account's settings, a change sends the whole set, a refused change flips its switch back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsServiceViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"smsCustomizationInit":{"changePassword":"Y","withdrawalAppliy":"N","depositExecut":"Y","selfPromotion":"N"}}""",
            UserInfo::class.java))
    }
    private val sms = fakeOf<SmsServiceDataSource>(calls) { _, args ->
        if (args[4] == "Promotional") Flowable.error(ResponseThrowable(null, "1").apply { setMessage("操作过于频繁") })
        else Flowable.just(NullData.getInstance())
    }

    @Test
    fun switchesShowTheSettingsAChangeSendsTheSetAndARefusalFlipsBack() {
        val viewModel = SmsServiceViewModel(users, sms)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)

        viewModel.getSmsServiceStatus()
        job.idle()
        assertEquals(SmsServiceUiState(changePasswordEnabled = true, applyWithdrawalEnabled = false, promotionalGiftEnabled = false), viewModel.uiState.value)

        viewModel.onApplyWithdrawalChecked(true)
        job.idle()
        viewModel.onChangePasswordChecked(false)
        job.idle()
        viewModel.onPromotionalGiftChecked(true)
        job.idle()
        assertEquals(listOf("sendSmsCode Y/Y/Y/N/Withdrawal", "sendSmsCode N/Y/Y/N/Password", "sendSmsCode N/Y/Y/Y/Promotional"), calls.drop(1))
        assertEquals(SmsServiceUiState(changePasswordEnabled = false, applyWithdrawalEnabled = true, promotionalGiftEnabled = false), viewModel.uiState.value)
        assertEquals(listOf(SmsServiceEffect.RevertPromotionalGift(false)), effects)
        assertEquals(listOf(AppUiEvent.Toast("操作过于频繁")), toasts)
    }
}
