/*
 * A StateLayout handler that fades state views out and in. The first LOADING transition in a
 * container not seen before uses the default handling. previousContainer is set only by the
 * instant loading show. After that, that container's removals and shows fade for the given
 * duration.
 */
package com.norvonor.runtime.extension.android.animations.stateConfig

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.drake.statelayout.StateChangedHandler
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status

open class FadeStateChangedHandler(var duration: Long) : StateChangedHandler {
    private var previousContainer: StateLayout? = null

    override fun onRemove(container: StateLayout, state: View, status: Status, config: Any?) {
        // Once onShow has recorded this container, its loading view is removed with a fade rather
        // than instantly.
        if (container != previousContainer && container.status == Status.LOADING) {
            super.onRemove(container, state, status, config)
        } else {
            state.animate().alpha(0f).setDuration(duration).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This call runs only after the fade-out ends, and super.onRemove is not
                    // called on this path.
                    StateChangedHandler.a.a(container, state, status, config)
                }
            }).start()
        }
    }

    override fun onShow(container: StateLayout, state: View, status: Status, config: Any?) {
        if (container != previousContainer && container.status == Status.LOADING) {
            // Recording the container means only its first loading show is instant.
            previousContainer = container
            super.onShow(container, state, status, config)
        } else {
            // Alpha is zeroed before the view is shown, so it does not flash at full opacity
            // before fading in.
            state.alpha = 0f
            super.onShow(container, state, status, config)
            // A null listener clears the fade-out listener that animate() would otherwise still
            // hold for this view.
            state.animate().alpha(1f).setDuration(duration).setListener(null).start()
        }
    }
}
