/*
 * Reaches free gift money from Mine through the VIP centre. Its privilege list is scrolled to the
 * free-chips item, which opens a container of eleven privilege tabs, and its FreeChipFragment
 * leads on to FreeGiftMoneyFragment. There a type and a platform are chosen through drop-down
 * popups with pick, and the claim request is checked for the chosen platform's code. The cached
 * user data and the stored previous VIP level are cleared, and the VIP grade and gift answers are
 * set, before any screen opens.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.FreeChipFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.single
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Free gift money, from the VIP centre's free-chips privilege (among its eleven tabs): of the two types, the VIP free chips show their amount and platforms, and are claimed on the picked platform. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class FreeGiftMoneyTest {

    @get:Rule val main = MainScreenRule()

    /** Picks row [n] of the drop-down list [spinner] opens. */
    private fun pick(spinner: View, n: Int) {
        spinner.touch()
        main.job.idle()
        // The popup's list is found through the latest popup window, so it must be read right
        // after the touch that opened it.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.common_spinner_rv)
        list.getChildAt(n).touch()
        main.job.idle()
    }

    @Test
    fun theVipFreeChipsShowTheirPlatformsAndAreClaimedOnThePickedOne() {
        main.logIn()
        GlobalCache.getInstance().clearUserData()
        KeyValueUtils.getKeyValue().remove("vip_center_pre_level")
        main.server.answers["at/v1/getUserVipgrade"] = """{"loginname":"player1","viplevel":2,"betFlow":0.0,"nextvip":{"minBetflow":10000.0},"selfvip":{"level":2,"freeChip":18.0}}"""
        main.server.answers["at/v1/self/checkVipGift"] = """{"giftMoney":"18","platformList":[{"code":"PG","value":"PG电子","order":1},{"code":"AG","value":"AG真人","order":2}]}"""
        val mine = main.tab<UserCenterFragment>(4).childFragmentManager.single<UserCenterPlayerFragment>().requireView()
        val vip = main.open(mine.findViewById(R.id.mine_player_vip_center_tv))
        val privileges = vip.findViewById<RecyclerView>(R.id.content_rv)
        // Position 11 is scrolled to so that the later privilege rows, free chips among them, are
        // laid out and can be found among the children.
        privileges.scrollToPosition(11)
        main.job.idle()
        val freeChips = (0 until privileges.childCount).map { privileges.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.item_title_tv).text.toString() == "免费筹码" }
        val container: FragmentActivity = main.open(freeChips)
        val privilegePages = container.findViewById<View>(R.id.privilege_container_vp)
        // a tab for each of the eleven privilege pages, the ninth for free chips
        val tabs = container.findViewById<View>(R.id.privilege_type_mi).descendants().filter { it.id == R.id.item_tab_text }
        // Index 8 is the ninth of the eleven tabs.
        assertEquals(11 to "免费筹码", tabs.size to (tabs[8] as TextView).text.toString())
        // The pager starts at the title's bottom and ends at its parent's height, so it fills the
        // space under the title.
        assertEquals(container.findViewById<View>(R.id.title_tv).bottom to (privilegePages.parent as View).height, privilegePages.top to privilegePages.bottom)
        val chipsPage = container.supportFragmentManager.single<VipSubContainerFragment>().childFragmentManager.single<FreeChipFragment>().requireView()
        val page = main.open(chipsPage.findViewById(R.id.goto_click_btn)).supportFragmentManager.single<FreeGiftMoneyFragment>().requireView()

        assertEquals("", page.findViewById<TextView>(R.id.free_gift_money_quota_tv).text.toString()) // no quota before a type is picked
        pick(page.findViewById(R.id.free_gift_money_type_spinner), 0)
        // The type popup, still the latest after the pick, holds two entries, one per gift type.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.common_spinner_rv).adapter!!.itemCount)
        // Once the first type is picked, the quota shows checkVipGift's giftMoney of 18.
        assertEquals("18", page.findViewById<TextView>(R.id.free_gift_money_quota_tv).text.toString())
        // Row 1 is the platform with order 2, AG, so the claim's code is AG and not the
        // first-listed PG.
        pick(page.findViewById(R.id.free_gift_money_platform_spinner), 1)
        page.findViewById<View>(R.id.free_gift_money_get_btn).touch()
        main.job.idle()
        assertEquals(true, main.server.requests.contains("at/v1/self/receiveVipGiftV2 {\"code\":\"AG\"}"))
    }
}
