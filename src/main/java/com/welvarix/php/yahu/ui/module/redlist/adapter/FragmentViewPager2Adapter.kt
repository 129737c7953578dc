/*
 * Feeds a fixed list of fragments, supplied by the caller, to a ViewPager2: each page position
 * indexes straight into the list, and the page count is the list size.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentViewPager2Adapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    data: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragments: List<Fragment> = data

    /**
     * Hands back the instance already held in the list rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
