package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("lottieViewVisible")
    fun setLottieVisible(animationView: LottieAnimationView, visible: Boolean) {
        // The meaning is inverted: true hides the view (GONE) and false shows it. clearAnimation
        // runs only while it is animating.
        val visibility = if (visible) {
            if (animationView.isAnimating) {
                animationView.clearAnimation()
            }
            View.GONE
        } else View.VISIBLE
        animationView.visibility = visibility
    }

}
