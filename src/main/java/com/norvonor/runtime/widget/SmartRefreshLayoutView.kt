/*
 * Header view for a SmartRefreshLayout that swaps a pull-down hint for a Lottie animation as the
 * refresh goes on. The init block inflates its layout into this LinearLayout and binds both child
 * views, so every callback can use them. Only onStateChanged reacts to the refresh. The other
 * RefreshHeader methods return fixed values or do nothing, so drag distance, colours and
 * horizontal drags leave the header unchanged.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * smartl_refresh_layout的自定义headerView
 */
class SmartRefreshLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    lateinit var lottieView: LottieAnimationView
    lateinit var pullDownText: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Inflating with this as the root attaches the layout to the header itself, so view is
        // this and the lookups below search its children.
        val view = View.inflate(context, R.layout.layout_smart_refresh, this)
        lottieView = view.requireViewById(R.id.lottieView)
        pullDownText = view.requireViewById(R.id.tv_pull_down)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the header down together with the content while it is pulled.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The returned number is the delay in milliseconds the layout waits after a finished
        // refresh before it retracts the header.
        return 200
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // At rest or while pulling, the hint shows and the animation is cancelled. After release
        // the animation plays with the hint hidden. At finish it is paused, and the hint stays
        // hidden until the state returns to None.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {
                pullDownText.visibility = VISIBLE
                lottieView.cancelAnimation()
            }
            RefreshState.RefreshReleased -> {
                lottieView.playAnimation()
                pullDownText.visibility = INVISIBLE
            }
            RefreshState.RefreshFinish -> {
                lottieView.pauseAnimation()
            }
            else -> {}
        }
    }
}
