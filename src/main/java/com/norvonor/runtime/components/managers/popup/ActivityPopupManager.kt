/*
 * Tracks the popups currently shown and force-dismisses each one when the process lifecycle
 * reaches onStop or onDestroy. Popups add themselves at the end of show() and remove themselves in
 * resetState.
 */
package com.norvonor.runtime.components.managers.popup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * 管理所有活跃的浮窗实例。
 * 进程生命周期 onStop/onDestroy 时自动清理所有弹窗。
 */
object ActivityPopupManager : DefaultLifecycleObserver {

    private val activePopups = mutableSetOf<ActivityPopupDialog>()

    init {
        // The observer is attached when the object is first used.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun register(popup: ActivityPopupDialog) {
        activePopups.add(popup)
    }

    fun unregister(popup: ActivityPopupDialog) {
        activePopups.remove(popup)
    }

    private fun dismissAll() {
        // forceDismiss 会把弹窗从集合中移除，因此遍历副本
        activePopups.toList().forEach {
            try { it.forceDismiss() } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Clears anything still left in the set, such as a popup whose forceDismiss threw before
        // it could unregister.
        activePopups.clear()
    }
    override fun onStop(owner: LifecycleOwner) {
        dismissAll()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismissAll()
    }
}
