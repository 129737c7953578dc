// Stand-in for BRV's RecyclerView helpers (com.drake.brv.utils, not served by any registry),
// written from the app's calls: linear/grid layout managers (optionally not scrolling), dividers
// from a drawable or a blank space, setup { } that installs a BindingAdapter, and the models of a
// list's BindingAdapter. Does not: staggered layouts, hover layout managers.
package com.drake.brv.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

/** The list's BindingAdapter; throws if the list has another adapter or none. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter (call setup first)")

/** The models of the list's BindingAdapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** Creates a BindingAdapter, lets [block] configure it, and sets it on the list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.apply { this.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/** Draws [drawable] between items (its intrinsic size, at least 1 px, is the gap). */
fun RecyclerView.divider(drawable: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    addItemDecoration(DividerDecoration(context, ContextCompat.getDrawable(context, drawable), 0, false, orientation))
    return this
}

/** Leaves [space] dp blank between items. */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView =
    dividerSpace(space, false, orientation)

/** Leaves [space] dp blank between items, and around them when [includeEdge]. */
fun RecyclerView.dividerSpace(space: Int, includeEdge: Boolean, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    val px = (space * context.resources.displayMetrics.density + 0.5f).toInt()
    addItemDecoration(DividerDecoration(context, null, px, includeEdge, orientation))
    return this
}

/**
 * Gap between items: the drawable's size (drawn in the gap) or a blank size. HORIZONTAL dividers
 * lie between rows, VERTICAL ones between columns, GRID both.
 */
class DividerDecoration(
    context: Context,
    private val drawable: Drawable?,
    private val space: Int,
    private val includeEdge: Boolean,
    private val orientation: DividerOrientation,
) : RecyclerView.ItemDecoration() {

    private val rowGap get() = drawable?.intrinsicHeight?.coerceAtLeast(1) ?: space
    private val columnGap get() = drawable?.intrinsicWidth?.coerceAtLeast(1) ?: space

    private fun spanCount(parent: RecyclerView): Int = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isVerticalList(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val spans = spanCount(parent)
        if (spans > 1 || orientation == DividerOrientation.GRID) {
            val column = position % spans
            val row = position / spans
            val lastRow = (count - 1) / spans
            if (orientation != DividerOrientation.HORIZONTAL) {
                val gap = columnGap
                if (includeEdge) {
                    outRect.left = gap - column * gap / spans
                    outRect.right = (column + 1) * gap / spans
                } else {
                    outRect.left = column * gap / spans
                    outRect.right = gap - (column + 1) * gap / spans
                }
            }
            if (orientation != DividerOrientation.VERTICAL) {
                val gap = rowGap
                if (includeEdge && row == 0) outRect.top = gap
                if (row < lastRow || includeEdge) outRect.bottom = gap
            }
            return
        }
        val last = position == count - 1
        if (isVerticalList(parent)) {
            if (includeEdge && position == 0) outRect.top = rowGap
            if (!last || includeEdge) outRect.bottom = rowGap
            if (includeEdge) { outRect.left = columnGap; outRect.right = columnGap }
        } else {
            if (includeEdge && position == 0) outRect.left = columnGap
            if (!last || includeEdge) outRect.right = columnGap
            if (includeEdge) { outRect.top = rowGap; outRect.bottom = rowGap }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val offsets = Rect()
            parent.layoutManager?.calculateItemDecorationsForChild(child, offsets)
            if (offsets.bottom > 0) {
                val top = child.bottom + params.bottomMargin
                d.setBounds(child.left, top, child.right, top + offsets.bottom)
                d.draw(canvas)
            }
            if (offsets.right > 0 && (orientation != DividerOrientation.HORIZONTAL || !isVerticalList(parent))) {
                val left = child.right + params.rightMargin
                d.setBounds(left, child.top, left + offsets.right, child.bottom)
                d.draw(canvas)
            }
        }
    }
}
