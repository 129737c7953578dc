package com.norvonor.runtime.components.managers.popup

/**
 * 将指定的弹窗事件展示给用户。
 *
 * 根据当前配置的 [PopupEventBus.PopupType] 选择最终展示方式：
 * - [PopupEventBus.PopupType.DIALOG]：以 Dialog 方式展示；
 * - [PopupEventBus.PopupType.ACTIVITY]：以 Activity 方式展示。
 *
 * @param event 需要展示的 [PopupEventBus.PopupEvent] 实例
 */
internal suspend fun showPopup(event: PopupEventBus.PopupEvent) {
    // popupType is read on every call, so changing it affects only events shown afterwards.
    when (PopupEventBus.popupType) {
        PopupEventBus.PopupType.DIALOG -> PopupEventBus.showDialog(event)
        PopupEventBus.PopupType.ACTIVITY -> PopupEventBus.showActivity(event)
    }
}
