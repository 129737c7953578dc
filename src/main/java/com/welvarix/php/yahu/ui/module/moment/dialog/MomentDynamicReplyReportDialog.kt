/*
 * Offers copy and report actions for a reply in a bottom sheet. newInstance stores the comment id
 * and text in the fragment arguments, and onPostViewCreated reads them back and routes the copy,
 * report and cancel buttons through one shared click handler. The host gets the chosen action
 * through the OnCopyReportClickListener set with setListener, and every tap ends by dismissing the
 * sheet.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogMomentCopyReportBinding

class MomentDynamicReplyReportDialog : MvvmDialogFragment<DialogMomentCopyReportBinding>() {


    private var listener: OnCopyReportClickListener? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        // Read from arguments rather than fields so the values outlive a recreation of the
        // fragment; either may be null, since newInstance accepts null for both.
        val id = arguments?.getString("id")
        val content = arguments?.getString("content")

        binding?.apply {
            setTriggerClickListeners({ view ->
                when (view.id) {
                    // The cancel button matches no branch, so it reaches only the dismiss below.
                    R.id.dialog_copy_btn -> {
                        listener?.onCopy(content)
                    }

                    R.id.dialog_report_btn -> {
                        listener?.onReport(id)
                    }
                }

                dismiss()
            }, copyButton, reportButton, cancelButton)
        }
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): DialogMomentCopyReportBinding {
        return DialogMomentCopyReportBinding.inflate(inflater, parent, false)
    }

    companion object {
        fun newInstance(commentId: String?, content: String?): MomentDynamicReplyReportDialog {
            return MomentDynamicReplyReportDialog().apply {
                arguments = Bundle().apply {
                    putString("id", commentId)
                    putString("content", content)
                }
            }
        }
    }

    fun setListener(listener: OnCopyReportClickListener?) {
        this.listener = listener
    }

    interface OnCopyReportClickListener {
        fun onCopy(content: String?)
        fun onReport(commentId: String?)
    }

}
