package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.norvonor.runtime.R

/**
 * Lets swiping be switched off and can size its height to the tallest child. scrollable is read
 * from the pager_scrollable attribute with a default of true, and wrapHeight from wrap_height with
 * a default of false.
 */
class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    var scrollable = true
    var wrapHeight = false


    init {
        context.obtainStyledAttributes(attrs, R.styleable.FixedViewPager).apply {
            scrollable = getBoolean(R.styleable.FixedViewPager_pager_scrollable, true)
            wrapHeight = getBoolean(R.styleable.FixedViewPager_wrap_height, false)
            recycle()
        }
    }

    /**
     * When not scrollable, or when the superclass throws, the touch is reported as unconsumed.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollable) {
            try {
                return super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Returning false here keeps the pager from taking the gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (scrollable) {
            try {
                return super.onInterceptTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * When wrapHeight is set, each attached child is measured with an unbounded height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (wrapHeight) {
            var maxHeight = 0
            for (index in 0 until childCount) {
                getChildAt(index).apply {
                    measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    // For example, children measuring 300 and 450 give an exact height of 450.
                    if (measuredHeight > maxHeight) maxHeight = measuredHeight
                }
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
