package com.welvarix.php.yahu.ui.module.fychat

import android.app.Activity
import android.app.Application
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sk.weichat.storeage.UserStorage
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.AppApplication_GeneratedInjector
import com.welvarix.php.yahu.DaggerAppApplication_HiltComponents_SingletonC
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.JobRule
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The chat tab's login: with the host logged in and its phone bound, one chat login is asked of the backend for
 * all callers at once; its credentials are kept for that host, the chat SDK logs in with them, and a later sync
 * reuses them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FyChatLoginTest.ComponentApp::class)
class FyChatLoginTest {

    /** An application holding the app's Dagger component, as AppApplication does, for the coordinator's entry point. */
    class ComponentApp : Application(), GeneratedComponentManager<Any> {
        private val component: Any by lazy {
            DaggerAppApplication_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(this)).build()
                as AppApplication_GeneratedInjector
        }

        override fun generatedComponent(): Any = component
    }

    @get:Rule val server = AppServer()
    @get:Rule val job = JobRule()

    private val results = mutableListOf<String>()
    private fun callback(name: String) = object : FyChatLoginCoordinator.SyncCallback {
        override fun onSuccess() { results += "$name ok" }
        override fun onPrecheckFailed(code: String?, msg: String?) { results += "$name precheck $msg" }
        override fun onFailure(code: String?, msg: String?) { results += "$name failed $msg" }
    }

    @Test
    fun oneChatLoginServesEveryCallerAndIsReusedForTheSameHost() {
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        // The chat SDK's own server (its login renewal) is not part of this job: an address on this machine.
        RetrofitManager.updateApiBaseUrl("http://127.0.0.1:9/")
        server.answers["at/feiyuLogin"] =
            """{"access_token":"fy-token","userId":"30003","loginToken":"lt","loginKey":"lk","httpKey":"hk"}"""
        KeyValueUtils.getKeyValue().putString("req_token", "host-1")
        GlobalCache.getInstance().userInfo = UserInfo().apply { phone = "13800000000"; phoneLoginFlag = "1" }
        val events = job.collect(EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
            FyChatSharedEventsEntryPoint::class.java).getSharedEvents4().events)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        FyChatLoginCoordinator.syncInternal(activity, "tab", false, callback("tab"))
        FyChatLoginCoordinator.syncInternal(activity, "page", false, callback("page"))
        job.idle()

        assertEquals(listOf("at/feiyuLogin"), server.requests.map { it.substringBefore(' ') })
        assertEquals(listOf("tab ok", "page ok"), results)
        assertEquals(listOf(FyChatSharedEvents.Event.LoginSuccess), events)
        assertTrue(FyChatUtils.isFyTokenForHost("host-1"))
        assertEquals("30003" to "fy-token", UserStorage.storage.userId to UserStorage.storage.accessToken)

        FyChatLoginCoordinator.syncInternal(activity, "again", false, callback("again"))
        job.idle()
        assertEquals(1, server.requests.size)
        assertEquals("again ok", results.last())
        // Another host's token does not match the kept credentials.
        assertEquals(false, FyChatUtils.isFyTokenForHost("host-2"))
    }
}
