/*
 * A bottom-sheet dialog that verifies the user before a withdrawal, asking either for an SMS code
 * alone or for the withdrawal password plus an SMS code, depending on a flag in its arguments.
 * Tapping the get-SMS view asks the view model for a verification type. The reply leads either to
 * a captcha or to a digital-code sub-dialog, and either route ends in an SMS code request. The
 * view model reports each step back as an effect, which observeViewModel routes to the matching
 * handler. Confirm hands the typed values to the listener set through setOnConfirm.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogVerifyWithdrawalPwdAndPhoneBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifyWithdrawalPwdAndPhoneDialog : Hilt_VerifyWithdrawalPwdAndPhoneDialog<DialogVerifyWithdrawalPwdAndPhoneBinding>() {

    private val viewModel: VerifyWithdrawalPwdAndPhoneViewModel by viewModels()
    /**
     * Read from the global user info once, when the instance is created. When it is null or empty,
     * the get-SMS click does nothing and no SMS request is made from the captcha or digital-code
     * routes.
     */
    private val phoneStr = GlobalCache.sharedInstance.userInfo?.phoneStr
    private val phoneCode: String? = GlobalCache.sharedInstance.userInfo?.phoneCode
    private var queriedVerificationType: String? = null
    /**
     * Kept so that the success handler can dismiss the sub-dialog it opened.
     */
    private var digitalVerifyCodeDialog: DigitalVerifyCodeDialog? = null

    /**
     * Called with the trimmed SMS code first and the trimmed password second. The password is null
     * in SMS-only mode.
     */
    private var onConfirm: ((String, String?) -> Unit)? = null

    companion object {
        /**
         * The flag is stored under "isVerifySms", the same key isVerifySmsOnly reads back.
         */
        fun newInstance(isVerifySmsOnly: Boolean): VerifyWithdrawalPwdAndPhoneDialog =
            VerifyWithdrawalPwdAndPhoneDialog().also {
                val args = Bundle()
                args.putBoolean("isVerifySms", isVerifySmsOnly)
                it.arguments = args
            }
    }

    /**
     * When there are no arguments or no such key, the dialog falls back to full password-plus-SMS
     * mode.
     */
    private fun isVerifySmsOnly(): Boolean = arguments?.getBoolean("isVerifySms", false) ?: false

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogVerifyWithdrawalPwdAndPhoneBinding =
        DialogVerifyWithdrawalPwdAndPhoneBinding.inflate(layoutInflater)

    /**
     * The captcha route ends here. A non-empty validate token and a known phone trigger the SMS
     * code request, with the token passed as the third argument.
     */
    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            if (!TextUtils.isEmpty(validate) && !TextUtils.isEmpty(phoneStr)) {
                // If the fragment has no activity at this point, the request is silently skipped.
                activity?.runOnUiThread {
                    viewModel.getVerificationCode(phoneCode.orEmpty(), phoneStr.orEmpty(), validate!!)
                }
            }
        }
    }

    private fun renderSmsVerificationView() {
        showToastByResId(R.string.verify_code_already_sent)
        // Starts a 60-unit countdown on the get-SMS view once the view model reports the code was
        // sent.
        TimingUtil.startCountdown(60, binding?.getSmsTv, this)
    }

    fun setOnConfirm(listener: ((String, String?) -> Unit)?) {
        this.onConfirm = listener
    }

    /**
     * Used only in full mode. Both fields are trimmed first. For example, code "123" with any
     * password leaves confirm disabled, and code "1234" with an empty password also leaves it
     * disabled.
     */
    private fun updateConfirmEnabled() {
        val code = UiUtils.getTrimmedText(binding?.smsEt)
        val pwd = UiUtils.getTrimmedText(binding?.withdrawalPwdEt)
        binding?.confirmBtn?.isEnabled = code!!.isNotEmpty() && code.length >= 4 && pwd!!.isNotEmpty()
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        binding?.cancelTv?.setOnClickListener { dismissAllowingStateLoss() }

        val isSmsOnly = isVerifySmsOnly()

        if (isSmsOnly) {
            // Only SMS verification mode
            binding?.withdrawalPwdGroup?.visibility = View.GONE
            binding?.forgetPwdTv?.visibility = View.GONE
            binding?.phoneGroup?.visibility = View.VISIBLE

            val maskedPhone = UiUtils.maskPhoneNumber(phoneStr)
            // Agents see the phone code in front of the masked number, for example a code and a
            // masked number joined by one space. Other users see only the masked number.
            binding?.phoneTv?.text = if (isAgent()) {
                "%s %s".format(phoneCode, maskedPhone)
            } else {
                maskedPhone
            }

            // In SMS-only mode the password field is hidden, so only the code length counts here.
            // This check uses the raw text rather than the trimmed text.
            binding?.smsEt?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    val code = editable?.toString() ?: ""
                    binding?.confirmBtn?.isEnabled = code.isNotEmpty() && code.length >= 4
                }
            })
        } else {
            // Full verification mode (password + SMS)
            binding?.withdrawalPwdGroup?.visibility = View.VISIBLE
            // Agents get no forgot-password link in full mode.
            binding?.forgetPwdTv?.visibility = if (isAgent()) View.GONE else View.VISIBLE
            binding?.phoneGroup?.visibility = View.GONE

            binding?.forgetPwdTv?.setOnClickListener {
                // The isAgent flag is forwarded so the retrieve screen knows which kind of account
                // it serves.
                getPostcard("/player/retrieve/withdrawalPwd")
                    .withBoolean("isAgent", isAgent())
                    .navigation()
            }

            binding?.withdrawalPwdEt?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) = updateConfirmEnabled()
            })
            binding?.smsEt?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) = updateConfirmEnabled()
            })
        }

        // Starts the whole SMS chain. Repeat taps within 1000 ms are ignored, as is any tap when
        // no phone is known.
        binding?.getSmsTv?.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            if (phoneStr.isNullOrEmpty()) return@setOnClickListener
            viewModel.queryVerificationType()
        }

        // Also guarded against taps within 1000 ms. The mode is read again from the arguments to
        // choose whether the password is passed or null is passed in its place.
        binding?.confirmBtn?.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            val pwd = UiUtils.getTrimmedText(binding?.withdrawalPwdEt)
            val code = UiUtils.getTrimmedText(binding?.smsEt)
            if (isVerifySmsOnly()) {
                onConfirm?.invoke(code!!, null)
            } else {
                onConfirm?.invoke(code!!, pwd)
            }
        }
    }

    override fun isBottomSheetStyle(): Boolean = true

    /**
     * Only "2" takes the digital-code route, by fetching a validate code first. "1", null and any
     * other value all show the captcha.
     */
    private fun onVerificationTypeQueried(verificationType: String?) {
        queriedVerificationType = verificationType
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.getNewValidateCodeOne()
            else -> showCaptcha()
        }
    }

    /**
     * An empty validate code shows an error toast and no sub-dialog opens.
     */
    private fun showDigitalVerifyCode(validateCode: String?) {
        if (TextUtils.isEmpty(validateCode)) {
            showToastByResId(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog()
        // The sub-dialog receives type "3" in its arguments along with the validate code to
        // display.
        dialog.arguments = Bundle().apply { putString("type", "3") }
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(verifyCode: String?) {
                // The entered code goes to the view model for checking. Its result comes back as a
                // success or failed effect.
                if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(phoneStr)) {
                    viewModel.verifyValidateCode(verifyCode.orEmpty())
                }
            }
        })
        digitalVerifyCodeDialog = dialog
        dialog.show(childFragmentManager, "digital_verify_code")
    }

    /**
     * After a successful digital check, the SMS code is requested with an empty validate token,
     * because no captcha token exists on this route.
     */
    private fun onDigitalVerifyCodeSuccess() {
        digitalVerifyCodeDialog?.dismissAllowingStateLoss()
        digitalVerifyCodeDialog = null
        if (!TextUtils.isEmpty(phoneStr)) {
            viewModel.getVerificationCode(phoneCode.orEmpty(), phoneStr.orEmpty(), "")
        }
    }

    /**
     * On failure the message is shown, or a default one if it is null. A fresh validate code is
     * then fetched, which produces a new ShowDigitalVerifyCode effect.
     */
    private fun onDigitalVerifyCodeFailed(message: String?) {
        showToast(message ?: getString(R.string.validate_code_error))
        viewModel.getNewValidateCodeOne()
    }

    /**
     * Effects are collected only while the view is at least STARTED. Collection restarts each time
     * it returns to that state.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        collectLoading(viewModel) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        VerifyWithdrawalPwdAndPhoneEffect.RenderSmsVerificationView -> renderSmsVerificationView()
                        is VerifyWithdrawalPwdAndPhoneEffect.OnVerificationTypeQueried -> onVerificationTypeQueried(effect.verificationType)
                        is VerifyWithdrawalPwdAndPhoneEffect.ShowDigitalVerifyCode -> showDigitalVerifyCode(effect.validateCode)
                        VerifyWithdrawalPwdAndPhoneEffect.OnDigitalVerifyCodeSuccess -> onDigitalVerifyCodeSuccess()
                        is VerifyWithdrawalPwdAndPhoneEffect.OnDigitalVerifyCodeFailed -> onDigitalVerifyCodeFailed(effect.message)
                    }
                }
            }
        }
    }
}
