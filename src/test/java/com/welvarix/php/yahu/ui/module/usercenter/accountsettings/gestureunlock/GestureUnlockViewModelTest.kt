/*
 * Checks, through real view models sharing one GestureSettingsSharedEvents, that the gesture-lock
 * flag follows setup, the logged-in account and the switch-off. JobRule collects the settings
 * model's effects and the shared second event into lists. Each assertion compares everything
 * emitted so far, after job.idle() has drained pending work.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

import android.app.Application
import com.welvarix.commonlibrary.utils.kv.KeyValueType
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingEffect
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel
import com.welvarix.yahu.testing.JobRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Gesture lock: setting one up turns the lock on for this account (the settings page shows it on, another account's
 * stays off), switching the gesture off turns it off, and a reset from elsewhere shows it off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GestureUnlockViewModelTest {

    @get:Rule val job = JobRule()

    @Test
    fun aSetUpLockIsOnForItsAccountUntilSwitchedOff() {
        // The key-value store is initialised before any login name is saved or any lock state is
        // read.
        KeyValueUtils.init(RuntimeEnvironment.getApplication(), KeyValueType.ALL, "at")
        AccountRepository.getInstance().saveLoginName("player1")
        val events = GestureSettingsSharedEvents()
        val settings = GestureUnlockViewModel(events)
        val shown = job.collect(settings.effects)
        val done = job.collect(events.secondEvent)
        // A refresh before any setup gives the first expected effect, false.
        settings.refreshGestureLockEnabled()
        job.idle()

        val setup = GestureLockSettingViewModel(events)
        val setupEffects = job.collect(setup.effects)
        // Setting an answer through the setup model is expected to give exactly one
        // SuccessfullySetup effect and one second event on the shared object.
        setup.setGestureLockAnswer("1-5-9-8")
        settings.refreshGestureLockEnabled()
        job.idle()
        assertEquals(listOf(GestureLockSettingEffect.SuccessfullySetup), setupEffects)
        assertEquals(1, done.size)
        assertEquals(true, settings.isGestureLockEnabled())

        // Refreshing under player2 is expected to read false, since only player1 set up a lock.
        AccountRepository.getInstance().saveLoginName("player2")
        settings.refreshGestureLockEnabled()
        AccountRepository.getInstance().saveLoginName("player1")
        settings.setGestureLockEnabled(false)
        settings.refreshGestureLockEnabled()
        events.emitFirstEvent()
        job.idle()
        // There are five effects: one for each of the four refreshes plus one from emitFirstEvent.
        // The test therefore expects setup and setGestureLockEnabled(false) to emit none of their
        // own.
        assertEquals(listOf(false, true, false, false, false).map { GestureUnlockEffect.ReSetupGestureLockEnabled(it) }, shown)
    }
}
