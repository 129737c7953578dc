/*
 * Shows a chat entry screen whose content area holds a FyUnbindPhoneFragment built from the latest
 * user info. While the view is at least STARTED, the fragment collects two view model flows. Each
 * user info emission swaps the child fragment, and each scheduleRefresh emission queues several
 * user info reloads. Resuming the fragment is forwarded to the view model.
 */
package com.welvarix.php.yahu.ui.module.fychat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentFyChatInitBinding
import com.luck.picture.lib.immersive.LightStatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatInitFragment : Hilt_ChatInitFragment<FragmentFyChatInitBinding>() {
    private val viewModelDelegate by viewModels<ChatInitViewModel>()
    private val viewModel get() = viewModelDelegate

    override fun initLazyViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // returns, so nothing is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.userInfo.collect { showUnbindPhone(it) }
                }
                launch {
                    viewModel.scheduleRefresh.collect { scheduleRefresh() }
                }
            }
        }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        LightStatusBarUtils.setLightStatusBar(activity, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentFyChatInitBinding {
        return FragmentFyChatInitBinding.inflate(inflater, parent, false)
    }

    @Suppress("unused")
    fun requestRefresh() {
        scheduleRefresh()
    }

    private fun showUnbindPhone(userInfo: UserInfo?) {
        val phoneBound = FyChatUtils.isPhoneBound(userInfo)
        // Replacing the fragment, not adding one, keeps a single child in flContent across
        // repeated emissions.
        replaceChildFragment(FyUnbindPhoneFragment.newInstance(phoneBound), false, R.id.flContent)
    }

    // Reloads the user info right away and again after short delays.
    private fun scheduleRefresh() {
        // When the view is null, each call is skipped, so no reloads are queued.
        view?.post { viewModel.getUserInfo() }
        view?.postDelayed({ viewModel.getUserInfo() }, 400L)
        view?.postDelayed({ viewModel.getUserInfo() }, 1200L)
    }
}
