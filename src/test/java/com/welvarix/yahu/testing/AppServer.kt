package com.welvarix.yahu.testing

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Points the app's domain settings (the AliDNS resolver and its domain list, the main and moments API) at [baseUrl]. */
fun pointTheDomainSettingsAt(baseUrl: String) {
    val settings = KeyValueUtils.getKeyValue()
    for (key in listOf("aliDnsBaseUrl", "remoteMainApiUrl", "remoteMomentMainApiUrl")) settings.putString(key, baseUrl)
    settings.putString("aliDnsDomainList", "[\"$baseUrl\"]")
}

/**
 * The app's backend, on this machine, for a test that boots the manifest's application in a sandbox of its own
 * (`@Config(instrumentedPackages = ["com.welvarix.php.yahu"])`): AppApplication has started the runtime, the sports
 * SDK and the Dagger graph, and the domain settings point here, so requests go through
 * the app's own repositories, Retrofit services, converters and transformers. Each request is written down as
 * "path {request data}" (read back with the app's own request cipher); a path answers with the ResponseInfo
 * envelope around the data given for it in [answers], a refusal from [refusals], or an empty success.
 */
class AppServer : ExternalResource() {
    val requests = mutableListOf<String>()
    val answers = mutableMapOf<String, String>()
    /** Paths the server refuses, with the message it gives. */
    val refusals = mutableMapOf<String, String>()
    /** Refused paths whose refusal carries the server's limit (the refused IP and its region), as JSON. */
    val limits = mutableMapOf<String, String>()
    private lateinit var server: HttpServer
    /** Where the server answers. */
    lateinit var url: String

    override fun before() {
        check(RuntimeEnvironment.getApplication() is AppApplication) { "AppServer needs the manifest's application: @Config(instrumentedPackages = [\"com.welvarix.php.yahu\"])" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val sent = URLDecoder.decode(form.substringAfter("requestData=", ""), "UTF-8")
            val data = runCatching { JsonParser.parseString(AESUtil.getInstance().decrypt(sent)).asJsonObject.get("data")?.toString() }.getOrNull()
            val path = exchange.requestURI.path.trimStart('/')
            synchronized(requests) { requests += "$path $data" }
            val body = (refusals[path]?.let { """{"code":"20000","message":"$it"${limits[path]?.let { limit -> ",\"limit\":$limit" }.orEmpty()}}""" }
                ?: answers[path]?.let { """{"code":"10000","message":"ok","data":$it}""" }
                ?: """{"code":"10000","message":"ok"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/"
        pointTheDomainSettingsAt(url)
        RepositoryManager.instance = null
    }

    override fun after() {
        RepositoryManager.instance = null
        server.stop(0)
    }
}
