/*
 * setIndicators stores the two drawables and rebuilds the children as one ImageView per page with
 * 3dp side margins. It then selects page 0. notifyItemSelect repaints every dot from those stored
 * drawables. A position outside 0 until count leaves all dots showing the normal drawable.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

/**
 * A row of page dots: one image per page, the selected page shows its own drawable.
 */
class SimpleIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @DrawableRes
    private var normalRes = 0

    @DrawableRes
    private var selectedRes = 0

    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Builds [count] dots with the first one selected. */
    fun setIndicators(@DrawableRes normal: Int, @DrawableRes select: Int, count: Int) {
        normalRes = normal
        selectedRes = select
        removeAllViews()
        // Margin on each side of a dot; 3dp at density 2 is 6px, so neighbouring dots sit 12px
        // apart.
        val margin = (resources.displayMetrics.density * 3).toInt()
        repeat(count) {
            addView(ImageView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        selected = 0
        notifyItemSelect(0)
    }

    fun notifyItemSelect(position: Int) {
        selected = position
        // Every dot is repainted, not just the old and new ones, so any earlier state is
        // overwritten; the cast needs every child to be an ImageView, which holds while
        // setIndicators is the only place adding views.
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(if (i == selected) selectedRes else normalRes)
        }
    }
}
