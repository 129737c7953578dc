/*
 * Shows or hides a view by scaling it about its pivot while fading it. Both directions share one
 * interpolator and one end listener. The view ends up visible after bounceIn and INVISIBLE after
 * bounceOut.
 */
package com.norvonor.runtime.extension.android.animations

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.norvonor.runtime.extension.android.setVisible

val interpolator = FastOutSlowInInterpolator()
val hideListener: ViewPropertyAnimatorListener = object : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        // INVISIBLE keeps the view's layout space, so surrounding views do not jump when it hides.
        view.visibility = View.INVISIBLE
    }
}

fun View.bounceIn(duration: Long) {
    setVisible()
    // animate() reuses one animator per view, so passing a null listener here drops any
    // hideListener left by an earlier bounceOut. Otherwise the view would be hidden when this
    // animation ends.
    ViewCompat.animate(this@bounceIn)
        .scaleX(1f).scaleY(1f).alpha(1f)
        .setDuration(duration).setListener(null).setInterpolator(interpolator).start()
}

fun View.bounceOut(duration: Long) {
    ViewCompat.animate(this@bounceOut)
        .scaleX(0f).scaleY(0f).alpha(0f)
        .setDuration(duration).setListener(hideListener).setInterpolator(interpolator).start()
}
