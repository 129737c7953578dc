/*
 * Runs the SDK login against a local chat server rule that answers by path and writes the calls
 * that matter into a shared list. The first test watches the status listener until the login
 * succeeds or fails, then checks the callback order, the recorded calls and the stored user. The
 * second stores a pending group link and keeps handing it to the core manager until the room join
 * is heard and the wait dialog is closed. Both poll the main looper, since callbacks posted there
 * run only when it is idled.
 */
package com.sk.weichat.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sk.weichat.bean.LoginAuto
import com.sk.weichat.helper.LoginSecureHelper
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.Constants
import com.sk.weichat.util.PreferenceUtils
import com.welvarix.yahu.testing.ChatServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The SDK login with the chat credentials the host got: the login is renewed with the chat server (the login
 * token, and who logs in sealed with the login key), the new keys and the user's profile are kept, and the
 * host is told. The chat server is on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSdkLoginTest {

    /**
     * It is thread-safe because the server handler writes from its own threads while the test
     * reads, and entries keep the order in which the requests arrived.
     */
    private val heard = CopyOnWriteArrayList<String>()
    @get:Rule val server = ChatServer { path, form ->
        when (path) {
            "/user/login/auto/v1" -> {
                // The form's data is opened with lk, the same login key given to ChatSdk.login, so
                // the recorded userId shows the identity that was sealed.
                val who = JsonParser.parseString(LoginSecureHelper.decodeLoginResult("lk", form["data"])).asJsonObject
                heard += "auto ${form["loginToken"]} ${who["userId"].asString}"
                // The renewed keys go back sealed with c-9, the code sent beside them, and token-2
                // and hk-2 must then surface in the renewal callback and the profile request.
                val keys = Gson().toJson(LoginAuto().apply { accessToken = "token-2"; httpKey = "hk-2" })
                """{"code":"c-9","data":"${LoginSecureHelper.encrypt(keys, "c-9")}"}"""
            }
            "/user/get" -> {
                // Expecting token-2 here shows that the profile is fetched with the renewed token,
                // not the token-1 the login started with.
                heard += "user ${form["userId"]} ${form["access_token"]}"
                """{"userId":"30003","nickName":"Lan","telephone":"8613800000000"}"""
            }
            "/room/get" -> """{"id":"r-1","jid":"j-1","name":"Fans","userId":"40004"}"""
            "/room/join" -> "null".also { heard += "join ${form["roomId"]} ${form["type"]}" }
            else -> "null"
        }
    }

    @Test
    fun theLoginIsRenewedWithTheChatServerAndTheUserIsKept() {
        val events = CopyOnWriteArrayList<String>()
        ChatSdk.addChatSdkStatusListener(object : ChatSdk.ChatSdkStatusListener {
            override fun onInitSuccess() {}
            override fun onInitFailed(reason: String?) {}
            override fun onAutoLoginSuccess(userId: String, accessToken: String, httpKey: String?, loginToken: String?, loginKey: String?) {
                events += "renewed $userId $accessToken $httpKey"
            }
            override fun onLoginSuccess() { events += "logged in" }
            override fun onLoginFailed(reason: String?) { events += "failed $reason" }
            override fun onChatAccountBan() {}
            override fun onChatLogout() {}
            override fun onNotifyUnreadCount(unreadCount: Int) {}
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the chat tab does before each new login: the previous chat login is ended.
        ChatSdk.logout()

        ChatSdk.login(activity, "30003", "token-1", "hk-1", "lt", "lk")
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops at either outcome or after ten seconds, and a timeout does not fail here
        // but leaves the assertions below to fail.
        while (events.none { it == "logged in" || it.startsWith("failed") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("renewed 30003 token-2 hk-2", "logged in"), events)
        // Only the auto, user and join paths record anything, so this also shows there was no
        // second renewal or profile request.
        assertEquals(listOf("auto lt 30003", "user 30003 token-2"), heard)
        assertEquals("Lan", UserStorage.storage.user?.nickName)
        assertTrue(UserStorage.storage.isLogged)
    }

    @Test
    fun aGroupLinkJoinsTheRoomAndThePleaseWaitGoes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun until(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        ChatSdk.logout()
        ChatSdk.login(activity, "30003", "token-1", "hk-1", "lt", "lk")
        // The link's shikuId r-1 is the id that the /room/get answer returns, and the join is
        // expected with type 2.
        PreferenceUtils.putString(activity, Constants.SCHEME_MICHAT_DATA, "michat://action=group&shikuId=r-1")
        val executor = NetworkExecutor(RequestManager())
        // The link waits until the login is renewed; each call after that finds it handled.
        until {
            // A null latest dialog makes the condition false, so the loop runs on until a dialog
            // has been shown and closed, not merely until the join is heard.
            ChatCoreManager.handlePendingDeepLink(activity, executor)
            "join r-1 2" in heard && ShadowDialog.getLatestDialog()?.isShowing == false
        }

        assertTrue(heard.toString(), "join r-1 2" in heard)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
