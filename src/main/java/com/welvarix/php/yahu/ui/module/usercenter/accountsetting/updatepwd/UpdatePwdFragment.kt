/*
 * A screen for entering a new password twice and submitting it, either to set the login password
 * or as the last step of recovering a password by phone or by email. Which path runs is decided by
 * extras on the host activity's intent, read again each time they are needed. setupRecyclerView
 * sets the title, the show-password toggles, the text watchers and the submit button. submitNewPwd
 * checks the input and hands it to UpdatePwdViewModel. initViews collects the view model's effects
 * and leaves the screen on success.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.UsercenterUpdatepwdFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/player/modify/pwd;Fragment")
class UpdatePwdFragment : Hilt_UpdatePwdFragment<UsercenterUpdatepwdFragmentBinding>() {

    private val viewModel: UpdatePwdViewModel by viewModels()

    /**
     * Each intent getter returns false or null while the fragment has no activity, so these flags
     * must be read while it is attached.
     */
    private fun isFromRetrieve(): Boolean {
        return activity?.intent?.getBooleanExtra("isFromRetrieve", false) ?: false
    }

    private fun getOriginalPwd(): String? {
        return activity?.intent?.getStringExtra("originalPwd")
    }

    private fun isModify(): Boolean {
        return activity?.intent?.getBooleanExtra("isModify", false) ?: false
    }

    private fun isToGesture(): Boolean {
        return activity?.intent?.getBooleanExtra("isToGesture", false) ?: false
    }

    private fun isByPhone(): Boolean {
        return activity?.intent?.getBooleanExtra("isByPhone",false)?:false
    }

    /**
     * The name comes from whichever request type isByPhone selects. If the "request" extra is
     * missing or of the other type, the as? cast yields null and the title falls back to the
     * generic prompt.
     */
    private fun getLoginName(): String? {
        if (isByPhone()) {
            return getPhoneRequest()?.loginName
        }else{
            return getEmailRequest()?.loginName
        }
    }

    private fun getPhoneRequest(): FindPwdBySmsRequest? {
        return  getRequestParcelable()  as? FindPwdBySmsRequest
    }

    private fun getEmailRequest(): FindPwdByEmailRequest? {
        return  getRequestParcelable()  as? FindPwdByEmailRequest
    }


    private fun getRequestParcelable() : Parcelable?{
        return activity?.intent?.getParcelableExtra("request")
    }

    override fun getCenterTitleRes(): Int = R.string.setup_login_password

    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UsercenterUpdatepwdFragmentBinding = UsercenterUpdatepwdFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection runs only while the view is at least STARTED and restarts on each start, so
        // effects are handled only while the screen is visible. It ends when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is UpdatePwdEffect.ModifySuccess -> handleModifySuccess()
                        is UpdatePwdEffect.FindPwdSuccess -> {
                            // The message is shown first because navigateToLogin finishes the
                            // activity right after opening login.
                            showSuccessMessage(effect.message)
                            navigateToLogin()
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return
        val loginName = getLoginName()
        // The account name is put in the title only on the recovery path and only when a name was
        // found.
        if (isFromRetrieve() && loginName != null) {
            binding.verifyTitleText.text = String.format("请为您的账号%s设置一个新密码", loginName)
        } else {
            binding.verifyTitleText.text = "请设置新的登录密码"
        }
        // Swapping the transformation method moves the cursor, so it is put back at the end, but
        // only when there is text.
        binding.newPwdShownCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.newPwdEditText.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            val inputNewPwd = binding.newPwdEditText.text?.toString() ?: ""
            if (inputNewPwd.isNotEmpty()) {
                binding.newPwdEditText.setSelection(inputNewPwd.length)
            }
        }
        binding.confirmPwdShownCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.confirmPwdEditText.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            val confirmPwd = binding.confirmPwdEditText.text?.toString() ?: ""
            if (confirmPwd.isNotEmpty()) {
                binding.confirmPwdEditText.setSelection(confirmPwd.length)
            }
        }
        // Both fields report to updateSubmitState, so the button follows whichever field changed
        // last.
        binding.newPwdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateSubmitState()
        })
        binding.confirmPwdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateSubmitState()
        })
        binding.modifyButton.setOnClickListener { submitNewPwd() }
    }


    private fun submitNewPwd() {
        val binding = binding ?: return
        // Both values are trimmed, so " abc" and "abc " count as equal and are sent as "abc".
        val newPwd = binding.newPwdEditText.text?.toString()?.trim().orEmpty()
        val confirmedPwd = binding.confirmPwdEditText.text?.toString()?.trim().orEmpty()

        // Only the new password is checked for emptiness; an empty confirmation with a non-empty
        // new password fails the equality check below instead.
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShort(R.string.new_pwd_not_null)
            return
        }
        if (!TextUtils.equals(newPwd, confirmedPwd)) {
            ToastUtils.showShort(R.string.confirm_inconsistent_new)
            return
        }

        // Setting a login password sends the "originalPwd" extra, which may be null, together with
        // the confirmed value.
        if (!isFromRetrieve()) {
            viewModel.setupLoginPwd(getOriginalPwd(), confirmedPwd)
            return
        }
        // On the recovery path the request object from the intent is updated with both values and
        // then submitted. If it is missing or of the wrong type, apply is skipped and nothing is
        // sent.
        if (isByPhone()) {
            getPhoneRequest()?.apply {
                newpwd = newPwd
                passwords = confirmedPwd
                viewModel.findPwdByPhone(this)
            }
        }else{
            getEmailRequest()?.apply {
                newpwd = newPwd
                passwords = confirmedPwd
                viewModel.findPwdByEmail(this)
            }
        }

    }

    /**
     * The button is enabled only when both trimmed fields hold text. For example, "   " in either
     * field keeps it disabled.
     */
    private fun updateSubmitState() {
        val binding = binding ?: return
        val newPwdLength = binding.newPwdEditText.text?.toString()?.trim().orEmpty().length
        val confirmLength = binding.confirmPwdEditText.text?.toString()?.trim().orEmpty().length
        binding.modifyButton.isEnabled = newPwdLength > 0 && confirmLength > 0
    }

    /**
     * isModify is checked before isToGesture, so the gesture screen is never opened on a modify
     * flow. The activity is finished in every case, including when neither flag is set.
     */
    private fun handleModifySuccess() {
        if (isModify()) {
            showErrorToast(R.string.the_password_was_successfully_modified_please_relogin)
            val bundle = Bundle()
            bundle.putBoolean(LoginFragment.closeSelfAction, true)
            // The bundle tells the login screen to close itself through
            // LoginFragment.closeSelfAction.
            buildPostcard("/login/login").with(bundle).navigation()
        } else if (isToGesture()) {
            navigateTo("/user/securityCenter/gestureLockSetting")
        }
        finishActivitySafely()
    }

    /**
     * After recovery succeeds, login is opened with isFromSetup set to true, and then this
     * activity is finished.
     */
    private fun navigateToLogin() {
        buildPostcard("/login/login")
            .withBoolean("isFromSetup", true)
            .navigation()
        finishActivitySafely()
    }
}
