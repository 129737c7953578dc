/*
 * Shows a two-page pager, gesture first and password second, and reacts to one-off effects from
 * UnlockViewModel. On success it clears the gesture-lock flag and, when opened from the splash
 * page, routes to the main page with the scheme URL. Logout always routes to main, adding
 * main_type 2 when not opened from the splash page. Both paths then finish the activity. Effects
 * are collected only while the view is at least STARTED.
 */
package com.welvarix.php.yahu.ui.module.app.unlock

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureFragment
import com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.SimplePagerAdapter
import com.welvarix.yahu.databinding.FragmentUnlockBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/user/securityCenter/gesturePwdUnlock;Fragment")
class UnlockFragment : Hilt_UnlockFragment<FragmentUnlockBinding>() {
    private val viewModel: UnlockViewModel by viewModels()

    @Autowired(name = "isFromSplashPage") @JvmField
    var fromSplashPage: Boolean = false

    @Autowired(name = "schemeUrl") @JvmField
    var schemeUrl: String? = null

    override fun createViewBinding(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?): FragmentUnlockBinding {
        return FragmentUnlockBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: android.os.Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return

        val fragments = ArrayList<Fragment>()
        val gestureFragment = GestureFragment.newInstance()
        val passwordFragment=PasswordFragment.newInstance()
        fragments.add(gestureFragment)
        fragments.add(passwordFragment)
        val adapter = SimplePagerAdapter(childFragmentManager, fragments)
        binding.unlockVp.adapter = adapter
        // With only two pages, a limit of 1 keeps the page beside the current one alive as well.
        binding.unlockVp.offscreenPageLimit = 1
        // Opens on the password page when the gesture lock is flagged locked, and on the gesture
        // page otherwise.
        binding.unlockVp.currentItem = if (viewModel.isGestureLockLocked()) 1 else 0

    }

    override fun initViewsAndEvents() {
      collectUiEvents(viewModel)
      observeLoading(viewModel)
        
      // 在 STARTED 状态下收集 effects
      viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so effects
        // are not handled while the view is stopped.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          viewModel.effects.collect { effect -> handleEffect(effect) }
        }
      }
    }

    private fun handleEffect(effect: UnlockEffect) {
      when (effect) {
        is UnlockEffect.CorrectVerification -> {
          unlockAndNavigate()
        }
        is UnlockEffect.SwitchVerificationWay -> {
          switchVerificationWay(effect.way)
        }
        is UnlockEffect.LogoutSuccess -> {
          navigateAfterLogout()
        }
      }
    }

    /**
     * Clears the locked flag before leaving, so later checks see the gesture lock as open.
     * finishActivitySafely runs whether or not a route was taken.
     */
    private fun unlockAndNavigate() {
      // 标记手势锁已解锁
      viewModel.setGestureLockLocked(false)
      
      // 如果是从闪屏页进入，跳转到主页
      if (fromSplashPage) {
        buildPostcard("/main/main")
          .withString("schemeUrl", schemeUrl)
          .navigation()
      }
      finishActivitySafely()
    }

    private fun navigateAfterLogout() {
      // 退出登录后跳转到主页
      if (fromSplashPage) {
        buildPostcard("/main/main")
          .withString("schemeUrl", schemeUrl)
          .navigation()
      } else {
        // 如果是从其他页面进入，直接跳转到主页
        buildPostcard("/main/main")
          .withInt("main_type", 2)
          .navigation()
      }
      finishActivitySafely()
    }

    private fun switchVerificationWay(way: String) {
        val binding = binding ?: return

        // Way strings other than Gesture and Password are ignored. The page indices follow the
        // order in which the fragments were added.
        when (way) {
            "Gesture" -> {
                binding.unlockVp.setCurrentItem(0, true)
            }
            "Password" -> {
                binding.unlockVp.setCurrentItem(1, true)
            }
        }
    }

    /**
     * Only delegates to the view model. When a LogoutSuccess effect is emitted, it leads to
     * navigateAfterLogout.
     */
    fun logout(){
        viewModel.logout()

    }
}
