/*
 * Runs a real OkHttp call through an anonymous VerifyTokenInterceptor against a local HttpServer.
 * The server answers 401 with a long body unless the Cookie header equals "fresh", and then
 * answers 200 with "ok". The overrides make a 401 count as expired, make
 * fetchAuthorizationCodeFromAppServiceSync return "fresh", and make buildRequestWithCookie put
 * that code in the Cookie header. The test therefore passes only if the interceptor retries with
 * the fetched code and hands back the second answer.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import java.net.InetSocketAddress
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A request whose token has expired is sent again with a fresh code, and that answer comes back. */
// the started AppApplication sets up the sports SDK: a sandbox of its own
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class VerifyTokenInterceptorTest {

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestAnsweredAgain() {
        // Port 0 lets the system pick a free port, read later from server.address.port; a backlog
        // of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            // without the fresh code: "expired", with a long page (longer than any look the interceptor takes at it)
            val body = if (exchange.requestHeaders.getFirst("Cookie") == "fresh") "ok".toByteArray() else ByteArray(2 shl 20) { 'x'.code.toByte() }
            // The status follows from the body size: only "ok" is 2 bytes, giving 200, while the
            // 2,097,152-byte body gets 401.
            exchange.sendResponseHeaders(if (body.size == 2) 200 else 401, body.size.toLong())
            // The client may close the connection without reading the whole long body; runCatching
            // drops that write error so the stream is still closed.
            exchange.responseBody.use { runCatching { it.write(body) } }
        }
        server.start()
        try {
            // The token store is backed by real SharedPreferences from Robolectric's application.
            val tokens = LocalAuthorizationCodeDataSource(RuntimeEnvironment.getApplication().getSharedPreferences("sdk_tokens", Context.MODE_PRIVATE))
            val interceptor = object : VerifyTokenInterceptor(tokens, PlatformIdentifier.FB) {
                override fun buildRequestWithCookie(request: Request, auth: String) = request.newBuilder().header("Cookie", auth).build()
                // Returning null here and in checkIfUnderMaintenanceStatus means these hooks give
                // no error or maintenance response of their own.
                override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? = null
                override fun isSuccessful(response: Response) = response.code == 200
                override fun checkIfTokenExpired(response: Response) = response.code == 401
                override fun checkIfUnderMaintenanceStatus(request: Request, response: Response): Triple<PlatformIdentifier, String?, Response>? = null
                // The retry starts from the same request, unchanged.
                override fun createNewRequest(request: Request) = request
                override fun fetchAuthorizationCodeFromAppServiceSync(requestUrl: HttpUrl, tokenType: TokenType) = "fresh"
            }
            val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/events").build()).execute().use {
                assertEquals(200, it.code)
                assertEquals("ok", it.body!!.string())
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0)
        }
    }
}
