/*
 * Shows a bottom-sheet dialog where the user types the withdrawal password into a digit view. Once
 * entry completes, the text goes to UnBindCardViewModel and the dialog closes. It shares that view
 * model with its parent fragment, so it must be shown as a child fragment. A cancel button closes
 * it, and an optional forget link opens password recovery.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel
import com.welvarix.php.yahu.ui.widget.DigitalPwdView
import com.welvarix.yahu.databinding.DialogVerifyWithdrawalPwdBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * 验证提款密码对话框
 */
@AndroidEntryPoint
class VerifyWithdrawalPwdDialog :
    Hilt_VerifyWithdrawalPwdDialog<DialogVerifyWithdrawalPwdBinding>(),
    DigitalPwdView.OnCompleteListener {

    /**
     * Scoped to the parent fragment, so this dialog and its parent use one instance;
     * requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel: UnBindCardViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    companion object {
        /** 创建对话框
         * @param hideForgetButton 是否隐藏忘记提款密码按钮
         */
        fun newInstance(hideForgetButton: Boolean) = VerifyWithdrawalPwdDialog().apply {
            arguments = bundleOf("hide" to hideForgetButton)
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val binding = binding ?: return
        // Missing arguments, for example when created without newInstance, default to false, so
        // the forget link stays visible.
        val hide = arguments?.getBoolean("hide", false) ?: false
        binding.forgetTv.setVisibility(if (hide) View.GONE else View.VISIBLE)
        binding.passwordDpv.setOnCompleteListener(this)
        binding.cancelTv.setOnClickListener(this::onCloseClick)
        binding.forgetTv.setOnClickListener(this::onForgetClick)
    }

    override fun onInput(count: Int) {}

    override fun completedInput(text: String) {
        viewModel.onWithdrawalPasswordEntered(text)
        // Dismisses with state loss allowed, so closing right after input does not throw if the
        // host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this instance from the manager before showing it; any exception is printed
            // and swallowed, and the dialog then stays unshown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onForgetClick(v: View) {
        // Opens the withdrawal password recovery route and passes the result of isAgent() as the
        // isAgent flag.
        getPostcard("/player/retrieve/withdrawalPwd")
            .withBoolean("isAgent", isAgent())
            .navigation()
    }

    // 关闭点击事件
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogVerifyWithdrawalPwdBinding {
        return DialogVerifyWithdrawalPwdBinding.inflate(inflater, parent, false)
    }
}
