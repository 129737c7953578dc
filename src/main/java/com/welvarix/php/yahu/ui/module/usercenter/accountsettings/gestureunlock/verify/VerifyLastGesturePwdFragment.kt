/*
 * Shows a gesture-lock pad that checks the drawn pattern against the answer held by the view
 * model. The pad reports back through onGestureFinished and onGestureTryTimesBoundary. On a match,
 * the route flags decide whether to disable gesture unlock, open the gesture-setting route, or
 * both, and then this fragment pops. On a miss, the hint shows the remaining tries and the pad
 * resets after 200 ms. The view model can also pop the screen by emitting Pop.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import com.welvarix.php.yahu.ui.widget.gesturelockview.TransparentLockView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGestureVerifyLastBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 手势密码验证
 */
@Route(path = "/user/securityCenter/gesturePwdVerify;Fragment")
@AndroidEntryPoint
class VerifyLastGesturePwdFragment : Hilt_VerifyLastGesturePwdFragment<FragmentGestureVerifyLastBinding>(),
    GestureLockLayout.OnLockVerifyListener {

    /**
     * Filled by the route injector; when true, a match asks the view model to disable gesture
     * unlock.
     */
    @Autowired
    @JvmField
    var isCloseGestureEnable: Boolean = false

    /**
     * When true, a match opens the gesture-setting route before this fragment pops.
     */
    @Autowired
    @JvmField
    var isToResetGesture: Boolean = false

    private val viewModel by viewModels<VerifyLastGesturePwdViewModel>()

    /**
     * Carries the delayed pad reset; its callbacks are cleared in onDestroyView.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getTitleMode(): Int = 2

    override fun getCenterTitleRes(): Int = R.string.status_verify

    override fun getTitleType(): Int = 1

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGestureVerifyLastBinding =
        FragmentGestureVerifyLastBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding?.apply {
            // The cast needs the pad's parent to be a LinearLayout.
            val params = gestureLockLayout.layoutParams as LinearLayout.LayoutParams
            // Height is screen width minus 80dp. For example, 1080px at density 3 gives 1080 − 240
            // = 840px.
            params.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px((2 * 40f))
            gestureLockLayout.mode = 1
            gestureLockLayout.setOnLockVerifyListener(this@VerifyLastGesturePwdFragment)
            // The answer must be set before the user draws, since the pad compares against it.
            gestureLockLayout.setAnswer(this@VerifyLastGesturePwdFragment.viewModel.gestureLockAnswer)
            // When the track is hidden, a transparent lock view and transparent path colors keep
            // the drawn pattern invisible.
            if (!this@VerifyLastGesturePwdFragment.viewModel.isDisplayGestureTrack) {
                gestureLockLayout.setLockView(TransparentLockView(context))
                gestureLockLayout.setTouchedPathColor(Color.TRANSPARENT)
                gestureLockLayout.setMatchedPathColor(Color.TRANSPARENT)
                gestureLockLayout.setUnmatchedPathColor(Color.TRANSPARENT)
            }
            forgetText.setOnClickListener {
                // 跳转旧密码登录验证
                val fragment = buildPostcard("/player/verifyOldLogin;Fragment")
                    .withBoolean("isModify", true)
                    .withBoolean("isToGesture", true)
                    .navigation() as Fragment
                // Pushes the old-login check on top of this screen with the tag verifyOldLogin.
                pushFragment(fragment, "verifyOldLogin")
            }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // repeatOnLifecycle restarts collection whenever the view reaches STARTED and cancels it
        // below that, so Pop is handled only while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        VerifyLastGestureEffect.Pop -> parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, so no reset runs against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun resetGestureView(binding: FragmentGestureVerifyLastBinding) {
        binding.gestureLockLayout.resetGesture()
    }

    /**
     * Individual points get no handling; only the finished gesture matters.
     */
    override fun onGestureSelected(id: Int) {

    }

    override fun onGestureFinished(isMatched: Boolean) {
        // A callback arriving after the view is gone does nothing.
        val bd = binding ?: return
        if (isMatched) {
            if (isCloseGestureEnable) {
                // 验证成功，关闭手势密码
                viewModel.successVerify2UnableGesture()
            }
            // Both flags may be true, in which case both actions run.
            if (isToResetGesture) {
                // 验证成功，进入重置手势路由
                navigateTo("/user/securityCenter/gestureLockSetting")
            }
            // Pops after either action, both, or neither, so every match leaves this screen.
            parentFragmentManager.popBackStack()
        } else {
            // The count from getTryTimes() is joined between the two strings with no separator
            // added.
            bd.hintText.text =
                getString(R.string.input_error_you_still_have).plus(
                    bd.gestureLockLayout.getTryTimes()
                ).plus(getString(R.string.times_chance))
            // The same ARGB int colors the hint in both the miss case and the lockout case.
            bd.hintText.setTextColor(-0x304182)
            // The 200 ms delay lets the miss stay visible before the pad clears.
            mHandler.postDelayed({ resetGestureView(bd) }, 200)
        }
    }

    /**
     * When tries run out, touch is disabled, so no further attempt can be drawn on this pad.
     */
    override fun onGestureTryTimesBoundary() {
        val bd = binding ?: return
        bd.gestureLockLayout.setTouchable(false)
        bd.hintText.text = "错误次数太多！！请点击‘忘记手势密码’重新设置"
        bd.hintText.setTextColor(-0x304182)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.onHostResume()
    }
}
