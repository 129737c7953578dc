/*
 * start() cancels any earlier timer, tells the listener the count began and shows the full count
 * at once. It then runs a CountDownTimer that rewrites the text through a string resource each
 * second. On finish the view shows 0 and notifies the listener. Detaching from the window cancels
 * the timer, so onFinishCount is not sent for a view that has left the screen.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "skip" countdown over the splash advert: counts [totalSeconds] down and tells the listener
 * when it starts and finishes.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    interface CountDownTimerListener {
        fun onStartCount()
        fun onFinishCount()
    }

    /**
     * Read only when start() runs, so a change takes effect on the next start.
     */
    var totalSeconds = 3

    private var listener: CountDownTimerListener? = null
    private var timer: CountDownTimer? = null

    init {
        gravity = Gravity.CENTER
    }

    fun setCountDownTimerListener(listener: CountDownTimerListener?) {
        this.listener = listener
    }

    fun start() {
        timer?.cancel()
        listener?.onStartCount()
        showSeconds(totalSeconds)
        timer = object : CountDownTimer(totalSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label changes only after a whole second has passed: 2400 ms
                // left gives (2400+999)/1000 = 3.
                showSeconds(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                showSeconds(0)
                listener?.onFinishCount()
            }
        }.start()
    }

    private fun showSeconds(seconds: Int) {
        text = context.getString(com.welvarix.yahu.R.string.splash_skip_seconds, seconds)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
