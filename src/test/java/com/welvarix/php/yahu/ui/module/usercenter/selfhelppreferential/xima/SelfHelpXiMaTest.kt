/*
 * Opens the rebate page from Mine through the self-help hub for a logged-in player, with one
 * platform, pg, in the one-key rebate data. The single row's three columns and the three totals
 * are both expected to read 1000.0, 300.0 and 5.0, because with one platform the totals equal its
 * row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

import android.view.View
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mine, self-help, rebate: each platform's row shows its day's valid bets, its bets not yet rebated and its rebate, and the totals sum them. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfHelpXiMaTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun aPlatformsRowShowsItsBetsAndItsRebateInTheirColumns() {
        // The answer is set before logIn and before the page opens, so it is already in place when
        // the page asks for it.
        main.server.answers["at/v1/self/getOnekeyXimaData"] = """{"ecRate":0.01,"liveRate":0.008,"totalXimaAmount":5.0,"totalBet":1000.0,
            "tigger":{"pg":{"totalValidAmount":1000.0,"validAmount":300.0,"ximaAmount":5.0}}}"""
        main.logIn()
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val hub = main.open(mine.findViewById(R.id.mine_player_selfhelp_preferential_tv))
        val page = main.open(hub.findViewById(R.id.self_help_preferential_wash_tv)).supportFragmentManager.single<SelfHelpXiMaFragment>().requireView()

        // The row is found by its container id, so only the first platform row would be read if
        // more were answered.
        val row = page.findViewById<View>(R.id.slot_bet_detail_container_ll)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        // The row shows the data's key pg as PG.
        assertEquals("PG", text(R.id.self_help_xi_ma_platform_tv))
        assertEquals(listOf("1000.0", "300.0", "5.0"), listOf(R.id.self_help_xi_ma_total_betting_on_the_day_tv,
            R.id.self_help_xi_ma_unsettled_bet_tv, R.id.self_help_xi_ma_unsettled_return_amount_tv).map { text(it) })
        // The totals keep the .0 of the doubles, just as the row does.
        assertEquals(listOf("1000.0", "300.0", "5.0"), listOf(R.id.xima_slot_today_total_bet_balance_tv, R.id.xima_slot_added_bet_balance_tv,
            R.id.xima_slot_add_return_balance_tv).map { page.findViewById<TextView>(it).text.toString() })
    }
}
