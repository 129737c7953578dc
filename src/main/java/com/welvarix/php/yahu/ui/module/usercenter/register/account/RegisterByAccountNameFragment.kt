/*
 * Drives an account-name registration form. Text watchers on the name, password and
 * repeat-password fields check each entry against fixed patterns and keep four boolean flags. The
 * logical AND of those flags goes to the view model as the submit-enabled state, which comes back
 * through uiState to enable the commit button. Tapping commit asks the view model for a
 * verification type. The resulting effect either starts the captcha or fetches a code that is
 * shown in a digital verify-code dialog, and both paths end in commitAccountRegister with the
 * trimmed name and password. State and effect flows are collected only while the view is at least
 * STARTED.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account

import android.os.Bundle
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
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterByAccountNameBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * 账号模式注册页。
 */
@AndroidEntryPoint
class RegisterByAccountNameFragment : Hilt_RegisterByAccountNameFragment<FragmentRegisterByAccountNameBinding>() {
    private val viewModel: RegisterByAccountViewModel by viewModels()

    /**
     * These flags are set by the text watchers and the agreement checkbox, and updateSubmitEnabled
     * ANDs all four of them. agreementChecked starts true, so the agreement does not block
     * submission until the checkbox is actually unchecked.
     */
    private var accountNameValid = false
    private var passwordValid = false
    private var repeatPasswordMatches = false
    private var agreementChecked = true
    /**
     * Kept so that onDestroyView can dismiss a dialog that is still showing.
     */
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null

    /**
     * Returns an empty string when the binding or the text is null. Because the value is trimmed,
     * the empty-field checks and the commit call never see leading or trailing spaces.
     */
    private fun getAccountName(): String = binding?.accountNameInput?.text?.toString()?.trim() ?: ""

    private fun getPassword(): String = binding?.passwordInput?.text?.toString()?.trim() ?: ""

    private fun showDigitalVerifyCodeDialog(validateCode: String?) {
        // A null or empty code shows an error toast and opens no dialog.
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }

        val dialog = DigitalVerifyCodeDialog()
        val arguments = Bundle()
        arguments.putString("type", "3")
        dialog.arguments = arguments
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                // The fields are read when the code is confirmed, so the values sent are whatever
                // the inputs hold at that moment. An empty or null code sends nothing.
                if (!code.isNullOrEmpty()) {
                    viewModel.commitAccountRegister(getAccountName(), getPassword(), null, code)
                }
            }
        })
        dialog.show(childFragmentManager, "digital_verify_code")
        verifyCodeDialog = dialog
    }

    /**
     * The button is not set here. The value passes through the view model and comes back through
     * the uiState collector in initViewsAndEvents.
     */
    private fun updateSubmitEnabled() {
        viewModel.setSubmitEnabled(
            accountNameValid && passwordValid && repeatPasswordMatches && agreementChecked
        )
    }

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // repeatOnLifecycle runs both collectors while the view is STARTED, cancels them when it
        // drops below that state, and starts them again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        binding?.commitButton?.isEnabled = it.submitEnabled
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
                // Without a validate token nothing is submitted.
                if (validate.isNullOrEmpty()) {
                    return
                }
                // Switches to the main thread before calling the view model. If the fragment has
                // no activity, the call is skipped.
                activity?.runOnUiThread {
                    viewModel.commitAccountRegister(getAccountName(), getPassword(), null, validate)
                }
            }
        }
    }

    private fun onRepeatPasswordChanged(editable: Editable?) {
        val targetBinding = binding ?: return
        val repeatPassword = editable?.toString().orEmpty()
        // An empty repeat field counts as not matching but keeps the error hidden. For example,
        // password "abc123" with repeat "abc12" shows the error and clears the flag, while repeat
        // "abc123" hides the error.
        if (repeatPassword.isNotEmpty()) {
            // This runs when either password field changes. It compares the trimmed password with
            // the repeat text as typed.
            repeatPasswordMatches = getPassword() == repeatPassword
            targetBinding.passwordAgainErrorText.visibility = if (repeatPasswordMatches) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        } else {
            repeatPasswordMatches = false
            targetBinding.passwordAgainErrorText.visibility = View.INVISIBLE
        }
        updateSubmitEnabled()
    }

    private fun onPasswordChanged(editable: Editable?) {
        val targetBinding = binding ?: return
        val password = editable?.toString().orEmpty()
        if (password.isNotEmpty()) {
            // A letter followed by 5 to 11 letters or digits, so 6 to 12 characters in total.
            // "a12345" passes, while "123456" and "abc" fail.
            passwordValid = PASSWORD_PATTERN.matcher(password).matches()
            targetBinding.passwordErrorText.visibility = if (passwordValid) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        } else {
            passwordValid = false
            targetBinding.passwordErrorText.visibility = View.INVISIBLE
        }
        // Re-runs the repeat check against the current repeat text, so editing the password after
        // the repeat was typed still updates the match flag. That call also runs
        // updateSubmitEnabled.
        onRepeatPasswordChanged(targetBinding.passwordAgainInput.text)
    }

    private fun onAccountNameChanged(editable: Editable?) {
        val targetBinding = binding ?: return
        val accountName = editable?.toString().orEmpty()
        if (accountName.isNotEmpty()) {
            // The text is 17sp while the field has content and 14sp when it is empty.
            targetBinding.accountNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            val patternMatches = ACCOUNT_NAME_PATTERN.matcher(accountName).matches()
            // The name must also contain a digit. "abcdef" matches the pattern but fails, while
            // "abcde1" passes.
            val containsDigit = Regex("[0-9]").containsMatchIn(accountName)
            accountNameValid = patternMatches && containsDigit
            if (accountNameValid) {
                targetBinding.accountErrorText.visibility = View.INVISIBLE
            } else {
                targetBinding.accountErrorText.visibility = View.VISIBLE
                targetBinding.accountErrorText.setText(R.string.register_account_name_hint)
            }
        } else {
            accountNameValid = false
            targetBinding.accountNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            targetBinding.accountErrorText.visibility = View.INVISIBLE
        }
        updateSubmitEnabled()
    }

    private fun submitRegistration() {
        // Only emptiness is checked here. Pattern validity is enforced through the button's
        // enabled state.
        if (getAccountName().isEmpty()) {
            showErrorToast(R.string.please_input_username)
            return
        }
        if (getPassword().isEmpty()) {
            showErrorToast(R.string.pls_input_password)
            return
        }
        // Repeated taps that ClickUtils.isFastClick(1000) reports are dropped before a
        // verification type is requested.
        if (ClickUtils.isFastClick(1000)) {
            return
        }
        viewModel.queryVerificationType()
    }

    private fun handleVerificationType(verificationType: String?) {
        // "2" fetches a digital code. "1", null and any other value start the captcha.
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.fetchDigitalVerifyCode()
            else -> showCaptcha()
        }
    }

    private fun handleEffect(effect: RegisterByAccountEffect) {
        when (effect) {
            is RegisterByAccountEffect.ShowVerificationType -> handleVerificationType(effect.type)
            is RegisterByAccountEffect.ShowDigitalVerifyCode -> showDigitalVerifyCodeDialog(effect.code)
            is RegisterByAccountEffect.OpenStatement -> {
                val context = context ?: return
                BrowserUtils.openByType(
                    context,
                    effect.openType,
                    effect.url
                )
            }
            is RegisterByAccountEffect.ShowAccountError -> binding?.accountErrorText?.apply {
                visibility = View.VISIBLE
                text = effect.message
            }

            // Recomputes the state from the local flags instead of forcing the button on.
            RegisterByAccountEffect.EnableSubmit -> updateSubmitEnabled()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterByAccountNameBinding {
        return FragmentRegisterByAccountNameBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        val targetBinding = binding ?: return
        targetBinding.hasAccountLoginText.text = SpanUtils()
            .append("已有账号？")
            .append("现在登录 >")
            .setForegroundColor(-3626641)
            .create()

        // The button starts disabled until the watchers have validated the inputs.
        viewModel.setSubmitEnabled(false)

        // When the name field loses focus with a non-empty name that passed the local checks, the
        // view model is asked to verify it. Names that fail locally are never sent.
        targetBinding.accountNameInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val accountName = getAccountName()
                    if (accountName.isNotEmpty() && accountNameValid) {
                        viewModel.verifyAccountName(accountName)
                    }
                }
            }
        targetBinding.accountNameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                onAccountNameChanged(s)
            }
        })
        targetBinding.passwordInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                onPasswordChanged(s)
            }
        })
        targetBinding.passwordAgainInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                onRepeatPasswordChanged(s)
            }
        })

        // Checked means masked input. Unchecked shows the password as plain text.
        targetBinding.passwordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            targetBinding.passwordInput.transformationMethod = if (isChecked) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
        }
        targetBinding.passwordAgainToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            targetBinding.passwordAgainInput.transformationMethod = if (isChecked) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
        }
        // Unchecking the agreement disables submit, whatever the state of the other fields.
        targetBinding.statementStatusCheckBox.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
            updateSubmitEnabled()
        }
        targetBinding.statementText.setOnClickListener {
            viewModel.openUserStatement()
        }
        targetBinding.commitButton.setOnClickListener {
            submitRegistration()
        }
        // Navigates to the login route and then finishes the host activity.
        targetBinding.hasAccountLoginText.setOnClickListener {
            navigateTo("/login/login")
            finishActivity()
        }
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss lets the dismissal go through even after state has been saved.
        // Clearing the reference stops the fragment from holding the dialog beyond its view.
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * A lowercase letter followed by 5 to 11 lowercase letters or digits, 6 to 12 characters
         * in total. The digit requirement is checked separately in onAccountNameChanged.
         */
        private val ACCOUNT_NAME_PATTERN = Pattern.compile("^[a-z][a-z0-9]{5,11}$")
        private val PASSWORD_PATTERN = Pattern.compile("^[a-zA-Z][a-zA-Z0-9]{5,11}$")

        /**
         * Factory returning a new fragment with no arguments.
         */
        fun create(): RegisterByAccountNameFragment = RegisterByAccountNameFragment()
    }
}
