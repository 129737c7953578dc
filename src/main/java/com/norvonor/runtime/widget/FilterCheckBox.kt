/*
 * Lets checking by toggle be gated by clickFilter, which by default returns checkable as read from
 * the filter_checkable XML attribute.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import com.norvonor.runtime.R

/**
 * 可过滤的CheckBox
 */
class FilterCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatCheckBox(context, attrs) {

    var checkable = false


    init {
        // The XML attribute defaults to false, so a box without it never toggles.
        context.obtainStyledAttributes(attrs, R.styleable.FilterCheckBox).apply {
            checkable = getBoolean(
                R.styleable.FilterCheckBox_filter_checkable,
                false
            )
            recycle()
        }
    }


    /**
     * Replacing this lambda overrides checkable entirely.
     */
    var clickFilter: ((FilterCheckBox) -> Boolean) = { it.checkable }

    /**
     * Only toggle is gated, so calling setChecked directly still changes the state.
     */
    override fun toggle() {
        if (clickFilter.invoke(this)) {
            super.toggle()
        }
    }
}
