package com.sk.weichat.util

import android.app.Application
import android.os.Looper
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.broadcast.MsgBroadcast
import com.welvarix.yahu.testing.ChatServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Grabbing a red packet: its detail is asked for, then it is opened; the message, the screen and the chat are told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoGetRedPacketTest {

    private val asked = CopyOnWriteArrayList<String>()
    // The chat server on this machine: the red packet and balance answers.
    @get:Rule val server = ChatServer { path, form ->
        asked += "$path id=${form["id"].orEmpty()}"
        if (path == "/user/getUserMoeny") """{"balance":8.5}""" else """{"packet":{"yopRedPacketId":""}}"""
    }

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun aRedPacketIsLookedUpOpenedAndReported() {
        val app = RuntimeEnvironment.getApplication()
        val message = ChatMessage().apply { objectId = "rp-7" }
        val statusUpdates = AtomicInteger()

        AutoGetRedPacket.getInstance().clickRedPacket(message, app)
            .setAutoGetRedPacketListener { statusUpdates.incrementAndGet() }
        // The requests run on the HTTP client's threads; their results come back to the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while ((asked.size < 3 || statusUpdates.get() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("/redPacket/getRedPacket id=rp-7", "/redPacket/openRedPacket id=rp-7", "/user/getUserMoeny id="),
            asked
        )
        assertEquals(2, message.fileSize)
        assertEquals(1, statusUpdates.get())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == MsgBroadcast.ACTION_RED_RECEIVED })
    }
}
