/*
 * Plays a Lottie animation a set number of times and then hides the view. playRepeated only
 * forwards to playLottieRepeated, which sets the view's repeatCount and counts finished plays with
 * a listener. That listener hides the view and removes its animator listeners once the count is
 * reached or the animation is cancelled.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible

/**
 * 以重复模式播放 Lottie 动画
 *
 * @param repeatCount 重复次数，例如传入 3 表示播放 3 次，播放完成后会隐藏视图
 */
fun LottieAnimationView.playRepeated(repeatCount: Int) {
    val animationView = this
    animationView.playLottieRepeated(repeatCount)
}

/**
 * 以重复模式播放 Lottie 动画
 *
 * @param repeatCount 重复次数，例如传入3表示播放3次
 */
fun LottieAnimationView.playLottieRepeated(repeatCount: Int) {
    val animationView = this
    // Lottie's repeatCount counts extra plays, so n plays need n - 1; for 5, onAnimationRepeat
    // fires 4 times and onAnimationEnd once, bringing currentCount to 5.
    animationView.repeatCount = repeatCount - 1
    var currentCount = 0

    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 动画开始，可以显示动画视图
            animationView.setVisible()
        }

        override fun onAnimationEnd(animation: Animator) {
            currentCount++
            // 检查是否完成指定次数
            if (currentCount >= repeatCount) {
                // 播放完成后隐藏视图
                animationView.setInvisible()
                animationView.clearAnimation()
                animationView.removeAllAnimatorListeners()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // 动画被取消，隐藏视图
            animationView.setInvisible()
            animationView.clearAnimation()
            animationView.removeAllAnimatorListeners()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 每次重复播放时调用
            currentCount++
        }
    }

    // All animator listeners are removed first, including any added elsewhere, so a listener left
    // by an earlier call cannot count or hide this run.
    animationView.removeAllAnimatorListeners()
    animationView.addAnimatorListener(listener)
    animationView.playAnimation()
}
