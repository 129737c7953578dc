/*
 * A bottom-sheet dialog that collects an SMS code before a bank card is unbound and passes the
 * entered code to a callback set by the host. Tapping the get-SMS text asks the view model for a
 * verification type. The effect collector then shows a captcha for type "1" or any unknown type,
 * or requests a digital validate code for type "2". A non-empty captcha validate string or a
 * confirmed digital code both lead to getVerificationCode with the cached phone. The SMS-sent
 * effect then starts a 60-second countdown.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.Editable

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogUnbindVerifyPhoneBinding
import com.netease.nis.captcha.CaptchaListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 解绑银行卡的手机验证弹窗
 */
@AndroidEntryPoint
class UnbindVerifyPhoneDialog :
    Hilt_UnbindVerifyPhoneDialog<DialogUnbindVerifyPhoneBinding>() {

    /**
     * Set by the host through setValidateCodeCallback. While it is null, tapping confirm does
     * nothing.
     */
    private var validateCodeCallback: ((String) -> Unit)? = null
    private val viewModel: UnbindVerifyPhoneViewModel by viewModels()
    /**
     * Read once, when the dialog object is constructed, so later changes to the cached user info
     * are not seen by this instance.
     */
    private val phoneNumber: String? = GlobalCache.getSharedInstance().userInfo?.phoneStr
    private val phoneCountryCode: String? = GlobalCache.getSharedInstance().userInfo?.phoneCode
    private var digitalVerifyDialog: DigitalVerifyCodeDialog? = null

    companion object {
        /**
         * The card number is stored under "bankNo". A null or empty value leaves the layout's
         * default title in place.
         */
        fun newInstance(bankNo: String?): UnbindVerifyPhoneDialog {
            return UnbindVerifyPhoneDialog().apply {
                arguments = Bundle().apply { putString("bankNo", bankNo) }
            }
        }
    }

    fun setValidateCodeCallback(callback: ((String) -> Unit)?) {
        this.validateCodeCallback = callback
    }

    override fun createCaptchaListener(): CaptchaListener =
        object : CaptchaListenerAdapter() {
            // Only a non-empty validate string continues. The request is posted through the
            // activity, so nothing runs once the dialog is detached, and nothing is sent without a
            // cached phone.
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (!validate.isNullOrEmpty()) {
                    activity?.runOnUiThread {
                        phoneNumber?.let {
                            viewModel.getVerificationCode(
                                phoneCountryCode,
                                it,
                                validate
                            )
                        }
                    }
                }
            }
        }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Without a binding, no listeners are attached and the dialog stays inert.
        val binding = binding ?: return


        arguments?.getString("bankNo")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Shows a masked card number so the full number never appears in the title.
                binding.titleTv.text = "解绑${
                    EncryptUtils.maskWalletAddressShort(it)
                }"
            }

        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        val phone = UiUtils.maskPhoneNumber(phoneNumber)
        // Normalises the prefix: "852" becomes "+852", "+1" is kept as is, and a null or empty
        // code falls back to "+86".
        val displayCountryCode = phoneCountryCode.takeIf { !it.isNullOrEmpty() }?.let { code ->
            if (code.startsWith("+")) code else "+$code"
        } ?: "+86"

        binding.phoneTv.text =
            String.format("%s %s", displayCountryCode, phone)
        binding.smsEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val inputText = s.toString()
                // Confirm is enabled only from four characters upward: "123" keeps it disabled and
                // "1234" enables it. The empty check is already covered by the length check.
                binding.confirmBtn.isEnabled =
                    inputText.isNotEmpty() && inputText.length >= 4
            }
        })
        binding.getSmsTv.setOnClickListener {
            // Without a cached phone, the tap is ignored and no verification type is queried.
            if (!phoneNumber.isNullOrEmpty()) {
                viewModel.queryVerificationType()
            }
        }
        binding.confirmBtn.setOnClickListener {
            val validateCode = UiUtils.getTrimmedText(binding.smsEt)
            validateCodeCallback?.invoke(validateCode!!)
        }
    }

    /**
     * Builds the digital-code dialog with type "3" and the server-issued code. An empty code shows
     * an error toast instead. The reference is kept so onDestroyView can close it.
     */
    private fun showDigitalVerifyCode(validateCode: String?) {
        if (!validateCode.isNullOrEmpty()) {
            digitalVerifyDialog = DigitalVerifyCodeDialog().apply {
                arguments = Bundle().apply {
                    putString("type", "3")
                }
                setValidateCode(validateCode)
                setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                    override fun onCodeConfirmed(code: String?) {
                        if (!code.isNullOrEmpty()) {
                            if (!phoneNumber.isNullOrEmpty()) {
                                // The code typed in the digital dialog takes the place of the
                                // captcha validate string in the SMS request.
                                viewModel.getVerificationCode(
                                    phoneCountryCode,
                                    phoneNumber,
                                    code
                                )
                            }
                        }
                    }
                })
            }
            digitalVerifyDialog?.show(childFragmentManager, "digital_verify_code")
        } else {
            showToastByResId(R.string.validate_code_error)
        }
    }


    override fun isBottomSheetStyle(): Boolean = true

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is UnbindVerifyPhoneEffect.OnVerificationTypeQueried -> {
                                // Both type "1" and any unrecognised type go through the captcha.
                                // Only type "2" uses the digital-code path.
                                when (effect.verificationType) {
                                    "1" -> {
                                        showCaptcha()
                                    }
                                    "2" -> {
                                        viewModel.getNewValidateCodeOne()
                                    }
                                    else -> {
                                        showCaptcha()
                                    }
                                }
                            }
                            UnbindVerifyPhoneEffect.RenderSmsVerificationView -> {
                                showToastByResId(R.string.verify_code_already_sent)
                                binding?.getSmsTv?.let {
                                    // The countdown is bound to this dialog and runs for 60
                                    // seconds on the get-SMS text.
                                    TimingUtil.startCountdown(60, it, this@UnbindVerifyPhoneDialog)
                                }
                            }
                            is UnbindVerifyPhoneEffect.ShowDigitalVerifyCode -> {
                                showDigitalVerifyCode(effect.validateCode)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogUnbindVerifyPhoneBinding {
        // The view is not attached to the parent here. The dialog framework adds it itself.
        return DialogUnbindVerifyPhoneBinding.inflate(inflater, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open digital-code dialog together with this view. The state-loss variant
        // avoids an exception when state has already been saved.
        digitalVerifyDialog?.dismissAllowingStateLoss()
        digitalVerifyDialog = null
    }
}
