/*
 * Hosts the international registration screen, sharing the activity-scoped RegisterViewModel with
 * its child forms and playing a background video behind them. setupRecyclerView logs out the
 * current session, wires the back and customer-service buttons, creates a fresh
 * LoginBackgroundVideo and then calls onFragmentReady. observeViewModel collects RegisterEffect
 * values only while the view is at least STARTED. ShowRegisterForm swaps a phone or account child
 * form into register_fl, LoginSuccess opens the main route and finishes the activity, and
 * RegisterSuccess pushes the success page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginBackgroundVideo
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterEffect
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel
import com.welvarix.php.yahu.ui.module.usercenter.register.international.account.RegisterByAccountNameInternationalFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.international.phone.RegisterByPhoneNumberInternationalFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.App
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterInternationalBinding
import kotlinx.coroutines.launch
import com.welvarix.php.yahu.ui.base.isFragmentActive

@Route(path = "/register/registerInternational;Fragment")
class RegisterInternationalFragment : Hilt_RegisterInternationalFragment<FragmentRegisterInternationalBinding>() {

    /**
     * Created in setupRecyclerView and released in onDestroy; the pause and resume callbacks do
     * nothing while it is null.
     */
    var backgroundVideo: LoginBackgroundVideo? = null

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for it the same
     * way see this instance and its state.
     */
    private val registerViewModel: RegisterViewModel by activityViewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegisterInternationalBinding {
        return FragmentRegisterInternationalBinding.inflate(inflater, container, false)
    }

    override val pageName: String
        get() = "register"

    /**
     * Nulling the field after release makes the later null-safe calls skip the player instead of
     * touching a released one.
     */
    override fun onDestroy() {
        backgroundVideo?.release()
        backgroundVideo = null
        super.onDestroy()
    }

    override fun onPause() {
        backgroundVideo?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backgroundVideo?.resume()
    }

    override fun observeViewModel() {
        collectUiEvents(registerViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no effect is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val effects = registerViewModel.effects
                effects.collect { handleEffect(it) }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Clears any signed-in session before the registration form is set up.
        App.appDataSource.logout()

        binding?.let { viewBinding ->
            viewBinding.registerParentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            viewBinding.backImage.setOnClickListener(::onBackClicked)
            viewBinding.customerServiceButton.setOnClickListener(::onFooterClick)

            // Releases a player left from an earlier setup before replacing it, so a repeated
            // setup does not leave an old player running.
            backgroundVideo?.release()
            backgroundVideo = LoginBackgroundVideo(viewBinding.fullVideoView, requireContext()).apply {
                initPlayer()
            }
            registerViewModel.onFragmentReady()
        }
    }

    private fun handleEffect(effect: RegisterEffect) {
        when (effect) {
            is RegisterEffect.ShowRegisterForm -> showRegisterForm(effect.needVerifyPhone)
            RegisterEffect.LoginSuccess -> onLoginSuccess()
            is RegisterEffect.RegisterSuccess -> navigateToRegisterSuccess(effect.loginName)
        }
    }

    private fun showRegisterForm(needVerifyPhone: Boolean) {
        // true shows the phone-number form, false the account-name form; replace swaps out
        // whichever form currently sits in register_fl.
        val target = if (needVerifyPhone) {
            RegisterByPhoneNumberInternationalFragment.newInstance()
        } else {
            RegisterByAccountNameInternationalFragment.newInstance()
        }
        FragmentUtils.replace(childFragmentManager, target, R.id.register_fl)
    }

    private fun onLoginSuccess() {
        // Skips navigation when the fragment is no longer active.
        if (!isFragmentActive()) return
        // The schemeUrl extra of the launching intent is passed to the main route unchanged, and
        // is null when absent.
        val schemeUrl = activity?.intent?.getStringExtra("schemeUrl")
        buildPostcard("/main/main")
            .withString("schemeUrl", schemeUrl)
            .navigation()
        finishActivity()
    }

    private fun navigateToRegisterSuccess(loginName: String) {
        // navigation() returns the route's target; the cast throws if it is null or not a
        // Fragment.
        val target = buildPostcard("/register/registerSuccess")
            .withString("account", loginName)
            .navigation() as Fragment
        pushFragment(target, "registerSuccess")
    }

    private fun onBackClicked(view: View?) {
        finishActivitySafely()
    }

    private fun onFooterClick(view: View?) {
        AppNavigator.navigateToServiceAndHelp()
    }
}
