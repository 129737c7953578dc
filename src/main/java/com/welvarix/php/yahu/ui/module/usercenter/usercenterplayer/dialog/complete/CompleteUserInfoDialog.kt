/*
 * Shows a bottom-sheet form that asks only for the items the caller marks as not yet valid: phone,
 * SMS code, real name and bank account. It submits them through CompleteUserInfoViewModel.
 * newInstance packs three flags into the arguments, and onPostViewCreated reads them to hide
 * groups, seeds the country-code label and attaches the card-number watcher. Requesting a code
 * needs a non-blank phone and a passed captcha; the captcha result triggers the SMS request, and
 * its success effect starts a 60-second countdown. Commit checks the visible fields, sends the
 * form, and the effects stream then drives the bank-name display, the claim check, navigation and
 * dismissal.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.utils.throttleClick
import com.bumptech.glide.Glide
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog.CountryCodeSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogCompleteUserInfoBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CompleteUserInfoDialog : Hilt_CompleteUserInfoDialog<DialogCompleteUserInfoBinding>() {

    companion object {

        /**
         * Each flag that is true means that item needs no input. If all three are true, every
         * group is hidden, commit skips all checks and sends empty text fields plus the phone-code
         * label.
         */
        fun newInstance(
            isValidPhone: Boolean,
            isValidRealName: Boolean,
            isValidBankInfo: Boolean
        ): CompleteUserInfoDialog {
            return CompleteUserInfoDialog()
                .apply {
                    arguments = Bundle().apply {
                        // These keys are read back in initViews; true hides the matching group.
                        putBoolean(PHONE_KEY, isValidPhone)
                        putBoolean(NAME_KEY, isValidRealName)
                        putBoolean(BANK_KEY, isValidBankInfo)
                    }
                }
        }

        private const val PHONE_KEY = "phoneKey"
        private const val NAME_KEY = "nameKey"
        private const val BANK_KEY = "bankKey"
    }

    /**
     * initViews stores the flags and sets group visibility, which handleCommitClick later reads to
     * decide which fields are required.
     */
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews()
        initPhoneCode()
        bindCardNumberWatcher()
    }

    fun initViews() {

        // if true,hide this item，vice versa.
        isPhoneValid = requireArguments().getBoolean(PHONE_KEY, false)
        isRealNameValid = requireArguments().getBoolean(NAME_KEY, false)
        isBankValid = requireArguments().getBoolean(BANK_KEY, false)

        // The verify-code group follows the phone flag, so the SMS code is asked for exactly when
        // the phone is.
        binding!!.completePhoneGroup.visibility = if (isPhoneValid) View.GONE else View.VISIBLE
        binding!!.completeVerifyCodeGroup.visibility = if (isPhoneValid) View.GONE else View.VISIBLE

        binding!!.completeRealNameGroup.visibility = if (isRealNameValid) View.GONE else View.VISIBLE
        binding!!.completeBankGroup.visibility = if (isBankValid) View.GONE else View.VISIBLE

        binding?.apply {

            dialogCancelTv.throttleClick { showCloseConfirm(this) }

            completeGetVerifyCodeTv.throttleClick { handleGetCodeClick(this) }

            completeRealNameTipIv.throttleClick { showRealNameTip(this) }

            completeCommitBtn.throttleClick { handleCommitClick(this) }
        }
    }

    private fun showCloseConfirm(view: View) {
        // The tip cannot be cancelled by back or an outside touch, so the user must choose a
        // button; only the left button has a listener, and it calls dismiss().
        CommonTipDialog.Builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setTitle("确定关闭？")
            .setContent("距离奖金只\u0020差一步～")
            .setContentColor(Color.parseColor("#717687"))
            .setLeftButtonText("关闭")
            .setLeftButtonListener { dismiss() }
            .setRightButtonText("继续填写")
            .build()
            .show(childFragmentManager, "close_dialog")
    }

    private fun handleGetCodeClick(view: View) {

        // The phone text is trimmed, so input of only spaces counts as empty and no captcha is
        // shown; the captcha outcome is handled in createCaptchaListener.
        if (!TextUtils.isEmpty(binding!!.completePhoneInputEt.text.toString().trim())) {
            showCaptcha()
        } else {
            showToast("请输入手机号")
        }
    }

    private fun showRealNameTip(view: View) {
        CommonTipDialog.Builder()
            .setTitle("真实姓名")
            .setContent("1.真实姓名必须和银行卡持卡人姓名一致，否则将无法进行提现；\n2.一经提交无法自行修改，请您仔细填写。")
            .setContentColor(Color.parseColor("#717687"))
            .setGravity(Gravity.START)
            .setRightButtonText(getString(R.string.i_knew))
            .build()
            .show(childFragmentManager, null)
    }

    private fun handleCommitClick(view: View) {

        // Each check applies only while its group is visible, so hidden items may stay empty; the
        // checks run in order and the first failure shows a toast and stops the commit.
        if (TextUtils.isEmpty(getPhoneNumber()) && binding!!.completePhoneGroup.visibility == View.VISIBLE) {
            showToast("请输入手机号"); return
        }

        if (TextUtils.isEmpty(getVerifyCode()) && binding!!.completeVerifyCodeGroup.visibility == View.VISIBLE) {
            showToast("请输入验证码"); return
        }

        if (TextUtils.isEmpty(getRealName()) && binding!!.completeRealNameGroup.visibility == View.VISIBLE) {
            showToast("请输入真实姓名"); return
        }

        if (TextUtils.isEmpty(getBankAccount()) && binding!!.completeBankGroup.visibility == View.VISIBLE) {
            showToast("请输入银行账号"); return
        }

        // Every field is read regardless of visibility, so hidden ones go out as empty strings;
        // the phone code is null only when its label is blank.
        viewModel.commitInfo(CompleteUserInfoForm(
            phone = getPhoneNumber(),
            phoneCode = getPhoneCode(),
            bankCard = getBankAccount(),
            name = getRealName(),
            smsCode = getVerifyCode(),
            bankName = getBankName()
        ))
    }

    /**
     * Spaces inserted by the card-number watcher are stripped before use, e.g. "6222 0212 3456"
     * becomes "622202123456".
     */
    fun getBankAccount() = binding!!.completeBankInputEt.text.toString().trim().replace(" ", "")
    private fun getPhoneNumber() = binding?.completePhoneInputEt?.text.toString().trim()
    private fun getPhoneCode(): String? {
        // Yields null instead of an empty string when the label is blank.
        return binding?.completePhoneCodeTv?.text?.toString()?.trim()?.takeIf { it.isNotBlank() }
    }
    fun getVerifyCode() = binding?.completeVerifyCodeInputEt?.text.toString().trim()
    private fun getBankName() = binding!!.completeBankNameTv.text.toString().trim()
    private fun getRealName() = binding!!.completeRealNameInputEt.text.toString().trim()

    /**
     * Created on the first countdown and reused afterwards.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            /**
             * The request is posted to the UI thread and skipped when the dialog has no activity
             * or the validate token is empty; the phone and code are read at validation time, so
             * edits made while the captcha was open are used.
             */
            override fun onValidate(result: String, validate: String, msg: String) {
                super.onValidate(result, validate, msg)
                val activity = activity
                if (activity != null && !TextUtils.isEmpty(validate)) {
                    activity.runOnUiThread {
                        viewModel.requestSmsCode(getPhoneNumber(), getPhoneCode(), validate)
                    }
                }
            }
        }
    }

    fun initPhoneCode() {
        // Falls back from the user's saved code to the cached dial code, then to "+86", and adds a
        // missing plus sign, e.g. "852" becomes "+852".
        val savedCode = GlobalCache.getInstance().userInfo?.phoneCode.orEmpty()
        val code = savedCode.ifBlank { GlobalCache.getInstance().dialCode.orEmpty() }
            .ifBlank { "+86" }
        val displayCode = if (code.startsWith("+")) code else "+$code"
        binding?.completePhoneCodeTv?.text = displayCode
        binding?.completePhoneCodeTv?.throttleClick { showCountryCodePicker(this) }
    }

    private fun showCountryCodePicker(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = CountryCodeSelectDialog.newInstance()
        dialog.setOnCountrySelectedListener { item ->
            binding?.completePhoneCodeTv?.text = item.countryCode
            // The cache stores the code without "+", while the label keeps the item's own text;
            // initPhoneCode adds the "+" back when it reads the cache.
            val dialCode = item.countryCode.removePrefix("+")
            GlobalCache.getInstance().dialCode = dialCode
        }
        dialog.show(childFragmentManager, "country_code_select")
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCompleteUserInfoBinding {
        return DialogCompleteUserInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the dialog instance.
     */
    private val viewModel: CompleteUserInfoViewModel by viewModels()

    /**
     * Filled from the arguments in initViews; true hides the matching input group.
     */
    var isPhoneValid = false
    var isRealNameValid = false
    var isBankValid = false
    
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Collection runs only while the view is at least STARTED and is cancelled on stop, so
        // effects never touch a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { handleViewEffect() }
            }
        }
    }

    private suspend fun handleViewEffect() {

        viewModel.effects
            .collect {
                when (it) {

                    is CompleteUserInfoEffect.RenderBankName -> {
                        renderBankInfo(it.bankName, it.icon)
                    }

                    // A successful commit only chains to the claim check; the claim outcomes below
                    // are what close the dialog.
                    CompleteUserInfoEffect.OnCommitSuccess -> {
                        viewModel.checkExperienceClaim()
                    }

                    is CompleteUserInfoEffect.CheckClaimFail -> {
                        // Passes the failure message with type 1. dismissAllowingStateLoss avoids
                        // an exception if the effect arrives after state was saved.
                        getPostcard("/preferential/getFail")
                            .withString("msg", it.msg)
                            .withInt("type", 1)
                            .navigation()
                        dismissAllowingStateLoss()
                    }

                    CompleteUserInfoEffect.CheckClaimSuccess -> {
                        navigateTo("/preferential/experienceGet")
                        dismissAllowingStateLoss()
                    }

                    CompleteUserInfoEffect.GetSmsCodeSuccess -> {
                        showToastByResId(R.string.verify_code_already_sent_tip)
                        // The countdown starts only while the dialog window is still shown.
                        if (dialog?.isShowing == true) {
                            startCountdown()
                        }
                    }
                }
            }
    }

    private fun renderBankInfo(bankName: String?, icon: String?) {

        // A null bank name clears the label; the icon is loaded only for a non-empty URL, with the
        // default card icon as placeholder and on error, and any thrown exception is logged.
        binding!!.completeBankNameTv.text = bankName

        if (!TextUtils.isEmpty(icon)) {
            try {
                Glide.with(this)
                    .load(icon)
                    .placeholder(R.drawable.bank_card_default_icon)
                    .error(R.drawable.bank_card_default_icon)
                    .into(binding!!.completeBankIconIv)
            } catch (e: Exception) {
                GLogger.logError(e.message)
            }
        }
    }

    fun bindCardNumberWatcher() {
        binding?.completeBankInputEt?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Input longer than four characters is replaced by the string
                // UiUtils.formatBankCardInput returns, and the length test below uses that string.
                // Empty input leaves the previous bank name untouched, under 16 characters clears
                // it, and 16 or more starts a bank lookup with the formatted text.
                var text = s.toString()
                if (text.length > 4) {
                    text = UiUtils.formatBankCardInput(text, binding!!.completeBankInputEt)
                }

                if (text.isNotEmpty()) {
                    if (text.length >= 16) {
                        viewModel.discernBank(text)
                    } else {
                        binding?.completeBankNameTv?.text = ""
                    }
                }
            }
        })
    }

    private fun startCountdown() {

        if (countDownTimer == null) {
            // 60100 ms with a 1000 ms interval makes the first tick show 60100 / 1000 = 60 rather
            // than 59. Each tick keeps the button disabled, and onFinish re-enables it and
            // restores its label.
            countDownTimer = object : CountDownTimer(60100, 1000) {

                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.let { binding ->
                        binding.completeGetVerifyCodeTv.text = String.format(getString(R.string.register_get_sms_code_counter), millisUntilFinished / 1000)
                        binding.completeGetVerifyCodeTv.isEnabled = false
                    }
                }

                override fun onFinish() {
                    binding?.let { binding ->
                        binding.completeGetVerifyCodeTv.isEnabled = true
                        binding.completeGetVerifyCodeTv.setText(R.string.send_verify_code)
                    }
                }
            }
        }

        // Cancelling before start makes a repeated success restart from the full duration instead
        // of running two countdowns.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Stops the timer before the view goes away; the callbacks also skip work when binding is
        // null.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun isBottomSheetStyle(): Boolean = true
}
