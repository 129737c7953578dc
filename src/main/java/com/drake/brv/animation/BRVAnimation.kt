/*
 * Plays a shake animation on every list item view as it enters.
 */
package com.drake.brv.animation

import android.view.View
import com.norvonor.runtime.extension.android.animations.shake

class BRVAnimation : ItemAnimation {
    override fun onItemEnterAnimation(view: View) {
        view.shake(500,1f).start()
    }
}
