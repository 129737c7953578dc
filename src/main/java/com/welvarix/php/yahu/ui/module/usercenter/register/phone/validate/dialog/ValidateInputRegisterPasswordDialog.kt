/*
 * Tells the user that their phone number is not registered, then asks for a username and enables
 * confirm only while UiUtils.isValidUsername accepts the text. On confirm, the text goes to the
 * callback set through setOnConfirmListener and the dialog closes. The phone number comes from the
 * arguments written by newInstance. The callback lives in a plain field, so it is lost on
 * recreation and the caller must set it again.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.dialog

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogValidateInputRegisterPasswordBinding

class ValidateInputRegisterPasswordDialog : MvvmDialogFragment<DialogValidateInputRegisterPasswordBinding>() {

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // This assumes the binding exists once onPostViewCreated runs, and it throws otherwise.
        val binding = binding!!
        // The title puts the phone number on its own coloured line. Without a phone argument, the
        // title keeps its layout text.
        arguments?.getString(PHONE)?.let {
            binding.titleTv.text = SpanUtils()
                .append("您的手机号")
                .appendLine("$it ")
                .setForegroundColor(getColorRes(R.color.color_c8a96f))
                .append("尚未注册示例平台哦～")
                .create()
        }
        binding.accountEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Empty text counts as invalid, so it shows the error and disables confirm.
                if (s.isNullOrEmpty()) {
                    binding.errorTv.visibility = View.VISIBLE
                    binding.confirmBtn.isEnabled = false
                    return
                }
                val isValidUsername = UiUtils.isValidUsername(s.toString())
                binding.errorTv.visibility =
                    if (isValidUsername) View.INVISIBLE else View.VISIBLE
                binding.confirmBtn.isEnabled = isValidUsername
            }
        })

        // One handler serves both buttons and dispatches on the view id.
        setTriggerClickListeners({
            when (it.id) {
                R.id.cancel_btn -> {
                    dismiss()
                }

                R.id.confirm_btn -> {
                    // If no listener was set, confirm only dismisses the dialog.
                    onConfirmListener?.invoke(binding.accountEt.text.toString())
                    dismissAllowingStateLoss()
                }
            }
        }, binding.cancelBtn, binding.confirmBtn)

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogValidateInputRegisterPasswordBinding =
        DialogValidateInputRegisterPasswordBinding.inflate(inflater, container, false)

    override fun widthScale(): Float = 0f
    override fun setCanceledOnTouchOutside(): Boolean = false

    private var onConfirmListener: ((String) -> Unit)? = null

    fun setOnConfirmListener(onConfirmListener: (String) -> Unit) {
        this.onConfirmListener = onConfirmListener
    }

    companion object {
        private const val PHONE = "phone"
        fun newInstance(phone: String): ValidateInputRegisterPasswordDialog = ValidateInputRegisterPasswordDialog().apply {
            arguments = Bundle().apply {
                putString(PHONE, phone)
            }
        }
    }
}
