/*
 * Shows a repeating countdown in a TextView. startCountdown resets the remaining seconds and
 * starts a timer that ticks once per second, and each tick rewrites the text. When the timer
 * finishes, the text shows 0, the callback runs, and the countdown starts again. It loops this way
 * until stopCountdown cancels it.
 */
package com.welvarix.php.yahu.ui.widget

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvarix.yahu.R

/**
 *
 * Description: 倒计时
 *
 */
class CountdownTextView(private val textView: TextView, private val countdownTime: Int = 10, private val onCountdownFinished: () -> Unit) {
    private var countDownTimer: CountDownTimer? = null
    private var remainingTime = countdownTime

    private fun updateTextView(seconds: Int) {
        textView.text = "($seconds"+"s 后刷新推荐金额)"
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_429f61)) // 更新字体颜色
    }

    fun startCountdown() {
        stopCountdown() // 停止之前的倒计时
        remainingTime = countdownTime
        val finishInMillisecond = (remainingTime * 1000).toLong()
        countDownTimer = object : CountDownTimer(finishInMillisecond, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are truncated. For example, 9400 ms left shows 9.
                remainingTime = (millisUntilFinished / 1000).toInt()
                updateTextView(remainingTime)
            }

            override fun onFinish() {
                updateTextView(0)
                onCountdownFinished()
                startCountdown() // 重新启动倒计时
            }
        }.start()
    }

    fun stopCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
