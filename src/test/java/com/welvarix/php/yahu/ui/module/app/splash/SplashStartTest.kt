package com.welvarix.php.yahu.ui.module.app.splash

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.ui.module.app.guide.GuideActivity
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.AppServer
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.util.concurrent.TimeUnit

/** The start: the launch screen settles the API domain, then opens the guide or the main screen. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.start()
    @get:Rule val server = AppServer()

    @Before
    fun grantThePermissionsTheSplashAsksFor() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE
        )
        // the app's domain settings point at the stand-in backend on this machine
        useTheStartedApp(backend.baseUrl())
    }

    @After
    fun stopTheBackend() = backend.stop()

    private fun nextScreenAfterTheSplash(): Intent? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // the domain check asks the stand-in over the network (real threads): the looper's clock
        // moves on in steps while they answer, up to the check's 2.5 s deadline
        repeat(30) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aReturningUserGoesOnToTheMainScreenWithItsTabs() {
        AppRepository.getInstance().markGuideShown()
        val next = nextScreenAfterTheSplash()
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val tabBar = main.findViewById<ViewGroup>(R.id.main_tab_bar)
        val tabNames = (0 until tabBar.childCount).map { tabBar.getChildAt(it).findViewById<TextView>(R.id.tab_name).text.toString() }
        assertEquals(
            listOf(R.string.main_tab_friend_circle, R.string.main_tab_preferential, R.string.main_tab_home,
                R.string.main_tab_red_list, R.string.main_tab_mine, R.string.main_tab_message).map(app::getString),
            tabNames
        )
        assertEquals(tabNames.size, main.findViewById<ViewPager>(R.id.main_vp).adapter!!.count)
    }

    @Test
    fun aFirstStartShowsTheGuide() {
        assertEquals(GuideActivity::class.java.name, nextScreenAfterTheSplash()?.component?.className)
    }

    @Test
    fun aStartWithThePermissionsGrantedAsksForTheApiDomainOnce() {
        useTheStartedApp(server.url)
        assertEquals(GuideActivity::class.java.name, nextScreenAfterTheSplash()?.component?.className)
        // the start-up steps run once: one probe of the API domain
        assertEquals(server.requests.toString(), 1, server.requests.count { it.startsWith("at/v1/checkVersion ") })
    }
}
