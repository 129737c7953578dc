/*
 * Draws the player's control overlay over the video and decides when it is visible. A single tap
 * posts showRunnable 300 ms later to flip the top and bottom bars, a second tap inside that window
 * cancels it, and hideRunnable hides the bars after a delay while autoHide is on. controlsShown
 * and fullScreen are the shared state. The runnables read and flip controlsShown, while fullScreen
 * is set from the orientation in init and onConfigurationChanged. fullScreen then decides the back
 * button's action, the back icon, the container padding and whether the action bar is touched.
 * Full screen is entered and left by requesting an orientation through VideoPlayerUtil, and the
 * view reacts once the new configuration arrives.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.sport.R

class LayoutVideoPlayerFunctions @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Looked up on first use, so this and every lazy view below is only valid after init has
     * inflated the layout.
     */
    val container by lazy { findViewById<ConstraintLayout>(R.id.videoControlUi) }
    lateinit var view: View
    /**
     * Main-looper handler that runs both runnables; onDetachedFromWindow clears everything queued
     * on it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {}

    val actionBack by lazy { findViewById<FrameLayout>(R.id.action_back) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val clVideoBottom by lazy { findViewById<ConstraintLayout>(R.id.cl_video_bottom) }
    private val flControlTop by lazy { findViewById<FrameLayout>(R.id.fl_control_top) }

    val actionChangeLine by lazy { findViewById<TextView>(R.id.tv_switch_line) }
    val ivScreenStatus by lazy { findViewById<ImageView>(R.id.iv_zoom_out_or_in) }
    val showBetOrder by lazy { findViewById<ImageView>(R.id.iv_order_list) }

    var videoType: Int = 0
    /**
     * Setting true schedules a hide 3 s later; setting false queues nothing, and a hide that is
     * already pending then does nothing because hideRunnable checks this flag when it runs.
     */
    var autoHide: Boolean = true
        set(value) {
            field = value
            if (value) {
                handler.postDelayed(hideRunnable, 3000)
            }
        }

    /**
     * Time in milliseconds of the previous ACTION_DOWN, compared in onTouch to tell a double tap
     * from a single one.
     */
    private var lastTouchTime: Long = 0

    var actionCloseCallback: (() -> Unit)? = null
    private var visibilityCallback: ((Boolean) -> Unit)? = null
    var switchLineCallback: (() -> Unit)? = null
    private var controlsShown = true
    private var fullScreen: Boolean = false
    var onIconsShowChangedCallbackForLiveFragment: OnIconsShowChangedListener? = null

    /**
     * Hides only when auto-hide is on and the controls are still shown, so a late run after the
     * user hid them or turned autoHide off does nothing.
     */
    private val hideRunnable = Runnable {
        if (autoHide && controlsShown) {
            hideBottomControls()
            hideTopControls()
            controlsShown = false
            onIconsShowChangedCallbackForLiveFragment?.onIconsHide()
            exitFullScreenUi()
        }
    }

    // Toggles the controls between shown and hidden; posted on a single tap and after rotation.
    private val showRunnable = Runnable {
        if (controlsShown) {
            controlsShown = false
            hideBottomControls()
            hideTopControls()
            exitFullScreenUi()
            onIconsShowChangedCallbackForLiveFragment?.onIconsHide()
        } else {
            controlsShown = true
            showBottomControls()
            showTopControls()
            enterFullScreenUi()
            onIconsShowChangedCallbackForLiveFragment?.onIconsShow()
            // Clears any queued hide before posting a fresh one, so the controls stay up a full 3
            // s from this show.
            cancelAutoHide()
            handler.postDelayed(hideRunnable, 3000)
        }
    }

    init {
        if (!isInEditMode) {
            // Inflates into this FrameLayout, which the lazy lookups above depend on; in the
            // layout editor nothing is inflated or wired.
            view = inflate(context, R.layout.layout_video_player_functions, this)

            // fullScreen mirrors the starting orientation so the padding and back icon are right
            // before any configuration change arrives.
            fullScreen = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            applyContainerPadding(fullScreen)
            updateBackIcon(fullScreen)

            // The first auto-hide waits 5 s, longer than the 3 s used afterwards.
            handler.postDelayed(hideRunnable, 5000)

            ivScreenStatus.setOnClickListener {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    enterFullScreen()
                }
            }
            // In landscape, back leaves full screen; only in portrait does it close through
            // actionCloseCallback.
            actionBack.setOnClickListener {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    actionCloseCallback?.invoke()
                }
            }
            actionChangeLine.setOnClickListener {
                switchLineCallback?.invoke()
            }
            setOnTouchListener(this@LayoutVideoPlayerFunctions)
        }
    }

    fun updateBackIcon(fullScreen: Boolean) {
        if (fullScreen) {
            ivBack.setImageResource(R.drawable.ic_back_white)
        } else {
            ivBack.setImageResource(R.mipmap.bg_video_player_close)
        }
    }

    fun applyContainerPadding(fullscreen: Boolean) {
        // In landscape every side gets the dp_24 dimension; in portrait the padding goes back to
        // 0.
        val padding = if (fullscreen) resources.getDimensionPixelSize(R.dimen.dp_24) else 0
        container.setPadding(padding, padding, padding, padding)
    }

    /**
     * Slides the bottom bar down by its own measured height, starting from its current
     * translation; for example, a 120 px bar ends at translationY 120. Starting from the current
     * value lets a hide interrupt a running show without a jump, and the other three animations
     * follow the same 300 ms pattern.
     */
    fun hideBottomControls() {
        val startY = clVideoBottom.translationY
        val endY = clVideoBottom.measuredHeight.toFloat()
        val animator = ObjectAnimator.ofFloat(clVideoBottom, "translationY", startY, endY)
        animator.duration = 300
        animator.start()
    }

    fun hideTopControls() {
        val startY = flControlTop.translationY
        // The negative end value moves the top bar up past the top edge by its height.
        val endY = -flControlTop.measuredHeight.toFloat()
        val animator = ObjectAnimator.ofFloat(flControlTop, "translationY", startY, endY)
        animator.duration = 300
        animator.start()
    }

    fun showBottomControls() {
        val startY = clVideoBottom.translationY
        val endY = 0f
        val animator = ObjectAnimator.ofFloat(clVideoBottom, "translationY", startY, endY)
        animator.duration = 300
        animator.start()
    }

    fun showTopControls() {
        val startY = flControlTop.translationY
        val endY = 0f
        val animator = ObjectAnimator.ofFloat(flControlTop, "translationY", startY, endY)
        animator.duration = 300
        animator.start()
    }

    /**
     * Acts only in landscape, where showing the controls also shows the action bar.
     */
    fun enterFullScreenUi() {
        if (!fullScreen) return
        VideoPlayerUtil.showActionBar(context)
    }

    /**
     * Acts only in landscape, where hiding the controls also hides the action bar.
     */
    fun exitFullScreenUi() {
        if (!fullScreen) return
        VideoPlayerUtil.hideActionBar(context)
    }

    fun cancelAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }

    fun scheduleAutoHide() {
        handler.postDelayed(hideRunnable, 3000)
    }

    /**
     * Only requests portrait; fullScreen itself changes when onConfigurationChanged sees the new
     * orientation.
     */
    fun exitFullScreen() {
        VideoPlayerUtil.showActionBar(context)
        VideoPlayerUtil.showSystemUi(context)
        VideoPlayerUtil.setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    fun enterFullScreen() {
        VideoPlayerUtil.hideActionBar(context)
        VideoPlayerUtil.hideSystemUi(context)
        // Sensor landscape allows either landscape rotation.
        VideoPlayerUtil.setRequestedOrientation(context, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        // Makes the view focusable in touch mode so that requestFocus can give it focus.
        isFocusableInTouchMode = true
        requestFocus()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Other orientation values leave fullScreen unchanged, but the back icon and padding are
        // still reapplied below.
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                fullScreen = true
                ivScreenStatus.setImageResource(R.mipmap.bg_video_player_full_screen_zoom_in)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                fullScreen = false
                ivScreenStatus.setImageResource(R.mipmap.bg_video_player_full_screen_zoom_out)
            }
        }
        updateBackIcon(fullScreen)
        applyContainerPadding(fullScreen)

        // Forcing controlsShown to true makes the showRunnable posted 300 ms later take its hide
        // branch, so the controls slide away after each rotation. Any toggle queued earlier is
        // dropped first.
        controlsShown = true
        handler.removeCallbacks(showRunnable)
        handler.postDelayed(showRunnable, 300)
    }

    override fun onDetachedFromWindow() {
        // Passing null removes every queued runnable and message, so no animation or callback
        // fires after detach.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
        actionCloseCallback = null
        visibilityCallback = null
        switchLineCallback = null
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Taps are judged on ACTION_DOWN. Downs at 0 ms and 200 ms first post a toggle for 300 ms
        // and then remove it, so a double tap leaves the controls as they were. A second down at
        // 400 ms comes after the first toggle has already run, so it posts a new one.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTouchTime < 300) {
                handler.removeCallbacks(showRunnable)
            } else {
                handler.postDelayed(showRunnable, 300)
            }
            lastTouchTime = currentTime
        }
        // Returning false leaves the event unconsumed, so this view's onTouchEvent still runs.
        return false
    }
}
