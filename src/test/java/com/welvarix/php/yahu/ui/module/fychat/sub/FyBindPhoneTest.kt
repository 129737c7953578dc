package com.welvarix.php.yahu.ui.module.fychat.sub

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sk.weichat.sdk.ChatSdk
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.fychat.ChatInitFragment
import com.welvarix.php.yahu.ui.module.fychat.ChatMainFragment
import com.welvarix.php.yahu.ui.module.fychat.FyChatUtils
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The messages tab's phone page, for a player with no phone bound: the login notice asks for the digital captcha, its
 * code brings the SMS code, and the phone bound with it goes on to the chat login.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class FyBindPhoneTest {

    @get:Rule val main = MainScreenRule()
    private var chatTab: ChatMainFragment? = null

    @After
    fun tearDown() {
        // the sandbox is shared with the other tests of the started app: the tab, the host login and the chat credentials go
        chatTab?.let { it.parentFragmentManager.beginTransaction().remove(it).commitNow(); ChatSdk.removeChatSdkStatusListener(it) }
        listOf("req_token", "user_loginname").forEach { KeyValueUtils.getKeyValue().remove(it) }
        App.appDataSource.logout()
        FyChatUtils.clearLoginInfo()
        GlobalCache.getInstance().userInfo = null
    }

    @Test
    fun aPhoneIsBoundThroughTheDigitalCaptchaAndTheChatLoginFollows() {
        KeyValueUtils.getKeyValue().putString("req_token", "host-1")
        KeyValueUtils.getKeyValue().putString("user_loginname", "player01")
        App.appDataSource.saveUser(LoggedInUser("host-1", "player01"))
        main.server.answers["at/v2/getUserInfo"] = """{"loginName":"player01"}"""
        main.server.answers["at/v1/qualificationVerification"] = "\"2\""
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"4821\""
        val tab = main.tab<ChatMainFragment>(0).also { chatTab = it }
        tab.requireActivity().findViewById<ViewGroup>(R.id.main_tab_bar).getChildAt(5).touch()
        main.job.idle()
        val phonePage = tab.childFragmentManager.single<ChatInitFragment>().childFragmentManager.single<FyUnbindPhoneFragment>()
        val page = phonePage.requireView()
        assertEquals(false, page.findViewById<View>(R.id.tvErrorTitle).isShown) // the error section is hidden

        page.findViewById<EditText>(R.id.etPhone).setText("13800000000")
        page.findViewById<View>(R.id.getSmsCode).touch()
        main.job.idle()
        val captcha = phonePage.childFragmentManager.single<DigitalVerifyCodeDialog>().requireView()
        captcha.findViewById<EditText>(R.id.et_code).setText("4821")
        captcha.findViewById<View>(R.id.tv_confirmation).touch()
        main.job.idle()
        assertEquals("at/v3/getSmsCode {\"phone\":\"13800000000\",\"type\":\"3\",\"validateCode\":\"4821\",\"phoneCode\":\"86\"}",
            main.server.requests.last { it.startsWith("at/v3/getSmsCode") })

        page.findViewById<EditText>(R.id.etSmsCode).setText("123456")
        page.findViewById<View>(R.id.btnBindPhone).touch()
        main.job.idle()
        assertEquals("at/v1/bindAccountByphone {\"phone\":\"13800000000\",\"sms\":\"123456\",\"phoneCode\":\"86\",\"loginname\":\"player01\"}",
            main.server.requests.last { it.startsWith("at/v1/bindAccountByphone") })
        assertEquals(true, main.server.requests.any { it.startsWith("at/feiyuLogin") })
    }
}
