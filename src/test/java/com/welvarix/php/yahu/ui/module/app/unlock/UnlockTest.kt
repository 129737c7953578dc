package com.welvarix.php.yahu.ui.module.app.unlock

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.home.HomeFragment
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.draw
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app lock: a player with a gesture set who comes back to the main screen gets the lock, its pages filling the
 * screen; a wrong pattern counts down the tries, the "password" link and the "gesture" link switch between the two
 * ways, the right pattern lets the player in, and cancel logs the player out to the home tab.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    @get:Rule val main = MainScreenRule()

    @Before
    fun aPlayerWithAGestureLock() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        AccountRepository.getInstance().saveLoginName("player1")
        // what the gesture settings store when the player sets the pattern 0-1-2-5 and turns the lock on
        GestureLockLocalDataSource().apply {
            setGestureLockEnabled(true)
            setGestureFingerprint(true)
            setGestureBackupAnswer("[0, 1, 2, 5]")
        }
        AppApplication.unlockRequired = false
    }

    @After
    fun aGuestAgain() {
        // the sandbox is shared: a guest without a lock again
        GestureLockLocalDataSource().apply {
            setGestureLockEnabled(false)
            setGestureFingerprint(false)
        }
        KeyValueUtils.getKeyValue().putString("req_token", "")
    }

    /** The lock, as the main screen opens it on resuming. */
    private fun lock(): UnlockActivity {
        main.tab<HomeFragment>(2)
        return (openStartedScreen() as UnlockActivity).also { main.job.idle() }
    }

    @Test
    fun theRightPatternLetsThePlayerInAfterAWrongOneAndTheWaysSwitch() {
        val lock = lock()
        val pages = lock.findViewById<ViewPager>(R.id.unlock_vp)
        assertEquals(0 to (pages.parent as View).height, pages.currentItem to pages.height)

        lock.findViewById<GestureLockLayout>(R.id.gesture_view).draw(0, 3, 6, 7)
        assertEquals(lock.getString(R.string.input_error_you_still_have) + "4" + lock.getString(R.string.times_chance),
            lock.findViewById<TextView>(R.id.gesture_hint_tv).text.toString())

        // the pages slide over the frames the screen draws, each moving them on
        fun frames() = repeat(20) { tapLater(50); pages.computeScroll() }
        lock.findViewById<View>(R.id.gesture_password_tv).touch()
        frames()
        assertEquals(1, pages.currentItem)
        lock.findViewById<View>(R.id.password_gesture_tv).touch()
        frames()
        assertEquals(0, pages.currentItem)

        lock.findViewById<GestureLockLayout>(R.id.gesture_view).draw(0, 1, 2, 5)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun cancelLogsThePlayerOutToTheHomeTab() {
        val lock = lock()
        lock.findViewById<View>(R.id.gesture_cancel_tv).touch()
        main.job.idle()

        assertEquals(1, main.server.requests.count { it.startsWith("at/v1/loginOut ") })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name to 2, opened.component!!.className to opened.getIntExtra("main_type", -1))
        assertTrue(lock.isFinishing)
    }
}
