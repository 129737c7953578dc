/*
 * Runs phone-number registration: the user picks a country code, types a phone number, password
 * and SMS code, and each keystroke re-checks that field locally. Four local flags are combined and
 * pushed to the view model, and the submit button's enabled state comes back through the collected
 * UI state rather than being set directly. Tapping "get code" opens a captcha, and a non-empty
 * captcha result asks the view model for an SMS. The view model's effects then start the 60-second
 * countdown, open the statement page, navigate to account validation or reset the countdown.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterByPhoneNumberBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 手机号注册 Fragment
 * 使用 Hilt + ViewModel 实现
 */
@AndroidEntryPoint
class RegisterByPhoneNumberFragment :
    Hilt_RegisterByPhoneNumberFragment<FragmentRegisterByPhoneNumberBinding>() {

    companion object {
        fun newInstance(): RegisterByPhoneNumberFragment {
            return RegisterByPhoneNumberFragment()
        }
    }

    /**
     * Created on the first countdown and reused after that; it is cancelled and cleared when the
     * view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * These per-field results are combined in updateSubmitButton and are updated only by the
     * validate methods and the agreement checkbox.
     */
    private var phoneValid = false
    private var passwordValid = false
    private var smsCodeValid = false
    /**
     * Starts true because the checkbox listener fires only on a change, so the agreement counts as
     * accepted unless the user unchecks it.
     */
    private var agreementChecked = true

    private val viewModel: RegisterByPhoneViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterByPhoneNumberBinding {
        return FragmentRegisterByPhoneNumberBinding.inflate(inflater, container, false)
    }

    /**
     * Wires up every view listener; nothing is set up if the binding is already gone.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        val safeBinding = binding ?: return

        // 设置手机号（如果有传入）
        val phoneNumber = activity?.intent?.getStringExtra("phoneNumber")
        // The number comes from the hosting activity's intent extra "phoneNumber"; null or empty
        // leaves the field blank.
        if (!phoneNumber.isNullOrEmpty()) {
            // This runs before the text watchers are added, so a prefilled number is validated
            // here directly.
            safeBinding.registerPhoneNumberEt.setText(phoneNumber)
            validatePhoneNumber(safeBinding.registerPhoneNumberEt.text)
        }

        // 设置已有账号登录文本
        safeBinding.registerHasAccountLoginTv.text = SpanUtils()
            .append("已有账号？")
            .append("现在登录 >")
            .setForegroundColor(0xFFC8A96F.toInt())
            .create()

        // 初始化默认国家代码
        applyDefaultCountryCode()

        // 国家代码选择
        safeBinding.registerPhoneNumberTv.setOnClickListener {
            // The picked code goes into the view model, and the label is refreshed from the state
            // collector.
            showCountryCodePicker()
        }

        // 初始化显示
        showCountryCode(viewModel.uiState.value.selectedCountryCode)

        // 手机号输入验证
        safeBinding.registerPhoneNumberEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validatePhoneNumber(s)
            }
        })

        // 密码输入验证
        safeBinding.registerAccountPasswordEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validatePassword(s)
            }
        })

        // 验证码输入验证
        safeBinding.registerSmsCodeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                validateSmsCodeInput(s)
            }
        })

        // 协议勾选
        safeBinding.registerStatementStatusCb.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
            // A change to the agreement checkbox alone can enable or disable submit.
            updateSubmitButton()
        }

        // 获取验证码
        safeBinding.registerSmsCodeGetTv.setOnClickListener {
            // Tapping "get code" only opens the captcha; the SMS request is sent later from the
            // captcha listener.
            submitPhoneNumber()
        }

        // 用户协议
        safeBinding.registerStatementTv.setOnClickListener {
            viewModel.openUserStatement()
        }

        // 注册按钮
        safeBinding.registerPhoneCommitBtn.setOnClickListener {
            submitRegister()
        }

        // 密码显示切换
        safeBinding.registerPasswordShowOrNotCb.setOnCheckedChangeListener { _, isChecked ->
            safeBinding.registerAccountPasswordEt.transformationMethod = if (isChecked) {
                // Checked hides the password and unchecked shows it as plain text.
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
        }

        // 已有账号登录
        safeBinding.registerHasAccountLoginTv.setOnClickListener {
            navigateTo("/login/login")
            // Finishes the hosting activity after starting navigation to the login route, so
            // registration is not left on the back stack.
            finishActivitySafely()
        }
    }

    /**
     * Collection is tied to the view lifecycle, so it stops when the view stops and starts again
     * when it returns to STARTED.
     */
    override fun initViewsAndEvents() {
        // 绑定 UI 事件
        collectUiEvents(viewModel)

        // 绑定加载状态
        observeLoading(viewModel)

        // 监听 UI 状态变化
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 监听国家代码变化
                launch {
                    viewModel.uiState.collect { state ->
                        showCountryCode(state.selectedCountryCode)
                        // The button follows state.submitEnabled, which updateSubmitButton sets
                        // through setSubmitEnabled.
                        binding?.registerPhoneCommitBtn?.isEnabled = state.submitEnabled
                    }
                }

                // 监听副作用
                launch {
                    viewModel.effects.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    /**
     * Bridges the captcha result to the SMS request.
     */
    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // An empty or null validate token means the captcha did not pass, so no SMS is
                // requested.
                if (!validate.isNullOrEmpty()) {
                    activity?.runOnUiThread {
                        // Posted to the UI thread because it reads the phone field and the current
                        // country code from state; the phone is trimmed by getPhoneNumber.
                        viewModel.requestSmsCode(viewModel.uiState.value.selectedCountryCode, getPhoneNumber(), validate)
                    }
                }
            }
        }
    }

    /**
     * 提交手机号，打开验证码验证
     */
    private fun submitPhoneNumber() {
        // Only the local phone check gates the captcha; an invalid number shows a toast instead.
        if (phoneValid) {
            showCaptcha()
        } else {
            showErrorToast(R.string.pls_input_correct_phone_number)
        }
    }

    /**
     * 开始验证码倒计时
     */
    @SuppressLint("StringFormatMatches")
    private fun startCountDown() {
        showErrorToast(R.string.verify_code_already_sent_tip)
        if (countDownTimer == null) {
            // The extra 100 ms makes the first tick show 60 rather than 59: 60100 / 1000 = 60 by
            // integer division, then 59, 58 and so on every second.
            countDownTimer = object : CountDownTimer(60100, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.registerSmsCodeGetTv?.apply {
                        text = String.format(
                            getString(R.string.register_get_sms_code_counter),
                            millisUntilFinished / 1000
                        )
                        // The label grows to 14sp and is disabled while counting, then returns to
                        // 12sp and is enabled again in onFinish.
                        textSize = 14f
                        isEnabled = false
                    }
                }

                override fun onFinish() {
                    binding?.registerSmsCodeGetTv?.apply {
                        setText(R.string.get_sms_verification_code)
                        textSize = 12f
                        isEnabled = true
                    }
                }
            }
        }
        // Cancelling first means a second SmsCodeSent restarts the same timer from the full 60
        // seconds instead of running two at once.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * 重置倒计时
     */
    private fun resetCountDown() {
        countDownTimer?.cancel()
        // Calling onFinish by hand restores the "get code" label and re-enables it immediately,
        // without waiting for the timer.
        countDownTimer?.onFinish()
    }

    /**
     * 显示国家代码选择器
     */
    private fun showCountryCodePicker() {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListenerJava(object : CountryCodeSelectDialog.OnCountrySelectedListener {
            override fun onCountrySelected(countryCode: CountryCodeSelectDialog.CountryCodeItem) {
                viewModel.updateCountryCode(countryCode.countryCode)
                // showCountryCode 会在 UI 状态变化时自动调用
            }
        })
        // Shown through the child fragment manager, so it belongs to this fragment.
        dialog.show(childFragmentManager, "country_code_select")
    }

    /**
     * 显示国家代码
     */
    private fun showCountryCode(countryCode: String) {
        binding?.registerPhoneNumberTv?.apply {
            text = countryCode
            // The code is also kept in the view's tag as well as its text.
            tag = countryCode
        }
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButton() {
        // Example: phone, password and code all valid but the agreement unchecked gives false, so
        // submit is disabled.
        viewModel.setSubmitEnabled(phoneValid && passwordValid && smsCodeValid && agreementChecked)
    }

    /**
     * 验证密码
     */
    private fun validatePassword(editable: Editable?) {
        // Validates the password field; an empty value gets its own message, separate from the
        // format tip.
        val safeBinding = binding ?: return
        val text = editable?.toString() ?: ""
        when {
            text.isEmpty() -> {
                safeBinding.registerPasswordInvalidateTv.setText(R.string.agent_pwd_empty)
                safeBinding.registerPasswordInvalidateTv.visibility = View.VISIBLE
                passwordValid = false
            }
            else -> {
                // The password is checked with UiUtils.isValidUsername, and INVISIBLE hides the
                // tip while keeping its layout space.
                passwordValid = UiUtils.isValidUsername(text)
                safeBinding.registerPasswordInvalidateTv.text = if (!passwordValid) getString(R.string.agent_pwd_tips) else null
                safeBinding.registerPasswordInvalidateTv.visibility = if (passwordValid) View.INVISIBLE else View.VISIBLE
            }
        }
        updateSubmitButton()
    }

    /**
     * 验证手机号
     */
    private fun validatePhoneNumber(editable: Editable?) {
        val safeBinding = binding ?: return
        val text = editable?.toString() ?: ""
        when {
            text.isEmpty() -> {
                safeBinding.registerPhoneInvalidateTv.setText(R.string.agent_phone_empty)
                safeBinding.registerPhoneInvalidateTv.visibility = View.VISIBLE
                phoneValid = false
            }
            else -> {
                // Both checks must pass: a 10-digit number, or a 12-character one, fails even if
                // isValidPhoneNumber accepts it. The raw text is checked here, while
                // getPhoneNumber trims before sending.
                phoneValid = UiUtils.isValidPhoneNumber(text) && text.length == 11
                safeBinding.registerPhoneInvalidateTv.text = if (!phoneValid) getString(R.string.phone_number_format_error) else null
                safeBinding.registerPhoneInvalidateTv.visibility = if (phoneValid) View.INVISIBLE else View.VISIBLE
            }
        }
        updateSubmitButton()
    }

    /**
     * 验证验证码输入
     */
    private fun validateSmsCodeInput(editable: Editable?) {
        val safeBinding = binding ?: return
        val text = editable?.toString() ?: ""
        // Any non-empty text counts as a valid code; length and format are left to the server-side
        // check.
        smsCodeValid = text.isNotEmpty()
        safeBinding.registerSmsCodeInvalidateTv.text = if (!smsCodeValid) getString(R.string.register_sms_code_hint) else null
        safeBinding.registerSmsCodeInvalidateTv.visibility = if (smsCodeValid) View.INVISIBLE else View.VISIBLE
        updateSubmitButton()
    }

    /**
     * 获取密码
     */
    private fun getPassword(): String {
        // Each getter trims its field and returns an empty string once the binding is gone.
        return binding?.registerAccountPasswordEt?.text?.trim()?.toString() ?: ""
    }

    /**
     * 获取手机号
     */
    private fun getPhoneNumber(): String {
        return binding?.registerPhoneNumberEt?.text?.trim()?.toString() ?: ""
    }

    /**
     * 获取验证码
     */
    private fun getSmsCode(): String {
        return binding?.registerSmsCodeEt?.text?.trim()?.toString() ?: ""
    }

    /**
     * 处理副作用
     */
    private fun handleEffect(effect: RegisterByPhoneEffect) {
        when (effect) {
            RegisterByPhoneEffect.SmsCodeSent -> {
                startCountDown()
            }
            is RegisterByPhoneEffect.OpenStatement -> {
                // Skipped if the fragment has no context when the effect arrives.
                context?.let { BrowserUtils.openByType(it, effect.openType, effect.url) }
            }
            is RegisterByPhoneEffect.NavigateValidateAccount -> {
                AppNavigator.navigateToValidateAccountWithPassword(
                    effect.phone,
                    effect.smsCode,
                    effect.phoneCode,
                    effect.password,
                    ArrayList(effect.accounts)
                )
            }
            RegisterByPhoneEffect.RegisterSuccess -> {
                // After a successful registration the countdown stops and the "get code" label
                // comes back at once.
                resetCountDown()
            }
            RegisterByPhoneEffect.EnableSubmit -> {
                // Recomputes submit from the current local flags, in case the view model changed
                // submitEnabled on its own.
                updateSubmitButton()
            }
            is RegisterByPhoneEffect.ShowDigitalVerifyCode,
            is RegisterByPhoneEffect.ShowVerificationType -> Unit
        }
    }

    /**
     * 应用默认国家代码
     */
    private fun applyDefaultCountryCode() {
        // A missing or empty cached dial code leaves the view model's default country code in
        // place.
        val dialCode = GlobalCache.getInstance().dialCode.orEmpty()
        if (dialCode.isEmpty()) return
        // Example: "86" becomes "+86", and "+1" stays as it is.
        val normalized = if (dialCode.startsWith("+")) dialCode else "+$dialCode"
        viewModel.updateCountryCode(normalized)
        // showCountryCode 会在 UI 状态变化时自动调用
    }

    /**
     * 提交注册
     */
    private fun submitRegister() {
        // Taps within 1000 ms of the last accepted one are dropped, so one registration is not
        // sent twice.
        if (ClickUtils.isFastClick(1000)) {
            return
        }
        // Sends the trimmed phone, code and password with the selected country code; the result
        // comes back only as effects.
        viewModel.validateSmsCode(
            viewModel.uiState.value.selectedCountryCode,
            getPhoneNumber(),
            getSmsCode(),
            getPassword()
        )
    }

    override fun onDestroyView() {
        // Stops ticks that would touch a destroyed view, and clearing it makes the next view build
        // a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
