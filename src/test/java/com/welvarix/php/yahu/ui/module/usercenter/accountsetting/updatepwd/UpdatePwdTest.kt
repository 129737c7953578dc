/*
 * Both tests log in against a scripted server in MainScreenRule, reach the change-password page
 * through the Mine tab's settings and account security, and then check the requests the server
 * recorded and the state left behind. Each request is kept as its path, a space and its JSON body,
 * so the test can compare sent bodies as plain strings. Each touch is followed by main.job.idle()
 * before the next view or screen is looked up.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordEffect
import com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A new login password, from the Mine tab's account security: the current password is checked, the change goes out
 * with both passwords, the app lock's password way takes the new one, and the player is logged out to the login screen.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class UpdatePwdTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theCurrentPasswordIsCheckedAndTheChangeLogsThePlayerOut() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1"}"""
        // An empty object is enough for the change to count as accepted, which is what leads to
        // the logout checked below.
        main.server.answers["at/v3/changePassword"] = "{}"
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_account_security_tv).touch()
        val security = openStartedScreen() as FragmentActivity
        main.job.idle()
        security.findViewById<View>(R.id.login_password_status_tv).touch()
        main.job.idle()
        // The current password is typed on the security screen; this check comes before the
        // new-password page opens.
        security.findViewById<EditText>(R.id.verify_password_cet).setText("oldPass1")
        security.findViewById<View>(R.id.commit_btn).touch()
        main.job.idle()

        // The cast fails at once if the verify step started a different screen, such as after a
        // rejected current password.
        val screen: FragmentActivity = openStartedScreen() as UpdatePwdActivity
        main.job.idle()
        screen.findViewById<EditText>(R.id.et_new_pwd).setText("newPass1")
        screen.findViewById<EditText>(R.id.et_confirm_pwd).setText("newPass1")
        screen.findViewById<View>(R.id.bt_modify).touch()
        main.job.idle()

        // The filter keeps only these two paths, in the order they were sent, so a repeated check
        // or a change sent before the check fails the test. The change body repeats the old
        // password checked earlier, and questId is 0.
        assertEquals(listOf("""at/v1/checkLoginPass {"password":"oldPass1"}""", """at/v3/changePassword {"originalPassword":"oldPass1","newPassword":"newPass1","questId":0}"""),
            main.server.requests.filter { it.startsWith("at/v1/checkLoginPass") || it.startsWith("at/v3/changePassword") })
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertEquals(true, RepositoryManager.getInstance().storedToken.isNullOrEmpty())
        // the app lock's password way takes the new password
        val lockPassword = PasswordViewModel(GestureLockLocalDataSource())
        lockPassword.verifyAnswer("newPass1")
        // If no effect arrives within 1000 ms, withTimeoutOrNull returns null, so a missing effect
        // fails the assertion instead of hanging the test.
        assertEquals(PasswordEffect.VerifiedSuccess, runBlocking { withTimeoutOrNull(1000) { lockPassword.effects.first() } })
    }
}
