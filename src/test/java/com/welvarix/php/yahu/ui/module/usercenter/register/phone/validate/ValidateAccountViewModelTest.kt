package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

import android.app.Application
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A phone bound to existing accounts: the user names the account and logs in with it after the binding check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidateAccountViewModelTest {

    private val logins = mutableListOf<SecurityBindRequest>()
    private val checks = mutableListOf<List<Any?>>()
    private var loginAnswer: Flowable<LoginResponse> = Flowable.just(LoginResponse())

    @get:Rule val job = JobRule()

    private val securityBind = fakeOf<SecurityBindDataSource>(mutableListOf()) { name, args ->
        when (name) {
            "checkSecurityBinding" -> Flowable.just(true).also { checks += args.toList() }
            "loginBySecurity" -> loginAnswer.also { logins += args[0] as SecurityBindRequest }
            else -> throw AssertionError("not asked by account validation: $name")
        }
    }

    private val register = none<RegisterDataSource>(mutableListOf())

    private val viewModel = ValidateAccountViewModel(register, securityBind)
    private val results = mutableListOf<AccountValidateUi>()
    private val effects = mutableListOf<ValidateAccountEffect>()

    @Before
    fun setUp() {
        job.scope.launch { viewModel.validateEvents.collect { results += it } }
        job.scope.launch { viewModel.effects.collect { effects += it } }
    }

    @Test
    fun aBoundAccountLogsInWithThePhoneAndCode() {
        viewModel.validateAccount2Login("remote01", "typed01", "13800000000", "6666", "+86")
        job.idle()

        assertEquals(listOf(listOf<Any?>("typed01", "13800000000")), checks)
        val login = logins.single()
        assertEquals(
            listOf("remote01", "typed01", "13800000000", "5", "6666", "86"),
            listOf(login.loginname, login.accountName, login.phone, login.loginType, login.sms, login.phoneCode)
        )
        assertEquals(listOf(AccountValidateUi(isSuccess = true)), results)
        assertEquals(listOf<ValidateAccountEffect>(ValidateAccountEffect.LoginSuccess), effects)
        assertFalse(viewModel.loading.value)
    }

    @Test
    fun aDisabledAccountOpensTheForbiddenPageWithTheTypedAccount() {
        loginAnswer = Flowable.error(ResponseThrowable(null, "1").apply { setMessage("该账号已被禁用") })

        viewModel.validateAccount2Login("remote01", "typed01", "13800000000", "6666", "")
        job.idle()

        assertEquals(null, logins.single().phoneCode)
        assertEquals(listOf(AccountValidateUi(isForbidden = true)), results)
        assertEquals(listOf<ValidateAccountEffect>(ValidateAccountEffect.ShowAccountForbidden("typed01")), effects)
        assertFalse(viewModel.loading.value)
    }
}
