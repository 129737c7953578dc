/*
 * Slides each entering item view up 40 pixels into place while it shrinks from 1% larger back to
 * normal size. All three animators run together over 500 ms.
 */
package com.drake.brv.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class FallDownItemAnimation : ItemAnimation {
    override fun onItemEnterAnimation(view: View) {

        val animator =
            ObjectAnimator.ofFloat(view, "translationY", 40f, 0f)
        val animatorX =
            ObjectAnimator.ofFloat(view, "scaleX", 1.01f, 1f)
        val animatorY =
            ObjectAnimator.ofFloat(view, "scaleY", 1.01f, 1f)
        val animationSet = AnimatorSet()
        animationSet.playTogether(animator, animatorX, animatorY)
        animationSet.duration = 500
        animationSet.start()
    }
}
