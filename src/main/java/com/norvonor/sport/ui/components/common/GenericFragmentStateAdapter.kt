/*
 * ViewPager2 adapter over a mutable list of fragment instances, whose item ids come from a
 * function the caller supplies. containsItem, getItemId and the diff callback all use that
 * function, so it must give each fragment a stable, unique id. replaceFragments swaps the list and
 * then either dispatches a computed diff or sends a full change notification.
 */
package com.norvonor.sport.ui.components.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class GenericFragmentStateAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentIdGenerator: (Fragment) -> Long
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * FragmentStateAdapter asks this whether a fragment it kept for an id is still in the data
     * set; each call scans the whole list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { fragmentIdGenerator(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragmentIdGenerator(fragments[position])
    }

    fun replaceFragments(newFragments: List<Fragment>, enableAnimations: Boolean = true) {
        if (enableAnimations) { // 默认：开启动画
            // The callback holds the live list rather than a copy, so the diff must be computed
            // before the list is cleared.
            val diffCallback = FragmentDiffCallback(fragments, newFragments, fragmentIdGenerator)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            fragments.clear()
            fragments.addAll(newFragments)
            diffResult.dispatchUpdatesTo(this)
        } else {
            fragments.clear()
            fragments.addAll(newFragments)
            notifyDataSetChanged()
        }
    }

    class FragmentDiffCallback(
        private val oldList: List<Fragment>,
        private val newList: List<Fragment>,
        private val fragmentIdGenerator: (Fragment) -> Long
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return fragmentIdGenerator(oldList[oldItemPosition]) ==
                    fragmentIdGenerator(newList[newItemPosition])
        }

        /**
         * Only the same instance counts as unchanged; a new fragment with an equal id is reported
         * as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 简单比较是否为同一个实例即可（也可以增加内容比较）
            return oldList[oldItemPosition] === newList[newItemPosition]
        }
    }
}
