/*
 * Shows a success or failure icon with an optional message. Both values travel in the fragment
 * arguments set by newInstance and are read back in onPostViewCreated. showWithTimeout can
 * schedule an automatic dismiss on a java.util.Timer. onDismiss cancels that timer and passes the
 * event on to the single stored listener.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogOperationResultBinding
import java.util.Timer
import kotlin.concurrent.timerTask

class OperationResultDialog : MvvmDialogFragment<DialogOperationResultBinding>() {
    companion object {
        /**
         * The values go into the arguments bundle, which is kept when the fragment is recreated,
         * unlike constructor parameters.
         */
        fun newInstance(result: Boolean, msg: String?): OperationResultDialog {
            val instance = OperationResultDialog()
            val bundle = Bundle().apply {
                putBoolean("result", result)
                putString("msg", msg)
            }
            instance.arguments = bundle
            return instance
        }
    }

    fun interface OnDismissListener {
        fun onDismiss(dialog: DialogInterface)
    }

    override fun widthScale(): Float {
        return 0f
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOperationResultBinding {
        return DialogOperationResultBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.apply {
            // Without arguments nothing is bound. A missing "result" key reads as false and shows
            // the failure icon.
            arguments?.run {
                val result = getBoolean("result")
                val msg: String? = getString("msg")
                val resourceId =
                    if (result) R.drawable.operation_result_successful_tag else R.drawable.operation_result_failure_tag
                Glide.with(requireActivity())
                    .load(resourceId)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(operationResultTagIv)
                // A null msg leaves the text view empty.
                operationResultMsgTv.text = msg
            }
        }
    }

    fun showIn(manager: FragmentManager) {
        show(manager.beginTransaction(), null)
    }

    private var dismissListener: OnDismissListener? = null

    fun addOnDismissListener(listener: OnDismissListener?) {
        // Replaces any earlier listener, since only one is kept.
        dismissListener = listener
    }

    private var dismissTimer3: Timer? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling stops a pending auto-dismiss from firing after a manual dismissal.
        dismissTimer3?.cancel()
        dismissListener?.onDismiss(dialog)
    }

    /**
     * 显示弹窗，可设置自动消失
     *
     * @param manager [FragmentManager]
     * @param dismissDuration 多少毫秒后自动消失
     */
    fun showWithTimeout(
        manager: FragmentManager,
        listener: OnDismissListener?,
        dismissDuration: Long
    ) {
        if (listener != null) {
            // A null listener keeps whatever addOnDismissListener set earlier.
            dismissListener = listener
        }
        // A duration of zero or less schedules nothing, so the dialog stays open until it is
        // dismissed some other way. For example, 2000 dismisses it about two seconds after this
        // call.
        if (dismissDuration > 0) {
            val dismissTimer3 = Timer()
            // The field holds only the latest Timer, and that is the one onDismiss cancels.
            this.dismissTimer3 = dismissTimer3
            val delay = dismissDuration
            dismissTimer3.schedule(
                timerTask {
                    // This runs on the Timer's own thread. The state-loss variant is used because
                    // the host may already have saved its state by then.
                    dismissAllowingStateLoss()
                },
                delay
            )
        }
        // The timer is scheduled before the dialog is shown, so the delay counts from this call.
        showIn(manager)
    }
}
