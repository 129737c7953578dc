/*
 * Handles taps on links inside a TextView's text. A press that lands on a ClickableSpan selects
 * the span and records the time. The release fires the span's click only if it comes within
 * clickIntervalMillis of that press, so long presses do not click. Touches off any link clear the
 * selection, and all unhandled events fall through to LinkMovementMethod.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement method that only fires a span's click when the press is shorter than the click interval.
 */
class MomentLinkMovementClickMethod : LinkMovementMethod() {

    /**
     * Written on ACTION_DOWN over a span and read on the following ACTION_UP to measure how long
     * the press lasted.
     */
    var lastClickTime = 0L
    /**
     * For example, a press at 1000 ms and a release at 1400 ms gives 400 < 500, so the click
     * fires. A release at 1600 ms gives 600, so it does not.
     */
    val clickIntervalMillis = 500L

    companion object {

        fun getInstance(): MomentLinkMovementClickMethod {
            return instance ?: MomentLinkMovementClickMethod()
        }

        private var instance: MomentLinkMovementClickMethod? = null
    }

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event?.action
        // Only press and release are handled here; move, cancel and other actions go straight to
        // the superclass.
        if (event != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
            var x = event.x
            var y = event.y
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, x 120 with left padding 20 and scrollX 0 becomes 100.
            x -= widget!!.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            // Finds the spans covering the character under the touch; an empty result means no
            // link was hit.
            val link = buffer!!.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_UP ->
                        if (System.currentTimeMillis() - lastClickTime < clickIntervalMillis) link[0].onClick(
                            widget
                        )
                    MotionEvent.ACTION_DOWN ->
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0])
                        ).also { lastClickTime = System.currentTimeMillis() }
                }
                // Consuming the event keeps the superclass from handling the same press or release
                // again.
                return true
            } else Selection.removeSelection(buffer)
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
