package com.welvarix.php.yahu.ui.module.redlist.dialog

import com.google.android.material.appbar.AppBarLayout
import android.widget.RadioButton
import android.widget.TextView
import com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.MainScreenRule
import com.welvarix.yahu.testing.descendants
import com.welvarix.yahu.testing.tapLater
import com.welvarix.yahu.testing.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The red-list tab's filter opens the bottom pick dialog; the picked event filter shows on the tab and the events are asked for again with it. */
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class BottomPopWindowDialogTest {

    @get:Rule val main = MainScreenRule()

    @Test
    fun thePickedFilterShowsAndReloadsTheEvents() {
        val tab = main.tab<RedListMainFragment>(3)
        // the header is scrolled away, as a finger does to reach the filter
        tab.requireView().findViewById<AppBarLayout>(R.id.bar_layout).setExpanded(false, false)
        tapLater(100)
        val filter = tab.requireView().findViewById<TextView>(R.id.tv_filter)
        filter.touch()
        main.job.idle()

        val dialog = tab.childFragmentManager.findFragmentByTag("filter_dialog") as BottomPopWindowDialogFragment
        val items = dialog.requireView().descendants().filterIsInstance<RadioButton>().filter { it.id == R.id.item_rb }
        assertEquals(listOf("热门赛事", "全部赛事"), items.map { it.text.toString() })
        items[1].touch()
        tapLater(300)

        assertEquals("全部赛事", filter.text.toString())
        assertTrue(main.server.requests.last { it.startsWith("api/friend/pushOrder/external/1.0/findMatchPreferredPageList") }.contains("\"matchTypeOne\":\"1\""))
        assertEquals(null, tab.childFragmentManager.findFragmentByTag("filter_dialog"))
    }
}
