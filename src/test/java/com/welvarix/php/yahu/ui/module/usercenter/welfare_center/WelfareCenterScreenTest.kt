package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welvarix.yahu.R
import com.welvarix.yahu.testing.screenFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Welfare centre (J42) as the route opens it: a guest gets the three lists as tabs over their pages, both kept in step, and a refresh ends at once. */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class WelfareCenterScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aGuestMovesBetweenTheThreeListsAndRefreshes() {
        val fragment = screenFragment<WelfareCenterFragment>(WelfareCenterActivity::class.java)
        idle()
        val screen = fragment.requireView()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        val pages = screen.findViewById<ViewPager2>(R.id.vp)
        assertEquals(listOf("进行中 ...", "已领取 0", "已失效 0"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(3, pages.adapter!!.itemCount)

        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(2, pages.currentItem)
        pages.currentItem = 1
        idle()
        assertEquals(1, tabs.selectedTabPosition)

        // what the pull calls (its animation does not run here): a guest's refresh asks for nothing and ends
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        fragment.onRefreshData()
        idle()
        assertEquals(RefreshState.None, refresh.state)
    }
}
