package com.welvarix.php.yahu.ui.utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvarix.yahu.R

/**
 * The countdown of a "send verification code" button.
 */
object TimingUtil {

    /**
     * Disables [textView] and shows the seconds left for [seconds] seconds, then enables it again
     * with its text from before. The countdown stops when [owner] is destroyed.
     */
    @JvmStatic
    fun startCountdown(seconds: Int, textView: TextView?, owner: LifecycleOwner) {
        if (textView == null) return
        val originalText = textView.text
        textView.isEnabled = false
        val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                textView.text = textView.context.getString(R.string.timing_seconds_left, left)
            }

            override fun onFinish() {
                textView.text = originalText
                textView.isEnabled = true
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                timer.cancel()
            }
        })
        timer.start()
    }
}
