/*
 * Lets overseas users sign in with an account name and password, plus a verify code or slider
 * captcha when required. Once the view is set up, the fragment builds a
 * LoginByAccountFormController from the binding's views and keeps it in a field. It then forwards
 * the view model's UI state, one-off effects and captcha results to that controller. All
 * forwarding uses safe calls on the nullable controller, so anything arriving before the form is
 * built, or after building was skipped, is dropped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountFormController
import com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountFormViews
import com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel
import com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog.ResponseErrorDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountForbiddenFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.yahu.databinding.FragmentLoginByAccountNameInternationalBinding
import com.netease.nis.captcha.CaptchaListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 海外用户使用用户名登录
 */
@AndroidEntryPoint
class LoginByAccountNameInternationalFragment :
    Hilt_LoginByAccountNameInternationalFragment<FragmentLoginByAccountNameInternationalBinding>() {

    /**
     * Scoped to this fragment. The same instance is handed to the controller, so its input and the
     * state collected below come from one view model.
     */
    private val viewModel by viewModels<LoginByAccountViewModel>()
    /**
     * Stays null until setupRecyclerView builds and binds the form, and remains null if the
     * binding was missing then.
     */
    private var controller: LoginByAccountFormController? = null

    companion object {
        fun newInstance() = LoginByAccountNameInternationalFragment()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns. The state collector then receives the current state again and reapplies
            // it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        controller?.applyVerifyType(state.loginVerifyType)
                        // A null bitmap leaves whatever image is already shown untouched rather
                        // than clearing it.
                        state.verifyCodeBitmap?.let { controller?.showVerifyBitmap(it) }
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        controller?.handleEffect(effect)
                    }
                }
            }
        }
    }

    override fun createCaptchaListener(): CaptchaListener = object : CaptchaListenerAdapter() {
        override fun onValidate(result: String?, validate: String?, msg: String?) {
            super.onValidate(result, validate, msg)
            // A null or empty validate token is ignored, so the controller only hears about
            // captchas that produced a token.
            if (!validate.isNullOrEmpty()) {
                // If the fragment is no longer attached, activity is null and the result is
                // dropped.
                activity?.runOnUiThread {
                    controller?.onValidateResult(validate)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the verify switch is reloaded each time the screen becomes
        // visible again. It is a no-op while the controller is unset.
        controller?.loadVerifySwitch()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Without a binding no controller is created, and every later controller call in this
        // class does nothing.
        val binding = binding ?: return
        val views = LoginByAccountFormViews(
            loginNoAccountToRegisterTv = binding.loginNoAccountToRegisterTv,
            loginForgetPasswordTv = binding.loginForgetPasswordTv,
            loginVerifyBitmapIv = binding.loginVerifyBitmapIv,
            loginAccountCommitBtn = binding.loginAccountCommitBtn,
            loginAccountNameEt = binding.loginAccountNameEt,
            loginAccountPasswordEt = binding.loginAccountPasswordEt,
            loginVerifyCodeEt = binding.loginVerifyCodeEt,
            loginVerifyCodeLl = binding.loginVerifyCodeLl,
            loginRememberAccountStatusCb = binding.loginRememberAccountStatusCb
        )
        // The providers are lambdas, so strings, the child fragment manager and the context are
        // read from the fragment when the controller calls them. The context provider can yield
        // null once the fragment is detached.
        val form = LoginByAccountFormController(
            views = views,
            viewModel = viewModel,
            accountRepository = AccountRepository.getInstance(),
            stringProvider = { resId -> getString(resId) },
            childFragmentManagerProvider = { childFragmentManager },
            contextProvider = { context },
            onRegisterClick = { AppNavigator.navigateToRegister() },
            onForgetPasswordClick = { AppNavigator.navigateToRetrievePassword() },
            onShowSliderCaptcha = { showCaptcha() },
            onShowResponseError = { msg -> ResponseErrorDialogFragment.newInstance(msg).show(childFragmentManager, null) },
            onShowAccountForbidden = { account ->
                pushFragment(ValidateAccountForbiddenFragment.newInstance(account), "accountForbidden")
            },
            onShowErrorToast = { resId -> showErrorToast(resId) }
        )
        // The field is assigned only after bind() returns, so state and effects reach the
        // controller only once its views are wired.
        form.bind()
        controller = form
    }

    /**
     * The view is not attached here; the fragment manager adds it to the parent itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentLoginByAccountNameInternationalBinding.inflate(inflater, parent, false)
}
