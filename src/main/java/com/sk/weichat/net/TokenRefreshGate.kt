/*
 * Counts in-progress token refreshes under one lock, and threads blocked in awaitIfRefreshing wake
 * when the count returns to zero. Each beginRefresh must be paired with a finishRefresh, or
 * waiters block forever because await has no timeout.
 */
package com.sk.weichat.net

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Token刷新暂停信号
 * 当Token刷新拦截器正在刷新时，后续请求在此处等待刷新完成后再放行
 */
object TokenRefreshGate {

    private val lock = ReentrantLock()
    private val idle: Condition = lock.newCondition()
    private var refreshCount = 0

    @JvmStatic
    fun isRefreshing(): Boolean = lock.withLock { refreshCount > 0 }

    @JvmStatic
    fun beginRefresh() {
        lock.withLock {
            refreshCount++
        }
    }

    @JvmStatic
    fun finishRefresh() {
        lock.withLock {
            // Extra finishRefresh calls stop at zero and do not make the count negative.
            if (refreshCount > 0) {
                refreshCount--
            }
            if (refreshCount == 0) {
                idle.signalAll()
            }
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitIfRefreshing() {
        lock.withLock {
            // The loop rechecks after each wakeup, since a spurious wakeup or a new beginRefresh
            // can occur before this thread reacquires the lock.
            while (refreshCount > 0) {
                idle.await()
            }
        }
    }
}
