/*
 * Checks which activity the push receiver starts when a notification is opened, chosen by the
 * "type" field of the notification's extras JSON and by the token and role kept in the key-value
 * store. Each test writes to the store and then calls open. open builds the receiver from its
 * manifest entry and returns the next activity start recorded by Robolectric. Store writes carry
 * over to later open calls in the same test, so the order of steps within a test decides what each
 * call sees.
 */
package com.welvarix.php.yahu.ui.receiver

import android.content.Intent
import android.content.pm.PackageManager
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.app.splash.SplashActivity
import com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicActivity
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment
import com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push notifications: an opened notification takes the user to the screen its type names, through the app's receiver. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class YaHuJPushReceiverTest {

    /**
     * Evaluated on each access rather than once when the test object is constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests steer the routing only through req_token and user_role written here; the expected
     * screen changes with them.
     */
    private val settings get() = KeyValueUtils.getKeyValue()

    @Before
    fun setUp() = useTheStartedApp()

    /** The push receiver the manifest declares, as the push service reaches it, handed an opened notification. */
    private fun open(extras: String?): Intent {
        // single throws unless exactly one manifest-declared receiver has YaHuJPushReceiver's
        // name, so a receiver missing from the manifest fails the test here.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_RECEIVERS).receivers
            .map { it.name }.single { it == YaHuJPushReceiver::class.java.name }
        // Created by reflection through the no-argument constructor and used only through the push
        // library's base type and its public callback.
        val receiver = Class.forName(declared).getDeclaredConstructor().newInstance() as JPushMessageReceiver
        // The extras string carries the JSON whose type selects the screen; passing null gives a
        // message with no extras.
        receiver.onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = extras })
        // Robolectric's queue of started activities hands back the earliest unread start and
        // removes it, so each open call reads the start it caused.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anInboxNotificationOpensTheInboxOrFirstTheLogin() {
        // With a token stored, type "0100" is expected to open MessageActivity directly.
        settings.putString("req_token", "token-1")
        assertEquals(MessageActivity::class.java.name, open("""{"type":"0100"}""").component?.className)

        // With the token removed, the same type goes to LoginActivity instead, and the intent must
        // carry both the closeSelfAction and the jumpToMessageAction flags as true.
        settings.remove("req_token")
        val login = open("""{"type":"0100"}""")
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra(LoginFragment.closeSelfAction, false))
        assertTrue(login.getBooleanExtra(LoginFragment.jumpToMessageAction, false))
    }

    @Test
    fun dynamicsAndMainScreenNotificationsOpenTheirScreensAndAnAgentGetsTheAgentMainScreen() {
        // Opened before this test writes any token, so the dynamics screen is expected without a
        // login.
        assertEquals(InstantDynamicActivity::class.java.name, open("""{"type":"0200"}""").component?.className)

        settings.putString("req_token", "token-1")
        settings.putString("user_role", "AGENT")
        // Type "0400" with role AGENT must carry main_type 1; the default of -1 makes a missing
        // extra fail the check.
        val agentMain = open("""{"type":"0400"}""")
        assertEquals(MainActivity::class.java.name, agentMain.component?.className)
        assertEquals(1, agentMain.getIntExtra("main_type", -1))
        // Only the role changes, and main_type is expected to become 0.
        settings.putString("user_role", "PLAYER")
        assertEquals(0, open("""{"type":"0400"}""").getIntExtra("main_type", -1))
    }

    @Test
    fun aNotificationWithoutATypeOpensTheAppAtItsStart() {
        // Extras of null give no type, and SplashActivity is expected.
        assertEquals(SplashActivity::class.java.name, open(null).component?.className)
    }
}
