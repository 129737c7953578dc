package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents
import com.welvarix.yahu.testing.AppServer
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
 * Google authenticator: the bound phone shows, the server's secret key is shown, and binding sends the key, the
 * authenticator code, the SMS code and the phone; the cached player then holds the key and the security page hears of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
class GoogleVerifyBindViewModelTest {

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val users = fakeOf<UserInfoDataSource>(calls) { _, _ ->
        Flowable.just(Gson().fromJson("""{"loginname":"player1","phone":"138****8000","phoneStr":"13800138000"}""", UserInfo::class.java))
    }

    @Test
    fun theKeyIsShownAndBindingSendsItWithTheCodes() {
        server.answers["at/v1/generateSecretKey"] = "\"JBSWY3DPEHPK3PXP\""
        server.answers["at/v1/bindUserSecretKey"] = "\"ok\""
        GlobalCache.getInstance().userInfo = Gson().fromJson("""{"loginname":"player1"}""", UserInfo::class.java)
        val security = AccountSecuritySharedEvents()
        val viewModel = GoogleVerifyBindViewModel(AccountRepository.getInstance(), none<AppealDataSource>(calls), users, none<SecurityBindDataSource>(calls), security)
        val effects = job.collect(viewModel.effects)
        val securityEvents = job.collect(security.events)

        viewModel.bind("111111", "222222", "KEY")
        viewModel.loadBoundPhoneNum()
        viewModel.getGoogleAuthenticatorSecretKey()
        job.idle()
        viewModel.bind("246810", "135790", "JBSWY3DPEHPK3PXP")
        job.idle()

        assertEquals(listOf(GoogleVerifyBindEffect.RenderBoundPhone("138****8000", "13800138000"), GoogleVerifyBindEffect.RenderSecretKey("JBSWY3DPEHPK3PXP"),
            GoogleVerifyBindEffect.EnableStep2NextStep, GoogleVerifyBindEffect.BindSuccessfully), effects)
        val bound = JsonParser.parseString(server.requests.last().substringAfter(' ')).asJsonObject
        assertEquals(listOf("JBSWY3DPEHPK3PXP", "135790", "246810", "13800138000"), listOf("key", "keyCode", "smsCode", "phone").map { bound.get(it).asString })
        assertEquals(2, server.requests.size)
        assertEquals("JBSWY3DPEHPK3PXP", GlobalCache.getInstance().userInfo!!.ext6)
        assertEquals(1, securityEvents.size)
        GlobalCache.getInstance().userInfo = null
    }
}
