/*
 * Drives the wallet-binding screen: the view model supplies user info and one-shot effects, which
 * are collected only while the view is started, and the fragment turns them into field states,
 * dialogs and navigation. Field edits keep the submit button's enabled state current. A
 * verification-code request first asks the view model for a verification type; both the captcha
 * path and the digital-code dialog path end in the same getSmsCode call. Submitting sends the
 * typed fields together with values derived from withdrawalType.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBankAddWalletBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 钱包绑定 Fragment（USDT / UBIT / CGPAY / UPAY / Ubit）
 * 对应流程：拉取用户信息 → 预填字段 → 验证码按钮获取 sms_code → 提交 commitBindWallet → 成功 Toast + 关闭页面。
 *
 */
@AndroidEntryPoint
@Route(path = "/player/addWallet;Fragment")
class AddWalletFragment : Hilt_AddWalletFragment<FragmentBankAddWalletBinding>() {
    /**
     * Compared with the verification type that queryVerificationType reports: "1" opens the
     * captcha, "2" fetches a digital validate code, and any other value also falls back to the
     * captcha.
     */
    companion object {
        private const val VERIFY_TYPE_CAPTCHA_CODE = "1"
        private const val VERIFY_TYPE_NEW_CAPTCHA_CODE = "2"
    }

    /**
     * ARouter injects this from the "withdrawalType" argument; 3 stays in place when the argument
     * is absent, and the value selects the wallet name, title and coin label.
     */
    @Autowired(name = "withdrawalType")
    @JvmField
    var withdrawalType = 3

    private val viewModel: AddWalletViewModel by viewModels()

    /**
     * Only type 11 gets the Ubit title; every other type, including 4 and 5, shows the USDT title.
     */
    override fun getCenterTitleRes(): Int = when {
        isUbit() -> R.string.add_ubit
        else -> R.string.add_usdt
    }

    override fun getTitleType(): Int = 1

    /**
     * Read once from GlobalCache when the fragment is constructed, so later cache updates are not
     * seen; these values feed the dial-code label and every getSmsCode call.
     */
    private var phoneCode: String? = GlobalCache.sharedInstance.userInfo?.phoneCode
    private var phoneStr: String? = GlobalCache.sharedInstance.userInfo?.phoneStr
    /**
     * Held so onDestroyView can dismiss a dialog that is still open.
     */
    private var digitalVerifyCodeDialog: DigitalVerifyCodeDialog?= null
    /**
     * Reset to false before each SMS request; commitBind refuses to submit while it is true.
     */
    private var smsCodeSent = false

    /**
     * Only a non-empty validate token triggers an SMS request; runOnUiThread keeps the state
     * change and view-model call on the main thread whichever thread the captcha SDK calls back
     * on.
     */
    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            if (!validate.isNullOrEmpty()) {
                activity?.runOnUiThread {
                    smsCodeSent = false
                    viewModel.getSmsCode(phoneCode, phoneStr, validate)
                }
            }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection is tied to the view lifecycle: it is cancelled on stop and restarted on
        // start, so effects never touch a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.userInfoState.collect { state ->
                        applyUserInfo(state.realName, state.idNum)
                        // Stores the withdrawal-password flag on the button's tag instead of in a
                        // field.
                        binding?.bindWalletBtn?.tag = state.needSetWithdrawalPassword
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            AddWalletEffect.RenderSmsVerifyCodeView -> {
                                showErrorToast(R.string.verify_code_already_sent)
                                // Runs a 60-second countdown on the send-code view once the code
                                // has been sent.
                                TimingUtil.startCountdown(60, binding?.tvPhoneSms, this@AddWalletFragment)
                            }
                            is AddWalletEffect.OnVerificationTypeQueried -> {
                                when (effect.verificationType) {
                                    VERIFY_TYPE_CAPTCHA_CODE -> showCaptcha()
                                    VERIFY_TYPE_NEW_CAPTCHA_CODE -> viewModel.getNewValidateCodeOne()
                                    else -> showCaptcha()
                                }
                            }
                            is AddWalletEffect.ShowDigitalVerifyCode -> {
                                showDigitalVerifyCode(effect.validateCode)
                            }
                            AddWalletEffect.BindSuccessful -> {
                                showErrorMessage(getString(R.string.bind_success))
                                // The success message is shown before the hosting activity is
                                // closed.
                                finishActivitySafely()
                            }
                            is AddWalletEffect.SetButtonClickable -> {
                                // This overrides the enabled state, but the next text change runs
                                // refreshSubmitState and recomputes it.
                                binding?.bindWalletBtn?.isEnabled = effect.enable
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val b = binding ?: return
        b.tvCoinTypeValue.text = getString(if (isUbit()) R.string.wallet_ubit else R.string.usdt)

        // Normalises the dial code to start with "+": "855" becomes "+855" and "+1" stays "+1"; a
        // null or empty phoneCode falls back to the cached dialCode, and then to "+86".
        val dialCode = phoneCode.takeIf { !it.isNullOrEmpty() }?.let {
            if (it.startsWith("+")) {
                it
            } else {
                "+$it"
            }
        } ?: GlobalCache.sharedInstance.dialCode.takeIf { !it.isNullOrEmpty() }?.let {
            if (it.startsWith("+")) {
                it
            } else {
                "+$it"
            }
        } ?: "+86"
        b.tvPhone.text = String.format("%s %s", getString(R.string.register_phone_number), dialCode)

        // A known phone number is masked and locked. For agents, the raw phoneCode is prefixed
        // without a "+" being added, e.g. "855 12****78".
        if (!phoneStr.isNullOrEmpty()) {
            var displayPhone = UiUtils.maskPhoneNumber(phoneStr)
            b.etPhoneValue.isEnabled = false
            if (isAgent()) {
                displayPhone = String.format("%s %s", phoneCode, displayPhone)
            }
            b.etPhoneValue.setText(displayPhone)
        } else {
            b.etPhoneValue.isEnabled = true
        }

        // One watcher is shared by all four fields, so an edit to any of them recomputes the
        // submit state.
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        }
        b.etUsdtAddress.addTextChangedListener(watcher)
        b.etRelNameValue.addTextChangedListener(watcher)
        b.etPhoneValue.addTextChangedListener(watcher)
        b.etPhoneSmsValue.addTextChangedListener(watcher)

        b.tvPasteAddress.setOnClickListener { pasteAddress(b) }
        b.ivRelName.setOnClickListener { showRealNameHint() }
        b.tvPhoneSms.setOnClickListener { requestVerifyCode() }
        b.bindWalletBtn.setOnClickListener { commitBind() }

        // Load user info
        viewLifecycleOwner.lifecycleScope.launch {// Force the coroutine to be suspended until the current main queue action is finished
            yield()
            viewModel.loadUserInfo()
        }
    }

    /**
     * Agents need address, real name, phone and SMS code; everyone else needs only address, phone
     * and SMS code. A locked, masked phone still counts as non-empty text, so for a player with a
     * stored number only the address and SMS code decide the result.
     */
    private fun refreshSubmitState() {
        val b = binding ?: return
        val address = UiUtils.getViewText(b.etUsdtAddress)
        val realName = UiUtils.getViewText(b.etRelNameValue)
        val phone = UiUtils.getViewText(b.etPhoneValue)
        val sms = UiUtils.getViewText(b.etPhoneSmsValue)
        val needRealName = isAgent()
        b.bindWalletBtn.isEnabled = if (needRealName) {
            !address.isNullOrEmpty() && !realName.isNullOrEmpty() && !phone.isNullOrEmpty() && !sms.isNullOrEmpty()
        } else {
            !address.isNullOrEmpty() && !phone.isNullOrEmpty() && !sms.isNullOrEmpty()
        }
    }

    /**
     * A non-empty real name is filled in and locked, while an empty one leaves the field editable.
     * The agent identity group is hidden in both branches; only the player group changes, and it
     * is shown for agents.
     */
    private fun applyUserInfo(realName: String?, idNumber: String?) {
        val b = binding ?: return
        if (!realName.isNullOrEmpty()) {
            b.etRelNameValue.isEnabled = false
            b.etRelNameValue.setText(realName)
        } else {
            b.etRelNameValue.isEnabled = true
        }
        if (isAgent()) {
            b.groupPlayerIdentityInfo.visibility = View.VISIBLE
            b.groupAgentIdentityInfo.visibility = View.GONE
        } else {
            b.groupPlayerIdentityInfo.visibility = View.GONE
            b.groupAgentIdentityInfo.visibility = View.GONE
        }
    }

    /**
     * An empty clipboard is ignored. The cursor is moved to the end of the pasted address, and any
     * exception from setting the text is swallowed.
     */
    private fun pasteAddress(b: FragmentBankAddWalletBinding) {
        val text = AppUtil.getClipboardText()
        if (text.isNotEmpty()) {
            try {
                b.etUsdtAddress.setText(text)
                b.etUsdtAddress.setSelection(text.length)
            } catch (e: Exception) {
            }
        }
    }

    private fun showRealNameHint() {
        val dialog = CommonTipDialog.Builder()
            .setTitle(getString(R.string.real_name_title))
            .setContent(getString(R.string.bind_alipay_wallet_user_tips))
            .setGravity(Gravity.START)
            .setRightButtonText(getString(R.string.i_knew))
            .build()
        dialog.show(childFragmentManager, null)
    }

    /**
     * The check uses the cached phoneStr, not the typed phone field, so a user without a stored
     * number gets the try-later toast.
     */
    private fun requestVerifyCode() {
        if (phoneStr.isNullOrEmpty()) {
            showErrorToast(R.string.phone_not_initialized_try_later)
            return
        }
        viewModel.queryVerificationType()
    }

    /**
     * Agents submit their real name and ID number; others send empty strings. The protocol is
     * always "TRC20".
     */
    private fun commitBind() {
        if (smsCodeSent) {
            showErrorToast(R.string.please_get_phone_sms_code_again)
            return
        }
        val smsCode = UiUtils.getViewText(binding?.etPhoneSmsValue)
        if (isAgent()) {
            viewModel.commitBindWallet(
                bankName = walletName(),
                bankNo = addressText(),
                withdrawProtocol = "TRC20",
                withdrawalType = withdrawalType,
                relName = realNameText(),
                idCard = idNumText(),
                smsCode = smsCode!!
            )
        } else {
            viewModel.commitBindWallet(
                bankName = walletName(),
                bankNo = addressText(),
                withdrawProtocol = "TRC20",
                withdrawalType = withdrawalType,
                relName = "",
                idCard = "",
                smsCode = smsCode!!
            )
        }
    }

    /**
     * Maps the type to a display name: 5 gives UPAY, 4 gives CGPAY, 3 gives USDT, 11 gives Ubit
     * through isUbit, and any other value gives USDT.
     */
    private fun walletName(): String = when (withdrawalType) {
        5 -> getString(R.string.upay_wallet)
        4 -> getString(R.string.cgpay_wallet)
        3 -> getString(R.string.usdt_wallet)
        else -> {
            if (isUbit()) {
                getString(R.string.ubit_wallet)
            } else {
                getString(R.string.usdt_wallet)
            }
        }
    }

    /**
     * The address is trimmed so that surrounding spaces from pasting are not submitted.
     */
    private fun addressText(): String = binding?.etUsdtAddress?.text.toString().trim()

    private fun realNameText(): String = binding?.etRelNameValue?.text.toString().trim()

    private fun idNumText(): String = binding?.etTvIdNoValue?.text.toString().trim()

    /**
     * Type 11 is the only value treated as Ubit, both here and in the title and coin label.
     */
    private fun isUbit(): Boolean = withdrawalType == 11

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBankAddWalletBinding {
        return FragmentBankAddWalletBinding.inflate(inflater, container, false)
    }

    /**
     * An empty validate code shows an error toast and opens no dialog. The dialog gets type "3" as
     * an argument, and the code the user confirms is used as the validate token for getSmsCode,
     * but only when both it and phoneStr are non-empty.
     */
    private fun showDigitalVerifyCode(validateCode: String?) {
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog()
        val bundle = Bundle()
        bundle.putString("type", "3")
        dialog.arguments = bundle
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(homeCode: String?) {
                if (!homeCode.isNullOrEmpty() && !phoneStr.isNullOrEmpty()) {
                    smsCodeSent = false
                    viewModel.getSmsCode(phoneCode, phoneStr, homeCode)
                }
            }
        })
        digitalVerifyCodeDialog = dialog
        dialog.show(childFragmentManager, "digital_verify_code")
    }

    /**
     * dismissAllowingStateLoss avoids failing when the view is torn down after state has been
     * saved; clearing the reference drops the dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        digitalVerifyCodeDialog?.dismissAllowingStateLoss()
        digitalVerifyCodeDialog = null
    }
}
