/*
 * Shows either a phone-binding form or, when the argument says a phone is already bound, hides the
 * form and logs straight into FY chat. Taps on the get-code button start a verification flow in
 * the view model. The view model answers with effects: a slider captcha, a digital captcha dialog,
 * an SMS countdown, or an error panel. Both captcha paths end in requestSmsCode, which sends the
 * phone number, the validate token and the country code. countryCode and displayCode are shared
 * state. Setup seeds them from GlobalCache, and the country dialog overwrites them, writes the
 * digits back to the cache and resets the phone length cap.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.TimingUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentFyUnbindPhoneBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * FY 聊天未绑定手机页
 */
@AndroidEntryPoint
class FyUnbindPhoneFragment :
    Hilt_FyUnbindPhoneFragment<FragmentFyUnbindPhoneBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so its effects are collected again by
     * each new view in initLazyViews.
     */
    private val viewModel: FyUnbindPhoneViewModel by viewModels()

    // 当前显示的国家码（含 +），默认 +86
    private var displayCode: String = "+86"
    // 当前国家码（纯数字），默认 86
    private var countryCode: String = "86"

    /**
     * Kept only so onDestroyView can dismiss an open digital captcha dialog; the slider captcha
     * has no such reference.
     */
    private var verifyCodeDialog: DigitalVerifyCodeDialog? = null


    override fun initLazyViews() {
        collectUiEvents(viewModel)

        // 订阅事件流：重获验证码 / 滑动验证码 / 数字验证码 / 登录失败
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when the
            // view lifecycle drops below it, so effects never touch a stopped or destroyed view's
            // binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // 验证码已发送，开始倒计时
                        FyUnbindPhoneEffect.ReacquireSms -> {
                            startSmsCountdown()
                        }

                        // 滑动验证码
                        FyUnbindPhoneEffect.ShowSliderCaptcha -> {
                            startCaptcha()
                        } // 校验通过后在 onValidate 中调用 requestSmsCode(validate) 发送短信

                        // 数字验证码（自定义弹窗）
                        is FyUnbindPhoneEffect.ShowDigitalCaptcha -> {
                            showDigitalCaptchaDialog(effect.validateCode)
                        }

                        is FyUnbindPhoneEffect.FyLoginError -> {
                            showFyError(effect.code, effect.msg)
                        }
                    }

                }
            }
        }
    }

    /** 发送验证码请求（收到 validate 后调用） */
    private fun requestSmsCode(validate: String?) {
        // The phone is read when the captcha finishes, not when the flow started, so edits made
        // meanwhile are what gets sent.
        val phone = binding?.etPhone?.text?.toString().orEmpty()
        // Both the slider and digital captcha funnel here; a null or empty token shows
        // validate_code_error and sends no request.
        if (!TextUtils.isEmpty(validate)) {
            viewModel.getSmsCode(phone, validate, countryCode)
        } else {
            showErrorResId(R.string.validate_code_error)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFyUnbindPhoneBinding {
        return FragmentFyUnbindPhoneBinding.inflate(inflater, container, false)
    }

    override fun createCaptchaListener(): CaptchaListener {
        return  object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // The validate token from the slider captcha goes to requestSmsCode, which rejects
                // null or empty values.
                requestSmsCode(validate)
            }
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val vb = binding ?: return

        // 已绑定手机，直接进入登录
        if (arguments?.getBoolean(KEY_IS_BIND_PHONE) == true) {
            vb.unBindPhoneLayout.visibility = View.GONE
            vb.ctlFyError.visibility = View.GONE
            viewModel.loginFyChat(activity)
            return
        }
        // 未绑定手机，展示绑定页面
        vb.unBindPhoneLayout.visibility = View.VISIBLE
        vb.ctlFyError.visibility = View.GONE

        // 从缓存读取已绑定手机的国家码，初始化显示
        loadBoundPhone()
        vb.registerPhoneNumberTv.text = displayCode
        vb.registerPhoneNumberTv.setOnClickListener { showCountryCodeDialog() }
        updatePhoneLengthFilter()

        // 发送验证码
        vb.getSmsCode.setOnClickListener {
            val phone = vb.etPhone.text?.toString().orEmpty()
            // Only emptiness is checked here; length is capped by the input filter.
            if (phone.isEmpty()) {
                showErrorMessage(getString(R.string.fy_hint_phone))
                return@setOnClickListener
            }
            viewModel.startSmsVerificationFlow(phone)
        }

        // 绑定 / 登录按钮
        vb.btnBindPhone.setOnClickListener {
            val phone = vb.etPhone.text?.toString().orEmpty()
            if (phone.isEmpty()) {
                showErrorMessage(getString(R.string.fy_hint_phone))
                return@setOnClickListener
            }

            val smsCode = vb.etSmsCode.text?.toString().orEmpty()
            if (smsCode.isEmpty()) {
                showErrorMessage(getString(R.string.fy_hint_sms))
                return@setOnClickListener
            }

            // countryCode is passed as digits only, without the plus sign.
            viewModel.bindPhone(phone, smsCode, countryCode, activity)
        }
    }


    /** 展示 FY 聊天失败信息并引导联系客服 */
    private fun showFyError(code: String?, msg: String?) {
        val vb = binding ?: return
        vb.unBindPhoneLayout.visibility = View.GONE
        vb.ctlFyError.visibility = View.VISIBLE
        // The text reads as msg, or the fallback tip, on its own line, followed by "请 ", a yellow
        // clickable contact link that navigates to the service route, and " 沟通".
        vb.tvErrorMsg.text = SpanUtils()
            .appendLine(msg ?: getString(R.string.feiyu_chat_unavailable_tip))
            .append("请 ")
            .append(getString(R.string.contact_customer_service))
            .setClickSpan(UiUtils.getColorById(R.color.color_common_yellow), false) {
                navigate("/player/serviceAndHelp")
            }
            .append(" 沟通")
            .create()
        // Without LinkMovementMethod the click span would not receive taps.
        vb.tvErrorMsg.movementMethod = LinkMovementMethod.getInstance()
    }

    /** 验证码发送成功的通用流程：提示已发送 + 启动 60 秒倒计时 */
    private fun startSmsCountdown() {
        showErrorMessage(getString(R.string.verify_code_already_sent_tip))
        // If the view is gone, the sent tip still shows but no countdown starts; otherwise the
        // get-code button counts down for 60 seconds.
        binding?.let { TimingUtil.startCountdown(60, it.getSmsCode, this@FyUnbindPhoneFragment) }
    }

    /** 从缓存读取已绑定手机的国家码，更新 displayCode / countryCode */
    private fun loadBoundPhone() {
        val dialCode = GlobalCache.instance.dialCode ?: return
        // For example, " +852 " becomes "852", and "+1-684" becomes "1684". A cached value with no
        // digits leaves the +86/86 defaults.
        val cleaned = dialCode.trim().removePrefix("+").filter { it.isDigit() }
        if (cleaned.isNotEmpty()) {
            countryCode = cleaned
            displayCode = "+$cleaned"
        }
    }

    private fun showCountryCodeDialog() {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListener { item ->
            val trimmed = item.countryCode.trim()
            val code = trimmed.removePrefix("+").filter { it.isDigit() }
            if (code.isNotEmpty()) {
                countryCode = code
                // For example, "+44" displays as "+44" and "44" displays as "+44", with
                // countryCode "44" in both cases. The cache gets only the digits, so a later
                // loadBoundPhone rebuilds the same countryCode.
                displayCode = if (trimmed.startsWith("+")) trimmed else "+$code"
                binding?.registerPhoneNumberTv?.text = displayCode
                GlobalCache.instance.dialCode = code
                // Reapplied so a switch to or from 86 changes the cap at once.
                updatePhoneLengthFilter()
            }
        }
        dialog.show(childFragmentManager, "fy_country_code_select")
    }

    /** 弹出数字验证码输入框，确认后把 code 作为 validate 请求短信验证码 */
    private fun showDigitalCaptchaDialog(validateCode: String) {
        // An empty code leaves nothing to show in the dialog, so the error is shown and no dialog
        // opens.
        if (validateCode.isEmpty()) {
            showErrorResId(R.string.validate_code_error)
            return
        }
        val dialog = DigitalVerifyCodeDialog()
        dialog.arguments = android.os.Bundle().apply { putString("type", "3") }
        dialog.setValidateCode(validateCode)
        dialog.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                // 数字验证码确认后，请求短信验证码
                requestSmsCode(code)
            }
        })
        verifyCodeDialog = dialog
        dialog.show(childFragmentManager, "fy_digital_verify")
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state has been
        // saved.
        verifyCodeDialog?.dismissAllowingStateLoss()
        verifyCodeDialog = null
        super.onDestroyView()
    }

    /** 根据当前 countryCode 动态设置手机号最大位数，中国+86为11位，其他号码为15位 */
    private fun updatePhoneLengthFilter() {
        // For example, 86 gives 11 and 852 gives 15. Assigning filters replaces every filter on
        // the field, and text already longer than the new cap is kept as it is.
        val maxLength = if (countryCode == "86") 11 else 15
        binding?.etPhone?.let { editText ->
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    companion object {

        /**
         * Read by initAdapter and written only by newInstance.
         */
        private const val KEY_IS_BIND_PHONE = "isBindPhone"

        /**
         * @param isBindPhone 为 true 时直接进入登录流程，为 false 时展示绑定手机页面
         */
        fun newInstance(isBindPhone: Boolean): FyUnbindPhoneFragment {
            // The flag travels in arguments so it survives the fragment being recreated by the
            // system.
            return FyUnbindPhoneFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_BIND_PHONE, isBindPhone)
                }
            }
        }
    }
}
