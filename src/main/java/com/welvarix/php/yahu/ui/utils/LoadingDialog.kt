/*
 * Shows a modal loading overlay with a looping Lottie animation, and its companion is a
 * SingletonHolder built from the private constructor, so callers go through the companion instead
 * of constructing it. showLoading starts the animation and shows the held instance. hideLoading
 * cancels the animation and dismisses the held instance. release hides the dialog and then passes
 * null to setInstance.
 */
package com.welvarix.php.yahu.ui.utils

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.welvarix.php.yahu.utils.SingletonHolder
import com.welvarix.yahu.R

class LoadingDialog private constructor(
    context: Context
) : Dialog(context) {

    private var lottieView: LottieAnimationView? = null

    init {
        // The layout has to be set before findViewById runs, otherwise lottieView would stay null.
        setContentView(View.inflate(context, R.layout.layout_loading, null))
        lottieView = findViewById(R.id.loading_lottie_view)
        // A transparent window background lets only the layout show, over a 50% dim of the screen
        // behind.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.5f)
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        lottieView?.apply {
            // The animation repeats without end until hideLoading cancels it.
            repeatCount = ValueAnimator.INFINITE
            setAnimation("loading.json")
        }
    }


    companion object : SingletonHolder<LoadingDialog, Context>(::LoadingDialog)

    fun release() {
        hideLoading()
        setInstance(null)
    }

    fun hideLoading() {
        // The isShowing guard turns repeated hide calls into no-ops.
        if (isShowing) {
            try {
                if (lottieView?.isAnimating == true)
                    lottieView?.cancelAnimation()
                getInstance()?.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun showLoading() {
        // Returning early when already showing keeps a second call from restarting the animation.
        if (isShowing) return
        try {
            if (lottieView?.isAnimating == false)
                lottieView?.playAnimation()
            getInstance()?.show()
            getInstance()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
