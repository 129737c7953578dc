/*
 * A non-cancelable dialog that counts down on its jump button and then closes itself, firing the
 * dismiss callback. The countdown runs in the view's lifecycle scope and only while the view is at
 * least STARTED. Both the timeout and a tap on the jump button go through dismissWithCallback, so
 * the dismiss callback fires at most once. The tutorial button instead fires the confirm callback
 * and closes without touching that guard. The setters return the dialog so they can be chained.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.yahu.databinding.DialogDepositEmailCopySuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DepositEmailCopySuccessDialog : BaseDialogFragment<Presenter<*>, DialogDepositEmailCopySuccessBinding>() {

    private var onDismissListener: (() -> Unit)? = null
    private var onConfirmListener: (() -> Unit)? = null
    /**
     * Set on the first dismissWithCallback call, so a timeout racing a tap on the jump button
     * cannot invoke onDismissListener twice.
     */
    private var dismissed = false

    companion object {
        private const val COUNTDOWN_STEP_MS = 1000L

        fun newInstance(): DepositEmailCopySuccessDialog {
            return DepositEmailCopySuccessDialog()
        }
    }

    override fun shouldBindButterKnife(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDepositEmailCopySuccessBinding {
        return DialogDepositEmailCopySuccessBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // The label starts at 3 because the loop below begins at 2 after the first one-second
        // delay.
        binding?.btnJumpAlipay?.text = formatCountdown(3)
        binding?.btnTutorial?.setOnClickListener {
            onConfirmListener?.invoke()
            dismissAllowingStateLoss()
        }
        binding?.btnJumpAlipay?.setOnClickListener {
            dismissWithCallback()
        }
        startCountdown()
    }

    override fun widthScale(): Float {
        return 0.8f
    }

    fun setOnDismissListener(listener: () -> Unit): DepositEmailCopySuccessDialog {
        onDismissListener = listener
        return this
    }

    fun setOnConfirmListener(listener: () -> Unit): DepositEmailCopySuccessDialog {
        onConfirmListener = listener
        return this
    }

    private fun dismissWithCallback() {
        if (dismissed) return
        dismissed = true
        onDismissListener?.invoke()
        dismissAllowingStateLoss()
    }

    // Counts down once per second while started, then dismisses with the callback.
    private fun startCountdown() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trace: after 1s the label shows 2, after 2s it shows 1, and after 3s it
                // auto-dismisses. If the view drops below STARTED, repeatOnLifecycle cancels this
                // block and reruns it from 2 on restart, without resetting the label.
                for (second in 2 downTo 0) {
                    delay(COUNTDOWN_STEP_MS)
                    if (second == 0) {
                        dismissWithCallback()
                        break
                    }
                    binding?.btnJumpAlipay?.text = formatCountdown(second)
                }
            }
        }
    }

    private fun formatCountdown(second: Int): String {
        return "跳转支付宝(${second}S)"
    }
}
