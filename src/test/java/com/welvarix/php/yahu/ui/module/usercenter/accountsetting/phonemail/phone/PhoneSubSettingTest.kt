package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog

/**
 * Binding a phone, from the Mine tab's settings, account security, phone row of a player without one: the SMS code is
 * sent after the digit code, the phone is bound with the player's name and the country code without "+", and the
 * cached player has the phone. A player whose unverified phone is no longer in use appeals from the same row in three
 * steps (no way of verifying, name and identity photos, the new phone) and the appeal goes out with the photos.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class PhoneSubSettingTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theCodeIsSentAndThePhoneBound() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        main.server.answers["at/v1/queryVerificationType"] = "\"2\""
        main.server.answers["at/v1/getNewValidateCodeOne"] = "\"5521\""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        settings.findViewById<View>(R.id.account_settings_account_security_tv).touch()
        val security = openStartedScreen()!!
        main.job.idle()
        security.findViewById<View>(R.id.cellphone_number_status_tv).touch()
        val screen = openStartedScreen() as PhoneSubSettingActivity
        main.job.idle()

        val page = screen.supportFragmentManager.single<PhoneSubSettingFragment>()
        // the "phone no longer in use" link is written only for an unverified phone (mode 1)
        assertEquals("", page.requireView().findViewById<TextView>(R.id.sub_set_reset_tv).text.toString())
        page.requireView().findViewById<EditText>(R.id.sub_set_input_phone_cet).setText("13800138000")
        page.requireView().findViewById<View>(R.id.sub_set_get_code_tv).touch()
        main.job.idle()
        val code = page.childFragmentManager.findFragmentByTag("digital_verify_code") as DigitalVerifyCodeDialog
        code.requireView().findViewById<EditText>(R.id.et_code).setText("5521")
        code.requireView().findViewById<View>(R.id.tv_confirmation).touch()
        main.job.idle()
        page.requireView().findViewById<EditText>(R.id.sub_set_input_code_cet).setText("246810")
        page.requireView().findViewById<View>(R.id.sub_set_commit_btn).touch()
        main.job.idle()

        val sent = main.server.requests.filter { it.startsWith("at/v3/getSmsCode") || it.startsWith("at/v1/bindAccountByphone") }
        assertEquals(listOf(
            """at/v3/getSmsCode {"phone":"13800138000","type":"3","validateCode":"5521","phoneCode":"86"}""",
            """at/v1/bindAccountByphone {"phone":"13800138000","sms":"246810","phoneCode":"86","loginname":"player1"}"""), sent)
        assertEquals("13800138000", GlobalCache.getInstance().userInfo!!.phoneStr)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPlayerWhoseOldPhoneIsGoneAppealsWithThreePhotosForANewOne() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","phone":"138****8000","phoneStr":"13800138000","phoneLoginFlag":"0"}"""
        main.server.answers["at/v1/checkAppeal"] = "{}"
        main.server.answers["at/v1/submitAppeal"] = "\"AP-1001\""
        val settings = main.openFromTheMineTab(R.id.mine_player_setting_tv)
        main.job.idle()
        val security = main.open(settings.findViewById(R.id.account_settings_account_security_tv))
        val verify = main.open(security.findViewById(R.id.cellphone_number_status_tv))
        val appeal = main.open(verify.findViewById(R.id.sub_set_reset_tv))

        assertEquals(false, appeal.findViewById<View>(R.id.tv_email_number).isShown) // no email bound: its row is hidden
        // step 1: no way of verifying is left
        appeal.findViewById<View>(R.id.tv_all_unuse).touch()
        main.job.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right).touch()
        main.job.idle()
        // step 2: the name and the three identity photos, each picked from the album
        for ((slot, name) in listOf(R.id.f_zm to "front", R.id.f_fm to "back", R.id.f_sc to "hand")) {
            val photo = File(appeal.cacheDir, "$name.png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val picked = Uri.parse("content://album/photos/$name") // what the album hands back
            shadowOf(appeal.contentResolver).setCursor(picked, RoboCursor().apply {
                setColumnNames(listOf(MediaStore.Images.ImageColumns.DATA))
                setResults(arrayOf(arrayOf<Any>(photo.path)))
            })
            // the slot, scrolled to as a player would, takes the finger and offers the album
            appeal.findViewById<View>(slot).touch()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_gallery).touch()
            val album = shadowOf(appeal).nextStartedActivityForResult.intent
            shadowOf(appeal).receiveResult(album, Activity.RESULT_OK, Intent().setData(picked))
            main.job.idle()
        }
        appeal.findViewById<EditText>(R.id.et_name).setText("李雷")
        appeal.findViewById<View>(R.id.btn_next).touch()
        main.job.idle()
        // step 3: the new phone and its code (submit sends nothing before both are typed)
        appeal.findViewById<View>(R.id.btn_submit).touch()
        appeal.findViewById<EditText>(R.id.et_phone_new).setText("13900139000")
        appeal.findViewById<EditText>(R.id.et_sms).setText("246810")
        appeal.findViewById<View>(R.id.btn_submit).touch()
        main.job.idle()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/submitAppeal ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("李雷", "1", "13900139000", "246810"), listOf("accountName", "appealType", "newPhone", "smsCode").map { sent.get(it)?.asString })
        assertTrue(sent.toString(), listOf("photo1", "photo2", "photo3").all { sent.get(it)?.asString.orEmpty().isNotEmpty() })
        assertEquals("AP-1001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("appealNo"))
    }
}
