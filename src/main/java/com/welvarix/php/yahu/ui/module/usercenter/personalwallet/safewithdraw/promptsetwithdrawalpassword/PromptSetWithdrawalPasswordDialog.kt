/*
 * Shows a non-cancelable prompt telling the user to set a withdrawal password first. The binding's
 * text is replaced at view creation, and the two buttons are wired to the handlers below. The
 * dismiss button only closes the dialog. The confirm button picks a navigation route from the user
 * role, then closes the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.promptsetwithdrawalpassword

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogPromptBindingBankCardBinding

class PromptSetWithdrawalPasswordDialog : MvvmDialogFragment<DialogPromptBindingBankCardBinding>() {

    companion object {
        fun newInstance(): PromptSetWithdrawalPasswordDialog {
            return PromptSetWithdrawalPasswordDialog()
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        // Back press and outside taps cannot close the dialog, so the user must press one of the
        // two buttons.
        setCancelable(false)
        binding?.run {
            msgText.setText(R.string.please_set_the_withdrawal_password_first)
            goToBindButton.setText(R.string.going_to_set)
            // The layout's "got it" button acts as cancel here.
            gotItButton.setOnClickListener(::onCancelClick)
            goToBindButton.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    // Opens the matching "set withdrawal password" screen for the current user role.
    private fun onConfirmClick(view: View) {
        val role= getUserRole()
        // A role other than these two values navigates nowhere, and the dialog still closes.
        if (TextUtils.equals("MONEY_CUSTOMER",role)){
            getPostcard("/player/set/withdrawalPwd")
                .withBoolean("isModify",false)
                .navigation()
        }else if (TextUtils.equals("AGENT",role)){
            // Unlike the player route, this route also sends isWithdrawalPwd set to true.
            getPostcard("/agent/updatePassword")
                .withBoolean("isModify",false).
                withBoolean("isWithdrawalPwd",true).navigation()
        }
        // Runs after navigation for every role, so the prompt never stays open behind the opened
        // screen.
        dismissAllowingStateLoss()
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogPromptBindingBankCardBinding {
        return DialogPromptBindingBankCardBinding.inflate(inflater, parent, false)
    }

    override fun widthScale(): Float {
        return 0f
    }
}
