package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.openStartedScreen
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine, transfer: a player picks the wallet to move money from and the one to move it to, may swap them, types the amount and sends it. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the start's tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class IndoorTransferTest {

    @get:Rule val main = MainScreenRule()

    @After fun logOut() {
        KeyValueUtils.getKeyValue().putString("req_token", "") // the sandbox is shared: a guest again
        GlobalCache.getInstance().status = null // and so is the auto-transfer switch the server gave
    }

    /** Taps the side's wallet, then the platform at [position] in the sheet of platforms that opens. */
    private fun pick(screen: FragmentActivity, side: Int, position: Int) {
        val transfer = screen.supportFragmentManager.single<IndoorTransferFragment>()
        screen.findViewById<View>(side).touch()
        tapLater()
        val sheet = transfer.childFragmentManager.single<TransferPlatformSelectFragment>()
        val platforms = sheet.requireView().findViewById<RecyclerView>(R.id.transfer_choose_account_recycler)
        platforms.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.transfer_platform_root_rl).touch()
        tapLater()
    }

    /** The logged-in player's transfer, opened from the Mine tab. */
    private fun openTheTransfer(): FragmentActivity {
        KeyValueUtils.getKeyValue().putString("req_token", "t-1")
        val mine = main.tab<UserCenterFragment>(4)
        tapLater()
        mine.requireView().findViewById<View>(R.id.mine_player_transfer_tv).touch()
        val screen = openStartedScreen() as FragmentActivity
        tapLater()
        return screen
    }

    @Test
    fun theTransferGoesFromTheSourceToTheTargetAndTheSuccessPageShowsIt() {
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"0\""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"100.00\""
        // the first category's one wallet stands alone; the last category is not listed
        main.server.answers["at/v2/getBalancePlatInfo"] = """[{"title":"中心钱包","platList":[{"plat_key":"中心钱包","platCode":"self"}]},
            {"title":"体育","platList":[{"plat_key":"FB体育","platCode":"FB"}]},{"title":"其他","platList":[]}]"""
        val screen = openTheTransfer()
        // "all" reads the source's balance: not offered before both wallets are picked
        assertEquals(View.GONE, screen.findViewById<View>(R.id.transfer_all_tv).visibility)

        pick(screen, R.id.transfer_source_plat_tv, 0)
        pick(screen, R.id.transfer_target_plat_tv, 2)
        // the swap between them turns the transfer round
        screen.findViewById<View>(R.id.transfer_replace_plat_iv).touch()
        assertEquals(listOf("FB体育", "中心钱包"), listOf(R.id.transfer_source_plat_tv, R.id.transfer_target_plat_tv).map { screen.findViewById<TextView>(it).text.toString() })
        screen.findViewById<EditText>(R.id.transfer_input_bal_cet).setText("30")
        tapLater()
        // the button sits at the foot of the page: scrolled to, as a player would, before the tap
        screen.findViewById<View>(R.id.transfer_commit_btn).touch()
        tapLater()

        val sent = JsonParser.parseString(main.server.requests.single { it.startsWith("at/v1/transfer ") }.substringAfter(' ')).asJsonObject
        assertEquals(listOf("FB", "self", "30"), listOf("source", "target", "amount").map { sent.get(it)?.asString })
        val success = openStartedScreen()!!.window.decorView.shownTexts()
        assertTrue(success.toString(), success.containsAll(listOf("中心钱包", "FB体育")) && success.any { it.endsWith("30") })
    }

    @Test
    fun aSwitchOffTheServerRefusesShowsTheSwitchOnAgain() {
        GlobalCache.getInstance().status = null // the auto-transfer switch is kept for the run: the sandbox is shared
        main.server.answers["at/gameTransfer/getTransferSwitch"] = "\"1\""
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"100.00\""
        main.server.refusals["at/gameTransfer/updateSwitchStatus"] = "操作失败"
        val screen = openTheTransfer()
        val switch = screen.findViewById<CompoundButton>(R.id.without_transfer_switch)
        assertTrue(switch.isChecked)

        // the finger turns it off; the server refuses, so it is still on there, and on here again
        switch.touch()
        tapLater()
        val sent = main.server.requests.single { it.startsWith("at/gameTransfer/updateSwitchStatus ") }
        assertEquals("0", JsonParser.parseString(sent.substringAfter(' ')).asJsonObject.get("status")?.asString)
        assertTrue(switch.isChecked)
        // while it is on there is no manual transfer
        assertEquals(View.GONE, screen.findViewById<View>(R.id.transfer_operation_area_ll).visibility)
    }
}
