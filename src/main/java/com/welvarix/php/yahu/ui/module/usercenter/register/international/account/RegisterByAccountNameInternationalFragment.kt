/*
 * Runs an account-name and password registration screen, where text watchers check each field on
 * every edit and keep four local flags. After each check the flags are combined and pushed to the
 * view model, and the submit button follows the view model's state rather than the flags directly.
 * Tapping submit asks the view model which verification to use. The answer comes back as an effect
 * that either shows a captcha or fetches a code for a digit-entry dialog. Both paths end in the
 * same commitAccountRegister call, using the trimmed name and password.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.account

import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountEffect
import com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterByAccountNameInternationalBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * 账户密码注册（国际）Fragment
 */
@AndroidEntryPoint
class RegisterByAccountNameInternationalFragment :
    Hilt_RegisterByAccountNameInternationalFragment<FragmentRegisterByAccountNameInternationalBinding>() {

    private val viewModel: RegisterByAccountViewModel by viewModels()
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null
    /**
     * Set only by checkAccountName: true when the name matches lowerCaseNamePattern and also
     * contains a digit.
     */
    private var accountNameValid = false
    private var passwordValid = false
    private var confirmPasswordMatches = false
    /**
     * Starts true, so the agreement does not block submit unless the user unchecks the statement
     * box.
     */
    private var agreementChecked = true

    /**
     * Dismisses any open digit dialog with the view and clears the reference, because its callback
     * reads this fragment's binding.
     */
    override fun onDestroyView() {
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
        super.onDestroyView()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = this@RegisterByAccountNameInternationalFragment.binding ?: return
        // The second segment gets its own foreground color, so only the "现在登录 >" part stands out.
        binding.registerHasAccountLoginTv.text = SpanUtils()
            .append("已有账号？")
            .append("现在登录 >").setForegroundColor(0xFFC8A96F.toInt())
            .create()
        // Starts disabled; it only becomes enabled once updateSubmitState sees all four flags
        // true.
        viewModel.setSubmitEnabled(false)

        // When the field loses focus, the name is sent for a server check only if it is non-empty
        // and already passed the local pattern check, which avoids requests for names that would
        // fail anyway.
        binding.registerAccountNameEt.onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    val name = getAccountNameInput()
                    if (name.isNotEmpty() && accountNameValid) {
                        viewModel.verifyAccountName(name)
                    }
                }
            }

        binding.registerAccountNameEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                checkAccountName(s)
            }
        })

        binding.registerAccountPasswordEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                checkPassword(s)
            }
        })

        binding.registerAccountPasswordAgainEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                checkConfirmPassword(s)
            }
        })

        // A checked box applies PasswordTransformationMethod, which masks the text; unchecked
        // switches to HideReturnsTransformationMethod, which shows it.
        binding.registerPasswordShowOrNotCb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            binding.registerAccountPasswordEt.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }

        binding.registerPasswordAgainShowOrNotCb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            binding.registerAccountPasswordAgainEt.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }

        binding.registerAccountStatementStatusCb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            agreementChecked = isChecked
            updateSubmitState()
        }

        binding.registerStatementTv.setOnClickListener {
            viewModel.openUserStatement()
        }

        binding.registerAccountCommitBtn.setOnClickListener {
            validateAndQueryVerification()
        }

        binding.registerHasAccountLoginTv.setOnClickListener {
            // Finishing the host activity after navigating keeps this registration screen from
            // staying underneath the login screen.
            navigateTo("/login/login")
            finishActivity()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterByAccountNameInternationalBinding {
        return FragmentRegisterByAccountNameInternationalBinding.inflate(inflater, container, false)
    }

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // repeatOnLifecycle stops both collectors below STARTED and restarts them on return; the
        // two child launches let state and effects be collected at the same time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding?.registerAccountCommitBtn?.isEnabled = state.submitEnabled
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener =
        object : CaptchaListenerAdapter() {
            // Registration is committed only when the captcha returns a non-empty validate token;
            // it is posted to the UI thread because it reads the EditTexts, and nothing happens if
            // the activity is gone.
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (!validate.isNullOrEmpty()) {
                    activity?.runOnUiThread {
                        viewModel.commitAccountRegister(
                            getAccountNameInput(),
                            getPasswordInput(),
                            null,
                            validate
                        )
                    }
                }
            }
        }

    /**
     * Text size switches to 17sp while there is input and back to 14sp when the field is empty, so
     * the hint and typed text are sized differently.
     */
    private fun checkAccountName(editable: Editable?) {
        val binding = this@RegisterByAccountNameInternationalFragment.binding ?: return
        val name = editable?.toString() ?: ""
        if (name.isNotEmpty()) {
            binding.registerAccountNameEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            // Example: "abc123" matches and has a digit, so it is valid; "abcdef" matches but has
            // no digit, so it is invalid; "1abc23" fails because it must start with a lowercase
            // letter. Length must be 6 to 12 characters.
            val hasLower = lowerCaseNamePattern.matcher(name).matches()
            val hasDigit = name.contains(Regex("[0-9]"))
            accountNameValid = hasLower && hasDigit
            if (accountNameValid) {
                binding.registerAccountErrorTv.visibility = View.INVISIBLE
            } else {
                binding.registerAccountErrorTv.visibility = View.VISIBLE
                binding.registerAccountErrorTv.setText(R.string.register_account_name_hint)
            }
        } else {
            accountNameValid = false
            binding.registerAccountNameEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.registerAccountErrorTv.visibility = View.INVISIBLE
        }
        updateSubmitState()
    }

    /**
     * The password must start with a letter and be 6 to 12 letters or digits, with no digit
     * required, so "Abcdef" is valid. The confirm check is re-run afterwards so that editing the
     * first field updates the match flag and submit state.
     */
    private fun checkPassword(editable: Editable?) {
        val binding = this@RegisterByAccountNameInternationalFragment.binding ?: return
        val password = editable?.toString() ?: ""
        if (password.isNotEmpty()) {
            passwordValid = mixedCaseNamePattern.matcher(password).matches()
            binding.registerPasswordErrorTv.visibility = if (passwordValid) View.INVISIBLE else View.VISIBLE
        } else {
            passwordValid = false
            binding.registerPasswordErrorTv.visibility = View.INVISIBLE
        }
        checkConfirmPassword(binding.registerAccountPasswordAgainEt.text)
    }

    private fun checkConfirmPassword(editable: Editable?) {
        val binding = this@RegisterByAccountNameInternationalFragment.binding ?: return
        val confirm = editable?.toString() ?: ""
        if (confirm.isNotEmpty()) {
            // The password side is trimmed by getPasswordInput, but the confirm text is compared
            // as typed.
            confirmPasswordMatches = getPasswordInput() == confirm
            binding.registerPasswordAgainErrorTv.visibility = if (confirmPasswordMatches) View.INVISIBLE else View.VISIBLE
        } else {
            confirmPasswordMatches = false
            binding.registerPasswordAgainErrorTv.visibility = View.INVISIBLE
        }
        updateSubmitState()
    }

    private fun updateSubmitState() {
        viewModel.setSubmitEnabled(accountNameValid && passwordValid && confirmPasswordMatches && agreementChecked)
    }

    private fun getAccountNameInput(): String =
        binding?.registerAccountNameEt?.text?.toString()?.trim().orEmpty()

    private fun getPasswordInput(): String =
        binding?.registerAccountPasswordEt?.text?.toString()?.trim().orEmpty()

    /**
     * Empty fields produce a toast before the fast-click guard, so the guard only throttles real
     * verification queries made with a 1000 argument.
     */
    private fun validateAndQueryVerification() {
        if (getAccountNameInput().isEmpty()) {
            showErrorToast(R.string.please_input_username)
            return
        }
        if (getPasswordInput().isEmpty()) {
            showErrorToast(R.string.pls_input_password)
            return
        }
        if (ClickUtils.isFastClick(1000)) {
            return
        }
        viewModel.queryVerificationType()
    }

    private fun handleVerificationType(verificationType: String) {
        // Only "2" leads to a digit code, which returns later as a ShowDigitalVerifyCode effect;
        // "1" and any unrecognised value fall back to the captcha.
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.fetchDigitalVerifyCode()
            else -> showCaptcha()
        }
    }

    private fun showDigitalVerifyDialog(validateCode: String?) {
        // An empty code shows an error toast and no dialog is created.
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog()
        val args = Bundle().apply {
            putString("type", "3")
        }
        dialog.arguments = args
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            // An empty confirmed code is ignored; otherwise it is passed in the same position as
            // the captcha token.
            override fun onCodeConfirmed(code: String?) {
                if (!code.isNullOrEmpty()) {
                    viewModel.commitAccountRegister(
                        getAccountNameInput(),
                        getPasswordInput(),
                        null,
                        code
                    )
                }
            }
        })
        dialog.show(childFragmentManager, "digital_verify_code")
        // The reference is kept so onDestroyView can dismiss this dialog.
        verifyCodeDialog = dialog
    }

    private fun handleEffect(effect: RegisterByAccountEffect) {
        when (effect) {
            is RegisterByAccountEffect.ShowVerificationType -> handleVerificationType(effect.type)
            is RegisterByAccountEffect.ShowDigitalVerifyCode -> showDigitalVerifyDialog(effect.code)
            is RegisterByAccountEffect.OpenStatement -> {
                context?.let { BrowserUtils.openByType(it, effect.openType, effect.url) }
            }
            is RegisterByAccountEffect.ShowAccountError -> {
                // Server errors reuse the same view as the local name check, so the next edit of
                // the name field hides or overwrites this message.
                binding?.registerAccountErrorTv?.run {
                    visibility = View.VISIBLE
                    text = effect.message
                }
            }
            // Recomputes submit from the local flags instead of simply enabling the button, so
            // invalid input keeps it disabled.
            RegisterByAccountEffect.EnableSubmit -> updateSubmitState()
        }
    }

    companion object {
        fun newInstance() = RegisterByAccountNameInternationalFragment()

        /**
         * Compiled once and shared by all instances; both patterns allow 6 to 12 characters in
         * total, one leading letter plus 5 to 11 more.
         */
        private val lowerCaseNamePattern = Pattern.compile("^[a-z][a-z0-9]{5,11}$")
        private val mixedCaseNamePattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9]{5,11}$")
    }
}
