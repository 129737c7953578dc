/*
 * Hosts the registration flow: when its view is set up it logs out the current session, pads the
 * layout below the status bar, wires the back and customer-service buttons, starts a background
 * video and then tells the view model it is ready. The view model answers through an effects
 * stream that is collected while the view is at least STARTED. An effect either places a phone or
 * account-name form into register_fl, pushes a success page carrying the login name, or routes to
 * the main page and closes the activity. The video player follows the fragment's pause, resume and
 * destroy callbacks.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register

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
import com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountNameFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneNumberFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.App
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterBinding
import kotlinx.coroutines.launch
import com.welvarix.php.yahu.ui.base.isFragmentActive

@Route(path = "/register/register;Fragment")
class RegisterFragment : Hilt_RegisterFragment<FragmentRegisterBinding>() {

    private var backgroundVideo: LoginBackgroundVideo? = null
    /**
     * Scoped to the host activity, so the same RegisterViewModel instance outlives this fragment's
     * view and is shared by anything in that activity that requests it.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * 返回按钮点击事件处理
     */
    private fun onBackClicked() {
        finishActivitySafely()
    }

    /**
     * 导航到服务和帮助页面
     */
    private fun onNavigateClicked(v: View) {
        AppNavigator.navigateToServiceAndHelp()
    }

    /**
     * 登录成功后的处理
     */
    private fun onLoginSuccess() {
        // An effect can arrive after the fragment has stopped being active; returning here avoids
        // navigating and finishing from a fragment that is no longer active.
        if (!isFragmentActive()) {
            return
        }
        // The launching intent's schemeUrl is forwarded to the main page unchanged, and it is
        // passed as null when the extra is absent.
        val schemeUrl = activity?.intent?.getStringExtra("schemeUrl")
        buildPostcard("/main/main")
            .withString("schemeUrl", schemeUrl)
            .navigation()
        finishActivity()
    }
    
    /**
     * 导航到注册成功页面
     */
    private fun navigateToRegisterSuccess(account: String) {
        val targetFragment =
            buildPostcard("/register/registerSuccess").withString("account", account).navigation() as Fragment
        pushFragment(targetFragment, "registerSuccess")
    }
    
    private fun showRegisterForm(needVerifyPhone: Boolean) {
        val fragment = if (needVerifyPhone) {
            RegisterByPhoneNumberFragment()
        } else {
            RegisterByAccountNameFragment.create()
        }
        // Replace keeps only one form in the container, so a later ShowRegisterForm swaps the
        // phone form for the account-name form or the reverse.
        FragmentUtils.replace(childFragmentManager, fragment, R.id.register_fl)
    }

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // effect is handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is RegisterEffect.ShowRegisterForm -> showRegisterForm(effect.needVerifyPhone)
                        is RegisterEffect.RegisterSuccess -> navigateToRegisterSuccess(effect.loginName)
                        RegisterEffect.LoginSuccess -> onLoginSuccess()
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(inflater, container, false)
    }

    override val pageName: String
        get() = "register"

    override fun onDestroy() {
        // Nulling the field after release makes any later pause or resume call a no-op.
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
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 注销当前登录状态
        App.appDataSource.logout()
        
        // Without a binding, setup ends here, which also skips creating the video player and
        // calling onFragmentReady.
        val ui = binding ?: return
        // 设置顶部间距
        ui.registerParent.setPadding(
            0,
            BarUtils.getStatusBarHeight(),
            0,
            0,
        )
        
        // 点击事件
        ui.backImage.setOnClickListener { onBackClicked() }
        ui.customerServiceButton.setOnClickListener {  onNavigateClicked(it) }
        
        // 视频背景播放器初始化
        backgroundVideo?.release()
        backgroundVideo = LoginBackgroundVideo(ui.fullVideoView, requireContext()).apply {
            initPlayer()
        }

        // Called last, so any effect it triggers finds the listeners and the video player already
        // set up.
        viewModel.onFragmentReady()
    }
}
