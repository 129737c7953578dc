/*
 * Holds order-status popup events on an unbounded channel and shows them from a main-thread
 * coroutine that collects the channel with PopupEventBusCollector. showDialog and showActivity
 * open the popup on the current activity with onPopupDismissed as its close callback, or call it
 * at once when there is no usable activity.
 */
package com.norvonor.runtime.components.managers.popup

import com.norvonor.runtime.Engine
import com.norvonor.runtime.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 订单状态弹窗事件总线：[post] 的事件按顺序逐个展示，展示方式由 [popupType] 决定，
 * 弹窗关闭后通知 [OrderStatusPopupManager] 继续轮询。
 */
object PopupEventBus {

    enum class PopupType { DIALOG, ACTIVITY }

    enum class OrderStatus {
        SUCCESS, FAILED, CONFIRMING;

        companion object {
            /**
             * Server codes: 0 accepted, 1 rejected, 3 rejected for changed odds; any other code is
             * still being confirmed.
             */
            @JvmStatic
            fun fromCode(code: Int): OrderStatus = when (code) {
                0 -> SUCCESS
                1, 3 -> FAILED
                else -> CONFIRMING
            }
        }
    }

    data class PopupEvent(
        val orderId: String,
        val status: OrderStatus,
        val message: String,
        val model: Any? = null,
    )

    var popupType: PopupType = PopupType.DIALOG

    /**
     * Unlimited capacity means a send never waits on a popup that is still open, and events stay
     * in arrival order until received.
     */
    internal val channel = Channel<PopupEvent>(Channel.UNLIMITED)

    /**
     * SupervisorJob keeps one failed launch from cancelling the collector or other posts.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // One collect on one coroutine takes the next event only after the collector returns from
        // the previous one.
        scope.launch { channel.receiveAsFlow().collect(PopupEventBusCollector) }
    }

    fun post(event: PopupEvent) {
        scope.launch { postPopupEvent(event) }
    }

    internal suspend fun handle(event: PopupEvent) = showPopup(event)

    /**
     * Drops the events not shown yet.
     */
    fun clear() {
        while (channel.tryReceive().isSuccess) Unit
    }

    internal fun showDialog(event: PopupEvent) {
        val activity = Engine.currentActivity
        // With no live activity the popup is skipped but still reported dismissed, so the manager
        // is not left waiting.
        if (activity == null || activity.isFinishing) {
            onPopupDismissed()
            return
        }
        val dialog = TopPopupDialog(activity, event, ::onPopupDismissed, R.layout.layout_order_status_popup)
        dialog.show()
    }

    internal fun showActivity(event: PopupEvent) {
        val activity = Engine.currentActivity
        if (activity == null || activity.isFinishing) {
            onPopupDismissed()
            return
        }
        ActivityPopupDialog(activity, event, ::onPopupDismissed, R.layout.layout_order_status_popup).show()
    }

    private fun onPopupDismissed() {
        OrderStatusPopupManager.getInstance().dismissPopup()
    }
}
