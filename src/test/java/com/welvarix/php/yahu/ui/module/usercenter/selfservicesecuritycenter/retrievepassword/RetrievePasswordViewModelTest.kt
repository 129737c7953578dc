package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword

import android.app.Application
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Retrieve the login password: a code goes to the phone or the e-mail (a code already sent, 39007, still moves on),
 * and the code is checked against the phone (with its country code) or the e-mail (without).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrievePasswordViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var alreadySent = false

    private val security = fakeOf<SelfServiceSecurityCenterDataSource>(calls) { _, _ ->
        if (alreadySent) Flowable.error(ResponseThrowable(null, "39007").apply { setMessage("验证码已发送") })
        else Flowable.just(NullData.getInstance())
    }

    @Test
    fun aCodeGoesToThePhoneOrTheMailAndIsChecked() {
        val viewModel = RetrievePasswordViewModel(none<UserInfoDataSource>(calls), none<CustomerServiceDataSource>(calls), security, none<VerificationDataSource>(calls))
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)

        viewModel.click2RequestVerifyCode("player1", "+86", "13800138000", true, "5521")
        viewModel.click2RequestVerifyCode("player1", null, "li@mail.cn", false, "5521")
        job.idle()
        alreadySent = true
        viewModel.click2RequestVerifyCode("player1", "+86", "13800138000", true, "5521")
        job.idle()
        alreadySent = false
        viewModel.click2VerifyValidateCode("+86", "13800138000", "123456")
        viewModel.click2VerifyValidateCode("+86", "li@mail.cn", "654321")
        job.idle()

        assertEquals(listOf("updateSecurityAnswers player1/+86/13800138000/password/5521", "setSecurityQuestion player1/password/li@mail.cn/5521",
            "updateSecurityAnswers player1/+86/13800138000/password/5521",
            "updateSecurityPhone +86/13800138000/password/123456", "updateSecurityPhone null/li@mail.cn/password/654321"), calls)
        assertEquals(listOf(RetrievePasswordEffect.SendCodeSuccess(false), RetrievePasswordEffect.SendCodeSuccess(true),
            RetrievePasswordEffect.SendCodeSuccess(false), RetrievePasswordEffect.VerifyCodeSuccess2Next, RetrievePasswordEffect.VerifyCodeSuccess2Next), effects)
        assertEquals(listOf(AppUiEvent.Toast("验证码已发送")), toasts)
    }
}
