package com.welvarix.php.yahu.ui.module.app.netcheck

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.home.update.ConnectionChangeReceiver
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.ShadowNetworkUtils
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/**
 * The network diagnostics centre, opened by its route: the app's built-in lines give nothing here (hidden), so it falls
 * back to the saved configuration hosts, takes the lines of their configuration, measures them and lists the ones
 * that answer; without a connection it waits for one and checks again.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"], shadows = [ShadowNetworkUtils::class])
@RunWith(RobolectricTestRunner::class)
class NetworkCheckCenterTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.start()

    @Before
    fun pointTheAppAtTheStandIn() {
        useTheStartedApp(backend.baseUrl())
        KeyValueUtils.getKeyValue().putString("AE_LAST_SAVED_LOCAL_FTP", "[\"${backend.baseUrl()}\"]")
    }

    @After
    fun stopTheBackend() = backend.stop()

    /** Runs the main looper while the checks answer on the HTTP client's threads, until [done] holds (5 s at most). */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun openTheCentre(): NetworkCheckCenterActivity {
        ARouter.getInstance().build("/app/networkCheck").navigation()
        return openStartedScreen() as NetworkCheckCenterActivity
    }

    private fun lines(screen: NetworkCheckCenterActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rv_network_connected)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_line_tv).text.toString() }
    }

    @Test
    fun theLinesOfTheSavedConfigurationHostAreMeasuredAndListed() {
        val screen = openTheCentre()
        waitFor { lines(screen).isNotEmpty() }
        assertEquals(listOf("线路1"), lines(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmer_container).visibility)
        assertEquals(false, screen.findViewById<View>(R.id.skeleton_loading).isShown) // the skeleton goes with it
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rv_network_connected).visibility)
        // a finger on the lines' section folds the lines away and opens them again
        screen.findViewById<View>(R.id.ll_appweb_server).touch()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_network_connected).visibility)
        screen.findViewById<View>(R.id.ll_appweb_server).touch()
        assertEquals(listOf("线路1"), lines(screen))
        // a finger on the line's hint selects the line
        val line = screen.findViewById<RecyclerView>(R.id.rv_network_connected).getChildAt(0)
        line.findViewById<View>(R.id.choose_platform_hint_ib).touch()
        assertEquals(R.drawable.ic_round_blue_selected, shadowOf(line.findViewById<ImageView>(R.id.item_status_iv).drawable).createdFromResId)
    }

    @Test
    fun withoutAConnectionTheCentreWaitsForOneAndChecksAgain() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val connected = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        // the manifest declares the receiver too: the centre's own registration comes on top
        val receivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ConnectionChangeReceiver } }
        val declared = receivers()
        val screen = openTheCentre()
        waitFor { receivers() > declared }
        assertEquals(declared + 1, receivers())

        connectivity.setActiveNetworkInfo(connected)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { receivers() == declared }
        assertEquals(declared, receivers())
        waitFor { lines(screen).isNotEmpty() }
        assertEquals(listOf("线路1"), lines(screen))
    }

    @Test
    fun aConfigurationHostThatGivesNoConfigurationIsReported() {
        KeyValueUtils.getKeyValue().putString("AE_LAST_SAVED_LOCAL_FTP", "[\"http://127.0.0.1:9/\"]")
        val screen = openTheCentre()
        val reported = { ShadowToast.showedToast("暂无法获取远程配置，请切换网络重试") }
        waitFor(reported)
        assertTrue(reported())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rv_network_connected).visibility)
    }
}
