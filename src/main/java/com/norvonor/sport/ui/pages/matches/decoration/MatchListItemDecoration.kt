/*
 * Sets vertical spacing for match list rows from the bound model's type and its adapter position.
 * For each child, it reads the model from the BindingViewHolder. It then picks a top offset for
 * expandable group rows or event rows, and adds extra bottom space after the final item.
 */
package com.norvonor.sport.ui.pages.matches.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.dpToPx
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemExpand
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * 赛事-列表项间距
 */
class MatchListItemDecoration : RecyclerView.ItemDecoration() {

    private val firstItemTopOffset = 4.dpToPx()
    /**
     * A negative top offset pulls each group's first row up by 4dp, into the space above it.
     */
    private val groupHeaderTopOffset = (-4).dpToPx()
    private val itemTopOffset = 4.dpToPx()
    private val eventItemTopOffset = 4.dpToPx()
    private val lastItemBottomOffset = 10.dpToPx()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Without a layout manager there is no layout pass, so the offsets stay at zero.
        parent.layoutManager ?: return

        val holder =
            parent.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder
        val model = holder._data ?: return

        val adapterPosition = parent.getChildAdapterPosition(view)
        // A child that is not yet in the adapter, or no longer in it, reports NO_POSITION and
        // keeps zero offsets.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        when (model) {
            is ItemExpand -> {
                when {
                    // This is checked before the group case, so the list's first row always gets
                    // firstItemTopOffset, even when it also starts a group.
                    adapterPosition == 0 -> {
                        outRect.top = firstItemTopOffset
                    }

                    model.itemGroupPosition == 0 -> {
                        outRect.top = groupHeaderTopOffset
                    }

                    else -> {
                        outRect.top = itemTopOffset
                    }
                }
            }

            is EventUiModel -> {
                // The first event row, where itemPositionStable is 0, gets no top offset.
                if (model.itemPositionStable != 0) {
                    outRect.top = eventItemTopOffset
                }
            }
        }

        // state.itemCount counts the whole dataset, so only the final adapter item gets the 10dp
        // bottom gap.
        if (adapterPosition == state.itemCount - 1) {
            outRect.bottom = lastItemBottomOffset
        }
    }
}
