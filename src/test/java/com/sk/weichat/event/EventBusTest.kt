/*
 * Checks the chat module's event bus: an unread-count event posted from a worker thread reaches a
 * main-thread subscriber exactly once, and a post after unregistering no longer reaches it.
 */
package com.sk.weichat.event

import android.app.Application
import android.os.Looper
import com.sk.weichat.sdk.SdkMsgUnreadCountEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {

    class UnreadListener {
        val counts = mutableListOf<Int>()
        var onMain = false

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onUnread(event: SdkMsgUnreadCountEvent) {
            onMain = Looper.myLooper() == Looper.getMainLooper()
            counts.add(event.count)
        }
    }

    @Test
    fun deliversToRegisteredSubscriberOnMainThreadUntilUnregistered() {
        val bus = EventBus.getDefault()
        val listener = UnreadListener()
        bus.register(listener)
        // The single 3 asserted below covers this repeat registration: registering the same
        // listener twice still gives one delivery.
        bus.register(listener)

        val poster = Thread { bus.post(SdkMsgUnreadCountEvent(1, 3)) }
        poster.start()
        poster.join()
        // A MainThread subscriber is called through the main looper, which Robolectric runs only
        // when the test idles it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), listener.counts)
        assertTrue(listener.onMain)

        bus.unregister(listener)
        bus.post(SdkMsgUnreadCountEvent(1, 5))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3), listener.counts)
    }
}
