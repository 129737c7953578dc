package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd

import android.app.Application
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdResponse
import com.welvarix.php.yahu.data.source.interfaces.FindPwdDataSource
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.ui.mvvm.AppUiEvent
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** New login password by SMS: the reset goes out, the new password is kept (encrypted, for the unlock screen) and success shown; a refusal is shown and nothing is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatePwdViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val kept = mutableListOf<String?>()

    private val findPwd = fakeOf<FindPwdDataSource>(calls) { _, args ->
        if (Gson().toJson(args[0]).contains("\"validateCode\":\"000000\"")) Flowable.error(ResponseThrowable(null, "1").apply { setMessage("验证码错误") })
        else Flowable.just(Gson().fromJson("""{"message":"密码已重置"}""", FindPwdResponse::class.java))
    }
    private val gestureLock = fakeOf<GestureLockDataSource>(calls) { name, args ->
        if (name != "setGesturePassword") throw AssertionError(name)
        kept += args[0] as String?
        null
    }
    private val updatePwd = fakeOf<UpdatePwdDataSource>(calls) { name, _ -> throw AssertionError(name) }

    private fun request(code: String) = Gson().fromJson(
        """{"phone":"13800138000","phoneCode":"86","loginName":"player1","validateCode":"$code","newpwd":"newPass1"}""", FindPwdBySmsRequest::class.java)

    @Test
    fun theResetGoesOutAndTheNewPasswordIsKeptEncrypted() {
        val viewModel = UpdatePwdViewModel(findPwd, updatePwd, gestureLock)
        val effects = job.collect(viewModel.effects)
        val toasts = job.collect(viewModel.events)

        viewModel.findPwdByPhone(request("000000"))
        job.idle()
        assertEquals(listOf(AppUiEvent.Toast("验证码错误")), toasts)
        assertEquals(emptyList<String?>(), kept)

        viewModel.findPwdByPhone(request("246810"))
        job.idle()
        assertEquals(listOf(UpdatePwdEffect.FindPwdSuccess("密码已重置")), effects)
        assertTrue(kept.single()!!.isNotBlank() && kept.single() != "newPass1")
        assertEquals(false, viewModel.loading.value)
    }
}
