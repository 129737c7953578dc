/*
 * Runs the login screen on a view model shared across the host activity, and reacts to three of
 * its flows while the view is started. Once views exist, it calls logout on the app data source
 * and creates a background video player bound to the fragment lifecycle. A tabs signal builds the
 * account-name and international-phone pages and keeps the tab strip and ViewPager in sync both
 * ways. Login success shows a toast, may navigate based on the host intent's boolean extras, then
 * finishes the activity. Register success pushes a register-success fragment carrying the login
 * name.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountNameFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.App
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvarix.php.yahu.ui.base.isFragmentActive

@Route(path = "/login/login;Fragment")
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    companion object {
        /**
         * Keys of boolean extras read from the host activity's intent.
         */
        const val jumpToMessageAction = "jump2Message"
        const val jumpToRedPacketRainAction = "jump2RedPacketRain"
        const val closeSelfAction = "loginSucCloseSelf"
    }

    /**
     * Scoped to the activity, so any fragment of the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private var backgroundVideo: LoginBackgroundVideo? = null

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED. They are cancelled below
            // that state and restarted on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.showLoginTabs.collect { handleShowLoginTabs() } }
                launch { viewModel.loginSuccess.collect { handleLoginSuccess() } }
                launch { viewModel.registerSuccess.collect { handleRegisterSuccess(it) } }
            }
        }
    }

    /**
     * A missing activity, intent or extra all give false.
     */
    fun isJumpToRedPacketRain(): Boolean {
        return activity?.intent?.getBooleanExtra(jumpToRedPacketRainAction, false) == true
    }

    fun isJumpToMessageFromIntent(): Boolean {
        return activity?.intent?.getBooleanExtra(jumpToMessageAction, false) == true
    }

    fun handleLoginSuccess() {
        // Emissions can arrive after the fragment is no longer active, so nothing is shown or
        // navigated then.
        if (!isFragmentActive()) return
        ToastUtils.showShort(R.string.login_success)

        // The message extra wins. With only the red-packet-rain extra set, nothing is navigated
        // and the activity just finishes. With neither extra, it goes to the main tab four.
        if (isJumpToMessageFromIntent()) {
            AppNavigator.navigateToInbox()
        } else if (!isJumpToRedPacketRain()) {
            AppNavigator.navigateToMainTabFour()
        }

        finishActivitySafely()
    }

    fun handleRegisterSuccess(loginName: String) {
        // The hard cast throws if the route does not resolve to a Fragment.
        val registerFragment = AppNavigator.buildPostcard("/register/registerSuccess")
            .withString("account", loginName)
            .navigation() as Fragment
        pushFragment(registerFragment, "registerSuccess")
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, parent, false)
    }

    fun handleShowLoginTabs() {
        // Returns silently if the view binding is already gone.
        val loginBinding = binding ?: return
        val fragmentList = arrayListOf<Fragment>(
            LoginByAccountNameFragment.newInstance(),
            LoginByPhoneNumberInternationalFragment.newInstance()
        )
        val titleArray = arrayOf(
            getString(R.string.login_account_name_tab),
            getString(R.string.login_phone_number_tab)
        )
        loginBinding.loginTypeTabs.visibility = View.VISIBLE
        loginBinding.loginTypePager.run {
            // The pager-to-tab direction of the sync. The listener below handles the tab-to-pager
            // direction.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    loginBinding.loginTypeTabs.currentTab = position
                }
            })
        }
        val tabEntities = ArrayList<CustomTabEntity>(titleArray.size).apply {
            titleArray.forEach { add(TabEntity(it, 0, 0)) }
        }
        loginBinding.loginTypeTabs.apply {
            setTabData(tabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Jumps without animation when a tab is tapped.
                    loginBinding.loginTypePager.setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) = Unit
            })
        }
        // Pages and titles are paired by index, so both arrays must stay the same length and
        // order.
        loginBinding.loginTypePager.adapter = LoginPagerAdapter(childFragmentManager, fragmentList, titleArray)
    }

    override fun onDestroy() {
        // Cleared after release, so a later pause or resume on this fragment does nothing.
        backgroundVideo?.release()
        backgroundVideo = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        backgroundVideo?.pause()
    }

    override fun onResume() {
        super.onResume()
        backgroundVideo?.resume()
    }
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Runs on every view setup, so opening this screen always ends any current session.
        App.appDataSource.logout()
        binding?.run {
            loginParent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            closeIcon.setOnClickListener { onCloseClick(it) }
            customerService.setOnClickListener { onAgreementClick(it) }

            // Releases a player left from an earlier view before creating a new one, so two never
            // coexist.
            backgroundVideo?.release()
            LoginBackgroundVideo(loginPlayer, requireContext()).also { video ->
                video.initPlayer()
                backgroundVideo = video
            }
        }
        viewModel.onFragmentReady()
    }

    fun onCloseClick(view: View?) {
        finishActivitySafely()
    }

    fun onAgreementClick(view: View?) {
        AppNavigator.navigateToServiceAndHelp()
    }

    class LoginPagerAdapter(
        fm: FragmentManager, val fragments: ArrayList<Fragment>, val titles: Array<String>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
        /**
         * Indexes titles with the same position as fragments, so titles needs at least getCount
         * entries.
         */
        override fun getPageTitle(position: Int) = titles[position]
    }


}
