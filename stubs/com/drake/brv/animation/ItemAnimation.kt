// Stand-in for BRV (com.drake.brv, not served): an animation run on an item view as it enters.
package com.drake.brv.animation

import android.view.View

interface ItemAnimation {
    fun onItemEnterAnimation(view: View)
}
