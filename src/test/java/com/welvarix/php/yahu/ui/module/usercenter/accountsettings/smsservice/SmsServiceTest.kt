/*
 * Drives the SMS-notice screen from the Mine tab against MainScreenRule's scripted server. Answers
 * seed getUserInfo, requests record each call as its path plus JSON body, and refusals make an
 * endpoint fail with a message. The test checks the switches' first state, the body sent for a
 * change, and the rollback after a refused change, in that order. The refusal is installed only
 * after the accepted change, so the first change must succeed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

import android.view.View
import android.widget.CompoundButton
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * SMS notices, from the Mine tab's settings of a player with a phone: the switches show the account's settings, a change
 * sends the whole set, and a change the server refuses flips its switch back.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SmsServiceTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theSwitchesShowTheSettingsAChangeSendsTheSetAndARefusalFlipsBack() {
        // Y maps to a checked switch and N to an unchecked one. depositExecut has no switch read
        // here, yet it comes back unchanged in the request.
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","phone":"138****8000","phoneStr":"13800138000",
            "smsCustomizationInit":{"changePassword":"Y","withdrawalAppliy":"N","depositExecut":"Y","selfPromotion":"N"}}"""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_sms_service_tv).touch()
        val screen = openStartedScreen()!!
        main.job.idle()
        val password = screen.findViewById<CompoundButton>(R.id.sms_service_change_password_notification_sb)
        val withdrawal = screen.findViewById<CompoundButton>(R.id.sms_service_apply_withdrawal_notification_sb)
        val gifts = screen.findViewById<CompoundButton>(R.id.sms_service_promotional_gift_notification_sb)
        assertEquals(listOf(true, false, false), listOf(password, withdrawal, gifts).map { it.isChecked })

        withdrawal.touch()
        main.job.idle()
        // The whole set goes out, with only withdrawalAppliy changed to Y.
        assertEquals("""at/v1/smsCustomization {"changePassword":"Y","withdrawalAppliy":"Y","depositExecut":"Y","selfPromotion":"N"}""",
            main.server.requests.last())
        main.server.refusals["at/v1/smsCustomization"] = "操作过于频繁"
        gifts.touch()
        main.job.idle()
        // Gifts was switched on locally and the refusal turned it back off, while withdrawal keeps
        // the Y the server accepted.
        assertEquals(listOf(true, true, false), listOf(password, withdrawal, gifts).map { it.isChecked })
    }
}
