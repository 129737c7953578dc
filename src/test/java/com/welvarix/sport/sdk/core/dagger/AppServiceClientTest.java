/*
 * Starts a JDK HttpServer on a free loopback port and builds the OkHttpClient through the
 * generated Dagger factory's static provide method. The client gets a token source backed by a
 * private SharedPreferences file. The test then sends a GET with no body to /api/config. The
 * handler records the request's Content-Type and sends back a fixed JSON reply. The test checks
 * that header and that the status and body reach the caller unchanged. The server stops in
 * finally, so a failing assertion does not leave the port bound.
 */
package com.welvarix.sport.sdk.core.dagger;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK's app-service client, as its module builds it for the app Retrofits: a request goes out
 * through the config's interceptors marked as JSON and its reply comes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServiceClientTest {

    @Test
    public void requestReachesTheServerAsJsonAndTheReplyComesBack() throws Exception {
        // The handler runs on a server thread, and the AtomicReference hands the header back to
        // the test thread.
        AtomicReference<String> contentType = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", exchange -> {
            // The header is stored before the reply is sent, so it is already set when execute
            // returns.
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] reply = "{\"code\":\"10000\"}".getBytes(StandardCharsets.UTF_8);
            // Passing the exact byte count sends a fixed-length reply; headers must be sent before
            // the body is written.
            exchange.sendResponseHeaders(200, reply.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            LocalAuthorizationCodeDataSource tokens = new LocalAuthorizationCodeDataSource(
                    RuntimeEnvironment.getApplication().getSharedPreferences("sdk_tokens", Context.MODE_PRIVATE));
            // The generated factory method is called directly, without building a component.
            OkHttpClient client =
                    DataModule_ProvideOkHttpClientWithInterceptorFactory.provideOkHttpClientWithInterceptor(tokens);

            // The port is read back after binding, because 0 was requested.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/config";
            // The request sets no Content-Type, so a JSON header seen by the server must come from
            // the client's interceptors.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertEquals("{\"code\":\"10000\"}", response.body().string());
            }
            assertEquals("application/json; charset=utf-8", contentType.get());
        } finally {
            server.stop(0);
        }
    }
}
