/*
 * Drives the account-and-password login form: bind wires click, text and focus listeners onto the
 * held views and then refills a remembered account, while applyVerifyType, showVerifyBitmap,
 * onValidateResult and handleEffect are fed from outside with the verification mode, captcha
 * images, captcha results and one-shot effects. Text watchers keep three filled flags that decide
 * whether the commit button is enabled, and the verify-code field only counts in mode "2". On
 * submit, the current verifyType chooses the path: a slider captcha whose result returns through
 * onValidateResult, a local check of the typed digits against the last drawn code, or a direct
 * commitAccountLogin call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.content.Context
import android.text.Editable
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvarix.commonlibrary.utils.StringUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.AESUtil
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.php.yahu.utils.VerifyCodeUtils
import com.welvarix.yahu.R

import io.uuddlrlrba.closepixelate.Pixelate
import io.uuddlrlrba.closepixelate.PixelateLayer

/**
 * Context comes through a provider that is called each time it is needed, so a null context makes
 * showVerifyBitmap return without drawing.
 */
internal class LoginByAccountFormController(
    private val views: LoginByAccountFormViews,
    private val viewModel: LoginByAccountViewModel,
    private val accountRepository: AccountRepository,
    private val stringProvider: (Int) -> String,
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val contextProvider: () -> Context?,
    private val onRegisterClick: () -> Unit,
    private val onForgetPasswordClick: () -> Unit,
    private val onShowSliderCaptcha: () -> Unit,
    private val onShowResponseError: (String) -> Unit,
    private val onShowAccountForbidden: (String) -> Unit,
    private val onShowErrorToast: (Int) -> Unit
) {

    /**
     * Last code drawn into the verify image, which submit compares with the typed code exactly, so
     * "a7k2" typed against "A7K2" counts as wrong.
     */
    private var verifyCodeKey: String? = null
    /**
     * Filled flags follow the raw, untrimmed field text, so a field holding only spaces counts as
     * filled even though accountName reads it as empty.
     */
    private var accountFilled: Boolean = false
    private var passwordFilled: Boolean = false
    private var verifyCodeFilled: Boolean = false

    // "1": slider captcha, "2": digital verify code, otherwise no extra verification
    private var verifyType: String = "3"

    private val isDigitalVerifyType: Boolean
        get() = verifyType == "2"

    /**
     * Read at call time, trimmed, and an empty string when the field has no text.
     */
    private val accountName: String
        get() = views.loginAccountNameEt.text?.toString()?.trim() ?: ""

    private val password: String
        get() = views.loginAccountPasswordEt.text?.toString()?.trim() ?: ""

    private val verifyCode: String
        get() = views.loginVerifyCodeEt.text?.toString()?.trim() ?: ""

    private val isRememberAccountChecked: Boolean
        get() = views.loginRememberAccountStatusCb.isChecked

    fun bind() {
        // Builds two styled spans, the prompt and the register link, each with its own colour; the
        // whole TextView is clickable and opens registration.
        views.loginNoAccountToRegisterTv.text = SpanUtils()
            .append(stringProvider(R.string.have_no_account_yet))
            .setForegroundColor(-1).append(stringProvider(R.string.immediately_register))
            .setForegroundColor(-3626641).create()
        views.loginNoAccountToRegisterTv.isClickable = true
        views.loginNoAccountToRegisterTv.isFocusable = true
        views.loginForgetPasswordTv.setOnClickListener { onForgetPasswordClick() }
        views.loginVerifyBitmapIv.setOnClickListener { viewModel.refreshDigitalVerifyCode() }
        views.loginAccountCommitBtn.setOnClickListener { submit() }
        views.loginNoAccountToRegisterTv.setOnClickListener { onRegisterClick() }
        views.loginAccountNameEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let(::onAccountChanged)
            }
        })
        views.loginAccountPasswordEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let(::onPasswordChanged)
            }
        })
        views.loginVerifyCodeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let(::onVerifyCodeChanged)
            }
        })
        // When the account field loses focus with a non-empty name, and only in mode "3", the view
        // model checks the login error count for that account.
        views.loginAccountNameEt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val account = accountName
                    if (account.isNotEmpty() && verifyType == "3") {
                        viewModel.checkLoginErrorNum(account)
                    }
                }
            }
        // Runs last so the watchers above already see the restored text and set the filled flags
        // and font sizes.
        restoreSavedAccount()
    }

    /**
     * Stores the mode and shows the verify-code row only for "2"; the final enabled state comes
     * from loginButtonStatusLogic at the end, so in mode "2" the button stays off until the code
     * field is also filled.
     */
    fun applyVerifyType(type: String) {
        verifyType = type
        if (type == "2") {
            views.loginAccountCommitBtn.isEnabled = false
            views.loginVerifyCodeLl.visibility = View.VISIBLE
        } else {
            views.loginVerifyCodeLl.visibility = View.GONE
            // Other modes hide the row, and for "3" a name entered before the mode arrived is
            // checked at once.
            if (accountName.isNotEmpty() && type == "3") {
                viewModel.checkLoginErrorNum(accountName)
            }
        }
        loginButtonStatusLogic()
    }

    fun loadVerifySwitch() {
        viewModel.loadVerifySwitch()
    }

    /**
     * Loading shows a placeholder, a present code shows a pixelated image of it, and anything else
     * shows a reload image; tapping the image asks the view model for a new code.
     */
    fun showVerifyBitmap(state: VerifyCodeBitmapUiState) {
        val context = contextProvider() ?: return
        val bitmap = when {
            state.isLoading -> VerifyCodeUtils.getInstance().createLoadingBitmap(context)
            state.code != null -> {
                // The key changes only here, so loading and reload images leave the previous code
                // in place for submit to compare against.
                verifyCodeKey = state.code
                Pixelate.a(
                    VerifyCodeUtils.getInstance().createCodeBitmap(context, state.code),
                    PixelateLayer.Builder(PixelateLayer.Shape.Square).b(4.0f).a()
                )
            }
            else -> VerifyCodeUtils.getInstance().createReloadBitmap(context)
        }
        Glide.with(views.loginVerifyBitmapIv.context)
            .load(bitmap)
            .apply(RequestOptions.bitmapTransform(CustomRoundedCorners(SizeUtils.dp2px(2.0f), 0)))
            .into(views.loginVerifyBitmapIv)
        // Clearing the typed code fires its watcher, which resets verifyCodeFilled and, in mode
        // "2", disables the button.
        if (verifyCode.isNotEmpty()) {
            views.loginVerifyCodeEt.setText("")
        }
    }

    /**
     * Called with the slider captcha result, which is passed as the verification argument of the
     * login call.
     */
    fun onValidateResult(validate: String) {
        viewModel.commitAccountLogin(
            accountName,
            password,
            validate,
            isRememberAccountChecked
        )
    }

    fun handleEffect(effect: LoginByAccountEffect) {
        when (effect) {
            is LoginByAccountEffect.ShowSliderCaptcha -> onShowSliderCaptcha.invoke()
            is LoginByAccountEffect.ShowResponseError -> onShowResponseError.invoke(effect.message)
            is LoginByAccountEffect.ShowAccountForbidden -> onShowAccountForbidden.invoke(effect.account)
        }
    }

    /**
     * Refills only a non-empty saved name that does not start with "a_" and ticks remember; the
     * password is restored only when saving was on, and a decryption exception is printed and
     * leaves the password field unchanged.
     */
    private fun restoreSavedAccount() {
        val savedLoginName = accountRepository.getLoginName()
        if (savedLoginName.isNullOrEmpty() || savedLoginName.startsWith("a_")) {
            return
        }
        views.loginAccountNameEt.setText(savedLoginName)
        views.loginRememberAccountStatusCb.isChecked = true
        if (accountRepository.getPasswordSaveStatus()) {
            // Unlike the focus listener, this check runs in every mode.
            viewModel.checkLoginErrorNum(savedLoginName)
            try {
                val savedPassword = AESUtil.getInstance().decryptWithKey(accountRepository.getPassword(), "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
                if (!StringUtils.isEmpty(savedPassword)) {
                    views.loginAccountPasswordEt.setText(savedPassword)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: in mode "2" with name and password typed but no code, true && true && false leaves
     * the button disabled, while in any other mode the code field is ignored.
     */
    private fun loginButtonStatusLogic() {
        val enabled = if (isDigitalVerifyType) {
            accountFilled && passwordFilled && verifyCodeFilled
        } else {
            accountFilled && passwordFilled
        }
        views.loginAccountCommitBtn.isEnabled = enabled
    }

    /**
     * Each watcher sets its flag from emptiness, uses 17sp for content and 14sp when empty, then
     * recomputes the button state.
     */
    private fun onPasswordChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            passwordFilled = true
            views.loginAccountPasswordEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        } else {
            passwordFilled = false
            views.loginAccountPasswordEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        loginButtonStatusLogic()
    }

    private fun onAccountChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            views.loginAccountNameEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            accountFilled = true
        } else {
            accountFilled = false
            views.loginAccountNameEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        loginButtonStatusLogic()
    }

    private fun onVerifyCodeChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            verifyCodeFilled = true
            views.loginVerifyCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        } else {
            verifyCodeFilled = false
            views.loginVerifyCodeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        loginButtonStatusLogic()
    }

    private fun submit() {
        // Vibration is on when the key is unset, and any exception from it is swallowed so it
        // never blocks login.
        if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)) {
            try {
                contextProvider()?.let(VibrationUtils::vibrateShort)
            } catch (_: Exception) {
            }
        }
        val account = accountName
        // An empty mode means no usable switch value, so nothing is sent.
        if (verifyType.isEmpty()) {
            GLogger.logError("未获取到远程验证开关配置，不允许提交~")
            return
        }
        if (verifyType == "1") {
            // Mode "1" sends nothing yet; login follows once onValidateResult receives the captcha
            // result.
            onShowSliderCaptcha.invoke()
        } else if (verifyType == "2") {
            // The typed code is checked locally only when a key exists, and with no key it goes to
            // the view model unchecked; a mismatch shows a toast and requests a fresh code instead
            // of logging in.
            if (!verifyCodeKey.isNullOrEmpty() && verifyCode != verifyCodeKey) {
                onShowErrorToast.invoke(R.string.validate_code_error)
                viewModel.refreshDigitalVerifyCode()
            } else {
                viewModel.commitAccountLogin(
                    account,
                    password,
                    verifyCode,
                    isRememberAccountChecked
                )
            }
        } else {
            // All other modes log in with no verification value.
            viewModel.commitAccountLogin(
                account,
                password,
                null,
                isRememberAccountChecked
            )
        }
    }
}
