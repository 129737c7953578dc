/*
 * Provides listener shortcuts for both animation APIs and circular reveal effects that hide or
 * show a view around a point. circularHide can finish the host activity, or hand control to a
 * callback, once the view is hidden. circularShow keeps the window from taking clicks until the
 * reveal ends.
 */
package com.norvonor.runtime.extension.android.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import kotlin.math.hypot

/**
 * end runs on both a normal end and a cancel, so cleanup happens however the animator stops.
 */
fun Animator.addAnimatorEndListener(end: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            end()
        }

        override fun onAnimationCancel(animation: Animator) {
            end()
        }

        override fun onAnimationStart(animation: Animator) {

        }
    })
}

/**
 * setAnimationListener replaces any listener already on the Animation, unlike
 * Animator.addListener, which adds to a list.
 */
fun Animation.addAnimationEndListener(end: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) = end()

        override fun onAnimationRepeat(animation: Animation) {

        }
    })
}

/**
 * Returns false only for a null receiver. Otherwise it starts the hide and returns true at once.
 * Without an activity, no end listener is attached: the view keeps its visibility and end is never
 * called.
 */
fun View?.circularHide(
    x: Int? = null,
    y: Int? = null,
    activity: Activity? = null,
    duration: Long = 500,
    end: (() -> Unit)? = null
): Boolean = this?.let {
    // The diagonal covers the whole view from any start point, e.g. a 300x400 view gives radius
    // 500.
    val radius = hypot(it.width.toDouble(), it.height.toDouble()).toFloat()
    // without both coordinates, start from the view's center in view-local coordinates
    val (centerX, centerY) = if (x != null && y != null) {
        Pair(x, y)
    } else {
        Pair(it.width / 2, it.height / 2)
    }
    ViewAnimationUtils.createCircularReveal(
        /* view */ it,
        /* centerX  */ centerX,
        /* centerY  */ centerY,
        /* startRadius  */ radius,
        /* endRadius  */ 0f
    ).apply {
        activity?.let { a ->
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    it.visibility = View.INVISIBLE
                    // When end is given it replaces finishing the activity, so the activity stays
                    // open.
                    if (end != null) {
                        end()
                        return
                    }
                    a.finish()
                    // A (0, 0) transition suppresses the default exit animation after the circle
                    // has already hidden the content.
                    a.overridePendingTransition(0, 0)
                }
            })
        }
        this.duration = duration
        interpolator = FastOutLinearInInterpolator()
        start()
    }
    true
} ?: false

/**
 * x and y are in view-local coordinates, and the circle grows to the view's diagonal so it ends
 * fully shown.
 */
fun View?.circularShow(x: Int, y: Int, activity: Activity? = null, duration: Long = 700) {
    this?.let {
        ViewAnimationUtils.createCircularReveal(
            /* view */ it,
            /* centerX  */ x,
            /* centerY  */ y,
            /* startRadius  */ 0f,
            /* endRadius  */ hypot(it.width.toDouble(), it.height.toDouble()).toFloat()
        ).apply {
            // The view must be visible before start() or the reveal would not be seen.
            it.visibility = View.VISIBLE
            activity?.let { a ->
                a.window.decorView.isClickable = false
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        a.window.decorView.isClickable = true
                    }
                })
            }
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
