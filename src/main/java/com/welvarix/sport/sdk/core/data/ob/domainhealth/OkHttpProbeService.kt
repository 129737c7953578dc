/*
 * Checks whether a host is reachable and serving usable content by sending one GET to its root
 * path through an OkHttp client, and turns the outcome into a Boolean. probe builds the URL,
 * enqueues the call and suspends until the callback resumes it, while evaluate reads the response
 * and closes it. Every failure path, from an unparseable host to a transport error or an exception
 * while evaluating, ends as false. Coroutine cancellation is rethrown and also cancels the call.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 基于 OkHttp 的健康探测。
 *
 * 判定: 2xx 且响应 body(前 64 KiB)非空 且**不含**坏内容 marker = alive。
 * 重定向: Location 为 https 且其域名在 [candidateHosts] 返回的集合中 = alive。
 * 随机 query "t" 用于缓存穿透。
 */
class OkHttpProbeService(
    private val clientProvider: () -> OkHttpClient,
    private val candidateHosts: () -> Set<String> = { emptySet() },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val nowEpochMillis: () -> Long = { System.currentTimeMillis() },
    private val badBodyMarkers: Set<String> = DEFAULT_BAD_BODY_MARKERS,
) : OBProbeService {

    // Shared by concurrent probes, so two probes in the same millisecond still get distinct t
    // values, such as T5000-1 and T5000-2.
    private val epochCounter = AtomicLong(0L)

    override suspend fun probe(host: String): Boolean = withContext(ioDispatcher) {
        // host must be a full URL with a scheme; a bare name such as example.com fails to parse
        // and yields false without sending any request.
        val url = host.toHttpUrlOrNull() ?: return@withContext false
        // Any path and query in host are replaced, so only its scheme, host and port affect the
        // request.
        val probeUrl = url.newBuilder()
            .encodedPath("/")
            .query(null)
            .addQueryParameter("t", "T${nowEpochMillis()}-${epochCounter.incrementAndGet()}")
            .build()
        val enquired = Request.Builder().url(probeUrl).get().build()
        // clientProvider is called on every probe, so the client in use can change between probes.
        val call = clientProvider().newCall(enquired)
        try {
            // Cancelling the coroutine cancels the in-flight call, which then reports onFailure;
            // the isActive checks skip resuming a continuation that is no longer active.
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { runCatching { call.cancel() } }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        if (cont.isActive) cont.resume(false)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Exceptions from reading the body become false here, because they would
                        // otherwise be thrown on the callback thread and never reach the caller.
                        val alive = runCatching { evaluate(response) }.getOrDefault(false)
                        if (cont.isActive) cont.resume(alive)
                    }
                })
            }
        } catch (e: CancellationException) {
            // Rethrown so the caller's cancellation propagates instead of being swallowed by the
            // catch below.
            throw e
        } catch (t: Throwable) {
            false
        }
    }

    private fun evaluate(response: Response): Boolean {
        return response.use { resp ->
            val code = resp.code
            when (code) {
                in 200..299 -> {
                    // peekBody copies at most 64 KiB without consuming the stream, so a longer
                    // body is judged only by that prefix; use then closes the response.
                    val body = resp.peekBody(BODY_PEEK_LIMIT_BYTES).string()
                    if (body.isEmpty()) return false
                    // Markers match anywhere in the prefix regardless of case, so a 200 page
                    // containing "forbidden" counts as not alive.
                    badBodyMarkers.none { body.contains(it, ignoreCase = true) }
                }

                in 300..399 -> {
                    // 重定向目标须为 https 且其域名在 candidateHosts 中; 否则 false。
                    val location = resp.header("Location")?.trim().takeUnless { it.isNullOrEmpty() }
                    val target = location?.let { it.toHttpUrlOrNull() }
                    // Only the host name is compared, not the port or path, and candidateHosts is
                    // read again for each redirect; a relative Location such as /home does not
                    // parse and gives false.
                    target != null && target.scheme == "https" && target.host in candidateHosts()
                }

                else -> false
            }
        }
    }

    companion object {
        private const val BODY_PEEK_LIMIT_BYTES = 64L * 1024L

        /** 内置的默认坏内容 marker 集合。 */
        val DEFAULT_BAD_BODY_MARKERS: Set<String> = setOf(
            "Forbidden",
            "访问受到限制",
            "ERR_BLOCKED_BY_RESPONSE",
            "<title>403",
            "Under Maintenance",
            "service unavailable",
        )
    }
}
