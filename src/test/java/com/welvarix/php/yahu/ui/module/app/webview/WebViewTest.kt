package com.welvarix.php.yahu.ui.module.app.webview

import android.content.Intent
import android.os.Looper
import com.welvarix.lib.js.JsTools
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In-app H5 pages: a page opened in the app loads in the app's web view under its title, and the page's JS bridge (gsmc) acts for it. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun h5Page(url: String, title: String): WebViewFragment {
        useTheStartedApp()
        BrowserUtils.openByType(app, "h5", url, title)
        val screen = openStartedScreen() as WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    @Test
    fun anH5PageLoadsUnderItsTitleAndTheBridgeLoadsTheAddressThePageHandsIt() {
        val page = h5Page("https://h5.example/promo", "Promo")
        assertEquals("Promo", page.mCenterTitleTv?.text.toString())
        val web = shadowOf(page.webView!!)
        assertEquals("https://h5.example/promo", web.lastLoadedUrl)

        val bridge = web.getJavascriptInterface("gsmc") as JsTools
        bridge.jsToMobile("""{"type":"import_url","extra1":"https://h5.example/next"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://h5.example/next", web.lastLoadedUrl)
    }

    @Test
    fun aLinkToAnotherSchemeGoesToAnAppAndWebLinksStayInThePage() {
        val page = h5Page("https://h5.example/promo", "Promo")
        val client = shadowOf(page.webView!!).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(page.webView!!, "https://h5.example/other"))
        assertTrue(client.shouldOverrideUrlLoading(page.webView!!, "tel:10086"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tel:10086", opened.dataString)
    }
}
