/*
 * Adapts a fixed, caller-owned list of fragments to a pager, with each position mapping straight
 * to a list index.
 */
package com.welvarix.php.yahu.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimplePagerAdapter(
    private val fm: FragmentManager,
    private val mFragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}
