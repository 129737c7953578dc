/*
 * Counts down in one-second ticks for an RmbFragment, passing whole seconds left to
 * updateCountdownText. On finish it resets the countdown label, calls getYbC2cMethods with
 * currentData's subType if checkLogin(true) holds, then calls startCountdown(20000) so the cycle
 * repeats.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.graphics.Color
import android.os.CountDownTimer
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel

class StartCountdownTimer(millisInFuture: Long, private val fragment: RmbFragment) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 19500 ms shows as 19.
        val seconds = millisUntilFinished / 1000
        fragment.updateCountdownText(seconds)
    }

    override fun onFinish() {
        fragment.binding!!.tvCountDown.text = "刷新推荐金额"
        fragment.binding!!.tvCountDown.setTextColor(Color.parseColor("#717687"))
        if (fragment.checkLogin(true)) {
            val viewModel = fragment.rmbViewModel
            val level: SecondLevel = fragment.currentData
            viewModel.getYbC2cMethods(level.subType)
        }
        // Restart the countdown for the next refresh
        fragment.startCountdown(20000)
    }
}
