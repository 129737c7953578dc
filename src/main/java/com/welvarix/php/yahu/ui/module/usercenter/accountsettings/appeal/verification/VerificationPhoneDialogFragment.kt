/*
 * Shows a bottom-sheet dialog that asks for a code sent to a phone or an email account, then
 * checks it. Setup reads the arguments into the private fields, and every button reads the mode
 * from those fields. Requesting a code goes through a captcha first for phones, or goes straight
 * to the view model for email. Entering a code sends it to the view model for checking. Results
 * come back as effects: a sent code starts a resend countdown, and a successful check hands
 * control back to the parent VerificationFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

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
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealVerificationDialogBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

class VerificationPhoneDialogFragment :
    Hilt_VerificationPhoneDialogFragment<FragmentAppealVerificationDialogBinding>() {

    companion object {
        /**
         * Sets no arguments, so the fields keep their defaults: phone mode and empty account
         * strings.
         */
        fun newInstance(): VerificationPhoneDialogFragment {
            return VerificationPhoneDialogFragment()
        }
    }

    private val viewModel: VerificationPhoneViewModel by viewModels()
    /**
     * Setup replaces this with the "toHideUnUseUI" argument whenever arguments exist, so a value
     * set before showing is lost in that case.
     */
    var hideUnUseUi = false
    /**
     * Created once by startCountdown and reused for each resend; cleared when the view is
     * destroyed.
     */
    var countDownTimer: CountDownTimer? = null

    // 1 = phone verification, any other value = email verification
    private var verificationType = 1
    private var verificationAccount = ""
    private var formatNum = ""
    private var verificationDisplayAccount = ""

    override fun onDestroyView() {
        // Stops pending ticks, so they don't keep running after the view is gone; the next
        // countdown builds a new timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    fun refreshViewTexts() {
        binding?.tvPhone?.text = verificationDisplayAccount
        binding?.tvNum?.text = formatNum
        binding?.tvUnUse?.visibility = if (hideUnUseUi) View.GONE else View.VISIBLE
        // The fixed labels are applied last, so they replace the display account written into
        // tvPhone just above.
        if (verificationType == 1) {
            binding?.tvPhone?.text = "手机"
            binding?.tvUnUse?.text = "手机不可用?"
            binding?.etSms?.hint = "请输入短信验证码"
        } else {
            binding?.tvPhone?.text = "邮箱"
            binding?.tvUnUse?.text = "邮箱不可用?"
            binding?.etSms?.hint = "请输入邮箱验证码"
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentAppealVerificationDialogBinding {
        return FragmentAppealVerificationDialogBinding.inflate(inflater, parent, false)
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String, validate: String, msg: String) {
                super.onValidate(result, validate, msg)
                val hostActivity = activity
                // An empty validate token means the captcha was not passed, so no SMS code is
                // requested.
                if (hostActivity != null && !TextUtils.isEmpty(validate)) {
                    // Runs the request on the UI thread rather than on the thread the captcha
                    // callback arrived on.
                    hostActivity.runOnUiThread {
                        viewModel.getSmsCode(getVerificationAccount(), validate)
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        arguments?.let {
            // A missing key reads as 0, which selects email mode, because only 1 means phone.
            verificationType = it.getInt("verificationType")
            // Calling toString on a missing string gives the text "null", not an empty string.
            verificationAccount = it.getString("verificationAccount").toString()
            formatNum = it.getString("formatNum").toString()
            verificationDisplayAccount = it.getString("verificationDisplayAccount").toString()
            hideUnUseUi = it.getBoolean("toHideUnUseUI", false)
        }
        refreshViewTexts()
        // Listeners are attached only while a binding exists; without one, setup stops after the
        // text refresh.
        val binding = binding ?: return
        binding.etSms.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // OK stays disabled until the field holds at least one character; whitespace
                // counts here, although getInputCode trims it later.
                binding.btnOk.isEnabled = !TextUtils.isEmpty(s.toString())
            }
        })
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvUnUse.setOnClickListener {
            returnToParentAndDismiss()
        }
        binding.tvGetSms.setOnClickListener {
            if (verificationType == 1) {
                showCaptcha()
            } else {
                viewModel.getEmailCode(getVerificationAccount())
            }
        }
        binding.btnOk.setOnClickListener {
            if (verificationType == 1) {
                viewModel.verifySmsCode(getVerificationAccount(), getInputCode())
            } else {
                viewModel.verifyEmailCode(getVerificationAccount(), getInputCode())
            }
        }
    }

    private fun getVerificationAccount(): String {
        return verificationAccount
    }

    private fun showCodeSentAndStartCountdown() {
        if (verificationType == 1) {
            showToastByResId(R.string.verify_code_already_sent_tip)
        } else {
            showToastByResId(R.string.email_code_already_sent_tip)
        }
        startCountdown()
    }

    private fun startCountdown() {
        if (countDownTimer == null) {
            // The extra 100 ms makes the first tick show 60, since 60100 / 1000 = 60 with integer
            // division; later ticks count down by one each second.
            countDownTimer = object : CountDownTimer(60100, 1000) {
                override fun onFinish() {
                    // The binding can be null once the view is destroyed, so the button is updated
                    // only while it exists.
                    if (binding?.tvGetSms != null) {
                        binding?.tvGetSms?.isEnabled = true
                        binding?.tvGetSms?.setText(R.string.send_verify_code)
                    }
                }

                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    if (binding?.tvGetSms != null) {
                        val countdownFormat = getString(R.string.get_sms_countdown)
                        val countdownText =
                            String.format(countdownFormat, millisUntilFinished / 1000)
                        binding?.tvGetSms?.text = countdownText
                        binding?.tvGetSms?.isEnabled = false
                    }
                }
            }
        }
        // Cancelling before starting resets a running countdown to its full length instead of
        // starting a second one.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun returnToParentAndDismiss() {
        // With any other kind of parent, nothing happens and the dialog stays open.
        if (parentFragment is VerificationFragment) {
            (parentFragment as VerificationFragment).submitSwitchStep()
            dismissAllowingStateLoss()
        }
    }

    private fun getInputCode(): String {
        // Trims surrounding spaces, so " 1234 " is sent as "1234".
        return binding?.etSms?.text.toString().trim()
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED; collection stops when
            // it is stopped and begins again when it restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        // After a successful check, the parent is told to move to its next step,
                        // and the dialog closes.
                        VerificationPhoneEffect.VerifySuccess -> {
                            returnToParentAndDismiss()
                        }

                        // The view model emits this after it sends a phone or email code; both
                        // modes share the same toast-and-countdown path.
                        VerificationPhoneEffect.ShowSmsVerifyCodeCounter -> {
                            showCodeSentAndStartCountdown()
                        }
                    }
                }
            }
        }
    }
}
