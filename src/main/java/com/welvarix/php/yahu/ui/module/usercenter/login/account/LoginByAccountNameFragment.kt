/*
 * Runs the account-name login screen. Once the binding exists, it builds a
 * LoginByAccountFormController from the form views, the view model and callbacks for navigation,
 * dialogs, captcha and toasts, then binds it. While the view is at least STARTED, it passes the
 * view model's UI state (verify type and verify bitmap) and one-off effects to the controller.
 * Captcha validation tokens go back to the controller on the UI thread. Each start asks the
 * controller to reload the verify switch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.ResponseErrorDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountForbiddenFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.yahu.databinding.FragmentLoginByAccountNameBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginByAccountNameFragment :
    Hilt_LoginByAccountNameFragment<FragmentLoginByAccountNameBinding>() {
    private val viewModel: LoginByAccountViewModel by viewModels()
    /**
     * Stays null until setupRecyclerView runs with a non-null binding, so every use goes through a
     * safe call and is skipped before then.
     */
    private var formController: LoginByAccountFormController? = null

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        observeFormState()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no binding the controller is never created, and every later form callback does
        // nothing.
        val currentBinding = binding ?: return
        // The string, fragment manager and context providers are lambdas, so each call reads the
        // fragment's current value instead of one captured at build time.
        formController = LoginByAccountFormController(
            views = LoginByAccountFormViews(
                loginNoAccountToRegisterTv = currentBinding.loginNoAccountToRegisterTv,
                loginForgetPasswordTv = currentBinding.loginForgetPasswordTv,
                loginVerifyBitmapIv = currentBinding.loginVerifyBitmapIv,
                loginAccountCommitBtn = currentBinding.loginAccountCommitBtn,
                loginAccountNameEt = currentBinding.loginAccountNameEt,
                loginAccountPasswordEt = currentBinding.loginAccountPasswordEt,
                loginVerifyCodeEt = currentBinding.loginVerifyCodeEt,
                loginVerifyCodeLl = currentBinding.loginVerifyCodeLl,
                loginRememberAccountStatusCb = currentBinding.loginRememberAccountStatusCb
            ),
            viewModel = viewModel,
            accountRepository = AccountRepository.getInstance(),
            stringProvider = { getString(it) },
            childFragmentManagerProvider = { childFragmentManager },
            contextProvider = { context },
            onRegisterClick = { AppNavigator.navigateToRegister() },
            onForgetPasswordClick = { AppNavigator.navigateToRetrievePassword() },
            onShowSliderCaptcha = { showCaptcha() },
            onShowResponseError = {
                ResponseErrorDialogFragment.newInstance(it).show(childFragmentManager, null)
            },
            onShowAccountForbidden = {
                pushFragment(
                    ValidateAccountForbiddenFragment.newInstance(it),
                    "accountForbidden"
                )
            },
            onShowErrorToast = { showErrorToast(it) }
        ).also { it.bind() }
    }

    private fun observeFormState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the controller
            // gets no updates while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and effects are collected in separate coroutines because each collect
                // suspends for as long as its flow runs, so one loop would block the other.
                launch {
                    viewModel.uiState.collect { state ->
                        formController?.applyVerifyType(state.loginVerifyType)
                        // A null bitmap leaves the image that is already shown in place.
                        state.verifyCodeBitmap?.let { formController?.showVerifyBitmap(it) }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        formController?.handleEffect(effect)
                    }
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                // Null or empty tokens are dropped, so the controller only ever gets a non-empty
                // validate string.
                if (!validate.isNullOrEmpty()) {
                    // If the fragment has no activity, the result is dropped; otherwise the
                    // controller is called on the UI thread.
                    activity?.runOnUiThread { formController?.onValidateResult(validate) }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the verify switch is fetched again each time the screen comes
        // back.
        formController?.loadVerifySwitch()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginByAccountNameBinding {
        // attachToParent is false, so the inflater does not add the view to the container itself.
        return FragmentLoginByAccountNameBinding.inflate(inflater, container, false)
    }

    companion object {
        /** 创建登录页面的Fragment */
        fun newInstance(): LoginByAccountNameFragment {
            return LoginByAccountNameFragment()
        }
    }
}
