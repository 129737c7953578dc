package com.norvonor.runtime.components.managers.popup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * 顶部弹窗管理器，实现 [DefaultLifecycleObserver] + [ProcessLifecycleOwner] 感知应用生命周期。
 *
 * 统一管理当前所有已展示的 [TopPopupDialog] 实例，主要职责包括：
 * - 跟踪所有活动 Dialog 引用；
 * - 应用进入后台或销毁时批量释放所有 Dialog 并清空集合。
 */
object TopPopupDialogManager : DefaultLifecycleObserver {

    /**
     * 当前所有已展示的 Dialog 集合。
     * 使用 [mutableSetOf] 保证唯一性。
     */
    private val dialogs = mutableSetOf<TopPopupDialog>()

    /**
     * 初始化方法块：将此对象注册为 [ProcessLifecycleOwner] 的生命周期观察者，
     * 使得本对象能感知应用前后台状态变化。
     */
    init {
        // Runs on first access of this object, so observation begins with the first call into it,
        // such as register().
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * 向集合中注册新展示的弹窗实例。
     *
     * @param dialog 新展示的 [TopPopupDialog] 实例
     */
    fun register(dialog: TopPopupDialog) {
        // A dialog shown again is kept once, since the set ignores duplicates.
        dialogs.add(dialog)
    }

    /**
     * 从集合中注销指定弹窗实例。
     *
     * @param dialog 需要移除的 [TopPopupDialog] 实例
     */
    fun unregister(dialog: TopPopupDialog) {
        // Removing an absent dialog does nothing, so repeated release() calls leave the set
        // unchanged.
        dialogs.remove(dialog)
    }

    /**
     * 应用创建时的回调，空实现。
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * 应用销毁时的回调。
     * 批量释放所有弹窗并清空集合。
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismissAll()
    }

    /**
     * 应用暂停时的回调，空实现。
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * 应用恢复时的回调，空实现。
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * 应用可见时的回调，空实现。
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * 应用不可见时的回调。
     * 进入后台时批量释放所有弹窗。
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Dispatched when the whole app stops being visible, not when a single activity stops.
        dismissAll()
    }

    /**
     * 释放集合中所有弹窗实例。
     * 遍历集合副本对每个 Dialog 调用 [TopPopupDialog.release]，
     * 单个释放异常不会影响其他 Dialog。
     * 全部处理后清空集合。
     */
    private fun dismissAll() {
        // release() 会从集合中移除自身，因此遍历副本
        dialogs.toList().forEach {
            try {
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Also drops dialogs whose release() threw and so stayed in the set.
        dialogs.clear()
    }
}
