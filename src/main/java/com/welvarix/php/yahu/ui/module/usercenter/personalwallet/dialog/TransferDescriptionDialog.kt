/*
 * Shows a title and a body chosen from two pairs of string resources by the isPlatDesc argument,
 * with one button that dismisses the dialog. show removes this fragment in its own transaction
 * before showing it, then prints and swallows any exception.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogTransferDescriptionDialogBinding

/**
 * 转账说明对话框
 */
class TransferDescriptionDialog: MvvmDialogFragment<DialogTransferDescriptionDialogBinding>() {

    companion object{

        fun newInstance(isPlatDesc: Boolean): TransferDescriptionDialog{

            val dialog = TransferDescriptionDialog()
            val arguments = Bundle().apply {

                putBoolean("isPlatDesc" , isPlatDesc)
            }

            dialog.arguments = arguments

            return dialog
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

    fun isPlatDescription(): Boolean{

        // False when the arguments are missing or hold no isPlatDesc entry, so the plain transfer
        // texts are the default.
        return arguments?.getBoolean("isPlatDesc", false) == true
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogTransferDescriptionDialogBinding {

        return DialogTransferDescriptionDialogBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        val binding = binding ?: return
        // Title and content read the same flag, so they always come from one pair:
        // transfer_plat_desc with transfer_plats_description, or transfer_desc with
        // transfer_description.
        binding.titleTv.setText(if(isPlatDescription()) R.string.transfer_plat_desc else R.string.transfer_desc)
        binding.contentTv.setText(if(isPlatDescription()) R.string.transfer_plats_description else R.string.transfer_description)
        binding.knownButton.setOnClickListener(this::onCloseClick)
    }

    override fun widthScale(): Float {
        return 0f
    }

    private fun onCloseClick(view: View){

        dismiss()
    }
}
