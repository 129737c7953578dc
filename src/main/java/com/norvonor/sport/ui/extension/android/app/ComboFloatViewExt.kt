/*
 * View animation helpers. wobbleView rocks a view's rotation left and right once over 300 ms.
 * flyToComboFloat adds a coloured view of the target's size to the root view at the target's
 * window position. It then moves that view toward the point from ComboFloatView.getEndXy while
 * shrinking and fading it, and removes it when the animation ends.
 */
package com.norvonor.sport.ui.extension.android.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.sport.R
import com.norvonor.sport.ui.widget.ComboFloatView
import com.norvonor.sport.ui.widget.RoundImageView

/**
 * Targets wider than this value aim a third of their width further left; at 0, every target with a
 * positive measured width is shifted.
 */
var threshold: Int = 0

fun wobbleView(targetView: View?) {
    // 调用处可能传null，需先判空
    targetView?.let {
        val animator = ObjectAnimator.ofFloat(
            it, "rotation", 0f, -30f, 0f, 30f, 0f
        )
        val animSet = AnimatorSet().apply {
            duration = 300
            playTogether(animator)
        }
        animSet.start()
    }
}

fun flyToComboFloat(targetView: View) {
    val add = ComboFloatView.getEndXy()
    val parent = targetView.rootView as ViewGroup
    val tv = RoundImageView(targetView.context).apply {
        this.setBackgroundColor(targetView.getViewColor(R.color.color_c8a96f))
    }
    val start = IntArray(2)
    targetView.getLocationInWindow(start)
    val params = LinearLayout.LayoutParams(
        targetView.measuredWidth, targetView.measuredHeight)
    params.leftMargin = start[0]
    params.topMargin = start[1]
    parent.addView(tv, params)
    // The translation is the offset from the start position to the end point. For example, start
    // (100, 400) and end (300, 50) give endX 200 and endY -350.
    val endY = add[1] - start[1].toFloat()
    val endX = add[0]- start[0].toFloat()
    tv.animate().translationX(if(targetView.measuredWidth > threshold) {
        endX-targetView.measuredWidth/3f
    } else endX).translationY(endY).alpha(0.3f).scaleX(0.2f).scaleY(0.2f).setInterpolator(
        AccelerateInterpolator()
    ).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            parent.removeView(tv)
        }
    }).start()
}
