package com.sk.weichat.net

import android.app.Application
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.sdk.ChatSdkInitProvider
import com.sk.weichat.storeage.AppStorage
import com.sun.net.httpserver.HttpServer
import com.welvarix.php.yahu.ui.module.fychat.FyChatUtils
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's start checks the configured download and upload domains in order: the first that answers is kept
 * (the upload one becomes the upload client's base), and the server is told which one works.
 * A sandbox of its own: the check runs once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.sk.weichat.net"])
class DomainCheckTest {

    private val heard = CopyOnWriteArrayList<String>()
    // The chat servers on this machine: /down/ and /up/ answer, /gone/ does not; the API takes the report.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val form = URLDecoder.decode(exchange.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
            heard += if (path.endsWith(ApiConstants.LOG_REPORT)) "report " + form.split('&').filter { it.startsWith("type=") || it.startsWith("domain=") }.sorted() else path
            val body = """{"resultCode":1}""".toByteArray()
            exchange.sendResponseHeaders(if (path.startsWith("/gone/")) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}/"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun theFirstWorkingDownloadAndUploadDomainsAreKeptAndReported() {
        Robolectric.setupContentProvider(ChatSdkInitProvider::class.java)
        RetrofitManager.updateApiBaseUrl(base)
        AppStorage.getStorage().config = ConfigBean().apply {
            uploadProxyIP = "${base}gone/"
            uploadProxyIPArray = "${base}gone/,${base}down/"
            uploadUrl = "${base}gone/"
            uploadUrlArray = "${base}gone/,${base}up/"
        }

        // As the application starts the chat SDK.
        FyChatUtils.initChatSdk(RuntimeEnvironment.getApplication())

        val deadline = System.currentTimeMillis() + 15_000
        while (heard.count { it.startsWith("report") } < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("${base}down/", ApiUtils.getResourceApi())
        assertEquals("${base}up/", ApiUtils.getUploadApi())
        // Each check asks the saved domain (none yet: the config's single one) first, then the list in order.
        assertEquals(mapOf("/gone/" to 4, "/down/" to 1, "/up/" to 1), heard.filter { it.startsWith("/") }.groupingBy { it }.eachCount())
        assertEquals(
            setOf("report [domain=${base}down/, type=3]", "report [domain=${base}up/, type=3]"),
            heard.filter { it.startsWith("report") }.toSet()
        )
    }
}
