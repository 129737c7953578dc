/*
 * Adds spacing to rows of a BRV BindingAdapter list. Every row with a valid adapter position gets
 * zero left and right insets. Only ItemExpand rows get a top gap, which is larger on the first
 * row, and the last row gets a bottom gap.
 */
package com.norvonor.sport.ui.pages.detail.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.dpToPx
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemExpand

class HandicapItemDecoration : RecyclerView.ItemDecoration() {

    private val firstTopMargin = 10.dpToPx()
    private val itemTopMargin = 4.dpToPx()
    private val horizontalMargin = 0.dpToPx()
    private val bottomMargin = 10.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager ?: return)
        // The cast assumes each child belongs to a BindingViewHolder; any other holder throws
        // here.
        val vHolder = parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder
        val item = vHolder._data
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == -1) return
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin

        item ?: return

        if (item is ItemExpand) {
            if (position == 0) {
                outRect.top = firstTopMargin
            } else {
                outRect.top = itemTopMargin
            }
        }

        // With 5 items, only position 4 gets the bottom gap.
        if (position == state.itemCount - 1) {
            outRect.bottom = bottomMargin
        }
    }
}
