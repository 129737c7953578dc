/*
 * Runs TrackingClient against a local HTTP server that records each request body. It then reports
 * one error and checks the uploaded JSON: product, severity, user id, a redacted message, filtered
 * extras and tags.
 */
package com.mt.tracking

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingClientTest {

    private val received = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when
     * building the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun reportedErrorIsValidatedAndUploaded() {
        TrackingClient.init(RuntimeEnvironment.getApplication()) {
            setProduct(Product.QM)
            setBaseUrl("http://127.0.0.1:${server.address.port}/logs")
        }
        TrackingClient.setUserId("u1")

        TrackingClient.createReporter().reportError(
            "NETWORK_UNAVAILABLE", "AllServersUnavailable", "login failed token=abc&x=1", ErrorSeverity.FATAL,
        ) {
            extra("server_type", "api")
            extra("bad.key", "dropped")
            tag("server_check")
        }

        // Waits up to ten seconds for the upload; checkNotNull fails the test when nothing
        // arrived.
        val json = JSONObject(checkNotNull(received.poll(10, TimeUnit.SECONDS)))
        assertEquals("QM", json.getString("product"))
        assertEquals("FATAL", json.getString("error_severity"))
        assertEquals("u1", json.getString("user_id"))
        // Only the token value is replaced; the following &x=1 parameter is kept.
        assertEquals("login failed token=[redacted]&x=1", json.getString("error_message"))
        // The extra keyed bad.key is absent, so only server_type is uploaded.
        assertEquals("{\"server_type\":\"api\"}", json.getJSONObject("extra").toString())
        assertEquals("server_check", json.getJSONArray("tags").getString(0))
    }
}
