/*
 * Opens the experience bonus's SMS verify screen straight by its ARouter route with type 0, with
 * the started app using the rule's server. The verify button raises an AlertDialog, and its
 * positive button sends getSmsValidateCode with validateType text. The typed code is then sent to
 * checkValidateCode, and the next step starts SelfHelpExperienceBankActivity, which is read from
 * the application's started activities.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankActivity
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import com.welvarix.yahu.testing.useTheStartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The experience bonus's phone check, opened by its route as the bonus's user-information step opens it (nothing in the
 * app opens that step): after the captcha a text code is asked for, and the entered code is checked and leads to the bank step.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfHelpExperienceSmsTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aCodeIsAskedForAfterTheCaptchaAndTheEnteredCodeLeadsToTheBankStep() {
        main.logIn()
        // This runs before the route is navigated, with the same server url whose answers are set
        // here.
        useTheStartedApp(main.server.url)
        main.server.answers["at/v1/self/getSmsValidateCode"] = """{"message":"sent"}"""
        ARouter.getInstance().build("/preferential/experience/smsVerify").withInt("type", 0).navigation()
        val screen = openStartedScreen()!!
        main.job.idle()

        screen.findViewById<View>(R.id.experience_sms_sms_verify_btn).touch()
        main.job.idle()
        // The latest AlertDialog is the one the verify tap just raised, and its positive button is
        // what sends the code request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/self/getSmsValidateCode ") && "\"validateType\":\"text\"" in it })

        screen.findViewById<EditText>(R.id.experience_sms_verify_code_et).setText("123456")
        screen.findViewById<View>(R.id.experience_sms_next_step_btn).touch()
        main.job.idle()
        // The whole request line is matched, so the body must be exactly this JSON carrying only
        // the typed code.
        assertEquals(true, main.server.requests.contains("at/v1/self/checkValidateCode {\"validateCode\":\"123456\"}"))
        assertEquals(SelfHelpExperienceBankActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
