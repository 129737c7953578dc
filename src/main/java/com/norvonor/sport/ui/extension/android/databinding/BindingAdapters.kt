/*
 * Data-binding adapters for ShimmerFrameLayout: "gone" switches it between GONE and VISIBLE, while
 * "visible" also starts the shimmer effect when shown and stops it when hidden.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible
import com.facebook.shimmer.ShimmerFrameLayout

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("gone")
    fun setShimmerGone(shimmerFrameLayout: ShimmerFrameLayout, gone: Boolean) {
        shimmerFrameLayout.visibility = if(gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setShimmerVisible(shimmerFrameLayout: ShimmerFrameLayout, isVisible: Boolean) {
        if (isVisible) {
            shimmerFrameLayout.setVisible()
            shimmerFrameLayout.showShimmer(true)
        } else {
            shimmerFrameLayout.setInvisible()
            // hideShimmer is skipped when no shimmer is showing, so a false binding on an already
            // idle layout only calls setInvisible.
            if(shimmerFrameLayout.isShimmerVisible) {
                shimmerFrameLayout.hideShimmer()
            }
        }
    }

}
