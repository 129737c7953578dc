package com.welvarix.php.yahu.ui.module.fychat

import android.app.Activity
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.storeage.UserStorage
import com.sun.net.httpserver.HttpServer
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.yahu.testing.JobRule
import dagger.hilt.android.EntryPointAccessors
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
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
 * reuses them. The manifest's application is booted (its Dagger graph gives the coordinator its shared events).
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class FyChatLoginTest {

    @get:Rule val job = JobRule()

    // The app's backend on this machine: the chat login answers in the app's response envelope.
    private val asked = CopyOnWriteArrayList<String>()
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path
            val body = """{"code":"10000","message":"ok","data":{"access_token":"fy-token","userId":"30003","loginToken":"lt","loginKey":"lk","httpKey":"hk"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() {
        // The sandbox is shared with the start's tests: the host login and the chat credentials go.
        KeyValueUtils.getKeyValue().putString("req_token", "")
        FyChatUtils.clearLoginInfo()
        GlobalCache.getInstance().userInfo = null
        RepositoryManager.instance = null
        backend.stop(0)
    }

    private val results = mutableListOf<String>()
    private fun callback(name: String) = object : FyChatLoginCoordinator.SyncCallback {
        override fun onSuccess() { results += "$name ok" }
        override fun onPrecheckFailed(code: String?, msg: String?) { results += "$name precheck $msg" }
        override fun onFailure(code: String?, msg: String?) { results += "$name failed $msg" }
    }

    @Test
    fun oneChatLoginServesEveryCallerAndIsReusedForTheSameHost() {
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("remoteMainApiUrl", "http://127.0.0.1:${backend.address.port}/")
        RepositoryManager.instance = null
        // The chat SDK's own server (its login renewal) is not part of this job: an address on this machine.
        RetrofitManager.updateApiBaseUrl("http://127.0.0.1:9/")
        settings.putString("req_token", "host-1")
        GlobalCache.getInstance().userInfo = UserInfo().apply { phone = "13800000000"; phoneLoginFlag = "1" }
        val events = job.collect(EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
            FyChatSharedEventsEntryPoint::class.java).getSharedEvents4().events)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        FyChatLoginCoordinator.syncInternal(activity, "tab", false, callback("tab"))
        FyChatLoginCoordinator.syncInternal(activity, "page", false, callback("page"))
        job.idle()

        assertEquals(listOf("/at/feiyuLogin"), asked)
        assertEquals(listOf("tab ok", "page ok"), results)
        // The previous chat session is ended before the new login is asked for (the application reports it).
        assertEquals(listOf(FyChatSharedEvents.Event.LoginExpired, FyChatSharedEvents.Event.LoginSuccess), events)
        assertTrue(FyChatUtils.isFyTokenForHost("host-1"))
        assertEquals("30003" to "fy-token", UserStorage.storage.userId to UserStorage.storage.accessToken)

        FyChatLoginCoordinator.syncInternal(activity, "again", false, callback("again"))
        job.idle()
        assertEquals(1, asked.size)
        assertEquals("again ok", results.last())
        // Another host's token does not match the kept credentials.
        assertEquals(false, FyChatUtils.isFyTokenForHost("host-2"))
    }
}
