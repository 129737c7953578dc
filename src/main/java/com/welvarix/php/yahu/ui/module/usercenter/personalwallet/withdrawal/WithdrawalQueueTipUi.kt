/*
 * Drives a withdrawal queue tip and a spinning refresh button. A click on the bound refresh view
 * starts an endless rotation and then runs the refresh callback. A later showQueueTip call stops
 * the rotation, but no sooner than 600 ms after it began, by posting a delayed stop on the view.
 * All per-view state lives in weak maps keyed by the view.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.withdrawal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import java.util.WeakHashMap

/**
 * 提现排队提示与刷新按钮的 View 侧逻辑：tip 文本、显隐，以及刷新按钮的转圈动画。
 */
object WithdrawalQueueTipUi {
    /**
     * Per-view state: the reused animator, whether a spin is active, its start time from
     * elapsedRealtime, and any posted delayed stop.
     */
    private val animators = WeakHashMap<View, ObjectAnimator>()
    private val refreshing = WeakHashMap<View, Boolean>()
    private val startTimes = WeakHashMap<View, Long>()
    private val pendingStops = WeakHashMap<View, Runnable>()

    /**
     * 设置排队 tip 的显隐与文本（文本由 [WithdrawalSerialNumberResponse.displayQueueTip] 计算），
     * 并在满足最短转圈时长后复位刷新按钮。
     */
    @JvmStatic
    fun showQueueTip(
        container: View,
        tipTextView: TextView,
        visible: Boolean,
        response: WithdrawalSerialNumberResponse?,
        refreshView: View?
    ) {
        // Runs before the tip update and does nothing unless a spin is active.
        refreshView?.let { stopRotationAfterMinimum(it) }
        container.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && response != null) {
            tipTextView.text = response.displayQueueTip().orEmpty()
        }
    }

    @JvmStatic
    fun bindRefresh(refreshView: View, onRefresh: Runnable) {
        bindRefreshWithAnimation(refreshView, onRefresh, animated = true)
    }

    @JvmStatic
    fun bindRefreshWithAnimation(refreshView: View, onRefresh: Runnable, animated: Boolean) {
        refreshView.setOnClickListener {
            // When isFastClick(800) reports a fast click, the click is dropped, so neither the
            // spin nor the refresh runs.
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            if (animated) {
                startRotation(refreshView)
            }
            onRefresh.run()
        }
    }

    @JvmStatic
    fun startRotation(refreshView: View) {
        refreshing[refreshView] = true
        startTimes[refreshView] = SystemClock.elapsedRealtime()
        val animator = animators.getOrPut(refreshView) { createRotationAnimator(refreshView) }
        // Cancelling and zeroing the rotation makes a repeated start begin again from 0 degrees.
        animator.cancel()
        refreshView.rotation = 0f
        animator.start()
    }

    /** 转圈至少持续 [MIN_ROTATION_DURATION] 毫秒后再停止。 */
    @JvmStatic
    fun stopRotationAfterMinimum(refreshView: View) {
        if (refreshing[refreshView] != true) return
        // A missing start time counts as now, so the wait is the full 600 ms. A spin started 200
        // ms ago leaves 400 ms, so the stop is posted 400 ms later.
        val startedAt = startTimes[refreshView] ?: SystemClock.elapsedRealtime()
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        val remain = MIN_ROTATION_DURATION - elapsed
        if (remain > 0) {
            // Removes any earlier pending stop so that only the latest one fires.
            pendingStops.remove(refreshView)?.let(refreshView::removeCallbacks)
            val stopRunnable = Runnable { stopRotation(refreshView) }
            pendingStops[refreshView] = stopRunnable
            refreshView.postDelayed(stopRunnable, remain)
        } else {
            stopRotation(refreshView)
        }
    }

    fun createRotationAnimator(refreshView: View): ObjectAnimator =
        ObjectAnimator.ofFloat(refreshView, View.ROTATION, 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1200L
            interpolator = LinearInterpolator()
        }

    fun stopRotation(refreshView: View) {
        pendingStops.remove(refreshView)?.let(refreshView::removeCallbacks)
        // The pending stop is cleared either way, but the rotation is reset only for an active
        // spin.
        if (refreshing.remove(refreshView) != true) return
        startTimes.remove(refreshView)
        animators[refreshView]?.cancel()
        refreshView.rotation = 0f
    }

    private const val MIN_ROTATION_DURATION = 600L
}
