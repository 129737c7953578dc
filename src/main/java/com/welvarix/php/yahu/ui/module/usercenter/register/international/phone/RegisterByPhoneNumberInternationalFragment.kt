/*
 * Runs a phone-number registration screen with a selectable country dial code. It checks phone,
 * password and SMS code as the user types, gets an SMS code after a captcha or a digit-code check,
 * and submits everything for validation. The field watchers and the agreement checkbox set flags,
 * and updateSubmitState combines them into a value stored in the view model. The uiState collector
 * reads that value back to enable the button. The SMS path runs from requestVerificationType to a
 * ShowVerificationType effect, then a captcha or digit dialog whose result calls requestSmsCode,
 * and finally a SmsCodeSent effect that starts the countdown.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneEffect
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterByPhoneNumberInternationalBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterByPhoneNumberInternationalFragment :
    Hilt_RegisterByPhoneNumberInternationalFragment<FragmentRegisterByPhoneNumberInternationalBinding>() {

    /**
     * Comes from the viewModels() delegate, so it is scoped to this fragment and keeps its state
     * across configuration changes while the views are rebuilt.
     */
    private val viewModel: RegisterByPhoneViewModel by viewModels()

    /**
     * Kept only so onDestroyView can dismiss it; each new digit dialog replaces the reference to
     * the previous one.
     */
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null
    /**
     * Created on the first SmsCodeSent and reused after that; onDestroyView cancels it and sets it
     * back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the SMS watcher: true for any non-empty text, with no length or digit check.
     */
    private var smsCodeFilled = false
    private var phoneValid = false
    private var passwordValid = false
    /**
     * Starts true, so the agreement counts as accepted until the checkbox listener first fires.
     */
    private var agreementChecked = true

    /**
     * Trimmed, and empty once the view is gone. The password watcher below validates the trimmed
     * text; the other watchers validate the untrimmed text.
     */
    private val passwordText: String
        get() = binding?.registerAccountPasswordEt?.text?.toString()?.trim() ?: ""

    /**
     * Sent together with the selected dial code, both for SMS requests and at submit.
     */
    private val phoneText: String
        get() = binding?.registerPhoneNumberEt?.text?.toString()?.trim() ?: ""

    private val smsCodeText: String
        get() = binding?.registerSmsCodeEt?.text?.toString()?.trim() ?: ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterByPhoneNumberInternationalBinding {
        return FragmentRegisterByPhoneNumberInternationalBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Both collectors start each time the view reaches STARTED and are cancelled below it, so
        // no state or effect is handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every state emission redraws the dial code and sets the submit button from
                    // submitEnabled; updateSubmitState never touches the button directly.
                    viewModel.uiState.collect { state ->
                        setCountryCodeText(state.selectedCountryCode)
                        binding?.registerPhoneCommitBtn?.isEnabled = state.submitEnabled
                    }
                }
                launch {
                    viewModel.effects.collect(::handleEffect)
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // A null or empty validate value is dropped, so no SMS request is sent.
                if (validate.isNullOrEmpty()) return
                // Posted through the activity; if the fragment has no activity, the request is
                // silently lost.
                activity?.runOnUiThread {
                    viewModel.requestSmsCode(viewModel.uiState.value.selectedCountryCode, phoneText, validate)
                }
            }
        }
    }

    /**
     * The timer and dialog are released before super, so no tick writes to the label after
     * teardown and a recreated view starts without a countdown.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
        super.onDestroyView()
    }

    /**
     * Each effect is routed once. RegisterSuccess restores the SMS button, and EnableSubmit
     * re-evaluates the local flags rather than reading a value from the effect.
     */
    private fun handleEffect(effect: RegisterByPhoneEffect) {
        when (effect) {
            RegisterByPhoneEffect.SmsCodeSent -> startCountDown()
            is RegisterByPhoneEffect.ShowVerificationType -> handleVerificationType(effect.type)
            is RegisterByPhoneEffect.ShowDigitalVerifyCode -> showDigitalVerifyCode(effect.code)
            is RegisterByPhoneEffect.OpenStatement -> context?.let {
                BrowserUtils.openByType(it, effect.openType, effect.url)
            }
            is RegisterByPhoneEffect.NavigateValidateAccount -> {
                // The accounts are copied into an ArrayList because the navigator takes that type.
                AppNavigator.navigateToValidateAccountWithPassword(
                    phone = effect.phone,
                    smsCode = effect.smsCode,
                    phoneCode = effect.phoneCode,
                    password = effect.password,
                    accounts = ArrayList(effect.accounts)
                )
            }
            RegisterByPhoneEffect.RegisterSuccess -> resetCountDown()
            RegisterByPhoneEffect.EnableSubmit -> updateSubmitState()
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun startCountDown() {
        // The "code sent" tip is shown through showErrorToast.
        showErrorToast(R.string.verify_code_already_sent_tip)
        if (countDownTimer == null) {
            // A 60100 ms span with 1000 ms ticks makes the first tick show 60100 / 1000 = 60 using
            // integer division, instead of 59.
            countDownTimer = object : CountDownTimer(60100, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.registerSmsCodeGetTv?.run {
                        text = String.format(
                            getString(R.string.register_get_sms_code_counter),
                            millisUntilFinished / 1000
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        // The label stays disabled during the countdown, which blocks a second
                        // request until onFinish or resetCountDown runs.
                        isEnabled = false
                    }
                }

                override fun onFinish() {
                    binding?.registerSmsCodeGetTv?.run {
                        setText(R.string.get_sms_verification_code)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        isEnabled = true
                    }
                }
            }
        }
        // The timer is cancelled before it is started, so a repeated SmsCodeSent restarts the full
        // countdown instead of running two.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * Does nothing when the cached code is null or empty. For example, a cached "44" becomes
     * "+44", while "+44" is used as it is.
     */
    private fun applyCachedCountryCode() {
        val cachedCode = GlobalCache.instance.dialCode ?: return
        if (cachedCode.isEmpty()) return
        // Country codes are shown with a leading '+'
        val formatted = if (cachedCode.startsWith("+")) cachedCode else "+$cachedCode"
        viewModel.updateCountryCode(formatted)
    }

    /**
     * "1" and any unrecognised value open the captcha. "2" asks the view model for a digit code,
     * which comes back as a ShowDigitalVerifyCode effect.
     */
    private fun handleVerificationType(verificationType: String) {
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.fetchDigitalVerifyCode()
            else -> showCaptcha()
        }
    }

    private fun showCountryCodeDialog() {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListenerJava(object : CountryCodeSelectDialog.OnCountrySelectedListener {
            override fun onCountrySelected(countryCode: CountryCodeSelectDialog.CountryCodeItem) {
                // The picked code is passed on exactly as the dialog gives it; only cached codes
                // get the '+' prefix.
                viewModel.updateCountryCode(countryCode.countryCode)
            }
        })
        dialog.show(childFragmentManager, "country_code_select")
    }

    /**
     * An empty code shows an error toast and opens no dialog. Otherwise the dialog receives the
     * type argument "3" and the expected code. A confirmed, non-empty entry goes to
     * requestSmsCode, the same call the captcha path makes.
     */
    private fun showDigitalVerifyCode(code: String?) {
        if (code.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply { putString("type", "3") }
            setValidateCode(code)
            setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeConfirmed(code: String?) {
                    if (code.isNullOrEmpty()) return
                    viewModel.requestSmsCode(viewModel.uiState.value.selectedCountryCode, phoneText, code)
                }
            })
        }
        dialog.show(childFragmentManager, "digital_verify_code")
        // Stored after show so that onDestroyView can dismiss it.
        verifyCodeDialog = dialog
    }

    /**
     * onFinish is called by hand because cancel alone does not trigger it. This restores the label
     * text and size and re-enables the label. It does nothing if no countdown was ever created.
     */
    private fun resetCountDown() {
        countDownTimer?.run {
            cancel()
            onFinish()
        }
    }

    /**
     * Does nothing once the view is gone; a null code clears the label.
     */
    private fun setCountryCodeText(countryCode: String?) {
        val binding = binding ?: return
        binding.registerPhoneNumberTv.text = countryCode
    }

    /**
     * All four flags must be true. The result is stored in the view model and reaches the button
     * only through the uiState collector.
     */
    private fun updateSubmitState() {
        viewModel.setSubmitEnabled(
            phoneValid && passwordValid && smsCodeFilled && agreementChecked
        )
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // second segment is coloured.
        binding.registerHasAccountLoginTv.text = SpanUtils()
            .append("已有账号？")
            .append("现在登录 >")
            .setForegroundColor(0xFFC8A96F.toInt())
            .create()

        // Runs before the initial setCountryCodeText below, which reads uiState right afterwards.
        applyCachedCountryCode()

        binding.registerPhoneNumberTv.setOnClickListener {
            showCountryCodeDialog()
        }

        setCountryCodeText(viewModel.uiState.value.selectedCountryCode)

        // The phone check runs on the untrimmed text. Empty text shows the empty-field message.
        // Text outside 6 to 15 digits shows the format error: "12345" fails, while "123456"
        // passes. INVISIBLE keeps the error row's space in the layout.
        binding.registerPhoneNumberEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val binding = this@RegisterByPhoneNumberInternationalFragment.binding ?: return
                val phone = editable?.toString() ?: ""
                when {
                    phone.isEmpty() -> {
                        phoneValid = false
                        binding.registerPhoneInvalidateTv.setText(R.string.agent_phone_empty)
                        binding.registerPhoneInvalidateTv.visibility = View.VISIBLE
                    }
                    !phonePattern.matcher(phone).matches() -> {
                        phoneValid = false
                        binding.registerPhoneInvalidateTv.text = getString(R.string.phone_number_format_error)
                        binding.registerPhoneInvalidateTv.visibility = View.VISIBLE
                    }
                    else -> {
                        phoneValid = true
                        binding.registerPhoneInvalidateTv.text = null
                        binding.registerPhoneInvalidateTv.visibility = View.INVISIBLE
                    }
                }
                updateSubmitState()
            }
        })
        // The password is trimmed first, so " abcdef " counts as 6 characters and is valid, while
        // 13 or more characters show the tips message.
        binding.registerAccountPasswordEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val binding = this@RegisterByPhoneNumberInternationalFragment.binding ?: return
                val password = editable?.toString()?.trim() ?: ""
                when {
                    password.isEmpty() -> {
                        passwordValid = false
                        binding.registerPasswordInvalidateTv.setText(R.string.agent_pwd_empty)
                        binding.registerPasswordInvalidateTv.visibility = View.VISIBLE
                    }
                    password.length !in 6..12 -> {
                        passwordValid = false
                        binding.registerPasswordInvalidateTv.text = getString(R.string.agent_pwd_tips)
                        binding.registerPasswordInvalidateTv.visibility = View.VISIBLE
                    }
                    else -> {
                        passwordValid = true
                        binding.registerPasswordInvalidateTv.text = null
                        binding.registerPasswordInvalidateTv.visibility = View.INVISIBLE
                    }
                }
                updateSubmitState()
            }
        })
        // Any non-empty text marks the code as filled; an empty field shows the hint text as its
        // error.
        binding.registerSmsCodeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val binding = this@RegisterByPhoneNumberInternationalFragment.binding ?: return
                val code = editable?.toString() ?: ""
                smsCodeFilled = code.isNotEmpty()
                if (code.isEmpty()) {
                    binding.registerSmsCodeInvalidateTv.text = getString(R.string.register_sms_code_hint)
                    binding.registerSmsCodeInvalidateTv.visibility = View.VISIBLE
                } else {
                    binding.registerSmsCodeInvalidateTv.text = null
                    binding.registerSmsCodeInvalidateTv.visibility = View.INVISIBLE
                }
                updateSubmitState()
            }
        })

        // Checked masks the password and unchecked shows it. The cursor is then moved back to the
        // end of the text.
        binding.registerPasswordShowOrNotCb.setOnCheckedChangeListener { _, isChecked ->
            binding.registerAccountPasswordEt.transformationMethod = if (isChecked) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
            binding.registerAccountPasswordEt.text?.let {
                binding.registerAccountPasswordEt.setSelection(it.length)
            }
        }

        binding.registerStatementStatusCb.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
            updateSubmitState()
        }

        // Asks for a verification type only when the phone flag is set; otherwise a toast is
        // shown.
        binding.registerSmsCodeGetTv.setOnClickListener { requestVerificationType() }
        binding.registerStatementTv.setOnClickListener { viewModel.openUserStatement() }
        binding.registerPhoneCommitBtn.setOnClickListener {
            // Taps for which ClickUtils.isFastClick(1000) is true are ignored, so one quick double
            // tap sends a single validation.
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            // The submitted values are trimmed by the getters; their validity is already enforced
            // by the button's enabled state.
            viewModel.validateSmsCode(
                phoneCode = viewModel.uiState.value.selectedCountryCode,
                phoneNumber = phoneText,
                smsCode = smsCodeText,
                password = passwordText
            )
        }
        binding.registerHasAccountLoginTv.setOnClickListener {
            // Opens the login route and finishes the hosting activity, removing this screen from
            // the back stack.
            navigateTo("/login/login")
            finishActivity()
        }

        // Pre-fills the phone number from the intent. setText fires the phone watcher, so
        // phoneValid and the error row update at once.
        activity?.intent?.getStringExtra("phoneNumber")?.let { phoneNumber ->
            if (phoneNumber.isNotEmpty()) {
                binding.registerPhoneNumberEt.setText(phoneNumber)
            }
        }
    }

    private fun requestVerificationType() {
        if (!phoneValid) {
            showErrorToast(R.string.pls_input_correct_phone_number)
            return
        }
        viewModel.queryVerificationType()
    }

    companion object {
        /**
         * An anchored pattern of 6 to 15 digits; spaces, a '+' or dashes make the match fail.
         */
        private val phonePattern: Pattern = Pattern.compile("^\\d{6,15}$")

        fun newInstance(): RegisterByPhoneNumberInternationalFragment {
            return RegisterByPhoneNumberInternationalFragment()
        }
    }
}
