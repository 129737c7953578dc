/*
 * Probes every host in the batch concurrently, each under the timeout, and returns the first host
 * whose probe returns true, else null.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

/**
 * 给定一 batch candidate host，**并发** probe 每个并返回**第一个** probe 成功的 host；
 * 全部失败（异常/超时）则返回 `null`。拿到首个成功结果或全部结果收完后，cancel 其余 probe。
 */
internal suspend fun OBDomainHealthManager.admitBatch(
    batch: List<String>,
    timeoutMs: Long,
): String? = coroutineScope {
    // Capacity equals batch size, so each probe's single trySend always fits.
    val results = Channel<String?>(batch.size)
    val jobs = batch.map { host -> launch {
        // Timeout or error counts as failure; cancellation is rethrown.
        val ok = try { withTimeoutOrNull(timeoutMs) { probeService.probe(host) } == true } catch (e: CancellationException) { throw e } catch (e: Throwable) { false }
        results.trySend(if (ok) host else null)
    }}
    var deb = batch.size; var first: String? = null
    while (deb > 0 && first == null) { val h = results.receive(); deb--; if (h != null) first = h }
    // Without this, coroutineScope would keep waiting for slow probes after a winner.
    jobs.forEach { it.cancel() } // 成功/全败均 cancel 剩余
    first
}
