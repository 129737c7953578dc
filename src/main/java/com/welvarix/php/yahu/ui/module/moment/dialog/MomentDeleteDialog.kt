/*
 * Shows a bottom-sheet delete confirmation. The caller builds it with newInstance and registers a
 * callback through setDeleteListener. Tapping either button dismisses the sheet, and only the
 * delete button runs the callback first.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogDeleteBinding

class MomentDeleteDialog : MvvmDialogFragment<MomentDialogDeleteBinding>() {

    /**
     * Kept only in this field and not in arguments, so a fragment the system rebuilds from saved
     * state starts with no callback.
     */
    private var deleteListener: (() -> Unit)? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        setTriggerClickListeners({
            // Cancel matches nothing here and only dismisses; delete runs the callback before the
            // sheet is dismissed.
            if (it.id == R.id.dialog_delete_btn) {
                deleteListener?.invoke()
            }
            dismiss()
        }, binding!!.dialogCancelBtn, binding!!.dialogDeleteBtn)

    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): MomentDialogDeleteBinding {
        return MomentDialogDeleteBinding.inflate(inflater, parent, false)
    }

    companion object {
        fun newInstance(): MomentDeleteDialog {
            return MomentDeleteDialog()
        }
    }

    fun setDeleteListener(listener: (() -> Unit)?) {
        deleteListener = listener
    }

}
