/*
 * Lambda-based TabLayout listeners. setOnTabSelectedListeners wraps up to three optional callbacks
 * in one OnTabSelectedListener, and onTabSelected and onTabUnselected are shortcuts for a single
 * callback. Each call adds another listener rather than replacing one, so repeated calls stack
 * listeners that all fire.
 */
package com.norvonor.runtime.extension.android

import com.google.android.material.tabs.TabLayout

/**
 * 设置TabLayout监听
 */
fun TabLayout.setOnTabSelectedListeners(onTabReselected: ((TabLayout.Tab) -> Unit)? = null,
                                        onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
                                        onTabSelected: ((TabLayout.Tab) -> Unit)? = null) {
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected?.invoke(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected?.invoke(tab)
        }
    }
    addOnTabSelectedListener(tabSelectedListener)
}

fun TabLayout.onTabUnselected(action: (TabLayout.Tab) -> Unit) {
    this.setOnTabSelectedListeners(onTabUnselected = action)
}

fun TabLayout.onTabSelected(action: (TabLayout.Tab) -> Unit) {
    this.setOnTabSelectedListeners(onTabSelected = action)
}
