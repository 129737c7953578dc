package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdFragment
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.draw
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mine, settings, account security, gesture unlock, for a player who has set a gesture: its options show while the lock
 * is on, and switching it off asks for the gesture on the verify page (its lock as wide as the screen allows); drawn, the
 * lock goes off.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class GestureUnlockTest {

    @get:Rule val main = MainScreenRule()

    @After fun forgetTheGesture() {
        KeyValueUtils.getKeyValue().remove("player1_GestureLockSetup").remove("player1_GestureLockEnabled").remove("player1_GestureLockAnswer")
    }

    /** The gesture unlock page of a player who has set a gesture, the lock [on] or off. */
    private fun unlockPage(on: Boolean): FragmentActivity {
        main.logIn()
        GestureLockLocalDataSource().apply { setGestureLockEnabled(true); setGestureFingerprint(on); setGestureBackupAnswer("[0, 1, 2, 5]") }
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        val security = main.open(settings.findViewById(R.id.account_settings_account_security_tv))
        return main.open(security.findViewById(R.id.gesture_password_status_tv))
    }

    @Test
    fun theOptionsHideWhileTheLockIsOff() {
        assertEquals(false, unlockPage(on = false).findViewById<View>(R.id.gesture_unlock_reset_gesture_password_tv).isShown)
    }

    @Test
    fun theLockGoesOffOnceItsGestureIsDrawn() {
        val unlock = unlockPage(on = true)
        val lockSwitch = unlock.findViewById<CompoundButton>(R.id.gesture_unlock_gesture_password_sb)
        assertEquals(true, lockSwitch.isChecked && unlock.findViewById<View>(R.id.gesture_unlock_reset_gesture_password_tv).isShown)

        lockSwitch.touch()
        main.job.idle()
        val verify = unlock.supportFragmentManager.findFragmentByTag("verifyCurGesture") as VerifyLastGesturePwdFragment
        val lock = verify.requireView().findViewById<GestureLockLayout>(R.id.gesture_verify_gesture_view)
        assertEquals(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f), lock.height)
        lock.draw(0, 1, 2, 5)
        main.job.idle()

        assertEquals(false, verify.isAdded)
        assertEquals(false, lockSwitch.isChecked || unlock.findViewById<View>(R.id.gesture_unlock_reset_gesture_password_tv).isShown)
        assertEquals(false, GestureLockLocalDataSource().isGestureLockLocked)
    }
}
