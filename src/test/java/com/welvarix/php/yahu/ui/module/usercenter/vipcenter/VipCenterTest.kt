/*
 * Tests the VIP centre opened from the Mine tab, using a level-parameterised answer for the grade
 * request. The test serves level 1 and checks the level, name, bet-flow progress and the first two
 * privilege rows. It then swaps the answer to level 2 before tapping the promotion button. After
 * that it checks the upgrade request, the refreshed level and the congratulation dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.dialog.PromotionSuccessFragment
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

/** VIP centre, from the Mine tab: the player's level, bet flow and open privileges show; a promotion claim asks for the next level and congratulates. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class VipCenterTest {

    @get:Rule val main = MainScreenRule()

    /**
     * Puts the same level into viplevel and selfvip.level; betFlow 1200.0 against the next level's
     * minBetflow of 10000.0.
     */
    private fun detail(level: Int) = """{"loginname":"player1","viplevel":$level,"betFlow":1200.0,"nextvip":{"minBetflow":10000.0},
        "selfvip":{"level":$level,"sportRebate":0.6,"slotRebate":0.8,"upgradePrize":58.0}}"""

    @Test
    fun theLevelOpensItsPrivilegesAndAPromotionClaimAsksForTheNextLevel() {
        main.logIn()
        // Both are cleared before the Mine tab opens, so the screen starts from the answer set
        // below.
        GlobalCache.getInstance().clearUserData()
        KeyValueUtils.getKeyValue().remove("vip_center_pre_level")
        main.server.answers["at/v1/getUserVipgrade"] = detail(1)
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val screen = main.open(mine.findViewById(R.id.mine_player_vip_center_tv)) as VipTreatmentActivity
        val page = screen.supportFragmentManager.single<VipCenterFragment>()
        val view = page.requireView()

        assertEquals("V1" to "player1", view.findViewById<TextView>(R.id.vip_level_tv).text.toString() to
            view.findViewById<TextView>(R.id.vip_user_name_tv).text.toString())
        // 1200.0 is shown as is; 10000.0 is shown in units of ten thousand as "1.0万".
        assertEquals("1200.0/1.0万", view.findViewById<TextView>(R.id.vip_promotion_tv).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.content_rv)
        fun row(n: Int) = list.getChildAt(n).let { it.findViewById<TextView>(R.id.item_title_tv).text.toString() to it.findViewById<TextView>(R.id.item_content_tv).text.toString() }
        // sportRebate 0.6 and slotRebate 0.8 appear as "0.6%" and "0.8%" in the first two rows.
        assertEquals(listOf("体育返水" to "0.6%", "老虎机返水" to "0.8%"), listOf(row(0), row(1)))

        // Swapped before the tap, so the reload that follows the claim reads level 2.
        main.server.answers["at/v1/getUserVipgrade"] = detail(2)
        view.findViewById<View>(R.id.vip_self_promotion_btn).touch()
        main.job.idle()
        // The claim asks for level 2, one above the level 1 the screen showed.
        assertEquals(true, main.server.requests.contains("at/v1/self/checkUpgradeV2 {\"viplevel\":2}"))
        assertEquals("V2", view.findViewById<TextView>(R.id.vip_level_tv).text.toString())
        // The dialog sits in the page's child fragments; first fails if none was added.
        val congratulation = page.childFragmentManager.fragments.filterIsInstance<PromotionSuccessFragment>().first()
        assertEquals("VIP2", congratulation.requireView().findViewById<TextView>(R.id.promotion_level_tv).text.toString())
    }
}
