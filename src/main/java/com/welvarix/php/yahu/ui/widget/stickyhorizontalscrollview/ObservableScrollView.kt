/*
 * A horizontal scroll view that passes each change of its scroll offset to one optional listener;
 * setting null stops the reports.
 */
package com.welvarix.php.yahu.ui.widget.stickyhorizontalscrollview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its scroll position changes to a [ScrollViewListener].
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var scrollViewListener: ScrollViewListener? = null

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Forwarded after super, so the view's own state is updated first. l and oldl are the new
        // and previous horizontal offsets.
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
