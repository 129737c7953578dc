/*
 * A floating combo counter. It slides or fades in while the count is positive and slides out to
 * GONE when the count reaches zero. Its icon wobbles when the count grows from a positive value.
 * Its screen position is cached in a companion array shared by every instance and refreshed by a
 * posted measurement that also hides the view. The entrance methods detach a pending slide-out's
 * listener, so a quick out-then-in does not end GONE.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.norvonor.runtime.extension.android.animations.addAnimationEndListener
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.extension.android.app.flyToComboFloat
import com.norvonor.sport.ui.extension.android.app.wobbleView

class ComboFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Companion state is shared by every instance. The first non-zero layout width fixes
     * cachedWidth, and endXy is one array updated in place.
     */
    companion object {
        // 控件宽度缓存（全局共享，首次布局时记录）
        private var cachedWidth = 0

        // 终点坐标缓存（全局共享）
        private val endXy = intArrayOf(0, 0)
        
        /**
         * This returns the live array, so holders see later position updates.
         */
        @JvmStatic
        fun getEndXy(): IntArray = endXy
    }

    /**
     * This holds the latest slide-out. It is compared with the view's current animation to tell
     * whether a slide-out is still running.
     */
    private var outAnim: Animation? = null

    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_combo_float, this, true)
        }
    }
    
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // cachedWidth stays 0 until a layout reports a non-zero width.
        if (cachedWidth == 0) {
            cachedWidth = measuredWidth
        }
    }
    
    fun attachToTarget(target: View) {
        flyToComboFloat(target)
    }
    
    /**
     * The pulse check runs before the text is overwritten, because it reads the old count from
     * that text.
     */
    fun showCombo(count: Int) {
        if (count > 0) {
            animateIn()
        } else {
            animateOut()
        }
        pulseIfIncreased(count)
        findViewById<TextView>(R.id.tv_combo_count).text = count.toString()
    }
    
    /**
     * The delay applies only to the fade-in path, and fadeIn may still skip when the combo pool is
     * empty.
     */
    fun showComboWithDelay(count: Int, delayTime: Long = 0) {
        if (count > 0) {
            fadeIn(startDelay = delayTime)
        } else {
            animateOut()
        }
        pulseIfIncreased(count)
        findViewById<TextView>(R.id.tv_combo_count).text = count.toString()
    }
    
    fun animateIn() {
        // A slide-out counts as pending only while it is this view's current, unfinished
        // animation. In that state the view is still VISIBLE but on its way out.
        val pendingOut = outAnim?.takeIf { it === animation && !it.hasEnded() }
        if (visibility == VISIBLE && pendingOut == null) return
        // Removing the listener means hideView cannot fire for the replaced slide-out.
        pendingOut?.setAnimationListener(null)
        setVisible()
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_right_in)
        anim.duration = 550
        startAnimation(anim)
    }

    // 淡入显示（组合池为空或已可见时跳过）
    fun fadeIn(
        duration: Long = 400,
        startDelay: Long = 0
    ) {
        // This reads the shared odds storage, so an empty pool leaves the view unchanged even when
        // the caller passed a positive count.
        val comboPoolCount = DataManager.getInstance().oddsStorage.comboPoolCount
        if (comboPoolCount <= 0) return
        val pendingOut = outAnim?.takeIf { it === animation && !it.hasEnded() }
        if (visibility == VISIBLE && pendingOut == null) return
        pendingOut?.setAnimationListener(null)
        // This clears any slide animation so the property fade starts from alpha 0 at the laid-out
        // position.
        clearAnimation()
        alpha = 0f
        setVisible()
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .start()
    }
    
    // 缓存终点坐标
    fun postEndPositionUpdate() {
        // Posting defers the measurement until the pending layout pass, so getLocationOnScreen
        // sees the placed position.
        post { saveEndPosition() }
    }
    
    private fun ComboFloatView.saveEndPosition() {
        val loc = IntArray(2)
        getLocationOnScreen(loc)
        // A zero on either axis counts as not yet placed and keeps the old cache; (0, 812) changes
        // nothing. The view is hidden in every case.
        if (loc[0] != 0 && loc[1] != 0) {
            endXy[0] = loc[0]
            endXy[1] = loc[1]
        }
        setGone()
    }
    
    fun animateOut() {
        // Only a visible view slides out. outAnim lets animateIn and fadeIn detect and cancel the
        // slide-out before hideView runs.
        if (visibility != VISIBLE) return
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_right_out)
        anim.duration = 550
        anim.addAnimationEndListener { this.hideView() }
        outAnim = anim
        startAnimation(anim)
    }
    
    fun refreshEndPosition() {
        postEndPositionUpdate()
    }
    
    fun setComboCount(count: Int) {
        findViewById<TextView>(R.id.tv_combo_count).text = count.toString()
        // This never shows the view; a positive count only updates the text.
        if (count <= 0) animateOut()
    }
    
    fun pulseIfIncreased(newCount: Int) {
        val oldText = findViewById<TextView>(R.id.tv_combo_count).text.toString()
        val hasOld = oldText.isNotEmpty()
        // Empty text is read as 0.
        val old = if (hasOld) oldText.toInt() else 0
        // The icon pulses only when the count grows from at least 1. For example, 2 → 3 wobbles
        // after 300 ms, but 0 → 1 and 3 → 3 do not.
        if (old in 1..<newCount) {
            postDelayed({ this.updateComboIcon() }, 300)
        }
    }
}

private fun ComboFloatView.hideView() {
    setGone()
}

private fun ComboFloatView.updateComboIcon() {
    wobbleView(findViewById(R.id.iv_combo))
}
