/*
 * Asks the user to confirm a report in a bottom sheet. The report button runs the callback set
 * with setConfirmListener and then dismisses the sheet, while the cancel button only dismisses it.
 * Both buttons are wired through throttleClick rather than plain click listeners.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.MomentDialogReportConfirmBinding

class MomentReportConfirmDialog : MvvmDialogFragment<MomentDialogReportConfirmBinding>() {

    private var confirmListener: (() -> Unit)? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        // With a null binding, neither button gets a handler.
        binding?.dialogReportBtn?.throttleClick { onConfirmClick(this) }
        binding?.dialogCancelBtn?.throttleClick { onCancelClick(this) }

    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): MomentDialogReportConfirmBinding {
        return MomentDialogReportConfirmBinding.inflate(inflater, parent, false)
    }

    companion object {
        fun newInstance(): MomentReportConfirmDialog {
            return MomentReportConfirmDialog()
        }
    }

    fun setConfirmListener(listener: (() -> Unit)?) {
        confirmListener = listener
    }

    /**
     * The callback runs before dismiss; with no callback set, the sheet still closes.
     */
    private fun onConfirmClick(it: View) {
        confirmListener?.invoke()
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

}
