package com.welvarix.php.yahu.ui.module.fychat.sub

import android.app.Application
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat's phone page: the login notice picks the captcha, and a bound phone goes on to the chat login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FyUnbindPhoneViewModelTest {

    @get:Rule val job = JobRule()
    private var notice = "1"
    private val bindRequests = mutableListOf<SecurityBindRequest>()

    private val viewModel = FyUnbindPhoneViewModel(
        fakeOf<SecurityBindDataSource>(mutableListOf()) { name, args ->
            assertEquals("unbindSecurityPassword", name)
            bindRequests += args[0] as SecurityBindRequest
            Flowable.just(NullData.getInstance())
        },
        fakeOf<LoginDataSource>(mutableListOf()) { name, _ -> assertEquals("fetchLoginNotice", name); Flowable.just(notice) },
        fakeOf<VerificationDataSource>(mutableListOf()) { name, _ -> assertEquals("getVerificationCode", name); Flowable.just("4821") },
    )
    private lateinit var effects: List<FyUnbindPhoneEffect>

    @Before
    fun setUp() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        effects = job.collect(viewModel.effects)
    }

    @Test
    fun theLoginNoticeChoosesTheDigitalOrTheSliderCaptcha() {
        notice = "2"
        viewModel.startSmsVerificationFlow("13800000000")
        job.idle()
        notice = "1"
        viewModel.startSmsVerificationFlow("13800000000")
        job.idle()

        assertEquals(listOf(FyUnbindPhoneEffect.ShowDigitalCaptcha("4821"), FyUnbindPhoneEffect.ShowSliderCaptcha), effects)
    }

    @Test
    fun thePhoneToBindIsSentWithItsCodeDialCodeAndLoginName() {
        KeyValueUtils.getKeyValue().putString("user_loginname", "player01")

        viewModel.bindPhone("13800000000", "123456", "86", null)
        job.idle()

        val request = bindRequests.single()
        assertEquals(listOf("13800000000", "123456", "86", "player01"),
            listOf(request.phone, request.sms, request.phoneCode, request.loginname))
    }
}
