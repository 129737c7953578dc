/*
 * Hosts the user center screen and keeps a player child fragment in its container while the user
 * is logged in. showPlayerFragment is called from initAdapter, from onResume and on each
 * RefreshLoggedInView effect from the view model. It returns early when checkLogin(false) reports
 * no login. It replaces the container only when it does not already hold a
 * UserCenterPlayerFragment, so repeated calls keep the existing instance. onResume goes to the
 * login route instead when the user is logged out.
 */
package com.welvarix.php.yahu.ui.module.usercenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentUserCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 个人中心页
 */
@AndroidEntryPoint
class UserCenterFragment : Hilt_UserCenterFragment<FragmentUserCenterBinding>() {

    private val viewModel by viewModels<UserCenterViewModel>()

    override fun initLazyViews() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED. Collection is
            // cancelled when the view stops and restarted when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        UserCenterEffect.RefreshLoggedInView -> showPlayerFragment()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserCenterFragment {
            return UserCenterFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentUserCenterBinding =
        FragmentUserCenterBinding.inflate(inflater, parent, false)

    private fun showPlayerFragment() {
        val isLoggedIn = checkLogin(false)
        if (!isLoggedIn) return


        // If the container is empty, this is null, which counts as not showing the player, so the
        // first call adds it.
        val currentFragment = childFragmentManager.findFragmentById(R.id.container_fragment)
        val isShowingPlayerFragment = currentFragment is UserCenterPlayerFragment



        if (!isShowingPlayerFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container_fragment,
                    UserCenterPlayerFragment.newInstance()
                )
                .commit()
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // The view model gets the current login state before the player fragment is first shown.
        viewModel.onCreate(checkLogin(false))
        showPlayerFragment()
    }

    override fun onResume() {
        super.onResume()
        val isLoggedIn = checkLogin(false)
        if (!isLoggedIn) {
            // This return stops a logged-out user from getting the player fragment after being
            // sent to login.
            navigate("/login/login")
            return
        }
        showPlayerFragment()
    }

}
