/*
 * Plays a circular reveal on one view, animView, that grows from the touch point or from another
 * view's centre. It first applies a background to the trigger view and cancels any view Animation
 * on animView. The radius is sized to reach animView's farthest corner, and end runs when the
 * reveal finishes.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.DrawableRes

fun ripple(
    animView: View,
    triggerView: View,
    @DrawableRes drawableResource: Int,
    touchPoint: Point?,
    duration: Long,
    end: (() -> Unit)?
) {
    triggerView.setBackgroundResource(drawableResource)

    //cancel previous animation
    animView.animation?.apply {
        cancel()
        animView.visibility = View.INVISIBLE
    }

    //compute Point to start animation
    val center = Point(0, 0)
    // Both views' window positions are compared, so the trigger's centre is mapped into animView's
    // coordinates.
    if (touchPoint == null) {
        val location = IntArray(2)
        triggerView.getLocationInWindow(location)
        val x = location[0] + triggerView.width / 2
        val y = location[1] + triggerView.height / 2
        animView.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        //clamp the trigger view's center into the bounds of animView
        val (centerX, centerY) = Pair(
            Math.min(Math.max(left, x), left + animView.width),
            Math.min(Math.max(top, y), top + animView.height)
        )
        // Example: animView at window (0, 100), size 400x300, and trigger centre (500, 150) clamps
        // to (400, 150), giving local centre (400, 50).
        center.x = centerX - left
        center.y = centerY - top
    } else {
        // A touch point is used as animView-local coordinates without clamping.
        center.x = touchPoint.x
        center.y = touchPoint.y
    }

    //compute the final radius of the animation
    val dx = Math.max(center.x, animView.width - center.x)
    val dy = Math.max(center.y, animView.height - center.y)
    // For centre (400, 50) in a 400x300 view: dx = 400, dy = 250, sqrt(222500) ≈ 471.7, truncated
    // to 471 plus 1 gives 472. The reveal then starts at a quarter of this radius.
    val finalRadius = Math.sqrt((dx * dx + dy * dy).toDouble()).toInt() + 1

    //start animation
    ViewAnimationUtils.createCircularReveal(
        animView,
        center.x,
        center.y,
        finalRadius / 4f,
        finalRadius.toFloat()
    ).apply {
        animView.visibility = View.VISIBLE
        this.duration = duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // end runs after the reveal finishes, and is skipped when it is null.
                end?.invoke()
            }
        })
        start()
    }
}
