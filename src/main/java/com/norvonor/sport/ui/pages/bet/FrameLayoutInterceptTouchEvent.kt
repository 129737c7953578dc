/*
 * A FrameLayout that can keep touches away from its children. While interceptTouchEvent is true,
 * the layout claims each touch before any child sees it.
 */
package com.norvonor.sport.ui.pages.bet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class FrameLayoutInterceptTouchEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var interceptTouchEvent = false

    companion object {
        /**
         * Makes the setter callable as a static method from Java.
         */
        @JvmStatic
        fun setInterceptTouchEvent(layout: FrameLayoutInterceptTouchEvent, isInterceptTouchEvent: Boolean) {
            layout.interceptTouchEvent = isInterceptTouchEvent
        }
    }

    /**
     * Returning true sends the gesture to this layout's own onTouchEvent. The default, false, lets
     * children handle it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = interceptTouchEvent
}
