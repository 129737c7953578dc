package com.sk.weichat.util

import android.app.Application
import android.os.Looper
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.broadcast.MsgBroadcast
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Grabbing a red packet: its detail is asked for, then it is opened; the message, the screen and the chat are told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoGetRedPacketTest {

    private val asked = CopyOnWriteArrayList<String>()
    // A stand-in for the chat server on this machine: the red packet and balance answers.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            asked += exchange.requestURI.path + " id=" + (exchange.requestURI.query.orEmpty()
                .split('&').firstOrNull { it.startsWith("id=") }?.removePrefix("id=") ?: "")
            val body = when (exchange.requestURI.path) {
                "/user/getUserMoeny" -> """{"resultCode":1,"data":{"balance":8.5}}"""
                else -> """{"resultCode":1,"data":{"packet":{"yopRedPacketId":""}}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // As at the app's start: the manifest's provider sets the chat SDK up; its API setting points here.
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        RetrofitManager.updateApiBaseUrl("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        RxJavaPlugins.reset()
    }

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
