/*
 * Shows the appeal verification-way step, where the user picks phone, email or Google verification
 * or declares that none is usable. initViewsAndEvents wires the click handlers and then asks
 * VerificationViewModel for user info. The UserInfoLoaded effect, collected in observeViewModel,
 * stores that info and sets row visibility and hideUnusedWays. A row click opens the matching
 * dialog and records selectedWay. Confirming the no-method dialog calls submitSwitchStep, which
 * sends a step-2 SwitchStepEvent to the parent fragment's AppealViewModel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification

import android.os.Bundle
import android.text.TextUtils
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
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealVerificationBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
@Route(path = "/appealReset/appealVerificationWay")
class VerificationFragment :
    Hilt_VerificationFragment<FragmentAppealVerificationBinding>() {

    private val viewModel by viewModels<VerificationViewModel>()
    /**
     * Scoped to the parent fragment, so this fragment shares the AppealViewModel instance held by
     * its parent.
     */
    private val appealViewModel by viewModels<AppealViewModel>({ requireParentFragment() })

    @Autowired(name = "info")
    @JvmField
    var switchEvent: SwitchStepEvent? = null

    private var userInfo: UserInfo? = null
    /**
     * Passed to every verification dialog as "toHideUnUseUI"; it stays false until user info has
     * loaded.
     */
    private var hideUnusedWays: Boolean = false
    /**
     * Code of the last clicked way: "1" phone, "2" email, "3" Google, "0" none; it is empty until
     * a row is clicked.
     */
    private var selectedWay = ""
    /**
     * Copied from the routed switchEvent's stepCode and echoed back in the submitted event; it
     * stays 0 when no event was passed.
     */
    private var switchStepCode = 0

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return, so effects are handled
                // only while the view lifecycle is at least STARTED.
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAppealVerificationBinding.inflate(inflater, container, false)

    private fun handleEffect(effect: VerificationEffect) {
        when (effect) {
            is VerificationEffect.UserInfoLoaded -> bindUserInfo(effect.userInfo)
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo

        // A way counts as bound when its field is non-empty; for example, phone and email set with
        // ext6 empty shows the phone and email rows and sets hideUnusedWays to true.
        val isNotPhoneLogin = userInfo.phone.isNullOrEmpty()
        val isNotGmailLogin = userInfo.email.isNullOrEmpty()
        val isNotGoogleLogin = userInfo.ext6.isNullOrEmpty()
        // true when at least two verification ways are bound
        hideUnusedWays = (!isNotPhoneLogin && !isNotGmailLogin)
                || (!isNotPhoneLogin && !isNotGoogleLogin)
                || (!isNotGmailLogin && !isNotGoogleLogin)
                || (!isNotPhoneLogin && !isNotGoogleLogin && !isNotGmailLogin)

        binding?.viewPhone?.isVisible = isNotPhoneLogin.not()
        binding?.viewEmail?.isVisible = isNotGmailLogin.not()
        binding?.viewGoogle?.isVisible = isNotGoogleLogin.not()
        binding?.tvPhoneNumber?.text = "当前绑定：${userInfo.phone}"
        binding?.tvEmailNumber?.text = "当前绑定：${userInfo.email}"
    }

    /**
     * 邮箱验证流程
     */
    private fun showEmailVerifyDialog() {
        // userInfo is set only by bindUserInfo, so a click before the effect arrives shows an
        // error instead of the dialog.
        userInfo ?: run {
            showErrorMessage("未获取到用户信息，请稍后重试！")
            return
        }
        val dialog = VerificationPhoneDialogFragment.newInstance()
        dialog.arguments = Bundle().apply {
            putString("formatNum", userInfo!!.email)
            putString("verificationAccount", userInfo!!.emailStr)
            putString("verificationDisplayAccount", userInfo!!.email)
            // Type 2 marks email; the phone flow sends the same keys with type 1.
            putInt("verificationType", 2)
            putBoolean("toHideUnUseUI", hideUnusedWays)
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * GOOGLE验证，未绑定时跳转绑定页
     */
    private fun showGoogleVerifyDialog() {
        // Reads user info from GlobalCache rather than the userInfo field, so this path does not
        // depend on bindUserInfo having run.
        val userInfo = GlobalCache.getInstance().userInfo
        if (!TextUtils.isEmpty(userInfo?.ext6)) {
            val dialog = VerificationGoogleDialogFragment.newInstance()
            dialog.arguments = Bundle().apply {
                putBoolean("toHideUnUseUI", hideUnusedWays)
            }
            dialog.show(childFragmentManager, "")
        } else {
            // An empty or missing ext6 means Google verification is unbound, so this routes to the
            // bind page instead of opening a dialog.
            navigateTo("/setting/googleVerifyBind")
        }
    }

    /**
     * 手机验证流程
     */
    private fun showPhoneVerifyDialog() {
        userInfo ?: run {
            showErrorMessage("未获取到用户信息，请稍后重试！")
            return
        }
        val dialog = VerificationPhoneDialogFragment.newInstance()
        dialog.arguments = Bundle().apply {
            putString("formatNum", userInfo!!.phone)
            putString("verificationAccount", userInfo!!.phoneStr)
            putString("verificationDisplayAccount", userInfo!!.phone)
            putInt("verificationType", 1) // 短信
            putBoolean("toHideUnUseUI", hideUnusedWays)
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * 无法接收验证信息
     */
    private fun showNoMethodDialog() {
        CommonTipDialog.Builder()
            .setTitle("确定无可用验证方式？")
            .setContent("跳过安全验证，将增加人工验证时长...\n延长处理时效，请谨慎选择。")
            .setLeftButtonText("取消")
            .setRightButtonText("确认")
            .setRightButtonListener { submitSwitchStep() }
            .build()
            .show(childFragmentManager, null)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        switchEvent?.let { switchStepCode = it.stepCode }
        binding?.apply {
            viewPhone.setOnClickListener(this@VerificationFragment::onWayViewClicked)
            viewEmail.setOnClickListener(this@VerificationFragment::onWayViewClicked)
            viewGoogle.setOnClickListener(this@VerificationFragment::onWayViewClicked)
            tvAllUnuse.setOnClickListener(this@VerificationFragment::onWayViewClicked)
        } ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends once so that queued main-thread work runs before the user info is
            // requested.
            yield()
            viewModel.getUserInfo()
        }
    }

    /**
     * Each branch shows its dialog first and sets selectedWay afterwards, both synchronously in
     * this handler, so any later submission sees the new value.
     */
    private fun onWayViewClicked(view: View) {
        when (view.id) {
            R.id.view_phone ->{
                showPhoneVerifyDialog()
                selectedWay = "1"
            }
            R.id.view_email ->{
                showEmailVerifyDialog()
                selectedWay = "2"
            }
            R.id.view_google ->{
                showGoogleVerifyDialog()
                selectedWay = "3"
            }
            R.id.tv_all_unuse ->{
                showNoMethodDialog()
                selectedWay = "0"
            }
        }
    }


    /**
     * Builds step 2 of the switch from the chosen way and the incoming stepCode; the no-method
     * confirm button calls it.
     */
    fun submitSwitchStep() {
        SwitchStepEvent().apply {
            step = 2
            verificationWay = selectedWay
            stepCode = switchStepCode
            appealViewModel.requestSwitchStep(this)
        }
    }
}
