/*
 * Asks the user to confirm turning the feature on and reports the answer through an
 * OnButtonClickListener. The close icon and the cancel button both call onCancel, and the confirm
 * button calls onConfirm. Every choice then dismisses the dialog. show removes this fragment in a
 * separate transaction before showing it, and swallows any exception.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogTurnOnAutoTransferConfirmBinding

/**
 * 开启一键回收和自动转账二次确认对话框
 */
class TurnOnAutoTransferConfirmDialog: MvvmDialogFragment<DialogTurnOnAutoTransferConfirmBinding>() {

    /**
     * Public, so it can be set directly or through showWithListener. When it is null, the buttons
     * only dismiss.
     */
    var listener: OnButtonClickListener? = null

    companion object{

        fun newInstance(): TurnOnAutoTransferConfirmDialog{

            return TurnOnAutoTransferConfirmDialog()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        }catch (e: Exception){

            e.printStackTrace()
        }
    }

    override fun widthScale(): Float {
        return 0f
    }

    private fun onCancelButtonClick(view: View){

        // The listener is called before dismissing, so it runs while the dialog is still attached.
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onCloseButtonClick(view: View){

        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onConfirmButtonClick(view: View){

        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogTurnOnAutoTransferConfirmBinding {

        return DialogTurnOnAutoTransferConfirmBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        val binding = binding ?: return
        // Tapping the close icon counts as a cancel, the same as the cancel button.
        binding.closeImage.setOnClickListener(this::onCancelButtonClick)
        binding.cancelButton.setOnClickListener(this::onCloseButtonClick)
        binding.confirmButton.setOnClickListener(this::onConfirmButtonClick)
    }

    fun showWithListener(manager: FragmentManager, tag: String?, listener: OnButtonClickListener?){

        // The listener field is read only when a button is clicked, so assigning it right after
        // show still reaches every click.
        show(manager, tag)
        this.listener = listener
    }

    interface OnButtonClickListener{

        /**
         * 点击 取消/关闭
         */
        fun onCancel()

        /**
         * 点击 确认
         */
        fun onConfirm()
    }
}
