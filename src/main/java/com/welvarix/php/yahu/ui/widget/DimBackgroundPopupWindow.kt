/*
 * Extends PopupWindow so that showing it fades a supplied window's alpha down, and dismissing it
 * fades the alpha back to 1. The window must be passed through setWindowParam before showing;
 * while none is set, no fade happens. setAlpha and setDimBackground choose the dim level and
 * whether to dim at all, and each returns this for chaining. Showing while already shown does
 * nothing, so the fade-in is not repeated.
 */
package com.welvarix.php.yahu.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

/**
 *
 * Description: 变暗的背景
 *
 */
class DimBackgroundPopupWindow : PopupWindow {

    private var mWindow: Window? = null
    //背景变暗开关
    private var dimBackground = true
    private var alpha = 0.5f

    /**
     * Only the four-argument constructor sets outside touch. Both constructors set the dismiss
     * listener that restores alpha.
     */
    constructor(context: Context?) : super(context) {
        setOnDismissListener { //PopupWindow消失时恢复原来alpha
            if (dimBackground) {
                mWindow?.let {
                    setBackgroundAlpha(it, alpha, 1f, 300)
                }
            }
        }
    }
    constructor(contentView: View?, width: Int, height: Int, focusable: Boolean) : super(contentView, width, height, focusable) {
        isOutsideTouchable = true
        // The empty background, together with outside touch, lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable())
        setOnDismissListener { //PopupWindow消失时恢复原来alpha
            if (dimBackground) {
                mWindow?.let {
                    setBackgroundAlpha(it, alpha, 1f, 300)
                }
            }
        }
    }
    override fun showAsDropDown(anchor: View) {
        // Routes through the three-argument overload so the isShowing check and the dimming apply
        // here too.
        showAsDropDown(anchor, 0, 0)
    }

    @SuppressLint("NewApi")
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (!isShowing) {
            // Uses the gravity overload, which needs API 19 and so carries the lint suppression.
            // The popup is aligned to the anchor's right edge.
            super.showAsDropDown(anchor, xoff, yoff, Gravity.RIGHT)
            if (dimBackground) {
                mWindow?.let {
                    setBackgroundAlpha(it, 1f, alpha, 240)
                }
            }
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (!isShowing) {
            super.showAtLocation(parent, gravity, x, y)
            if (dimBackground) {
                mWindow?.let {
                    setBackgroundAlpha(it, 1f, alpha, 240)
                }
            }
        }
    }

    /**
     * 设置window背景的透明度
     */
    private fun setBackgroundAlpha(window: Window, from:Float, to:Float, duration: Int) {
        // The same params object is changed on each frame and assigned back, because assigning
        // attributes is what applies the new alpha.
        val lp: WindowManager.LayoutParams = window.attributes // 获取window背景的属性
        val animator = ValueAnimator.ofFloat(from, to)
        // The fade-in runs 240 ms from 1 to alpha, and the fade-out runs 300 ms from alpha back to
        // 1.
        animator.duration = duration.toLong()
        animator.addUpdateListener { valueAnimator ->
            lp.alpha = valueAnimator.getAnimatedValue() as Float
            window.attributes = lp
        }
        animator.start()
    }


    /**
     * Read only at show and dismiss. If it is changed while the popup is shown, the dismiss fade
     * starts from the new value.
     */
    fun setAlpha(alpha: Float): DimBackgroundPopupWindow {
        this.alpha = alpha
        return this
    }

    fun setDimBackground(dimBackground: Boolean): DimBackgroundPopupWindow {
        this.dimBackground = dimBackground
        return this
    }


    fun setWindowParam(window: Window?): DimBackgroundPopupWindow {
        mWindow = window
        return this
    }
}
