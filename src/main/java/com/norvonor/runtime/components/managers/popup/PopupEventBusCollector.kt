package com.norvonor.runtime.components.managers.popup

import kotlinx.coroutines.flow.FlowCollector

/**
 * [PopupEventBus] 内部收集器对象。
 *
 * 实现了 [FlowCollector] 接口，作为事件通道的消费端，
 * 将接收到的 [PopupEventBus.PopupEvent] 转发给 [PopupEventBus.handle] 处理。
 */
internal object PopupEventBusCollector : FlowCollector<PopupEventBus.PopupEvent> {

    /**
     * 收集并处理单个弹窗事件。
     *
     * @param value 从事件通道中取出的 [PopupEventBus.PopupEvent] 实例
     */
    override suspend fun emit(value: PopupEventBus.PopupEvent) {
        // Suspends until handle returns, so events are handled one at a time in channel order.
        PopupEventBus.handle(value)
    }
}
