package com.welvarix.php.yahu.ui.module.usercenter.accountsettings

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListFragment
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The account settings (Mine, settings): a personal sub-setting saves the edited field with the others as the player
 * has them; the withdrawal account lists the player's cards, a new bank card is bound under the bank its number
 * belongs to, and a wallet is unbound with the SMS code sent to the player's verified phone; a birthday comes from the
 * date picker.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    @get:Rule val main = MainScreenRule()

    @Before
    fun aPlayerWithAPhone() {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        AccountRepository.getInstance().saveLoginName("player1")
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","accountName":"Li Lei","phoneStr":"138****8000","phoneLoginFlag":"Y",
            "birthday":"2000-01-01","qq":"10001","wechat":"wx1","aliasName":"al","tkPassword":"0"}"""
    }

    @After
    fun aGuestAgain() {
        KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared
    }

    private fun Activity.view(id: Int): View = window.decorView.descendants().first { it.id == id && it.isShown }

    /** Taps [id] on this screen and opens the screen the tap starts. */
    private fun Activity.open(id: Int): Activity {
        view(id).touch()
        main.job.idle()
        return checkNotNull(openStartedScreen()) { "nothing opened from ${resources.getResourceEntryName(id)}: ${ShadowToast.getTextOfLatestToast()} ${main.server.requests}" }.also { main.job.idle() }
    }

    private fun settings(): Activity =
        main.tab<UserCenterFragment>(4).requireActivity().open(R.id.mine_player_setting_tv)

    @Test
    fun aSubSettingSavesTheEditedFieldWithTheOthers() {
        val wechat = settings().open(R.id.account_settings_personal_information_tv).open(R.id.personal_information_wechat_tv)
        assertEquals(wechat.getString(R.string.information_set_wechat), (wechat.view(R.id.tv_title) as TextView).text.toString())
        assertEquals(false, wechat.findViewById<View>(R.id.sub_set_id_input_et).isShown) // the ID number is for the real name alone

        (wechat.view(R.id.sub_set_type_input_et) as EditText).setText("wx2")
        wechat.view(R.id.common_header_function_tv).touch()
        main.job.idle()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/updateUserInfo ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("wx2", "10001", "2000-01-01"), listOf("wechat", "qq", "birthday").map { sent.get(it)?.asString })
        assertEquals(wechat.getString(R.string.set_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(wechat.isFinishing)
    }

    @Test
    fun aRealNameCertificationTheServerRefusesIsReported() {
        val information = settings().open(R.id.account_settings_personal_information_tv)
        information.view(R.id.ll_name).touch() // a name and no ID number: the certification page
        main.job.idle()
        main.server.refusals["at/v1/updateUserInfo"] = "身份证号有误"
        (information.view(R.id.et_id_num) as EditText).setText("110101200001011234")
        information.view(R.id.btn_submit).touch()
        main.job.idle()

        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBirthdayPickedInThePickerFillsTheField() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","accountName":"Li Lei","phoneStr":"138****8000","phoneLoginFlag":"Y"}"""
        val birthday = settings().open(R.id.account_settings_personal_information_tv).open(R.id.personal_information_birthday_tv)
        val field = birthday.view(R.id.sub_set_type_input_et) as EditText
        val save = birthday.view(R.id.common_header_function_tv)
        assertEquals(false, save.isEnabled) // no birthday yet: nothing to save
        field.touch() // the first tap gives the field the focus, the next opens the picker
        field.touch()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<View>(R.id.tv_confirm).touch()

        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), field.text.toString())
        assertEquals(false, picker.isShowing)
        assertEquals(true, save.isEnabled)
    }

    @Test
    fun aNewBankCardIsBoundUnderItsBank() {
        main.server.answers["at/v1/queryUserBankInfo"] = """{"bankList":[{"id":"11","bankname":"招商银行","familyName":"Li","addtime":"2024-05-01","bankno":"6225 **** 1234"},
            {"id":"12","bankname":"工商银行","familyName":"Li","addtime":"2024-05-02","bankno":"6222 **** 5678"}],"zfbList":[],"usdtList":[],"upayList":[],"cgpayList":[]}"""
        main.server.answers["at/v1/agent/withdrawalLimitConfigs"] = """{"systemConfigs":[{"typeNo":"usdtWhite","value":"1"}]}"""
        main.server.answers["at/v1/queryEzpayConfig"] = "1"
        main.server.answers["at/v1/getBankInfo"] = """{"issuebankname":"建设银行"}"""
        val settings = settings()
        assertTrue(settings.view(R.id.account_settings_withdrawal_account_fl).height > 0)
        val cards = settings.open(R.id.account_settings_withdrawal_account_fl)
        // the cards' list fills its refresh layout
        val list = cards.view(R.id.common_paging_rv)
        assertEquals((list.parent.parent as View).height, list.height)
        val shown = cards.window.decorView.descendants().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("$shown ${main.server.requests}", shown.containsAll(listOf("招商银行", "工商银行")))

        val add = cards.open(R.id.item_add_layout)
        // a bank card: the Alipay payment code's title, guide and upload are hidden with their section
        assertEquals(listOf(false, false, false), listOf(R.id.alipay_payment_code_title_tv, R.id.alipay_payment_guide_tv, R.id.alipay_upload_iv).map { add.findViewById<View>(it).isShown })
        // the banks the card may belong to: their grid fills the page
        val banks = add.open(R.id.which_banks_tv)
        assertEquals(banks.view(R.id.container_rl).height, banks.view(R.id.common_paging_rv).bottom)
        // the card's bank (its type and icon) shows once it is found
        val type = add.findViewById<TextView>(R.id.bank_card_type_tv)
        assertEquals("" to false, type.text.toString() to type.isShown)
        // Bind sends nothing before the card's bank is found
        val bind = add.view(R.id.bind_btn)
        bind.touch()
        main.job.idle()
        assertEquals(listOf<String>(), main.server.requests.filter { it.startsWith("at/v1/bindUserBank") })
        (add.view(R.id.account_owner_et) as EditText).setText("Li Lei")
        val number = add.view(R.id.number_et) as EditText
        assertTrue(bind.top >= number.bottom) // Bind stands under the fields it sends
        number.requestFocus()
        number.setText("6217000010001234567")
        number.clearFocus()
        main.job.idle()
        assertEquals("建设银行", type.text.toString())
        bind.touch()
        main.job.idle()

        val sent = main.server.requests.single { it.startsWith("at/v1/bindUserBank") }
        assertTrue(sent, "6217000010001234567" in sent && "建设银行" in sent && "Li Lei" in sent)
    }

    @Test
    fun aWalletIsUnboundWithTheSmsCodeAndLeavesTheList() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","phoneStr":"138****8000","phoneCode":"86","phoneLoginFlag":"1","tkPassword":"0"}"""
        main.server.answers["at/v1/queryUserBankInfo"] = """{"bankList":[],"zfbList":[],"usdtList":[{"id":"13","bankname":"USDT-TRC20","familyName":"",
            "addtime":"2024-05-02","bankno":"T9yDq1w2e3r4t5y6"}],"upayList":[],"cgpayList":[]}"""
        main.server.answers["at/v1/agent/withdrawalLimitConfigs"] = """{"systemConfigs":[]}"""
        main.server.answers["at/v1/queryEzpayConfig"] = "1"
        val cards = settings().open(R.id.account_settings_withdrawal_account_fl)
        cards.view(R.id.tv_unbind).touch()
        main.job.idle()

        val dialog = (cards as FragmentActivity).supportFragmentManager.single<BankListFragment>().childFragmentManager.single<UnbindVerifyPhoneDialog>().requireView()
        // no code typed yet: confirm sends nothing
        dialog.findViewById<View>(R.id.dialog_confirm_btn).touch()
        dialog.findViewById<EditText>(R.id.dialog_sms_et).setText("246810")
        dialog.findViewById<View>(R.id.dialog_confirm_btn).touch()
        tapLater() // the list is laid out again

        val sent = main.server.requests.single { it.startsWith("at/v1/unBindingOne ") }
        assertTrue(sent, "13" in sent && "player1" in sent && "246810" in sent)
        assertEquals(cards.getString(R.string.unbind_success_format), ShadowToast.getTextOfLatestToast())
        assertTrue(cards.window.decorView.shownTexts().toString(), "USDT-TRC20" !in cards.window.decorView.shownTexts())
    }
}
