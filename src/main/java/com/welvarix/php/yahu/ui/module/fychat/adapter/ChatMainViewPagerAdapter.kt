/*
 * Keeps an ordered list of already-built fragments that a ViewPager2 shows one per page, so
 * createFragment hands back the stored instance instead of making a new one. Item ids come from
 * each fragment's hashCode, which keeps getItemId and containsItem consistent. updateFragments
 * swaps the list and calls notifyDataSetChanged only when the size or any instance differs.
 */
package com.welvarix.php.yahu.ui.module.fychat.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 聊天页面主要的viewpager adapter，绑定fragment直接显示
 */
class ChatMainViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount() = fragments.size

    // item id 即 fragment 的 hashCode
    override fun containsItem(itemId: Long): Boolean {
        if (fragments.isEmpty()) {
            return false
        }
        for (i in fragments) {
            if (i.hashCode().toLong() == itemId) {
                return true
            }
        }
        return false
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getFragment(position: Int): Fragment? {
        return fragments.getOrNull(position)
    }

    fun updateFragments(newList: List<Fragment>) {
        if (this.fragments.size == newList.size) {
            // Compares by reference, so a list holding the same fragments in the same order causes
            // no refresh.
            val diff = fragments.zip(newList).any { (a, b) -> a !== b }
            if (diff) {
                fragments.clear()
                fragments.addAll(newList)
                notifyDataSetChanged()
            }
        } else {
            fragments.clear()
            fragments.addAll(newList)
            notifyDataSetChanged()
        }
    }
}
