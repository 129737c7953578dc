package com.norvonor.runtime.widget.loading

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R

/**
 * The loading dialog of [LoadingHandler]: a looping Lottie animation from the assets, over a dimmed
 * window; back closes it, a tap outside does not.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {

    enum class LOADING_DIALOG_TYPE { DEFAULT, PUBLISH, PUBLISHING }

    /**
     * What the dialog waits for, as the caller names it.
     */
    var loadingDialogType: LOADING_DIALOG_TYPE = LOADING_DIALOG_TYPE.DEFAULT

    private val lottieView: LottieAnimationView?

    init {
        setContentView(View.inflate(context, R.layout.layout_loading, null))
        lottieView = findViewById(R.id.loading_lottie_view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.5f)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        lottieView?.repeatCount = ValueAnimator.INFINITE
    }

    /**
     * The asset name of the animation; null keeps the default "loading.json".
     */
    fun setAnimateSrc(animateSrc: String?) {
        lottieView?.setAnimation(animateSrc ?: DEFAULT_ANIMATION)
    }

    override fun show() {
        super.show()
        lottieView?.playAnimation()
    }

    override fun dismiss() {
        lottieView?.cancelAnimation()
        super.dismiss()
    }

    private companion object {
        const val DEFAULT_ANIMATION = "loading.json"
    }
}
