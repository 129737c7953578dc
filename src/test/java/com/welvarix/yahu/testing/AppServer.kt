package com.welvarix.yahu.testing

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.norvonor.runtime.Engine
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.AppApplication_GeneratedInjector
import com.welvarix.php.yahu.DaggerAppApplication_HiltComponents_SingletonC
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The app's backend, on this machine. The app is joined as AppApplication and QYApp do it (the runtime's engine and
 * the sports SDK set up, the Dagger graph injected, which makes the SDK's App) and its API-domain settings (main and moments) point here, so requests go through
 * the app's own repositories, Retrofit services, converters and transformers. Each request is written down as
 * "path {request data}" (read back with the app's own request cipher); a path answers with the ResponseInfo
 * envelope around the data given for it in [answers], a refusal from [refusals], or an empty success.
 */
class AppServer : ExternalResource() {
    val requests = mutableListOf<String>()
    val answers = mutableMapOf<String, String>()
    /** Paths the server refuses, with the message it gives. */
    val refusals = mutableMapOf<String, String>()
    private lateinit var server: HttpServer
    /** Where the server answers. */
    lateinit var url: String

    override fun before() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val sent = URLDecoder.decode(form.substringAfter("requestData=", ""), "UTF-8")
            val data = runCatching { JsonParser.parseString(AESUtil.getInstance().decrypt(sent)).asJsonObject.get("data")?.toString() }.getOrNull()
            val path = exchange.requestURI.path.trimStart('/')
            synchronized(requests) { requests += "$path $data" }
            val body = (refusals[path]?.let { """{"code":"20000","message":"$it"}""" }
                ?: answers[path]?.let { """{"code":"10000","message":"ok","data":$it}""" }
                ?: """{"code":"10000","message":"ok"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        KeyValueUtils.init(app, KeyValueType.ALL, "at")
        AppUtil.init(app)
        Engine.init(app)
        App.setupSportSDK(app, ProductIdentifier.AE, initWorkManager = false)
        (DaggerAppApplication_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(app)).build()
            as AppApplication_GeneratedInjector).inject(AppApplication())
        url = "http://127.0.0.1:${server.address.port}/"
        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", url)
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", url)
        RepositoryManager.instance = null
    }

    override fun after() {
        RepositoryManager.instance = null
        server.stop(0)
    }
}
