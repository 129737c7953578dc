/*
 * Gives the app one place to set up tracking and report through it. initTracking configures the
 * client and caches a WebView tracker. The interceptor, converter factory and report methods ask
 * TrackingClient for a reporter each time and share one request context carrier. Init failures are
 * only logged.
 */
package com.norvonor.runtime.components.tracking

import android.content.Context
import com.mt.tracking.ErrorSeverity
import com.mt.tracking.TrackingClient
import com.mt.tracking.TrackingReporter
import com.mt.tracking.okhttp.RequestContextCarrier
import com.mt.tracking.okhttp.TrackingHttp
import com.mt.tracking.reportNetworkError
import com.mt.tracking.webview.WebViewTracker
import okhttp3.Interceptor
import retrofit2.Converter
import timber.log.Timber
import java.security.MessageDigest
import java.util.Locale

object AppTrackingReporter {

    /**
     * 请求上下文传递器。
     */
    @JvmStatic
    val requestContextCarrier: RequestContextCarrier = TrackingHttp.createCarrier()

    /**
     * Set only by initTracking, and stays null if init fails; Volatile so other threads see the
     * written value.
     */
    @Volatile
    var webViewTracker: WebViewTracker? = null
        private set


    /**
     * 初始化埋点，失败时仅记录 Timber 错误。
     */
    @JvmStatic
    fun initTracking(context: Context, isDebug: Boolean) {
        // Any exception from init or from building the tracker is swallowed here, so startup
        // continues without tracking.
        runCatching {
            TrackingClient.init(context.applicationContext) {
                setProduct("QM")
                setDebug(isDebug)
                setEnableCrashReporter(true)
            }
            webViewTracker = WebViewTracker(reporter)
        }.onFailure { e ->
            Timber.tag("AppTrackingReporter").e(e, "tracking-core 初始化失败")
        }
    }

    /**
     * A getter, so every access calls createReporter again instead of reusing one instance.
     */
    private val reporter: TrackingReporter
        get() = TrackingClient.createReporter()

    @JvmStatic
    val interceptor: Interceptor
        get() = TrackingHttp.createInterceptor(reporter, requestContextCarrier)

    /**
     * Builds a new, uncached tracker whenever initTracking has not stored one.
     */
    @JvmStatic
    val webViewTrackerInstance: WebViewTracker
        get() = webViewTracker ?: WebViewTracker(reporter)

    @JvmStatic
    fun wrapConverterFactory(delegate: Converter.Factory): Converter.Factory {
        return TrackingHttp.createConverterFactory(delegate, reporter, requestContextCarrier)
    }

    /**
     * 所有服务器均不可用
     */
    @JvmStatic
    fun reportAllServersUnavailable(serverType: String, servers: List<String>) {
        // serverType is cut to 64 characters only in the message; the extra keeps it whole.
        reporter.reportError(
            "NETWORK_UNAVAILABLE",
            "AllServersUnavailable",
            "所有${serverType.take(64)}服务器均不可用 (共${servers.size}条)",
            ErrorSeverity.FATAL,
        ) {
            extra("server_type", serverType)
            extra("server_count", servers.size.toString())
            // Sends a short hash of the comma-joined server list instead of the servers
            // themselves.
            extra("servers_hash", sha256Hex(servers.joinToString(",")))
            tag("server_check")
        }
    }

    /**
     * 网络请求失败
     */
    @JvmStatic
    fun reportNetworkError(
        serverType: String,
        url: String,
        httpCode: Int,
        latencyMs: Long,
        throwable: Exception,
    ) {
        // Zero or negative HTTP codes are sent as -1.
        reporter.reportNetworkError(
            url = url,
            statusCode = if (httpCode > 0) httpCode else -1,
            durationMs = latencyMs,
            throwable = throwable,
            extraBlock = {
                extra("server_type", serverType)
                tag("domain_check")
            },
        )
    }

    private fun sha256Hex(input: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val hash = md.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits; only the first 16 characters (8 of the 32
        // digest bytes) are kept.
        return hash.joinToString("") { b -> String.format(Locale.US, "%02x", b) }.take(16)
    }
}
