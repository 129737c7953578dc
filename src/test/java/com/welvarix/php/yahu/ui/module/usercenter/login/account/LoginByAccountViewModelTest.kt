package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.app.Application
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginErrorNumResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Login by account name: empty fields are refused, the credentials go out, three failed tries switch on the
 * captcha, and the server's refusals lead to the captcha, the forbidden-account page or a fresh digit code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginByAccountViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var refusal: ResponseThrowable? = null

    private val logins = fakeOf<LoginDataSource>(calls) { name, _ ->
        when (name) {
            "fetchLoginErrorNum" -> Flowable.just(Gson().fromJson("""{"errorNum":"3"}""", LoginErrorNumResponse::class.java))
            "fetchLoginNotice" -> Flowable.just("2")
            "fetchLoginTip" -> Flowable.just("4821")
            "loginWithPassword" -> refusal?.let { Flowable.error<LoginResponse>(it) }
                ?: Flowable.just(Gson().fromJson("""{"loginName":"player1","token":"t-1","isEditPassword":"0"}""", LoginResponse::class.java))
            else -> throw AssertionError(name)
        }
    }

    private fun refuse(code: String, message: String) =
        ResponseThrowable(RuntimeException(message), code).apply { setMessage(message) }

    @Test
    fun credentialsAreCheckedSentAndTheServersRefusalsAnswered() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        val viewModel = LoginByAccountViewModel(logins, AccountRepository.getInstance())
        val effects = job.collect(viewModel.effects)
        val events = job.collect(viewModel.events)

        viewModel.commitAccountLogin(" ", "secret1", null, true)
        viewModel.commitAccountLogin("player1", "", null, true)
        viewModel.checkLoginErrorNum("player1")
        job.idle()
        assertEquals(listOf(AppUiEvent.ToastRes(R.string.please_enter_username_or_phone_number_or_email),
            AppUiEvent.ToastRes(R.string.pls_input_login_password)), events)
        assertEquals("1", viewModel.uiState.value.loginVerifyType)

        viewModel.commitAccountLogin("player1", "secret1", "captcha-token", true)
        job.idle()
        assertEquals("loginWithPassword player1/secret1/captcha-token", calls.last())
        assertEquals(false, viewModel.loading.value)

        refusal = refuse("31006", "slide to verify")
        viewModel.commitAccountLogin("player1", "secret1", null, false)
        refusal = refuse("1", "账户已禁用")
        viewModel.commitAccountLogin("player1", "secret1", null, false)
        viewModel.loadVerifySwitch()
        refusal = refuse("1", "验证码错误")
        job.idle()
        viewModel.commitAccountLogin("player1", "secret1", "0000", false)
        job.idle()
        assertEquals(listOf(LoginByAccountEffect.ShowSliderCaptcha, LoginByAccountEffect.ShowAccountForbidden("player1")), effects)
        assertEquals(AppUiEvent.Toast("验证码错误"), events.last())
        assertEquals(2, calls.count { it.startsWith("fetchLoginTip") })
        assertEquals(VerifyCodeBitmapUiState(isLoading = false, code = "4821"), viewModel.uiState.value.verifyCodeBitmap)
    }
}
