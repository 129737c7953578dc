package com.norvonor.sport.ui.pages.detail.behavior

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 扩展函数
 */

private var fadeHidden = false
/**
 * These flags live at file level, so each one is shared by every view that calls the matching
 * function, not kept per view.
 */
private var slideRightHidden = false
private var slideLeftHidden = false

fun View.animateFade(visibility: Int) {
    val fromAlpha = if (visibility == View.VISIBLE) 0.0f else 1.0f
    val toAlpha = if (visibility == View.VISIBLE) 1.0f else 0.0f
    val animation = AlphaAnimation(fromAlpha, toAlpha).apply {
        duration = 200
        // fillAfter keeps the final alpha drawn after the animation ends; the view's own alpha
        // property is not changed.
        fillAfter = true
    }
    startAnimation(animation)
}

/**
 * fadeHidden turns true once percentage reaches 1 and the fade-in has run, so each crossing of 1
 * starts only one animation.
 */
fun View.fadeOnScroll(percentage: Float) {
    if (percentage < 1f) {
        if (fadeHidden){
            this.animateFade(View.INVISIBLE)
            fadeHidden = false
        }
    }else{
        if (!fadeHidden){
            this.animateFade(View.VISIBLE)
            fadeHidden = true
        }
    }
}

fun View.applyScale(percent: Float) {
    if (percent.isNaN() || percent.isInfinite()) {
        return
    }
    // percent 0 gives scale 1, 1 gives 0.5 and 2 gives 0; above 2 the scale is negative and the
    // range check skips it.
    val scale = 1 - percent / 2
    if (scale in 0f..Float.MAX_VALUE) {
        scaleX = scale
        scaleY = scale
    }
}

/**
 * 按自身宽度比例做水平平移动画
 */
fun View.animateTranslateX(visibility: Int, toXValue: Float){
    val fromX = if (visibility == View.VISIBLE) 0f else toXValue
    val toX = if (visibility == View.VISIBLE) toXValue else 0f

    // RELATIVE_TO_SELF makes the X values fractions of the view's own width, so 0.1 moves it by
    // 10% of its width.
    val animation =  TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
        Animation.RELATIVE_TO_SELF, toX,
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f
        ).apply {
        duration = 200
        fillAfter = true
    }
    startAnimation(animation)
}

fun View.slideLeftOnScroll(percentage: Float, threshold: Float = 1.0f) {
    if (percentage < threshold) {
        if (slideLeftHidden) {
            this.animateTranslateX(View.INVISIBLE, -0.1f)
            slideLeftHidden = false
        }
    } else {
        if (!slideLeftHidden) {
            this.animateTranslateX(View.VISIBLE, -0.1f)
            slideLeftHidden = true
        }
    }
}

fun View.slideRightOnScroll(percentage: Float, threshold: Float = 1.0f) {
    if (percentage < threshold) {
        if (slideRightHidden) {
            this.animateTranslateX(View.INVISIBLE, 0.1f)
            slideRightHidden = false
        }
    } else {
        if (!slideRightHidden) {
            this.animateTranslateX(View.VISIBLE, 0.1f)
            slideRightHidden = true
        }
    }
}

/**
 * 根据一个百分比参数来计算视图的alpha
 */
fun View.applyAlpha(percent: Float) {
    // percent 0 gives an opaque view and 1 a fully transparent one.
    alpha = 1 - percent
}
