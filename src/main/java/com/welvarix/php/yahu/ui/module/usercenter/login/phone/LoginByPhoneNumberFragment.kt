/*
 * Drives a phone-number login screen. Two text watchers keep flags that enable the submit button,
 * and the get-code button asks the view model which check to run before an SMS code is requested.
 * The view model answers through a stream of effects collected while the view is started, and each
 * effect becomes a countdown, a captcha, a digital-code dialog, an error or register dialog, or a
 * navigation. The captcha callback and the digital-code dialog both end in requestSmsCode with the
 * phone number read live from the field. The countdown timer and the dialog are held in fields and
 * released in onDestroyView.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.GoToRegisterDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.ResponseErrorDialogFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentLoginByPhoneNumberBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginByPhoneNumberFragment : Hilt_LoginByPhoneNumberFragment<FragmentLoginByPhoneNumberBinding>() {
    /**
     * Kept so onDestroyView can dismiss a dialog that is still open; it is replaced each time
     * showDigitalVerifyCode builds a new one.
     */
    private var digitalVerifyDialog: DigitalVerifyCodeDialog? = null
    /**
     * Created on the first SmsCodeSent effect and reused for every later send.
     */
    private var countDownTimer: CountDownTimer? = null
    private val viewModel by viewModels<LoginByPhoneViewModel>()

    /**
     * Each flag is written by its own text watcher, and both handlers combine them, so a change in
     * either field recomputes the submit button's enabled state.
     */
    private var phoneValid = false
    private var codeNotEmpty = false

    /**
     * Read fresh from the field on each access; it yields an empty string once the binding is
     * gone.
     */
    private val phoneNumber: String
        get() = binding?.loginPhoneNumberEt?.text?.toString()?.trim().orEmpty()

    private val codeText: String
        get() = binding?.loginSmsCodeEt?.text?.toString()?.trim().orEmpty()

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // when the view stops, so effects are not handled while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {

            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // A null or empty validate token ends here without requesting an SMS code.
                if (validate.isNullOrEmpty()) {
                    return
                }
                // The listener may be called off the main thread, so reading the text field and
                // calling the view model happen on the UI thread.
                activity?.runOnUiThread {
                    viewModel.requestSmsCode("", phoneNumber, validate)
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginByPhoneNumberBinding = FragmentLoginByPhoneNumberBinding.inflate(inflater, container, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1152 whose data carries a "password" extra leads to
        // registration; any other result is ignored.
        if (requestCode == 1152 && resultCode == Activity.RESULT_OK && data != null) {
            val newPassword = data.getStringExtra("password")
            newPassword?.let { commitRegister(newPassword) }
        }
    }

    /**
     * Cancelling the timer stops ticks after the view is gone; dismissAllowingStateLoss avoids an
     * exception if the state is already saved.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        digitalVerifyDialog?.dismissAllowingStateLoss()
        digitalVerifyDialog = null
        super.onDestroyView()
    }

    /**
     * Uses the phone and code as they are typed now, so both fields must still hold the values
     * entered earlier.
     */
    fun commitRegister(password: String) {
        viewModel.commitRegisterByPhone("", phoneNumber, codeText, password)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        
        val binding = binding ?: return
        
        binding.loginNoAccountToRegisterTv.text = SpanUtils()
            .append(getString(R.string.have_no_account_yet)).setForegroundColor(-1)
            .append(getString(R.string.immediately_register)).setForegroundColor(-0x375691)
            .create()
        
        binding.loginPhoneNumberEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                handlePhoneInput(s)
            }
        })
        binding.loginSmsCodeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                handleCodeInput(s)
            }
        })
        binding.loginSmsCodeGetTv.setOnClickListener { requestVerificationType() }
        binding.loginPhoneCommitBtn.setOnClickListener { submitLogin() }
        binding.loginNoAccountToRegisterTv.setOnClickListener { AppNavigator.navigateToRegister() }
    }

    private fun handlePhoneInput(editable: Editable?) {
        val binding = binding ?: return
        val phone = editable?.toString().orEmpty()
        // For example, "13812345678" matches PHONE_PATTERN, so phoneValid is true and the hint
        // stays hidden, while "2381234567" shows the hint. Any non-empty text is drawn at 17sp,
        // and empty text is drawn at 14sp.
        if (phone.isNotEmpty()) {
            phoneValid = PHONE_PATTERN.matcher(phone).matches()
            binding.loginPhoneNumberEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            binding.loginPhoneInvalidateTv.visibility = if (!phoneValid) View.VISIBLE else View.INVISIBLE
        } else {
            phoneValid = false
            binding.loginPhoneNumberEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.loginPhoneInvalidateTv.visibility = View.INVISIBLE
        }
        binding.loginPhoneCommitBtn.isEnabled = phoneValid && codeNotEmpty
    }

    private fun handleCodeInput(editable: Editable?) {
        val binding = binding ?: return
        val code = editable?.toString().orEmpty()
        // Only emptiness is checked here; the code's length or format is not checked.
        codeNotEmpty = code.isNotEmpty()
        binding.loginSmsCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (code.isEmpty()) 14f else 17f)
        binding.loginPhoneCommitBtn.isEnabled = phoneValid && codeNotEmpty
    }

    private fun submitLogin() {
        // Vibration counts as on when the key was never stored, and any failure is swallowed so it
        // never stops the validation call.
        if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)) {
            try {
                context?.let { VibrationUtils.vibrateShort(it) }
            } catch (_: Exception) {
                // 忽略振动失败
            }
        }
        viewModel.validateSmsCode("", phoneNumber, codeText)
    }

    private fun requestVerificationType() {
        // Asking for a verification type needs a phone number that matches the pattern; otherwise
        // only a toast is shown.
        if (phoneValid) {
            viewModel.queryVerificationType()
        } else {
            showErrorToast(R.string.pls_input_correct_phone_number)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun startCountdown() {
        showErrorToast(R.string.verify_code_already_sent_tip)
        if (countDownTimer == null) {
            // Runs for 60100 ms with 1000 ms ticks. The first tick comes at about 60100 ms left,
            // and 60100 / 1000 = 60, so the label starts at 60 and not 59.
            countDownTimer = object : CountDownTimer((60 * 1000 + 100).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Returns without touching views when the binding is no longer available.
                    val smsCodeGetText = binding?.loginSmsCodeGetTv ?: return
                    smsCodeGetText.text = String.format(getString(R.string.register_get_sms_code_counter), millisUntilFinished / 1000)
                    smsCodeGetText.textSize = 14f
                    smsCodeGetText.isEnabled = false
                }

                override fun onFinish() {
                    binding?.loginSmsCodeGetTv?.apply {
                        setText(R.string.get_sms_verification_code)
                        textSize = 12f
                        isEnabled = true
                    }
                }
            }
        }
        // Cancelling before starting makes a repeat send restart the countdown from its full
        // length.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun handleEffect(effect: LoginByPhoneEffect) {
        when (effect) {
            LoginByPhoneEffect.SmsCodeSent -> {
                startCountdown()
            }

            is LoginByPhoneEffect.ShowVerificationType -> {
                handleVerificationType(effect.type)
            }

            is LoginByPhoneEffect.ShowDigitalVerifyCode -> {
                showDigitalVerifyCode(effect.code)
            }

            LoginByPhoneEffect.ShowGoToRegisterDialog -> {
                GoToRegisterDialogFragment.newInstance().show(childFragmentManager, "go_to_register")
            }

            is LoginByPhoneEffect.ShowResponseError -> {
                ResponseErrorDialogFragment.newInstance(effect.message).show(childFragmentManager, null)
            }

            is LoginByPhoneEffect.NavigateValidateAccount -> {
                // The country code is fixed at "86", and the accounts are copied into an ArrayList
                // for the navigator.
                AppNavigator.navigateToValidateAccount(
                    effect.phone,
                    effect.smsCode,
                    "86",
                    ArrayList(effect.accounts),
                )
            }

        }
    }

    private fun handleVerificationType(verificationType: String) {
        // "2" fetches a digital code; "1" and any other value fall back to showCaptcha.
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.fetchDigitalVerifyCode()
            else -> showCaptcha()
        }
    }

    private fun showDigitalVerifyCode(validateCode: String?) {
        // With a missing code, the user gets an error toast and no dialog opens.
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog()
        val bundle = Bundle()
        bundle.putString("type", "3")
        dialog.arguments = bundle
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                if (code.isNullOrEmpty()) {
                    return
                }
                // The confirmed code goes in the same argument slot that the captcha path uses for
                // its validate token.
                viewModel.requestSmsCode("", phoneNumber, code)
            }
        })
        dialog.show(childFragmentManager, "digital_verify_code")
        digitalVerifyDialog = dialog
    }

    companion object {
        /**
         * Needs a leading 1 followed by exactly ten digits, eleven in all. Anchoring at both ends
         * makes any extra character fail.
         */
        private val PHONE_PATTERN = Pattern.compile("^(1)\\d{10}$")
    }
}
