/*
 * Activity base that creates a SwipeBackHelper during init and passes every touch event to it
 * before normal handling, so the helper sees the same input the views receive.
 */
package com.drake.engine.base

import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.drake.engine.swipeback.SwipeBackHelper

/**
 * 可以侧滑关闭Activity
 */
abstract class EngineSwipeActivity<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int = 0,
) : EngineActivity<B>(contentLayoutId) {

    /**
     * 是否可侧滑关闭页面
     */
    open var swipeEnabled = true

    open var swipeBackHelper: SwipeBackHelper? = null

    override fun init() {
        // The helper is created before super.init(), so it already exists when subclass init code
        // runs.
        SwipeBackHelper(this).also { swipeBackHelper = it }.setEdgeOrientation(-1)
        super.init()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The helper's result is ignored; the event always continues to normal dispatch.
        swipeBackHelper?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        swipeBackHelper?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
