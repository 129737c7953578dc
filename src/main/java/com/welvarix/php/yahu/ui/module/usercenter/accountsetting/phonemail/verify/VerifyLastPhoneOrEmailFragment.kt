/*
 * Verifies the user's current phone or email before it can be changed. A tap on the request-code
 * text asks the view model which check to run: the captcha (type "1" or any unknown type) or a
 * digital code dialog (type "2") supplies the token that click2GetVerifyCode sends along with the
 * account. Each outcome returns as an effect collected in observeViewModel, which starts the
 * resend countdown, opens an appeal screen, or, once a code is confirmed, replaces this screen
 * with the phone or email set screen. isPhone picks the masking, the appeal type and the target
 * route throughout.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPhoneSetVerifyLastBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 验证旧手机或邮箱
 */
@AndroidEntryPoint
@Route(path = "/player/phoneEmailVerify;Fragment")
class VerifyLastPhoneOrEmailFragment :
    Hilt_VerifyLastPhoneOrEmailFragment<FragmentPhoneSetVerifyLastBinding>() {

    @Autowired
    @JvmField
    var isPhone = false

    /**
     * Account being verified; every use falls back to an empty string when it is null.
     */
    @Autowired
    @JvmField
    var account: String? = null

    /**
     * Holds the latest digital code dialog; each ShowDigitalVerifyCode effect replaces it with a
     * new instance.
     */
    private var digitalVerifyCodeDialog: DigitalVerifyCodeDialog? = null

    private val viewModel: VerifyLastPhoneOrEmailViewModel by viewModels()

    /**
     * Created on the first successful send and reused for later sends, so a resend restarts the
     * same timer instead of adding another.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPhoneSetVerifyLastBinding {
        return FragmentPhoneSetVerifyLastBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs on SendCodeSuccess: it switches the tip from "will be sent" to "has been sent" and
     * locks the request button for about a minute.
     */
    @SuppressLint("StringFormatMatches")
    private fun startCountdown() {
        binding?.apply {

            val newAccount = account ?: ""
            operateTipTv!!.text = String.format(
                "验证码已发送至您的%s",
                if (isPhone) EncryptUtils.maskPhoneNumber(newAccount) else EncryptUtils.maskEmailAddress(newAccount)
            )

            if (countDownTimer == null) {
                // The first tick fires at start, so 60100 / 1000 = 60 is shown; the extra 100 ms
                // keeps small scheduling delays from making the first value 59.
                countDownTimer = object : CountDownTimer(60100, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Uses binding?. so a tick arriving without a view changes nothing.
                        binding?.requestSmsCodeTv?.text = String.format(
                            getString(R.string.register_get_sms_code_counter),
                            millisUntilFinished / 1000
                        )
                        binding?.requestSmsCodeTv?.isEnabled = false
                    }

                    // After the full interval, the label returns to the request text and taps
                    // reach queryVerificationType again.
                    override fun onFinish() {
                        binding?.requestSmsCodeTv?.setText(R.string.get_sms_verification_code)
                        binding?.requestSmsCodeTv?.isEnabled = true
                    }
                }
            }
            // Cancel before start so a second send restarts the count from 60 instead of
            // continuing the old schedule.
            countDownTimer?.cancel()
            countDownTimer?.start()
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            /**
             * Only a non-empty validate token triggers a code request; it is posted to the UI
             * thread, and nothing is sent if the fragment has no activity.
             */
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (!TextUtils.isEmpty(validate)) {
                    this@VerifyLastPhoneOrEmailFragment.activity?.runOnUiThread {
                        viewModel.click2GetVerifyCode(
                            account ?: "",
                            isPhone,
                            validate!!
                        )
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        //事件监听
        observeLoading(viewModel)
        collectUiEvents(viewModel)

        //业务事件监听
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are handled only while the view is at least STARTED, and collection ends
            // with the view lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is VerifyLastPhoneOrEmailEffect.SendCodeSuccess -> startCountdown()
                        VerifyLastPhoneOrEmailEffect.ValidateSuccess -> navigateToPhoneOrEmailSet()
                        VerifyLastPhoneOrEmailEffect.ToAppealUi -> navigateToAppeal()
                        is VerifyLastPhoneOrEmailEffect.ToAppealFail -> {
                            navigateToAppealFail(effect.response)
                        }

                        is VerifyLastPhoneOrEmailEffect.ShowVerificationType -> {
                            handleVerificationType(effect.verificationType)
                        }

                        is VerifyLastPhoneOrEmailEffect.ShowDigitalVerifyCode -> {
                            showDigitalVerifyDialog(effect.validateCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理验证类型
     */
    private fun handleVerificationType(verificationType: String) {
        // Type values arrive as strings. "1" and any unknown value go to the captcha, whose result
        // comes back in createCaptchaListener; "2" asks the view model for a digital code,
        // answered by ShowDigitalVerifyCode.
        when (verificationType) {
            "1" -> {
                //走原来的网易验证流程
                showCaptcha()
            }

            "2" -> {
                //走数字验证码流程
                viewModel.getNewValidateCodeOne()
            }

            else -> {
                //未知类型，默认走原流程
                showCaptcha()
            }
        }
    }

    /**
     * 显示数字验证码对话框
     */
    private fun showDigitalVerifyDialog(validateCode: String?) {
        // A null or empty code shows an error toast and opens no dialog.
        if (TextUtils.isEmpty(validateCode)) {
            showErrorToast(R.string.validate_code_error)
            return
        }

        digitalVerifyCodeDialog = DigitalVerifyCodeDialog()
        val bundle = Bundle()
        bundle.putString("type", "3")
        digitalVerifyCodeDialog?.arguments = bundle
        digitalVerifyCodeDialog?.setValidateCode(validateCode)
        // The code confirmed in the dialog becomes the token for click2GetVerifyCode, the same
        // call the captcha path makes; an empty entry is ignored.
        digitalVerifyCodeDialog?.setCallBack(object : DigitalVerifyCodeDialog.CallBack {
            override fun onCodeConfirmed(code: String?) {
                if (!TextUtils.isEmpty(code)) {
                    viewModel.click2GetVerifyCode(account ?: "", isPhone, code!!)
                }
            }
        })
        digitalVerifyCodeDialog?.show(childFragmentManager, "digital_verify_code")
    }

    /**
     * 跳转到申诉页面
     */
    private fun navigateToAppeal() {
        // Appeal type is 1 for phone and 3 for email.
        buildPostcard("/user/appeal")
            .withInt("appealType", if (isPhone) 1 else 3)
            .navigation()
    }

    /**
     * 跳转到申诉失败页面
     */
    private fun navigateToAppealFail(response: AppealCheckResponse) {
        // Passes the existing appeal's id, status, creation time text and type on to the failure
        // page.
        buildPostcard("/user/appealFail")
            .withString("id", response.id)
            .withString("status", response.status)
            .withString("createTime", response.createTimeStr)
            .withString("appealType", response.appealType)
            .navigation()
    }

    /**
     * 跳转到手机/邮箱设置页面
     */
    private fun navigateToPhoneOrEmailSet() {
        // The target route joins the phone or email path with the ";Fragment" suffix, the same
        // shape as this fragment's own route.
        val arouter = if (isPhone) "/player/phoneSet"
        else "/player/emailSet"

        // navigation() returns the routed fragment, opened with mode 2, and the cast lets it
        // replace this screen.
        val fragment = buildPostcard("$arouter;Fragment")
            .withInt("mode", 2)
            .navigation() as BaseFragment<*, *>

        replaceFragment(fragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown when the view goes; the timer object is kept, so a recreated view
        // reuses it on the next send.
        countDownTimer?.cancel()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val wrapBinding = binding ?: return
        val newAccount = account ?: ""
        wrapBinding.apply {
            // Before any send, the tip says the code will be sent to the masked account;
            // startCountdown later rewrites it.
            operateTipTv!!.text = String.format(
                "验证码将发送至您的%s",
                if (isPhone) EncryptUtils.maskPhoneNumber(newAccount) else EncryptUtils.maskEmailAddress(newAccount)
            )
            // SpanUtils colours the segment just appended, so the title and un_use_title strings
            // are grey and the not_use_to_justice text is yellow.
            justiceTv!!.text = SpanUtils()
                .apply {
                    append(getString(if (isPhone) R.string.phone_num_title else R.string.email_title))
                    setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9ea7c4))
                    append(getString(R.string.un_use_title))
                    setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_9ea7c4))
                    append(getString(R.string.not_use_to_justice))
                    setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_common_yellow))
                }
                .create()

            requestSmsCodeTv!!.setOnClickListener {
                viewModel.queryVerificationType()
            }
            // Submits the typed code with the account value captured when the view was set up.
            confirmBtn!!.setOnClickListener {
                viewModel.click2CommitValidate(newAccount, getInputCode(), isPhone)
            }

            // Tapping the appeal text lets the view model choose between the appeal screen and the
            // failure screen.
            justiceTv!!.setOnClickListener {
                viewModel.checkAppeal()
            }

            inputCet!!.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    val newText = editable?.toString() ?: ""
                    // Confirm is enabled only for input of at least 4 characters; for example,
                    // "123" keeps it disabled and "1234" enables it.
                    wrapBinding.confirmBtn!!.isEnabled =
                        !TextUtils.isEmpty(newText) && newText.length >= 4
                }

            })
        }
    }

    private fun getInputCode(): String {
        // Returns an empty string when the binding or the text is missing.
        return binding?.inputCet?.text?.toString() ?: ""
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.status_verify
    }
}
