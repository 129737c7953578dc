/*
 * Shows an order-status message in a transparent window pinned to the top of the screen, sliding
 * the inflated layout in from above and out again. Construction sets up the window, inflates and
 * fills the views, starts a 3-second timer and installs the swipe handler. show() refills the
 * views, starts the entrance animation and registers with TopPopupDialogManager. The timer, taps,
 * swipes, dismiss() and hide() all close through hide(), which sets the dismissing flag and runs
 * the exit animation. Only when that animation ends does dismiss() reach the system dismiss and
 * the onDismiss callback, after which release() cancels the timer and unregisters.
 */
package com.norvonor.runtime.components.managers.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import com.norvonor.runtime.R
import kotlin.math.abs

/**
 * 自定义顶部弹窗 Dialog，实现"从顶部滑入 + 手势上滑消失"的交互动画。
 *
 * 支持功能：
 * - 进入动画：从顶部外滑入屏幕；
 * - 自动关闭：弹窗创建后 3 秒自动开始退场动画；
 * - 手势操作：向上滑动超过阈值可立即关闭，点击内容区域立即关闭；
 * - 多实例管理：通过 [TopPopupDialogManager] 统一管理当前显示的弹窗集合。
 *
 * @param context Dialog 的上下文
 * @param popupData 弹窗要展示的事件数据，包含状态和内容
 * @param onDismiss 弹窗关闭后的回调
 * @param customLayoutRes 自定义内容布局资源 ID
 */
class TopPopupDialog(
    context: Context,
    private val popupData: PopupEventBus.PopupEvent,
    private val onDismiss: () -> Unit,
    private val customLayoutRes: Int
) : Dialog(context, R.style.TopPopupDialogStyle) {

    /** 根容器，高度包裹内容视图 */
    private lateinit var rootView: FrameLayout

    /** 内容视图，独立负责平移和透明度动画 */
    private lateinit var contentView: View

    /** 状态图标视图，根据状态设置不同图标 */
    private lateinit var iconView: ImageView

    /** 标题文本，根据状态显示操作结果 */
    private lateinit var titleText: TextView

    /** 消息内容文本 */
    private lateinit var contentText: TextView

    /** 延迟自动消失任务引用，用于在手动关闭时取消 */
    private var hideRunnable: Runnable? = null

    /** 标记当前是否正在退场动画中，防止重复触发消失逻辑 */
    private var dismissing = false

    /** 触摸按下时的 Y 坐标，用于计算滑动量 */
    private var touchDownY = 0f

    /** 当前最新触摸点的 Y 坐标 */
    private var lastTouchY = 0f

    /** 标记是否判定为滑动手势 */
    private var dragging = false

    /** 主线程 Handler，用于延迟自动消失等异步操作 */
    private val handler = Handler(Looper.getMainLooper())

    /** 滑动超过此阈值（像素）触发关闭动画 */
    private val dismissThreshold = 100f

    /**
     * 初始化：配置窗口属性、构建布局、安排自动消失计时器并配置触摸手势。
     */
    init {
        // Runs once per instance, in this order; buildLayout must come before setupTouch because
        // the touch listener is attached to contentView, which buildLayout assigns.
        setupWindow()
        buildLayout()
        // The 3-second countdown starts at construction, not at show(), so a dialog shown later
        // stays visible for less time.
        scheduleAutoDismiss()
        setupTouch()
    }

    /**
     * 重写 dismiss 方法，根据 [dismissing] 标记决定是否执行退场动画。
     * - 如果已经在退场中，直接调用父类 dismiss 并回调 [onDismiss]
     * - 否则先执行退场动画，再由动画结束回调中真正 dismiss
     */
    override fun dismiss() {
        // hide() sets dismissing before it animates, so this branch is reached from the exit
        // animation's end callback, and the real system dismiss and onDismiss happen only after
        // the animation.
        if (dismissing) {
            super.dismiss()
            onDismiss()
        } else {
            // 普通关闭也走动画：完成后再系统 dismiss，并回调
            hide()
        }
    }

    /**
     * 初始化窗口基础属性：透明、浮动在屏幕顶部。
     * - FLAG_NOT_TOUCH_MODAL: 窗口外的触摸事件交给下层窗口处理
     * - WRAP_CONTENT 高度: 窗口高度跟随内容视图
     * - 透明背景: 不显示 Dialog 窗口背景
     */
    private fun setupWindow() = window?.run {
        // 不拦截窗口外触摸的顶部浮层
        setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        // Top gravity with a MATCH_PARENT width and a WRAP_CONTENT height makes the window a strip
        // at the top whose height follows the inflated layout.
        setGravity(Gravity.TOP)
        setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * 构建弹窗的完整布局结构：
     * - 创建根容器 [FrameLayout]，宽度填满，高度包裹内容；
     * - 通过 [customLayoutRes] 加载自定义内容视图；
     * - 将内容视图加入根容器并绑定到 Dialog；
     * - 绑定数据和视图引用。
     */
    private fun buildLayout() {
        rootView = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        contentView = View.inflate(context, customLayoutRes, null)
        rootView.addView(contentView)
        setContentView(rootView)
        setupInsets()
        // bindViews must run before bindData, because bindData reads the lateinit view fields that
        // bindViews assigns; swapping them would throw UninitializedPropertyAccessException.
        bindViews()
        bindData()
    }

    /**
     * 配置系统窗口内边距（InsetsListener），确保内容不被系统 UI 遮挡。
     * 监听来自 [rootView] 的 Insets 变化，在每次变化时更新内边距，并立即请求应用一次。
     */
    private fun setupInsets() {
        rootView.setOnApplyWindowInsetsListener { _, insets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars())
            // Example at density 2.75 with a 66 px status bar: the sides get 44 px, the bottom 22
            // px, and the top 66 + 22 = 88 px, which keeps the content below the status bar.
            rootView.setPadding(dpToPx(16), systemInsets.top + dpToPx(8), dpToPx(16), dpToPx(8))
            // The insets are returned unchanged rather than consumed.
            insets
        }
        // Requests an insets pass, so the padding is applied even if no later insets change
        // arrives.
        rootView.requestApplyInsets()
    }

    /**
     * Dialog 显示时的回调。
     * 依次执行：数据填充 → 进入动画 → 注册到 [TopPopupDialogManager]。
     */
    override fun show() {
        super.show()
        // Fills the views again on every show, although popupData itself never changes.
        bindData() // 重置内容
        // The entrance is posted, so it runs after layout, while registration below happens at
        // once.
        startEntrance()
        TopPopupDialogManager.register(this)
    }

    /**
     * Dialog 从窗口分离时的回调。
     * 调用 [release] 取消延迟任务并解注册。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // release() may already have run at the end of the exit animation. Calling it again does
        // no harm: it null-checks the runnable, and removing an absent dialog from the manager's
        // set does nothing.
        release()
    }

    /**
     * 安排自动消失任务：3 秒后执行 [performAutoDismiss] 启动退场动画。
     * 使用 [hideRunnable] 持有任务引用，以便在手动关闭时取消。
     */
    private fun scheduleAutoDismiss() {
        hideRunnable = Runnable { performAutoDismiss() }
        // Posted on the main looper, so performAutoDismiss runs on the UI thread, where the
        // animation can be started.
        handler.postDelayed(hideRunnable!!, 3000)
    }

    /**
     * 绑定视图引用：获取图标、标题、内容文本的 View 引用。
     * 并为内容视图注册点击事件监听器，点击时立即关闭。
     */
    private fun bindViews() {
        // 绑定引用，各自清晰
        iconView = contentView.requireViewById(R.id.popup_icon)
        titleText = contentView.requireViewById(R.id.popup_title)
        contentText = contentView.requireViewById(R.id.popup_content)

        // 使用 contentView 作为点击事件的 view
        contentView.setOnClickListener { hide() }
    }

    /**
     * 配置触摸事件监听器，实现上滑关闭手势。
     * - 过滤不超过 10 像素的微小移动，避免误判为滑动；
     * - 向上滑动时跟随手势平移；
     * - 滑动超过 [dismissThreshold] 时触发关闭，否则回弹；
     * - 未发生滑动的抬起视为点击，直接关闭。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouch() {
        contentView.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true here claims the whole gesture, so taps are decided in the
                // ACTION_UP branch below.
                MotionEvent.ACTION_DOWN -> {
                    touchDownY = event.rawY
                    lastTouchY = touchDownY
                    dragging = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - touchDownY
                    // Movement within 10 px of the down point is not a drag. Once dragging is set,
                    // it stays set until the finger lifts, even if the finger returns inside that
                    // range.
                    if (abs(deltaY) > 10f) {
                        dragging = true
                        lastTouchY = event.rawY
                        // A downward move still marks a drag but leaves the view in place, so it
                        // ends in the snap-back branch.
                        if (deltaY < 0) {
                            // 仅向上滑动时，确保位移不小于负高度（顶部边界）
                            val translation = deltaY.coerceAtLeast(-contentView.height.toFloat())
                            // With a 200 px content height, a deltaY of −50 gives a translation of
                            // −50 and an alpha of 1 − 50/200 = 0.75. A deltaY of −300 is clamped
                            // to −200, which gives an alpha of 0.
                            contentView.translationY = translation
                            // 根据滑动位移计算透明度，位移越大透明度越低
                            contentView.alpha = (1f + translation / contentView.height).coerceIn(0f, 1f)
                        }
                    }
                    true
                }

                // ACTION_CANCEL takes the same path as a lift, so a cancelled touch without a drag
                // also closes the dialog.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        // lastTouchY only updates on moves beyond the 10 px slop, so this is the
                        // last drag position, not necessarily the point where the finger lifted.
                        val endDeltaY = lastTouchY - touchDownY
                        // Example: −120 px passes the −100 threshold and closes the dialog; −80 px
                        // springs back over 300 ms.
                        if (endDeltaY < -dismissThreshold) {
                            hide()
                        } else {
                            // 回弹动画：使用减速插值器恢复到初始位置
                            contentView.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .setDuration(300)
                                .setInterpolator(DecelerateInterpolator())
                                .start()
                        }
                    } else {
                        // 未滑动视为点击：关闭本弹窗
                        hide()
                    }
                    // Reset so that the next gesture counts as a tap until it moves past the slop.
                    dragging = false
                    true
                }

                else -> false
            }
        }
    }

    /**
     * 执行进入动画：内容视图从屏幕顶部上方滑入。
     * 初始位移为负的根视图高度（将视图移到屏幕外），并透明；
     * 动画结束后平移回 0 显示位置。
     */
    private fun slideIn() {
        // Uses the rootView height, which includes the status-bar padding, so the content starts
        // fully above the window; startEntrance posts this call so that the height is already
        // measured.
        contentView.translationY = -rootView.height.toFloat()
        contentView.alpha = 0f
        contentView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(600)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * 执行进入动画，通过 `rootView.post` 确保布局已完成测量，
     * 避免在 `rootView.height` 为 0 时就开始动画导致显示异常。
     */
    private fun startEntrance() {
        // 确保布局完成后再开始动画
        rootView.post { slideIn() }
    }

    /**
     * 释放资源：取消残留的延迟任务并从管理器中解注册。
     * 由退场动画结束回调、[onDetachedFromWindow] 和 [TopPopupDialogManager] 调用。
     */
    fun release() {
        // 停止残留的任务
        hideRunnable?.let { handler.removeCallbacks(it) }
        // Clearing the reference lets later release calls skip the callback removal.
        hideRunnable = null
        // 解注册
        TopPopupDialogManager.unregister(this)
    }

    /**
     * 触发隐藏操作，设置 [dismissing] 标记后执行退场动画。
     * 退场动画：内容视图向上平移出屏幕并透明。
     */
    override fun hide() {
        // Guards every caller, because the timer, taps, swipes and dismiss() can all arrive during
        // the 1-second exit animation.
        if (dismissing) return // 防止重复触发
        dismissing = true
        // 取消自动消失
        hideRunnable?.let { handler.removeCallbacks(it) }
        // 执行消失动画
        contentView.animate()
            .translationY(-rootView.height.toFloat())
            .alpha(0f)
            .setDuration(1000)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                // Calls dismiss() while dismissing is true, so dismiss takes its system-dismiss
                // branch; release then cancels the timer and unregisters.
                override fun onAnimationEnd(animation: Animator) {
                    // 消失完成后再关闭并回调
                    try {
                        dismiss()
                        release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        release()
                        onDismiss()
                    }
                }
            })
            .start()
    }

    /**
     * 由定时器触发的自动消失处理：仅在 [dismissing] 为 false 时执行。
     */
    private fun performAutoDismiss() {
        // The timer can fire after a manual close has started; hide() has the same guard.
        if (!dismissing) hide()
    }

    /**
     * 将绑定数据填充到视图中：
     * - 根据订单状态显示对应图标和标题
     * - 设置消息内容文本
     */
    private fun bindData() {
        // Statuses other than SUCCESS and FAILED give resource id −1 and an empty title.
        iconView.setImageResource(getIconResource(popupData.status))
        titleText.text = getOrderStatusText(popupData.status)
        contentText.text = popupData.message
    }

    /**
     * 根据 [PopupEventBus.OrderStatus] 获取对应的标题文字。
     *
     * @param status 订单状态
     * @return 标题文本字符串
     */
    private fun getOrderStatusText(status: PopupEventBus.OrderStatus): String {
        return when (status) {
            PopupEventBus.OrderStatus.SUCCESS -> "商家已接单"
            PopupEventBus.OrderStatus.FAILED -> "商家已拒单"
            else -> ""
        }
    }

    /**
     * 根据 [PopupEventBus.OrderStatus] 获取对应的图标资源 ID。
     *
     * @param status 订单状态
     * @return drawable 资源 ID 或 -1
     */
    private fun getIconResource(status: PopupEventBus.OrderStatus): Int {
        return when (status) {
            PopupEventBus.OrderStatus.SUCCESS -> R.drawable.ic_order_status_succeed
            PopupEventBus.OrderStatus.FAILED -> R.drawable.ic_order_status_failed
            else -> -1
        }
    }

    /**
     * 将 dp 值转换为实际像素值。
     *
     * @param dp 以 dp 为单位的长度值
     * @return 转换后的像素值（向零截断）
     */
    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero: at density 2.625, 8 dp becomes 21 px, and 3 dp becomes 7.875,
        // which gives 7 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
