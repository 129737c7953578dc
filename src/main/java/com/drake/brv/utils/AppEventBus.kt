/*
 * Global event bus: post pushes events into a shared flow and collectors read them through events.
 * Only collectors subscribed at the moment of posting receive an event.
 */
package com.drake.brv.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 全局事件总线（SharedFlow）
 * - replay=0：不重放旧事件
 * - extraBufferCapacity：缓冲数量
 * - onBufferOverflow：超过缓冲时丢弃最旧事件
 */
object AppEventBus {
    private val _events = MutableSharedFlow<AppEvent>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so outside code can collect but not emit.
     */
    val events = _events.asSharedFlow()

    @JvmStatic
    fun post(event: AppEvent) {
        // tryEmit 是非阻塞，缓冲已满时丢弃最旧事件
        _events.tryEmit(event)
    }
}
