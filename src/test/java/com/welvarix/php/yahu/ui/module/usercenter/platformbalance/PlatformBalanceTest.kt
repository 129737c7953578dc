/*
 * Drives the wallet-balance screen against a fake server. Canned answers are keyed by endpoint
 * path in main.server.answers before the screen opens from the Mine tab. settle() then lets the
 * screen's delayed and background work finish, and the test reads the views and
 * main.server.requests. Requests are logged as "path body" strings, so the checks match either a
 * prefix or a whole line.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.shownTexts
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The wallet balances, from the Mine tab's balance title: the main balance and the platforms by category (after the
 * server's first, "all") show, each platform's balance comes in (a bonus platform's by its own request), and one tap
 * recalls all to the main wallet.
 */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class PlatformBalanceTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Advances the main looper by 500 ms of fake time so delayed posts run, then idles main.job;
     * views are read only after both.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.job.idle()
    }

    @Test
    fun theBalancesShowAndOneTapRecallsAllToTheMainWallet() {
        main.server.answers["at/v2/getUserInfo"] = """{"loginname":"player1","credit":100.0}"""
        // The first category, "全部", lists nothing; FB sits under sports and BONUS under its own
        // category, so both rows are expected.
        main.server.answers["at/v2/getBalancePlatInfo"] = """[{"title":"全部","platList":[]},{"title":"体育","platList":[{"plat_key":"FB体育","platCode":"FB"}]},
            {"title":"优惠钱包","platList":[{"plat_key":"彩金","platCode":"BONUS"}]}]"""
        // Two balance endpoints with different answers: 12.50 must come from this one and 6.00
        // from the v1 one, so the rows show which request served which platform.
        main.server.answers["at/gameTransfer/getGamePlatBalance"] = "\"12.50\""
        main.server.answers["at/v1/getGamePlatBalance"] = """{"balance":"6.00"}"""
        main.server.answers["at/v1/oneKeyTransferOutAllPlatMoney"] = """{"msg":"已回收"}"""
        val screen = main.openFromTheMineTab(R.id.mine_player_account_bal_title_tv)
        settle()

        val page = screen.supportFragmentManager.single<PlatformBalanceFragment>().requireView()
        // Credit 100.0 from the user info is expected as "100.0".
        assertEquals("100.0", page.findViewById<TextView>(R.id.main_account_balance_tv).text.toString())
        val rows = page.findViewById<View>(R.id.rv_platform_balance).shownTexts()
        assertTrue(rows.toString(), rows.containsAll(listOf("FB体育", "12.50", "彩金", "6.00")))
        // A whole-line match: the FB balance request's body holds only its platCode.
        assertTrue(main.server.requests.toString(), "at/gameTransfer/getGamePlatBalance {\"code\":\"FB\"}" in main.server.requests)

        page.findViewById<View>(R.id.balance_turnover_btn).touch()
        settle()
        assertEquals("已回收", ShadowToast.getTextOfLatestToast())
        // Exactly one recall request for one tap.
        assertEquals(1, main.server.requests.count { it.startsWith("at/v1/oneKeyTransferOutAllPlatMoney") })
    }
}
