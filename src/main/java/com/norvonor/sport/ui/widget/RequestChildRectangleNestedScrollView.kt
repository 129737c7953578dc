/*
 * A NestedScrollView that trims the rectangle a RecyclerView child asks to have shown before the
 * normal scrolling logic runs; other children pass through unchanged.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class RequestChildRectangleNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {
    override fun requestChildRectangleOnScreen(
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        return if (child is RecyclerView) {
            // Keep the requested rectangle within the screen and no taller than the RecyclerView
            val location = IntArray(2)
            child.getLocationInWindow(location)
            val screenHeight = context.resources.displayMetrics.heightPixels
            val recyclerViewHeight = child.height
            // The rect is moved into window coordinates to compare with the display height, then
            // moved back because super expects child coordinates, and the caller's Rect is changed
            // in place. Example on a 1920px display: a RecyclerView at y 100 and 800px tall, with
            // rect 0..1000, gives 100..1100. The top is raised to 300, and it maps back to
            // 200..1000.
            rectangle.offset(location[0], location[1])
            rectangle.bottom = rectangle.bottom.coerceAtMost(screenHeight)
            rectangle.top = rectangle.top.coerceAtLeast(rectangle.bottom - recyclerViewHeight)
            rectangle.offset(-location[0], -location[1])
            super.requestChildRectangleOnScreen(child, rectangle, immediate)
        } else {
            super.requestChildRectangleOnScreen(child, rectangle, immediate)
        }
    }
}
