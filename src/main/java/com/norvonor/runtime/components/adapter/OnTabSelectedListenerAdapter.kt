/*
 * Empty TabLayout listener, so subclasses override only the tab callbacks they need.
 */
package com.norvonor.runtime.components.adapter

import com.google.android.material.tabs.TabLayout

open class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
