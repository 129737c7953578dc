/*
 * Hosts the control overlay by filling itself with a LayoutVideoPlayerFunctions, and spots double
 * taps as touches pass down to it. Each double tap posts notifyListeners to the main thread, which
 * hands this view to every registered SimpleGestureListener in the order they were added. The
 * event still reaches the overlay, which cancels its own single-tap toggle.
 * applyOrientationDelayed resizes this view 500 ms after it is called.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.extension.android.getScreenHeight

class VideoPlayerController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var functions = LayoutVideoPlayerFunctions(context)
    private val gestureListeners = mutableListOf<SimpleGestureListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var lastTapTime = 0L

    init {
        if (!isInEditMode) {
            addView(functions, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun applyOrientationDelayed(orientation: Int) {
        // Uses View.postDelayed, which queues on this view rather than on the handler field.
        postDelayed({
            applyLayoutParams(orientation)
        }, 500)
    }

    private fun applyLayoutParams(orientation: Int) {
        // Landscape sets the height to the screen height in pixels; any other value fills the
        // parent in both directions.
        layoutParams = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val screenHeightPx = context.getScreenHeight()
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeightPx)
        } else {
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }
    }

    fun addGestureListener(listener: SimpleGestureListener) {
        // Listeners are kept in a list and never removed, so a listener added twice is called
        // twice.
        gestureListeners.add(listener)
    }

    /**
     * Held as one lambda instance, so every post queues the same callback.
     */
    private val notifyCallback: () -> Unit = { notifyListeners() }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            val doubleTapInterval = 300
            // Downs 300 ms apart or closer count as a double tap: downs at 1000 and 1300 notify,
            // while 1000 and 1301 do not. Three quick downs notify twice, since each down resets
            // lastTapTime.
            if (currentTime - lastTapTime <= doubleTapInterval) {
                handler.post(notifyCallback)
            }
            lastTapTime = currentTime
        }
        // The event is always passed on, so the overlay still receives every tap.
        return super.dispatchTouchEvent(ev)
    }

    fun notifyListeners() {
        gestureListeners.forEach { listener ->
            listener.onGesture(this)
        }
    }

    fun setAutoHide(auto: Boolean) {
        functions.autoHide = auto
    }

    open class SimpleGestureListener {
        open fun onGesture(container: VideoPlayerController) {}
    }
}
