package com.norvonor.runtime.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * Hides the vertical scrollbar and swallows all touches without passing them to ScrollView, so the
 * user cannot scroll it.
 */
class FixedScrollView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super consumes the touch but never scrolls.
        return true
    }

}
