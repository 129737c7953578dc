package com.welvarix.php.yahu.ui.module.redpacket

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.module.redpacket.suc.SucGrabbedDialog
import com.welvarix.php.yahu.ui.service.RedPacketRainService
import com.welvarix.php.yahu.ui.widget.RedPacketRainView
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The red-packet rain, started by the home tab's basic information: the rain opens, a tapped packet is grabbed and the amount won shows. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theRainStartsAndATappedPacketWinsItsAmount() {
        main.logIn()
        val settings = KeyValueUtils.getKeyValue()
        settings.putString("user_role", "MONEY_CUSTOMER")
        main.server.answers["at/v6/getBasicInfo"] = """{"redRainInfo":{"redRainState":true,"gapTime":0}}"""
        main.server.answers["at/v1/self/receiveRedEnvelopRain"] = """{"stateCode":"200","amount":"8.88","times":"2"}"""
        // the device is online
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        main.tab<HomeFragment>(2)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // the system runs the rain's service the home page started; with the app in front it opens the rain
        val started = generateSequence { app.nextStartedService }.single { it.component?.className == RedPacketRainService::class.java.name }
        val service = Robolectric.buildService(RedPacketRainService::class.java, started).create().startCommand(0, 1)
        val rain = openStartedScreen() as FragmentActivity
        main.job.idle()
        val fragment = rain.supportFragmentManager.single<RedPacketFragment>()
        val view = fragment.requireView().descendants().filterIsInstance<RedPacketRainView>().single()
        // the packets fall from the top: the player taps across the rain, row by row, until one is caught
        val spots = (10 until view.height step 30).asSequence().flatMap { y -> (0 until view.width step 60).asSequence().map { x -> x to y } }
        for ((x, y) in spots) {
            if (main.server.requests.any { it.startsWith("at/v1/self/receiveRedEnvelopRain") }) break
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        }
        // the grab's answer comes back from the server's thread
        repeat(30) { if (fragment.childFragmentManager.fragments.none { it is SucGrabbedDialog }) { Thread.sleep(100); main.job.idle() } }

        val won = fragment.childFragmentManager.single<SucGrabbedDialog>().requireView()
        assertEquals(true, won.findViewById<TextView>(R.id.tv_money).text.contains("8.88"))
        service.destroy()
        settings.remove("user_role")
    }
}
