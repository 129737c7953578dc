/*
 * Hands the event to the shared channel; send suspends while the channel cannot accept it.
 */
package com.norvonor.runtime.components.managers.popup

/**
 * 投递弹窗事件到通道。
 *
 * 实际执行的是 `channel.send(event)`，
 * 内部收集的协程会接收并分发。
 */
internal suspend fun postPopupEvent(event: PopupEventBus.PopupEvent) {
    PopupEventBus.channel.send(event)
}
