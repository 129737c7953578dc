/*
 * Shows a notice dialog with a single button that dismisses it. newInstance creates it with no
 * arguments. show removes this fragment from the manager before showing it, and catches and prints
 * any exception so the caller is not interrupted.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogDissatisfyUseConditionBinding

class DissatisfyUseConditionDialog : MvvmDialogFragment<DialogDissatisfyUseConditionBinding>() {

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val vb = binding
        if (vb != null) {
            // iKnowButton is nullable in the binding, so the listener is attached only when that
            // view exists in the inflated layout.
            vb.iKnowButton?.setOnClickListener { view ->
                closeDialog(view)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DialogDissatisfyUseConditionBinding {
        return DialogDissatisfyUseConditionBinding.inflate(inflater, parent, false)
    }

    override fun widthScale(): Float {
        return 0.0f
    }

    private fun closeDialog(view: View?) {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {

            // 先移除弹窗
            val bottomSheetDialog = manager.beginTransaction()
            bottomSheetDialog.remove(this)
            bottomSheetDialog.commit()

            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 新建实例
         */
        fun newInstance(): DissatisfyUseConditionDialog {
            return DissatisfyUseConditionDialog()
        }
    }
}
