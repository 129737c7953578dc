/*
 * Feeds XChatMessageListener, bound to a CoreService with no stored login, the same text message
 * twice with one packet id, from a sender who is not yet a contact. After the main looper runs,
 * the message is stored under the user pair and packet id. The conversation row exists with one
 * unread message, so the repeat is not counted.
 */
package com.sk.weichat.xmpp

import android.app.Application
import android.os.Looper
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomingChatMessageTest {

    /**
     * Builds a type 1 text message to user 10001; the packet id is what marks a repeat.
     */
    private fun textFrom(sender: String, packetId: String, text: String) = ChatMessage().apply {
        type = 1
        this.packetId = packetId
        fromUserId = sender
        fromUserName = "Bob"
        toUserId = "10001"
        content = text
        timeSend = 1_700_000_000_000L
    }

    @Test
    fun aStrangersMessageOpensAConversationAndIsStoredOnce() {
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        AppStorage.getStorage().config = ConfigBean().apply { xMPPHost = "127.0.0.1" }
        UserStorage.storage.setUserId("10001")
        // The IM service as the SDK starts it; no login is stored, so it opens no connection.
        val service = Robolectric.buildService(CoreService::class.java).create().get()
        // The listener is built directly on the service, not reached through a connection.
        val listener = XChatMessageListener(service)

        listener.onReceMessage(textFrom("20002", "p-stranger-1", "hello"))
        // Same packet id as above: the unread count must stay at 1.
        listener.onReceMessage(textFrom("20002", "p-stranger-1", "hello"))
        shadowOf(Looper.getMainLooper()).idle()

        val stored = ChatMessageDao.getInstance().findMsgById("10001", "20002", "p-stranger-1")
        assertNotNull(stored)
        assertEquals("hello", stored.content)
        // The conversation is a FriendDao row, looked up by own id and then the other id.
        val conversation = FriendDao.getInstance().getFriend("10001", "20002")
        assertNotNull(conversation)
        assertEquals(1, conversation.unReadNum)
    }
}
