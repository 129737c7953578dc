/*
 * Grid layout manager that sizes its RecyclerView to its content. After GridLayoutManager
 * measures, onMeasure measures an item view through measureItem. It adds one item's extent per
 * row, or per column when horizontal, and takes the cross size from the first item, so a
 * wrap-content picture grid grows as rows are added. mMeasuredDimension is a scratch buffer shared
 * by both methods.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DynamicPublishPicLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean)
    : GridLayoutManager(context,spanCount,orientation,reverseLayout) {
    /**
     * Holds [width, height], margins included, from the last successful measureItem call. If a
     * measurement throws, onMeasure reuses the previous values.
     */
    private val mMeasuredDimension = IntArray(2)

    private fun measureItem(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int, measuredDimension: IntArray) {
        if (position >= itemCount) return
        try {
            val item: View = recycler.getViewForPosition(0)
            val lp = item.layoutParams as RecyclerView.LayoutParams
            // Parent padding is passed in so the child spec leaves room for it, and the item's own
            // layout width or height decides the final spec.
            val widthSpec: Int = ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, lp.width)
            val heightSpec: Int = ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, lp.height)

            item.measure(widthSpec, heightSpec)
            // Margins are added so the row and column sums in onMeasure include the spacing around
            // each item.
            measuredDimension[0] = item.measuredWidth + lp.leftMargin + lp.rightMargin
            measuredDimension[1] = item.measuredHeight + lp.bottomMargin + lp.topMargin
            recycler.recycleView(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)

        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0

        val itemCount = itemCount

        for (i in 0 until itemCount) {
            measureItem(
                recycler,
                i,
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                mMeasuredDimension
            )

            if (orientation == HORIZONTAL) {
                // Horizontal grids grow sideways: one item width per column, with the height taken
                // from the first item only.
                if (i % spanCount == 0) {
                    width += mMeasuredDimension[0]
                }
                if (i == 0) {
                    height = mMeasuredDimension[1]
                }
            } else {
                // Only the first item of each row adds height. With spanCount 3 and 7 items, rows
                // start at i = 0, 3 and 6, so the height is three item heights.
                if (i % spanCount == 0) {
                    height += mMeasuredDimension[1]
                }
                if (i == 0) {
                    width = mMeasuredDimension[0]
                }
            }
        }

        // Only an EXACTLY spec replaces the computed size; AT_MOST and UNSPECIFIED keep the summed
        // content size.
        width = if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width
        height = if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height

        setMeasuredDimension(width, height)
    }
}
