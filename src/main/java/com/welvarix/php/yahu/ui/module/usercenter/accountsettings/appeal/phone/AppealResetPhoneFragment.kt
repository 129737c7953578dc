/*
 * Collects a new phone number and SMS code for an account appeal, then submits them together with
 * the identity details carried in the routed SwitchStepEvent. A text watcher shared by both inputs
 * turns submit on or off as they change. Get-SMS needs a phone number and opens a captcha; a
 * non-empty validate token from the captcha calls viewModel.getSmsCode, and the
 * ShowSmsVerifyCodeCounter effect then starts a resend countdown. A SubmitSuccess effect routes to
 * the success page with the appeal number and finishes the activity. The timer is created once and
 * is cancelled and cleared in onDestroyView.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealResetphoneBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

/**
 * 申诉换绑手机号Fragment
 */
@Route(path = "/appealReset/phone")
class AppealResetPhoneFragment : Hilt_AppealResetPhoneFragment<FragmentAppealResetphoneBinding>() {

    /**
     * Injected by ARouter from the "info" argument; while it is null, submit shows an error and
     * sends nothing.
     */
    @JvmField
    @Autowired(name = "info")
    var switchEvent: SwitchStepEvent? = null

    private val viewModel: AppealResetPhoneViewModel by viewModels()

    // A missing binding yields the text "null", as String.valueOf does
    private val phone: String
        get() = binding?.etPhoneNew?.text.toString().trim()

    /**
     * Read the same trimmed way as phone, from the SMS field.
     */
    private val code: String
        get() = binding?.etSms?.text.toString().trim()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppealResetphoneBinding? {
        return FragmentAppealResetphoneBinding.inflate(inflater, container, false)
    }

    /**
     * Kept so that a resend restarts the same timer; set back to null when the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.apply {
            val textWatcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Both fields share this watcher, so editing either one checks both trimmed
                    // values again.
                    btnSubmit.isEnabled = phone.isNotEmpty() && code.isNotEmpty()
                }
            }
            etPhoneNew.addTextChangedListener(textWatcher)
            etSms.addTextChangedListener(textWatcher)

            tvGetSms.setOnClickListener { onViewClick(it) }
            btnSubmit.setOnClickListener { onViewClick(it) }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so effects are not handled
            // while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is AppealResetPhoneEffect.SubmitSuccess -> navigateToSuccess(effect.id)
                        AppealResetPhoneEffect.ShowSmsVerifyCodeCounter -> onSmsCodeSent()
                    }
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String, validate: String, msg: String) {
                super.onValidate(result, validate, msg)
                activity?.apply {
                    // Only a non-empty validate token requests an SMS.
                    if (!TextUtils.isEmpty(validate)) {
                        // Posted to the UI thread because phone reads text straight from the
                        // EditText.
                        runOnUiThread {
                            viewModel.getSmsCode(phone, validate)
                        }
                    }
                }
            }
        }
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_get_sms -> {
                // Because phone is trimmed and never null, a field holding only spaces counts as
                // empty here.
                if (phone.isNullOrEmpty()) {
                    showErrorMessage("请输入手机号")
                    return
                }
                showCaptcha()
            }

            R.id.btn_submit -> {
                // A local copy lets the smart cast hold, since switchEvent is a mutable property.
                val event = switchEvent
                if (event == null) {
                    showErrorMessage("参数错误，请重试")
                    return
                }
                viewModel.submitAppeal(
                    accountName = event.name, phone = event.phone, email = event.email, banNo = event.bank,
                    photo1Path = event.frontPath, photo2Path = event.backPath, photo3Path = event.handPath,
                    validateType = event.verificationWay, appealType = event.appealType.toString(),
                    newPhone = phone, smsCode = code
                )
            }
        }
    }

    private fun onSmsCodeSent() {
        showErrorToast(R.string.verify_code_already_sent_tip)
        startCountDown()
    }

    private fun navigateToSuccess(appealNo: String) {
        buildPostcard("/user/appeal/success")
            .withString("appealNo", appealNo)
            .navigation()
        // Finishing after navigation keeps Back from returning to this form.
        finishActivitySafely()
    }

    private fun startCountDown() {
        if (countDownTimer == null) {
            // A 60100 ms total makes the first tick read 60100 / 1000 = 60 instead of 59, and the
            // label then counts down once per second.
            countDownTimer = object : CountDownTimer(60100, 1000) {
                override fun onFinish() {
                    binding?.tvGetSms?.apply {
                        isEnabled = true
                        setText(R.string.send_verify_code)
                    }
                }

                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.tvGetSms?.apply {
                        text = String.format(
                            getString(R.string.register_get_sms_code_counter),
                            millisUntilFinished / 1000
                        )
                        // Disabled on every tick, so the button cannot be tapped again until
                        // onFinish turns it back on.
                        isEnabled = false
                    }
                }
            }
        }
        // Cancelling first clears pending tick messages, so sending again restarts from the full
        // time without running two countdowns.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Stops ticks before the binding goes away and drops the timer, so the next view builds a
        // fresh one.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

}
