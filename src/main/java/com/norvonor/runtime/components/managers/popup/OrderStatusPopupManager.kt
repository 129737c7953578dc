/*
 * Tracks the status of placed bets and shows one result popup at a time, pausing work while the
 * app is in the background. Orders go into a shared queue. A polling coroutine hands each order to
 * processOrderItem, which spaces requests at least 2 s apart, asks the server for the status and
 * posts a PopupEventBus event on the main thread. After posting, it blocks until dismissPopup is
 * called. Orders still confirming, or whose request threw, are put back as copies with a raised
 * counter until a limit sends a failure popup instead. onStart and onStop set the inForeground
 * flag that the loop checks.
 */
package com.norvonor.runtime.components.managers.popup

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.utils.logDebug
import java.io.Serializable
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 订单状态弹窗管理器，监听应用生命周期
 * 核心逻辑：
 * 1. 应用切到前台 → 如果队列不为空则启动轮询
 * 2. 应用切到后台 → 尝试停止轮询（但如果请求已发出，只能等请求完成）
 * 3. 队列不为空且应用在前台 → 自动启动轮询
 */
class OrderStatusPopupManager : DefaultLifecycleObserver {
    /**
     * Replaced by recreateScope after destroy has cancelled it, so later enqueues can still launch
     * work.
     */
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var scopeCancelled = false
    private var inForeground = false
    /**
     * Set under popupMutex just before an event is posted and cleared only by dismissPopup; while
     * true the polling loop takes no new items.
     */
    private var popupVisible = false
    private val queue = ConcurrentLinkedQueue<OrderItem>()
    /**
     * Guarded by the instance monitor in startQueuePolling and the loop's finally.
     * checkPollingState also clears it directly so that a running loop exits at its next condition
     * check.
     */
    private var polling = false
    /**
     * Epoch millis of the last server request, read and written only inside requestMutex so the 2
     * s spacing holds across concurrent processOrderItem coroutines.
     */
    private var lastRequestTime = 0L
    private val minIntervalMillis = 2000L
    /**
     * Non-null only while some coroutine is inside waitForPopupDismiss; dismissPopup nulls it,
     * which is the signal that ends the wait.
     */
    private var dismissCallback: (() -> Unit)? = null
    private val popupMutex = Mutex()
    private val requestMutex = Mutex()
    /**
     * Set on every onStop and consumed by onStart only when the queue has items, so it can stay
     * true across several start/stop cycles.
     */
    private var pendingResume = false

    init {
        // LifecycleRegistry requires addObserver on the main thread, so the first getInstance call
        // must happen there. The registry replays events up to the current state, so onStart runs
        // at once if the app is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@OrderStatusPopupManager)
    }

    /**
     * 启动队列轮询（从队列取出订单并请求服务器）
     */
    @Synchronized
    private fun startQueuePolling() {
        // The foreground check means an enqueue made in the background only queues the item;
        // onStart later starts the loop via pendingResume.
        if (polling || !inForeground) {
            logDebug("[OrderStatusPopupManager]: 轮询已启动或应用在后台，跳过启动。isPolling=$polling, isInForeground=$inForeground")
            return
        }

        if (scopeCancelled) {
            logDebug("[OrderStatusPopupManager]: Scope已被取消，重新创建scope")
            recreateScope()
        }

        logDebug("[OrderStatusPopupManager]: 已启动队列轮询")

        // Set before launching, under the method's monitor, so a second caller that arrives before
        // the coroutine starts does not start a second loop.
        polling = true
        scope.launch {
            try {
                while (polling && inForeground && queue.isNotEmpty()) {
                    // processOrderItem only launches a coroutine and returns, so several items can
                    // be handed off before the first popup shows; their requests then wait in turn
                    // on requestMutex. While a popup is visible the loop idles in 1 s steps.
                    if (!popupVisible) {
                        // If the queue emptied between the isNotEmpty check and poll, the loop
                        // re-evaluates its condition rather than stopping.
                        val orderItem = queue.poll() ?: continue
                        processOrderItem(orderItem)
                    } else delay(1000L)
                }

                if (queue.isEmpty()) {
                    polling = false
                }
            } catch (e: Exception) {
                logDebug("[OrderStatusPopupManager]: 轮询捕获到异常: ${e.message}")
                e.printStackTrace()
            } finally {
                // Uses the same monitor as startQueuePolling, so the reset cannot interleave with
                // a concurrent start.
                synchronized(this@OrderStatusPopupManager) {
                    polling = false
                }
                // An item offered while this loop was exiting starts a new loop here.
                if (isActive && queue.isNotEmpty()) {
                    startQueuePolling()
                }
            }
        }
    }

    /**
     * 等待弹窗关闭
     */
    private suspend fun waitForPopupDismiss() {
        // 弹窗关闭后尝试重新启动轮询
        dismissCallback = {
            if (queue.isNotEmpty() && !popupVisible && !polling) {
                startQueuePolling()
            }
        }

        while (dismissCallback != null) {
            delay(100)
        }
    }

    /**
     * The empty lifecycle overrides only delegate; foreground tracking is done in onStart and
     * onStop.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        inForeground = true
        // Runs before the resume check so that a polling flag left set with an empty queue is
        // cleared, letting startQueuePolling proceed.
        checkPollingState()
        // 恢复到前台时检查队列状态
        if (pendingResume && queue.isNotEmpty()) {
            startQueuePolling()
            pendingResume = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        inForeground = false
        pendingResume = true
        // Clearing polling makes the loop stop at its next check, but a request already launched
        // by processOrderItem still runs to completion.
        checkPollingState()
    }

    /**
     * 入队并尝试启动轮询
     * 只有在应用前台时才会启动轮询
     */
    fun enqueueOrder(orderItem: OrderItem) {
        // The queue is unbounded and not de-duplicated; repeated orderIds collapse only when
        // removeByOrderId runs for that id.
        queue.offer(orderItem)
        startQueuePolling()
    }

    /**
     * 检查并更新轮询状态
     */
    private fun checkPollingState() {
        logDebug("[OrderStatusPopupManager]: 检查轮询状态 - isPolling=$polling, queueSize=${queue.size}, isInForeground=$inForeground")

        // 如果应用在前台且队列为空但标记为轮询中，强制重置
        if (inForeground && queue.isEmpty() && polling) {
            logDebug("[OrderStatusPopupManager]: 应用进入前台，强制重置 isPolling = false")

            polling = false
        }

        // 如果应用在后台且正在轮询，强制停止
        if (!inForeground && polling) {
            logDebug("[OrderStatusPopupManager]: 应用进入后台，强制重置 isPolling = false")

            polling = false
        }
    }

    fun createOrderItem(orderId: String, platformIdentifier: PlatformIdentifier, request: IPlaceBetRequest): OrderItem {
        return OrderItem(orderId = orderId, platformIdentifier = platformIdentifier, request = request)
    }

    /**
     * 销毁管理器
     */
    fun destroy() {
        logDebug("[OrderStatusPopupManager]: 销毁管理器")

        // Marks the scope as cancelled so the next startQueuePolling builds a fresh one.
        // Cancelling ends the loop and every in-flight processOrderItem coroutine, including any
        // waiting for a dismiss.
        scopeCancelled = true
        scope.cancel()
        queue.clear()
        PopupEventBus.clear()
    }

    /**
     * 关闭弹窗
     */
    fun dismissPopup() {
        // The callback runs after popupVisible is cleared because it only restarts polling when no
        // popup is visible.
        popupVisible = false
        dismissCallback?.invoke()
        dismissCallback = null
    }

    private fun processOrderItem(orderItem: OrderItem) {
        scope.launch {
            try {
                // 确保请求间隔（避免频繁请求）
                requestMutex.withLock {
                    val now = System.currentTimeMillis()
                    val timeSinceLastRequest = now - lastRequestTime
                    if (timeSinceLastRequest < minIntervalMillis) {
                        delay(minIntervalMillis - timeSinceLastRequest)
                    }
                    lastRequestTime = System.currentTimeMillis()
                }

                val event = withContext(Dispatchers.IO) { requestOrderStatus(orderItem) }

                // A null response leaves no popup and no retry; the item was already polled from
                // the queue, so it is dropped.
                if (event == null) return@launch

                when (event.status) {
                    PopupEventBus.OrderStatus.SUCCESS, PopupEventBus.OrderStatus.FAILED -> {
                        // 标记弹窗显示并发送事件
                        popupMutex.withLock {
                            popupVisible = true
                            withContext(Dispatchers.Main) {
                                PopupEventBus.post(
                                    PopupEventBus.PopupEvent(
                                        orderId = event.orderId,
                                        status = event.status,
                                        message = event.message,
                                        model = event.model
                                    )
                                )
                            }

                            // Kept inside popupMutex so a second result cannot post its event
                            // until the current popup is dismissed.
                            waitForPopupDismiss()
                        }
                        removeByOrderId(event.orderId)

                        logDebug("[OrderStatusPopupManager]: 投注状态已确认: 成功[${orderItem.orderId}]")
                        return@launch
                    }

                    // Every status other than SUCCESS and FAILED falls through to the retry block
                    // below. For CONFIRMING that happens after a 2 s pause.
                    PopupEventBus.OrderStatus.CONFIRMING -> {
                        // 需要重试，添加回队列
                        delay(2000L)
                    }
                }

                // With the default limit of 20, retryCount runs from 0 to 20, so up to 21 requests
                // are made before the timeout popup.
                if (orderItem.retryCount < orderItem.maxRetryCount) {
                    val retryItem = orderItem.copy(retryCount = orderItem.retryCount + 1)

                    // Drops any other queued entries for this order so only the new copy with the
                    // raised counter remains.
                    removeByOrderId(orderItem.orderId)

                    logDebug("[OrderStatusPopupManager]: [${orderItem.orderId}]投注状态仍是确认中，正在重试[${retryItem.retryCount}]...")

                    queue.offer(retryItem)

                    // 如果应用在前台且队列有新项目，确保轮询启动
                    if (!polling && inForeground) {
                        startQueuePolling()
                    }
                } else {
                    // 超过最大重试次数，发送确认超时的失败事件
                    popupMutex.withLock {
                        popupVisible = true
                        withContext(Dispatchers.Main) {
                            PopupEventBus.post(
                                PopupEventBus.PopupEvent(
                                    orderId = orderItem.orderId,
                                    status = PopupEventBus.OrderStatus.FAILED,
                                    message = "订单确认超时，请在未结算注单页面查看状态。"
                                )
                            )
                        }

                        waitForPopupDismiss()
                    }
                    removeByOrderId(orderItem.orderId)

                    logDebug("[OrderStatusPopupManager]: [${orderItem.orderId}]投注状态仍是确认中，已超过最大重试次数[${orderItem.maxRetryCount}次]，订单状态无法确认。")
                }
            } catch (exception: Exception) {
                // Rethrown so scope cancellation from destroy is not counted as a request error
                // and requeued.
                if (exception is CancellationException) throw exception
                exception.printStackTrace()

                //重新回到队列..
                if (orderItem.errorCount < 3) {
                    val retryItem = orderItem.copy(errorCount = orderItem.errorCount + 1)

                    removeByOrderId(orderItem.orderId)

                    logDebug("[OrderStatusPopupManager]: 投注状态确认捕获异常: [${orderItem.orderId}]，正在重试[${orderItem.errorCount}}]")
                    logDebug("[OrderStatusPopupManager]: Exception: ${exception.localizedMessage}")

                    queue.offer(retryItem)

                    if (!polling && inForeground) {
                        startQueuePolling()
                    }
                } else {
                    // 超过最大重试次数，发送错误事件
                    popupMutex.withLock {
                        popupVisible = true
                        withContext(Dispatchers.Main) {
                            PopupEventBus.post(
                                PopupEventBus.PopupEvent(
                                    orderId = orderItem.orderId,
                                    status = PopupEventBus.OrderStatus.FAILED,
                                    message = "请求订单状态失败，请检查网络。"
                                )
                            )
                        }

                        waitForPopupDismiss()
                    }
                    removeByOrderId(orderItem.orderId)

                    logDebug("[OrderStatusPopupManager]: 投注状态确认捕获异常: [${orderItem.orderId}]，已超过最大重试次数[${orderItem.errorCount}]，订单状态无法确认。")
                }
            }
        }
    }

    private fun recreateScope() {
        scopeCancelled = false
        this.scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private fun removeByOrderId(orderId: String) {
        val it = queue.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.orderId == orderId) {
                it.remove()
            }
        }
    }

    private suspend fun requestOrderStatus(orderItem: OrderItem): PopupEventBus.PopupEvent? {
        logDebug("[OrderStatusPopupManager]: 准备API请求, 注单id=${orderItem.orderId}")

        return withContext(Dispatchers.IO) {
            // Takes only the first emission of the flow. A status string that is not a number
            // makes toInt throw, and the caller's catch handles it like any request error.
            val response = App.serviceLocator.doPlaceBet(orderItem.platformIdentifier, orderItem.request).first()

            if (response == null) {
                logDebug("[OrderStatusPopupManager]: 投注状态无法确认，原因 response 为 null")
            }

            if (response == null) return@withContext null

            val status = PopupEventBus.OrderStatus.fromCode(response.status.toInt())
            // Messages are chosen by the raw status string, while the event status comes from
            // fromCode. Codes without a branch show the confirming text.
            val message = when (response.status) {
                "0" -> {
                    if (response.isWagerComboType) {
                        "您的投注单【串关】成功确认，祝您好运！"
                    } else {
                        // first() throws on an empty list, which the caller's catch handles as a
                        // request error.
                        val it = response.wagerItemList.first()
                        "您的投注单【${it.betOn}】【${it.betTypeName}】成功确认，祝您好运！"
                    }
                }

                "1" -> {
                    val msg = response.message.ifEmpty { "投注失败，请重新下单！" }

                    if (response.isWagerComboType) {
                        "您的投注单【串关】${msg}"
                    } else {
                        val it = response.wagerItemList.first()
                        "您的投注单【${it.betOn}】【${it.betTypeName}】$msg"
                    }
                }

                "3" -> {
                    val msg = response.message.ifEmpty { "赔率或盘口值变动，请重新下单！" }

                    if (response.isWagerComboType) {
                        "您的投注单【串关】${msg}"
                    } else {
                        val it = response.wagerItemList.first()
                        "您的投注单【${it.betOn}】【${it.betTypeName}】$msg"
                    }
                }

                else -> "确认中"
            }

            PopupEventBus.PopupEvent(orderId = orderItem.orderId, status = status, message = message, model = response)
        }
    }

    /**
     * Retries create copies through the data class copy with a raised counter; the defaults give a
     * new order zero counters and a 20-retry limit.
     */
    @Keep
    data class OrderItem(val orderId: String, val platformIdentifier: PlatformIdentifier, val request: IPlaceBetRequest, val retryCount: Int = 0, val maxRetryCount: Int = 20, val errorCount: Int = 0) : Serializable

    companion object {
        /**
         * Volatile and the second null check inside synchronized give double-checked locking, so
         * concurrent first calls build only one manager and register only one observer.
         */
        @Volatile
        private var instance: OrderStatusPopupManager? = null

        @JvmStatic
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: OrderStatusPopupManager().also { instance = it }
        }
    }
}
