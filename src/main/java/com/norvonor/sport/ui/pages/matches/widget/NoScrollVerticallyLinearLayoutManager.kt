/*
 * A LinearLayoutManager that refuses both vertical and horizontal scrolling, so a RecyclerView
 * using it never scrolls its own content on either axis.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoScrollVerticallyLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
