/*
 * Linear layout manager whose vertical scrolling stays off until verticalScrollEnabled is set, and
 * then still needs the base check.
 */
package com.norvonor.runtime.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager

open class ScrollVerticallyLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    var verticalScrollEnabled: Boolean = false

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }
}
