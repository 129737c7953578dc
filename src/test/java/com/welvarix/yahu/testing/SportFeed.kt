package com.welvarix.yahu.testing

import com.sun.net.httpserver.HttpServer
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import java.net.InetSocketAddress
import org.junit.rules.ExternalResource

/**
 * The FB sports data feed, on this machine: the SDK's FB base URL points here, so the sports screens' requests go
 * through the SDK's own repositories, token interceptor and transformers. Each request is written down as
 * "path body"; a path answers with the feed's envelope around the data given for it in [answers], or with no data.
 * OB's paths (yewu...) answer in OB's envelope; a path in [refusals] answers with the code given there, and a path in
 * [statuses] with that HTTP status and no body.
 */
class SportFeed : ExternalResource() {
    val requests = mutableListOf<String>()
    val answers = mutableMapOf<String, String>()
    val refusals = mutableMapOf<String, String>()
    val statuses = mutableMapOf<String, Int>()
    lateinit var url: String
    private lateinit var server: HttpServer

    override fun before() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimStart('/')
            synchronized(requests) { requests += "$path ${exchange.requestBody.readBytes().toString(Charsets.UTF_8)}" }
            statuses[path]?.let { exchange.sendResponseHeaders(it, -1); exchange.close(); return@createContext }
            val body = when {
                path.startsWith("yewu") -> """{"code":"${refusals[path] ?: "0000000"}","msg":"","data":${answers[path] ?: "null"}}"""
                else -> """{"code":${refusals[path] ?: 0},"success":${path !in refusals},"data":${answers[path] ?: "null"}}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/"
        // every feed the screens may ask, so that no request leaves this machine
        for (feed in listOf(BaseUrlType.FB, BaseUrlType.OB, BaseUrlType.BTI, BaseUrlType.IM)) App.setBaseUrl(feed, url)
    }

    override fun after() = server.stop(0)

    /** The requests made to [path], their bodies. */
    fun sent(path: String) = synchronized(requests) { requests.filter { it.startsWith("$path ") }.map { it.substringAfter(' ') } }
}
