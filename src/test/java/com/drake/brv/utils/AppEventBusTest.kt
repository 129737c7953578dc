/*
 * Checks that an event posted to AppEventBus reaches a collector of its events flow.
 */
package com.drake.brv.utils

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AppEventBusTest {

    @Test
    fun postedMaintenanceReachesCollector() = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // collecting before post is called.
        val received = async(start = CoroutineStart.UNDISPATCHED) { AppEventBus.events.first() }
        val event = AppEvent.Maintenance(PlatformIdentifier.entries.first(), "02:00")
        AppEventBus.post(event)
        assertEquals(event, received.await())
    }
}
