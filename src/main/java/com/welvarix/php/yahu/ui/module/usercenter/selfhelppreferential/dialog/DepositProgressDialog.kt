/*
 * Shows how far a deposit has got toward a target, parsed from a "content" argument, and picks one
 * of two tip strings based on a free-chips flag. The deposit button calls a listener and then
 * closes the dialog. The content string travels in the arguments. The listener and the flag sit in
 * the companion object, so call `newInstance` before the view is created.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.utils.trimTrailingZeros
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositProgressDialogBinding

class DepositProgressDialog : MvvmDialogFragment<FragmentDepositProgressDialogBinding>() {
    companion object {
        /**
         * These companion fields are shared by every instance, so each `newInstance` call replaces
         * the listener and flag for all dialogs.
         */
        private var depositListener: (() -> Unit)? = null
        private var isFreeChips: Boolean? = null

        fun newInstance(isFree: Boolean, content: String, depositListener : (() -> Unit)?) = DepositProgressDialog().apply {
            arguments = Bundle().apply {
                putString("content", content)
            }
            this@Companion.isFreeChips = isFree
            Companion.depositListener = depositListener
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentDepositProgressDialogBinding {
        return FragmentDepositProgressDialogBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // The text after the first '#' must hold "current/total"; for example "x#30/100" gives cur
        // 30, total 100, progress 30 and a remaining amount of 70. If there is no '#' or a number
        // fails to parse, the exception is caught and its message is shown as a toast prefixed
        // with "_".
        arguments?.getString("content")?.let {
            try {
                // content format: "...#current/total"
                it.split("#")[1].let {
                    if (it.contains("/")) {
                        val list = it.split("/")
                        val cur = list[0].toFloat()
                        val total = list[1].toFloat()
                        // The percentage is truncated by `toInt`, so 2.9/100 gives 2.
                        val progress = (cur / total * 100).toInt()
                        // Any positive progress draws at least 10 on the bar, so 3% fills a tenth
                        // while the text still reads "3%".
                        val showProgress = if (progress > 0) {
                            maxOf(progress, 10)
                        } else {
                            0
                        }
                        binding!!.progressBar.progress = showProgress
                        // A negative progress, from a negative current value, hides the percentage
                        // text.
                        binding!!.progressText.isVisible = progress >= 0
                        binding!!.progressText.text = if (progress >= 0) "$progress%" else ""
                        binding!!.errorText.text = "还差${trimTrailingZeros((total - cur).toString())}元"
                        binding!!.messageText.text = getString(
                            if (isFreeChips == true) {
                                R.string.free_chips_deposit_tip
                            } else {
                                R.string.birthday_bonus_deposit_tip
                            }, trimTrailingZeros(total.toString())
                        )
                    }
                }
            } catch (e: Exception) {
                "_${e.message}".toast()
            }
        }
        // Clicks are routed by view id. Deposit invokes the shared listener and then dismisses;
        // cancel only dismisses.
        setTriggerClickListeners({ viewId ->
            when (viewId.id) {
                R.id.dialog_deposit_btn -> {
                    depositListener?.invoke()
                    dismissAllowingStateLoss()
                }
                R.id.dialog_cancel_btn -> {
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }, binding!!.cancelButton, binding!!.depositButton)
    }

    override fun widthScale(): Float {
        return 0.8f
    }
}
