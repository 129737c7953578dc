/*
 * Builds an unstarted AnimatorSet that slides a view in from the right while fading it from alpha
 * 0.2 to 1.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * density converts 250 dp to pixels, so at density 2.0 the view starts 500 px to the right.
 */
fun View.slideIn(duration: Long = 500) = context.resources.displayMetrics.let {
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideIn, "translationX", 250 * it.density, 0f),
            ObjectAnimator.ofFloat(this@slideIn, "alpha", 0.2f, 1f)
        )
        this.duration = duration
    }
}
