/*
 * Moves the button by following the raw screen coordinates of each touch move, clamped inside the
 * parent's bounds, then slides it horizontally to the nearer side edge on release. ACTION_DOWN
 * records the start point, and ACTION_MOVE switches into dragging once the finger passes the touch
 * slop. ACTION_UP or ACTION_CANCEL then snaps the button to an edge. A touch that never passes the
 * slop falls through to the superclass, so ordinary clicks still fire.
 */
package com.welvarix.php.yahu.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A floating button that can be dragged inside its parent and, when let go, attaches to the
 * nearer left or right edge. A touch that does not move is a click.
 */
class AttachButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    /**
     * Pixel distance a finger may wander before the touch counts as a drag; with a slop of 16, a
     * 10px wobble is still a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp or snap to, so the button behaves as
        // a plain button.
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view itself moves; view-local
                // coordinates would shift along with it on every move.
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true
                    // Drops the pending click and long-press callbacks, so a drag does not also
                    // end as a click.
                    cancelPendingInputEvents()
                }
                if (dragging) {
                    // Clamped to 0 through parent width minus button width; with a 1080px parent
                    // and a 120px button, x stays within 0..960.
                    x = (x + dx).coerceIn(0f, (parentView.width - width).toFloat())
                    y = (y + dy).coerceIn(0f, (parentView.height - height).toFloat())
                    // Resetting the reference point makes each later move add only its own
                    // increment rather than the total since the press.
                    downX = event.rawX
                    downY = event.rawY
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                // Compares the button's centre with the parent's centre: with x 700 and width 120
                // the centre is 760, which is past 540, so the button slides to 960.
                val toRight = x + width / 2f > parentView.width / 2f
                animate().x(if (toRight) (parentView.width - width).toFloat() else 0f).setDuration(200).start()
                // Clears the pressed look, and returning true keeps the superclass from turning
                // the release into a click.
                isPressed = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
