/*
 * Shows a short status notice whose icon and text come from the "success" and "message" arguments
 * set by newInstance. showDialog sets whether the dialog can be cancelled and adds it in a new
 * transaction, but only while it is not resumed. showDialogWithTimeout can first arm a Timer that
 * dismisses the dialog after a delay, then goes through showDialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonNoticeDialogLayoutBinding
import java.util.Timer
import java.util.TimerTask

class CommonStatusNoticeDialog : MvvmDialogFragment<CommonNoticeDialogLayoutBinding>() {

    companion object {
        fun newInstance(isSuccess: Boolean, msg: String?): CommonStatusNoticeDialog {
            val noticeDialog = CommonStatusNoticeDialog()
            val bundle = Bundle()
            bundle.putBoolean("success", isSuccess)
            bundle.putString("message", msg)
            noticeDialog.arguments = bundle
            return noticeDialog
        }
    }


    /**
     * Holds the pending auto-dismiss timer, so a later showDialogWithTimeout call cancels the
     * earlier one before arming a new one.
     */
    private var dismissTimer: Timer? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val vb = binding
        if (vb != null) {
            val arguments = arguments
            if (arguments != null) {
                // A missing "success" entry reads as false, which selects the failure icon.
                val isSuccess = arguments.getBoolean("success", false)
                vb.statusIv.setImageResource(if (!isSuccess) R.drawable.operation_result_failure_tag else R.drawable.personal_info_icon_success)
                vb.toastTv.text = arguments.getString("message")
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): CommonNoticeDialogLayoutBinding {
        return CommonNoticeDialogLayoutBinding.inflate(inflater, parent, false)
    }

    override fun widthScale(): Float {
        return 0.0f
    }

    fun showDialog(fragmentManager: FragmentManager, cancelable: Boolean) {
        isCancelable = cancelable

        // The isResumed check keeps a call on a dialog that is already showing from adding it a
        // second time.
        if (!this.isResumed) {
            this.show(fragmentManager.beginTransaction(), null)
        }
    }

    fun showDialogWithTimeout(fragmentManager: FragmentManager, cancelable: Boolean, dismiss: Long) {
        // The timer is armed only for a positive delay on a cancelable dialog. For example,
        // dismiss = 2000 with cancelable true dismisses after about two seconds, while dismiss = 0
        // or cancelable false just shows the dialog.
        if(dismiss > 0 && cancelable) {
            dismissTimer?.cancel()
            val timer = Timer()
            dismissTimer = timer
            timer.schedule(object : TimerTask() {
                // This runs on the Timer's own thread. timer.cancel() stops that timer after its
                // single run, and the isResumed check skips a dialog that is no longer active.
                override fun run() {
                    timer.cancel()
                    if (this@CommonStatusNoticeDialog.isResumed) {
                        this@CommonStatusNoticeDialog.dismissAllowingStateLoss()
                    }
                }
            }, dismiss)
        }
        showDialog(fragmentManager, cancelable)
    }
}
