package com.norvonor.sport.ui

/**
 * Told when a list reaches its top again or first scrolls away from it.
 */
interface ScrollListener {
    fun onTopReached(recyclerViewHeight: Int)

    fun onTopLeft(recyclerViewHeight: Int)
}
