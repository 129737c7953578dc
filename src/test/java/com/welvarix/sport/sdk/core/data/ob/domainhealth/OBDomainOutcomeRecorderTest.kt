/*
 * Drives OBDomainOutcomeRecorder with a fake routing that logs each callback as a string, a nano
 * clock the test sets, and a slow-debt ledger on a fixed clock. Each record call passes a start
 * time of 0, so the value of nowNanos at the call is the elapsed time. The tests check which
 * callback an outcome reaches, which hosts are sampled as slow, and how the ledger's debt for the
 * host moves.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import android.app.Application
import com.welvarix.sport.sdk.core.data.ob.domainhealth.internal.TransportFailureKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class OBDomainOutcomeRecorderTest {

    /**
     * Callbacks are logged in call order, so the expected lists also fix the order.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each callback logs only the fields the tests check.
     */
    private val routing = object : OBDomainRouting {
        override fun onSuccess(apiKey: String, host: String, latencyMs: Long) { calls += "success $host $latencyMs" }
        override fun onHttpUnavailable(apiKey: String, host: String, status: Int, latencyMs: Long) { calls += "unavailable $status" }
        override fun onSoftScore(apiKey: String, host: String, latencyMs: Long, kind: TransportFailureKind) { calls += "soft $kind" }
        override fun onHardSwitch(apiKey: String, host: String, latencyMs: Long, kind: TransportFailureKind) { calls += "hard $kind" }
        override fun onNonRoutingFailure(
            apiKey: String, host: String, latencyMs: Long, classification: OBDomainFailureClassifier.Classification,
        ) { calls += "other" }
    }
    /**
     * The nano clock lambda reads this field on each call, so the tests set it just before
     * recording.
     */
    private var nowNanos = 0L
    /**
     * The ledger's own clock always returns 1,000, so its time readings never change during a
     * test.
     */
    private val ledger = OBDomainSlowDebtLedger(clock = { 1_000L })
    private val slowSamples = mutableListOf<String>()
    private val recorder = OBDomainOutcomeRecorder(
        routing = routing,
        classifier = OBDomainFailureClassifier(),
        nanoClock = { nowNanos },
        slowDebtLedger = ledger,
        onSlowDebtSample = { _, host -> slowSamples += host },
    )

    private fun pollingSuccess(elapsedMs: Long) {
        // 2,500 ms becomes 2,500,000,000 ns, and with a start of 0 the recorder sees 2,500 ms
        // elapsed.
        nowNanos = elapsedMs * 1_000_000
        // A polling request that returns 200 and no exception.
        recorder.record("events.list", "a.example", 0L, null, 200, null, "0000000", isPollingTick = true)
    }

    @Test
    fun slowPollingSuccessRunsUpDebtThatFastOnesPayBack() {
        val group = OBDomainApiGroup.of("events.list")

        // 2,500 ms must route as a success with latency 2500, give one slow sample, and raise the
        // debt to 1.
        pollingSuccess(2_500)
        assertEquals(listOf("success a.example 2500"), calls)
        assertEquals(listOf("a.example"), slowSamples)
        assertEquals(1, ledger.debt(group, "a.example"))

        // 1,999 ms adds no sample and leaves the debt at 1.
        pollingSuccess(1_999)
        assertEquals(listOf("a.example"), slowSamples)
        assertEquals(1, ledger.debt(group, "a.example"))
        // A 400 ms success brings the debt back to 0.
        pollingSuccess(400)
        assertEquals(0, ledger.debt(group, "a.example"))
    }

    @Test
    fun timeoutIsScoredAndFeedsNoDebt() {
        // 3,000,000,000 ns is 3 s elapsed.
        nowNanos = 3_000_000_000
        // An exception with no status code must be scored as a soft socket timeout and add no
        // debt, despite the 3 s elapsed.
        recorder.record("events.list", "a.example", 0L, SocketTimeoutException(), null, null, null, isPollingTick = true)

        assertEquals(listOf("soft ${TransportFailureKind.SOCKET_TIMEOUT}"), calls)
        assertEquals(0, ledger.debt(OBDomainApiGroup.of("events.list"), "a.example"))
    }
}
