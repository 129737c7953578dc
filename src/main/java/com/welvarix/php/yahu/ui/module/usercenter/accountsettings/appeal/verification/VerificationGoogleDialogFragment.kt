/*
 * Bottom-sheet dialog that checks a Google verification code the user types against the secret key
 * read from the cached user info. Setup reads an optional "toHideUnUseUI" argument, loads the key,
 * and routes every button click through onViewClicked. OK sends the key and the trimmed input to
 * the view model. When the view model's effects flow emits VerifySuccess, returnToParent asks the
 * parent VerificationFragment to switch step and closes the dialog. The "not using Google" link
 * takes the same return path without any verification.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealVerificationGoogleDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Google 身份认证
 */
@AndroidEntryPoint
class VerificationGoogleDialogFragment :
    Hilt_VerificationGoogleDialogFragment<FragmentAppealVerificationGoogleDialogBinding>() {

    /**
     * Fragment-scoped phone verification view model, reused here for the Google code check. Its
     * effects flow decides when the dialog closes after success.
     */
    private val viewModel: VerificationPhoneViewModel by viewModels()

    // 是否隐藏 '不使用谷歌' 文本
    private var hideUnUseUi = false

    // 谷歌认证key
    private var secretKey = ""

    companion object {
        fun newInstance(): VerificationGoogleDialogFragment {
            return VerificationGoogleDialogFragment()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentAppealVerificationGoogleDialogBinding {
        return FragmentAppealVerificationGoogleDialogBinding.inflate(inflater, parent, false)
    }

    override fun isBottomSheetStyle() = true

    /**
     * 返回 改变 step(状态)
     */
    private fun returnToParent() {
        // Acts only when the dialog is a child of VerificationFragment. Under any other parent,
        // both the step switch and the dismissal are skipped and the dialog stays open.
        if (parentFragment is VerificationFragment) {
            // 隐藏 dialog
            (parentFragment as VerificationFragment).submitSwitchStep()
            // Allowing state loss lets the dismissal go through even if it runs after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        // Without arguments, hideUnUseUi stays false and the link keeps the visibility set by its
        // layout.
        arguments?.let {
            hideUnUseUi = it.getBoolean("toHideUnUseUI", false)
            binding?.tvGoogleUnUse?.isVisible = !hideUnUseUi
        }

        val userInfo = GlobalCache.getInstance().userInfo
        // If no user is cached or ext6 is null, the key stays empty.
        secretKey = userInfo?.ext6 ?: ""


        binding?.apply {
            etGoogleKey.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming means whitespace-only input such as "  " keeps OK disabled.
                    btnOk.isEnabled = !TextUtils.isEmpty(s.toString().trim())
                }
            })

            tvCancel.setOnClickListener { onViewClicked(it) }

            tvGoogleUnUse.setOnClickListener { onViewClicked(it) }

            btnOk.setOnClickListener { onViewClicked(it) }

            tvPasteKey.setOnClickListener { onViewClicked(it) }
        }
    }

    // 按点击的 view id 分发
    private fun onViewClicked(view: View) {
        when (view.id) {
            // The result is not returned here. It arrives later through the effects flow collected
            // in observeViewModel.
            R.id.btn_ok -> viewModel.verifyGoogleCode(secretKey, inputText)

            R.id.tv_cancel -> dismissAllowingStateLoss()

            R.id.tv_google_un_use -> returnToParent()

            R.id.tv_paste_key -> {
                // An empty clipboard leaves the field untouched. A paste goes through the text
                // watcher, so the OK button's enabled state updates too.
                if (AppUtil.getClipboardText().isNotEmpty()) {
                    binding?.etGoogleKey?.setText(AppUtil.getClipboardText())
                }
            }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // This effect belongs to the SMS flow, so the dialog deliberately ignores
                        // it.
                        VerificationPhoneEffect.ShowSmsVerifyCodeCounter -> {
                        }

                        VerificationPhoneEffect.VerifySuccess -> {
                            returnToParent()
                        }
                    }
                }
            }
        }
    }

    /**
     * Read fresh on each OK click, so the submitted value is whatever the field holds at that
     * moment.
     */
    private val inputText: String
        get() = binding?.etGoogleKey?.text.toString().trim()

}
