/*
 * Passes touches to the seek bar only while strokeFilter returns true. By default strokeFilter
 * returns stroke, which is read from the filter_stroke XML attribute with a default of true.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.norvonor.runtime.R

/**
 * 拖拽过滤器
 */
class FilterSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    androidx.appcompat.widget.AppCompatSeekBar(context, attrs) {

    var stroke = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FilterSeekBar).apply {
            stroke = getBoolean(
                R.styleable.FilterSeekBar_filter_stroke,
                true
            )
            recycle()
        }
    }

    /**
     * Replacing this lambda makes the stroke field irrelevant.
     */
    var strokeFilter: ((FilterSeekBar) -> Boolean) = { it.stroke }

    /**
     * The filter is checked on every event. If it turns false mid-drag, later moves are ignored,
     * and an unconsumed down event means the rest of that gesture is not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches reach the superclass only when the filter allows dragging; otherwise the event
        // is not consumed.
        return strokeFilter.invoke(this) && super.onTouchEvent(event)
    }
}
