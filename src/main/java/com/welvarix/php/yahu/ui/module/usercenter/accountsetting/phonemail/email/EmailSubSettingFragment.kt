/*
 * Drives one screen for binding, verifying or changing the account email, chosen by the routed
 * `mode`. Tapping get-code stores `pendingEmail` and asks the view model which check to run. The
 * returned effect either opens a captcha, whose callback requests the email code, or fetches a
 * digital code and shows a dialog, whose confirm requests it. Once `SendCodeSuccess` arrives, the
 * submit button can enable. Submit calls a different commit per mode, and success notifies the
 * view model and closes the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentEmailSubSettingBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

@Route(path = "/player/emailSet;Fragment")
class EmailSubSettingFragment :
    Hilt_EmailSubSettingFragment<FragmentEmailSubSettingBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentEmailSubSettingBinding =
        FragmentEmailSubSettingBinding.inflate(inflater, parent, false)

    /**
     * Injected by ARouter. The title treats any value other than 0 or 1 as modify, but the commit
     * button only reacts to 0, 1 and 2.
     */
    @Autowired
    @JvmField
    var mode: Int = 0

    /**
     * When non-empty, this value is shown masked in the email field and the field is locked. Mode
     * 1 sends this raw value, not the field text.
     */
    @Autowired
    @JvmField
    var account: String? = null

    private val viewModel: EmailSubSettingViewModel by viewModels()
    /**
     * Set only by `onCodeSent` and never cleared here. It keeps submit disabled until a code
     * request has succeeded at least once.
     */
    private var codeSent = false
    private var isValidating = false

    /** 暂存验证码按钮的邮箱 */
    private var pendingEmail: String? = null

    /** 数字验证码弹窗 */
    private var digitalVerifyDialog: DigitalVerifyCodeDialog? = null

    override fun getCenterTitleRes(): Int = when (mode) {
        0 -> R.string.bind_email
        1 -> R.string.validate_email
        else -> R.string.modify_email
    }

    override fun getTitleType(): Int = 1

    /**
     * `onValidate` can arrive off the main thread, so the code request is posted to the UI thread.
     * An empty `validate` token sends nothing.
     */
    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (!TextUtils.isEmpty(validate)) {
                    activity?.runOnUiThread {
                        // Mode 1 validates the stored account itself. Other modes use whatever is
                        // currently typed in the email field.
                        val emailToUse = if (mode == 1) account ?: "" else getEmailInput()
                        viewModel.click2GetVerifyCode(emailToUse, validate!!)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        observeLoading(viewModel)
        collectUiEvents(viewModel)
        // Collecting inside `repeatOnLifecycle(STARTED)` stops effect handling while the view is
        // stopped and restarts it on return. This keeps dialogs and navigation from firing against
        // a background fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        EmailSubSettingEffect.SendCodeSuccess -> onCodeSent()
                        EmailSubSettingEffect.EmailSubSetSuccess -> onSettingSuccess()
                        is EmailSubSettingEffect.ShowVerificationType -> handleVerificationType(effect.verificationType)
                        is EmailSubSettingEffect.ShowDigitalVerifyCode -> showDigitalVerifyDialog(effect.validateCode)
                        is EmailSubSettingEffect.CheckAppealResult -> handleCheckAppeal(effect.code, effect.response)
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        val b = binding ?: return
        // Mode 1 shows the "no longer use this email" appeal link with two-colour text. Other
        // modes hide it.
        isValidating = (mode == 1)
        if (isValidating) {
            b.subSetResetTv.text = SpanUtils().append(getString(R.string.email_use_not_anymore))
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9ea7c4))
                .append(getString(R.string.not_use_to_justice))
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_common_yellow))
                .create()
            b.subSetEmailTipTv.text = "为了您的账号安全，请验证邮箱；"
        } else {
            b.subSetResetTv.visibility = View.GONE
            b.subSetEmailTipTv.text = "绑定邮箱用于找回密码；"
        }

        // The account email is prefilled masked and locked, so the user cannot type a different
        // address over it.
        if (!TextUtils.isEmpty(account)) {
            b.subSetInputEmailCet.setText(EncryptUtils.maskEmailAddress(account ?: ""))
            b.subSetInputEmailCet.isEnabled = false
        }


        b.subSetGetCodeTv.setOnClickListener {
            val email = getEmailInput()
            if (TextUtils.isEmpty(email)) {
                showErrorToast(R.string.pls_input_email)
                return@setOnClickListener
            }
            // Remembered so that `handleVerificationType` and `showDigitalVerifyDialog` know a
            // request is pending. An empty field stops the flow here with a toast.
            pendingEmail = email
            viewModel.queryVerificationType()
        }

        b.subSetCommitBtn.setOnClickListener {
            when (mode) {
                0 -> viewModel.click2CommitBindEmail(getEmailInput(), getCode())
                // Validation commits against the account from routing rather than the field, which
                // may hold only the masked text.
                1 -> viewModel.click2CommitValidateEmail(account ?: "", getCode())
                2 -> viewModel.click2CommitUpdateEmail(getEmailInput(), getCode())
            }
        }

        b.subSetResetTv.setOnClickListener {
            viewModel.checkAppeal()
        }

        // 邮箱/验证码变化监听
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateSubmitButton()
            }
        }

        // One watcher serves both fields, so any edit re-evaluates the submit button.
        b.subSetInputEmailCet.addTextChangedListener(watcher)
        b.subSetInputCodeCet.addTextChangedListener(watcher)

    }

    private fun getCode(): String = binding?.subSetInputCodeCet?.text?.toString() ?: ""

    private fun getEmailInput(): String = binding?.subSetInputEmailCet?.text?.toString() ?: ""

    private fun updateSubmitButton() {
        val b = binding ?: return
        val email = getEmailInput()
        val code = getCode()
        // Example: with an email present and a code sent, "123" leaves the button disabled and
        // "1234" enables it. Before any successful send, it stays disabled whatever is typed.
        b.subSetCommitBtn.isEnabled = !TextUtils.isEmpty(email) &&
            !TextUtils.isEmpty(code) && code.length >= 4 && codeSent
    }

    private fun onCodeSent() {
        codeSent = true
        showSuccessToast(R.string.email_code_success)
        // Starts a 60-second countdown on the get-code button. `updateSubmitButton` then runs
        // because the typed code may already be long enough.
        binding?.let { TimingUtil.startCountdown(60, it.subSetGetCodeTv, this) }
        updateSubmitButton()
    }

    private fun onSettingSuccess() {
        viewModel.notifyEmailSettingSuccess(mode)
        finishActivitySafely()
    }

    private fun handleVerificationType(verificationType: String?) {
        // An effect with no pending email is ignored.
        if (TextUtils.isEmpty(pendingEmail)) return

        // "1" and any unrecognised or null type both fall through to the captcha. Only "2" takes
        // the digital-code path.
        if (verificationType == "1") {
            // 走行为验证
            showCaptcha()
        } else if (verificationType == "2") {
            // 走数字验证
            viewModel.getNewValidateCodeOne()
        }else{
            showCaptcha()
        }
    }

    private fun handleCheckAppeal(code: String?, response: AppealCheckResponse) {
        // Code "10000" opens the appeal form with type 3. Any other code opens the appeal-failure
        // page, filled from the response's id, status, time and type.
        if (TextUtils.equals("10000", code)) {
            buildPostcard("/user/appeal")
                .withInt("appealType", 3)
                .navigation()
        } else {
            navigateAppealFail(response)
        }
    }

    private fun navigateAppealFail(response: AppealCheckResponse) {
        buildPostcard("/user/appealFail")
            .withString("id", response.id)
            .withString("status", response.status)
            .withString("createTime", response.createTimeStr)
            .withString("appealType", response.appealType)
            .navigation()
    }

    private fun showDigitalVerifyDialog(validateCode: String?) {
        // Mode 1 with a known account verifies that account. Otherwise the address captured when
        // get-code was tapped is used.
        val emailToVerify = if (mode == 1 && !account.isNullOrEmpty()) account else pendingEmail
        if (emailToVerify.isNullOrEmpty()) return
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }

        digitalVerifyDialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply {
                putString("type", "3")
            }
            // The dialog receives the code from the view model. The `type` argument "3" is passed
            // through unchanged.
            setValidateCode(validateCode)
            setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeConfirmed(value: String?) {
                    if (!TextUtils.isEmpty(value)) {
                        // The confirmed value is only checked for being non-empty. The request
                        // sends the `validateCode` the dialog was built with.
                        viewModel.click2GetVerifyCode(emailToVerify, validateCode!!)
                    }
                }
            })
        }
        // The dialog is kept in a field and shown on the child fragment manager, so it is scoped
        // to this fragment.
        digitalVerifyDialog?.show(childFragmentManager, "digital_verify_code")
    }

}
