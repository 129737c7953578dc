/*
 * Hosts the international login screen, with a video background and two tabs for logging in by
 * account name or by phone number. setupRecyclerView binds the views, starts the background video
 * and then tells the shared LoginViewModel that the fragment is ready. initViewsAndEvents collects
 * three view-model streams. One builds the tabs, one finishes the screen after login, and one
 * opens the registration-success page. The fragment's lifecycle callbacks pause, resume and
 * release the background video.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.international

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginBackgroundVideo
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel
import com.welvarix.php.yahu.ui.module.usercenter.login.international.account.LoginByAccountNameInternationalFragment
import com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.App
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentLoginInternationalBinding
import kotlinx.coroutines.launch
import com.welvarix.php.yahu.ui.base.isFragmentActive

@Route(path = "/login/loginInternational;Fragment")
class LoginInternationalFragment : Hilt_LoginInternationalFragment<FragmentLoginInternationalBinding>() {

    companion object

    /**
     * The view model is scoped to the activity, so the child login fragments that use the same
     * activity share this instance and its events.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    /**
     * Null until setupRecyclerView creates the player, and set back to null in onDestroy.
     */
    private var backgroundVideo: LoginBackgroundVideo? = null

    /**
     * Read from the activity intent on each access; false when there is no activity, no intent or
     * no such extra.
     */
    private val isJumpToMessage: Boolean
        get() = activity?.intent?.getBooleanExtra("jump2Message", false) == true

    private fun onBackClicked(view: View) {
        finishActivitySafely()
    }

    private fun onCloseClicked(view: View) {
        AppNavigator.navigateToServiceAndHelp()
    }

    /**
     * Returns early when the fragment is no longer active, so it shows no toast and makes no
     * navigation call.
     */
    private fun onLoginSucceeded() {
        if (!isFragmentActive()) return
        ToastUtils.showShort(R.string.login_success)
        when {
            isJumpToMessage -> AppNavigator.navigateToMessageTab()
            !isJumpToMessage -> AppNavigator.navigateToMainTabFour()
            else -> Unit
        }
        finishActivitySafely()
    }

    /**
     * The route result is cast to Fragment, so this path must resolve to a Fragment. It is pushed
     * with the tag "registerSuccess" and receives the login name under "account".
     */
    private fun navigateToRegisterSuccess(loginName: String) {
        val fragment = AppNavigator.buildPostcard("/register/registerSuccess")
            .withString("account", loginName)
            .navigation() as Fragment
        pushFragment(fragment, "registerSuccess")
    }

    /**
     * Returns without doing anything if the binding is gone.
     */
    private fun showLoginTabs() {
        val currentBinding = binding ?: return
        // Index order matters: fragments[i], titles[i] and tab i describe the same page. Position
        // 0 is the account-name login and position 1 is the phone-number login.
        val fragments = arrayListOf<Fragment>(
            LoginByAccountNameInternationalFragment.newInstance(),
            LoginByPhoneNumberInternationalFragment.newInstance()
        )
        val titles = arrayOf(
            getString(R.string.login_account_name_tab),
            getString(R.string.login_phone_number_tab)
        )

        currentBinding.loginTypeCtl.isVisible = true
        // Swiping the pager moves the tab indicator. The tab listener below does the reverse, so
        // both stay in sync.
        currentBinding.loginTypeNsvp.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentBinding.loginTypeCtl.currentTab = position
                }
            }
        )
        currentBinding.loginTypeCtl.setTabData(
            titles.mapTo(ArrayList<CustomTabEntity>(titles.size)) { title ->
                TabEntity(title, 0, 0)
            }
        )
        currentBinding.loginTypeCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false switches pages without the scroll animation.
                currentBinding.loginTypeNsvp.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) = Unit
        })
        currentBinding.loginTypeNsvp.adapter = LoginInternationalPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
    }

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)

        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends and one
                // collector would otherwise block the others.
                launch {
                    viewModel.showLoginTabs.collect {
                        showLoginTabs()
                    }
                }
                launch {
                    viewModel.loginSuccess.collect {
                        onLoginSucceeded()
                    }
                }
                launch {
                    viewModel.registerSuccess.collect { loginName ->
                        navigateToRegisterSuccess(loginName)
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentLoginInternationalBinding {
        return FragmentLoginInternationalBinding.inflate(inflater, parent, false)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, and the field is cleared so that pause
        // and resume calls become no-ops afterwards.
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
        // Opening the login screen drops any existing session.
        App.appDataSource.logout()
        binding?.let { currentBinding ->
            currentBinding.llLoginParent.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            currentBinding.ivClose.setOnClickListener(::onBackClicked)
            currentBinding.ibCustomerService.setOnClickListener(::onCloseClicked)
            // Any earlier player is released first, so that repeated setup does not leave two
            // players attached to the same view.
            backgroundVideo?.release()
            backgroundVideo = LoginBackgroundVideo(
                playerView = currentBinding.loginPlayerView,
                context = requireContext()
            ).also { it.initPlayer() }
        }
        // Called after the views and the player are set up, so the view model is signalled only
        // once the screen can react.
        viewModel.onFragmentReady()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while the
     * other page stays at most STARTED.
     */
    class LoginInternationalPagerAdapter(
        fm: FragmentManager,
        private val fragments: ArrayList<Fragment>,
        private val titles: Array<String>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
        /**
         * titles must be at least as long as fragments, because getCount is based on
         * fragments.size.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
