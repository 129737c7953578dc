/*
 * Hosts detail pages in a ViewPager2 that starts hidden, is shown when a fragment is added and is
 * hidden again when all pages are cleared. bind must run first: it registers this helper as a
 * lifecycle observer, creates and attaches the adapter, and stores the pager. addFragment and
 * clearAll return silently before bind. scrollToFirst and onOrientationChanged throw before bind,
 * because the lateinit fields are still unset. Landscape returns the pager to page 0 and locks
 * swiping, portrait unlocks it, and destroying the bound lifecycle clears every page.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible
import java.lang.reflect.Field

class MatchDetailBehaviorHelper : DefaultLifecycleObserver {

    /**
     * Assigned only in bind, so reading it earlier throws.
     */
    lateinit var vpStateAdapter: VpStateAdapter

    private lateinit var viewPager: ViewPager2

    /**
     * Taken by reflection in bind; it stays null if the field lookup fails and is reset to null by
     * clearAll.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Returns the supplied fragment instances in the order they were added, so position n shows
     * the nth fragment passed to addFragment.
     */
    class VpStateAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments = mutableListOf<Fragment>()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            // Refreshes the whole pager after each change, not just the new position.
            notifyDataSetChanged()
        }

        fun clear() {
            fragments.clear()
            notifyDataSetChanged()
        }
    }

    fun addFragment(fragment: BaseFragment) {

        // Ignored until bind has stored the pager.
        if (!this::viewPager.isInitialized) return

        // bind and clearAll leave the pager invisible, so it is shown before the page is added.
        setPagerVisible(true)

        vpStateAdapter.addFragment(fragment)

        viewPager.isUserInputEnabled = true
    }

    /**
     * True empties the pager; false keeps the pages and only returns to page 0.
     */
    fun dispatchReset(clearAllFragments: Boolean) {
        if (clearAllFragments) {
            clearAll()
        } else {
            scrollToFirst()
        }
    }

    fun clearAll() {

        if (!this::viewPager.isInitialized) return

        viewPager.isUserInputEnabled = true

        layoutManager = null

        vpStateAdapter.clear()

        setPagerVisible(false)
    }

    fun bind(
        activity: FragmentActivity,
        viewPager: ViewPager2,
        lifecycle: Lifecycle
    ) {
        lifecycle.addObserver(this)

        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1

        vpStateAdapter = VpStateAdapter(activity)

        viewPager.adapter = vpStateAdapter

        viewPager.isUserInputEnabled = true

        // ViewPager2 keeps its RecyclerView private; reach it by reflection
        val recyclerViewField: Field? = try {
            // A failed lookup yields null, so layoutManager stays null instead of the exception
            // escaping bind.
            ViewPager2::class.java.getDeclaredField("mRecyclerView")
        } catch (e: Exception) {
            null
        }
        recyclerViewField?.isAccessible = true
        layoutManager = (recyclerViewField?.get(viewPager) as? RecyclerView)?.layoutManager

        viewPager.setPageTransformer { page, position ->
            transformPage(viewPager, viewPager, page, position)
        }

        // Stored near the end, so the guards in addFragment and clearAll pass only after the
        // adapter and transformer are set.
        this.viewPager = viewPager

        // The pager stays hidden until the first addFragment call.
        setPagerVisible(false)
    }

    fun onOrientationChanged(newConfig: Configuration ) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                viewPager.isUserInputEnabled = true
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // With two pages and page 1 showing, the pager moves to page 0 before swiping is
                // disabled.
                scrollToFirst()
                viewPager.isUserInputEnabled = false
            }

            else -> Unit
        }
    }

    fun scrollToFirst() {
        // With fewer than two pages, no page other than 0 exists to move back from.
        if (vpStateAdapter.itemCount >= 2)
            viewPager.currentItem = 0
    }

    private fun setPagerVisible(show: Boolean) {
        if (show) {
            viewPager.setVisible()
        } else {
            viewPager.setInvisible()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Empties the adapter and hides the pager when the bound lifecycle is destroyed.
        clearAll()
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    companion object {
        private fun transformPage(
            viewPager: ViewPager2,
            view: ViewPager2,
            page: android.view.View,
            position: Float
        ) {
            // Translates only the pager's first child. The offset is -position times the pager
            // width, so position 0.5 on a 1080px pager gives -540.
            if (view.getChildAt(0) == page) {
                val offsetX = -position * viewPager.width
                page.translationX = offsetX
            }
        }
    }
}
