/*
 * Runs one screen that binds, validates or modifies a phone number, chosen by the routed `mode`.
 * Tapping get-code asks the view model for a verification type. The resulting effect either shows
 * a captcha or leads to a digit-code dialog, and both paths end in `click2GetVerifyCode`.
 * `SendCodeSuccess` sets `codeSent` and starts a countdown. Text watchers enable the commit
 * button, and a commit is refused until `codeSent` is true; it then goes to the per-mode
 * view-model call. `setupRecyclerView` wires the views and listeners, and `initViews` collects the
 * view model's one-shot effects, which drive every navigation and dialog here.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import android.annotation.SuppressLint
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
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPhoneSubSettingBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

@Route(path = "/player/phoneSet;Fragment")
class PhoneSubSettingFragment: Hilt_PhoneSubSettingFragment<FragmentPhoneSubSettingBinding>() {

    /**
     * Injected by ARouter: 0 binds, 1 validates, and any other value modifies for the title and
     * tip text; the commit branch only acts on 0, 1 and 2.
     */
    @Autowired
    @JvmField
    var mode: Int=0

    /**
     * When non-empty it is shown masked in a disabled phone field, so in mode 1 this raw value,
     * not the field text, is sent for the code request and validation.
     */
    @Autowired
    @JvmField
    var account: String?=null

    /**
     * When true, a successful save opens withdrawal-password setup instead of notifying the view
     * model; the activity finishes either way.
     */
    @Autowired
    @JvmField
    var isToSetWithdrawalPwd: Boolean=false

    /**
     * Passed on only by the bind commit (mode 0).
     */
    @Autowired(name = "momentOperate")
    @JvmField
    var momentOperate: MomentOperateType? = null

    /**
     * Set to true only by `onSendCodeSuccess` and never reset here; the commit click checks it
     * before any submit.
     */
    private var codeSent: Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentPhoneSubSettingBinding {
        return FragmentPhoneSubSettingBinding.inflate(inflater, parent, false)
    }
    override fun getTitleType(): Int {
        return 1
    }
    override fun getCenterTitleRes(): Int {
        return when (mode) {
            0 -> R.string.bind_phone
            1 -> R.string.validate_phone
            else -> R.string.modify_phone
        }
    }

    private val viewModel: PhoneSubSettingViewModel by viewModels()
    /**
     * Held so the confirm callback can dismiss the dialog and drop the reference before requesting
     * the code.
     */
    private var digitalVerifyCodeDialog: DigitalVerifyCodeDialog? = null

    /**
     * The captcha result is posted to the UI thread before touching views; a null or empty
     * `validate` token, or a detached activity, means no code request is made.
     */
    override fun createCaptchaListener(): CaptchaListener? {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (!TextUtils.isEmpty(validate)) {
                    activity?.runOnUiThread {
                        requestVerifyCodeAfterCaptcha(validate!!)
                    }
                }
            }
        }
    }

    /**
     * Enables commit only when the phone text has at least 8 characters and the code at least 4;
     * for example "1234567" with "1234" stays disabled. A masked account counts by its masked
     * length.
     */
    private fun updateCommitButtonState() {
        val b = binding ?: return
        val phoneNumber = phoneNumber
        val code = validateCode
        val canCommitBindPhone = (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length >= 8) &&
                (!TextUtils.isEmpty(code) && code.length >= 4) //未要求必须输入国家号
        b.subSetCommitBtn!!.isEnabled = canCommitBindPhone
    }


    /**
     * Called on the `PhoneSubSetSuccess` effect; it always ends by finishing the hosting activity.
     */
    private fun onPhoneSetSuccess() {
        if (isToSetWithdrawalPwd) {
            buildPostcard("/player/set/withdrawalPwd").withBoolean("isModify", false).navigation()
        } else {
            viewModel.notifyPhoneSettingSuccess(mode)
        }
        finishActivitySafely()
    }

    /**
     * Only the code "10000" opens the appeal page with type 1; every other code opens the
     * appeal-fail page filled from the response.
     */
    private fun handleCheckAppealResult(code: String, response: AppealCheckResponse) {
        if (TextUtils.equals("10000", code)) {
            buildPostcard("/user/appeal").withInt("appealType", 1).navigation()
        } else {
            navigateToAppealFail(response)
        }
    }

    /**
     * "1" and any unrecognised type fall back to the captcha; only "2" calls
     * `getNewValidateCodeOne` instead.
     */
    private fun handleVerificationType(verificationType: String) {
        when (verificationType) {
            "1" -> showCaptcha()
            "2" -> viewModel.getNewValidateCodeOne()
            else -> showCaptcha()
        }
    }

    private fun navigateToAppealFail(response: AppealCheckResponse) {
        buildPostcard("/user/appealFail")
            .withString("id", response.id)
            .withString("status", response.status)
            .withString("createTime", response.createTimeStr)
            .withString("appealType", response.appealType)
            .navigation()
    }

    /**
     * Marks that a code was sent, which unlocks commit, and starts a 60-second countdown on the
     * get-code view, tied to this fragment.
     */
    private fun onSendCodeSuccess() {
        codeSent = true
        showSuccessToast(R.string.phone_code_success)
        binding?.let { b ->
            TimingUtil.startCountdown(60, b.subSetGetCodeTv, this)
        }
    }

    /**
     * An empty `validateCode` only shows an error toast. Otherwise the dialog is given type "3"
     * and that code, and its confirm callback sends the typed digits to `click2GetVerifyCode`.
     */
    private fun showDigitalVerifyCodeDialog(validateCode: String?) {
        if (TextUtils.isEmpty(validateCode)) {
            showErrorToast(R.string.validate_code_error)
            return
        }

        val b = binding ?: return
        val dialog = DigitalVerifyCodeDialog()
        digitalVerifyCodeDialog = dialog
        val bundle = Bundle().apply { putString("type", "3") }
        dialog.arguments = bundle
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(noCode: String?) {
                // An empty confirmed code is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(noCode)) {
                    // Reads the area code from the text view only while it is visible, and falls
                    // back to the cached dial code when it is empty.
                    var phoneCode: String? = if (b.subSetPhoneCodeTv!!.visibility == View.VISIBLE) UiUtils.getViewText(b.subSetPhoneCodeTv) else null
                    if (TextUtils.isEmpty(phoneCode)) {
                        phoneCode = GlobalCache.sharedInstance.dialCode
                    }
                    val phoneNum = if (mode == 1) account ?: "" else phoneNumber

                    digitalVerifyCodeDialog?.dismissAllowingStateLoss()
                    digitalVerifyCodeDialog = null

                    viewModel.click2GetVerifyCode(phoneCode, phoneNum, noCode!!)
                }
            }
        })
        dialog.show(childFragmentManager, "digital_verify_code")
    }
    /**
     * Single click dispatcher for the four views wired at the end of `setupRecyclerView`; it does
     * nothing once the binding is gone.
     */
    private fun onClick(view: View) {
        val b = binding ?: return
        when (view.id) {
            // Only checks that the phone is non-empty; the verification-type query starts the
            // captcha or digit-code chain.
            R.id.sub_set_get_code_tv -> {
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorToast(R.string.pls_input_phone_number)
                    return
                }
                viewModel.queryVerificationType()
            }
            // The chosen country code is written into the code text view, which the commit and
            // code-request paths read back.
            R.id.sub_set_phone_code_tv -> {
                val dialog = CountryCodeSelectDialog.newInstance()
                dialog.setOnCountrySelectedListenerJava(object : CountryCodeSelectDialog.OnCountrySelectedListener {
                    override fun onCountrySelected(countryCode: CountryCodeSelectDialog.CountryCodeItem) {
                        binding?.subSetPhoneCodeTv?.text = countryCode.countryCode
                    }
                })
                dialog.show(childFragmentManager,"country_code_select")
            }
            R.id.sub_set_commit_btn -> {
                if (!codeSent) {
                    showErrorMessage("请先获取短信验证码")
                    return
                }
                when (mode) {
                    0 -> {
                        // 绑定
                        val phoneCode=UiUtils.getViewText(b.subSetPhoneCodeTv)
                        val areaCode=if (TextUtils.isEmpty(phoneCode)) GlobalCache.sharedInstance.dialCode else phoneCode
                        viewModel.click2CommitBindPhone(areaCode,phoneNumber,validateCode,momentOperate)
                    }
                    // Area code falls back from the text view to the logged-in user's stored code,
                    // then to the cached dial code; the number always comes from `account`.
                    1 -> {
                        // 验证手机
                        var phoneCode: String? = UiUtils.getViewText(b.subSetPhoneCodeTv)
                        if (TextUtils.isEmpty(phoneCode)) {
                            phoneCode = GlobalCache.sharedInstance.userInfo?.phoneCode
                            if (TextUtils.isEmpty(phoneCode)) {
                                phoneCode = GlobalCache.sharedInstance.dialCode
                            }
                        }

                        viewModel.click2CommitValidatePhone(phoneCode,account ?: "",validateCode)
                    }
                    2 -> {
                        // 修改
                        val phoneCode=UiUtils.getViewText(b.subSetPhoneCodeTv)
                        val areaCode=if (TextUtils.isEmpty(phoneCode)) GlobalCache.sharedInstance.dialCode else phoneCode
                        viewModel.click2CommitModifyPhone(phoneNumber,areaCode,validateCode)
                    }
                }

            }
            // The appeal check answers through the `CheckAppealResult` effect handled by
            // `handleCheckAppealResult`.
            R.id.sub_set_reset_tv -> viewModel.checkAppeal()
        }
    }
    /**
     * Both getters yield "" when the binding or text is missing, so callers never receive null.
     */
    private val phoneNumber: String
        get() = binding?.subSetInputPhoneCet?.text?.toString() ?: ""
    private val validateCode: String
        get() = binding?.subSetInputCodeCet?.text?.toString() ?: ""

    /**
     * Entry after a passed captcha; it resolves the area code and number the same way as the
     * digit-code dialog and sends the captcha token instead of typed digits.
     */
    private fun requestVerifyCodeAfterCaptcha(validate: String) {
        val b = binding ?: return
        var phoneCode: String? = if (b.subSetPhoneCodeTv!!.visibility == View.VISIBLE) UiUtils.getViewText(b.subSetPhoneCodeTv) else null
        if (TextUtils.isEmpty(phoneCode)) {
            phoneCode = GlobalCache.sharedInstance.dialCode
        }
        val phoneNumber = if (mode == 1) account ?: "" else phoneNumber //验证手机的参数取值来自跳转传参而非获取编辑框的值
        viewModel.click2GetVerifyCode(phoneCode,phoneNumber,validate)
    }

    /**
     * Sets up the whole form rather than a list: the tip text, the mode 1 appeal link, the masked
     * account, the default area code, the text watchers and the click listeners.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val b = binding ?: return
        b.phoneSetTipTv!!.text = when (mode) {
            0-> getString(R.string.add_card_phone_tips)
            1-> "为了您的财产、账号安全，请验证手机号码；"
            else-> "绑定手机号可用于：登录示例平台；找回账号、密码；"
        }
        // Only mode 1 shows the two-colour link that starts the appeal check.
        if (mode == 1) {
            b.subSetResetTv!!.text = SpanUtils().append( getString(R.string.phone_user_not_anymore)).setForegroundColor(ContextCompat.getColor(requireContext(),R.color.color_9ea7c4)).append( getString(R.string.not_use_to_justice)).setForegroundColor(ContextCompat.getColor(requireContext(),R.color.color_common_yellow)).create()
        }
        if (!TextUtils.isEmpty(account)) {
            val phoneNumber = EncryptUtils.maskPhoneNumber(account ?: "")
            b.subSetInputPhoneCet!!.setText(phoneNumber)
            b.subSetInputPhoneCet!!.isEnabled = false
        }

        // Default area code priority: the logged-in user's code (per `isAgent()`), then the cached
        // dial code. A missing "+" is added, so "86" becomes "+86", and when both are empty "+86"
        // is shown.
        val isLogin = isAgent()
        // Forced visible here, which is what lets the later visibility checks read this view's
        // text.
        b.subSetPhoneCodeTv!!.visibility = View.VISIBLE
        var areaCode: String? = null
        if (isLogin) {
            areaCode = GlobalCache.sharedInstance.userInfo?.phoneCode
        }
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = GlobalCache.sharedInstance.dialCode
        }
        if (!TextUtils.isEmpty(areaCode)) {
            if (!areaCode!!.contains("+")) {
                areaCode = "+${areaCode}"
            }
            b.subSetPhoneCodeTv!!.text = areaCode
        } else {
            b.subSetPhoneCodeTv!!.text = "+86"
        }
        // Both inputs re-run the commit-button check after each edit.
        b.subSetInputPhoneCet!!.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateCommitButtonState()
            }
        })
        b.subSetInputCodeCet!!.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateCommitButtonState()
            }
        })
        b.subSetPhoneCodeTv!!.setOnClickListener{ v -> onClick(v) }
        b.subSetGetCodeTv!!.setOnClickListener{ v -> onClick(v) }
        b.subSetCommitBtn!!.setOnClickListener{ v -> onClick(v) }
        b.subSetResetTv!!.setOnClickListener{ v -> onClick(v) }
    }

    /**
     * Effects are collected only while the view is at least STARTED. Collection stops on stop and
     * restarts on start, and it is bound to the view lifecycle so no handler runs after the view
     * is destroyed.
     */
    override fun initViews() {
        observeLoading(viewModel)
        collectUiEvents(viewModel)

        // 收集一次性效果（Effect）
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        PhoneSubSettingEffect.SendCodeSuccess -> onSendCodeSuccess()
                        PhoneSubSettingEffect.PhoneSubSetSuccess -> onPhoneSetSuccess()
                        is PhoneSubSettingEffect.CheckAppealResult -> handleCheckAppealResult(effect.code, effect.response)
                        is PhoneSubSettingEffect.ShowVerificationType -> handleVerificationType(effect.verificationType)
                        is PhoneSubSettingEffect.ShowDigitalVerifyCode -> showDigitalVerifyCodeDialog(effect.validateCode)
                    }
                }
            }
        }
    }

}
