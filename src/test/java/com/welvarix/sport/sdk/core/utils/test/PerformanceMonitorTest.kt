package com.welvarix.sport.sdk.core.utils.test

import android.app.Application
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A traced suspend block runs in its caller's coroutine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformanceMonitorTest {

    @Test
    fun aTracedBlockMaySwitchToItsCallersDispatcher() {
        // one thread, as the main dispatcher has (a daemon, so a stalled one does not keep the test run alive)
        val single = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }.asCoroutineDispatcher()
        @Suppress("OPT_IN_USAGE")
        val traced = GlobalScope.async(single) { PerformanceMonitor.traceAsync("load") { withContext(single) { 42 } } }

        assertEquals(42, runBlocking { withTimeoutOrNull(5_000) { traced.await() } })
    }
}
