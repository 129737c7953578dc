/*
 * A password field and two links drive the view model. Commit trims the input and asks for
 * verification; forget-password first checks that a phone or email is bound. Answers come back as
 * effects collected in initViews: success routes on according to isToGesture, and failure shows
 * the tip dialog. Each navigation away pops this page off the parent's back stack.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSecurityVerifyOldLoginPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Checks the current login password before it is changed (or, with isToGesture, before a new
 * gesture password is set). Three wrong entries lock the check; see VerifyFailureTipDialog.
 */
@AndroidEntryPoint
@Route(path = "/player/verifyOldLogin;Fragment")
class VerifyOldLoginPwdFragment :
    Hilt_VerifyOldLoginPwdFragment<FragmentSecurityVerifyOldLoginPasswordBinding>() {

    /**
     * Set by the ARouter injector from the "isToGesture" argument; if it is left false, a verified
     * password goes to the modify-password page.
     */
    @JvmField
    @Autowired
    var isToGesture: Boolean = false

    private val viewModel: VerifyOldLoginPwdViewModel by viewModels()

    override fun getTitleMode(): Int = 3

    override fun getCenterTitleRes(): Int = R.string.update_pwd

    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSecurityVerifyOldLoginPasswordBinding =
        FragmentSecurityVerifyOldLoginPasswordBinding.inflate(inflater, container, false)

    /**
     * Hides the keyboard so it does not stay open once this page leaves the back stack.
     */
    override fun onCustomBackClick(view: View?) {
        super.onCustomBackClick(view)
        KeyboardUtils.hideKeyboard(activity)
        parentFragmentManager.popBackStack()
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Tied to the view's lifecycle: effects are collected only while STARTED, collection
        // restarts on each return to that state, and it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is VerifyOldLoginPwdEffect.VerifySuccess -> onVerified(effect.password)
                        is VerifyOldLoginPwdEffect.VerifyFailure -> showVerifyFailure(effect.chanceTimes)
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The listeners are set in the base class's setupRecyclerView hook, after its own work;
        // with no binding the buttons get no listener.
        val localBinding = binding ?: return
        localBinding.commitBtn.setOnClickListener { onCommitClick() }
        localBinding.forgetPasswordTv.setOnClickListener { onForgetPasswordClick() }
    }

    private fun onCommitClick() {
        // A null binding or null text counts as empty; because the input is trimmed, "  " shows
        // the toast and sends nothing.
        val password = binding?.verifyPasswordCet?.text?.toString()?.trim().orEmpty()
        if (password.isEmpty()) {
            showErrorToast(R.string.pls_input_login_password)
            return
        }
        KeyboardUtils.hideKeyboard(activity)
        viewModel.verifyPassword(password)
    }

    /** Retrieval goes through the bound phone or email, so without either there is none. */
    private fun onForgetPasswordClick() {
        if (!viewModel.isAlreadySetPhoneOrEmail()) {
            showErrorToast(R.string.bind_phone_first)
            return
        }
        // isAgent comes from the base class and is passed on; this page is then popped from the
        // parent's back stack.
        buildPostcard("/player/retrieve/pwd")
            .withBoolean("isAgent", isAgent())
            .navigation()
        parentFragmentManager.popBackStack()
    }

    private fun onVerified(password: String) {
        if (isToGesture) {
            navigateTo("/user/securityCenter/gestureLockSetting")
        } else {
            // The verified text goes on as originalPwd with isModify true; the gesture route gets
            // no password.
            buildPostcard("/player/modify/pwd")
                .withBoolean("isModify", true)
                .withString("originalPwd", password)
                .navigation()
        }
        parentFragmentManager.popBackStack()
    }

    private fun showVerifyFailure(chanceTimes: Int) {
        VerifyFailureTipDialog.newInstance(true, chanceTimes).show(childFragmentManager, null)
        // Clears the field so the next attempt starts empty; the dialog is shown in
        // childFragmentManager without a tag.
        binding?.verifyPasswordCet?.setText("")
    }
}
