/*
 * Lets the user enter the current withdrawal password in a digit view, sends it to the view model
 * to be checked, and reacts to the effects it emits. On success it opens the set-password route
 * with the verified password and pops itself. On failure it shows a tip dialog with the remaining
 * chances and clears the entry. Listeners are wired in setupRecyclerView, and effects are
 * collected in initViews on the view lifecycle.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyFailureTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.DigitalPwdView
import com.welvarix.yahu.databinding.FragmentVerifyWithdrawalPasswordBinding
import com.welvarix.yahu.R

import kotlinx.coroutines.launch

@Route(path = "/player/modify/withdrawalPwd;Fragment")
class VerifyWithdrawalPasswordFragment :
    Hilt_VerifyWithdrawalPasswordFragment<FragmentVerifyWithdrawalPasswordBinding>(),
    DigitalPwdView.OnCompleteListener {

    private val viewModel: VerifyWithdrawalPasswordViewModel by viewModels()

    override fun getTitleMode(): Int = 3

    override fun getCenterTitleRes(): Int = R.string.update_pwd

    override fun getTitleType(): Int = 1

    override fun onInput(count: Int) = Unit

    /**
     * The digit view calls this once input is complete. If the binding is gone or digitalPwd is
     * null, nothing is sent for verification.
     */
    override fun completedInput(text: String) {
        KeyboardUtils.hideKeyboard(activity)
        binding?.modifyWithdrawalPasswordDpv?.digitalPwd?.let { oldPwd ->
            viewModel.verifyCurrentWithdrawalPassword(oldPwd)
        }
    }

    override fun onCustomBackClick(v: View?) {
        super.onCustomBackClick(v)
        KeyboardUtils.hideKeyboard(activity)
        parentFragmentManager.popBackStack()
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // drops below it. Effects are therefore never handled against a stopped or
                // destroyed view.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is VerifyWithdrawalPasswordEffect.SuccessfullyVerified ->
                            navigateToSetPassword(effect.curPwd)
                        is VerifyWithdrawalPasswordEffect.VerifyFailure ->
                            showVerifyFailure(effect.chanceTimes)
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVerifyWithdrawalPasswordBinding =
        FragmentVerifyWithdrawalPasswordBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Without a binding, neither the completion listener nor the forgot-password click is
        // wired.
        val localBinding = binding ?: return
        localBinding.modifyWithdrawalPasswordDpv.setOnCompleteListener(this)
        localBinding.modifyWithdrawalPasswordForgotPasswordTv.setOnClickListener { onForgotPasswordClick() }
    }

    private fun onForgotPasswordClick() {
        // The isAgent flag from the base class is forwarded so the retrieve screen receives it.
        // This screen then pops itself.
        buildPostcard("/player/retrieve/withdrawalPwd")
            .withBoolean("isAgent", isAgent())
            .navigation()
        parentFragmentManager.popBackStack()
    }

    private fun navigateToSetPassword(curPwd: String) {
        // The next screen gets isModify true and the already verified password as prePwd.
        buildPostcard("/player/set/withdrawalPwd")
            .withBoolean("isModify", true)
            .withString("prePwd", curPwd)
            .navigation()
        parentFragmentManager.popBackStack()
    }

    private fun showVerifyFailure(chanceTimes: Int) {
        val dialog = VerifyFailureTipDialog.newInstance(false, chanceTimes)
        dialog.show(childFragmentManager, null)
        // Clearing the digits after showing the dialog lets the user retry with a fresh entry.
        binding?.modifyWithdrawalPasswordDpv?.reset()
    }
}
