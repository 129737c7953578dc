/*
 * Collects a six-digit withdrawal password in a non-cancelable bottom-sheet dialog and passes it
 * to the WithdrawalViewModel it shares with its parent fragment. The confirm button is enabled
 * only while the text is exactly six digits. Pressing it calls requestHandleWithdrawal, and
 * results come back through passwordDialogEvents, which are collected while the view is at least
 * STARTED. A PasswordError opens a tip dialog whose buttons depend on the message text, and
 * SubmitSuccess closes this dialog. Each dismissal is reported back to the view model through
 * onDismiss.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword

import com.alibaba.android.arouter.launcher.ARouter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalPasswordDialogEvent
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogNewEnterWithdrawalPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Dialog for entering the 6-digit withdrawal password
 */
@AndroidEntryPoint
class NewEnterWithdrawalPasswordDialog :
    Hilt_NewEnterWithdrawalPasswordDialog<DialogNewEnterWithdrawalPasswordBinding>() {

    /**
     * The view model is scoped to the parent fragment, so the dialog and its host share one
     * WithdrawalViewModel. requireParentFragment throws if this dialog is shown without a parent
     * fragment, for example from an activity's fragment manager.
     */
    private val viewModel by viewModels<WithdrawalViewModel>({ requireParentFragment() })

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogNewEnterWithdrawalPasswordBinding {
        return DialogNewEnterWithdrawalPasswordBinding.inflate(inflater, parent, false)
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // cancel button, forgot password, a successful submit or the left button of the tip dialog
        // in its first branch.
        setCancelable(false)
        
        binding?.apply {
            // Setup password input
            enterWithdrawalPasswordDpv.apply {
                isFocusable = true
                requestFocus()
            }
            
            // Set forgot password text
            enterWithdrawalPasswordForgetPasswordTv.setText(R.string.forgot_withdrawal_password)
            
            // Confirm button click
            dialogConfirmBtn.setOnClickListener {
                // The trimmed text is sent as is. The six-digit check lives only in the watcher
                // below, through the button's enabled state.
                val password = UiUtils.getTrimmedText(enterWithdrawalPasswordDpv)
                viewModel.requestHandleWithdrawal(password)
            }
            
            // Enable/disable confirm button based on input
            enterWithdrawalPasswordDpv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    // Enable button if password is 6 digits
                    dialogConfirmBtn.isEnabled = text.matches(Regex("\\d{6}"))
                }
            })
            
            // Cancel button
            inputWithdrawalPwdCancelIb.setOnClickListener {
                dismiss()
            }
            
            // Forgot password
            enterWithdrawalPasswordForgetPasswordTv.setOnClickListener {
                // The isAgent flag is passed to the retrieve page, and this dialog is then
                // dismissed so it does not stay open behind that page.
                ARouter.getInstance().build("/player/retrieve/withdrawalPwd")
                    .withBoolean("isAgent", isAgent())
                    .navigation()
                dismiss()
            }
        }
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return.
            // Because it runs in viewLifecycleOwner's scope, it ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.passwordDialogEvents.collect { event ->
                    when (event) {
                        is WithdrawalPasswordDialogEvent.PasswordError -> {
                            showErrorDialog(event.message)
                        }
                        WithdrawalPasswordDialogEvent.SubmitSuccess -> {
                            // dismissAllowingStateLoss is used so the dismissal does not throw if
                            // an event arrives after the state is saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        val errorDialog = when {
            // Account frozen: offer to close or reset the withdrawal password
            errorMessage.contains("\u51bb\u7ed3") -> {
                CommonTipDialog.Builder()
                    .setContent(errorMessage)
                    .setLeftButtonText("\u5173\u95ed")
                    .setLeftButtonListener {
                        dismiss()
                    }
                    .setRightButtonText("\u5fd8\u8bb0\u63d0\u73b0\u5bc6\u7801")
                    .setRightButtonListener {
                        // Open forgot password page
                        navigateTo("/player/retrieve/withdrawalPwd")
                    }
                    .build()
            }
            else -> {
                // No right-button listener is set here, so this code leaves the password dialog
                // open for another attempt.
                CommonTipDialog.Builder()
                    .setContent(errorMessage)
                    .setLeftButtonText("\u5fd8\u8bb0\u5bc6\u7801")
                    .setLeftButtonListener {
                        // Open forgot password page
                        navigateTo("/player/retrieve/withdrawalPwd")
                    }
                    .setRightButtonText("\u91cd\u8bd5")
                    .build()
            }
        }
        // The tip dialog is shown on childFragmentManager, so it belongs to this dialog's own
        // fragment manager. No tag is given.
        errorDialog.show(childFragmentManager, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, and then the view model is notified. This happens on every dismissal
        // path, including success and navigating away.
        super.onDismiss(dialog)
        // Notify ViewModel that dialog is dismissed
        viewModel.onEnterWithdrawalPasswordDialogDismissed()
    }

    companion object {
        /**
         * newInstance takes no arguments. The dialog still has to be shown from a fragment so that
         * requireParentFragment can resolve the shared view model.
         */
        fun newInstance(): NewEnterWithdrawalPasswordDialog {
            return NewEnterWithdrawalPasswordDialog()
        }
    }
}
