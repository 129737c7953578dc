/*
 * Drives the last step of binding a Google authenticator: the user requests an SMS code, types it
 * and the authenticator code, then submits both with the secret key passed in by route.
 * GoogleVerifyBindViewModel sends effects that this fragment collects in handleEffect, which
 * updates the views or navigates. Loading the bound phone number must finish before an SMS code
 * can be requested, because the captcha callback sends the stored phoneNumber with the captcha
 * token. An SMS code can only be requested after the captcha passes. A successful send starts a
 * 60-second resend lock, and a successful bind finishes the host activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindEffect
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSettingGoogleFinalBindBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/setting/googleVerifyFinalBind;Fragment")
@AndroidEntryPoint
class GoogleFinalBindFragment : Hilt_GoogleFinalBindFragment<FragmentSettingGoogleFinalBindBinding>() {
    private val viewModel: GoogleVerifyBindViewModel by viewModels()

    /**
     * Set by ARouter injection from the route arguments. bind dereferences it with !!, so the
     * caller must supply it.
     */
    @Autowired(name = "googleSecretKey", required = true)
    @JvmField
    var secretKey: String? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays empty until a RenderBoundPhone effect arrives. onClick refuses SMS requests while it
     * is empty.
     */
    private var phoneNumber = ""

    override fun getCenterTitleRes(): Int = R.string.bind_google_identify
    override fun getTitleType(): Int = 1
    override fun isRightFunctionVisible(): Boolean = true

    override fun getRightIconRes(): Int = R.drawable.function_icon_tip

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/setting/googleHelp")
    }
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSettingGoogleFinalBindBinding {
        return FragmentSettingGoogleFinalBindBinding.inflate(inflater, parent, false)
    }

    override fun getTitleMode(): Int {
        return 2
    }

    /**
     * After the captcha passes, requests the SMS code for the stored phone number. An empty
     * validate token is ignored. If the fragment is detached there is no activity, so nothing is
     * sent. The request is posted to the UI thread through runOnUiThread.
     */
    override fun createCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String, validate: String, msg: String) {
                super.onValidate(result, validate, msg)
                val activity: Activity = activity?: return
                if (!TextUtils.isEmpty(validate)) {
                    activity.runOnUiThread { viewModel.getVerificationCode(phoneNumber, validate) }
                }
            }
        }
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Effects are collected only while the view is at least STARTED. Collection stops when the
        // view drops below STARTED and starts again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->  handleEffect(effect) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends once before loading, so the effect collector launched above gets a chance
            // to start before the phone result is emitted.
            yield()
            viewModel.loadBoundPhoneNum()
        }
    }

    private suspend fun handleEffect(effect: GoogleVerifyBindEffect) {
        when (effect) {
            is GoogleVerifyBindEffect.RenderBoundPhone -> {
                // The raw phone is kept for the SMS request. formatPhone is used only for the
                // on-screen tip.
                this.phoneNumber = effect.phone
                binding?.apply {
                    tvPhoneSendTip?.text = getString(R.string.verification_code_send_to, effect.formatPhone)
                }
            }
            is GoogleVerifyBindEffect.GetSmsCodeSuccess -> {
                showErrorToast(R.string.verify_code_already_sent_tip)
                startCountDown()
            }
            is GoogleVerifyBindEffect.CheckAppealResult -> {
                handleAppealCheck(effect.code, effect.response)

            }
            is GoogleVerifyBindEffect.BindSuccessfully -> {
                finishActivity()
            }
            else -> Unit
        }
    }

    /**
     * Code "10000" opens the appeal screen with appealType 2. Any other code opens the appeal-fail
     * screen, which shows the existing record from the response.
     */
    private fun handleAppealCheck(code: String, response: AppealCheckResponse) {
        if (TextUtils.equals("10000", code)) {
            buildPostcard("/user/appeal").withInt("appealType", 2).navigation()
        } else {
            // 申诉记录
            navigateToAppealFail(response)
        }
    }

    private fun navigateToAppealFail(response: AppealCheckResponse) {
        buildPostcard("/user/appealFail")
            .withString("id", response.id)
            .withString("status", response.status)
            .withString("createTime", response.createTimeStr)
            .withString("appealType", response.appealType)
            .navigation()
    }

    /**
     * Attaches the input watchers and click handlers to the bound views. Nothing is attached if
     * the binding is not available.
     */
    override  fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = this.binding?: return
        binding.apply {
            googleInputSmsCodeEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateNextButtonState()
                }
            })

            googleInputValidateEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateNextButtonState()
                }
            })
            googleRequestSmsCodeTv.setOnClickListener { this@GoogleFinalBindFragment.onClick(it) }
            phoneNotUseTv.setOnClickListener { this@GoogleFinalBindFragment.onClick(it) }
            googlePasteValidateTv.setOnClickListener { this@GoogleFinalBindFragment.onClick(it) }
            googleInputNextStepBtn.setOnClickListener { this@GoogleFinalBindFragment.onClick(it) }
        }
    }

    private fun startCountDown() {
        if (countDownTimer == null) {
            // The timer is created on the first successful send and reused after that. The extra
            // 100 ms makes the first tick show 60 rather than 59: 60100 / 1000 = 60 with integer
            // division. The following ticks show 59, 58 and so on.
            countDownTimer = object : CountDownTimer(60100, 1000) {
                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.apply {
                        googleRequestSmsCodeTv?.run {
                            text = String.format(getString(R.string.register_get_sms_code_counter), millisUntilFinished / 1000)
                            isEnabled = false
                        }
                    }
                }

                override fun onFinish() {
                    binding?.apply {
                        googleRequestSmsCodeTv?.run {
                            isEnabled = true
                            setText(R.string.send_verify_code)
                        }
                    }
                }
            }
        }
        // Cancelling before starting restarts an already running countdown from the full duration
        // instead of leaving it where it was.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Stops pending ticks once the view is torn down, so they no longer try to update the
        // destroyed views.
        countDownTimer?.cancel()
        super.onDestroyView()
    }


    /**
     * Enables Next only when both fields hold at least one character. The text is not trimmed
     * here, while onClick trims it before sending.
     */
    private fun updateNextButtonState() {
        val binding = this.binding?: return
        val smsCodeText = binding.googleInputSmsCodeEt.text
        val validateText = binding.googleInputValidateEt.text
        binding.googleInputNextStepBtn.isEnabled = (smsCodeText != null && smsCodeText.isNotEmpty())
                && (validateText != null && validateText.isNotEmpty())
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.google_request_sms_code_tv -> {
                // Blocks the request until the bound phone has loaded. Otherwise showCaptcha leads
                // to the captcha callback, which requests a code for phoneNumber.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorMessage("未获取到手机号，请稍后重试")
                    return
                }
                showCaptcha()
            }
            R.id.google_paste_validate_tv -> UiUtils.pasteFromClipboard(activity, binding?.googleInputValidateEt)
            R.id.google_input_next_step_btn -> {
                val smsCode: String = binding?.googleInputSmsCodeEt?.text.toString().trim()
                val validate: String = binding?.googleInputValidateEt?.text.toString().trim()
                // Both codes are stored on the view model and also passed to bind.
                viewModel.smsCode = smsCode
                viewModel.googleAuthenticatorCode = validate
                viewModel.bind(smsCode, validate, secretKey!!)
            }
            // The result comes back as a CheckAppealResult effect and is routed through
            // handleAppealCheck.
            R.id.phone_not_use_tv -> viewModel.checkAppeal()
        }
    }
}
