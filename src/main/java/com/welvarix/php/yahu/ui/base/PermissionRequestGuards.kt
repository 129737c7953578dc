/*
 * Guards that run fragment work only while the fragment and its host activity are alive. When
 * state is already saved, the work is deferred through the view's message queue.
 */
package com.welvarix.php.yahu.ui.base

import androidx.fragment.app.Fragment
import com.welvarix.php.yahu.utils.GLogger

/**
 * 判断 Fragment 是否已附着到未结束、未销毁的宿主 Activity，且 FragmentManager 可以使用。
 */
fun Fragment.isFragmentActive(): Boolean {
    if (!isAdded || isDetached || isRemoving) {
        return false
    }
    val hostActivity = activity ?: return false
    if (hostActivity.isFinishing || hostActivity.isDestroyed) {
        return false
    }
    return try {
        // parentFragmentManager throws IllegalStateException when the fragment has no manager,
        // which counts here as inactive.
        !parentFragmentManager.isDestroyed
    } catch (_: Exception) {
        false
    }
}

/**
 * Fragment 可用时执行 block；状态已保存时延后到视图的消息队列中重试，IllegalStateException 只记录日志。
 */
fun Fragment.runIfFragmentReady(block: () -> Unit) {
    if (!isFragmentActive()) {
        return
    }
    if (isStateSaved) {
        // Re-checks on each post until state is no longer saved or the fragment becomes inactive;
        // with no view, the block is dropped.
        view?.post {
            runIfFragmentReady(block)
        }
        return
    }
    try {
        block.invoke()
    } catch (ex: IllegalStateException) {
        GLogger.logWarn("PermissionRequest", "skip permission request: ${ex.message}")
    }
}

/**
 * 视图存在时延后到其消息队列中执行 block。
 */
fun Fragment.postWhenViewReady(block: () -> Unit) {
    val hostView = view ?: return
    hostView.post {
        runIfFragmentReady(block)
    }
}
