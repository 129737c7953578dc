/*
 * Drives a screen that recovers a withdrawal password through a registered phone number or email,
 * chosen by a fragment argument. Clicks and text watchers call into the view model, and its
 * effects come back through observeViewModel. Requesting a code first queries the verification
 * type, and then either a captcha or a digital-code dialog supplies a value for
 * retrieveAccountByWay. A SendCodeSuccess effect marks the code as sent, and confirming verifies
 * it before navigating to the set-password route with a phone or email request. The flags
 * isRequestingCode and isCodeSent, plus tags on two views that hold the real account and area
 * code, carry state between these steps.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.StringUtil
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRetrieveWithdrawalPasswordBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 找回提现密码页面，按参数中的找回方式（手机或邮箱）切换输入内容。
 */
@AndroidEntryPoint
class RetrieveWithdrawalPasswordFragment :
    Hilt_RetrieveWithdrawalPasswordFragment<FragmentRetrieveWithdrawalPasswordBinding>() {
    val viewModel: RetrieveWithdrawalPasswordViewModel by viewModels()

    private val gameAccount: String
        get() = binding?.gameAccountCet?.text?.toString()?.trim().orEmpty()

    private val verifyCode: String
        get() = binding?.verifyCodeCet?.text?.toString()?.trim().orEmpty()

    /**
     * The value falls back to "86" when the tag holds no string. Phone mode sets the tag from the
     * phoneCode in fillAccountInfo.
     */
    private val countryCode: String
        get() = binding?.phoneOrEmailTv?.tag as? String ?: "86"

    /**
     * 手机号或邮箱脱敏后不能直接当作提交参数。输入框里是脱敏文本（含 `*`）时，
     * 回退到之前保存在 tag 里的真实值；否则返回输入框里的内容。
     */
    private val accountInput: String
        get() {
            val input = binding?.phoneOrEmailCet ?: return ""
            val text = input.text.toString().trim()
            // For example, with the text 138****0000 and the full number in the tag, the tag is
            // returned. Text without * wins even when a tag is set, and a tag that is not a String
            // falls back to the masked text.
            return if (text.contains("*")) input.tag as? String ?: text else text
        }

    /**
     * The argument key is the text of R.string.retrieve_way. When the argument is missing or
     * matches neither mode, both isRetrieveByPhone and isRetrieveByEmail are false.
     */
    private val retrieveWay: String?
        get() = arguments?.getString(getString(R.string.retrieve_way))

    private val isRetrieveByPhone: Boolean
        get() = TextUtils.equals(retrieveWay, getString(R.string.retrieve_by_phone))

    private val isRetrieveByEmail: Boolean
        get() = TextUtils.equals(retrieveWay, getString(R.string.retrieve_by_email))

    /**
     * Set only by onSendCodeSuccess and never cleared here, so once a code is sent the confirm
     * checks can pass for the rest of this fragment's life.
     */
    private var isCodeSent = false
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null
    /**
     * Blocks repeated code requests between the click and the verification-type answer. It is
     * cleared in onVerificationTypeQueried, on an empty digital code and in onDestroyView.
     */
    private var isRequestingCode = false

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val binding = this.binding ?: return
        val ctx = context ?: return

        // When checkLogin(false) returns true the game-account group is hidden, and the account
        // fields are filled from loadUserInfo instead.
        binding.accountGroup.visibility = if (checkLogin(false)) View.GONE else View.VISIBLE
        binding.appealTv.text = SpanUtils()
            .append(if (isRetrieveByPhone) getString(R.string.phone_num_title) else getString(R.string.email_title))
            .setForegroundColor(ContextCompat.getColor(ctx, R.color.color_9ea7c4))
            .append(getString(R.string.un_use_title))
            .setForegroundColor(ContextCompat.getColor(ctx, R.color.color_9ea7c4))
            .append(getString(R.string.not_use_to_justice))
            .setForegroundColor(ContextCompat.getColor(ctx, R.color.color_common_yellow))
            .create()

        // Phone mode limits input to 11 characters. If neither mode matches, the layout's default
        // label, hint and input type stay in place.
        if (isRetrieveByPhone) {
            binding.phoneOrEmailTv.setText(R.string.register_phone)
            binding.phoneOrEmailCet.setHint(R.string.please_enter_registered_phone_number)
            binding.phoneOrEmailCet.inputType = InputType.TYPE_CLASS_PHONE
            binding.phoneOrEmailCet.filters = arrayOf(InputFilter.LengthFilter(11))
        } else if (isRetrieveByEmail) {
            binding.phoneOrEmailTv.setText(R.string.register_email)
            binding.phoneOrEmailCet.setHint(R.string.please_enter_registered_email_address)
            binding.phoneOrEmailCet.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        // In phone mode this null fill swaps the label to R.string.mobile_phone and clears the
        // area-code tag, so countryCode becomes 86. It also empties the game account and leaves
        // the account field editable.
        if (!checkLogin(false)) {
            fillAccountInfo(
                email = null,
                phone = null,
                phoneCode = null,
                loginName = null
            )
        }

        // The game-account watcher uses the full check, which returns early when logged in. The
        // other two fields use checks that skip the game account, and the confirm click still
        // validates it.
        binding.gameAccountCet.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        binding.phoneOrEmailCet.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonOnAccount()
            }
        })
        binding.verifyCodeCet.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonOnCode()
            }
        })
        binding.requestVerifyCodeTv.setOnClickListener(::onClick)
        binding.confirmBtn.setOnClickListener(::onClick)
        binding.appealTv.setOnClickListener(::onClick)

        // lifecycleScope starts on the main thread immediately, so the single yield makes
        // loadUserInfo run on a later turn of the main dispatcher rather than inside
        // initViewsAndEvents.
        viewLifecycleOwner.lifecycleScope.launch {
            yield()
            if (checkLogin(false)) {
                viewModel.loadUserInfo()
            }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts both collectors each time the view reaches STARTED and
            // cancels them when it drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 这里的收集会随视图生命周期结束而取消。
                launch {
                    // Each state refills the account fields, including setting the game account to
                    // loginName, so a state that arrives after typing overwrites those fields.
                    viewModel.userInfoState.collect { state ->
                        fillAccountInfo(
                            email = state.email,
                            phone = state.phone,
                            phoneCode = state.phoneCode,
                            loginName = state.loginName
                        )
                    }
                }

                launch {
                    // OnVerificationTypeQueried, ShowDigitalVerifyCode and SendCodeSuccess belong
                    // to the code request. VerifyValidateCodeSuccess and SuccessSetOrResetFinish
                    // belong to confirmation.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is RetrieveWithdrawalPasswordEffect.OpenCustomerUrl -> {
                                BrowserUtils.openByType(
                                    context = context,
                                    openType = effect.openType,
                                    url = effect.url,
                                    title = UiUtils.getStringFromApp(R.string.online_service)
                                )
                            }

                            is RetrieveWithdrawalPasswordEffect.SendCodeSuccess -> {
                                onSendCodeSuccess(effect.isEmail)
                            }

                            RetrieveWithdrawalPasswordEffect.VerifyValidateCodeSuccess -> {
                                requestResetPassword()
                            }

                            RetrieveWithdrawalPasswordEffect.SuccessSetOrResetFinish -> {
                                finishActivity()
                            }

                            is RetrieveWithdrawalPasswordEffect.OnVerificationTypeQueried -> {
                                onVerificationTypeQueried(effect.verificationType)
                            }

                            is RetrieveWithdrawalPasswordEffect.ShowDigitalVerifyCode -> {
                                showDigitalVerifyCode(effect.validateCode)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onClick(view: View) {
        binding ?: return
        when (view.id) {
            R.id.request_verify_code_tv -> {
                // Ignored while a type query is pending or the digital-code dialog is showing. An
                // empty account shows the prompt for the current mode, or returns silently when
                // neither mode matches.
                if (isRequestingCode) return
                if (verifyCodeDialog?.isAdded == true) return
                if (accountInput.isEmpty()) {
                    if (isRetrieveByPhone) {
                        showErrorResId(R.string.please_enter_registered_phone_number)
                    } else if (isRetrieveByEmail) {
                        showErrorResId(R.string.please_enter_registered_email_address)
                    }
                    return
                }
                // The button stays disabled until onVerificationTypeQueried or an empty digital
                // code re-enables it.
                isRequestingCode = true
                binding?.requestVerifyCodeTv?.isEnabled = false
                viewModel.queryVerificationType()
            }

            R.id.confirm_btn -> {
                // The game account is required only when logged out, since for logged-in users it
                // is filled from user info.
                if (checkLogin(false).not() && gameAccount.isEmpty()) {
                    showErrorResId(R.string.please_enter_game_account)
                    return
                }
                if (accountInput.isEmpty()) {
                    if (isRetrieveByPhone) {
                        showErrorResId(R.string.please_enter_registered_phone_number)
                    } else if (isRetrieveByEmail) {
                        showErrorResId(R.string.please_enter_registered_email_address)
                    }
                    return
                }
                if (verifyCode.isEmpty()) {
                    val codeName = if (isRetrieveByPhone) "手机" else "邮箱"
                    showErrorMessage(String.format("请输入%s验证码", codeName))
                    return
                }
                // countryCode is sent in both modes. In email mode this code never sets that tag,
                // so the value falls back to 86 unless the layout provides one.
                viewModel.click2VerifyValidateCode(
                    phoneCode = countryCode,
                    phoneOrEmail = accountInput,
                    validateCode = verifyCode
                )
            }

            R.id.appeal_tv -> {
                // The URL comes back as an OpenCustomerUrl effect and is opened with
                // BrowserUtils.openByType.
                viewModel.getLive800Url()
            }
        }
    }

    private fun updateConfirmButton() {
        binding ?: return
        // Logged-in users never change the button here. Their confirm state comes from the other
        // two checks and from onSendCodeSuccess.
        if (checkLogin(false)) return
        binding?.confirmBtn?.isEnabled =
            isCodeSent && gameAccount.isNotEmpty() && accountInput.isNotEmpty() && verifyCode.isNotEmpty()
    }

    private fun updateConfirmButtonOnCode() {
        binding?.confirmBtn?.isEnabled =
            isCodeSent && accountInput.isNotEmpty() && verifyCode.isNotEmpty()
    }

    private fun updateConfirmButtonOnAccount() {
        binding?.confirmBtn?.isEnabled =
            isCodeSent && accountInput.isNotEmpty() && verifyCode.isNotEmpty()
    }

    private fun onVerificationTypeQueried(verificationType: String) {
        isRequestingCode = false
        binding?.requestVerifyCodeTv?.isEnabled = true
        // Type 2 asks the view model for a digital code. A type of 1, or any other value including
        // an empty string, starts the captcha.
        when (verificationType) {
            "1" -> startCaptcha()
            "2" -> viewModel.getNewValidateCodeOne()
            else -> startCaptcha()
        }
    }

    /**
     * 按找回方式回填脱敏后的手机号或邮箱（真实值存入 tag）以及登录账号。
     */
    private fun fillAccountInfo(
        email: String?,
        phone: String?,
        phoneCode: String?,
        loginName: String?
    ) {
        binding ?: return
        // The masked number is shown while the real number is kept in the field's tag, which
        // accountInput reads back. A null or empty phone leaves text and tag as they were, and the
        // field ends editable only when checkLogin(false) is false.
        if (isRetrieveByPhone) {
            if (!phone.isNullOrEmpty()) {
                binding?.phoneOrEmailCet?.setText(EncryptUtils.maskPhoneNumber(phone))
                binding?.phoneOrEmailCet?.tag = phone
            }
            binding?.phoneOrEmailCet?.isEnabled = false
            binding?.gameAccountCet?.setText(loginName)
            binding?.phoneOrEmailTv?.setText(R.string.mobile_phone)
            // 保存区号到标签，为空时区号回退为默认值
            binding?.phoneOrEmailTv?.tag = phoneCode
            binding?.phoneOrEmailTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (!phone.isNullOrEmpty()) {
                binding?.phoneOrEmailCet?.setText(EncryptUtils.maskPhoneNumber(phone))
                binding?.phoneOrEmailCet?.tag = phone
            }
            binding?.phoneOrEmailCet?.isEnabled = checkLogin(false).not()
            binding?.gameAccountCet?.setText(loginName)
        }
        // Email mode has no area code and leaves the label and tag of phoneOrEmailTv untouched.
        if (isRetrieveByEmail) {
            if (!email.isNullOrEmpty()) {
                binding?.phoneOrEmailCet?.setText(EncryptUtils.maskEmailAddress(email))
                binding?.phoneOrEmailCet?.tag = email
            }
            binding?.phoneOrEmailCet?.isEnabled = checkLogin(false).not()
            binding?.gameAccountCet?.setText(loginName)
        }
    }

    private fun onSendCodeSuccess(isEmail: Boolean) {
        // Set before the binding check so the flag is kept even when no view exists.
        isCodeSent = true
        binding ?: return
        // Unlike the watcher checks, this one also requires a game account.
        binding?.confirmBtn?.isEnabled =
            gameAccount.isNotEmpty() && accountInput.isNotEmpty() && verifyCode.isNotEmpty()
        showSuccessResId(if (isEmail) R.string.email_code_success else R.string.phone_code_success)
        // The request button is handed to TimingUtil.startCountdown together with 60 and this
        // fragment.
        binding?.requestVerifyCodeTv?.let { TimingUtil.startCountdown(60, it, this) }
    }

    private fun showDigitalVerifyCode(validateCode: String?) {
        // A null or empty code ends the request: the button unlocks and an error shows instead of
        // a dialog.
        if (validateCode.isNullOrEmpty()) {
            isRequestingCode = false
            binding?.requestVerifyCodeTv?.isEnabled = true
            showErrorResId(R.string.validate_code_error)
            return
        }
        // Only one dialog is kept, so one that is already showing is dismissed before the new one
        // replaces it.
        if (verifyCodeDialog?.isAdded == true) {
            verifyCodeDialog?.dismissAllowingStateLoss()
            verifyCodeDialog = null
        }
        val dialog = DigitalVerifyCodeDialog()
        dialog.arguments = Bundle().apply { putString("type", "3") }
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                if (code.isNullOrEmpty()) return
                // The confirmed digits become validateCode. loginName is null when the dialog's
                // checkLogin(false) is true, and otherwise it is the typed game account.
                viewModel.retrieveAccountByWay(
                    loginName = if (dialog.checkLogin(false)) null else gameAccount,
                    phoneCode = countryCode,
                    phoneOrEmail = accountInput,
                    isRetrievePhone = isRetrieveByPhone,
                    validateCode = code
                )
            }
        })
        verifyCodeDialog = dialog
        dialog.show(childFragmentManager, "digital_verify_code")
    }

    private fun requestResetPassword() {
        if (isRetrieveByPhone) {
            // The request reads the fields when VerifyValidateCodeSuccess arrives, so edits made
            // after the confirm click end up in the request.
            val requestEntity = FindPwdBySmsRequest(accountInput, gameAccount, verifyCode)
            // The area code, without its "+", goes with the phone request only. The email
            // request carries no area code.
            requestEntity.setPhoneCode(StringUtil.remove(countryCode, "+"))
            navigateToSetPassword(isByPhone = true, request = requestEntity)
        } else {
            val requestEntity = FindPwdByEmailRequest(accountInput, gameAccount, verifyCode)
            navigateToSetPassword(isByPhone = false, request = requestEntity)
        }
    }

    private fun navigateToSetPassword(isByPhone: Boolean, request: Parcelable) {
        // retrieveMode is 0 for phone and 1 for email, and the request travels as a Parcelable
        // under the key request.
        buildPostcard("/player/set/withdrawalPwd")
            .withInt("retrieveMode", if (isByPhone) 0 else 1)
            .withParcelable("request", request)
            .navigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isRequestingCode = false
        // Dismissing with state loss allowed lets the dialog close even after state is saved.
        // Clearing the reference means a later showDigitalVerifyCode starts fresh.
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
    }

    companion object {
        /**
         * [retrieveWay] 取 [R.string.retrieve_by_phone] 或 [R.string.retrieve_by_email]。
         */
        fun newInstance(args: Bundle): RetrieveWithdrawalPasswordFragment {
            // The bundle must carry the mode under the key given by the text of
            // R.string.retrieve_way, or neither mode applies.
            return RetrieveWithdrawalPasswordFragment().apply {
                arguments = args
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRetrieveWithdrawalPasswordBinding {
        return FragmentRetrieveWithdrawalPasswordBinding.inflate(inflater, container, false)
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // An empty validate value ends here with no request. The request button was
                // already re-enabled when the verification type arrived.
                if (validate.isNullOrEmpty()) {
                    return
                }
                // The call is posted to the UI thread through the activity, and nothing runs when
                // the fragment has no activity.
                activity?.runOnUiThread {
                    viewModel.retrieveAccountByWay(
                        loginName = if (checkLogin(false)) null else gameAccount,
                        phoneCode = countryCode,
                        phoneOrEmail = accountInput,
                        isRetrievePhone = isRetrieveByPhone,
                        validateCode = validate
                    )
                }
            }
        }
    }
}
