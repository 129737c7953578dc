/*
 * Shows the gesture-lock settings screen, which has a lock switch, a switch for showing the drawn
 * track, and a reset link. Switch states are read from the view model when the views are set up.
 * Later enabled-state changes arrive as effects, collected while the view is started. Turning the
 * lock on is saved at once, but turning it off, or resetting, first pushes a verification screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGestureUnlockBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/user/securityCenter/unlock;Fragment")
class GestureUnlockFragment :
    Hilt_GestureUnlockFragment<FragmentGestureUnlockBinding>(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * The view model is scoped to this fragment through viewModels.
     */
    private val viewModel by viewModels<GestureUnlockViewModel>()

    override fun getCenterTitleRes(): Int = R.string.gesture_password
    override fun getTitleType(): Int = 1

    override fun observeViewModel() {

        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection is tied to the view lifecycle: it stops when the view drops below STARTED and
        // restarts when it becomes STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is GestureUnlockEffect.ReSetupGestureLockEnabled -> {
                            updateGestureViews(effect.enabled)
                        }
                    }
                }
            }
        }

    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Setup is skipped when no binding exists.
        val binding = binding ?: return
        val isEnabled = viewModel.isGestureLockEnabled()
        // Initial states are applied before this fragment registers itself as listener below, so
        // setting them is not handled as a user toggle.
        binding.operateShownGroup.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.gesturePasswordSwitch.setCheckedNoEvent(isEnabled)
        val isDisplayGestureTrack = viewModel.isDisplayGestureTrack()
        binding.showTrackSwitch.setCheckedNoEvent(isDisplayGestureTrack)
        // 监听
        binding.gesturePasswordSwitch.setOnCheckedChangeListener(this)
        binding.showTrackSwitch.setOnCheckedChangeListener(this)
        binding.resetPasswordText.setOnClickListener(::onClick)
    }

    override fun onResume() {
        super.onResume()
        // The enabled state is re-read each time the fragment resumes, so the screen can pick up a
        // change made elsewhere.
        viewModel.refreshGestureLockEnabled()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentGestureUnlockBinding {
        return FragmentGestureUnlockBinding.inflate(inflater, parent, false)
    }

    private fun onClick(view: View) {
        when (view.id) {
            // Opens verification in reset mode, using the same fragment tag as the disable path.
            R.id.gesture_unlock_reset_gesture_password_tv -> {
                val fragment = buildPostcard("/user/securityCenter/gesturePwdVerify;Fragment")
                    .withBoolean("isToResetGesture", true).navigation() as Fragment
                pushFragment(fragment, "verifyCurGesture")
            }
        }
    }

    private fun updateGestureViews(isEnabled: Boolean) {
        val binding = binding ?: return
        // Applies the same view state as initial setup, but driven by an effect instead of a
        // direct read.
        binding.operateShownGroup.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.gesturePasswordSwitch.setCheckedNoEvent(isEnabled)
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isEnabled: Boolean) {
        val binding = binding ?: return
        when (buttonView.id) {
            R.id.gesture_unlock_gesture_password_sb -> {
                // Turning the lock on needs no verification: it is saved through the view model,
                // and the extra options group is shown immediately.
                if (isEnabled) {
                    viewModel.setGestureLockEnabled(isEnabled)
                    binding.operateShownGroup.visibility = View.VISIBLE
                } else {
                    // Turning the lock off is not saved here. Verification is pushed with
                    // isCloseGestureEnable set, and the switch is forced back on.
                    val fragment =
                        buildPostcard("/user/securityCenter/gesturePwdVerify;Fragment")
                            .withBoolean("isCloseGestureEnable", true).navigation() as Fragment
                    pushFragment(fragment, "verifyCurGesture")
                    //这里不要发生改变 等返回的结果再去处理
                    binding.gesturePasswordSwitch.setCheckedNoEvent(true)
                }
            }

            // The track option is saved straight away with no verification, both when turned on
            // and when turned off.
            R.id.gesture_unlock_show_gesture_track_sb -> viewModel.setGestureTrackEnabled(isEnabled)
        }
    }
}
