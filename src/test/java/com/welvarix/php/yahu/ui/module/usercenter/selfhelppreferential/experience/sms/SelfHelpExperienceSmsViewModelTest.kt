package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The experience bonus phone check: a code is sent once a minute, and the accepted code moves on to the bank step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfHelpExperienceSmsViewModelTest {

    private val asked = mutableListOf<String>()

    @get:Rule val job = JobRule()

    private val repository = fakeOf<SelfHelpExperienceDataSource>(asked) { name, _ ->
        when (name) {
            "validateExperienceSmsCode" -> Flowable.just(Gson().fromJson("""{"message":"sent"}""", ExperienceSmsValidateCodeResponse::class.java))
            "sendExperienceSms" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError("not asked by the sms step: $name")
        }
    }


    @Test
    fun aCodeIsSentOnceAMinuteAndTheEnteredCodeLeadsToTheBankStep() {
        val viewModel = SelfHelpExperienceSmsViewModel(repository)
        val events = job.collect(viewModel.events)
        val effects = job.collect(viewModel.effects)

        viewModel.fetchVerifyCodeClick(true, "captcha-ok")
        job.idle()
        viewModel.fetchVerifyCodeClick(false, "captcha-ok") // within the minute: refused
        viewModel.nextStepClick(" ")
        viewModel.nextStepClick("123456")
        job.idle()

        assertEquals(listOf("validateExperienceSmsCode true/captcha-ok", "sendExperienceSms 123456"), asked)
        assertEquals(
            listOf(AppUiEvent.Toast("sent"), AppUiEvent.ToastRes(R.string.frequent_click_hint), AppUiEvent.Toast("请输入手机接收到的验证码")),
            events
        )
        assertEquals(listOf<SmsEffect>(SmsEffect.NavigateToBank), effects)
    }
}
