/*
 * Walks the user through setting a gesture unlock pattern: the pattern is drawn once, then drawn
 * again to confirm it. GestureLockLayout reports each drawing back to this fragment through its
 * listener callbacks. The fragment updates the hint text and the preview in displayView, then
 * passes a matching second drawing to the view model. The view model answers with a
 * SuccessfullySetup effect, which opens a result dialog that finishes the activity when dismissed.
 * Gesture resets are posted on mainHandler after a short delay, and any pending ones are cleared
 * when the view is destroyed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGestureLockSettingBinding
import kotlinx.coroutines.launch

@Route(path = "/user/securityCenter/gestureLockSetting;Fragment")
class GestureLockSettingFragment : Hilt_GestureLockSettingFragment<FragmentGestureLockSettingBinding>(), GestureLockLayout.OnLockResetListener {
    private val viewModel by viewModels<GestureLockSettingViewModel>()

    /**
     * Counts confirmation drawings that did not match the first pattern; it is set back to 0 on
     * the third mismatch.
     */
    private var failedAttempts = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGestureLockSettingBinding {
        return FragmentGestureLockSettingBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The binding can be null here, and then no setup is done.
        val vb = binding ?: return
        // The fragment registers itself to receive the drawing callbacks, and the layout height is
        // set to the screen width minus 80dp; for example, a 1080px-wide screen at 3x density
        // gives 1080 - 240 = 840px.
        vb.gestureLockLayout.run {
            setMode(0)
            setOnLockResetListener(this@GestureLockSettingFragment)
        }
        (vb.gestureLockLayout.layoutParams as LinearLayout.LayoutParams).height =
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80.0f)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes afterwards; the view model's buffered
            // channel holds any effect sent in between.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        GestureLockSettingEffect.SuccessfullySetup -> {
                            showSuccessDialog()
                        }
                    }
                }
            }
        }
    }

    override fun getCenterTitleRes(): Int = R.string.gesture_password

    override fun getTitleType(): Int = 1

    override fun onFirstPasswordFinished(answerList: MutableList<Int>) {
        binding?.hintText?.setText(R.string.confirm_unlock_pattern)
        // The first drawing is shown in the preview so the user can copy it when confirming.
        binding?.displayView?.setAnswer(answerList)
        resetGestureDelayed()
    }

    override fun onSetPasswordFinished(isMatched: Boolean, answerList: MutableList<Int>) {
        if (isMatched) {
            // The pattern is stored as the list's toString() text, for example "[0, 4, 8]".
            viewModel.setGestureLockAnswer(answerList.toString())
        } else {
            failedAttempts++
            if (failedAttempts == 3){
                failedAttempts = 0
                binding?.hintText?.setText(R.string.multiple_drawing_errors_redraw)
                binding?.displayView?.setEmptyAnswer()
                binding?.gestureLockLayout?.setMode(0)
            }else{
                resetGestureDelayed()
                ToastUtils.showShort(R.string.inconsistent_pattern)
            }
        }
    }

    override fun onConnectCountUnmatched(connectCount: Int, minCount: Int) {
        // The hint is joined from two strings around the number, so a minCount of 4 puts "4"
        // between minimum_connection and points.
        binding?.hintText?.text = getString(R.string.minimum_connection) + minCount + getString(R.string.points)
        resetGestureDelayed()
    }

    override fun onDestroyView() {
        // Drops pending reset runnables so none of them runs after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The 200 ms delay leaves the drawn pattern on screen briefly before it is cleared.
     */
    private fun resetGestureDelayed() {
        mainHandler.postDelayed({
            binding?.gestureLockLayout?.resetGesture()
        }, 200L)
    }

    private fun showSuccessDialog() {
        resetGestureDelayed()
        OperationResultDialog.newInstance(true, getString(R.string.successfully_setup))
            .also { dialogFragment ->
                dialogFragment.addOnDismissListener {
                    finishActivity()
                }
            }.showIn(childFragmentManager)
    }
}
