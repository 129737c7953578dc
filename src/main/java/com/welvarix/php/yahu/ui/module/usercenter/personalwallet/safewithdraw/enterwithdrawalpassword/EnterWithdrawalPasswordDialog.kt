/*
 * Collects a withdrawal password in a bottom-sheet dialog and submits it through the
 * WithdrawalViewModel owned by the parent fragment. When the digit view reports completion, the
 * password goes to requestHandleWithdrawal. The dialog then reacts to passwordDialogEvents: on
 * success it closes, and on a password error it shows a tip dialog and clears the input. Every
 * dismissal is reported back to the view model from onDismiss.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword

import com.alibaba.android.arouter.launcher.ARouter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalPasswordDialogEvent
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel
import com.welvarix.php.yahu.ui.widget.DigitalPwdView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogEnterWithdrawalPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 输入提现密码 Dialog
 *
 * 说明：
 * - 父页面的二级弹窗（从下往上弹），用于提交提现申请。
 */
@AndroidEntryPoint
class EnterWithdrawalPasswordDialog :
    Hilt_EnterWithdrawalPasswordDialog<DialogEnterWithdrawalPasswordBinding>(),
    DigitalPwdView.OnCompleteListener,
    DigitalPwdView.BackListener {

    /**
     * 底部弹窗样式
     */
    override fun isBottomSheetStyle(): Boolean = true

    /**
     * 复用父 Fragment 的 VM
     */
    private fun getParentViewModelOwner(dialog: EnterWithdrawalPasswordDialog): ViewModelStoreOwner {
        // requireParentFragment throws if the dialog was not added by a fragment, so it must be
        // shown through a parent fragment's childFragmentManager.
        return dialog.requireParentFragment()
    }

    /**
     * Because the owner is the parent fragment, this is the same view model instance the parent
     * page uses, so submissions and events are shared with it.
     */
    private val viewModel: WithdrawalViewModel by viewModels(
        ownerProducer = { getParentViewModelOwner(this) },
    )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogEnterWithdrawalPasswordBinding {
        return DialogEnterWithdrawalPasswordBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // With cancelling disabled, outside taps and the system back key do not close it. It
        // closes only through the cancel text, the view's back callback, the forgot-password link
        // or a successful submit.
        isCancelable = false

        binding?.passwordView?.apply {
            setOnCompleteListener(this@EnterWithdrawalPasswordDialog)
            setBackListener(this@EnterWithdrawalPasswordDialog)
            setFocusable(true)
            requestFocus()
        }

        // 提现密码忘记入口
        binding?.forgetPasswordText?.apply {
            setText(R.string.forgot_withdrawal_password)
            setOnClickListener { onForgotPasswordClick() }
        }

        binding?.cancelText?.setOnClickListener {
            dismiss()
        }
    }

    override fun onInput(fullLength: Int) {
        // no-op
    }

    override fun completedInput(pwdStr: String?) {
        // Reads the password from the view instead of using pwdStr. If the binding is already
        // gone, an empty string is submitted.
        viewModel.requestHandleWithdrawal(binding?.passwordView?.getDigitalPwd() ?: "")
    }

    override fun back() {
        dismiss()
    }

    override fun observeViewModel() {
        // 订阅密码弹窗事件
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so events are never handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.passwordDialogEvents.collect {
                    handleEvent(event = it)
                }
            }
        }
    }

    private suspend fun handleEvent(event: WithdrawalPasswordDialogEvent) {
        when (event) {
            WithdrawalPasswordDialogEvent.SubmitSuccess -> {
                // The allowing-state-loss variant avoids an IllegalStateException if the event
                // arrives after the host has saved its state.
                dismissAllowingStateLoss()
            }

            is WithdrawalPasswordDialogEvent.PasswordError -> {
                showErrorOf(errorMessage = event.message)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way the dialog closes, including success, cancel, back and
        // forgot-password, so the view model always learns that the dialog is gone.
        viewModel.onEnterWithdrawalPasswordDialogDismissed()
    }

    /**
     * 处理“忘记提现密码”点击事件：跳转找回提现密码页并关闭当前弹窗。
     */
    private fun onForgotPasswordClick() {
        // Opens the retrieval page before dismissing. Dismissing also triggers the onDismiss
        // notification.
        ARouter.getInstance().build("/player/retrieve/withdrawalPwd").withBoolean("isAgent", isAgent()).navigation()
        dismiss()
    }

    /**
     * 根据异常提示展示对应弹窗：
     * - 账户被冻结：提供“关闭/忘记提现密码”
     * - 其它错误：提供“忘记密码/重试”
     *
     * @param errorMessage 后端返回的提示内容
     */
    private fun showErrorOf(errorMessage: String) {
        // 根据 errorMessage 中是否包含“冻结”来判断是否是冻结账户
        val isFrozenAccount = errorMessage.contains("冻结")
        // For example, a message containing 冻结 offers Close and forgot-password. Any other message
        // offers forgot-password and Retry. In both cases the tip is hosted in this dialog's
        // childFragmentManager and the digit input is reset afterwards.
        if (isFrozenAccount) {
            CommonTipDialog.Builder()
                .setContent(errorMessage)
                .setLeftButtonText("关闭")
                .setLeftButtonListener { dismiss() }
                .setRightButtonText("忘记提现密码")
                .setRightButtonListener { navigateTo("/player/retrieve/withdrawalPwd") }
                .build()
                .show(childFragmentManager, null)
        } else {
            CommonTipDialog.Builder()
                .setContent(errorMessage)
                .setLeftButtonText("忘记密码")
                .setLeftButtonListener { navigateTo("/player/retrieve/withdrawalPwd") }
                .setRightButtonText("重试")
                .build()
                .show(childFragmentManager, null)
        }

        // 清空输入框
        binding?.passwordView?.reset()
    }

    companion object {
        /**
         * Takes no arguments. The data comes from the parent-scoped view model rather than from a
         * Bundle.
         */
        fun newInstance(): EnterWithdrawalPasswordDialog {
            return EnterWithdrawalPasswordDialog()
        }
    }
}
