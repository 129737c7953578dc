/*
 * Supplies one page per tab, in list order, to a ViewPager2 of preferential tabs. Each page is a
 * PreferentialSubFragment built from that tab's itemNo and value.
 */
package com.welvarix.php.yahu.ui.module.preferential

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment

class PreferentialTabPagerAdapter(
   fragmentManager: FragmentManager,
   lifecycle: Lifecycle,
   private val tabs: List<PreferentialTabItem>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

   override fun getItemCount(): Int = tabs.size

   override fun createFragment(position: Int): Fragment {
      val tabItem = tabs[position]
      // The position is within 0 until tabs.size, because getItemCount reports the list size.
      return PreferentialSubFragment.newInstance(tabItem.itemNo, tabItem.value)
   }
}
