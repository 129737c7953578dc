/*
 * Drives view animations from a scroll percentage: one-shot fades and horizontal slides that start
 * only when the percentage crosses a threshold, plus scale and alpha setters that are recomputed
 * on every call. Each weak set records which views last ran their VISIBLE animation, so a call on
 * the same side of the threshold starts nothing.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import java.util.Collections
import java.util.WeakHashMap

/**
 * 扩展函数
 */

private val fadeHidden: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
/**
 * These sets live at file level but hold each view weakly, so the state is kept per view.
 */
private val slideRightHidden: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())
private val slideLeftHidden: MutableSet<View> = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

/**
 * VISIBLE fades alpha from 0 to 1, any other value from 1 to 0, over 200 ms; fillAfter keeps the
 * end alpha, and the view's visibility property is never changed.
 */
fun View.animateFade(visibility: Int) {
    val fromAlpha = if (visibility == View.VISIBLE) 0.0f else 1.0f
    val toAlpha = if (visibility == View.VISIBLE) 1.0f else 0.0f
    val animation = AlphaAnimation(fromAlpha, toAlpha).apply {
        duration = 200
        fillAfter = true
    }
    startAnimation(animation)
}

/**
 * The view joins fadeHidden once percentage reaches 1 and the fade-in has run, so each crossing of 1
 * starts only one animation.
 */
fun View.fadeOnScroll(percentage: Float) {
    if (percentage < 1f) {
        if (this in fadeHidden){
            this.animateFade(View.INVISIBLE)
            fadeHidden.remove(this)
        }
    }else{
        if (this !in fadeHidden){
            this.animateFade(View.VISIBLE)
            fadeHidden.add(this)
        }
    }
}

fun View.applyScale(percent: Float) {
    if (percent.isNaN() || percent.isInfinite()) {
        return
    }
    // Percent 0.5 gives scale 0.75 and percent 2 gives 0; above 2 the scale turns negative, and
    // the range check then leaves the previous scale in place.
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
    // Values are fractions of the view's own width, so 0.1 moves it by a tenth of its width;
    // VISIBLE animates from rest to toXValue, any other value back to rest.
    val fromX = if (visibility == View.VISIBLE) 0f else toXValue
    val toX = if (visibility == View.VISIBLE) toXValue else 0f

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

/**
 * Same one-shot pattern as fadeOnScroll, with a caller-chosen threshold and a shift of a tenth of
 * the width to the left.
 */
fun View.slideLeftOnScroll(percentage: Float, threshold: Float = 1.0f) {
    if (percentage < threshold) {
        if (this in slideLeftHidden) {
            this.animateTranslateX(View.INVISIBLE, -0.1f)
            slideLeftHidden.remove(this)
        }
    } else {
        if (this !in slideLeftHidden) {
            this.animateTranslateX(View.VISIBLE, -0.1f)
            slideLeftHidden.add(this)
        }
    }
}

/**
 * Mirror of slideLeftOnScroll that shifts right by a tenth of the width.
 */
fun View.slideRightOnScroll(percentage: Float, threshold: Float = 1.0f) {
    if (percentage < threshold) {
        if (this in slideRightHidden) {
            this.animateTranslateX(View.INVISIBLE, 0.1f)
            slideRightHidden.remove(this)
        }
    } else {
        if (this !in slideRightHidden) {
            this.animateTranslateX(View.VISIBLE, 0.1f)
            slideRightHidden.add(this)
        }
    }
}

/**
 * 根据一个百分比参数来计算视图的alpha
 */
fun View.applyAlpha(percent: Float) {
    // Not clamped: percent 0.25 gives 0.75, while percent above 1 gives a negative alpha.
    alpha = 1 - percent
}
