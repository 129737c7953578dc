package com.welvarix.php.yahu.ui.module.fychat.sub

import android.app.Application
import android.os.Looper
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat's phone page: the login notice picks the captcha, and a bound phone goes on to the chat login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FyUnbindPhoneViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var notice = "1"
    private val bindRequests = mutableListOf<SecurityBindRequest>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val viewModel = FyUnbindPhoneViewModel(
        fake<SecurityBindDataSource> { name, args ->
            assertEquals("unbindSecurityPassword", name)
            bindRequests += args[0] as SecurityBindRequest
            Flowable.just(NullData.getInstance())
        },
        fake<LoginDataSource> { name, _ -> assertEquals("fetchLoginNotice", name); Flowable.just(notice) },
        fake<VerificationDataSource> { name, _ -> assertEquals("getVerificationCode", name); Flowable.just("4821") },
    )
    private val effects = mutableListOf<FyUnbindPhoneEffect>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        scope.launch { viewModel.effects.collect { effects += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        RxJavaPlugins.reset()
    }

    @Test
    fun theLoginNoticeChoosesTheDigitalOrTheSliderCaptcha() {
        notice = "2"
        viewModel.startSmsVerificationFlow("13800000000")
        shadowOf(Looper.getMainLooper()).idle()
        notice = "1"
        viewModel.startSmsVerificationFlow("13800000000")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(FyUnbindPhoneEffect.ShowDigitalCaptcha("4821"), FyUnbindPhoneEffect.ShowSliderCaptcha), effects)
    }

    @Test
    fun thePhoneToBindIsSentWithItsCodeDialCodeAndLoginName() {
        KeyValueUtils.getKeyValue().putString("user_loginname", "player01")

        viewModel.bindPhone("13800000000", "123456", "86", null)
        shadowOf(Looper.getMainLooper()).idle()

        val request = bindRequests.single()
        assertEquals(listOf("13800000000", "123456", "86", "player01"),
            listOf(request.phone, request.sms, request.phoneCode, request.loginname))
    }
}
