/*
 * Runs a two-step numeric entry for a withdrawal password and submits it. The user fills the
 * DigitalPwdView, and the first code is handed to the view model. The view model's
 * uiState.isConfirmStep then decides which step is on screen, and the user retypes the code and
 * taps submit. The fragment draws uiState and turns one-shot effects into dialogs or closing the
 * activity. The hosting activity's intent extras pick the submit path: retrieve by phone or email,
 * modify with a previous password, or a plain set.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.DigitalPwdView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSetWithdrawalPasswordBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 设置提现密码
 */
@Route(path = "/player/set/withdrawalPwd;Fragment")
@AndroidEntryPoint
class SetWithdrawalPasswordFragment :
    Hilt_SetWithdrawalPasswordFragment<FragmentSetWithdrawalPasswordBinding>(),
    DigitalPwdView.OnCompleteListener {

    /**
     * Scoped to this fragment by viewModels(), so the step state and the saved first entry are
     * held here rather than in the views.
     */
    private val viewModel: SetWithdrawalPasswordViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentSetWithdrawalPasswordBinding.inflate(inflater, parent, false)

    override fun getTitleType() = 2

    override fun onInput(count: Int) {
    }

    /**
     * Called by DigitalPwdView once the pad is full. In the confirm step the retyped code is not
     * read here; it stays in the pad until submitPassword reads it.
     */
    override fun completedInput(text: String) {
        KeyboardUtils.hideKeyboard(activity)
        if (viewModel.isConfirmStep()) {
            // In confirm step, enable the submit button
            binding?.modifyWithdrawalPasswordCommitBtn?.isEnabled = true
        } else {
            // In first step, save the entered password
            binding?.setWithdrawalPasswordDpv?.getDigitalPwd()?.let { pwd ->
                viewModel.saveFirstEnteredWithdrawalPassword(pwd)
            }
        }
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        
        // Observe UI state changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return. lastIsConfirmStep then starts again as null, so the current step is
            // re-applied once on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // onPasswordValidChanged clears the pad and disables submit, so it runs only
                    // when the step flips. For example, going from (isConfirmStep=false,
                    // showPwdNotTheSame=false) to (false, true) updates only the hint and keeps
                    // the typed digits.
                    var lastIsConfirmStep: Boolean? = null
                    viewModel.uiState.collect { state ->
                        // 只在 isConfirmStep 变化时才调用
                        if (lastIsConfirmStep != state.isConfirmStep) {
                            lastIsConfirmStep = state.isConfirmStep
                            onPasswordValidChanged(state.isConfirmStep)
                        }
                        // Applied on every emission, so the hint follows showPwdNotTheSame even
                        // when the step is unchanged.
                        onRepeatHintChanged(state.showPwdNotTheSame)
                    }
                }
                launch {
                    // Each effect is handled as it arrives while STARTED; the success and
                    // error-back effects both end the hosting activity.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is SetWithdrawalPasswordEffect.ShowPasswordInvalidDialog -> {
                                showInvalidPwdDialog()
                            }
                            is SetWithdrawalPasswordEffect.SetSuccessfully -> {
                                finishAfterSuccess()
                            }
                            is SetWithdrawalPasswordEffect.OperateErrorBack -> {
                                finishActivitySafely()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.let {
            // This fragment becomes the pad's listener, which routes every finished entry to
            // completedInput.
            it.setWithdrawalPasswordDpv.setOnCompleteListener(this)
            // Set back button to show cancel dialog
            view?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                showCancelDialog()
            }
            it.modifyWithdrawalPasswordCommitBtn.setOnClickListener { 
                submitPassword()
            }
            // Forces the first step each time listeners are set up, before any saved entry is
            // compared.
            viewModel.setConfirmStep(false)
        }
    }
    
    private fun showCancelDialog() {
        CommonTipDialog.Builder()
            .setContent("放弃设置提现密码？")
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonText("放弃")
            .setRightButtonListener { finishActivitySafely() }
            .build()
            .show(childFragmentManager, null)
    }

    /**
     * Submit is hidden in the first step and starts disabled in the confirm step. Only
     * completedInput in the confirm step enables it, so a half-typed code can't be submitted.
     */
    private fun onPasswordValidChanged(isConfirmStep: Boolean) {
        // Update UI based on step
        view?.findViewById<TextView>(R.id.tv_title)?.text = 
            String.format("%s密码", if (isConfirmStep) "确认" else "设置")
        binding?.setWithdrawalPasswordMsgTv?.setText(
            if (isConfirmStep) R.string.please_enter_your_withdrawal_password_again
                else R.string.please_enter_your_withdrawal_password)
        binding?.setWithdrawalPasswordDpv?.reset()
        binding?.modifyWithdrawalPasswordCommitBtn?.isEnabled = false
        binding?.modifyWithdrawalPasswordCommitBtn?.visibility = 
            if (isConfirmStep) View.VISIBLE else View.GONE
    }

    private fun onRepeatHintChanged(showRepeat: Boolean) {
        binding?.operateTipTv?.let {
            it.visibility = if (showRepeat) View.VISIBLE else View.GONE
            // The text is set on every call, even when the hint is hidden.
            it.setText(R.string.two_times_entered_password_different)
        }
    }
    
    private fun finishAfterSuccess() {
        KeyboardUtils.hideKeyboard(activity)
        finishActivitySafely()
    }
    
    private fun showInvalidPwdDialog() {
        CommonTipDialog.Builder()
            .setContent("密码不能为相同或连续的数字，\n请重新设置")
            .setRightButtonText(getString(R.string.confirm))
            .build()
            .show(childFragmentManager, null)
        // Clears the pad after the dialog is shown, so the user must type a new code.
        binding?.setWithdrawalPasswordDpv?.reset()
    }

    private fun submitPassword() {
        // pwd is whatever the pad holds now, which is the confirm-step entry. Retrieval takes
        // precedence: it needs both a retrieveMode other than -1 and a request extra. Mode 0 needs
        // a FindPwdBySmsRequest, mode 1 a FindPwdByEmailRequest, and any other mode submits
        // nothing. Otherwise the isModify flag chooses between the modify and set calls.
        binding?.setWithdrawalPasswordDpv?.getDigitalPwd()?.let { pwd ->
            if (hasRetrieveMode() && getRequestParcel() != null) {
                when (getRetrieveMode()) {
                    0 -> viewModel.findPwdByPhone(getRequestParcel() as FindPwdBySmsRequest, pwd)
                    1 -> viewModel.findPwdByEmail(getRequestParcel() as FindPwdByEmailRequest, pwd)
                }
            } else if (isModifyMode()) {
                viewModel.commitModifyWithdrawalPwd(getPrePwd() ?: "", pwd)
            } else {
                viewModel.commitSetWithdrawalPwd(pwd)
            }
        }
    }
    
    private fun hasRetrieveMode() = getRetrieveMode() != -1
    
    /**
     * True only when an activity is attached and its intent carries isModify=true.
     */
    private fun isModifyMode() = activity?.intent?.getBooleanExtra("isModify", false) == true
    
    private fun getPrePwd() = activity?.intent?.getStringExtra("prePwd")
    
    /**
     * A missing activity or extra yields -1, which hasRetrieveMode reads as no retrieval.
     */
    private fun getRetrieveMode() = activity?.intent?.getIntExtra("retrieveMode", -1) ?: -1
    
    private fun getRequestParcel() = activity?.intent?.getParcelableExtra<Parcelable>("request")
}
