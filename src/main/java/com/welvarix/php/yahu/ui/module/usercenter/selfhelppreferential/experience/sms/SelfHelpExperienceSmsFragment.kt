package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceSmsFragmentBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 领体验金 - 短信验证
 */
@Route(path = "/preferential/experience/smsVerify;Fragment")
@AndroidEntryPoint
class SelfHelpExperienceSmsFragment :
    Hilt_SelfHelpExperienceSmsFragment<SelfHelpExperienceSmsFragmentBinding>() {

    override fun getTitleType(): Int { return 0 }
    override fun getContentLayoutId(): Int { return R.layout.common_header_exit }

    private val viewModel: SelfHelpExperienceSmsViewModel by viewModels()

    // ====== 公共逻辑（易盾验证码） ======
    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String, validate: String, msg: String) {
            super.onValidate(result, validate, msg)
            if (!TextUtils.isEmpty(validate)) {
                // The captcha listener may be called off the main thread, so the ViewModel call is
                // moved onto the UI thread; if the fragment is detached, activity is null and the
                // request is skipped.
                activity?.runOnUiThread {
                    // Runs only after a non-empty captcha validate token, passing the voice-or-SMS
                    // flag set by whichever button opened the captcha, so the ViewModel requests
                    // the code through the matching channel.
                    viewModel.fetchVerifyCodeClick(agreementChecked, validate)
                }
            }
        }
    }

    // ====== 本地状态 ======
    /** 语音验证按钮为 true；短信验证按钮为 false */
    private var agreementChecked: Boolean = false

    // ====== 页面初始化 ======
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // 标题文本：从 intent 的 type（0=领体验金，其他=App下载）切换
        val tvTitle = requireView().findViewById<TextView>(R.id.common_title_tv)
        // A missing "type" extra defaults to 0, so the experience-fund title is the fallback; any
        // non-zero value, for example 1, shows the app-download title.
        if (activity?.intent?.getIntExtra("type", 0) == 0) {
            tvTitle.setText(R.string.self_help_ti_yan_jin)
        } else {
            tvTitle.setText(R.string.self_help_app_download)
        }

        // 关闭
        requireView().findViewById<ImageView>(R.id.common_exit_iv).setOnClickListener {
            finishActivitySafely()
        }

        // 语音 / 短信验证按钮 → 设定 agreementChecked 再触发验证码流程
        binding?.experienceSmsVoiceVerifyBtn?.setOnClickListener {
            // The flag is set before showCaptcha so the captcha callback reads the channel from
            // the most recent button press.
            agreementChecked = true
            showCaptcha()
        }
        binding?.experienceSmsSmsVerifyBtn?.setOnClickListener {
            agreementChecked = false
            showCaptcha()
        }

        // 下一步
        binding?.experienceSmsNextStepBtn?.setOnClickListener {
            val code = binding?.experienceSmsVerifyCodeEt?.text.toString()
            // The ViewModel receives the raw text and decides whether it is valid before emitting
            // NavigateToBank.
            viewModel.nextStepClick(code)
        }
    }

    override fun observeViewModel() {
        // Shared UI events are collected by the base helper, while the one-off effects below are
        // collected here.
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        SmsEffect.NavigateToBank -> navigateNext()
                    }
                }
            }
        }
    }

    private fun navigateNext() {
        finishActivitySafely()
        // The same "type" extra chooses the route: type 0 goes to bank verification, and any other
        // value goes to the claim page with type 1 forwarded.
        if (activity?.intent?.getIntExtra("type", 0) == 0) {
            navigateTo("/preferential/experience/verifyBank")
        } else {
            buildPostcard("/preferential/experience/claim").with(Bundle().apply {
                putInt("type", 1)
            }).navigation()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SelfHelpExperienceSmsFragmentBinding {
        // attachToParent is false, so the view is inflated with the parent's layout params but not
        // added to it.
        return SelfHelpExperienceSmsFragmentBinding.inflate(inflater, parent, false)
    }
}
