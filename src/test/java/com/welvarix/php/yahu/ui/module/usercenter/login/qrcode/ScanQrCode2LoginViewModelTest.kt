package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import android.app.Application
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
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

/** Scanning a login QR code: a good code is sent and leads to the confirm page, a stale one is refused and scanning resumes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanQrCode2LoginViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()

    private val logins = fakeOf<LoginDataSource>(calls) { name, args ->
        if (name != "saveLoginPreference") throw AssertionError(name)
        if (args[0] == "qr-ok") Flowable.just(NullData.getInstance())
        else Flowable.error(ResponseThrowable(null, "1").apply { setMessage("二维码已过期") })
    }

    @Test
    fun aGoodCodeLeadsToConfirmAndAStaleOneIsRefused() {
        val viewModel = ScanQrCode2LoginViewModel(logins)
        val effects = job.collect(viewModel.getEffects())
        val toasts = job.collect(viewModel.events)

        viewModel.notifySuccessfulScan("qr-ok")
        viewModel.notifySuccessfulScan("qr-old")
        job.idle()
        viewModel.onScanLoginResult(false)
        assertEquals(listOf("saveLoginPreference qr-ok/true", "saveLoginPreference qr-old/true"), calls)
        assertEquals(listOf(ScanQrCode2LoginEffect.NavigateToConfirm("qr-ok"), ScanQrCode2LoginEffect.EnableQrDecoding), effects)
        assertEquals(listOf(AppUiEvent.Toast("二维码已过期")), toasts)
    }
}
