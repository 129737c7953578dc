package com.welvarix.php.yahu.ui.module.usercenter.register.account

import android.app.Application
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Register by account name: a taken name is reported, the form goes out with its captcha and stays locked
 * after success, a refused name unlocks it again; the verification kind falls back to the slider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterByAccountViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private var registered = true

    private fun taken(message: String) = ResponseThrowable(RuntimeException(message), "20001").apply { setMessage(message) }

    private val registers = fakeOf<RegisterDataSource>(calls) { name, _ ->
        when (name) {
            "registerByCode" -> Flowable.error<RegisterResponse>(taken("账号已存在"))
            "registerWithCaptcha" -> if (registered) Flowable.just(RegisterResponse()) else Flowable.error(taken("账号已存在"))
            else -> throw AssertionError(name)
        }
    }
    private val verifications = fakeOf<VerificationDataSource>(calls) { name, _ ->
        when (name) {
            "getVerificationToken" -> Flowable.error<String>(IOException("offline"))
            "getVerificationCode" -> Flowable.just("7391")
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun theFormIsSentAndLockedATakenNameIsReportedAndUnlocks() {
        val viewModel = RegisterByAccountViewModel(registers, verifications)
        val effects = job.collect(viewModel.effects)
        viewModel.setSubmitEnabled(true)

        viewModel.verifyAccountName("player1")
        viewModel.queryVerificationType()
        viewModel.fetchDigitalVerifyCode()
        viewModel.commitAccountRegister("player1", "secret12", "13800138000", "7391")
        job.idle()
        assertEquals("registerWithCaptcha player1/secret12/13800138000/7391", calls.last())
        assertEquals(listOf(RegisterByAccountEffect.ShowAccountError("账号已存在"), RegisterByAccountEffect.ShowVerificationType("1"),
            RegisterByAccountEffect.ShowDigitalVerifyCode("7391")), effects)
        assertEquals(false, viewModel.uiState.value.submitEnabled)
        assertEquals(false, viewModel.loading.value)

        registered = false
        viewModel.commitAccountRegister("player1", "secret12", null, null)
        job.idle()
        assertEquals(listOf(RegisterByAccountEffect.ShowAccountError("账号已存在"), RegisterByAccountEffect.EnableSubmit), effects.drop(3))
    }
}
