/*
 * Checks the chat SDK's start-up: the init provider sets the SDK up, and a later ChatSdk.init with
 * a local stored config reports exactly one success to a listener added beforehand.
 */
package com.sk.weichat.sdk

import android.app.Application
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.storeage.AppStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSdkTest {

    @Test
    fun initSetsTheSdkUpAndReportsSuccessToTheStatusListener() {
        // As at the app's start: the manifest's provider sets the SDK up before the application runs.
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        // The provider's setup alone must set this flag, before ChatSdk.init is called.
        assertTrue(ChatSdkInitializer.inited.get())
        // The chat servers of the stored config are on this machine, so the start-up server
        // checks stay local.
        AppStorage.getStorage().config = ConfigBean().apply {
            // All three configured servers share one loopback address, so no start-up check leaves
            // this machine.
            apiUrl = "http://127.0.0.1:9/"
            uploadUrl = "http://127.0.0.1:9/"
            uploadProxyIP = "http://127.0.0.1:9/"
        }
        // A plain list is enough because the assertion follows init with no looper idling, so the
        // success callback has to arrive on this thread before init returns.
        val events = mutableListOf<String>()
        ChatSdk.addChatSdkStatusListener(object : ChatSdk.ChatSdkStatusListener {
            override fun onInitSuccess() { events += "initSuccess" }
            override fun onInitFailed(reason: String?) { events += "initFailed:$reason" }
            override fun onAutoLoginSuccess(userId: String, accessToken: String, httpKey: String?, loginToken: String?, loginKey: String?) {}
            override fun onLoginSuccess() {}
            override fun onLoginFailed(reason: String?) {}
            override fun onChatAccountBan() {}
            override fun onChatLogout() {}
            override fun onNotifyUnreadCount(unreadCount: Int) {}
        })

        ChatSdk.init(RuntimeEnvironment.getApplication(), "at", false, ChatSdk.SdkConfig(SdkNightMode.DARK), true)

        // A failure would show as initFailed with its reason, which makes the mismatch readable.
        assertEquals(listOf("initSuccess"), events)
    }
}
