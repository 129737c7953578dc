package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.R
import io.reactivex.Flowable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The experience bonus phone check: a code is sent once a minute, and the accepted code moves on to the bank step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfHelpExperienceSmsViewModelTest {

    private val asked = mutableListOf<String>()

    private val repository = Proxy.newProxyInstance(
        SelfHelpExperienceDataSource::class.java.classLoader, arrayOf(SelfHelpExperienceDataSource::class.java)
    ) { _, method, args ->
        asked += "${method.name}${args.toList()}"
        when (method.name) {
            "validateExperienceSmsCode" -> Flowable.just(Gson().fromJson("""{"message":"sent"}""", ExperienceSmsValidateCodeResponse::class.java))
            "sendExperienceSms" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError("not asked by the sms step: ${method.name}")
        }
    } as SelfHelpExperienceDataSource

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun aCodeIsSentOnceAMinuteAndTheEnteredCodeLeadsToTheBankStep() {
        val viewModel = SelfHelpExperienceSmsViewModel(repository)
        val events = mutableListOf<AppUiEvent>()
        val effects = mutableListOf<SmsEffect>()
        scope.launch { viewModel.events.collect { events += it } }
        scope.launch { viewModel.effects.collect { effects += it } }

        viewModel.fetchVerifyCodeClick(true, "captcha-ok")
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.fetchVerifyCodeClick(false, "captcha-ok") // within the minute: refused
        viewModel.nextStepClick(" ")
        viewModel.nextStepClick("123456")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("validateExperienceSmsCode[true, captcha-ok]", "sendExperienceSms[123456]"), asked)
        assertEquals(
            listOf(AppUiEvent.Toast("sent"), AppUiEvent.ToastRes(R.string.frequent_click_hint), AppUiEvent.Toast("请输入手机接收到的验证码")),
            events
        )
        assertEquals(listOf<SmsEffect>(SmsEffect.NavigateToBank), effects)
    }
}
