/*
 * Runs the account unfreeze form: the user enters a game account, phone and email and picks a dial
 * code, and submitting opens a captcha. When the captcha succeeds, its token and the form values
 * go to the view model's toThaw. The view model's effects then either push the security result
 * page or show a tip dialog. The dial code lives in two places, the countryCode field and the tag
 * of selectPhoneCodeTv, and both are updated together. The order is validateAndSubmit, then
 * showCaptcha, then onValidate, then toThaw, then the effect collector.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAccountThawByRegisteredInformationBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 账号解封 - 通过注册信息
 *
 * 功能描述：
 * 用户输入游戏账号、手机号、邮箱进行账号解封
 */
@Route(path = "/player/account/thaw;Fragment")
@AndroidEntryPoint
class AccountThawByRegisteredInformationFragment : Hilt_AccountThawByRegisteredInformationFragment<FragmentAccountThawByRegisteredInformationBinding>() {

    /**
     * Scoped to this fragment; toThaw is called from the captcha callback and its effects flow is
     * read in observeViewModel.
     */
    private val viewModel by viewModels<AccountThawByRegisteredInformationViewModel>()
    override fun getTitleType(): Int = 1
    override fun getCenterTitleRes(): Int = R.string.account_thaw

    /**
     * Starts as "+86" and is replaced from GlobalCache or by a dialog selection; it is also the
     * fallback whenever the view's tag is not a String.
     */
    private var countryCode: String = "+86" // 默认中国区号

    /**
     * 获取验证码监听器
     */
    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        // Called when the captcha completes; a null or empty validate token returns here, so no
        // unfreeze request is sent.
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            if (validate.orEmpty().isEmpty()) return

            // Posted to the UI thread because it reads the EditText views; if the fragment has no
            // activity, nothing is posted.
            activity?.runOnUiThread {
                // Every field is trimmed, and a missing binding gives empty strings; the dial code
                // comes from the view's tag, falling back to the countryCode field.
                viewModel.toThaw(
                    binding?.accountEt?.text?.toString()?.trim().orEmpty(),
                    binding?.nameEt?.text?.toString()?.trim().orEmpty(),
                    binding?.phoneEt?.text?.toString()?.trim().orEmpty(),
                    binding?.emailEt?.text?.toString()?.trim().orEmpty(),
                    validate.orEmpty(),
                    binding?.selectPhoneCodeTv?.tag as? String ?: countryCode
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountThawByRegisteredInformationBinding {
        return FragmentAccountThawByRegisteredInformationBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view lifecycle is at least STARTED; collection
            // is cancelled on stop and restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is AccountThawByRegisteredInformationEffect.ThawSuccessful ->
                                showThawSuccessMessage(effect.message)
                            is AccountThawByRegisteredInformationEffect.ThawFailure ->
                                showThawFailureMessage(effect.message)
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Without a binding, none of the listeners or dial code setup below happen.
        val currentBinding = binding ?: return

        // 初始化国家区号（默认中国区号）
        val countryCodeManager = GlobalCache.getInstance()
        val savedCountryCode = countryCodeManager.dialCode
        // A null or empty cached dial code keeps the default "+86".
        if (!savedCountryCode.isNullOrEmpty()) {
            // Adds a leading plus only when none is present anywhere in the string, e.g. "44"
            // becomes "+44", while "+44" stays as it is.
            countryCode = if (!savedCountryCode.contains("+")) {
                "+$savedCountryCode"
            } else {
                savedCountryCode
            }
        }
        currentBinding.selectPhoneCodeTv.text = countryCode
        // 设置tag供后续使用
        currentBinding.selectPhoneCodeTv.tag = countryCode

        // 国家/地区区号选择
        currentBinding.selectPhoneCodeTv.setOnClickListener {
            val dialog = CountryCodeSelectDialog.newInstance()
            dialog.setOnCountrySelectedListenerJava(object : CountryCodeSelectDialog.OnCountrySelectedListener {
                override fun onCountrySelected(countryCode: CountryCodeSelectDialog.CountryCodeItem) {
                    val dialogBinding = binding
                    // If the view is gone when a country is picked, the selection is dropped and
                    // the field is left unchanged as well.
                    if (dialogBinding != null) {
                        // The field, the label text and the tag are set to the same value, so the
                        // captcha callback reads the user's choice.
                        this@AccountThawByRegisteredInformationFragment.countryCode = countryCode.countryCode
                        dialogBinding.selectPhoneCodeTv.text = this@AccountThawByRegisteredInformationFragment.countryCode
                        dialogBinding.selectPhoneCodeTv.tag = this@AccountThawByRegisteredInformationFragment.countryCode
                    }
                }
            })
            dialog.show(childFragmentManager, "country_code_select")
        }

        // 输入框文本变化监听
        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit in the three watched fields recomputes whether the submit button is
                // enabled.
                updateSubmitButtonState()
            }
        }
        currentBinding.accountEt.addTextChangedListener(textWatcher)
        currentBinding.phoneEt.addTextChangedListener(textWatcher)
        currentBinding.emailEt.addTextChangedListener(textWatcher)

        // 提交按钮
        currentBinding.toThawBtn.setOnClickListener {
            // 校验输入
            validateAndSubmit()
        }
    }

    /**
     * 校验输入并提交
     */
    private fun validateAndSubmit() {
        // The fields are checked in order (account, phone, email); the first one that is empty
        // after trimming shows its toast and stops. For example, a phone of "  " trims to "" and
        // shows the phone prompt.
        val gameAccount = binding?.accountEt?.text?.toString()?.trim().orEmpty()
        if (gameAccount.isEmpty()) {
            showErrorToast(R.string.please_enter_game_account)
            return
        }

        val phone = binding?.phoneEt?.text?.toString()?.trim().orEmpty()
        if (phone.isEmpty()) {
            showErrorToast(R.string.please_enter_game_phone)
            return
        }

        val email = binding?.emailEt?.text?.toString()?.trim().orEmpty()
        if (email.isEmpty()) {
            showErrorToast(R.string.please_enter_registered_email_address)
            return
        }

        // 展示验证码
        showCaptcha()
    }

    /**
     * 展示解封失败消息
     */
    private fun showThawFailureMessage(message: String) {
        // This one exact server message opens the result page with isSuccess false instead of a
        // dialog; TextUtils.equals compares the content and accepts nulls.
        if (TextUtils.equals("该账户状态不能使用该功能", message)) {
            val securityResultPage = buildPostcard("/player/securityOperateResult;Fragment")
                .withBoolean("isSuccess", false)
                .withString("unfreezeAccount", getGameAccount())
                .navigation() as Fragment

            // The result page is pushed under the tag "accountLocked"; every other failure message
            // falls through to the dialog.
            pushFragment(securityResultPage, "accountLocked")
            return
        }

        // 使用CommonTipDialog展示消息
        val dialog = CommonTipDialog.Builder()
            .setContent(message)
            .setRightButtonText(getString(R.string.i_knew))
            .build()

        dialog.show(childFragmentManager, null)
    }

    /**
     * 展示解封成功消息
     */
    private fun showThawSuccessMessage(message: String?) {
        // The message argument is not used here; the page gets isSuccess true and the account text
        // as it reads at this moment.
        val securityResultPage = buildPostcard("/player/securityOperateResult;Fragment")
            .withBoolean("isSuccess", true)
            .withString("unfreezeAccount", getGameAccount())
            .navigation() as Fragment

        pushFragment(securityResultPage, "thawAccountSuccess")
    }

    /**
     * 更新提交按钮状态
     */
    private fun updateSubmitButtonState() {
        val currentBinding = binding ?: return
        val gameAccount = currentBinding.accountEt.text?.toString()?.trim().orEmpty()
        val phone = currentBinding.phoneEt.text?.toString()?.trim().orEmpty()
        val email = currentBinding.emailEt.text?.toString()?.trim().orEmpty()

        // Enabled only when the account, phone and email are all non-empty after trimming.
        currentBinding.toThawBtn.isEnabled = gameAccount.isNotEmpty() && phone.isNotEmpty() && email.isNotEmpty()
    }

    /**
     * 获取游戏账号
     */
    private fun getGameAccount(): String {
        // Reads the live field text, so it reflects whatever is typed when the result page is
        // built, not necessarily the submitted value.
        return binding?.accountEt?.text?.toString()?.trim().orEmpty()
    }
}
