/*
 * Runs the password-recovery screen by phone or by email, chosen by a string in the arguments.
 * Text watchers keep the confirm button off until a code has been sent and the needed fields are
 * filled. A code request asks the view model for the verification type, then shows a digital-code
 * dialog or the captcha. Both paths end in click2RequestVerifyCode, and the SendCodeSuccess effect
 * that follows sets codeSent and starts a countdown. Confirming checks the code, and the
 * VerifyCodeSuccess2Next effect builds a request and navigates to the modify-password route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword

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
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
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
import com.welvarix.yahu.databinding.FragmentRetrievePasswordBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class RetrievePasswordFragment :
    Hilt_RetrievePasswordFragment<FragmentRetrievePasswordBinding>() {

    /**
     * Scoped to this fragment, so it survives view recreation; its results come back as effects
     * and state collected in observeViewModel, not as return values.
     */
    val viewModel: RetrievePasswordViewModel by viewModels()

    /** 是否已发送过验证码 */
    private var codeSent = false

    /** 数字验证码弹窗（避免重复创建） */
    private var digitalVerifyDialog: DigitalVerifyCodeDialog? = null

    /** 验证码请求锁：防止连点重复触发 */
    private var codeRequesting = false

    /**
     * Passes false for attach so the container is used only for layout params and the base class
     * decides when the view is attached.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRetrievePasswordBinding = FragmentRetrievePasswordBinding.inflate(inflater, container, false)

    /**
     * Runs once per view. Labels and hints are set here, and then renderBindPhoneEmail may
     * overwrite them with cached or loaded values.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // With no binding or context nothing is set up, and none of the listeners below are
        // attached.
        val binding = binding ?: return
        val context = context ?: return

        // 游戏账号组：登录时隐藏，未登录时显示
        binding.accountGroup.visibility =
            if (checkLogin(false)) View.GONE else View.VISIBLE

        // 顶部申诉提示
        binding.appealTv.text = SpanUtils()
            .append(if (isRetrieveByPhone) getString(R.string.phone_num_title) else getString(R.string.email_title))
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_9ea7c4))
            .append(getString(R.string.un_use_title))
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_9ea7c4))
            .append(getString(R.string.not_use_to_justice))
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_common_yellow))
            .create()

        // 输入框 UI
        if (isRetrieveByPhone) {
            // When logged in, the label is fixed and has no tag, so the phoneCode getter falls
            // through to countryCode and then the cached user info.
            if (isLoggedIn) {
                binding.phoneOrEmailTv.setText(R.string.phone_num_title)
                binding.phoneOrEmailTv.setTag(null)
                binding.phoneOrEmailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.phoneOrEmailTv.setOnClickListener(null)
            } else {
                // The cached dial code gets a "+" prefix when it lacks one, so "852" becomes
                // "+852"; a null or empty value falls back to "+86".
                val defaultCountryCode = GlobalCache.getInstance().dialCode
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { if (!it.startsWith("+")) "+$it" else it }
                    ?: "+86"
                // The same code is written to countryCode and to the label's tag, and the
                // phoneCode getter reads the tag first.
                countryCode = defaultCountryCode
                binding.phoneOrEmailTv.text = String.format("手机 %s", defaultCountryCode)
                binding.phoneOrEmailTv.setTag(defaultCountryCode)
                binding.phoneOrEmailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down2, 0)
                binding.phoneOrEmailTv.setOnClickListener { onInitCountryClick(it) }
            }
            binding.phoneOrEmailCet.setHint(R.string.please_enter_bind_phone_number)
            binding.phoneOrEmailCet.setInputType(InputType.TYPE_CLASS_PHONE)
            // Only phone input is capped at 15 characters; the email branch sets no length filter.
            binding.phoneOrEmailCet.filters = arrayOf(InputFilter.LengthFilter(15))
            binding.verifyCodeCet.setHint("请输入短信验证码")
        } else if (isRetrieveByEmail) {
            binding.phoneOrEmailTv.setText(R.string.email)
            binding.phoneOrEmailCet.setHint(R.string.please_enter_bind_email)
            binding.phoneOrEmailCet.setInputType(
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
            )
            binding.verifyCodeCet.setHint("请输入邮箱验证码")
        }

        // 输入监听：刷新确认按钮状态
        binding.gameAccountCet.addTextChangedListener(
            object : SimpleTextWatcher() {
                // The game account watcher calls refreshSubmitWithAccount, which does nothing
                // while logged in, so the account field never affects the button then.
                override fun afterTextChanged(s: Editable?) {
                    refreshSubmitWithAccount()
                }
            },
        )
        binding.phoneOrEmailCet.addTextChangedListener(
            object : SimpleTextWatcher() {
                // Setting the masked phone or email in renderBindPhoneEmail also fires this
                // watcher.
                override fun afterTextChanged(s: Editable?) {
                    refreshSubmitState()
                }
            },
        )
        binding.verifyCodeCet.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    refreshSubmitButton()
                }
            },
        )

        // All three views share onClick, which dispatches on the view id.
        binding.requestVerifyCodeTv.setOnClickListener { onClick(it) }
        binding.confirmBtn.setOnClickListener { onClick(it) }
        binding.appealTv.setOnClickListener { onClick(it) }

        // When logged in, this render is skipped; the userInfoState collector in observeViewModel
        // renders once loadUserInfo delivers data.
        if (!isLoggedIn) {
            // 未登录：使用缓存的区号初始化显示
            renderBindPhoneEmail(phoneCode = null, phone = null, email = null, loginName = null)
        }

        // Tied to the view's lifecycle scope, so the load is dropped if the view is destroyed
        // before the coroutine resumes after yield.
        viewLifecycleOwner.lifecycleScope.launch {
            // 让出一次调度后再加载用户信息
            yield()
            if (isLoggedIn) {
                viewModel.loadUserInfo()
            }
        }
    }

    private fun onClick(v: View) {
        val b = binding ?: return
        when (v.id) {
            R.id.appeal_tv -> {
                viewModel.getLive800Url()
            }
            // Request flow: lock and disable the button, queryVerificationType, then the
            // OnVerificationTypeQueried effect picks the digital dialog or the captcha.
            R.id.request_verify_code_tv -> {
                // 防抖：已在请求中则忽略
                if (codeRequesting) return
                // 数字验证码弹窗已展示时忽略重复点击
                if (digitalVerifyDialog?.isAdded == true) return
                // 输入校验
                if (targetInput.isEmpty()) {
                    if (isRetrieveByPhone) {
                        showErrorResId(R.string.please_enter_registered_phone_number)
                    } else if (isRetrieveByEmail) {
                        showErrorResId(R.string.please_enter_registered_email_address)
                    }
                    return
                }
                // The lock is released in onVerificationTypeQueried, in showDigitalVerify when no
                // code is given, or in onDestroyView, so the button stays disabled until the type
                // query answers.
                codeRequesting = true
                b.requestVerifyCodeTv.isEnabled = false
                viewModel.queryVerificationType()
            }
            R.id.confirm_btn -> {
                // The game account is required only when logged out, matching the hidden account
                // group when logged in.
                if (!checkLogin(false) && gameAccountText.isEmpty()) {
                    showErrorResId(R.string.please_enter_game_account)
                    return
                }
                if (targetInput.isEmpty()) {
                    if (isRetrieveByPhone) {
                        showErrorResId(R.string.please_enter_registered_phone_number)
                    } else if (isRetrieveByEmail) {
                        showErrorResId(R.string.please_enter_registered_email_address)
                    }
                    return
                }
                // The type word is "手机" for phone and "邮箱" otherwise, which includes the case
                // where neither retrieve way matched.
                if (verifyCodeText.isEmpty()) {
                    val type = if (isRetrieveByPhone) "手机" else "邮箱"
                    showErrorMessage(String.format("请输入%s验证码", type))
                    return
                }
                // The outcome arrives as the VerifyCodeSuccess2Next effect, which calls
                // submitRetrieveRequest.
                viewModel.click2VerifyValidateCode(phoneCode, targetInput, verifyCodeText)
            }
        }
    }

    // ==================== Captcha（通过基类模板方法注入） ====================

    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            // A failed or cancelled captcha gives no validate value, so no code is requested.
            if (validate.isNullOrEmpty()) return
            // Moves the request onto the UI thread because it reads views; if the fragment has no
            // activity at that moment, the result is dropped.
            activity?.runOnUiThread {
                // The game account is sent as null when logged in, because the account field is
                // hidden then.
                viewModel.click2RequestVerifyCode(
                    if (isLoggedIn) null else gameAccountText,
                    phoneCode,
                    targetInput,
                    isRetrieveByPhone,
                    validate,
                )
            }
        }
    }

    /**
     * Shared UI events and loading are handled by the collectUiEvents and observeLoading helpers
     * before the screen-specific collectors start.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start each time the view reaches STARTED and are cancelled when it
            // stops, so effects emitted while stopped are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emitted state re-renders the bound phone or email and the game
                    // account, which in turn fires the text watchers.
                    viewModel.userInfoState.collect { state ->
                        renderBindPhoneEmail(
                            phoneCode = state.phoneCode,
                            phone = state.phone,
                            email = state.email,
                            loginName = state.loginName,
                        )
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is RetrievePasswordEffect.OpenCustomerUrl -> {
                                BrowserUtils.openByType(
                                    context,
                                    effect.openType,
                                    effect.url,
                                    UiUtils.getStringFromApp(R.string.online_service),
                                )
                            }

                            is RetrievePasswordEffect.SendCodeSuccess -> {
                                // Sets codeSent, the flag every button-refresh method needs before
                                // it can enable confirm.
                                showCodeSentState(effect.isEmail)
                            }

                            RetrievePasswordEffect.VerifyCodeSuccess2Next -> {
                                submitRetrieveRequest()
                            }

                            is RetrievePasswordEffect.OnVerificationTypeQueried -> {
                                onVerificationTypeQueried(effect.verificationType)
                            }

                            is RetrievePasswordEffect.ShowDigitalVerifyCode -> {
                                showDigitalVerify(effect.validateCode)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when the type query answers; it unlocks the request button before either flow starts.
     */
    private fun onVerificationTypeQueried(verificationType: String?) {
        codeRequesting = false
        binding?.requestVerifyCodeTv?.isEnabled = true
        // Only "2" uses the digital code; "1", null and any unknown value use the captcha.
        when (verificationType) {
            // 1 及其他类型：走验证码组件流程
            VERIFICATION_TYPE_SLIDER -> startCaptcha()

            // 2: 数字验证码
            VERIFICATION_TYPE_DIGITAL -> viewModel.getNewValidateCodeOne()

            else -> startCaptcha()
        }
    }

    private fun showDigitalVerify(validateCode: String?) {
        // An empty digital code ends the request: the lock is released, the button is re-enabled
        // and an error is shown.
        if (validateCode.isNullOrEmpty()) {
            // 无数字验证码可用：解锁按钮并提示错误
            codeRequesting = false
            binding?.requestVerifyCodeTv?.isEnabled = true
            showErrorResId(R.string.validate_code_error)
            return
        }
        // A dialog that is already showing is dismissed before a new one is created, so only one
        // is attached under the tag.
        if (digitalVerifyDialog?.isAdded == true) {
            digitalVerifyDialog?.dismissAllowingStateLoss()
            digitalVerifyDialog = null
        }
        digitalVerifyDialog = DigitalVerifyCodeDialog().apply {
            arguments = Bundle().apply {
                // The dialog receives its "type" argument and the code to display through the
                // arguments bundle and setValidateCode.
                putString("type", "3")
            }
            setValidateCode(validateCode)
            setCallBack(
                object : DigitalVerifyCodeDialog.CallBack {
                    override fun onCodeConfirmed(code: String?) {
                        // An empty confirmed code is ignored and the dialog's callback does
                        // nothing.
                        if (code.isNullOrEmpty()) return
                        // The qualified this points at the fragment's view model, not at anything
                        // in the callback object.
                        this@RetrievePasswordFragment.viewModel.click2RequestVerifyCode(
                            if (isLoggedIn) null else gameAccountText,
                            phoneCode,
                            targetInput,
                            isRetrieveByPhone,
                            code,
                        )
                    }
                },
            )
        }
        // Shown through childFragmentManager, so the dialog's lifetime follows this fragment.
        digitalVerifyDialog?.show(childFragmentManager, "digital_verify_code")
    }

    private fun showCodeSentState(isEmail: Boolean) {
        codeSent = true
        showSuccessResId(if (isEmail) R.string.email_code_success else R.string.phone_code_success)
        // Passes 60 and the request button to TimingUtil together with this fragment.
        binding?.requestVerifyCodeTv?.let { TimingUtil.startCountdown(60, it, this) }
    }

    private fun submitRetrieveRequest() {
        if (isRetrieveByPhone) {
            // The request holds the resolved target (the raw bound phone from the tag when the
            // text is masked), the typed game account and the typed code.
            val request = FindPwdBySmsRequest(
                targetInput,
                gameAccountText,
                verifyCodeText,
            ).apply {
                // The phone code comes from the phoneCode getter, then from the cached user info
                // when logged in. Empty gives "86", otherwise its "+" is removed.
                var tmpPhoneCode = this@RetrievePasswordFragment.phoneCode
                // This fallback is reached only when the phoneCode getter returned null or empty
                // while logged in.
                if (tmpPhoneCode.isNullOrEmpty() && isLoggedIn) {
                    tmpPhoneCode = GlobalCache.getInstance().userInfo?.phoneCode
                        ?.takeIf { !it.isNullOrEmpty() }
                        .orEmpty()
                }
                // The code is sent without "+": "+852" becomes "852", and a missing code becomes
                // "86".
                setPhoneCode(if (tmpPhoneCode.isNullOrEmpty()) {
                    "86"
                } else {
                    StringUtil.remove(tmpPhoneCode, "+")
                })
            }
            // Phone and email both go through navigateToModifyPassword, which differs only in the
            // isByPhone flag and the request type.
            navigateToModifyPassword(isByPhone = true, request = request)
        } else {
            // The email request carries no phone code.
            val request = FindPwdByEmailRequest(
                targetInput,
                gameAccountText,
                verifyCodeText,
            )
            navigateToModifyPassword(isByPhone = false, request = request)
        }
    }

    fun navigateToModifyPassword(isByPhone: Boolean, request: Parcelable?) {
        // Opens the route through buildPostcard with isFromRetrieve set, and passes the request as
        // a Parcelable under the key "request".
        buildPostcard("/player/modify/pwd")
            .withBoolean("isFromRetrieve", true)
            .withBoolean("isByPhone", isByPhone)
            .withParcelable("request", request)
            .navigation()
    }

    /**
     * The argument key is the string value of R.string.retrieve_way, not a literal, so callers
     * must use that same resource value as the key.
     */
    private val retrieveWay: String?
        get() = arguments?.getString(getString(R.string.retrieve_way))

    /**
     * When retrieveWay matches neither value, both flags are false, and the input setup and
     * renderBindPhoneEmail change nothing.
     */
    private val isRetrieveByEmail: Boolean
        get() = TextUtils.equals(retrieveWay, getString(R.string.retrieve_by_email))

    private val isRetrieveByPhone: Boolean
        get() = TextUtils.equals(retrieveWay, getString(R.string.retrieve_by_phone))

    /**
     * 渲染区号、已绑定的手机号/邮箱（脱敏显示）及游戏账号。
     * 区号为空时回退到 GlobalCache 中的区号，再为空则使用 +86。
     */
    fun renderBindPhoneEmail(
        phoneCode: String?,
        phone: String?,
        email: String?,
        loginName: String?,
    ) {
        // Called from initViewsAndEvents with all nulls when logged out, and from the
        // userInfoState collector with loaded values.
        val b = binding ?: return

        if (isRetrieveByPhone) {
            if (isLoggedIn) {
                // 登录态：固定"手机号码"，不可选择区号
                b.phoneOrEmailTv.setText(R.string.phone_num_title)
                b.phoneOrEmailTv.setTag(null)
                b.phoneOrEmailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                b.phoneOrEmailTv.setOnClickListener(null)
            } else {
                // 未登录态：从 State 取区号，为空则沿用当前已选区号，再回退缓存
                var resolvedCode = phoneCode?.takeIf { it.isNotEmpty() }
                    ?: countryCode?.takeIf { it.isNotEmpty() }
                // Order: the state's phone code, then the current countryCode, then the cached
                // dial code.
                if (resolvedCode == null) {
                    resolvedCode = GlobalCache.getInstance().dialCode
                        ?.takeIf { it.isNotEmpty() }
                }
                // Adds a "+" when it is missing, with "+86" as the last fallback; for example "1"
                // becomes "+1".
                resolvedCode = resolvedCode?.let { if (!it.startsWith("+")) "+$it" else it } ?: "+86"
                // Keeps countryCode, the tag and the label in step, so the phoneCode getter and
                // the next render agree.
                countryCode = resolvedCode
                b.phoneOrEmailTv.text = String.format("手机 %s", resolvedCode)
                b.phoneOrEmailTv.setTag(resolvedCode)
                b.phoneOrEmailTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.arrow_down2, 0
                )
                // The picker dialog here sets countryCode and the tag to the selected value
                // without adding a "+".
                b.phoneOrEmailTv.setOnClickListener { onBindCountryClick(it) }
            }

            // 已绑定手机号：统一用区号 + 脱敏手机号显示，tag 保存原始手机号
            if (!phone.isNullOrEmpty()) {
                // Unlike resolvedCode, the shown prefix skips countryCode and uses the state's
                // code, then the cached dial code, then "+86".
                val bindCode = phoneCode?.takeIf { it.isNotEmpty() }
                    ?: GlobalCache.getInstance().dialCode?.takeIf { it.isNotEmpty() }
                val p = bindCode?.let { if (!it.startsWith("+")) "+$it" else it } ?: "+86"
                b.phoneOrEmailCet.setText(p + " " + EncryptUtils.maskPhone(phone))
                // The raw phone stays in the tag so targetInput can recover it once the text
                // contains masking stars.
                b.phoneOrEmailCet.setTag(phone)
            }
            // Logged-in users cannot edit the bound value; logged-out users can type freely.
            b.phoneOrEmailCet.setEnabled(!isLoggedIn)
            // Writing loginName here fires the game account watcher; a null loginName leaves the
            // field as typed.
            if (loginName != null) b.gameAccountCet.setText(loginName)
        }

        if (isRetrieveByEmail) {
            // 已绑定邮箱：脱敏显示，tag 保存原始邮箱
            if (!email.isNullOrEmpty()) {
                // Same pattern as the phone: masked text is shown and the tag keeps the raw
                // address for targetInput.
                b.phoneOrEmailCet.setText(EncryptUtils.maskEmailAddress(email))
                b.phoneOrEmailCet.setTag(email)
            }
            // A null loginName below leaves the typed game account unchanged.
            b.phoneOrEmailCet.setEnabled(!isLoggedIn)
            if (loginName != null) b.gameAccountCet.setText(loginName)
        }
    }

    private fun onInitCountryClick(v: View) {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListenerJava(
            object : CountryCodeSelectDialog.OnCountrySelectedListener {
                override fun onCountrySelected(country: CountryCodeSelectDialog.CountryCodeItem) {
                    binding?.let {
                        // The selected code replaces both countryCode and the tag, so it wins over
                        // the cached dial code in the phoneCode getter.
                        countryCode = country.countryCode
                        it.phoneOrEmailTv.text = String.format("手机 %s", countryCode)
                        it.phoneOrEmailTv.setTag(countryCode)
                    }
                }
            },
        )
        dialog.show(childFragmentManager, "country_code_select")
    }

    /**
     * Registered by renderBindPhoneEmail; it updates countryCode, the tag and the label the same
     * way as onInitCountryClick.
     */
    private fun onBindCountryClick(v: View) {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListenerJava(
            object : CountryCodeSelectDialog.OnCountrySelectedListener {
                override fun onCountrySelected(country: CountryCodeSelectDialog.CountryCodeItem) {
                    binding?.let {
                        countryCode = country.countryCode
                        it.phoneOrEmailTv.text = String.format("手机 %s", countryCode)
                        it.phoneOrEmailTv.setTag(countryCode)
                    }
                }
            },
        )
        dialog.show(childFragmentManager, "country_code_select")
    }

    /** 当前选择的国家区号 */
    private var countryCode: String? = null

    /**
     * Any String tag wins, so a code picked in the dialog or set while logged out is used before
     * countryCode or the cache.
     */
    private val phoneCode: String?
        get() {
            // 首选：View 上是否有已绑定的区号（如选国家 dialog 选定的）
            (binding?.phoneOrEmailTv?.tag as? String)?.let { return it }
            // 次选：用户刚刚在这个页面选择的 countryCode
            if (!countryCode.isNullOrEmpty()) return countryCode
            // 兜底：从缓存读取
            if (isLoggedIn) {
                // The cache is read only when logged in; when logged out and no code is found,
                // null is returned and submitRetrieveRequest uses "86".
                GlobalCache.getInstance().userInfo?.phoneCode?.takeIf { it.isNotEmpty() }?.let {
                    return it
                }
            }
            return null
        }

    private val targetInput: String
        get() {
            val b = binding ?: return ""
            // Leading and trailing spaces are trimmed before the mask check.
            val raw = b.phoneOrEmailCet.text.toString().trim()
            // EditText 内容可能是脱敏后的数字（含 *），优先取 tag 里的准确值
            if (raw.contains("*")) {
                (b.phoneOrEmailCet.tag as? String)?.let { return it }
            }
            // Text with no "*", or with a non-String tag, is returned as typed, so a masked value
            // without a tag is sent as shown.
            return raw
        }

    /** 当前是否已登录（委托基类 checkLogin） */
    private val isLoggedIn: Boolean get() = checkLogin(false)

    /** 游戏账号输入值 */
    val gameAccountText: String
        get() = binding?.gameAccountCet?.text?.toString()?.trim() ?: ""

    /** 短信/邮箱验证码输入值 */
    val verifyCodeText: String
        get() = binding?.verifyCodeCet?.text?.toString()?.trim() ?: ""

    /** 刷新"确定"按钮可用性（不校验游戏账号） */
    fun refreshSubmitButton() {
        val b = binding ?: return
        // The same condition as refreshSubmitState; it ignores the game account, whose check is
        // left to onClick.
        b.confirmBtn.isEnabled =
            codeSent && targetInput.isNotEmpty() && verifyCodeText.isNotEmpty()
    }

    /** 刷新按钮（未登录时包含游戏账号校验） */
    fun refreshSubmitWithAccount() {
        val b = binding ?: return
        // When logged in this returns without touching the button, so the account field cannot
        // disable it.
        if (checkLogin(false)) return
        b.confirmBtn.isEnabled =
            codeSent &&
            gameAccountText.isNotEmpty() &&
            targetInput.isNotEmpty() &&
            verifyCodeText.isNotEmpty()
    }

    /** 刷新按钮状态 */
    fun refreshSubmitState() {
        val b = binding ?: return
        // Driven by the phone or email watcher; codeSent keeps the button off until a code has
        // been sent at least once.
        b.confirmBtn.isEnabled = codeSent &&
            targetInput.isNotEmpty() &&
            verifyCodeText.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the request lock so a recreated view does not start with a stuck button.
        codeRequesting = false
        // Dismisses with state loss allowed, because this can run after the state has been saved.
        digitalVerifyDialog?.dismissAllowingStateLoss()
        digitalVerifyDialog = null
    }

    companion object {
        /** 验证码类型 */
        private const val VERIFICATION_TYPE_SLIDER = "1"
        private const val VERIFICATION_TYPE_DIGITAL = "2"

        /**
         * The arguments must carry the retrieve-way string under the R.string.retrieve_way key;
         * otherwise no phone or email branch runs.
         */
        fun newInstance(args: Bundle?): RetrievePasswordFragment {
            val fragment = RetrievePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
