/*
 * Shows a numeric bet-amount keypad as a three-column grid plus collapse, delete and max-amount
 * buttons, and animates its height open or closed. Every key press goes through emitNumber, which
 * vibrates and passes a text token to the one listener set by setKeyboardItemClickListener. expand
 * and collapse share expandedHeight: measureExpandedHeight measures the full content height,
 * stores it there and sets the layout height to zero before an animator drives the height between
 * zero and that value. The companion binding adapter connects a BindingListener to the collapse
 * button.
 */
package com.norvonor.sport.ui.pages.bet.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.norvonor.runtime.extension.android.animations.addAnimatorEndListener
import com.norvonor.runtime.utils.VibrateUtils
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewKeyboardBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import timber.log.Timber

class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // -1 until the keyboard has been measured
    private var expandedHeight = -1
    /**
     * Twelve labels fill the three-column grid as four rows; each label is sent to the listener
     * unchanged when tapped.
     */
    private val keys = listOf(
        "1", "2", "3", "4", "5","6", "7", "8", "9",".", "0", "00"
    )
    /**
     * Assigned only outside edit mode, so in a layout preview it stays uninitialized.
     */
    lateinit var binding: ViewKeyboardBinding
    /**
     * Receives a digit, ".", "00", "x" for delete, "" for a long-press delete, or "MAX".
     */
    private var keyClickListener: ((String) -> Unit)? = null
    private var collapseListener: (() -> Unit)? = null

    fun setKeyboardItemClickListener(click: ((String) -> Unit)?) {
        this.keyClickListener = click
    }

    fun setKeyboardAlpha(alpha: Float) {
        // Skips the write when the alpha is unchanged.
        if (binding.list.alpha == alpha) return
        binding.list.alpha = alpha
    }

    fun setKeyboardCollapse(click: (() -> Unit)?) {
        this.collapseListener = click
    }

    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_keyboard, null, false
            )
            // Clears any children first, so the inflated root is the only child at index 0.
            removeAllViews()
            addView(binding.rootLayout, 0)
            setupKeys()
            setupActions()
        }
    }


    private fun setupKeys() {
        val items = keys.map { KeyboardItem(it) }

        binding.list.setHasFixedSize(true)
        binding.list
            .grid(3)
            .dividerSpace(16, DividerOrientation.GRID)
            .setup {
                addType<KeyboardItem>(R.layout.item_keyboard)
                // The bound model's text is the key label; a null label is sent as "".
                onFastClick(R.id.tv_number) {
                    val item = getModel<KeyboardItem>()
                    emitNumber(item.text.get() ?: "")
                }
            }.models = items

    }

    private fun setupActions() {
        binding.actionCollapsed.throttleClick {
            collapseListener?.invoke()
        }
        // Delete uses a plain click listener, unlike the throttled collapse and max buttons, so
        // each tap emits "x".
        binding.actionDelete.setOnClickListener {
            emitNumber("x")
        }
        binding.actionMaxBetAmount.throttleClick {
            emitNumber("MAX")
        }
        // Returning true consumes the long press, so the click listener does not also fire "x".
        binding.actionDelete.setOnLongClickListener {
            emitNumber("")
            true
        }
    }

    /**
     * A vibration failure is logged and swallowed, so the listener is still called.
     */
    private fun emitNumber(number: String) {
        try {
            VibrateUtils.vibrate()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        keyClickListener?.invoke(number)
    }

    fun collapse() {
        // The measured height is cached and reused by later collapse calls.
        if (expandedHeight == -1) {
            // not measured yet
            expandedHeight = measureExpandedHeight()
        }

        // Linear over 250 ms: with a cached height of 600 the view is 300 high halfway through.
        ValueAnimator.ofInt(expandedHeight, 0).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                applyAnimatedHeight(this@KeyboardView, it)
            }
            duration = 250L
        }.start()
    }

    /**
     * Measures again on every call, so a changed parent width is picked up; measuring also
     * refreshes expandedHeight and starts the view at zero height.
     */
    fun expand() {
        // get keyboard height by measure
        val expandHeight = measureExpandedHeight()
        ValueAnimator.ofInt(0, expandHeight).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateExpandHeight(this@KeyboardView, it)
            }
            // After the animation the height goes back to WRAP_CONTENT instead of staying at the
            // measured pixel value.
            addAnimatorEndListener {
                restoreCollapseWrapHeight(this@KeyboardView)
            }
            duration = 250L
        }.start()
    }

    companion object {

        @JvmStatic
        fun bindKeyboardCollapse(keyboardView: KeyboardView?, closeKeyBoard: BindingListener) {
            keyboardView?.setKeyboardCollapse { closeKeyBoard.executeAction() }
        }

        private fun applyAnimatedHeight(view: KeyboardView, animator: ValueAnimator) {
            val layoutParams = view.layoutParams
            layoutParams.height = animator.animatedValue as Int
            view.layoutParams = layoutParams
            view.invalidate()
        }

        private fun updateExpandHeight(view: KeyboardView, animator: ValueAnimator) {
            val layoutParams = view.layoutParams
            // Uses the cached height times the fraction: 600 × 0.5 gives 300.
            layoutParams.height = (view.expandedHeight * animator.animatedFraction).toInt()
            view.layoutParams = layoutParams
            view.invalidate()
        }

        private fun restoreCollapseWrapHeight(view: KeyboardView) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * With no parent or a zero parent width, the width is measured unconstrained; the height is
     * always unconstrained, so measuredHeight is the full content height.
     */
    private fun measureExpandedHeight(): Int {
        val parentWidth = (parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        expandedHeight = measuredHeight
        // Leaves the view visible but zero high, the start point for expand.
        layoutParams.height = 0  // collapse
        this.visibility = View.VISIBLE
        return expandedHeight
    }
}
