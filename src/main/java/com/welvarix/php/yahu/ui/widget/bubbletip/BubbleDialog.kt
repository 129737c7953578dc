/*
 * Builds a tip bubble dialog and places its window next to a tapped view. The chained setters only
 * store fields, and onCreate reads them when the dialog is first created, so they must be called
 * before it is shown. onCreate wraps the content view in a padded, rounded FrameLayout and sets
 * the window flags. It then measures that bubble before layout and moves the window so the bubble
 * is centred horizontally on the clicked view and sits above it.
 */
package com.welvarix.php.yahu.ui.widget.bubbletip

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * A tip bubble shown beside the view that was tapped: the content view sits in a rounded dark
 * bubble placed above ([Position.TOP]) the clicked view, [setOffsetY] pixels away.
 */
class BubbleDialog(context: Context) : Dialog(context) {

    enum class Position { TOP }

    private var contentView: View? = null
    private var clickedView: View? = null
    private var position = Position.TOP
    private var offsetY = 0
    private var transparentBackground = false
    private var throughEvent = false
    private var cancelOutside = true

    fun setBubbleContentView(view: View): BubbleDialog = apply { contentView = view }

    fun setClickedView(view: View): BubbleDialog = apply { clickedView = view }

    fun setPosition(position: Position): BubbleDialog = apply { this.position = position }

    fun setOffsetY(offset: Int): BubbleDialog = apply { offsetY = offset }

    fun setTransParentBackground(): BubbleDialog = apply { transparentBackground = true }

    /** [through]: touches outside the bubble reach the screen below; [cancelable]: such a touch closes it. */
    fun setThroughEvent(through: Boolean, cancelable: Boolean): BubbleDialog = apply {
        throughEvent = through
        cancelOutside = cancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = Util.dpToPx(context, 10f)
        val bubble = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = Util.dpToPx(context, 6f).toFloat()
            }
            setPadding(padding, padding, padding, padding)
            contentView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                addView(view)
            }
        }
        setContentView(bubble)
        setCanceledOnTouchOutside(cancelOutside)
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        if (throughEvent) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // With no clicked view the window keeps the dialog's default placement; only the flags
        // above apply.
        val anchor = clickedView ?: return
        val screenWidth = context.resources.displayMetrics.widthPixels
        // The window is not laid out yet, so the bubble is measured here to learn its size: its
        // width is at most the screen width and its height is free.
        bubble.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val params = window.attributes
        params.gravity = Gravity.TOP or Gravity.START
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Centres the bubble on the anchor, then keeps it on screen. Example: anchor x 100 and
        // width 200, bubble width 300 gives 100 + 100 - 150 = 50. If the bubble is wider than the
        // screen, the upper bound drops to 0.
        params.x = (location[0] + anchor.width / 2 - bubble.measuredWidth / 2)
            .coerceIn(0, (screenWidth - bubble.measuredWidth).coerceAtLeast(0))
        params.y = when (position) {
            // Example: anchor top 500, bubble height 120, offset 10 gives y 370. Near the screen
            // top the value is clamped to 0, so the bubble may overlap the anchor.
            Position.TOP -> (location[1] - bubble.measuredHeight - offsetY).coerceAtLeast(0)
        }
        window.attributes = params
    }
}
