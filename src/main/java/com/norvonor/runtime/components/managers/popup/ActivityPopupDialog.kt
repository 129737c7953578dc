/*
 * Shows a top-anchored order-status popup directly through the activity's WindowManager, outside
 * the activity's view hierarchy. show() inflates and binds the layout, adds it to the window,
 * starts a 3000 ms auto-dismiss timer, installs touch handling, slides the view in and then
 * registers with ActivityPopupManager. Tap, upward swipe and the timer all lead to animateDismiss,
 * while forceDismiss removes the view at once; each completed removal ends in resetState, which
 * unregisters the popup and calls onDismiss. The shown and dismissing flags keep repeated show or
 * dismiss calls from acting twice.
 */
package com.norvonor.runtime.components.managers.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.norvonor.runtime.R
import kotlin.math.abs

class ActivityPopupDialog(
    private val activity: Activity,
    private val popupData: PopupEventBus.PopupEvent,
    private val onDismiss: () -> Unit,
    private val customLayoutRes: Int,
) {
    private var contentView: View? = null
    /**
     * Becomes true only after addView succeeds; resetState clears it.
     */
    private var shown = false
    /**
     * Set while the exit animation runs, so tap, timer and swipe release can all call
     * animateDismiss without starting a second animation.
     */
    private var dismissing = false
    private val handler = Handler(Looper.getMainLooper())
    private var autoDismissTask: Runnable? = null

    // 拖动相关
    private var touchStartY = 0f
    private var lastTouchY = 0f
    private var dragging = false
    private val dismissThreshold = 100f // 上滑 100px 关闭
    /**
     * Resting vertical offset taken from the display cutout; drag and spring-back are measured
     * from it.
     */
    private var restTranslationY = 0f

    // 记录显示时刻
    private var shownAtMillis: Long = 0L

    // 生命周期状态
    private var state = 0

    fun show() {
        if (shown) return

        try {
            // The order matters: addToWindow needs the inflated view, and the timer and gestures
            // start only once shown is true. Any exception is printed instead of thrown, and the
            // popup registers with the manager only if every earlier step succeeded.
            inflateView()
            addToWindow()
            shown = true
            scheduleAutoDismiss()
            setupGestures()
            startEntryAnimation()

            ActivityPopupManager.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 入场动画。
     * 利用 post 确保 view 完成了第一次 layout 后再执行。
     */
    private fun startEntryAnimation() {
        contentView?.let { view ->
            view.post {
                animateIn(view)
            }
        }
    }

    private fun animateIn(view: View) {
        // Moves the view up by its own height from its current offset and hides it, then animates
        // back down by the same amount. With height 200 and offset 80 it starts at -120 and ends
        // at 80.
        view.translationY -= view.height.toFloat()
        view.alpha = 0f
        view.animate()
            .translationYBy(view.height.toFloat())
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun inflateView() {
        contentView = View.inflate(activity, customLayoutRes, null)
        bindViews()
        bindClickListener()
    }

    private fun buildLayoutParams(): WindowManager.LayoutParams {
        val dm = activity.resources.displayMetrics
        // The margin is 32 dp on each side. At density 3 on a 1080 px wide screen the margin is 96
        // px and the popup is 888 px wide; the width never drops below 0.
        val margin = (32 * dm.density).toInt()
        val popupWidth = (dm.widthPixels - margin * 2).coerceAtLeast(0)

        return WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            // FLAG_NOT_TOUCH_MODAL passes touches outside the popup to the activity window, and
            // FLAG_NOT_FOCUSABLE leaves focus and the keyboard with the activity.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT

            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            width = popupWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    private fun addToWindow() {
        val layoutParams = buildLayoutParams()
        activity.windowManager.addView(contentView, layoutParams)
        installInsetsListener()
    }

    /**
     * 根据刘海屏安全区域调整弹窗的顶部偏移。
     */
    private fun installInsetsListener() {
        contentView?.setOnApplyWindowInsetsListener { v, insets ->
            applyCutoutInset(v, insets)
        }
        // 强制触发一次 insets dispatch，使监听器立即生效
        contentView?.requestApplyInsets()
    }

    private fun applyCutoutInset(view: View, insets: WindowInsets): WindowInsets {
        val cutout = insets.displayCutout
        // Without a cutout the top inset is 0 and the offset is just 20 dp. A 90 px safe inset at
        // density 3 gives a rest offset of 90 + 60 = 150 px. The insets are returned unconsumed.
        val topInset = cutout?.safeInsetTop ?: 0
        val padding = (20 * view.resources.displayMetrics.density).toInt()
        restTranslationY = (topInset + padding).toFloat()
        view.translationY = restTranslationY
        return insets
    }

    private fun cancelPendingCallbacks() {
        // Cancelling the view animator also fires the current listener's onAnimationCancel, so a
        // running exit animation completes its removal through onDismissAnimationEnd.
        autoDismissTask?.let { handler.removeCallbacks(it) }
        autoDismissTask = null
        contentView?.animate()?.cancel()
        contentView?.clearAnimation()
    }

    fun forceDismiss() {
        cancelPendingCallbacks()
        // If cancelPendingCallbacks ended an exit animation, shown is already false here and the
        // second removeView is skipped.
        if (shown) {
            try {
                contentView?.let { activity.windowManager.removeView(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            resetState()
        }
    }

    /* ---- 生命周期 ---- */

    private fun resetState() {
        // Every removal path ends here. unregister runs before onDismiss, and the manager's
        // dismissAll iterates a copy, so this removal can happen during its loop.
        contentView = null
        shown = false
        dismissing = false
        state = 0
        ActivityPopupManager.unregister(this)
        onDismiss()
    }
    private fun bindClickListener() {
        // Taps reach this listener through performClick in the touch listener's ACTION_UP branch,
        // because the touch listener consumes every down event.
        contentView?.setOnClickListener { onPopupClick(it) }
    }

    private fun onPopupClick(v: View) {
        dismiss()
    }

    /* ---- 状态绑定 ---- */

    private fun bindViews() {
        val v = contentView ?: return
        val iconView = v.findViewById<ImageView>(R.id.popup_icon)
        val titleView = v.findViewById<TextView>(R.id.popup_title)
        // This local contentView is the message TextView and shadows the field for the rest of the
        // method.
        val contentView = v.findViewById<TextView>(R.id.popup_content)

        iconView?.setImageResource(iconFor(popupData.status))
        titleView?.text = titleFor(popupData.status)
        contentView?.text = popupData.message
    }

    /**
     * The when is exhaustive over the three order statuses, so a new status must be added here and
     * in titleFor.
     */
    private fun iconFor(status: PopupEventBus.OrderStatus): Int = when (status) {
        PopupEventBus.OrderStatus.SUCCESS -> R.drawable.ic_order_status_succeed
        PopupEventBus.OrderStatus.FAILED -> R.drawable.ic_order_status_failed
        PopupEventBus.OrderStatus.CONFIRMING -> R.drawable.ic_loading
    }

    private fun titleFor(status: PopupEventBus.OrderStatus): String = when (status) {
        PopupEventBus.OrderStatus.SUCCESS -> "商家已接单"
        PopupEventBus.OrderStatus.FAILED -> "商家已拒单"
        PopupEventBus.OrderStatus.CONFIRMING -> "订单确认中"
    }

    /* ---- 动画 & 生命周期 ---- */

    fun dismiss() {
        animateDismiss()
    }

    private fun animateDismiss() {
        if (!shown || dismissing) return
        dismissing = true

        cancelPendingCallbacks()

        // Slides the view up by its full height from wherever the drag left it and fades it out;
        // both end and cancel lead to removal. If contentView is null the chain yields null and
        // resetState runs directly.
        contentView?.animate()
            ?.translationY(contentView!!.translationY - contentView!!.height)
            ?.alpha(0f)
            ?.setDuration(250)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@ActivityPopupDialog.onDismissAnimationEnd()
                }
                override fun onAnimationCancel(animation: Animator) {
                    this@ActivityPopupDialog.onDismissAnimationEnd()
                }
            })
            ?.start()
            ?: resetState()
    }

    private fun onDismissAnimationEnd() {
        // Guards against a second end callback arriving after the popup has already been reset.
        if (!shown) return
        removeFromWindow()
    }

    private fun removeFromWindow() {
        try {
            // A failed removeView is only printed; finally still resets state, so onDismiss runs
            // either way.
            contentView?.let { activity.windowManager.removeView(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            resetState()
        }
    }

    private fun scheduleAutoDismiss() {
        // Clears any earlier timer so that no more than one auto-dismiss is pending.
        autoDismissTask?.let { handler.removeCallbacks(it) }
        shownAtMillis = System.currentTimeMillis()
        autoDismissTask = Runnable { onAutoDismiss() }
        handler.postDelayed(autoDismissTask!!, 3000)
    }

    private fun onAutoDismiss() {
        // If a drag is in progress when the timer fires, the auto-dismiss is skipped here and the
        // release handler dismisses the popup instead.
        if (shown && !dismissing && !dragging) {
            animateDismiss()
        }
    }

    /* ---- 拖动 & 触摸 ---- */

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGestures() {
        contentView?.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true for ACTION_DOWN is what lets the view receive the MOVE and UP
                    // events that follow.
                    touchStartY = event.rawY
                    lastTouchY = event.rawY
                    dragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - touchStartY
                    // Movement of 10 px or less from the start counts as a tap, not a drag.
                    // Downward drags set dragging but leave the view where it is.
                    if (abs(dy) > 10) {
                        dragging = true
                        lastTouchY = event.rawY
                        // 向上滑动 → 跟随手指移动
                        if (dy < 0) {
                            // The offset is clamped to one view height, and alpha falls linearly
                            // with it. For height 200, dy -50 gives alpha 0.75, and dy -300 clamps
                            // to -200, giving alpha 0.
                            val offset = dy.coerceAtLeast(-contentView!!.height.toFloat())
                            contentView!!.translationY = restTranslationY + offset
                            // 上滑时同时降低透明度（渐隐）
                            val alpha = 1f + (offset / contentView!!.height)
                            contentView!!.alpha = alpha.coerceIn(0f, 1f)
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        // lastTouchY updates only on moves beyond 10 px, so it holds the last
                        // position that counted as a drag.
                        val dy = lastTouchY - touchStartY
                        // Dismisses when the net upward travel exceeds 100 raw pixels, or when the
                        // 3000 ms have already passed. Otherwise the view springs back to its
                        // inset offset.
                        if (dy < -dismissThreshold || System.currentTimeMillis() - shownAtMillis >= 3000) {
                            animateDismiss()
                        } else {
                            // 弹回原位
                            contentView?.animate()
                                ?.translationY(restTranslationY)
                                ?.alpha(1f)
                                ?.setDuration(200)
                                ?.setInterpolator(DecelerateInterpolator())
                                ?.setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(
                                        animation: Animator,
                                    ) {
                                        super.onAnimationEnd(animation)
                                    }
                                })
                                ?.start()
                        }
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        // Without a drag, ACTION_UP becomes a click and dismisses the popup;
                        // ACTION_CANCEL without a drag does nothing.
                        view.performClick()
                    }
                    dragging = false
                    true
                }
                else -> false
            }
        }
    }
}
