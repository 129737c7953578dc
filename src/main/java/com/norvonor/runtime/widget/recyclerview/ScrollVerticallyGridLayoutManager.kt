/*
 * Grid layout manager whose vertical scrolling stays off until verticalScrollEnabled is set, and
 * then still needs the base check.
 */
package com.norvonor.runtime.widget.recyclerview

import androidx.recyclerview.widget.GridLayoutManager

open class ScrollVerticallyGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {
    var verticalScrollEnabled: Boolean = false

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }
}
