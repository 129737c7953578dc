/*
 * Opens in-app H5 pages through BrowserUtils.openByType with the "h5" type, takes the
 * WebViewFragment from the started WebViewActivity, and checks it through Robolectric's web view
 * shadow: the last loaded URL, the JavaScript interface registered as gsmc, and the
 * WebViewClient's decision on links. A game page (isGame) adds a title bar that collapses for full
 * screen and an exit bar that brings it back.
 */
package com.welvarix.php.yahu.ui.module.app.webview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welvarix.lib.js.JsTools
import com.welvarix.php.yahu.ui.widget.expandablelayout.ExpandableLayout
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.useTheStartedApp
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** In-app H5 pages: a page opened in the app loads in the app's web view under its title, and the page's JS bridge (gsmc) acts for it. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun h5Page(url: String, title: String, isGame: Boolean = false): WebViewFragment {
        useTheStartedApp()
        BrowserUtils.openByType(app, "h5", url, title, isGame)
        val screen = openStartedScreen() as WebViewActivity
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the activity holds no WebViewFragment or more than one.
        return screen.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
    }

    @Test
    fun anH5PageLoadsUnderItsTitleAndTheBridgeLoadsTheAddressThePageHandsIt() {
        val page = h5Page("https://h5.example/promo", "Promo")
        assertEquals("Promo", page.mCenterTitleTv?.text.toString())
        val web = shadowOf(page.webView!!)
        assertEquals("https://h5.example/promo", web.lastLoadedUrl)

        val bridge = web.getJavascriptInterface("gsmc") as JsTools
        // The bridge takes a JSON message: type import_url with an address in extra1 makes the
        // page load that address once the main looper runs the posted work.
        bridge.jsToMobile("""{"type":"import_url","extra1":"https://h5.example/next"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://h5.example/next", web.lastLoadedUrl)
    }

    @Test
    fun aLinkToAnotherSchemeGoesToAnAppAndWebLinksStayInThePage() {
        val page = h5Page("https://h5.example/promo", "Promo")
        val client = shadowOf(page.webView!!).webViewClient
        // false keeps an https link inside the web view; true below means the client handled the
        // tel: link itself by starting a VIEW intent, read next.
        assertFalse(client.shouldOverrideUrlLoading(page.webView!!, "https://h5.example/other"))
        assertTrue(client.shouldOverrideUrlLoading(page.webView!!, "tel:10086"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("tel:10086", opened.dataString)
    }

    @Test
    fun aGamesTitleBarFoldsAwayForFullScreenAndComesBackWithTheExitButton() {
        val page = h5Page("https://game.example/table", "Table", isGame = true)
        val view = page.requireView()
        val bar = view.findViewById<ExpandableLayout>(R.id.game_webview_root_el)
        val exit = view.findViewById<View>(R.id.webview_exit_full_screen_ab)
        assertEquals("Table", bar.findViewById<TextView>(R.id.game_webview_title_tv).text.toString())
        assertEquals("https://game.example/table", shadowOf(page.webView!!).lastLoadedUrl)
        val exitBar = view.findViewById<View>(R.id.webview_exit_full_screen_el)
        assertFalse(exitBar.isShown) // out of full screen

        view.findViewById<View>(R.id.game_webview_full_screen_ib).touch()
        // Advancing the looper clock by a second lets timed work posted by the touch run before
        // the bar's state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(bar.isExpanded)
        assertEquals(View.VISIBLE, exit.visibility)

        exit.touch()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Exit brings the expanded bar back and hides the exit button and its bar again.
        assertTrue(bar.isExpanded)
        assertEquals(View.GONE, exit.visibility)
        assertFalse(exitBar.isShown)
    }
}
