/*
 * Runs the real CoreService under Robolectric against ChatPeer on loopback. The first test stores
 * a host and a logged-in user and starts the service. It then polls through waitFor for the login,
 * for the stored copy of the peer's queued message, and for the receipt that marks an outgoing
 * message sent, and finally checks what the peer heard. The second test creates and destroys a
 * service without a login, then drives ConnectionStateManager into a login-conflict error and
 * checks that userStatus is untouched.
 */
package com.sk.weichat.socket

import android.app.Application
import android.os.Looper
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.User
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sk.weichat.socket.msg.MessageHead
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.xmpp.CoreService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.sk.weichat.bean.message.ChatMessage as SkChatMessage

/**
 * The IM service's socket against a chat server on this machine (the SDK's port, 5666): it logs in with the
 * user's token, stores what the server delivers, and a sent message is marked sent on the server's receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketConnectionTest {

    /**
     * The rule's peer is listening before each test; its one queued message, id "in-1" from 20012
     * to 10011, goes out once the service logs in.
     */
    @get:Rule val peer = ChatPeer(listOf(SkChatMessage().apply {
        type = 1; fromUserId = "20012"; fromUserName = "Bob"; toUserId = "10011"; content = "hello"; timeSend = 1_700_000_000_000L
    } to MessageHead().apply { messageId = "in-1"; from = "20012/android"; to = "10011"; chatType = 1 }))
    /**
     * A getter, so each read sees the peer's live list.
     */
    private val heard get() = peer.heard

    private lateinit var controller: ServiceController<CoreService>

    @After
    fun tearDown() {
        // The second test never assigns controller, so this check avoids an
        // UninitializedPropertyAccessException.
        if (::controller.isInitialized) controller.destroy()
    }

    /**
     * Polls for up to 15 seconds. Each round runs the main looper's queued tasks, so work posted
     * to the main thread gets done, and then sleeps 20 ms. The final assert checks the condition
     * once more and, on failure, prints everything the peer has heard.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$what; the server heard $heard", condition())
    }

    @Test
    fun theServiceLogsInReceivesAndSendsOverTheSocket() {
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        // Points the host at the loopback address the peer listens on.
        AppStorage.getStorage().config = ConfigBean().apply { xMPPHost = "127.0.0.1" }
        UserStorage.storage.setUserId("10011")
        // This token comes back in the peer's first entry, "auth token-1 10011".
        UserStorage.storage.setAccessToken("token-1")
        UserStorage.storage.setUser(User().apply { userId = "10011"; telephone = "13800000000"; nickName = "Lan" })
        // With isLogged set, starting the service opens the socket; the second test clears it for
        // the opposite effect.
        UserStorage.storage.isLogged = true

        controller = Robolectric.buildService(CoreService::class.java)
        // startCommand(0, 1) delivers one start with flags 0 and start id 1.
        val service = controller.create().startCommand(0, 1).get()

        waitFor("the socket is logged in") { service.isAuthenticated }
        // findMsgById takes the own user, the other user and the packet id; the peer's head
        // messageId "in-1" is the key the stored message is found by.
        waitFor("the delivered message is stored") { ChatMessageDao.getInstance().findMsgById("10011", "20012", "in-1") != null }
        assertEquals("hello", ChatMessageDao.getInstance().findMsgById("10011", "20012", "in-1").content)

        val reply = SkChatMessage().apply {
            type = 1; packetId = "out-1"; fromUserId = "10011"; toUserId = "20012"; content = "hi"
            timeSend = 1_700_000_001_000L
        }
        // The reply is stored before sending, so a row with packet id "out-1" exists for the
        // receipt's messageState 1 to be read from.
        ChatMessageDao.getInstance().saveNewSingleChatMessage("10011", "20012", reply)
        service.sendChatMessage("20012", reply)
        waitFor("the server's receipt marks the message sent") {
            ChatMessageDao.getInstance().findMsgById("10011", "20012", "out-1")?.messageState == 1
        }
        // first() holds because the peer records the login before it sends or hears anything else.
        assertEquals("auth token-1 10011", heard.first())
        assertTrue(heard.toString(), "chat out-1 to 20012" in heard)
    }

    @Test
    fun aDestroyedServiceNoLongerActsOnTheConnectionsErrors() {
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        ConnectionStateManager.getInstance().clearStateObservers() // the sandbox is shared: services other tests left
        UserStorage.storage.isLogged = false // no socket is opened
        UserStorage.storage.userStatus = 0
        // A service created and destroyed at once, with no socket; from here on, the state changes
        // must find no live observer.
        Robolectric.buildService(CoreService::class.java).create().destroy()

        // CONNECTING then ERROR with "login_conflict_exception"; the assertion expects userStatus
        // to stay at the 0 set above.
        ConnectionStateManager.getInstance().updateConnectionState(ConnectionStateManager.ConnectionState.CONNECTING, "connect")
        ConnectionStateManager.getInstance().updateConnectionState(ConnectionStateManager.ConnectionState.ERROR, "login_conflict_exception")
        assertEquals(0, UserStorage.storage.userStatus)
    }
}
