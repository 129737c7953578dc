package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import android.Manifest
import android.view.View
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.navigator.NavigatorFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Logging in on another device by scanning its QR code, from the drawer's scan button of a logged-in player: a code of
 * the login kind is sent and opens the confirm page; one the server refuses is reported, and the scanner reads on.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ScanQrCode2LoginTest {

    @get:Rule val main = MainScreenRule()

    /** Opens the scanner from the drawer and lets its camera read a login code carrying [token]; gives the scanner. */
    private fun scan(token: String): ScanQrCode2LoginFragment {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = main.tab<HomeFragment>(2)
        val screen = home.requireActivity() as MainActivity
        // the drawer, opened from the home tab's title, slides over the frames the screen draws
        home.requireView().findViewById<View>(R.id.home_title_left).touch()
        repeat(20) { tapLater(50); screen.drawerLayout.computeScroll() }
        shadowOf(app).clearNextStartedActivities()
        screen.supportFragmentManager.single<NavigatorFragment>().requireView().findViewById<View>(R.id.navigator_scan_to_login_ib).touch()
        main.job.idle()
        val scanner = (openStartedScreen() as ScanQrCode2LoginActivity).supportFragmentManager.single<ScanQrCode2LoginFragment>()
        main.job.idle()

        // what the camera reports of a login code (the scanner library is not served here: no camera frames)
        val tag = app.getString(R.string.yabo_login_qr_code_dividing_tag)
        scanner.onQRCodeRead(app.getString(R.string.yabo_login_qr_code_prefix) + tag + token, emptyArray())
        main.job.idle()
        return scanner
    }

    @Test
    fun aLoginCodeIsSentAndOpensTheConfirmPage() {
        scan("qr-ok")

        assertTrue(main.server.requests.toString(), """at/v1/loginWebByQrCode {"remark":"YES","qrCodeInfoStr":"qr-ok"}""" in main.server.requests)
        val confirm = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ScanQrCode2LoginDoneActivity::class.java.name to "qr-ok", confirm.component!!.className to confirm.getStringExtra("result"))
    }

    @Test
    fun aCodeTheServerRefusesIsReported() {
        main.server.refusals["at/v1/loginWebByQrCode"] = "二维码已过期"
        scan("qr-old")

        assertEquals("二维码已过期", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aGoodCodeScannedAfterARefusedOneIsSentAndOpensTheConfirmPage() {
        main.server.refusals["at/v1/loginWebByQrCode"] = "二维码已过期"
        val scanner = scan("qr-old")
        assertEquals("二维码已过期", ShadowToast.getTextOfLatestToast())

        // the camera, still on the scanner, reads a good code
        main.server.refusals.remove("at/v1/loginWebByQrCode")
        val app = RuntimeEnvironment.getApplication()
        scanner.onQRCodeRead(app.getString(R.string.yabo_login_qr_code_prefix) + app.getString(R.string.yabo_login_qr_code_dividing_tag) + "qr-ok", emptyArray())
        main.job.idle()

        assertTrue(main.server.requests.toString(), """at/v1/loginWebByQrCode {"remark":"YES","qrCodeInfoStr":"qr-ok"}""" in main.server.requests)
        val confirm = shadowOf(app).nextStartedActivity
        assertEquals(ScanQrCode2LoginDoneActivity::class.java.name to "qr-ok", confirm.component!!.className to confirm.getStringExtra("result"))
    }
}
