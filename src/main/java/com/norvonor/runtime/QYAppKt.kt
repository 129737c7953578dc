/*
 * Snaps a view to transparent with a zero-length animation, then fades it back to opaque over 800
 * ms.
 */
package com.norvonor.runtime

import android.view.View

fun hideWithFade(view: View) {
    fadeOut(view)
}

fun fadeOut(view: View) {
    view.animate()
        .setDuration(0)
        .alpha(0f)
        .withEndAction { fadeIn(view) }
}

fun fadeIn(view: View) {
    view.animate().setDuration(800).alpha(1f)
}
