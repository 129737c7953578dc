/*
 * Runs the account-retrieval screen in phone or email mode, chosen by a string in the fragment
 * arguments. Tapping the request button asks the view model for a verification type. Depending on
 * that type, the user goes through a captcha or a digital-code dialog, and both paths end in the
 * same click2RequestCode call. A SendCodeSuccess effect sets codeSent and starts a 60-second
 * resend countdown. Confirm first verifies the code, and only the VerifyCodeSuccess2Next effect
 * triggers the retrieval request, whose RetrieveSuccess effect opens the result fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRetrieveAccountBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

class RetrieveAccountFragment : Hilt_RetrieveAccountFragment<FragmentRetrieveAccountBinding>() {

    /**
     * Set to true only in onSendCodeSuccess and never reset here; the confirm button stays
     * disabled until it is true.
     */
    private var codeSent = false
    /**
     * Kept so onDestroyView can dismiss the dialog when the view goes away.
     */
    private var digitalVerifyDialog: DigitalVerifyCodeDialog? = null
    /**
     * Created lazily on the first successful send and reused for every later send.
     */
    private var countDownTimer: CountDownTimer? = null
    private val retrieveViewModel: RetrieveAccountViewModel by viewModels()

    // 区号，例如 "+86"
    private var phoneCountryCode: String = "+86"

    // ==================== Args / Helpers ====================

    private fun getPhoneOrEmailText(): String {
        // These readers return a trimmed string, and "" when the binding is gone, so
        // whitespace-only input counts as empty.
        return binding?.phoneOrEmailEt?.text?.toString()?.trim() ?: ""
    }

    private fun getRealNameText(): String {
        return binding?.realNameEt?.text?.toString()?.trim() ?: ""
    }

    private fun getCodeText(): String {
        return binding?.codeEt?.text?.toString()?.trim() ?: ""
    }

    private fun getRetrieveWay(): String? {
        // The argument key is itself a string resource, so callers must store the way under
        // getString(R.string.retrieve_way); with no arguments this returns null.
        return arguments?.getString(getString(R.string.retrieve_way))
    }

    private fun isRetrieveByPhone(): Boolean {
        // TextUtils.equals returns false for a null way, so a missing argument makes both this and
        // isRetrieveByEmail false.
        return TextUtils.equals(getRetrieveWay(), getString(R.string.retrieve_by_phone))
    }

    private fun isRetrieveByEmail(): Boolean {
        return TextUtils.equals(getRetrieveWay(), getString(R.string.retrieve_by_email))
    }

    /**
     * 发送验证码时使用的区号。
     * - 手机找回：返回所选区号。
     * - 邮箱找回：返回 null。
     */
    private fun getRetrieveTargetPhone(): String? {
        if (!isRetrieveByPhone()) return null
        // The tag is written alongside phoneCountryCode in initAdapter and on country selection;
        // if it is missing, empty or not a String, the field value is used instead.
        val tag = binding?.phoneOrEmailTv?.tag as? String
        return if (!tag.isNullOrEmpty()) tag else phoneCountryCode
    }

    // ==================== Lifecycle ====================

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRetrieveAccountBinding {
        return FragmentRetrieveAccountBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // Setup stops if the view or context is already gone.
        val binding = binding ?: return
        val context = context ?: return
        val fragment = this

        // 申诉提示文案
        val retrieveWay = if (isRetrieveByPhone()) getString(R.string.phone_num_title) else getString(R.string.email_title)
        // Builds three segments: the way title and un_use_title in grey, then not_use_to_justice
        // in yellow; tapping this text requests the customer-service URL.
        val appealString = SpanUtils()
            .append(retrieveWay)
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_9ea7c4))
            .append(getString(R.string.un_use_title))
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_9ea7c4))
            .append(getString(R.string.not_use_to_justice))
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_common_yellow))
            .create()
        binding.appealTv.text = appealString

        // 区号展示
        if (isRetrieveByPhone()) {
            // The dial code is normalised to a leading plus, e.g. "86" becomes "+86" and "+44"
            // stays as is; null or empty keeps the default "+86".
            val appPhoneCode = GlobalCache.getInstance().dialCode
            if (!appPhoneCode.isNullOrEmpty()) {
                phoneCountryCode = if (appPhoneCode.startsWith("+")) appPhoneCode else "+$appPhoneCode"
            }
            binding.phoneOrEmailTv.text = String.format("手机 %s", phoneCountryCode)
            // The tag mirrors the displayed code so getRetrieveTargetPhone can read it back from
            // the view.
            binding.phoneOrEmailTv.tag = phoneCountryCode
            binding.phoneOrEmailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down2, 0)
            binding.phoneOrEmailTv.setOnClickListener {
                val dialog = CountryCodeSelectDialog.newInstance()
                dialog.setOnCountrySelectedListenerJava(object : CountryCodeSelectDialog.OnCountrySelectedListener {
                    override fun onCountrySelected(country: CountryCodeSelectDialog.CountryCodeItem) {
                        // Goes through fragment.binding, so a selection that arrives after the
                        // view is destroyed changes neither phoneCountryCode nor the label.
                        fragment.binding?.let {
                            phoneCountryCode = country.countryCode
                            it.phoneOrEmailTv.text = String.format("手机 %s", phoneCountryCode)
                            it.phoneOrEmailTv.tag = phoneCountryCode
                        }
                    }
                })
                dialog.show(childFragmentManager, "country_code_select")
            }
            binding.phoneOrEmailEt.setHint(R.string.please_enter_bind_phone_number)
            binding.phoneOrEmailEt.setInputType(InputType.TYPE_CLASS_PHONE)
            // Caps input at 11 characters whatever country code is selected.
            binding.phoneOrEmailEt.setFilters(arrayOf(InputFilter.LengthFilter(11)))
        } else if (isRetrieveByEmail()) {
            // Email mode sets no length filter and no click listener on the label, so the country
            // picker exists only in phone mode.
            binding.phoneOrEmailTv.setText(R.string.email)
            binding.phoneOrEmailEt.setHint(R.string.please_enter_bind_email)
            binding.phoneOrEmailEt.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }

        // 输入监听
        binding.realNameEt.addTextChangedListener(object : SimpleTextWatcher() {
            // Left empty, so edits to the real name never re-evaluate the confirm button; the real
            // name is not part of its enable condition.
            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.phoneOrEmailEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Both watchers apply the same condition, so an edit in either field updates the
                // button.
                refreshConfirmButtonForPhone()
            }
        })
        binding.codeEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                refreshConfirmButtonForCode()
            }
        })

        // All three clicks go through onClick, which switches on the view id.
        binding.requestCodeTv.setOnClickListener(this::onClick)
        binding.confirmBtn.setOnClickListener(this::onClick)
        binding.appealTv.setOnClickListener(this::onClick)
    }

    override fun initLazyViews() {
        // The coroutine is tied to viewLifecycleOwner, and repeatOnLifecycle cancels collection
        // below STARTED and restarts it on return, so effects are only handled while the view is
        // visible.
        collectUiEvents(retrieveViewModel)
        observeLoading(retrieveViewModel)

        // 统一事件流
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    retrieveViewModel.effects.collect { effect ->
                        when (effect) {
                            is RetrieveAccountEffect.SendCodeSuccess -> {
                                onSendCodeSuccess(effect.isEmail)
                            }

                            // Chains verification into retrieval: confirm, then verify, then
                            // retrieveAccount, then RetrieveSuccess.
                            RetrieveAccountEffect.VerifyCodeSuccess2Next -> {
                                retrieveAccount()
                            }

                            is RetrieveAccountEffect.OnVerificationTypeQueried -> {
                                handleVerificationType(effect.verificationType)
                            }

                            is RetrieveAccountEffect.ShowDigitalVerifyCode -> {
                                showDigitalVerifyCode(effect.validateCode)
                            }

                            is RetrieveAccountEffect.RetrieveSuccess -> {
                                navigateToSuccess(effect.account)
                            }

                            is RetrieveAccountEffect.OpenCustomerUrl -> {
                                // Opens the customer-service URL using the effect's open type,
                                // titled with the online_service string.
                                BrowserUtils.openByType(
                                    context,
                                    effect.openType,
                                    effect.url,
                                    UiUtils.getStringFromApp(R.string.online_service)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            /**
             * Empty validate results are ignored.
             */
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (validate.isNullOrEmpty()) return
                // The view fields are read inside runOnUiThread; if the activity is gone, the
                // request is dropped.
                activity?.runOnUiThread {
                    // Same request as the digital-dialog path, with the captcha validate string as
                    // neteaseCode.
                    retrieveViewModel.click2RequestCode(
                        realName = getRealNameText(),
                        phoneOrEmail = getPhoneOrEmailText(),
                        isByPhone = isRetrieveByPhone(),
                        neteaseCode = validate,
                        phoneCode = getRetrieveTargetPhone()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling the timer stops ticks against a dead binding, and dismissAllowingStateLoss
        // avoids an exception if state has already been saved.
        super.onDestroyView()
        countDownTimer?.cancel()
        digitalVerifyDialog?.dismissAllowingStateLoss()
        digitalVerifyDialog = null
    }

    // ==================== Actions / UI State ====================

    private fun refreshConfirmButtonForPhone() {
        val binding = this.binding ?: return
        // Needs all three conditions: for example, with both fields filled but no code sent yet,
        // the button stays disabled.
        val enable = codeSent && getPhoneOrEmailText().isNotEmpty() && getCodeText().isNotEmpty()
        binding.confirmBtn.isEnabled = enable
    }

    private fun refreshConfirmButtonForCode() {
        val binding = this.binding ?: return
        val enable = codeSent && getPhoneOrEmailText().isNotEmpty() && getCodeText().isNotEmpty()
        binding.confirmBtn.isEnabled = enable
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.request_code_tv -> {
                // Empty input shows the mode-specific error and sends nothing; if the way is
                // neither phone nor email, no message is shown.
                if (getPhoneOrEmailText().isEmpty()) {
                    if (isRetrieveByPhone()) {
                        showErrorResId(R.string.please_enter_registered_phone_number)
                    } else if (isRetrieveByEmail()) {
                        showErrorResId(R.string.please_enter_registered_email_address)
                    }
                    return
                }
                // The answer comes back as an OnVerificationTypeQueried effect.
                retrieveViewModel.queryVerificationType()
            }

            // Only the phone or email and the code go to verification; the real name and country
            // code are added later in retrieveAccount.
            R.id.confirm_btn -> {
                // 先校验验证码，成功后再请求找回账号接口（通过 effects 驱动）
                retrieveViewModel.click2VerifyValidateCode(getPhoneOrEmailText(), getCodeText())
            }

            R.id.appeal_tv -> {
                // The URL arrives later as an OpenCustomerUrl effect.
                retrieveViewModel.getLive800Url()
            }
        }
    }

    private fun handleVerificationType(verificationType: String?) {
        // Only "2" asks the view model for a digital code, which comes back as
        // ShowDigitalVerifyCode; "1", null and any other value start the captcha.
        when (verificationType) {
            "1" -> startCaptcha()
            "2" -> retrieveViewModel.getNewValidateCodeOne()
            else -> startCaptcha()
        }
    }

    private fun showDigitalVerifyCode(validateCode: String?) {
        // A null or empty code shows an error and no dialog is opened.
        if (validateCode.isNullOrEmpty()) {
            showErrorResId(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply { putString("type", "3") }
            setValidateCode(validateCode)
            setCallBack(object : DigitalVerifyCodeDialog.CallBack {
                override fun onCodeConfirmed(code: String?) {
                    // The code entered by the user fills the same neteaseCode parameter as the
                    // captcha path.
                    if (code.isNullOrEmpty()) return
                    retrieveViewModel.click2RequestCode(
                        realName = getRealNameText(),
                        phoneOrEmail = getPhoneOrEmailText(),
                        isByPhone = isRetrieveByPhone(),
                        neteaseCode = code,
                        phoneCode = getRetrieveTargetPhone()
                    )
                }
            })
        }
        // Each call creates a new dialog and overwrites this reference, so onDestroyView dismisses
        // only the latest one.
        digitalVerifyDialog = dialog
        dialog.show(childFragmentManager, "digital_verify_code")
    }

    private fun onSendCodeSuccess(isEmail: Boolean) {
        // The flag is set before the binding check, but the button is recomputed only by the text
        // watchers, so it takes effect on the next edit of either field.
        codeSent = true
        showSuccessResId(if (isEmail) R.string.email_code_success else R.string.phone_code_success)
        // With no view, the toast is still shown but no countdown starts.
        if (binding == null) return
        if (countDownTimer == null) {
            // The 60100 ms total with 1000 ms ticks makes the first tick show 60 (60100 / 1000);
            // later ticks count down to 1 before onFinish re-enables the button.
            countDownTimer = object : CountDownTimer(60100L, 1000L) {
                override fun onFinish() {
                    binding?.let {
                        it.requestCodeTv.setText(R.string.get_sms_verification_code)
                        it.requestCodeTv.isEnabled = true
                    }
                }

                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.let {
                        // Integer division floors the remaining time, e.g. 59950 ms shows 59.
                        it.requestCodeTv.text = String.format(
                            getString(R.string.register_get_sms_code_counter),
                            millisUntilFinished / 1000
                        )
                        it.requestCodeTv.isEnabled = false
                    }
                }
            }
        }
        // Cancelling before start restarts a running countdown from the full time when another
        // code is sent.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun retrieveAccount() {
        // A missing way is sent as "", and the code field is passed as aiValidateCode.
        retrieveViewModel.retrieveAccountByWay(
            retrieveWay = getRetrieveWay() ?: "",
            registeredPhoneOrEmail = getPhoneOrEmailText(),
            realName = getRealNameText(),
            aiValidateCode = getCodeText(),
            phoneCode = getRetrieveTargetPhone()
        )
    }

    private fun navigateToSuccess(account: String?) {
        // Resolves the result fragment by route path and passes isSuccess true with the retrieved
        // account.
        val fragment = buildPostcard("/player/securityOperateResult;Fragment")
            .withBoolean("isSuccess", true)
            .withString("retrievedAccount", account)
            .navigation() as Fragment
        showFragment(fragment, "retrieveAccountSuccess")
    }

    companion object {
        /**
         * Callers must put the way string under the key from R.string.retrieve_way; otherwise
         * neither mode is configured.
         */
        fun newInstance(args: Bundle?): RetrieveAccountFragment {
            val fragment = RetrieveAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
