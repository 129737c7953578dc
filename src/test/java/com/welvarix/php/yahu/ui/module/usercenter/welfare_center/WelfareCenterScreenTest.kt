package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norvonor.runtime.widget.SmartRefreshLayoutView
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

/** Welfare centre (J42) as the route opens it: a guest gets the three lists as tabs over their pages, both kept in step, and a pull (or a refresh started by code) runs the refresh through the app's header and ends. */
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

        // a pull runs the screen's refresh (the app's header hides its hint while it runs); a guest's refresh asks
        // for nothing and ends
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        val hint = (refresh.refreshHeader as SmartRefreshLayoutView).pullDownText
        pullDown(refresh)
        assertEquals(RefreshState.RefreshReleased, refresh.state)
        assertEquals(View.INVISIBLE, hint.visibility)
        idle()
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(View.VISIBLE, hint.visibility)

        // a refresh started by code (what a list's refresh() asks for) opens the header and ends the same way
        refresh.autoRefresh()
        idle()
        assertEquals(RefreshState.None, refresh.state)
    }

    /** A finger pulling [view] down by [distance] pixels, then letting go. */
    private fun pullDown(view: View, distance: Float = 900f) {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, distance * step / 30)
        }
        touch(MotionEvent.ACTION_UP, distance)
    }
}
