/*
 * Builds an AnimatorSet that shakes a view sideways but does not start it, so the caller must call
 * start().
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

fun View.shake(duration: Long, x: Float): AnimatorSet = AnimatorSet().also { animatorSet ->
    val animator = ObjectAnimator.ofFloat(this, "translationX", -10f, 10f).apply {
        // The cycle interpolator repeats the sideways swing x times within the set duration, so a
        // larger x gives a faster shake.
        interpolator = CycleInterpolator(x)
    }
    animatorSet.playTogether(animator)
    animatorSet.duration = duration
}
