package com.welvarix.yahu.testing

import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * The chat server's API, on this machine: the chat SDK is set up as the manifest's provider does and its API setting
 * points here ([url]). Each request gets the SDK's envelope around the data that [answer] gives for its path and its
 * query and form fields.
 */
class ChatServer(private val answer: (path: String, form: Map<String, String>) -> String) : ExternalResource() {
    private lateinit var server: HttpServer
    /** Where the server answers. */
    lateinit var url: String

    override fun before() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = (exchange.requestURI.rawQuery.orEmpty() + "&" + exchange.requestBody.readBytes().toString(Charsets.UTF_8)).split('&')
                .filter { '=' in it }.associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = """{"resultCode":1,"data":${answer(exchange.requestURI.path, form)}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/"
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        RetrofitManager.updateApiBaseUrl(url)
    }

    override fun after() = server.stop(0)
}
