/*
 * Drives an international phone-number login screen where the user picks a dial code, enters a
 * phone number and an SMS code, and submits them through LoginByPhoneViewModel. Country choices
 * and the IP-based lookup reach the screen only through the view model's uiState, which rewrites
 * the dial-code label and the bottom image. Getting a code is a chain: the fragment asks for a
 * verification type, runs a captcha or a digital-code dialog, then requests the SMS, and a
 * SmsCodeSent effect starts the countdown. The two validity flags, the timer and the dialog
 * reference are shared across these callbacks and are released in onDestroyView.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international.phone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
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
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneEffect
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.GoToRegisterDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.ResponseErrorDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentLoginByPhoneNumberInternationalBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 标题：国际化登录注册界面-手机验证码登录，对应界面布局：fragment_login_by_phone_number_international
 */
@AndroidEntryPoint
class LoginByPhoneNumberInternationalFragment :
    Hilt_LoginByPhoneNumberInternationalFragment<FragmentLoginByPhoneNumberInternationalBinding>() {
    /**
     * Every request goes through this view model, and its uiState's selectedCountryCode is the
     * dial code sent with each call.
     */
    private val viewModel by viewModels<LoginByPhoneViewModel>()

    /**
     * Created on the first SmsCodeSent effect and reused after that; onDestroyView cancels it and
     * sets it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set only by updatePhoneInputState; it gates both the get-code request and the commit button.
     */
    private var isPhoneValid = false

    /**
     * True whenever the code field is non-empty; its length is not checked.
     */
    private var isCodeValid = false

    /**
     * Holds the most recently shown digital-code dialog so onDestroyView can dismiss it.
     */
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Both collectors are tied to the view lifecycle, are cancelled when the view drops below
        // STARTED, and are relaunched on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        // Every state emission rewrites the label and background, not just a
                        // change of country.
                        showCountryCode(it.selectedCountryCode)
                    }
                }
                launch {
                    viewModel.effects.collect {
                        handleEffect(it)
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginByPhoneNumberInternationalBinding =
        FragmentLoginByPhoneNumberInternationalBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no binding, nothing is wired, including the IP lookup.
        val view = binding ?: return

        // White prefix and gold register text; 0xffc8a96f is an ARGB value with full alpha, and
        // because it exceeds Int.MAX_VALUE the literal is a Long, so toInt() is needed.
        view.loginNoAccountToRegisterTv.text = SpanUtils()
                .append(getString(R.string.have_no_account_yet)).setForegroundColor(Color.WHITE)
                .append(getString(R.string.immediately_register)).setForegroundColor(
                0xffc8a96f.toInt()
            ).create()

        view.loginNoAccountToRegisterTv.isClickable = true
        view.loginNoAccountToRegisterTv.isFocusable = true
        view.loginPhoneNumberTv.setOnClickListener {
            showCountrySelector()
        }
        // Shows the current code at once; the IP lookup may replace it later through uiState.
        showCountryCode(viewModel.uiState.value.selectedCountryCode)
        viewModel.queryCountryDialCodeByIp()
        view.loginPhoneNumberEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updatePhoneInputState(s)
            }
        })
        view.loginSmsCodeEt.addTextChangedListener(object : SimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateCodeInputState(s)
            }
        })
        // Does not send an SMS directly; it first asks the view model which verification step to
        // run.
        view.loginSmsCodeGetTv.setOnClickListener {
            requestVerificationType()
        }

        view.loginPhoneCommitBtn.setOnClickListener {
            validateSmsCode()
        }

        view.loginNoAccountToRegisterTv.setOnClickListener {
            AppNavigator.navigateToRegister()
        }
    }

    /**
     * 更新背景
     */
    fun updateBackgroundImage(country: String) {
        val view = binding ?: return
        // 中国国家代码 CN = +86
        var dialCode = country
        // Strips one leading plus, so "+86" and "86" both count as China, while "+852" becomes
        // "852" and does not. An empty code is not China.
        val isChina = dialCode.isNotEmpty() && TextUtils.equals(
            "86", if (dialCode.startsWith("+")) {
                dialCode.substring(1)
            } else {
                dialCode
            }
        )
        view.bottomImage.setImageResource(
            if (isChina) {
                R.drawable.bg_login_phone_bottom_ads
            } else {
                R.drawable.bg_login_phone_bottom_ads_international
            }
        )
    }

    /**
     * 显示国家拨号代码
     */
    fun showCountryCode(country: String) {
        binding?.loginPhoneNumberTv?.text = country
        updateBackgroundImage(country)
    }

    private fun updatePhoneInputState(editable: Editable?) {
        val view = binding ?: return
        val phone = editable?.toString().orEmpty()
        // The raw, untrimmed text must be 6 to 15 characters long. For example, 5 shows the
        // invalid tip, 15 hides it and 16 shows it again. An empty field hides the tip and uses
        // the smaller 14sp size.
        isPhoneValid = if (phone.isNotEmpty()) {
            (phone.length in 6..15).also {
                view.loginPhoneNumberEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                view.loginPhoneInvalidateTv.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
        } else {
            false.also {
                view.loginPhoneNumberEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                view.loginPhoneInvalidateTv.visibility = View.INVISIBLE
            }
        }
        // Recomputed from both flags on every change to either field, so either field can
        // re-disable the button.
        view.loginPhoneCommitBtn.isEnabled = isPhoneValid && isCodeValid
    }

    private fun updateCodeInputState(editable: Editable?) {
        val view = binding ?: return
        val code = editable?.toString().orEmpty()
        isCodeValid = code.isNotEmpty()
        // Larger text once something is typed, smaller text while the field is empty.
        view.loginSmsCodeEt.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (code.isNotEmpty()) {
                17f
            } else {
                14f
            }
        )
        view.loginPhoneCommitBtn.isEnabled = isPhoneValid && isCodeValid
    }

    /**
     * Trimmed, so the number that is sent can be shorter than the text length checked in
     * updatePhoneInputState.
     */
    private fun getPhoneNumber(): String = binding?.loginPhoneNumberEt?.text?.toString()?.trim().orEmpty()

    private fun getSmsCode(): String = binding?.loginSmsCodeEt?.text?.toString()?.trim().orEmpty()

    /**
     * 请求验证码类型
     */
    private fun requestVerificationType() {
        // Uses the flag cached by the text watcher instead of re-reading the field.
        if (isPhoneValid) {
            viewModel.queryVerificationType()
        } else {
            showErrorToast(R.string.pls_input_correct_phone_number)
        }
    }

    /**
     * 处理 ViewModel 发出的一次性事件
     */
    private fun handleEffect(effect: LoginByPhoneEffect) {
        when (effect) {
            is LoginByPhoneEffect.NavigateValidateAccount -> {
                AppNavigator.navigateToValidateAccount(
                    phone = effect.phone,
                    smsCode = effect.smsCode,
                    phoneCode = effect.phoneCode,
                    accounts = ArrayList(effect.accounts)
                )
            }
            LoginByPhoneEffect.ShowGoToRegisterDialog -> GoToRegisterDialogFragment.newInstance().show(
                childFragmentManager,
                "go_to_register"
            )
            // Only this effect starts the countdown, so the timer runs only after the view model
            // reports the code as sent.
            LoginByPhoneEffect.SmsCodeSent -> startCountDown()
            is LoginByPhoneEffect.ShowDigitalVerifyCode -> showDigitalVerifyCode(effect.code)
            is LoginByPhoneEffect.ShowResponseError ->
                ResponseErrorDialogFragment.newInstance(effect.message).show(childFragmentManager, null)
            is LoginByPhoneEffect.ShowVerificationType -> handleVerificationType(effect.type)
        }
    }

    /**
     * 验证验证码类型
     */
    private fun handleVerificationType(verificationType: String) {
        // Only "2" takes the digital-code path, whose code returns later as a
        // ShowDigitalVerifyCode effect. "1" and any unknown value fall back to the captcha.
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.fetchDigitalVerifyCode()
            else -> showCaptcha()
        }
    }

    /**
     * 开启验证码倒计时
     */
    @SuppressLint("StringFormatMatches")
    fun startCountDown() {
        // The toast is shown even when the binding is null and no countdown follows.
        showErrorToast(R.string.verify_code_already_sent_tip)
        if (binding != null) {
            if (countDownTimer == null) {
                // 60100 ms with 1000 ms ticks, so the first tick shows 60100/1000 = 60 after
                // integer division, and later ticks count down toward zero.
                countDownTimer = object : CountDownTimer(60100L, 1000) {
                    override fun onFinish() {
                        binding?.loginSmsCodeGetTv?.apply {
                            setText(R.string.get_sms_verification_code)
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            isEnabled = true
                        }
                    }

                    // Keeps the get-code button disabled while counting so no new request can
                    // start until onFinish.
                    override fun onTick(millisUntilFinished: Long) {
                        binding?.loginSmsCodeGetTv?.apply {
                            text = String.format(
                                getString(R.string.register_get_sms_code_counter),
                                millisUntilFinished / 1000
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            isEnabled = false
                        }
                    }
                }
            }
            // Cancelling first makes a repeated SmsCodeSent restart the full count instead of
            // being ignored.
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            // A captcha result with an empty validate string is dropped without any message.
            if (!validate.isNullOrEmpty()) {
                // Runs on the UI thread before reading the EditText and calling the view model.
                activity?.runOnUiThread {
                    viewModel.requestSmsCode(
                        phoneCode = viewModel.uiState.value.selectedCountryCode,
                        phoneNumber = getPhoneNumber(),
                        validateCode = validate
                    )
                }
            }
        }
    }

    /**
     * 显示数字验证码对话框
     */
    private fun showDigitalVerifyCode(validateCode: String?) {
        // A missing code shows a toast and opens no dialog.
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }

        val dialog = DigitalVerifyCodeDialog()
        val argument = Bundle().apply {
            putString("type", "3")
        }
        dialog.arguments = argument
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                // An empty confirmed code is ignored, so no SMS is requested.
                if (!code.isNullOrEmpty()) {
                    viewModel.requestSmsCode(
                        phoneCode = viewModel.uiState.value.selectedCountryCode,
                        phoneNumber = getPhoneNumber(),
                        validateCode = code
                    )
                }
            }
        })
        dialog.show(childFragmentManager, "digital_verify_code")
        // Only the latest dialog is kept; an earlier one that is still showing is no longer
        // tracked.
        verifyCodeDialog = dialog
    }

    /**
     * 提交注册信息
     */
    private fun commitRegister(password: String) {
        // Reads the phone number and SMS code from the fields when the result arrives, not the
        // values that were validated earlier.
        viewModel.commitRegisterByPhone(
            phoneCode = viewModel.uiState.value.selectedCountryCode,
            phoneNumber = getPhoneNumber(),
            smsCode = getSmsCode(),
            password = password
        )
    }

    /**
     * 验证短信验证码
     */
    private fun validateSmsCode() {
        val smsCode = getSmsCode()
        // The vibration preference defaults to on when unset; any exception from vibrating is
        // swallowed so validation still proceeds.
        if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)) {
            try {
                context?.let { VibrationUtils.vibrateShort(it) }
            } catch (_: Exception) {
            }
        }
        // The code is not checked for emptiness here; the button's enabled state is the only
        // guard.
        viewModel.validateSmsCode(viewModel.uiState.value.selectedCountryCode, getPhoneNumber(), smsCode)
    }

    private fun showCountrySelector() {
        val dialog = CountryCodeSelectDialog.newInstance()

        dialog.setOnCountrySelectedListenerJava(
            object : CountryCodeSelectDialog.OnCountrySelectedListener {
                override fun onCountrySelected(country: CountryCodeSelectDialog.CountryCodeItem) {
                    // Only updates the view model; the label and background change when uiState
                    // emits.
                    viewModel.updateCountryCode(country.countryCode)
                }
            }
        )

        dialog.show(childFragmentManager, "country_code_select")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Registration runs only for request code 1152 with RESULT_OK and a "password" extra;
        // every other result is ignored.
        if (1152 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            data.getStringExtra("password")?.let {
                commitRegister(it)
            }
        }
    }

    override fun onDestroyView() {
        // Stops pending ticks from writing to a binding that is being released.
        countDownTimer?.cancel()
        countDownTimer = null
        // Dismisses with state loss allowed, since the view may already be past state saving.
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads nothing from a bundle.
         */
        fun newInstance(): LoginByPhoneNumberInternationalFragment = LoginByPhoneNumberInternationalFragment()
    }
}
