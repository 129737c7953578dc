/*
 * Runs the launch splash screen: it records when the splash started, reads a deep-link target from
 * the launching intent, requests runtime permissions, then runs startup work and either shows a
 * countdown with an optional remote startup image or just waits out a minimum display time. The
 * view model combines two signals, the host/domain check finishing and the minimum splash time
 * passing, into a finish state that this fragment watches to close the activity. Navigation events
 * from the view model send the user to the main, unlock or guide screen, each carrying the same
 * deep-link target, and each is acknowledged back to the view model.
 */
package com.welvarix.php.yahu.ui.module.app.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.startup.AppStartup
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.AppInternalRouter
import com.welvarix.php.yahu.ui.widget.CountDownView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SplashFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.max

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<SplashFragmentBinding>() {

    /**
     * Zero means "not yet marked"; markStartTime sets it only once, from elapsedRealtime, so
     * wall-clock changes do not affect the minimum-time checks.
     */
    private var splashStartTime: Long = 0L

    private val viewModel by viewModels<SplashViewModel>()
    /**
     * Stays null when the launching intent has no data URI; it is passed as-is to whichever
     * navigation method runs.
     */
    private var navigationTarget: String? = null
    private val mainHandler =
        Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the post made by scheduleFinish.
     */
    private val minSplashRunnable = Runnable { viewModel.onMinSplashTimeElapsed() }

    companion object {
        @JvmStatic
        fun newInstance() = SplashFragment()
        private const val MIN_SPLASH_DURATION_MS = 500L
    }

    override fun shouldSkipInject(): Boolean = true

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.ivSplash?.setImageResource(R.drawable.splash_bg)

        // Marked before the permission request, so time spent in permission dialogs counts toward
        // the minimum splash duration.
        markStartTime()
        // 移除上次启动执行中状态
        KeyValueUtils.getKeyValue().remove("red_packet_rain_process_status")

        (activity?.intent?.data)?.let { uri ->
            navigationTarget = AppInternalRouter.getInstance().normalizeAppUri(uri)
        }

        // 申请权限,然后加载数据
        requestPermissions(
            object : BaseFragment.OnCompletePermissionListener {
                // Order matters here: startup init and permission-dependent info are filled before
                // the host URL load starts, and the launch view is chosen last.
                override fun onPermissionComplete() {
                    activity?.let { AppStartup.initOnActivityCreate(it.application, it, this@SplashFragment) }
                    RepositoryManager.getInstance().fillPermissionDependentInfo()
                    viewModel.loadHostUrl()
                    showLaunchView()
                }
            },
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE"
        )
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Both checks run on every emission, so a state where both flags are true
                    // finishes the activity and still calls checkMinTimeElapsed.
                    viewModel.finishState.collect { state ->
                        if (state.bothFinished) {
                            finishActivity()
                        }
                        if (state.domainCheckFinished) {
                            checkMinTimeElapsed()
                        }
                    }
                }
                launch {
                    // Each navigate method calls onNavigationDispatched after handing the target
                    // to AppNavigator.
                    viewModel.navigation.collect { navigation ->
                        when (navigation) {
                            is SplashNavigation.Main -> navigateToMain()
                            is SplashNavigation.Unlock -> navigateToUnlock()
                            is SplashNavigation.Guide -> navigateToGuide()
                        }
                    }
                }
            }
        }
    }

    /**
     * @desc 显示广告图
     */
    private fun showLaunchView() {
        val startupIconUrl = AppRepository.getInstance().getStartupIconUrl()
        // The countdown path is taken only when the view model allows it and a startup image URL
        // exists; otherwise only the minimum-time wait is scheduled.
        if (viewModel.isShowActivityView() && !TextUtils.isEmpty(startupIconUrl)) {
            binding?.cdv?.apply {
                visibility = View.VISIBLE
                // Tapping the countdown skips the rest of it by reporting the minimum time as
                // elapsed right away.
                setOnClickListener { viewModel.onMinSplashTimeElapsed() }
                setCountDownTimerListener(object : CountDownView.CountDownTimerListener {
                    override fun onFinishCount() {
                        viewModel.onMinSplashTimeElapsed()
                    }

                    override fun onStartCount() {
                    }
                })
                start()
            }
            // Without this condition the static splash_bg set earlier stays on screen, even though
            // the countdown still runs.
            if (viewModel.isGuidePageShown()) {
                binding?.ivSplash?.let { imageView ->
                    Glide.with(requireContext())
                        .load(startupIconUrl)
                        .error(R.drawable.splash_bg)
                        .placeholder(R.drawable.splash_bg)
                        .into(imageView)
                }
            }
            KeyValueUtils.getKeyValue().putLong(
                "launch_with_activity_image_last_time", System.currentTimeMillis()
            )
        } else {
            scheduleFinish()
        }
    }

    private fun markStartTime() {
        if (splashStartTime == 0L) {
            splashStartTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Example: started at 1000 ms and the domain check ends at 1300 ms, elapsed is 300 and nothing
     * happens; ending at 1600 ms gives 600, so any pending post is cancelled and the view model is
     * told now.
     */
    private fun checkMinTimeElapsed() {
        if (splashStartTime == 0L) {
            return
        }
        val elapsed = SystemClock.elapsedRealtime() - splashStartTime
        if (elapsed >= MIN_SPLASH_DURATION_MS) {
            mainHandler.removeCallbacks(minSplashRunnable)
            viewModel.onMinSplashTimeElapsed()
        }
    }

    private fun scheduleFinish() {
        markStartTime()
        // Clears any earlier post so repeated calls never queue the runnable twice.
        mainHandler.removeCallbacks(minSplashRunnable)
        val elapsed = SystemClock.elapsedRealtime() - splashStartTime
        // Example: started at 1000 ms and called at 1200 ms gives 300 ms left, so the runnable is
        // posted with that delay; called at 1700 ms gives -200, clamped to 0, so it runs
        // synchronously.
        val remaining = MIN_SPLASH_DURATION_MS - elapsed
        val delay = max(0L, remaining)
        if (delay == 0L) {
            minSplashRunnable.run()
        } else {
            mainHandler.postDelayed(minSplashRunnable, delay)
        }
    }

    override fun onDestroyView() {
        // Cancels a pending post so the view model is not called after this view is torn down.
        mainHandler.removeCallbacks(minSplashRunnable)
        super.onDestroyView()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SplashFragmentBinding {
        return SplashFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Fixed id handed to the base class for this screen.
     */
    override val umengEventId: String
        get() = "app_start"

    /**
     * 导航指向新手引导页
     */
    private fun navigateToGuide() {
        AppNavigator.navigateToGuide(navigationTarget)
        viewModel.onNavigationDispatched()
    }

    /**
     * 导航指向主页
     */
    private fun navigateToMain() {
        AppNavigator.navigateToMainWithScheme(navigationTarget)
        viewModel.onNavigationDispatched()
    }

    /**
     * 导航指向应用锁页
     */
    private fun navigateToUnlock() {
        AppNavigator.navigateToGesturePwdUnlock(navigationTarget)
        viewModel.onNavigationDispatched()
    }

}
