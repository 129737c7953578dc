/*
 * Shows a gesture-pattern unlock screen inside a parent fragment and reports the result to a view
 * model shared with that parent. Setup sizes the lock layout and loads the expected answer and
 * track visibility from GestureViewModel. It also registers this fragment as the layout's verify
 * listener. The layout then calls back: a match tells the shared view model to proceed, a miss
 * shows a hint and queues a delayed reset, and reaching the try boundary disables touch and
 * switches to the password way.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.gesture

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockFragment
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.gesturelockview.GestureLockLayout
import com.welvarix.php.yahu.ui.widget.gesturelockview.TransparentLockView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGestureBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GestureFragment : Hilt_GestureFragment<FragmentGestureBinding>(),
    GestureLockLayout.OnLockVerifyListener {

    /**
     * Bound to the main looper so the delayed reset runs on the UI thread; its pending callbacks
     * are cleared in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Shared with the parent fragment.
    private val unlockViewModel: UnlockViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val gestureViewModel by viewModels<GestureViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentGestureBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Height becomes screen width minus 80dp; for example, a 1080px-wide screen at density 3
        // gives 1080 - 240 = 840px. The cast requires the layout's parent to be a LinearLayout.
        binding?.apply {
            (gestureLockLayout.layoutParams as LinearLayout.LayoutParams).height =
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f)
            gestureLockLayout.setMode(1)
            gestureLockLayout.setOnLockVerifyListener(this@GestureFragment)
            // The getter reads the data source on every access, so this takes the answer stored at
            // setup time.
            gestureLockLayout.setAnswer(gestureViewModel.gestureLockAnswer)

            // When the track is hidden, a transparent lock view and transparent touched, matched
            // and unmatched paths leave no drawn pattern on screen.
            if (!gestureViewModel.isDisplayGestureTrack){
                gestureLockLayout.setLockView(TransparentLockView(context))

                gestureLockLayout.setTouchedPathColor(Color.TRANSPARENT)
                gestureLockLayout.setMatchedPathColor(Color.TRANSPARENT)
                gestureLockLayout.setUnmatchedPathColor(Color.TRANSPARENT)
            }
            passwordText.setOnClickListener {
                switchToPasswordWay(it)
            }
            cancelText.setOnClickListener {
                onBackButtonClick(it)
            }
        }
    }

    override fun initViewsAndEvents() {
        collectUiEvents(gestureViewModel)
    }

    override fun onGestureFinished(isMatched: Boolean) {
        // A callback can arrive after the view is gone, when binding is null.
        if (binding == null){
            return
        }

        if (isMatched) {
            unlockViewModel.onAnswerValidatedCorrectly()
        } else {
            // The hint joins two string resources around the layout's try count.
            binding!!.hintText.text = getString(R.string.input_error_you_still_have) +
                    binding!!.gestureLockLayout.getTryTimes().toString() +
                    getString(R.string.times_chance)

            binding!!.hintText.setTextColor(-3162498)
            // The 200 ms delay keeps the error state visible before the pattern clears.
            resetGestureLockDelayed()
        }
    }

    /**
     * Touch is disabled first so that no further attempt can be made once the limit is reached.
     */
    override fun onGestureTryTimesBoundary() {
        // Cannot verify anymore.
        binding?.gestureLockLayout?.setTouchable(false)
        unlockViewModel.onExceededMaximumTryTimes()
        unlockViewModel.onSwitchVerificationWay(getString(R.string.password_way))
    }

    override fun onGestureSelected(id: Int) {}

    private fun resetGesture() {
        binding?.gestureLockLayout?.resetGesture()
    }

    /**
     * Resets the gesture lock view after a 200 ms delay.
     */
    private fun resetGestureLockDelayed() {
        handler.postDelayed({ this@GestureFragment.resetGesture() }, 200)
    }

    /**
     * Passing null removes every queued reset, so none fires after the view is destroyed.
     */
    override fun onDestroyView() {
        // Remove all callbacks and messages.
        handler.removeCallbacksAndMessages(null)

        super.onDestroyView()
    }

    private fun onBackButtonClick(view:View){
        val parent = this.parentFragment
        // Logout happens only under an UnlockFragment parent; otherwise the click does nothing.
        if (parent is UnlockFragment) {
            parent.logout();
        }
    }

    private fun switchToPasswordWay(view:View){
        unlockViewModel.onSwitchVerificationWay(getString(R.string.password_way))
    }

    companion object {
        fun newInstance(): GestureFragment {
            return GestureFragment()
        }
    }
}
