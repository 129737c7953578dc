package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import android.app.Application
import com.google.gson.Gson
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.error.ResponseThrowable
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.yahu.testing.JobRule
import com.welvarix.yahu.testing.fakeOf
import com.welvarix.yahu.testing.none
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Binding a phone: the code is sent (one already sent, 39007, still counts), the phone is bound with the player's name and
 * the country code without "+", the cached player shows the masked number, and the moments screens hear of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneSubSettingViewModelTest {

    @get:Rule val job = JobRule()
    private val calls = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    private var codeSent = false

    private val security = fakeOf<SecurityBindDataSource>(calls) { name, args ->
        (args.firstOrNull() as? SecurityBindRequest)?.let { sent += Gson().toJson(it) }
        when (name) {
            "bindSecurityEmailWithCode" -> if (codeSent) Flowable.error(ResponseThrowable(null, "39007").apply { setMessage("验证码已发送") })
                else Flowable.just(NullData.getInstance()).also { codeSent = true }
            "unbindSecurityPassword" -> Flowable.just(NullData.getInstance())
            else -> throw AssertionError(name)
        }
    }

    @Test
    fun theCodeIsSentAndThePhoneBoundForThePlayer() {
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        AccountRepository.getInstance().saveUserRole("MEMBER")
        AccountRepository.getInstance().saveLoginName("player1")
        GlobalCache.getInstance().userInfo = Gson().fromJson("""{"loginname":"player1"}""", UserInfo::class.java)
        val profile = UserProfileSharedEvents()
        val viewModel = PhoneSubSettingViewModel(security, none<VerificationDataSource>(calls), none<AppealDataSource>(calls),
            AccountRepository.getInstance(), profile, PlayerInfoSharedEvents())
        val effects = job.collect(viewModel.effects)
        val profileEvents = job.collect(profile.events)

        viewModel.click2GetVerifyCode("+86", "13800138000", "5521")
        job.idle()
        viewModel.click2GetVerifyCode("+86", "13800138000", "5521")
        viewModel.click2CommitBindPhone("+86", "13800138000", "246810", null)
        job.idle()

        assertEquals(listOf("bindSecurityEmailWithCode +86/13800138000/5521/3", "bindSecurityEmailWithCode +86/13800138000/5521/3"), calls.take(2))
        val request = Gson().fromJson(sent.single(), SecurityBindRequest::class.java)
        assertEquals(listOf("13800138000", "246810", "player1", "86"), listOf(request.phone, request.sms, request.loginname, request.phoneCode))
        assertEquals(listOf(PhoneSubSettingEffect.SendCodeSuccess, PhoneSubSettingEffect.SendCodeSuccess, PhoneSubSettingEffect.PhoneSubSetSuccess), effects)
        assertEquals(listOf(UserProfileSharedEvents.Event.PhoneBindSuccess(null)), profileEvents)
        val cached = GlobalCache.getInstance().userInfo!!
        assertEquals(listOf("13800138000", "1", "+86"), listOf(cached.phoneStr, cached.phoneLoginFlag, cached.phoneCode))
        assertEquals(false, cached.phone == "13800138000")
        GlobalCache.getInstance().userInfo = null
    }
}
