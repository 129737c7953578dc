/*
 * Binds an e-wallet address for the user. The routed mode value picks the wallet variant, which
 * sets the title, wallet label, address input rules, validation and withdrawal type code. Text
 * edits re-check the submit button. The SMS button asks the view model for the verification type,
 * and either path (captcha or digital code dialog) ends in viewModel.getSmsCode. Submitting
 * validates the input and calls commitBindWallet. Results come back through the view model's
 * effects flow, which can update the shared accountName and smsRequired fields that submission and
 * the button check both read.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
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
import com.welvarix.yahu.databinding.FragmentAddEbpayBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 电子钱包绑定页面。
 * mode 用来区分绑定的钱包类型。
 */
@Route(path = "/player/addEBPay;Fragment")
@AndroidEntryPoint
class AddEBPayFragment : Hilt_AddEBPayFragment<FragmentAddEbpayBinding>() {

    /**
     * Filled from the route parameter "mode". The default -1 matches none of the predicates below,
     * so the title falls back to super, the label to okpay_wallet and the withdrawal type to 7.
     */
    @Autowired(name = "mode")
    @JvmField
    var mode: Int = -1

    private val viewModel: AddEBPayViewModel by viewModels()

    /**
     * Read once from the global cache when the fragment is constructed and not refreshed
     * afterwards.
     */
    private var phoneCode: String? = GlobalCache.getSharedInstance().userInfo?.phoneCode

    private var phoneStr: String? = GlobalCache.getSharedInstance().userInfo?.phoneStr

    /**
     * Seeded from the cache but overwritten by every setRealName call, including with null, so
     * SZRMB submission and button state use the latest value the view model sent.
     */
    private var accountName: String? = GlobalCache.getSharedInstance().userInfo?.accountName

    /**
     * Kept only so onDestroyView can dismiss the dialog.
     */
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null

    /**
     * Stays true unless a RenderSzrmbSmsFlag effect changes it. Only the SZRMB branches of
     * submitBind and updateSubmitButton read it.
     */
    private var smsRequired: Boolean = true

    /**
     * Each mode predicate tests one code. Modes 4, 5, 7, 8, 9 and 10 make exactly one predicate
     * true, and any other value makes none true.
     */
    private val isEbPay: Boolean
        get() = mode == 4

    private val isEzPay: Boolean
        get() = mode == 9

    private val isTopay: Boolean
        get() = mode == 5

    private val isOkPay: Boolean
        get() = mode == 7

    private val isKdPay: Boolean
        get() = mode == 8

    private val isSzrmb: Boolean
        get() = mode == 10

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddEbpayBinding {
        return FragmentAddEbpayBinding.inflate(inflater, container, false)
    }

    override fun getCenterTitleRes(): Int {
        return when {
            isEbPay -> R.string.bind_ebpay
            isEzPay -> R.string.bind_ezpay
            isSzrmb -> R.string.bind_szrmb
            isTopay -> R.string.bind_topay
            isOkPay -> R.string.bind_okpay
            isKdPay -> R.string.bind_kdpay
            else -> super.getCenterTitleRes()
        }
    }

    override fun getTitleType(): Int {
        return 1
    }

    /**
     * An empty or null validate token sends nothing. The SMS request is posted through the
     * activity to the UI thread, and it is dropped if the fragment has no activity.
     */
    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                validate?.takeIf { it.isNotEmpty() }?.let {
                    activity?.runOnUiThread {
                        viewModel.getSmsCode(phoneCode, phoneStr, validate)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // observeEffects uses viewLifecycleOwner, so initViews must run after the view exists.
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        observeEffects()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing with state loss allowed lets this work even after state has been saved.
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // If there is no binding yet, none of the setup below runs.
        val safeBinding = binding ?: return
        // The else branch covers OKPAY and any unmatched mode.
        safeBinding.coinTypeValueTv.setText(
            getString(
                when {
                    isEbPay -> R.string.ebpay_wallet
                    isEzPay -> R.string.ezpay_wallet
                    isSzrmb -> R.string.szrmb_wallet
                    isKdPay -> R.string.kdpay_wallet
                    isTopay -> R.string.topay_wallet
                    else -> R.string.okpay_wallet
                }
            )
        )
        // Assigning filters replaces any filters already on the field, including a length limit
        // set in the layout.
        if (isEzPay) {
            // EZPAY 地址只允许字母数字，并限制为 35 位。
            safeBinding.ebpayAddressEt.filters = arrayOf(
                AlphanumericInputFilter(),
                InputFilter.LengthFilter(35)
            )
        }
        if (isSzrmb) {
            setupSzrmbMode()
        }

        val maskedPhone = UiUtils.maskPhoneNumber(phoneStr)
        // Null or empty gives "+86", "63" becomes "+63", and "+63" stays as is. For example, "852"
        // shows as "+852 " followed by the masked number.
        val countryCode = if (phoneCode.isNullOrEmpty()) "+86" else if (phoneCode!!.contains("+")) {
            phoneCode!!
        } else {
            "+" + phoneCode!!
        }
        safeBinding.phoneValueTv.text = String.format("%s %s", countryCode, maskedPhone)

        // One watcher is shared by all three inputs, so any edit recomputes the button state.
        val inputWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        }
        safeBinding.ebpayAddressEt.addTextChangedListener(inputWatcher)
        safeBinding.phoneSmsValueEt.addTextChangedListener(inputWatcher)
        safeBinding.relNameValueEt.addTextChangedListener(inputWatcher)

        // For EZPAY the clipboard text is reduced to letters and digits, then cut to 35
        // characters, so "ez 12-ab" becomes "ez12ab". Other modes paste it unchanged. Any
        // exception while setting the text is ignored.
        safeBinding.pasteAddressTv.setOnClickListener {
            val clipText = AppUtil.getClipboardText()
            if (clipText.isNotEmpty()) {
                try {
                    val text = if (isEzPay) {
                        // 读取剪贴板后，清理成合法的 EZPAY 地址格式
                        val cleaned = clipText.filter { it.isLetterOrDigit() }
                        cleaned.take(35)
                    } else {
                        clipText
                    }
                    safeBinding.ebpayAddressEt.setText(text)
                    safeBinding.ebpayAddressEt.setSelection(text.length)
                } catch (_: Exception) {
                }
            }
        }
        safeBinding.relNameIcon.setOnClickListener {
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.real_name_title))
                .setContent(getString(R.string.bind_alipay_wallet_user_tips))
                .setGravity(Gravity.START)
                .setRightButtonText(getString(R.string.i_knew))
                .build()
                .show(childFragmentManager, null)
        }
        // Without a phone number the flow stops here. Otherwise the result arrives later as an
        // OnVerificationTypeQueried effect.
        safeBinding.phoneSmsTv.setOnClickListener {
            if (phoneStr.isNullOrEmpty()) {
                showErrorToast(R.string.phone_not_initialized_try_later)
                return@setOnClickListener
            }
            viewModel.queryVerificationType()
        }
        safeBinding.bindWalletBtn.setOnClickListener {
            submitBind()
        }
    }

    /**
     * Shows the name input instead of the wallet type row and fills it from the cached name first.
     * It then asks the view model for a fresh name and the SMS flag, which return as the
     * RenderSzrmbRealName and RenderSzrmbSmsFlag effects.
     */
    private fun setupSzrmbMode() {
        val safeBinding = binding ?: return
        safeBinding.walletTypeGroup.visibility = View.GONE
        safeBinding.realNameGroup.visibility = View.VISIBLE
        safeBinding.ebpayAddressTv.setText(R.string.szrmb_wallet_code)
        safeBinding.ebpayAddressEt.setHint(R.string.szrmb_wallet_code_hint)
        safeBinding.relNameValueEt.setHint(
            getString(R.string.please_enter_name)
        )
        // SZRMB 场景下复用真实姓名输入框做姓名输入与回显。
        safeBinding.relNameValueEt.filters = arrayOf(InputFilter.LengthFilter(15))
        setRealName(accountName)
        viewModel.loadUserRealName()
        viewModel.querySzrbFlag()
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns without
     * submitting. The address is taken trimmed.
     */
    private fun submitBind() {
        val addressText =
            binding?.ebpayAddressEt?.let { UiUtils.getTrimmedText(it) }.orEmpty()
        // 1. EB Pay 地址校验
        if (isEbPay && (!addressText.startsWith("eb", ignoreCase = true) || addressText.length != 34)) {
            showErrorToast(R.string.ebpay_wallet_address_wrong)
            return
        }

        // 2. EZPAY 地址校验
        if (isEzPay && !isValidEzAddress(addressText)) {
            showErrorToast(R.string.ezpay_wallet_address_wrong)
            return
        }

        // 3. OKPAY 地址校验
        if (isOkPay) {
            // An OKPAY address is exactly 16 lowercase letters or digits with at least one of
            // each. "abc1234567890def" passes, but sixteen digits fail.
            if (addressText.length != 16 ||
                !RegexUtils.isMatch("^(?=.*\\d)(?=.*[a-z])[0-9a-z]{16}$", addressText)
            ) {
                showErrorToast(R.string.okpay_wallet_address_wrong)
                return
            }
        }

        // 4. 获取真实姓名
        val realName = if (isSzrmb) {
            // SZRMB 默认先提交后台姓名，允许用户手改后覆盖
            val relNameInput = binding?.relNameValueEt?.let { UiUtils.getTrimmedText(it) }.orEmpty()
            // Typed text wins, and the cached accountName is only a fallback. Modes other than
            // SZRMB send an empty name.
            relNameInput.ifEmpty { accountName ?: "" }
        } else {
            ""
        }

        // 5. 真实姓名校验
        if (isSzrmb && realName.isEmpty()) {
            showErrorToast(R.string.please_enter_name)
            return
        }

        // TOPAY and any unmatched mode share type 7.
        val type = when {
            isEbPay -> 6
            isEzPay -> 16
            isSzrmb -> 14
            isOkPay -> 12
            isKdPay -> 13
            else -> 7
        }
        // When SZRMB does not need SMS, an empty code is sent even if the field has text.
        val verifyCode = if (isSzrmb && !smsRequired) {
            ""
        } else {
            binding?.phoneSmsValueEt?.let { UiUtils.getTrimmedText(it) }.orEmpty()
        }
        if (isSzrmb && smsRequired && verifyCode.isEmpty()) {
            showErrorToast(R.string.please_enter_sms_verification_code)
            return
        }
        // The address is read from the field again. The bank name is the SZRMB label string in
        // that mode and the shown wallet label text otherwise.
        viewModel.commitBindWallet(
            withdrawalType = type,
            realName = realName,
            idNumber = "",
            bankName = if (isSzrmb) getString(R.string.szrmb_wallet) else binding?.coinTypeValueTv?.let { UiUtils.getViewText(it) }
                .orEmpty(),
            address = binding?.ebpayAddressEt?.let { UiUtils.getTrimmedText(it) }.orEmpty(),
            smsCode = verifyCode
        )
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops below that state
            // and starts again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Verification type "2" requests a digital code, which returns as
                    // ShowDigitalVerifyCode. "1" and any other value open the captcha, whose
                    // listener then requests the SMS.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            AddEBPayEffect.RenderSmsVerifyCodeView -> {
                                showErrorToast(R.string.verify_code_already_sent)
                                // Starts a 60-second countdown on the SMS button after a code is
                                // sent.
                                TimingUtil.startCountdown(60, binding?.phoneSmsTv, this@AddEBPayFragment)
                            }

                            AddEBPayEffect.BindSuccessful -> {
                                showErrorMessage(getString(R.string.bind_success))
                                finishActivitySafely()
                            }

                            is AddEBPayEffect.OnVerificationTypeQueried -> when (effect.verificationType) {
                                "1" -> showCaptcha()
                                "2" -> viewModel.getNewValidateCodeOne()
                                else -> showCaptcha()
                            }

                            is AddEBPayEffect.SetButtonClickable -> binding?.bindWalletBtn?.isEnabled =
                                effect.enable

                            is AddEBPayEffect.ShowDigitalVerifyCode -> showDigitalVerifyCode(effect.validateCode)
                            is AddEBPayEffect.RenderSzrmbRealName -> setRealName(effect.name)
                            is AddEBPayEffect.RenderSzrmbSmsFlag -> setSmsRequired(effect.smsNeeded)
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing code only shows a toast. Otherwise the dialog is opened with argument type "3",
     * and a confirmed code is passed to getSmsCode as the validate value, just as the captcha path
     * does.
     */
    private fun showDigitalVerifyCode(validateCode: String?) {
        if (validateCode.isNullOrEmpty()) {
            showErrorToast(R.string.validate_code_error)
            return
        }
        verifyCodeDialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply { putString("type", "3") }
            setValidateCode(validateCode)
            setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeConfirmed(code: String?) {
                    if (!code.isNullOrEmpty() && !phoneStr.isNullOrEmpty()) {
                        viewModel.getSmsCode(phoneCode, phoneStr, code)
                    }
                }
            })
            show(childFragmentManager, "digital_verify_code")
        }
    }

    /**
     * The name is stored before the binding check, so submission still sees it when there is no
     * view. An empty name unlocks and clears the field and shows the tip icon. A non-empty name
     * locks the field with that name.
     */
    private fun setRealName(name: String?) {
        accountName = name
        val safeBinding = binding ?: return
        // 已有姓名时回显并禁用，未设置时交给用户录入
        if (name.isNullOrEmpty()) {
            safeBinding.relNameValueEt.isEnabled = true
            safeBinding.relNameValueEt.setText("")
            safeBinding.relNameIcon.visibility = View.VISIBLE
        } else {
            safeBinding.relNameValueEt.isEnabled = false
            safeBinding.relNameValueEt.setText(name)
            safeBinding.relNameIcon.visibility = View.GONE
        }
        updateSubmitButton()
    }

    private fun setSmsRequired(smsNeeded: Boolean) {
        smsRequired = smsNeeded
        // Hiding the SMS group and recomputing the button keep the UI in line with the check in
        // submitBind.
        binding?.smsVerifyGroup?.isVisible = smsNeeded
        updateSubmitButton()
    }

    private fun isValidEzAddress(walletAddress: String?): Boolean {
        // Null or empty input is rejected before the pattern is tried.
        if (walletAddress.isNullOrEmpty()) return false
        return EZ_ADDRESS_PATTERN.matcher(walletAddress).matches()
    }

    /**
     * Returning null keeps the input as typed. Otherwise the kept characters replace it, so typing
     * "a-b" inserts "ab". Character.isLetterOrDigit also accepts non-ASCII letters, which the EZ
     * pattern rejects later.
     */
    class AlphanumericInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 只保留输入内容中的字母和数字字符
            if (source == null) return null
            val sb = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c)
                }
            }

            // 如果过滤后的长度与原内容长度相同，说明没有非法字符
            return if (sb.length == end - start) null else sb.toString()
        }
    }

    private fun updateSubmitButton() {
        // Nothing is done while the fragment is detached.
        if (activity == null) return
        // 只要地址为空就禁用提交按钮
        val addressText =
            binding?.ebpayAddressEt?.let { UiUtils.getTrimmedText(it) }.orEmpty()
        val smsCode =
            binding?.phoneSmsValueEt?.let { UiUtils.getTrimmedText(it) }.orEmpty()
        // For SZRMB a name is needed, either cached in accountName or typed. Other modes skip this
        // condition.
        val isButtonEnabled =
            if (isSzrmb) (!accountName.isNullOrEmpty() ||
                    !binding?.relNameValueEt?.let { UiUtils.getTrimmedText(it) }.isNullOrEmpty()
                    ) else true
        // Despite its name, this value is true when the SMS condition is met. SZRMB needs a code
        // only when smsRequired is true, while every other mode always needs one. For example,
        // SZRMB with smsRequired false, a cached name and a non-empty address enables the button.
        val isSmsCodeEmpty = if (isSzrmb) {
            !smsRequired || smsCode.isNotEmpty()
        } else {
            smsCode.isNotEmpty()
        }
        binding?.bindWalletBtn?.isEnabled =
            addressText.isNotEmpty() && isSmsCodeEmpty && isButtonEnabled
    }

    companion object {
        /**
         * The (?i) flag makes the "ez" prefix case-insensitive, so "EZ" followed by 33
         * alphanumerics also matches.
         */
        private val EZ_ADDRESS_PATTERN: java.util.regex.Pattern =
            java.util.regex.Pattern.compile("(?i)^ez[a-zA-Z0-9]{33}$")
    }
}
