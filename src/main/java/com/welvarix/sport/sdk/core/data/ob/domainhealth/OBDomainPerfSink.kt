/*
 * Single-method callback that receives one latency sample per host, with a success flag, a
 * timestamp and a polling-tick marker.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * Receives per-host OB domain performance samples.
 */
fun interface OBDomainPerfSink {
    fun onPerfSample(
        group: OBDomainApiGroup,
        host: String,
        success: Boolean,
        latencyMs: Long,
        nowMs: Long,
        isPollingTick: Boolean,
    )
}
