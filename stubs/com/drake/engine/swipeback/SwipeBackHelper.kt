// Stand-in for Engine's SwipeBackHelper (com.drake.engine.swipeback, not served by any registry):
// a drag that starts at the activity's left edge moves the page with the finger; let go past a
// third of the width and the activity finishes, otherwise the page slides back. Edge orientation
// -1 (as the app sets) and any other value mean the left edge. Does not: show the page below.
package com.drake.engine.swipeback

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class SwipeBackHelper(private val activity: Activity) {

    private var edgeOrientation = -1
    private var dragging = false
    private var downX = 0f
    private val edgeSize get() = (24 * activity.resources.displayMetrics.density)

    private val page: View?
        get() = (activity.window?.decorView as? ViewGroup)?.getChildAt(0)

    fun setEdgeOrientation(orientation: Int) {
        edgeOrientation = orientation
    }

    /** Sees every touch of the activity; returns whether a swipe is being tracked. */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = ev.x <= edgeSize
                downX = ev.x
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                page?.translationX = (ev.x - downX).coerceAtLeast(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                val view = page
                val width = view?.width ?: 0
                if (ev.actionMasked == MotionEvent.ACTION_UP && width > 0 && ev.x - downX > width / 3f) {
                    activity.finish()
                } else {
                    view?.animate()?.translationX(0f)?.setDuration(150)?.start()
                }
            }
        }
        return dragging
    }

    fun onTouchEvent(ev: MotionEvent): Boolean = dispatchTouchEvent(ev)
}
