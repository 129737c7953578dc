/*
 * Drives the main screen against the rule's test server, which refuses the home tab's basic-info
 * call with a limit payload, then reads the IpLimitActivity that refusal starts. limitPage stores
 * the refusal and limit for that path before opening tab 2, so they are in place when the tab's
 * request goes out; the openType value picks how the contact button opens cs_url.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The IP-region restriction page, opened by a refusal that carries the server's limit (here the home tab's basic
 * information): it names the refused address and city, cannot be left with back, and its button opens customer
 * service the way the limit says.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class IpLimitTest {

    @get:Rule val main = MainScreenRule()

    private fun limitPage(openType: String): IpLimitActivity {
        main.server.refusals["at/v6/getBasicInfo"] = "IP restricted"
        // The payload fills the page: ip and city form the location line, openType chooses browser
        // or in-app, and cs_url is the address opened.
        main.server.limits["at/v6/getBasicInfo"] = """{"ip":"203.0.113.7","city":"Lisbon","openType":"$openType","cs_url":"https://cs.example/chat"}"""
        main.tab<HomeFragment>(2)
        // Idling the rule's job after taking the started page lets the page's pending work run
        // before its views are read.
        return (openStartedScreen() as IpLimitActivity).also { main.job.idle() }
    }

    @Test
    fun thePageNamesTheRefusedAddressAndBackDoesNotLeaveIt() {
        val page = limitPage("browser")
        // Address and city are joined with full-width parentheses and no space between them.
        assertEquals("203.0.113.7（Lisbon）", page.findViewById<TextView>(R.id.tv_ip_location).text.toString())
        // one header: its title, and no arrow
        val shown = page.window.decorView.descendants().filter { it.isShown }
        assertEquals(listOf(page.getString(R.string.ip_limit_title)), shown.filter { it.id == R.id.tv_title }.map { (it as TextView).text.toString() })
        assertTrue(shown.none { it.id == R.id.iv_back })

        // true from onKeyDown means the back key was consumed, and the page must still not be
        // finishing.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(page.isFinishing)

        page.findViewById<View>(R.id.bt_contact_online_customer).touch()
        var opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A chooser wraps the real view intent, so it is unwrapped before the action and address
        // are checked.
        if (opened.action == Intent.ACTION_CHOOSER) opened = opened.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://cs.example/chat", opened.dataString)
    }

    @Test
    fun customerServiceOpensInTheAppWhenTheLimitDoesNotAskForTheBrowser() {
        limitPage("h5").findViewById<View>(R.id.bt_contact_online_customer).touch()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://cs.example/chat", opened.getStringExtra("url"))
    }
}
