/*
 * Drives the self-help deposit bonus through its real screens, from the Mine tab through the
 * self-help hub, against answers set on the rule's server. Both tests share openThePlatformsOffer,
 * which logs in, sets the offer and balance answers, checks the main balance and the platform row,
 * and taps that row to reach SelfDepositDiscountFragment. Each test then types or fills an amount
 * and checks the saveDeposit request that the claim sends.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountFragment
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Self-help deposit bonus, from the self-help promotions page: a platform's offer gives the bonus capped at its limit, and the claim is
 * sent; the whole main balance, put in at one tap, is claimed too.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfHelpDepositTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aPlatformsOfferGivesItsCappedBonusAndTheClaimIsSent() {
        val offer = openThePlatformsOffer()
        assertEquals("", offer.findViewById<TextView>(R.id.self_deposit_actual_balance_tv).text.toString()) // nothing to arrive before an amount is typed
        offer.findViewById<EditText>(R.id.self_deposit_input_amount_cet).setText("600")
        main.job.idle()
        // At percent 0.5, 600 would give a bonus of 300, but limitMoney caps it at 200, so 600 +
        // 200 = 800.00 arrives.
        assertEquals("实际到帐：800.00   优惠：200.00", offer.findViewById<TextView>(R.id.self_deposit_actual_balance_tv).text.toString())
        offer.findViewById<View>(R.id.self_deposit_commit_btn).touch()
        main.job.idle()
        // single fails if the claim was sent zero times or more than once.
        val claim = main.server.requests.single { it.startsWith("at/v1/self/saveDeposit") }
        // 11 is the offer's id, D1 is its platformList code, and the remit is the amount exactly
        // as typed.
        assertEquals(listOf(true, true, true), listOf("\"id\":11", "\"platform\":\"D1\"", "\"remit\":\"600\"").map { it in claim })
    }

    @Test
    fun theWholeBalanceTransferredInAtOneTapIsClaimed() {
        val offer = openThePlatformsOffer()
        offer.findViewById<View>(R.id.self_deposit_all_tv).touch()
        main.job.idle()
        // The one-tap fill puts the 800.00 main balance into the field as 800.
        assertEquals("800", offer.findViewById<EditText>(R.id.self_deposit_input_amount_cet).text.toString())
        // 800 is above the offer's lowestAmount of 100, and no error text is set.
        assertEquals("", offer.findViewById<TextView>(R.id.self_deposit_error_tv).text.toString())
        offer.findViewById<View>(R.id.self_deposit_commit_btn).touch()
        main.job.idle()
        val claim = main.server.requests.single { it.startsWith("at/v1/self/saveDeposit") }
        assertEquals(listOf(true, true), listOf("\"id\":11", "\"remit\":\"800\"").map { it in claim })
    }

    /** A logged-in player with 800.00 in the main account opens the self-help deposit bonus and picks PG电子: its offer's page. */
    private fun openThePlatformsOffer(): View {
        main.logIn()
        // One platform, D1, and one offer tied to it through platformId. The offer's percent,
        // limitMoney and lowestAmount drive the figures both tests check.
        main.server.answers["at/v1/self/queryDeposit"] = """{"platformList":[{"code":"D1","platformCode":"PG","value":"PG电子"}],
            "typeList":[{"id":11,"platformId":"D1","platformName":"PG电子","titleId":"T5","aliasTitle":"首存50%","percent":0.5,"limitMoney":200.0,"lowestAmount":100.0}]}"""
        // This balance answer is the one shown below as the main balance of 800.00.
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"800.00\""
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val hub = main.open(mine.findViewById(R.id.mine_player_selfhelp_preferential_tv))
        val screen = main.open(hub.findViewById(R.id.self_help_preferential_deposit_tv))
        assertEquals("800.00", screen.findViewById<TextView>(R.id.self_deposit_main_balance_tv).text.toString())
        val platform = screen.findViewById<RecyclerView>(R.id.self_deposit_plat_rv).getChildAt(0)
        assertEquals("PG电子", platform.findViewById<TextView>(R.id.item_title_tv).text.toString())

        platform.touch()
        main.job.idle()
        // The platform tap opens the offer page inside the same screen's fragment manager.
        return screen.supportFragmentManager.single<SelfDepositDiscountFragment>().requireView()
    }
}
