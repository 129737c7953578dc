/*
 * Shows a dialog with one text field that gates a confirm button, and hands the trimmed text to
 * the parent login fragment when confirmed. A text watcher re-checks the field after every edit
 * and sets the error hint and the button together, so the button is enabled only while the hint is
 * hidden. Confirm puts the text in an Intent under "password", calls the parent's onActivityResult
 * with request code 1152 and RESULT_OK, then dismisses. Cancel only dismisses.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneNumberFragment
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.FragmentLoginGoToRegisterDialogBinding

class GoToRegisterDialogFragment : BaseDialogFragment<Presenter<*>, FragmentLoginGoToRegisterDialogBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginGoToRegisterDialogBinding {
        return FragmentLoginGoToRegisterDialogBinding.inflate(inflater, parent, false)
    }

    override fun widthScale(): Float {
        return 0f
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    companion object {
        fun newInstance(): GoToRegisterDialogFragment {
            return GoToRegisterDialogFragment()
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // If the binding is null, no listeners are attached and both buttons stay unwired.
        val binding = binding ?: return
        binding.inputPasswordCet.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The error hint stays hidden while the field is empty
                if (s.isNullOrEmpty()) {
                    binding.dialogErrorTv.visibility = View.INVISIBLE
                    // An empty field can never be submitted, even though no error is shown for it.
                    binding.confirmBtn.isEnabled = false
                } else {
                    // For example, a non-empty value that isValidUsername rejects shows the hint
                    // and disables confirm, and an accepted value does the opposite.
                    val isValid = UiUtils.isValidUsername(s.toString())
                    binding.dialogErrorTv.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
                    binding.confirmBtn.isEnabled = isValid
                }
            }
        })
        binding.cancelBtn.setOnClickListener(this::dismissDialog)
        binding.confirmBtn.setOnClickListener(this::sendPasswordResult)
    }

    private fun dismissDialog(view: View) {
        this.dismissAllowingStateLoss()
    }

    // Hands the entered password back to the parent login fragment
    private fun sendPasswordResult(view: View) {
        // Falls back to an empty string if the binding or its text is gone, and strips surrounding
        // whitespace before sending.
        val password = binding?.inputPasswordCet?.text?.toString()?.trim() ?: ""
        val intent = Intent().putExtra("password", password)
        // Only these two parent types receive the result. With any other parent, or none, the
        // dialog just dismisses without sending anything.
        parentFragment?.let {
            if (it is LoginByPhoneNumberFragment) {
                it.onActivityResult(1152, android.app.Activity.RESULT_OK, intent)
            } else if (it is LoginByPhoneNumberInternationalFragment) {
                it.onActivityResult(1152, android.app.Activity.RESULT_OK, intent)
            }
        }
        dismissAllowingStateLoss()
    }
}
