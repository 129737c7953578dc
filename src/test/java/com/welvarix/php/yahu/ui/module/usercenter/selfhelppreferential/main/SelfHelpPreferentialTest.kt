/*
 * Opens self-help promotions from the Mine tab for a logged-in level-2 player and checks the
 * figures the page formats from the answers. singleDayMaxRebate 5000.0 shows as 每日上限 5000,
 * freeChip 18.5 as 18.5元/月, birthPrize 88.0 as 88元, and the coupon count 3 as 即将到期 3 张. Both
 * claimed marks are expected to be visible, and a checkReceiveVipGift request must have been sent
 * even though no answer is set for it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

import android.view.View
import android.widget.TextView
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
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

/** Self-help promotions, from the Mine tab: the VIP amounts show, a level-2 player's claimed free chips and birthday money are marked, and the expiring coupons are counted. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class SelfHelpPreferentialTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun theAmountsShowTheClaimsAreMarkedAndTheExpiringCouponsCounted() {
        main.logIn()
        // The cache is cleared after logIn and before the answers are set, so the VIP figures are
        // checked with an empty user cache.
        GlobalCache.getInstance().clearUserData()
        main.server.answers["at/v1/getUserVipgrade"] = """{"viplevel":2,"selfvip":{"level":2,"birthPrize":88.0,"freeChip":18.5,"singleDayMaxRebate":5000.0}}"""
        // The birthday check is answered with an empty object.
        main.server.answers["at/v1/checkReceiveBirthdayMoney"] = "{}"
        main.server.answers["at/v1/self/findNotUsedCouponCount"] = "\"3\""
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val screen = main.open(mine.findViewById(R.id.mine_player_selfhelp_preferential_tv))
        val page = screen.supportFragmentManager.single<SelfHelpPreferentialFragment>().requireView()

        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        // Whole numbers lose their .0, while 18.5 keeps its decimal.
        assertEquals(listOf("每日上限 5000", "18.5元/月", "88元", "即将到期 3 张"),
            listOf(R.id.turnover_status_tv, R.id.chips_status_tv, R.id.birthday_bonus_tv, R.id.coupon_status_tv).map(::text))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE),
            listOf(R.id.self_help_free_gift_receive_tag_iv, R.id.birthday_bonus_received_tag_iv).map { page.findViewById<View>(it).visibility })
        assertEquals(true, main.server.requests.any { it.startsWith("at/v1/self/checkReceiveVipGift") })
    }
}
